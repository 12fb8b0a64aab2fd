/*
 * Answers idiom searches for the discovery screens by running greenDAO queries on the Idiom table,
 * reached through the application's shared DaoSession. Callers supply ready-made LIKE patterns,
 * and each query caps its result count.
 */
package cn.valleria.discovery.idiom;

import android.content.Context;

import cn.valleria.classicLetter.MainApplication;
import cn.valleria.classicLetter.model.entity.Idiom;
import cn.valleria.discovery.dictionaries.IdiomDataSource;
import cn.valleria.discovery.dictionaries.IdiomEntity;
import cn.valleria.discovery.dictionaries.IdiomSearchFragment;
import cn.valleria.greendao.gen.IdiomDao;

import java.util.List;

public class IdiomDataHandler implements IdiomDataSource {
    private IdiomDao idiomDao;

    public IdiomDataHandler(Context context) {
        // The cast requires the application object to be MainApplication; any other Application
        // class throws ClassCastException here.
        MainApplication ma = (MainApplication) context.getApplicationContext();
        idiomDao = ma.getDaoSession().getIdiomDao();
    }


    @Override
    public List<? extends IdiomEntity> queryIdiomLike(String like) {
        // Matches the pattern against title or pinyin in one OR clause, so pinyin input finds the
        // same rows as character input; no wildcards are added, so the caller decides between
        // exact and partial matching.
        List<Idiom> idioms = idiomDao
                .queryBuilder()
                .whereOr(IdiomDao.Properties.Title.like(like),
                        IdiomDao.Properties.Pinyin.like(like))
                .limit(75)
                .list();
        return idioms;
    }

    @Override
    public List<? extends IdiomEntity> queryIdiomTitleLike(String like) {
        List<Idiom> idioms = idiomDao.queryBuilder()
                .where(IdiomDao.Properties.Title.like(like))
                .limit(50)
                .list();
        return idioms;
    }

    @Override
    public void didIdiomSearchFragmentViewCreated(IdiomSearchFragment f) {

    }
}
