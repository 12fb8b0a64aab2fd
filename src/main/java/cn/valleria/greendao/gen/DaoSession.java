/*
 * Holds one DAO per entity type for a single session over one database. The constructor works in
 * three steps. It clones each master config and gives the clone this session's identity scope. It
 * then builds each DAO on its clone. Finally, it registers each DAO under its entity class so the
 * inherited generic methods can find it. After construction nothing changes.
 */
package cn.valleria.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import cn.valleria.classicLetter.model.entity.Classical;
import cn.valleria.classicLetter.model.entity.ClassicalDetail;
import cn.valleria.classicLetter.model.entity.ClassicalFav;
import cn.valleria.classicLetter.model.entity.Idiom;
import cn.valleria.classicLetter.model.entity.Ciyu;
import cn.valleria.classicLetter.model.entity.Hanzi;
import cn.valleria.classicLetter.model.entity.Duoyinzi;
import cn.valleria.classicLetter.model.entity.Twister;
import cn.valleria.classicLetter.model.entity.TwisterDetail;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's configs. Each clone carries this session's own identity
     * scope.
     */
    private final DaoConfig classicalDaoConfig;
    private final DaoConfig classicalDetailDaoConfig;
    private final DaoConfig classicalFavDaoConfig;
    private final DaoConfig idiomDaoConfig;
    private final DaoConfig ciyuDaoConfig;
    private final DaoConfig hanziDaoConfig;
    private final DaoConfig duoyinziDaoConfig;
    private final DaoConfig twisterDaoConfig;
    private final DaoConfig twisterDetailDaoConfig;

    /**
     * Built once in the constructor; each getter returns the same instance every time.
     */
    private final ClassicalDao classicalDao;
    private final ClassicalDetailDao classicalDetailDao;
    private final ClassicalFavDao classicalFavDao;
    private final IdiomDao idiomDao;
    private final CiyuDao ciyuDao;
    private final HanziDao hanziDao;
    private final DuoyinziDao duoyinziDao;
    private final TwisterDao twisterDao;
    private final TwisterDetailDao twisterDetailDao;

    /**
     * daoConfigMap comes from DaoMaster and must hold every DAO class used below. If one is
     * missing, get returns null and the clone call throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity cache instead of one shared through the
        // master's config.
        classicalDaoConfig = daoConfigMap.get(ClassicalDao.class).clone();
        // Must run after the clone and before the DAO is built, because the DAO keeps this config.
        classicalDaoConfig.initIdentityScope(type);

        classicalDetailDaoConfig = daoConfigMap.get(ClassicalDetailDao.class).clone();
        classicalDetailDaoConfig.initIdentityScope(type);

        classicalFavDaoConfig = daoConfigMap.get(ClassicalFavDao.class).clone();
        classicalFavDaoConfig.initIdentityScope(type);

        idiomDaoConfig = daoConfigMap.get(IdiomDao.class).clone();
        idiomDaoConfig.initIdentityScope(type);

        ciyuDaoConfig = daoConfigMap.get(CiyuDao.class).clone();
        ciyuDaoConfig.initIdentityScope(type);

        hanziDaoConfig = daoConfigMap.get(HanziDao.class).clone();
        hanziDaoConfig.initIdentityScope(type);

        duoyinziDaoConfig = daoConfigMap.get(DuoyinziDao.class).clone();
        duoyinziDaoConfig.initIdentityScope(type);

        twisterDaoConfig = daoConfigMap.get(TwisterDao.class).clone();
        twisterDaoConfig.initIdentityScope(type);

        twisterDetailDaoConfig = daoConfigMap.get(TwisterDetailDao.class).clone();
        twisterDetailDaoConfig.initIdentityScope(type);

        // All nine configs are ready before any DAO is made. Each DAO gets its clone and this
        // session.
        classicalDao = new ClassicalDao(classicalDaoConfig, this);
        classicalDetailDao = new ClassicalDetailDao(classicalDetailDaoConfig, this);
        classicalFavDao = new ClassicalFavDao(classicalFavDaoConfig, this);
        idiomDao = new IdiomDao(idiomDaoConfig, this);
        ciyuDao = new CiyuDao(ciyuDaoConfig, this);
        hanziDao = new HanziDao(hanziDaoConfig, this);
        duoyinziDao = new DuoyinziDao(duoyinziDaoConfig, this);
        twisterDao = new TwisterDao(twisterDaoConfig, this);
        twisterDetailDao = new TwisterDetailDao(twisterDetailDaoConfig, this);

        // Keys each DAO by its entity class. The inherited session methods use this to pick the
        // DAO for an object passed to them.
        registerDao(Classical.class, classicalDao);
        registerDao(ClassicalDetail.class, classicalDetailDao);
        registerDao(ClassicalFav.class, classicalFavDao);
        registerDao(Idiom.class, idiomDao);
        registerDao(Ciyu.class, ciyuDao);
        registerDao(Hanzi.class, hanziDao);
        registerDao(Duoyinzi.class, duoyinziDao);
        registerDao(Twister.class, twisterDao);
        registerDao(TwisterDetail.class, twisterDetailDao);
    }

    /**
     * Returns the same ClassicalDao on every call, sharing this session's identity scope.
     */
    public ClassicalDao getClassicalDao() {
        return classicalDao;
    }

    public ClassicalDetailDao getClassicalDetailDao() {
        return classicalDetailDao;
    }

    public ClassicalFavDao getClassicalFavDao() {
        return classicalFavDao;
    }

    public IdiomDao getIdiomDao() {
        return idiomDao;
    }

    public CiyuDao getCiyuDao() {
        return ciyuDao;
    }

    public HanziDao getHanziDao() {
        return hanziDao;
    }

    public DuoyinziDao getDuoyinziDao() {
        return duoyinziDao;
    }

    /**
     * TwisterDao and TwisterDetailDao come from the same session, so they share its database and
     * scope type.
     */
    public TwisterDao getTwisterDao() {
        return twisterDao;
    }

    public TwisterDetailDao getTwisterDetailDao() {
        return twisterDetailDao;
    }

}
