/*
 * Gets each dictionary data source by its registered key, with the app as context, and checks its
 * queries first on the installed rows and then after 200 matching rows are inserted into every
 * table. The second test records the most rows each query returns. createDataSource's generic
 * return is cast at the assignment in the caller, so a key bound to another type fails there with
 * a ClassCastException.
 */
package cn.valleria.classicLetter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import cn.valleria.classicLetter.MainApplication;
import cn.valleria.classicLetter.model.entity.Duoyinzi;
import cn.valleria.classicLetter.model.entity.Hanzi;
import cn.valleria.classicLetter.model.entity.Idiom;
import cn.valleria.classicLetter.model.entity.Twister;
import cn.valleria.discovery.dictionaries.DictionaryRegister;
import cn.valleria.discovery.dictionaries.IdiomDataSource;
import cn.valleria.discovery.dictionaries.PolytoneDataSource;
import cn.valleria.discovery.dictionaries.TermDataSource;
import cn.valleria.discovery.dictionaries.ZidianDataSource;
import cn.valleria.discovery.dictionaries.twister.TwisterDataSource;
import cn.valleria.greendao.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data sources MainApplication registers, created as the discovery screens create them.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryHandlersTest {
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    /**
     * T is inferred from the target type; where the call is chained with no target, the tests give
     * it as this.<Type> instead.
     */
    private <T> T source(String key) {
        return DictionaryRegister.createDataSource(key, app);
    }

    @Test
    public void queriesOnShippedData() {
        IdiomDataSource idioms = source("IdiomDataSource");
        // queryIdiomLike matches a LIKE pattern on pinyin or title, while queryIdiomTitleLike
        // matches only the title, so "%long%" finds nothing.
        assertEquals("[画蛇添足, 画龙点睛]", titles(idioms.queryIdiomLike("%hua%")));
        assertEquals("[守株待兔]", titles(idioms.queryIdiomLike("守%")));
        assertEquals("[画龙点睛]", titles(idioms.queryIdiomTitleLike("%龙%")));
        assertEquals(0, idioms.queryIdiomTitleLike("%long%").size());

        TermDataSource terms = source("TERM_SOURCE_CLASS");
        assertEquals(2, terms.queryCiyuLike("学%").size());
        // With the flag false the pattern matches pinyin and gives "xué xí"; with true it matches
        // only the Chinese text, so the pinyin pattern "xue%" finds nothing.
        assertEquals("xué xí", terms.queryCiyuLike("xue xi", false).get(0).getPinyin());
        assertEquals(0, terms.queryCiyuLike("xue%", true).size());

        ZidianDataSource zidian = source("ZIDIAN_SOURCE_CLASS");
        assertEquals(2, zidian.queryHanzi("说").size());
        // "yue" matches two characters, returned as 乐 then 月.
        assertEquals("[乐, 月]", zi(zidian.queryHanziLike("yue", false)));

        PolytoneDataSource poly = source("PolytoneDataSource");
        // The second argument caps the result: five H rows exist, and a limit of 3 gives 3.
        assertEquals(5, poly.queryPolytoneLetterEqual("H", 100).size());
        assertEquals(3, poly.queryPolytoneLetterEqual("H", 3).size());
        assertEquals(3, poly.queryPolytoneHanziEqual("得").size());
        assertEquals(2, poly.queryPolytoneLike("行").size());
        assertEquals(5, poly.queryPolytoneLike("cha").size());

        TwisterDataSource twisters = source("TwisterDataSource");
        // offset is zero-based and ids start at 1: offset 6 with limit 3 gives id 7 and id 8, only
        // two rows, because eight are installed.
        assertEquals(3, twisters.loadTwister(0, 3).size());
        assertEquals(7L, twisters.loadTwister(6, 3).get(0).getId());
        assertEquals(2, twisters.loadTwister(6, 3).size());
        assertEquals("红凤凰", twisters.queryTwister("%凤凰%", true).get(0).getTitle());
        assertEquals("妈妈骑马", twisters.queryTwister("ma%", false).get(0).getTitle());
        assertEquals("妈妈骑马，马慢，妈妈骂马。", twisters.loadTwisterDetailById(8).getContent());
        // An id with no row gives null rather than throwing.
        assertNull(twisters.loadTwisterDetailById(99));
        assertFalse(twisters.isSupportPinyin());
    }

    @Test
    public void queriesStopAtTheirLimits() {
        DaoSession s = app.getDaoSession();
        // Ids 100 to 299 keep clear of the installed rows; every row shares "测" or "ce", so each
        // query below has at least 200 matches.
        for (int i = 0; i < 200; i++) {
            s.getIdiomDao().insert(new Idiom(100 + i, "测" + i, "ce", "m"));
            // CiYu is written with raw SQL: four values bound in column order, id and word
            // followed by the fixed pinyin forms.
            s.getDatabase().execSQL("INSERT INTO CiYu VALUES (?, ?, 'cè', 'ce')", new Object[]{100 + i, "测" + i});
            s.getHanziDao().insert(new Hanzi(100 + i, "测", "cè", "ce", "m"));
            s.getDuoyinziDao().insert(new Duoyinzi(100 + i, "测", "C", "cè", "ce", "w"));
            s.getTwisterDao().insert(new Twister(100 + i, "测" + i, "ce"));
        }
        // Each count is that query's cap: 75 for queryIdiomLike against 50 for the title-only
        // query, 100 and 160 for the Chinese and pinyin term queries, 160 for queryHanziLike, 50
        // for polytone pinyin and 80 for twisters. queryHanzi and queryPolytoneHanziEqual return
        // all 200.
        assertEquals(75, this.<IdiomDataSource>source("IdiomDataSource").queryIdiomLike("测%").size());
        assertEquals(50, this.<IdiomDataSource>source("IdiomDataSource").queryIdiomTitleLike("测%").size());
        TermDataSource terms = source("TERM_SOURCE_CLASS");
        assertEquals(100, terms.queryCiyuLike("测%").size());
        assertEquals(160, terms.queryCiyuLike("ce", false).size());
        assertEquals(160, this.<ZidianDataSource>source("ZIDIAN_SOURCE_CLASS").queryHanziLike("测", true).size());
        assertEquals(200, this.<ZidianDataSource>source("ZIDIAN_SOURCE_CLASS").queryHanzi("测").size());
        PolytoneDataSource poly = source("PolytoneDataSource");
        assertEquals(50, poly.queryPolytoneLike("ce").size());
        assertEquals(200, poly.queryPolytoneHanziEqual("测").size());
        assertEquals(80, this.<TwisterDataSource>source("TwisterDataSource").queryTwister("测%", true).size());
    }

    /**
     * List.toString gives "[a, b]", so a whole result list can be compared with one string.
     */
    private static String titles(List<? extends cn.valleria.discovery.dictionaries.IdiomEntity> items) {
        List<String> out = new ArrayList<>();
        for (cn.valleria.discovery.dictionaries.IdiomEntity e : items) out.add(e.getTitle());
        return out.toString();
    }

    private static String zi(List<? extends cn.valleria.discovery.dictionaries.HanziEntity> items) {
        List<String> out = new ArrayList<>();
        for (cn.valleria.discovery.dictionaries.HanziEntity e : items) out.add(e.getZi());
        return out.toString();
    }
}
