/*
 * Builds the main screen: inflates activity_main, puts MainFragment into fl_container and asks the
 * application to load a banner into adBanner_container.
 */
package cn.valleria.classicLetter;

import android.os.Bundle;
import android.view.ViewGroup;

import cn.valleria.classicLetter.fragment.MainFragment;
import cn.valleria.common.KKBaseApplication;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Hosts MainFragment as the root of the fragment stack, above the banner ad container.
 */
public class MainActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadRootFragment and findViewById, because both need views from this
        // layout.
        setContentView(R.layout.activity_main);
        loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        ((KKBaseApplication) getApplication()).loadAd(this, (ViewGroup) findViewById(R.id.adBanner_container));
    }
}
