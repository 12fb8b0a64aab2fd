/*
 * Maps TwisterDetail objects to rows of the TwisterDetail table for greenDAO. AbstractDao calls
 * the bindValues pair to fill insert and update statements, readKey and the readEntity methods to
 * turn cursor rows back into entities, and updateKeyAfterInsert to copy the SQLite row id into the
 * entity. All of them share the same column positions: id is row index 0 and statement parameter
 * 1, and content is row index 1 and parameter 2, matching the Properties ordinals.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.classicLetter.model.entity.TwisterDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TwisterDetail".
*/
public class TwisterDetailDao extends AbstractDao<TwisterDetail, Long> {

    public static final String TABLENAME = "TwisterDetail";

    /**
     * Properties of entity TwisterDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make id the key column that readKey and getKey work
         * with.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Content = new Property(1, String.class, "content", false, "content");
    }


    public TwisterDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TwisterDetail entity) {
        // Statements are reused, so clearing comes first. When content is null, parameter 2 is
        // skipped, and without this it would keep the previous entity's string instead of being
        // NULL.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TwisterDetail entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so a query can place them
        // after other columns.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TwisterDetail readEntity(Cursor cursor, int offset) {
        // SQL NULL content becomes a null String through the isNull check instead of being read by
        // getString.
        TwisterDetail entity = new TwisterDetail( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TwisterDetail entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TwisterDetail entity, long rowId) {
        // After an insert, the SQLite row id becomes the entity's id, so an entity inserted with
        // id 0 ends up holding its stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TwisterDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TwisterDetail entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
