/*
 * Launches the app and checks the main screen: the toolbar title is the app name, and the pager
 * and the bottom tab layout both have four entries. Tabs and pager stay in step in both
 * directions, and the toolbar menu follows the current page.
 */
package cn.valleria.classicLetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import cn.valleria.classicLetter.fragment.MainFragment;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMainFragmentWithFourTabsInStepWithThePager() {
        MainActivity activity = AppStart.launch();
        MainFragment main = AppStart.top(activity);
        Toolbar toolbar = main.getView().findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());

        ViewPager pager = main.getView().findViewById(R.id.pager);
        CommonTabLayout tabs = main.getView().findViewById(R.id.bottom_tab_layout);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, tabs.getChildCount());
        assertEquals("发现", pager.getAdapter().getPageTitle(1));

        // Tab 2 is expected to switch the pager and leave only the history item in the menu.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        Menu menu = toolbar.getMenu();
        assertFalse(menu.findItem(R.id.action_classic_search).isVisible());
        assertFalse(menu.findItem(R.id.action_classic_more).isVisible());
        assertTrue(menu.findItem(R.id.action_classic_history).isVisible());

        // Moving the pager directly must move the tab selection back and bring search back.
        pager.setCurrentItem(0, false);
        assertEquals(0, tabs.getCurrentTab());
        assertTrue(menu.findItem(R.id.action_classic_search).isVisible());
    }
}
