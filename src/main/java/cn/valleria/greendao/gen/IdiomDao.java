/*
 * Maps Idiom objects to rows of the Idiom table and back. The table has four columns: the long
 * primary key idiomId, then title, pinyin and meaning as text columns that may be null. Both
 * bindValues overloads write in ordinal order, and readKey and the readEntity pair read in the
 * same order.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.classicLetter.model.entity.Idiom;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Idiom".
*/
public class IdiomDao extends AbstractDao<Idiom, Long> {

    public static final String TABLENAME = "Idiom";

    /**
     * Properties of entity Idiom.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * An ordinal is a column position. Meaning (ordinal 3) is read at cursor offset+3 and
         * bound at statement index 4.
         */
        public final static Property IdiomId = new Property(0, long.class, "idiomId", true, "idiomId");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "pinyin");
        public final static Property Meaning = new Property(3, String.class, "meaning", false, "meaning");
    }


    /**
     * The config is the session's clone, carrying its identity scope.
     */
    public IdiomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Idiom entity) {
        // The statement is reused, so clearing first makes each skipped null field SQL NULL
        // instead of a stale value.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getIdiomId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String meaning = entity.getMeaning();
        if (meaning != null) {
            stmt.bindString(4, meaning);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Idiom entity) {
        // Same bindings for Android's statement type; both overloads must use the same indexes.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getIdiomId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String meaning = entity.getMeaning();
        if (meaning != null) {
            stmt.bindString(4, meaning);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns, at offset in the cursor row.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Idiom readEntity(Cursor cursor, int offset) {
        // NULL text columns become Java null; idiomId is read with getLong and has no null check.
        Idiom entity = new Idiom( //
            cursor.getLong(offset + 0), // idiomId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pinyin
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // meaning
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Idiom entity, int offset) {
        // Refreshes an existing object with the same column positions.
        entity.setIdiomId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeaning(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Idiom entity, long rowId) {
        // Stores the new row id in idiomId. Row 12 gives idiomId 12 and returns 12.
        entity.setIdiomId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Idiom entity) {
        // A null entity has a null key; otherwise idiomId is boxed.
        if(entity != null) {
            return entity.getIdiomId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Idiom entity) {
        // Always throws; a primitive long key is never absent.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows the in-place readEntity to refresh cached objects.
        return true;
    }
    
}
