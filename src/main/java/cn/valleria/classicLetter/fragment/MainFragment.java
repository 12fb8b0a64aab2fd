/*
 * Builds the home screen: a toolbar with tinted menu icons, a ViewPager of four child fragments,
 * and a bottom tab bar that the pager keeps in step both ways. A tab tap moves the pager without
 * animation. A page change calls onPageSelected, which highlights the matching tab and shows the
 * search and more actions only on the first page. Search and history menu clicks push new
 * fragments onto the fragment stack. Titles, fragment classes and icons are parallel lists matched
 * by index, so they must keep the same length and order.
 */
package cn.valleria.classicLetter.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valleria.classicLetter.R;
import cn.valleria.classicLetter.fragment.classical.ClassicHomeListFragment;
import cn.valleria.classicLetter.fragment.classical.ClassicalSearchFragment;
import cn.valleria.classicLetter.fragment.classical.FavoriteListFragment;
import cn.valleria.classicLetter.fragment.classical.HistoryListFragment;
import cn.valleria.classicLetter.fragment.more.AboutFragment;
import cn.valleria.classicLetter.fragment.more.DiscoveryFragment;
import cn.valleria.kkcore.utils.ChannelHelper;
import cn.valleria.kkcore.view.KKFragmentPagerAdapter;

import com.blankj.utilcode.util.AppUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.TabEntity;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.typeface.IIcon;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MainFragment extends SupportFragment implements Toolbar.OnMenuItemClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.bottom_tab_layout)
    CommonTabLayout tabLayout;
    @BindColor(R.color.toolbar_text)
    int toolbarTextColor;

    private Toolbar toolbar;
    private KKFragmentPagerAdapter pagerAdapter;

    /**
     * Arguments are an empty bundle; the fragment takes no parameters.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);

        // On channels where the helper says so, the window neither resizes nor pans when the soft
        // keyboard opens.
        if (ChannelHelper.useSoftInputAdjustNothing(_mActivity)) {
            _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(AppUtils.getAppName());
        toolbar.setTitleTextColor(toolbarTextColor);
        // The menu must be inflated before setupMenu, which looks items up by id and would get
        // null without it.
        toolbar.inflateMenu(R.menu.menu_main);
        setupMenu(toolbar.getMenu());
        toolbar.setOnMenuItemClickListener(this);

        // Initializes the shared image loader singleton with a default configuration; this runs on
        // every view creation, not once per process.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(_mActivity).build();
        ImageLoader.getInstance().init(config);

        setupTabs();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setupTabs() {
        // Index i of the titles matches index i of the fragment classes here and of the icons in
        // the array below.
        List<String> tabTitles = Arrays.asList("文字列表", "发现", "我的收藏", "关于");
        List<? extends Class> fragmentClazzs = Arrays.asList(ClassicHomeListFragment.class,
                DiscoveryFragment.class, FavoriteListFragment.class, AboutFragment.class);

        // The raw List cast drops the wildcard type so the class list can be passed to the
        // adapter.
        pagerAdapter = new KKFragmentPagerAdapter(getChildFragmentManager(), tabTitles, (List) fragmentClazzs);
        viewPager.setAdapter(pagerAdapter);
        // With four pages the limit is 3, so once created, every page is kept alive and is not
        // rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.addOnPageChangeListener(this);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        int tintColor = ContextCompat.getColor(_mActivity, R.color.kk_tabBlue);
        IIcon icons[] = new IIcon[]{GoogleMaterial.Icon.gmd_library_books, GoogleMaterial.Icon.gmd_camera,
                FontAwesome.Icon.faw_heart, GoogleMaterial.Icon.gmd_more_horiz};

        for (int i = 0; i < tabTitles.size(); i++) {
            // Each tab gets two drawables of the same icon: the selected one in kk_tabBlue, and
            // the unselected one in the tab layout's unselected text color so icon and label
            // match.
            Drawable selectedDrawable = (new IconicsDrawable(_mActivity, icons[i])).actionBar().color(tintColor);
            Drawable unSelectedDrawable = (new IconicsDrawable(_mActivity, icons[i])).actionBar().color(tabLayout.getTextUnselectColor());
            TabEntity tabEntity = new TabEntity(tabTitles.get(i), selectedDrawable, unSelectedDrawable);
            tabEntities.add(tabEntity);
        }

        tabLayout.setTextSelectColor(tintColor);
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Jumps without a scroll animation; the pager still calls onPageSelected, which
                // sets the tab that is already current.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Set default index!
        tabLayout.setCurrentTab(0);
    }

    private void setupMenu(Menu menu) {
        // Ids and icons pair by index; menu_main must contain all three ids, or findItem returns
        // null here.
        int actionIds[] = new int[]{R.id.action_classic_search, R.id.action_classic_more, R.id.action_classic_history};
        IIcon icons[] = new IIcon[]{GoogleMaterial.Icon.gmd_search, GoogleMaterial.Icon.gmd_more_vert, GoogleMaterial.Icon.gmd_history};
        for (int i = 0; i < actionIds.length; i++) {
            MenuItem menuItem = menu.findItem(actionIds[i]);
            menuItem.setIcon(new IconicsDrawable(_mActivity, icons[i]).actionBar().color(ContextCompat.getColor(_mActivity, R.color.toolbar_text)));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
        // For example, position 2 gives false, hiding search and more; the history action stays
        // visible on every page.
        boolean showClassicHomeMenu = (position == 0);
        toolbar.getMenu().findItem(R.id.action_classic_search).setVisible(showClassicHomeMenu);
        toolbar.getMenu().findItem(R.id.action_classic_more).setVisible(showClassicHomeMenu);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // True only for search and history; the more action and any other item return false and
        // are left unhandled here.
        boolean handled = true;
        int id = item.getItemId();
        if (id == R.id.action_classic_search) {
            ClassicalSearchFragment fragment = new ClassicalSearchFragment();
            this.start(fragment);
        } else if (id == R.id.action_classic_history) {
            HistoryListFragment fragment = new HistoryListFragment();
            this.start(fragment);
        } else {
            handled = false;
        }
        return handled;
    }
}
