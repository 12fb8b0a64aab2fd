/*
 * Helpers that drive the real startup path and reach fragments. launch runs the splash activity,
 * takes the intent it started and builds MainActivity from it, draining the main looper after each
 * step so posted work settles.
 */
package cn.valleria.classicLetter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import cn.valleria.classicLetter.fragment.MainFragment;
import cn.valleria.kkcore.ad.KKSplashActivity;

import org.robolectric.Robolectric;

/**
 * Starts the app as its launcher does: the splash screen, then the activity it opens.
 */
public final class AppStart {

    public static MainActivity launch() {
        KKSplashActivity splash = Robolectric.buildActivity(KKSplashActivity.class).setup().get();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the result.
     */
    public static <T> T top(MainActivity activity) {
        return (T) activity.getTopFragment();
    }

    /**
     * Selects page index of the main pager and returns that page's fragment.
     */
    public static <T> T page(MainActivity activity, int index) {
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        ViewPager pager = main.getView().findViewById(R.id.pager);
        pager.setCurrentItem(index, false);
        idle();
        // "android:switcher:<pager id>:<index>" is the tag FragmentPagerAdapter gives its pages.
        // Idling first lets the selected page be created.
        return (T) main.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
    }
}
