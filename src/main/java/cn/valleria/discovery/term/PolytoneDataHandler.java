/*
 * Looks up polyphonic-character rows through the shared DuoyinziDao: by letter, by exact
 * character, or by a search that accepts either a character or pinyin text.
 */
package cn.valleria.discovery.term;

import android.content.Context;

import cn.valleria.classicLetter.MainApplication;
import cn.valleria.classicLetter.model.entity.Duoyinzi;
import cn.valleria.discovery.dictionaries.DuoyinziEntity;
import cn.valleria.discovery.dictionaries.PolytoneDataSource;
import cn.valleria.greendao.gen.DuoyinziDao;

import java.util.List;

public class PolytoneDataHandler implements PolytoneDataSource {
    private DuoyinziDao duoyinziDao;

    public PolytoneDataHandler(Context context) {
        MainApplication ma = (MainApplication) context.getApplicationContext();
        this.duoyinziDao = ma.getDaoSession().getDuoyinziDao();
    }



    @Override
    public List<? extends DuoyinziEntity> queryPolytoneLetterEqual(String letter, int limit) {
        // Exact match on the letter column, returning at most the caller's limit of rows.
        List<Duoyinzi> dms = duoyinziDao.queryBuilder().where(DuoyinziDao.Properties.Letter.eq(letter))
                .limit(limit)
                .list();
        return dms;
    }

    @Override
    public List<? extends DuoyinziEntity> queryPolytoneHanziEqual(String hanzi) {
        // No limit is set, so every row stored for this character comes back, or an empty list
        // when there are none.
        List<? extends DuoyinziEntity> detailItems = duoyinziDao.queryBuilder()
                .where(DuoyinziDao.Properties.Hanzi.eq(hanzi))
                .list();
        return detailItems;
    }

    @Override
    public List<? extends DuoyinziEntity> queryPolytoneLike(String searchText) {
        // Wraps the text in SQL wildcards, so "hao" becomes "%hao%" and matches that text anywhere
        // in pytext.
        String like = String.format("%%%s%%", searchText);
        // The character column must match exactly, while pytext only has to contain the text;
        // either one qualifies a row, up to 50 rows.
        List<Duoyinzi> rs = duoyinziDao.queryBuilder().whereOr(
                DuoyinziDao.Properties.Hanzi.eq(searchText),
                DuoyinziDao.Properties.Pytext.like(like)
        ).limit(50).list();
        return rs;
    }
}
