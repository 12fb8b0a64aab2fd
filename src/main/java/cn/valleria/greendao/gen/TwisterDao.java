/*
 * Maps Twister objects to rows of the Twister table and back. The table has three columns: the
 * long primary key id, then title and titlePinyin as text columns that may be null. Writes bind
 * them through either overload, and reads rebuild or refresh an object, all in the order set by
 * the Properties ordinals.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.classicLetter.model.entity.Twister;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Twister".
*/
public class TwisterDao extends AbstractDao<Twister, Long> {

    public static final String TABLENAME = "Twister";

    /**
     * Properties of entity Twister.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * TitlePinyin (ordinal 2) is read at cursor offset+2 and bound at statement index 3. Every
         * method below uses that pairing.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property TitlePinyin = new Property(2, String.class, "titlePinyin", false, "titlePinyin");
    }


    /**
     * Receives the session's cloned config and the session that owns it.
     */
    public TwisterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Twister entity) {
        // Clearing first makes a null title or titlePinyin go in as SQL NULL rather than a value
        // left from an earlier bind.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String titlePinyin = entity.getTitlePinyin();
        if (titlePinyin != null) {
            stmt.bindString(3, titlePinyin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Twister entity) {
        // Android statement twin of the overload above; both must keep the same indexes.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String titlePinyin = entity.getTitlePinyin();
        if (titlePinyin != null) {
            stmt.bindString(3, titlePinyin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset in the cursor row.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Twister readEntity(Cursor cursor, int offset) {
        // NULL text columns become Java null; id is read with getLong and has no null check.
        Twister entity = new Twister( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // titlePinyin
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Twister entity, int offset) {
        // Refreshes an existing object in place from the row.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitlePinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Twister entity, long rowId) {
        // Copies the new row id into id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Twister entity) {
        // Null entity gives a null key; otherwise id is boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Twister entity) {
        // Always throws; a primitive long key cannot be absent.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows the three-argument readEntity to refresh existing objects.
        return true;
    }
    
}
