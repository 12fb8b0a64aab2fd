/*
 * Opens each dictionary screen from the discovery tab, types into its SearchView, reads the list
 * adapter's rows as maps keyed "ItemTitle", and taps rows to check the detail page, web page or
 * dialog that follows. The last test registers FakeTwisters under the twister key after launch but
 * before the cell is clicked. That it then reaches the fake shows the screen asks the register for
 * its source when it opens; the test then checks paging by twenty, button handling and release.
 */
package cn.valleria.discovery.dictionaries;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import cn.valleria.classicLetter.AppStart;
import cn.valleria.classicLetter.MainActivity;
import cn.valleria.classicLetter.fragment.more.DiscoveryFragment;
import cn.valleria.discovery.R;
import cn.valleria.discovery.dictionaries.twister.TwisterDataSource;
import cn.valleria.discovery.dictionaries.twister.TwisterDetailEntity;
import cn.valleria.discovery.dictionaries.twister.TwisterDetailFragment;
import cn.valleria.discovery.dictionaries.twister.TwisterEntity;
import cn.valleria.discovery.dictionaries.twister.TwisterListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each dictionary screen opened from the discovery tab, on the shipped classical.db rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryScreensTest {
    /**
     * Set by open so that later checks can take AppStart.top(a) for the screen a tapped row
     * pushes.
     */
    private MainActivity a;

    private <T> T open(int cellId) {
        a = AppStart.launch();
        DiscoveryFragment d = AppStart.page(a, 1);
        d.getView().findViewById(cellId).performClick();
        AppStart.idle();
        return AppStart.top(a);
    }

    /**
     * setQuery with submit false only changes the text, so the list must refresh on text change;
     * idle lets that work finish before the rows are read.
     */
    private static List<String> type(Fragment f, String text) {
        ((SearchView) f.getView().findViewById(R.id.dictionary_search_searchView)).setQuery(text, false);
        AppStart.idle();
        return rows(f);
    }

    /**
     * Hanzi and polytone rows are titled as character, two spaces and pinyin; idioms, terms and
     * twisters show only the word.
     */
    private static List<String> rows(Fragment f) {
        ListView list = f.getView().findViewById(R.id.dictionary_search_listView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add((String) ((Map) list.getAdapter().getItem(i)).get("ItemTitle"));
        }
        return titles;
    }

    private void tapRow(Fragment f, int position) {
        ((ListView) f.getView().findViewById(R.id.dictionary_search_listView)).performItemClick(null, position, position);
        AppStart.idle();
    }

    private static int visibility(Fragment f, int id) {
        return f.getView().findViewById(id).getVisibility();
    }

    @Test
    public void zidianFindsByHanziOrPinyinPrefixAndOpensThePage() {
        ZidianSearchFragment f = open(R.id.discovery_zidian_search);
        // "shu" matches three readings as a prefix, and "shui" narrows to two; tone marks do not
        // affect matching.
        assertEquals(asList("乐  lè", "乐  yuè"), type(f, "乐"));
        assertEquals(asList("水  shuǐ", "说  shuō", "说  shuì"), type(f, "shu"));
        assertEquals(asList("水  shuǐ", "说  shuì"), type(f, "shui"));
        assertEquals(View.GONE, visibility(f, R.id.dictionary_search_empty));
        // With no match the list is empty and the empty view becomes visible.
        assertTrue(type(f, "xyz").isEmpty());
        assertEquals(View.VISIBLE, visibility(f, R.id.dictionary_search_empty));

        type(f, "shui");
        // Row 1 of the "shui" results is 说 shuì; the page it opens lists every reading of 说, shuō
        // included.
        tapRow(f, 1);
        ZidianWebFragment web = AppStart.top(a);
        String page = shadowOf((WebView) web.getView().findViewById(R.id.dictionary_web_webView)).getLastLoadDataWithBaseURL().data;
        // Every reading of the tapped character.
        assertTrue(page, page.contains("shuō") && page.contains("shuì") && page.contains("用话劝说别人"));
    }

    @Test
    public void termFindsByHanziOrPinyin() {
        TermSearchFragment f = open(R.id.discovery_ciyu_search);
        assertEquals(asList("学问", "学习"), type(f, "学"));
        assertEquals(asList("山水"), type(f, "shan"));
        // Mixed characters and pinyin in one query match nothing.
        assertTrue(type(f, "学shan").isEmpty());
    }

    @Test
    public void idiomFuzzyOrAtAPosition() {
        IdiomSearchFragment f = open(R.id.discovery_idiom_search);
        assertEquals(asList("画蛇添足", "画龙点睛"), type(f, "画"));
        assertEquals(asList("画蛇添足", "画龙点睛"), type(f, "hua"));
        ViewGroup segments = f.getView().findViewById(R.id.dictionary_search_segmented);
        // With child 2 selected the list clears until text is typed; 蛇 then finds only the idiom
        // whose second character it is. With child 1, 画蛇 finds the idiom it begins, while the list
        // is again empty before typing.
        segments.getChildAt(2).performClick();
        assertEquals(asList(), rows(f));
        type(f, "蛇");
        assertEquals(asList("画蛇添足"), rows(f));
        segments.getChildAt(1).performClick();
        assertEquals(asList(), rows(f));
        assertEquals(View.VISIBLE, visibility(f, R.id.dictionary_search_empty));
        type(f, "画蛇");
        assertEquals(asList("画蛇添足"), rows(f));
    }

    @Test
    public void polytoneLettersSearchAndReadings() {
        PolytoneListFragment f = open(R.id.discovery_polytone_search);
        // No A or B rows ship, so it opens on C.
        assertEquals(asList("长  cháng", "重  chóng", "差  chà", "差  chā", "差  chāi", "朝  cháo"), rows(f));
        ((ViewGroup) f.getView().findViewById(R.id.dictionary_search_letters)).getChildAt('H' - 'A').performClick();
        assertEquals(asList("行  háng", "好  hǎo", "好  hào", "还  hái", "还  huán"), rows(f));
        // "hao" also finds 朝 cháo and zhāo, so pinyin is matched as a substring, with tones
        // dropped, not as a prefix.
        assertEquals(asList("好  hǎo", "好  hào", "朝  cháo", "朝  zhāo"), type(f, "hao"));
        assertEquals(asList("行  háng", "行  xíng"), type(f, "行"));

        type(f, "hao");
        // Row 3 is 朝 zhāo; the dialog is titled with the character and gives each reading with its
        // words, separated by a blank line.
        tapRow(f, 3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("朝", shadowOf(dialog).getTitle().toString());
        assertEquals("cháo：朝代，朝向\n\nzhāo：朝阳，朝气", shadowOf(dialog).getMessage().toString());
        // Clearing the query returns to the chosen letter H, with its five rows.
        assertEquals(5, type(f, "").size());
    }

    @Test
    public void twisterListSearchAndText() {
        TwisterListFragment f = open(R.id.discovery_twister);
        // The eight installed twisters fit in one page, so the more button stays hidden.
        assertEquals(8, rows(f).size());
        assertEquals(View.GONE, visibility(f, R.id.dictionary_search_more_button));
        assertEquals(asList("妈妈骑马"), type(f, "ma"));
        assertEquals(asList("红凤凰"), type(f, "凤"));
        assertEquals(8, type(f, "").size());

        // Row 7 is 妈妈骑马; the pinyin button is hidden because the installed source reports no
        // pinyin support.
        tapRow(f, 7);
        TwisterDetailFragment detail = AppStart.top(a);
        assertEquals("妈妈骑马，马慢，妈妈骂马。", ((TextView) detail.getView().findViewById(R.id.dictionary_twister_content)).getText().toString());
        assertEquals(View.GONE, visibility(detail, R.id.dictionary_twister_pinyin_button));
    }

    @Test
    public void twisterPagesByTwentyAndHandsButtonsToTheSource() {
        a = AppStart.launch();
        // Registered after launch and before the click; the twister screen still gets the fake,
        // since it looks the source up when it opens.
        DictionaryRegister.registerDataSourceClass("TwisterDataSource", FakeTwisters.class);
        DiscoveryFragment d = AppStart.page(a, 1);
        d.getView().findViewById(R.id.discovery_twister).performClick();
        AppStart.idle();
        TwisterListFragment f = AppStart.top(a);
        Button more = f.getView().findViewById(R.id.dictionary_search_more_button);
        // Pages are 20 rows: the button stays visible after the full second page and hides after
        // the short third page of 5.
        assertEquals(20, rows(f).size());
        more.performClick();
        assertEquals(40, rows(f).size());
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals(45, rows(f).size());
        assertEquals("t44", rows(f).get(44));
        assertEquals(View.GONE, more.getVisibility());

        tapRow(f, 44);
        TwisterDetailFragment detail = AppStart.top(a);
        detail.getView().findViewById(R.id.dictionary_twister_read_button).performClick();
        detail.getView().findViewById(R.id.dictionary_twister_pinyin_button).performClick();
        // The read button passes the content text and the pinyin button passes the detail fragment
        // itself.
        assertEquals("text 44", FakeTwisters.read);
        assertSame(detail, FakeTwisters.pinyinFrom);
        // Reset just before backing out, so the two releases counted come from popping the detail
        // screen and then the list.
        FakeTwisters.released = 0;
        a.onBackPressed();
        AppStart.idle();
        a.onBackPressed();
        AppStart.idle();
        assertEquals(2, FakeTwisters.released);
    }

    /**
     * 45 numbered twisters, with pinyin support; records what the screens hand over.
     */
    public static class FakeTwisters implements TwisterDataSource {
        /**
         * Static because the register builds the instance itself and the test never holds it;
         * these values carry across tests, and only released is reset.
         */
        static String read;
        static SupportFragment pinyinFrom;
        static int released;

        /**
         * Takes a Context like the sources the register builds with the app; the argument is
         * unused.
         */
        public FakeTwisters(Context context) {
        }

        public boolean isSupportPinyin() {
            return true;
        }

        public void handleReadButtonClickedEvent(Button readButton, String contentText) {
            read = contentText;
        }

        public void handlePinyinButtonClickedEvent(String text, SupportFragment f) {
            pinyinFrom = f;
        }

        public void releaseData() {
            released++;
        }

        public List<TwisterEntity> loadTwister(int offset, int limit) {
            List<TwisterEntity> page = new ArrayList<>();
            // Offset 40 with limit 20 stops at 45, giving ids 40 to 44; an offset of 45 or more
            // gives an empty page.
            for (int i = offset; i < Math.min(offset + limit, 45); i++) {
                // i is copied into a final local so that the anonymous entity can capture it.
                final long id = i;
                page.add(new TwisterEntity() {
                    public long getId() {
                        return id;
                    }

                    public String getTitle() {
                        return "t" + id;
                    }
                });
            }
            return page;
        }

        public List<TwisterEntity> queryTwister(String like, boolean isChinese) {
            return new ArrayList<>();
        }

        public TwisterDetailEntity loadTwisterDetailById(long twisterId) {
            // The lambda makes TwisterDetailEntity's single method return "text " plus the id, so
            // id 44 yields "text 44".
            return () -> "text " + twisterId;
        }
    }
}
