/*
 * Maps Ciyu objects to the CiYu SQLite table for greenDAO: it creates and drops the table, binds
 * an entity's fields to statement parameters for writes, and rebuilds entities from cursor rows.
 * One column order is shared by the Properties ordinals, the CREATE TABLE statement, the bind
 * positions and the cursor offsets, so a column that is added or moved must change in all four.
 * The key is the entity's own int cyId, not one generated on insert.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.classicLetter.model.entity.Ciyu;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CiYu".
*/
public class CiyuDao extends AbstractDao<Ciyu, Integer> {

    public static final String TABLENAME = "CiYu";

    /**
     * Properties of entity Ciyu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Queries built from these properties use the SQL column
         * names, the last argument, such as CiYu and PinYin with their capitals, not the Java
         * field names.
         */
        public final static Property CyId = new Property(0, int.class, "cyId", true, "cyId");
        public final static Property Ciyu = new Property(1, String.class, "ciyu", false, "CiYu");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "PinYin");
        public final static Property Pytext = new Property(3, String.class, "pytext", false, "pytext");
    }


    public CiyuDao(DaoConfig config) {
        super(config);
    }
    
    public CiyuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CiYu", so running
        // it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CiYu\" (" + //
                "\"cyId\" INTEGER PRIMARY KEY NOT NULL ," + // 0: cyId
                "\"CiYu\" TEXT," + // 1: ciyu
                "\"PinYin\" TEXT," + // 2: pinyin
                "\"pytext\" TEXT);"); // 3: pytext
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CiYu\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Ciyu entity) {
        // Clearing first means a null field leaves its parameter unbound, which SQLite stores as
        // NULL, instead of keeping the previous entity's value on this reused statement.
        stmt.clearBindings();
 
        // Parameter positions are one-based and follow the column order: 1 cyId, 2 CiYu, 3 PinYin,
        // 4 pytext.
        stmt.bindLong(1, entity.getCyId());
 
        String ciyu = entity.getCiyu();
        if (ciyu != null) {
            stmt.bindString(2, ciyu);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String pytext = entity.getPytext();
        if (pytext != null) {
            stmt.bindString(4, pytext);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Ciyu entity) {
        // Same binding as the DatabaseStatement overload, for the Android SQLiteStatement path;
        // the two must stay identical.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getCyId());
 
        String ciyu = entity.getCiyu();
        if (ciyu != null) {
            stmt.bindString(2, ciyu);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String pytext = entity.getPytext();
        if (pytext != null) {
            stmt.bindString(4, pytext);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is the first of
        // them.
        return cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Ciyu readEntity(Cursor cursor, int offset) {
        // Text columns come back as null when they hold SQL NULL, matching the null checks in
        // bindValues.
        Ciyu entity = new Ciyu( //
            cursor.getInt(offset + 0), // cyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ciyu
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pinyin
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // pytext
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Ciyu entity, int offset) {
        // Refills an existing entity in place, using the same column order as the constructing
        // variant.
        entity.setCyId(cursor.getInt(offset + 0));
        entity.setCiyu(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPytext(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(Ciyu entity, long rowId) {
        // Ignores rowId and keeps the cyId the entity was inserted with, since that value was
        // bound as the key.
        return entity.getCyId();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(Ciyu entity) {
        if(entity != null) {
            return entity.getCyId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Ciyu entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
