/*
 * Looks up single characters in the Hanzi table through the shared HanziDao, either with a LIKE
 * pattern on the character or its pinyin text, or by exact character.
 */
package cn.valleria.discovery.term;

import android.content.Context;

import cn.valleria.classicLetter.MainApplication;
import cn.valleria.discovery.dictionaries.HanziEntity;
import cn.valleria.discovery.dictionaries.ZidianDataSource;
import cn.valleria.greendao.gen.HanziDao;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class ZidianDataHandler implements ZidianDataSource {
    private HanziDao hanziDao;

    public ZidianDataHandler(Context context) {
        MainApplication ma = (MainApplication) context.getApplicationContext();
        hanziDao = ma.getDaoSession().getHanziDao();
    }

    @Override
    public List<? extends HanziEntity> queryHanziLike(String like, boolean isChinese) {
        // true searches the zi column and false the pytext column; the pattern is used unchanged
        // and results are capped at 160 rows.
        WhereCondition wc = isChinese ? HanziDao.Properties.Zi.like(like) : HanziDao.Properties.Pytext.like(like);
        List<? extends HanziEntity> hanzis = hanziDao.queryBuilder().where(wc).limit(160).list();
        return hanzis;
    }

    @Override
    public List<? extends HanziEntity> queryHanziEqualPinyin(String pinyinText) {
        return null;
    }

    @Override
    public List<? extends HanziEntity> queryHanzi(String zi) {
        // Exact equality with no limit, so all rows stored for the character are returned, or an
        // empty list when none exist.
        List<? extends HanziEntity> hzs = hanziDao.queryBuilder()
                .where(HanziDao.Properties.Zi.eq(zi))
                .list();
        return hzs;
    }
}
