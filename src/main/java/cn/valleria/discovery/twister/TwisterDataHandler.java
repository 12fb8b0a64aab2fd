/*
 * Supplies tongue-twister lists and details from the database for the discovery screens. Lists
 * come from the TwisterDao fetched once at construction. The detail DAO is fetched from the same
 * DaoSession on each detail load, so the Context is kept. Pinyin display is declared unsupported,
 * and the read, pinyin and release hooks do nothing for this source.
 */
package cn.valleria.discovery.twister;

import android.content.Context;
import android.widget.Button;

import cn.valleria.classicLetter.MainApplication;
import cn.valleria.discovery.dictionaries.twister.TwisterDataSource;
import cn.valleria.discovery.dictionaries.twister.TwisterDetailEntity;
import cn.valleria.discovery.dictionaries.twister.TwisterEntity;
import cn.valleria.greendao.gen.TwisterDao;
import cn.valleria.greendao.gen.TwisterDetailDao;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.greendao.query.WhereCondition;

public class TwisterDataHandler implements TwisterDataSource {
    private TwisterDao twisterDao;
    /**
     * Held only so that loadTwisterDetailById can reach the DaoSession later.
     */
    private Context context;

    public TwisterDataHandler(Context context) {
        this.context = context;
        MainApplication ma = (MainApplication) context.getApplicationContext();
        twisterDao = ma.getDaoSession().getTwisterDao();
    }

    /**
     * 是否支持拼音显示，返回false表示不支持显示。
     */
    @Override
    public boolean isSupportPinyin() {
        return false;
    }

    /**
     * 朗读按钮点击事件，此处不做处理。
     */
    @Override
    public void handleReadButtonClickedEvent(Button readButton, String contentText) {

    }

    /**
     * 拼音按钮点击事件，此处不做处理。
     */
    @Override
    public void handlePinyinButtonClickedEvent(String text, SupportFragment f) {

    }

    /**
     * 释放数据，此处无需处理。
     */
    @Override
    public void releaseData() {

    }

    @Override
    public List<? extends TwisterEntity> loadTwister(int offset, int limit) {
        // Paging window: offset 40 with limit 20 skips 40 rows and returns at most the next 20.
        // greenDAO accepts an offset only together with a limit. No order clause is set, so pages
        // follow the database's default row order.
        List<? extends TwisterEntity> ts = twisterDao.queryBuilder().offset(offset).limit(limit).list();
        return ts;
    }

    @Override
    public List<? extends TwisterEntity> queryTwister(String like, boolean isChinese) {
        // isChinese selects the title column or the titlePinyin column. The pattern is passed
        // through unchanged, and results are capped at 80 rows.
        WhereCondition wc = isChinese ? TwisterDao.Properties.Title.like(like) : TwisterDao.Properties.TitlePinyin.like(like);
        List<? extends TwisterEntity> twisters = twisterDao.queryBuilder().where(wc).limit(80).list();
        return twisters;
    }

    @Override
    public TwisterDetailEntity loadTwisterDetailById(long twisterId) {
        TwisterDetailDao detailDao = ((MainApplication) context.getApplicationContext()).getDaoSession().getTwisterDetailDao();
        // Loads by primary key equal to twisterId; greenDAO returns null when no detail row has
        // that key.
        TwisterDetailEntity t = detailDao.load(twisterId);
        return t;
    }
}
