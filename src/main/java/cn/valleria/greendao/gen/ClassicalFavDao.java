/*
 * Records favourites for classical entries in the ClassicalFav table through greenDAO, pairing a
 * nullable Long cId with the date of favouriting. The date is stored as epoch milliseconds in an
 * INTEGER column and turned back into a java.util.Date on read. Because the key may be null, an
 * insert without one lets SQLite assign the row id, which is then copied into the entity.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.classicLetter.model.entity.ClassicalFav;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ClassicalFav".
*/
public class ClassicalFavDao extends AbstractDao<ClassicalFav, Long> {

    public static final String TABLENAME = "ClassicalFav";

    /**
     * Properties of entity ClassicalFav.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long rather than long: null means the entity has no key yet.
         */
        public final static Property CId = new Property(0, Long.class, "cId", true, "cId");
        public final static Property FavoriteDate = new Property(1, java.util.Date.class, "favoriteDate", false, "favoriteDate");
    }


    public ClassicalFavDao(DaoConfig config) {
        super(config);
    }
    
    public ClassicalFavDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // cId lacks NOT NULL, so an insert that leaves it unbound gets a fresh rowid from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"ClassicalFav\" (" + //
                "\"cId\" INTEGER PRIMARY KEY ," + // 0: cId
                "\"favoriteDate\" INTEGER);"); // 1: favoriteDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ClassicalFav\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassicalFav entity) {
        // After clearing, a null cId or date stays unbound. A null date is stored as NULL, and a
        // null cId gets an auto-assigned id.
        stmt.clearBindings();
 
        Long cId = entity.getCId();
        if (cId != null) {
            stmt.bindLong(1, cId);
        }
 
        java.util.Date favoriteDate = entity.getFavoriteDate();
        if (favoriteDate != null) {
            // Stores the date as milliseconds since the epoch, so a Date 1500 ms after the epoch
            // is written as 1500.
            stmt.bindLong(2, favoriteDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassicalFav entity) {
        // Same binding as the overload above, for Android's SQLiteStatement; both must match.
        stmt.clearBindings();
 
        Long cId = entity.getCId();
        if (cId != null) {
            stmt.bindLong(1, cId);
        }
 
        java.util.Date favoriteDate = entity.getFavoriteDate();
        if (favoriteDate != null) {
            stmt.bindLong(2, favoriteDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Unlike the primitive-key DAOs, this checks for a NULL key and returns it as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClassicalFav readEntity(Cursor cursor, int offset) {
        // A stored millisecond count becomes a new Date. NULL stays null, so a row without a date
        // yields a null favoriteDate.
        ClassicalFav entity = new ClassicalFav( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cId
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)) // favoriteDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClassicalFav entity, int offset) {
        entity.setCId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFavoriteDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ClassicalFav entity, long rowId) {
        // Writes the SQLite-assigned id back, so an entity inserted with cId null holds its new
        // key afterwards.
        entity.setCId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClassicalFav entity) {
        if(entity != null) {
            return entity.getCId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ClassicalFav entity) {
        // A non-null cId counts as having a key; greenDAO's save() relies on this to choose update
        // over insert.
        return entity.getCId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
