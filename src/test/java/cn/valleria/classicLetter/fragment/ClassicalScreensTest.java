/*
 * Drives the classical-text screens end to end: the indexed home list, search, and the detail
 * screen. The static helpers find a row by its ItemTitle in any list of map rows, tap it and
 * return the fragment pushed on top, and go back through the activity. Each step idles the main
 * looper so fragment transactions run before the next assertion.
 */
package cn.valleria.classicLetter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import cn.valleria.classicLetter.AppStart;
import cn.valleria.classicLetter.MainActivity;
import cn.valleria.classicLetter.MainApplication;
import cn.valleria.classicLetter.R;
import cn.valleria.classicLetter.fragment.classical.ClassicalDetailFragment;
import cn.valleria.classicLetter.fragment.classical.ClassicalSearchFragment;
import cn.valleria.classicLetter.fragment.classical.FavoriteListFragment;
import cn.valleria.classicLetter.model.entity.Classical;
import cn.valleria.discovery.dictionaries.IdiomSearchFragment;
import cn.valleria.discovery.dictionaries.TermSearchFragment;
import cn.valleria.discovery.dictionaries.ZidianWebFragment;
import cn.valleria.greendao.gen.ClassicalDao;

import java.time.Duration;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.indexablerv.IndexableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClassicalScreensTest {

    /**
     * Page 0 of the main pager holds the IndexableLayout. Its first child is the list and its
     * second the letter index, as the tests below use them.
     */
    static IndexableLayout homeList(MainActivity a) {
        SupportFragment home = AppStart.page(a, 0);
        return home.getView().findViewById(R.id.home_list);
    }

    /** Taps the row titled title, in the texts list tab or in a search result list. */
    static <T> T tap(MainActivity a, ListView list, String title) {
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            // Header rows are plain letter strings, so the Map check skips them.
            if (row instanceof Map && title.equals(((Map) row).get("ItemTitle"))) {
                // A null view is enough, because performItemClick still calls the item click
                // listener with position i and id i.
                list.performItemClick(null, i, i);
                AppStart.idle();
                return AppStart.top(a);
            }
        }
        // An AssertionError makes a missing row fail the test with its title.
        throw new AssertionError("no row " + title);
    }

    static ClassicalDetailFragment openFromHome(MainActivity a, String title) {
        return tap(a, (ListView) homeList(a).getChildAt(0), title);
    }

    static void back(MainActivity a) {
        a.onBackPressed();
        AppStart.idle();
    }

    @Test
    public void homeListShowsLetterSectionsRefreshesFromTheFullLoadAndOpensTheDetail() throws Exception {
        // 31 more A texts: the quick first page stops at 30 per letter, the full load has all 32.
        ClassicalDao dao = ((MainApplication) RuntimeEnvironment.getApplication()).getDaoSession().getClassicalDao();
        // Ids 100 to 130 and pinyin starting with "a" put every added text under the letter A.
        for (int i = 0; i < 31; i++) {
            dao.insert(new Classical(100 + i, "篇" + i, "a pian " + i, "", ""));
        }
        MainActivity a = AppStart.launch();
        IndexableLayout layout = homeList(a);
        ListView list = (ListView) layout.getChildAt(0);
        // Sleeping in real time between drains lets work outside the main looper finish. The loop
        // stops at 57 rows or after 300 rounds of 10 ms.
        for (int i = 0; i < 300 && list.getCount() != 57; i++) {
            Thread.sleep(10);
            AppStart.idle();
        }
        // 46 texts under 11 headers; a header row is no item and its letter scrolls the list.
        assertEquals(57, list.getCount());
        ViewGroup index = (ViewGroup) layout.getChildAt(1);
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < index.getChildCount(); i++) {
            letters.append(((TextView) index.getChildAt(i)).getText());
        }
        // The index lists the same 11 letters as the section headers.
        assertEquals("ABCLMQSTXYZ", letters.toString());
        // Header A at 0 and its 32 texts at 1 to 32 put header B at 33 and its first text at 34.
        // Of those two rows, only the text is clickable.
        assertEquals("B", list.getItemAtPosition(33));
        assertTrue(!list.getAdapter().isEnabled(33) && list.getAdapter().isEnabled(34));
        // Child 3 is L. After 100 ms of looper time, the list is expected to start at the L
        // header, row 39.
        index.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(39, list.getFirstVisiblePosition());
        assertEquals("L", list.getItemAtPosition(39));

        ClassicalDetailFragment detail = tap(a, list, "陋室铭");
        assertEquals("陋室铭", ((TextView) detail.getView().findViewById(R.id.idiom_detail_title_textView)).getText());
    }

    @Test
    public void searchMatchesTitleOrPinyinShowsTheEmptyViewAndHandsTheQueryOn() {
        MainActivity a = AppStart.launch();
        MainFragment main = AppStart.top(a);
        ((Toolbar) main.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_classic_search, 0);
        AppStart.idle();
        ClassicalSearchFragment search = AppStart.top(a);
        View v = search.getView();
        SearchView query = v.findViewById(R.id.idiom_search_searchView);
        ListView list = v.findViewById(R.id.idiom_search_listView);
        View empty = v.findViewById(R.id.classical_search_empty_container);
        // With no query yet, the empty view stays hidden.
        assertEquals(View.GONE, empty.getVisibility());

        // Queries match by pinyin ("shuo" gives four rows) or by title ("陋室" gives one). Passing
        // false for submit checks that the list filters as the text changes.
        query.setQuery("shuo", false);
        assertEquals(4, list.getCount());
        query.setQuery("陋室", false);
        assertEquals(1, list.getCount());
        // When nothing matches, the empty container appears; it holds the three dictionary buttons
        // used below.
        query.setQuery("山水", false);
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());

        // The three arrays are parallel: button i is expected to push screens[i] with the query
        // "山水" under keys[i]. Going back returns to the search screen for the next button.
        int[] buttons = {R.id.classical_search_zidian_button, R.id.classical_search_ciyu_button, R.id.classical_search_idiom_button};
        Class[] screens = {ZidianWebFragment.class, TermSearchFragment.class, IdiomSearchFragment.class};
        String[] keys = {"HanZi", "SearchText", "SearchText"};
        for (int i = 0; i < buttons.length; i++) {
            v.findViewById(buttons[i]).performClick();
            AppStart.idle();
            SupportFragment top = AppStart.top(a);
            assertTrue(screens[i].isInstance(top));
            assertEquals("山水", top.getArguments().getString(keys[i]));
            back(a);
        }

        // A new query refills the list, and tapping a result opens its detail screen.
        query.setQuery("shi", false);
        ClassicalDetailFragment detail = tap(a, list, "师说");
        assertEquals("师说", ((TextView) detail.getView().findViewById(R.id.idiom_detail_title_textView)).getText());
    }

    @Test
    public void detailShowsItsRowsTogglesTheFavouriteAndFeedsTheHistory() {
        MainActivity a = AppStart.launch();
        View v = openFromHome(a, "爱莲说").getView();
        ListView rows = v.findViewById(R.id.idiom_detail_listView);
        // Rows are maps of itemKey to itemValue, with pinyin first and the explanation second.
        assertEquals(2, rows.getCount());
        assertEquals("拼音", ((Map) rows.getItemAtPosition(0)).get("itemKey"));
        assertEquals("ài lián shuō", ((Map) rows.getItemAtPosition(0)).get("itemValue"));
        assertEquals("解释", ((Map) rows.getItemAtPosition(1)).get("itemKey"));
        MainApplication app = (MainApplication) a.getApplication();
        // Opening the detail is enough to put the text at the head of the history.
        assertEquals("爱莲说", app.getHistoryCache().getHistoryItems().get(0).getTitle());

        Toolbar toolbar = v.findViewById(R.id.toolbar);
        MenuItem favorite = toolbar.getMenu().findItem(R.id.action_favorite);
        assertEquals(R.drawable.favorite_no, shadowOf(favorite.getIcon()).getCreatedFromResId());
        // Selecting page 2 while the detail stays on top gives a live favourites list to watch
        // during the toggles.
        FavoriteListFragment favorites = AppStart.page(a, 2);
        ListView favoriteList = favorites.getView().findViewById(R.id.favorite_list);
        assertEquals(0, favoriteList.getCount());

        // Each toggle flips the icon, shows a toast, and adds or removes the stored favourite
        // under key 1. The favourites list follows without being reopened.
        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        AppStart.idle();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favorite_yes, shadowOf(favorite.getIcon()).getCreatedFromResId());
        assertNotNull(app.getDaoSession().getClassicalFavDao().load(1L));
        assertEquals(1, favoriteList.getCount());

        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        AppStart.idle();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favorite_no, shadowOf(favorite.getIcon()).getCreatedFromResId());
        assertNull(app.getDaoSession().getClassicalFavDao().load(1L));
        assertEquals(0, favoriteList.getCount());
    }
}
