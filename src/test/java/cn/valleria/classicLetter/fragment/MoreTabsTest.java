/*
 * Covers the discovery and about tabs of the main pager. Their cells either push a tool fragment,
 * checked through the top fragment and its arguments, or start an outside activity, checked
 * through the next intent the shadow activity recorded. A third test removes the active network
 * and checks that tools and detail rows are refused with a dialog.
 */
package cn.valleria.classicLetter.fragment;

import static cn.valleria.classicLetter.fragment.ClassicalScreensTest.back;
import static cn.valleria.classicLetter.fragment.ClassicalScreensTest.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.valleria.classicLetter.AppStart;
import cn.valleria.classicLetter.MainActivity;
import cn.valleria.classicLetter.R;
import cn.valleria.discovery.ask.AskListFragment;
import cn.valleria.discovery.ask.BrainItemHandler;
import cn.valleria.discovery.ask.ProverItemHandler;
import cn.valleria.discovery.converter.ChineseConverterFragment;
import cn.valleria.discovery.converter.MarsConverterFragment;
import cn.valleria.discovery.dictionaries.IdiomSearchFragment;
import cn.valleria.discovery.dictionaries.PolytoneListFragment;
import cn.valleria.discovery.dictionaries.TermSearchFragment;
import cn.valleria.discovery.dictionaries.ZidianSearchFragment;
import cn.valleria.discovery.dictionaries.twister.TwisterListFragment;
import cn.valleria.kkcore.view.KKListViewCell;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreTabsTest {

    /**
     * Selects the page through AppStart.page, which idles, so the page's view exists when it is
     * returned.
     */
    static View pageView(MainActivity a, int index) {
        return ((SupportFragment) AppStart.page(a, index)).getView();
    }

    @Test
    public void aboutTabShowsNameAndVersionAndItsCellsSendFeedbackAndRate() {
        MainActivity a = AppStart.launch();
        View v = pageView(a, 3);
        assertEquals("logo", a.getResources().getResourceEntryName(2131230816));
        // The about page shows the app name, and the version cell's detail text shows the version
        // name.
        assertEquals("文言文", ((TextView) v.findViewById(R.id.about_app_name_textview)).getText().toString());
        assertEquals("2.3", ((KKListViewCell) v.findViewById(R.id.about_cell_version)).getDetailTextView().getText().toString());

        // Feedback must start a SENDTO intent, and rating must open the market page of this app's
        // own package.
        v.findViewById(R.id.about_cell_feedback).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(a).getNextStartedActivity().getAction());
        v.findViewById(R.id.about_cell_rate).performClick();
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void discoveryCellsOpenTheirToolsOnTheStackAndTheAppCellsGoToTheMarket() {
        MainActivity a = AppStart.launch();
        View v = pageView(a, 1);
        // cells[i] is expected to push tools[i]. The last two cells both open AskListFragment.
        int[] cells = {R.id.discovery_zidian_search, R.id.discovery_ciyu_search, R.id.discovery_idiom_search,
                R.id.discovery_polytone_search, R.id.discovery_twister, R.id.discovery_chinese_converter,
                R.id.discovery_mars_converter, R.id.discovery_proverb, R.id.discovery_brain};
        Class[] tools = {ZidianSearchFragment.class, TermSearchFragment.class, IdiomSearchFragment.class,
                PolytoneListFragment.class, TwisterListFragment.class, ChineseConverterFragment.class,
                MarsConverterFragment.class, AskListFragment.class, AskListFragment.class};
        for (int i = 0; i < cells.length; i++) {
            v.findViewById(cells[i]).performClick();
            AppStart.idle();
            SupportFragment tool = AppStart.top(a);
            assertTrue(tools[i].getSimpleName(), tools[i].isInstance(tool));
            // The two AskListFragment cells differ only in the handler class passed as
            // ArgumentHandlerClass: index 7 gets ProverItemHandler and index 8 gets
            // BrainItemHandler.
            if (i >= 7) {
                assertSame(i == 7 ? ProverItemHandler.class : BrainItemHandler.class,
                        tool.getArguments().getSerializable("ArgumentHandlerClass"));
            }
            // Going back after each tool makes every click start from the main screen, which the
            // check after the loop confirms.
            back(a);
        }
        assertTrue(AppStart.top(a) instanceof MainFragment);

        // These app cells open market pages for the named packages instead of pushing fragments.
        v.findViewById(R.id.discovery_apps_pinyin).performClick();
        assertEquals("market://details?id=cn.valleria.pinyin", shadowOf(a).getNextStartedActivity().getDataString());
        v.findViewById(R.id.discovery_apps_classicLetter).performClick();
        assertEquals("market://details?id=cn.valleria.jinfanyici", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutNetworkToolsAndDetailRowsAreRefusedWithADialog() {
        MainActivity a = AppStart.launch();
        View v = pageView(a, 1);
        // A null active network info makes the app see no connection for the rest of the test.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        v.findViewById(R.id.discovery_zidian_search).performClick();
        AppStart.idle();
        // The tool is refused: nothing is pushed and an alert dialog shows. The dialog is
        // dismissed so the next check sees the detail screen's own dialog.
        assertTrue(AppStart.top(a) instanceof MainFragment);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // The detail screen itself still opens, but without a network its rows stay empty and
        // another dialog appears.
        View detail = openFromHome(a, "马说").getView();
        assertEquals(0, ((ListView) detail.findViewById(R.id.idiom_detail_listView)).getCount());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
