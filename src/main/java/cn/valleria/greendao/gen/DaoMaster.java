/*
 * Wraps an Android SQLiteDatabase and records one DaoConfig for each of the nine DAO classes.
 * Sessions are built from those configs.
 */
package cn.valleria.greendao.gen;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 6): knows all DAOs of classical.db. The tables come with the
 * asset database, so nothing here creates or drops them.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 6;

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Every DAO that DaoSession looks up must be registered here, or its config lookup returns
        // null.
        registerDaoClass(ClassicalDao.class);
        registerDaoClass(ClassicalDetailDao.class);
        registerDaoClass(ClassicalFavDao.class);
        registerDaoClass(IdiomDao.class);
        registerDaoClass(CiyuDao.class);
        registerDaoClass(HanziDao.class);
        registerDaoClass(DuoyinziDao.class);
        registerDaoClass(TwisterDao.class);
        registerDaoClass(TwisterDetailDao.class);
    }

    public DaoSession newSession() {
        // By default, the Session identity scope returns the same cached object for the same key
        // within one session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
