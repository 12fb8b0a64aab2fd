/*
 * Serves word (ciyu) searches from the CiYu table through the shared CiyuDao, applying a
 * caller-built LIKE pattern to either the word itself or its pinyin text.
 */
package cn.valleria.discovery.term;

import android.content.Context;

import cn.valleria.classicLetter.MainApplication;
import cn.valleria.classicLetter.model.entity.Ciyu;
import cn.valleria.discovery.dictionaries.CiyuEntity;
import cn.valleria.discovery.dictionaries.TermDataSource;
import cn.valleria.greendao.gen.CiyuDao;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class TermDataHandler implements TermDataSource {
    private CiyuDao ciyuDao;

    public TermDataHandler(Context context) {
        MainApplication ma = (MainApplication) context.getApplicationContext();
        ciyuDao = ma.getDaoSession().getCiyuDao();
    }

    @Override
    public List<? extends CiyuEntity> queryCiyuLike(String like) {
        // Searches only the word column and returns at most 100 rows.
        List<? extends CiyuEntity> ciyus = ciyuDao.queryBuilder()
                .where(CiyuDao.Properties.Ciyu.like(like))
                .limit(100)
                .list();

        return ciyus;
    }

    @Override
    public List<? extends CiyuEntity> queryCiyuLike(String like, boolean isChinese) {
        List<Ciyu> ciyus;
        // isChinese picks the column: true matches the word characters, false matches pytext, so
        // one pattern string can serve either input mode.
        WhereCondition wc = isChinese ? CiyuDao.Properties.Ciyu.like(like) : CiyuDao.Properties.Pytext.like(like);

        // This variant allows up to 160 rows, more than the single-argument search.
        ciyus = ciyuDao.queryBuilder()
                .where(wc)
                .limit(160)
                .list();

        return ciyus;
    }
}
