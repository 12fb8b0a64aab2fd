/*
 * Sets up process-wide state when the app starts. It initializes the utility library, creates the
 * history cache, opens the writable database through the helper and wraps it in one DAO master and
 * session, and registers dictionary data-source handler classes under string keys. It then assigns
 * static defaults in the ad library. Other code reaches the session and cache through the getters
 * after casting the application context. The table loader is built lazily from the session's
 * classical DAO, so getClassicalTableLoader needs onCreate to have created the session first.
 */
package cn.valleria.classicLetter;

import cn.valleria.ad.KKBannerAd;
import cn.valleria.classicLetter.model.db.ClassicalDatabaseHelper;
import cn.valleria.classicLetter.model.handler.ClassicalTableLoader;
import cn.valleria.classicLetter.model.history.ClassicalHistoryCache;
import cn.valleria.common.KKBaseApplication;
import cn.valleria.discovery.dictionaries.DictionaryRegister;
import cn.valleria.discovery.idiom.IdiomDataHandler;
import cn.valleria.discovery.term.PolytoneDataHandler;
import cn.valleria.discovery.term.TermDataHandler;
import cn.valleria.discovery.term.ZidianDataHandler;
import cn.valleria.discovery.twister.TwisterDataHandler;
import cn.valleria.greendao.gen.DaoMaster;
import cn.valleria.greendao.gen.DaoSession;
import cn.valleria.kkcore.ad.KKSplashActivity;

import com.blankj.utilcode.util.Utils;

public class MainApplication extends KKBaseApplication {
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private ClassicalDatabaseHelper databaseHelper;
    private ClassicalHistoryCache historyCache;

    private ClassicalTableLoader classicalTableLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        historyCache = new ClassicalHistoryCache(this);

        // create database
        databaseHelper = new ClassicalDatabaseHelper(this);
        // Opens or creates the database once; the single session made from it is shared by every
        // caller of getDaoSession.
        daoMaster = new DaoMaster(databaseHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();

        // register data source
        DictionaryRegister.registerDataSourceClass("TERM_SOURCE_CLASS", TermDataHandler.class);
        DictionaryRegister.registerDataSourceClass("ZIDIAN_SOURCE_CLASS", ZidianDataHandler.class);
        DictionaryRegister.registerDataSourceClass("IdiomDataSource", IdiomDataHandler.class);
        DictionaryRegister.registerDataSourceClass("PolytoneDataSource", PolytoneDataHandler.class);
        DictionaryRegister.registerDataSourceClass("TwisterDataSource", TwisterDataHandler.class);

        // Both assignments write static fields of the ad library, so they apply to the whole
        // process from here on.
        KKSplashActivity.sMainActivityClass = MainActivity.class;
        KKBannerAd.DEFAULT_AGENT_KEY = "gdt";
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public ClassicalHistoryCache getHistoryCache() {
        return historyCache;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public ClassicalTableLoader getClassicalTableLoader() {
        // Built on the first call and reused on every later call, all from the same classical DAO.
        if (classicalTableLoader == null) {
            classicalTableLoader = new ClassicalTableLoader(daoSession.getClassicalDao());
        }
        return classicalTableLoader;
    }
}
