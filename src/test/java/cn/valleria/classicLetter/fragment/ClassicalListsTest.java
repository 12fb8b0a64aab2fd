/*
 * Covers the favourites tab and the history screen. Texts are opened from the home list and either
 * marked as favourites or only viewed. The tests then read row titles back from the list adapters,
 * long-press a row, confirm the dialog, and check both the list and the stored data.
 */
package cn.valleria.classicLetter.fragment;

import static cn.valleria.classicLetter.fragment.ClassicalScreensTest.back;
import static cn.valleria.classicLetter.fragment.ClassicalScreensTest.openFromHome;
import static cn.valleria.classicLetter.fragment.ClassicalScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.valleria.classicLetter.AppStart;
import cn.valleria.classicLetter.MainActivity;
import cn.valleria.classicLetter.MainApplication;
import cn.valleria.classicLetter.R;
import cn.valleria.classicLetter.fragment.classical.ClassicalDetailFragment;
import cn.valleria.classicLetter.fragment.classical.FavoriteListFragment;
import cn.valleria.classicLetter.fragment.classical.HistoryListFragment;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ClassicalListsTest {

    /**
     * Rows are maps keyed by ItemTitle. Joining them with spaces gives strings like "劝学 马说 爱莲说"
     * that one assertion can compare.
     */
    static String titles(ListView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            s.append(((Map) list.getItemAtPosition(i)).get("ItemTitle")).append(' ');
        }
        return s.toString().trim();
    }

    static void menu(View screen, int id) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        AppStart.idle();
    }

    static void confirm() {
        // Uses the most recent dialog, so call this right after the action that opened it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }

    @Test
    public void favouritesTabListsNewestFirstAndLongPressRemovesAfterConfirming() {
        MainActivity a = AppStart.launch();
        for (String title : new String[]{"爱莲说", "马说", "劝学"}) {
            menu(openFromHome(a, title).getView(), R.id.action_favorite);
            back(a);
            // favoriteDate comes from the clock, which moves only when the looper is advanced.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        FavoriteListFragment favorites = AppStart.page(a, 2);
        View v = favorites.getView();
        ListView list = v.findViewById(R.id.favorite_list);
        // One second apart, the three favourite dates order the list newest first: 劝学, marked
        // last, comes first.
        assertEquals("劝学 马说 爱莲说", titles(list));
        // The info text is hidden while there is at least one favourite.
        assertEquals(View.GONE, v.findViewById(R.id.favorite_list_info_textview).getVisibility());

        // Position 1 is 马说. It is removed only after the confirm, and its stored favourite is
        // expected under key 11.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        confirm();
        assertEquals("劝学 爱莲说", titles(list));
        assertNull(((MainApplication) a.getApplication()).getDaoSession().getClassicalFavDao().load(11L));

        ClassicalDetailFragment detail = tap(a, list, "爱莲说");
        assertEquals("爱莲说", ((TextView) detail.getView().findViewById(R.id.idiom_detail_title_textView)).getText());
    }

    @Test
    public void historyListsViewedTextsNewestFirstDeletesOneAndClearsAll() {
        MainActivity a = AppStart.launch();
        // 马说 is viewed twice, so the history should hold it once, at the front.
        for (String title : new String[]{"爱莲说", "马说", "劝学", "马说"}) {
            openFromHome(a, title);
            back(a);
        }
        MainFragment main = AppStart.top(a);
        menu(main.getView(), R.id.action_classic_history);
        HistoryListFragment history = AppStart.top(a);
        View v = history.getView();
        ListView list = v.findViewById(R.id.history_list_listView);
        assertEquals("马说 劝学 爱莲说", titles(list));

        // Viewing a text again moves it to the top, and the open list follows.
        tap(a, list, "爱莲说");
        back(a);
        assertEquals("爱莲说 马说 劝学", titles(list));

        // After the re-view, position 1 is 马说 again. Deleting it leaves two entries in the history
        // cache as well.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        confirm();
        assertEquals("爱莲说 劝学", titles(list));
        assertEquals(2, ((MainApplication) a.getApplication()).getHistoryCache().getHistoryItems().size());

        // Clearing everything needs the same confirm, and afterwards the info text shows in place
        // of the empty list.
        menu(v, R.id.action_clear_history);
        confirm();
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, v.findViewById(R.id.history_list_info_textView).getVisibility());
    }
}
