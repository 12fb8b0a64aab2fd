/*
 * Maps ClassicalDetail objects, a long cId and a meaning text, to the ClassicalDetail table for
 * greenDAO. One column order links the Properties ordinals, the CREATE TABLE statement, the
 * one-based bind positions and the cursor offsets. Unlike CiyuDao, this DAO writes the row id that
 * SQLite reports after an insert back into the entity.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.classicLetter.model.entity.ClassicalDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ClassicalDetail".
*/
public class ClassicalDetailDao extends AbstractDao<ClassicalDetail, Long> {

    public static final String TABLENAME = "ClassicalDetail";

    /**
     * Properties of entity ClassicalDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a primitive long, so an entity always carries a value, 0 if it was never set,
         * and that value is bound on every insert.
         */
        public final static Property CId = new Property(0, long.class, "cId", true, "cId");
        public final static Property Meaning = new Property(1, String.class, "meaning", false, "meaning");
    }


    public ClassicalDetailDao(DaoConfig config) {
        super(config);
    }
    
    public ClassicalDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // cId is declared INTEGER PRIMARY KEY NOT NULL, which makes it SQLite's rowid for this
        // table.
        db.execSQL("CREATE TABLE " + constraint + "\"ClassicalDetail\" (" + //
                "\"cId\" INTEGER PRIMARY KEY NOT NULL ," + // 0: cId
                "\"meaning\" TEXT);"); // 1: meaning
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ClassicalDetail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassicalDetail entity) {
        // Clearing first leaves a null meaning unbound, stored as NULL, rather than reusing the
        // previous entity's text.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getCId());
 
        String meaning = entity.getMeaning();
        if (meaning != null) {
            stmt.bindString(2, meaning);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassicalDetail entity) {
        // Mirror of the DatabaseStatement overload for Android's statement type; keep both in
        // step.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getCId());
 
        String meaning = entity.getMeaning();
        if (meaning != null) {
            stmt.bindString(2, meaning);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, which start at offset.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClassicalDetail readEntity(Cursor cursor, int offset) {
        // A NULL meaning comes back as null, while cId is read as a plain long because the column
        // is NOT NULL.
        ClassicalDetail entity = new ClassicalDetail( //
            cursor.getLong(offset + 0), // cId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // meaning
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClassicalDetail entity, int offset) {
        entity.setCId(cursor.getLong(offset + 0));
        entity.setMeaning(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ClassicalDetail entity, long rowId) {
        // Because cId is the rowid column, the reported rowId equals the bound cId: inserting cId
        // 42 yields rowId 42, which is stored back unchanged.
        entity.setCId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClassicalDetail entity) {
        if(entity != null) {
            return entity.getCId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ClassicalDetail entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
