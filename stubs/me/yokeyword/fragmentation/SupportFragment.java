/*
 * Stand-in for the Fragmentation library's SupportFragment (not served by a registry): knows its
 * SupportActivity and pushes fragments onto that activity's stack.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
    protected SupportActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    public void start(SupportFragment toFragment) {
        _mActivity.start(toFragment);
    }

    public void pop() {
        _mActivity.pop();
    }
}
