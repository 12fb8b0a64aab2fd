/*
 * Maps Hanzi objects to rows of the Hanzi table and back. The table has five columns: the long
 * primary key id, then zi, pinyin, pytext and meaning as text columns that may be null. Writing
 * binds them through either overload, and reading rebuilds or refreshes an object. Every method
 * relies on the column order set by the Properties ordinals.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.classicLetter.model.entity.Hanzi;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Hanzi".
*/
public class HanziDao extends AbstractDao<Hanzi, Long> {

    public static final String TABLENAME = "Hanzi";

    /**
     * Properties of entity Hanzi.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal gives the cursor column (offset plus ordinal) and the bind index (ordinal
         * plus one). Meaning is ordinal 4, so it is read at offset+4 and bound at index 5.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Zi = new Property(1, String.class, "zi", false, "zi");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "pinyin");
        public final static Property Pytext = new Property(3, String.class, "pytext", false, "pytext");
        public final static Property Meaning = new Property(4, String.class, "meaning", false, "meaning");
    }


    /**
     * Receives the session's cloned config and the session that owns this DAO.
     */
    public HanziDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Hanzi entity) {
        // Clearing first stops a value from the previously bound entity from surviving into a null
        // field; skipped fields become SQL NULL.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String zi = entity.getZi();
        if (zi != null) {
            stmt.bindString(2, zi);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String pytext = entity.getPytext();
        if (pytext != null) {
            stmt.bindString(4, pytext);
        }
 
        String meaning = entity.getMeaning();
        if (meaning != null) {
            stmt.bindString(5, meaning);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Hanzi entity) {
        // The same bindings as above for Android's statement type. Keep both overloads in step.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String zi = entity.getZi();
        if (zi != null) {
            stmt.bindString(2, zi);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String pytext = entity.getPytext();
        if (pytext != null) {
            stmt.bindString(4, pytext);
        }
 
        String meaning = entity.getMeaning();
        if (meaning != null) {
            stmt.bindString(5, meaning);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this table's columns begin; the key sits at offset+0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Hanzi readEntity(Cursor cursor, int offset) {
        // Text columns that are NULL in the row become Java null; id is read with getLong and has
        // no null check.
        Hanzi entity = new Hanzi( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zi
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pinyin
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pytext
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // meaning
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Hanzi entity, int offset) {
        // Overwrites all five fields of an existing object from the row.
        entity.setId(cursor.getLong(offset + 0));
        entity.setZi(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPytext(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMeaning(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Hanzi entity, long rowId) {
        // Gives the object the row id it was stored under and returns that id as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Hanzi entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Hanzi entity) {
        // Always throws, because a primitive long key cannot be absent.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows the three-argument readEntity to update existing objects in place.
        return true;
    }
    
}
