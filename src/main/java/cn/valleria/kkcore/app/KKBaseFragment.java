/*
 * Gives pushed screens a shared toolbar look: setupToolbar finds the toolbar inside the fragment's
 * inflated view, colours its title and back arrow with toolbar_text, and pops this fragment off
 * the fragmentation stack when the arrow is tapped.
 */
package cn.valleria.kkcore.app;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.valleria.kkcore.R;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * Base of the pushed screens: a toolbar whose navigation button goes back, and swipe-back.
 */
public class KKBaseFragment extends SwipeBackFragment {
    protected Toolbar mToolbar;

    /**
     * Call this after the view is inflated and while _mActivity is attached, because the lookup
     * and the colours need both. mToolbar stays null until this runs.
     */
    protected void setupToolbar(View view, int toolbarId) {
        mToolbar = (Toolbar) view.findViewById(toolbarId);
        mToolbar.setTitleTextColor(ContextCompat.getColor(_mActivity, R.color.toolbar_text));
        mToolbar.setNavigationIcon(new IconicsDrawable(_mActivity, GoogleMaterial.Icon.gmd_arrow_back)
                .actionBar().color(ContextCompat.getColor(_mActivity, R.color.toolbar_text)));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }
}
