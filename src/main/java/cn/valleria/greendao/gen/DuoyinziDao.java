/*
 * Maps Duoyinzi objects to rows of the Duoyinzi table and back. The table has six columns: the
 * long primary key id, then hanzi, letter, pinyin, pytext and words as text columns that may be
 * null. Both bindValues overloads write the columns in ordinal order, and readKey and the
 * readEntity pair read them back in that same order. The session supplies the config when it
 * builds this DAO.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.classicLetter.model.entity.Duoyinzi;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Duoyinzi".
*/
public class DuoyinziDao extends AbstractDao<Duoyinzi, Long> {

    public static final String TABLENAME = "Duoyinzi";

    /**
     * Properties of entity Duoyinzi.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal fixes both positions. Words (ordinal 5) is read at cursor offset+5 and bound
         * at statement index 6. Adding or reordering a property means changing every method below
         * to match.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Hanzi = new Property(1, String.class, "hanzi", false, "hanzi");
        public final static Property Letter = new Property(2, String.class, "letter", false, "letter");
        public final static Property Pinyin = new Property(3, String.class, "pinyin", false, "pinyin");
        public final static Property Pytext = new Property(4, String.class, "pytext", false, "pytext");
        public final static Property Words = new Property(5, String.class, "words", false, "words");
    }


    /**
     * The config is the session's clone, which carries that session's identity scope.
     */
    public DuoyinziDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Duoyinzi entity) {
        // The statement is reused, so clearing first makes a skipped null field go in as SQL NULL
        // rather than the previous row's value.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String hanzi = entity.getHanzi();
        if (hanzi != null) {
            stmt.bindString(2, hanzi);
        }
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(3, letter);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
 
        String pytext = entity.getPytext();
        if (pytext != null) {
            stmt.bindString(5, pytext);
        }
 
        String words = entity.getWords();
        if (words != null) {
            stmt.bindString(6, words);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Duoyinzi entity) {
        // Mirrors the DatabaseStatement overload for Android's statement type. The two must bind
        // the same indexes.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String hanzi = entity.getHanzi();
        if (hanzi != null) {
            stmt.bindString(2, hanzi);
        }
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(3, letter);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
 
        String pytext = entity.getPytext();
        if (pytext != null) {
            stmt.bindString(5, pytext);
        }
 
        String words = entity.getWords();
        if (words != null) {
            stmt.bindString(6, words);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns, which begin at offset in the cursor row.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Duoyinzi readEntity(Cursor cursor, int offset) {
        // A NULL text column becomes Java null; id is read with getLong and has no null check.
        Duoyinzi entity = new Duoyinzi( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hanzi
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // letter
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pinyin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pytext
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // words
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Duoyinzi entity, int offset) {
        // Refreshes an existing object in place, field by field, with the same column positions.
        entity.setId(cursor.getLong(offset + 0));
        entity.setHanzi(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLetter(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPinyin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPytext(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWords(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Duoyinzi entity, long rowId) {
        // Copies the insert's row id into id. Row 7 leaves id at 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Duoyinzi entity) {
        // A null entity has no key; otherwise the primitive id is boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Duoyinzi entity) {
        // Always throws. A primitive long key has no missing state to report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows the in-place readEntity overload to refresh cached objects.
        return true;
    }
    
}
