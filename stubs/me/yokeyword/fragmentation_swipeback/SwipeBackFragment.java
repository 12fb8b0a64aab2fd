/*
 * Stand-in for Fragmentation's swipe-back fragment (not served by a registry). It draws no swipe
 * gesture: the screen goes back through pop() and the back key.
 */
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {

    /**
     * Returns view as is; the real one wraps it in a swipe layout.
     */
    protected View attachToSwipeBack(View view) {
        return view;
    }
}
