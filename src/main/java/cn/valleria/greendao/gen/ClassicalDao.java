/*
 * Maps Classical objects to rows of the Classical table and back. The table has a long primary key
 * cId followed by four text columns that may be null. Writes go through either bindValues
 * overload. Reads go through readKey and the two readEntity methods. All of these use the column
 * order fixed by the ordinals in Properties.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.classicLetter.model.entity.Classical;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Classical".
*/
public class ClassicalDao extends AbstractDao<Classical, Long> {

    public static final String TABLENAME = "Classical";

    /**
     * Properties of entity Classical.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * An ordinal is the column's position. It is read at cursor offset plus the ordinal and
         * bound at statement index ordinal plus one, so Title (ordinal 1) reads offset+1 and binds
         * index 2.
         */
        public final static Property CId = new Property(0, long.class, "cId", true, "cId");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "pinyin");
        public final static Property Pronounce = new Property(3, String.class, "pronounce", false, "pronounce");
        public final static Property Summary = new Property(4, String.class, "summary", false, "summary");
    }


    /**
     * DaoSession passes its own clone of the config, so the identity scope inside belongs to that
     * session.
     */
    public ClassicalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Classical entity) {
        // The statement is reused across entities. Clearing first lets a null field go in as SQL
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getCId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String pronounce = entity.getPronounce();
        if (pronounce != null) {
            stmt.bindString(4, pronounce);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(5, summary);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Classical entity) {
        // Same bindings as the DatabaseStatement overload, applied to Android's statement type.
        // Both overloads must keep the same index order.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getCId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String pronounce = entity.getPronounce();
        if (pronounce != null) {
            stmt.bindString(4, pronounce);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(5, summary);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row; the key is the first of
        // them.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Classical readEntity(Cursor cursor, int offset) {
        // A NULL text column becomes Java null. cId is read with getLong and has no null check.
        Classical entity = new Classical( //
            cursor.getLong(offset + 0), // cId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pinyin
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pronounce
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // summary
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Classical entity, int offset) {
        // Overwrites every field of an existing object with the same mapping as the method above.
        entity.setCId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPronounce(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSummary(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Classical entity, long rowId) {
        // Writes the new row id back so the object carries its key. An insert at row 42 sets cId
        // to 42 and returns 42.
        entity.setCId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Classical entity) {
        // A null entity gives a null key; otherwise the primitive cId is boxed.
        if(entity != null) {
            return entity.getCId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Classical entity) {
        // Always throws. The key is a primitive long, so there is no absent state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows the three-argument readEntity to refresh existing objects in place.
        return true;
    }
    
}
