/*
 * Stand-in for the Fragmentation library's SupportActivity (not served by a registry): one stack
 * of SupportFragments in the container given to loadRootFragment, where start pushes, back pops.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class SupportActivity extends AppCompatActivity {
    private int containerId;

    /**
     * A recreated activity keeps the root that the fragment manager restored.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        this.containerId = containerId;
        if (getSupportFragmentManager().findFragmentById(containerId) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commit();
    }

    /**
     * Hides the fragment on top and shows toFragment above it.
     */
    public void start(SupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = toFragment.getClass().getName();
        fm.beginTransaction()
                .hide(getTopFragment())
                .add(containerId, toFragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    public Fragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (!fragments.get(i).isHidden()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            finish();
        }
    }
}
