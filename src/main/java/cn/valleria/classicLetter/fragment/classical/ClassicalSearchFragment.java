/*
 * Provides a search screen over the local classical-text table. Each change to the query text runs
 * doSearch, which queries the DAO and rebuilds dataList, the rows the SimpleAdapter draws.
 * classicals and dataList are filled in the same order, so a tapped row maps back to its entity,
 * which is passed in a Bundle to the detail page. Three buttons hand the current query text to the
 * character, term and idiom dictionary pages. When the channel helper asks for it, the window's
 * soft-input mode is set to adjust nothing.
 */
package cn.valleria.classicLetter.fragment.classical;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.SimpleAdapter;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valleria.classicLetter.MainApplication;
import cn.valleria.classicLetter.R;
import cn.valleria.classicLetter.model.entity.Classical;
import cn.valleria.common.KKBaseActivity;
import cn.valleria.discovery.dictionaries.IdiomSearchFragment;
import cn.valleria.discovery.dictionaries.TermSearchFragment;
import cn.valleria.discovery.dictionaries.ZidianWebFragment;
import cn.valleria.greendao.gen.ClassicalDao;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ActivityUtils;
import cn.valleria.kkcore.utils.ChannelHelper;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassicalSearchFragment extends KKBaseFragment {

  /**
   * Root view kept so doSearch can look up the checked segment button by its id.
   */
  private View view;

  private SearchView searchView;
  private SegmentedGroup segmentedGroup;
  private ListView listView;
  private SimpleAdapter simpleAdapter;
  private View emptyContainerView;

  private ClassicalDao classicalDao;
  /**
   * Results of the last non-empty query; it stays null until such a query has run.
   */
  private List<Classical> classicals;

  /**
   * Backing rows for simpleAdapter, which holds this same list. It is changed in place and then
   * followed by notifyDataSetChanged rather than replaced.
   */
  private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    this.view = inflater.inflate(R.layout.fragment_classical_search, container, false);
    ButterKnife.bind(this, view);
    this.setupToolbar(view, R.id.toolbar);
    mToolbar.setTitle("搜索文言文");

    // Read once and reused at the end, where the same mode is set again with
    // SOFT_INPUT_STATE_VISIBLE once the search view has focus.
    boolean useAdjustNothing = ChannelHelper.useSoftInputAdjustNothing(_mActivity);
    if (useAdjustNothing) {
      _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    // The application context is cast to MainApplication to reach the app-wide DaoSession.
    classicalDao = ((MainApplication) _mActivity.getApplicationContext()).getDaoSession().getClassicalDao();

    emptyContainerView = view.findViewById(R.id.classical_search_empty_container);

    emptyContainerView.setVisibility(View.GONE);

    searchView = (SearchView) view.findViewById(R.id.idiom_search_searchView);
    // The search runs on every keystroke, so submit adds nothing. Returning false keeps the
    // SearchView's default handling.
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String s) {
        return false;
      }

      @Override
      public boolean onQueryTextChange(String s) {
        doSearch(s);
        return false;
      }
    });

    segmentedGroup = (SegmentedGroup) view.findViewById(R.id.idiom_search_segmented);
    // Starts on the fuzzy segment, which doSearch reads as child index 0. Switching segments
    // reruns the search with the text already typed.
    segmentedGroup.check(R.id.idiom_search_segmented_fuzzy);
    segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        doSearch(searchView.getQuery().toString());
      }
    });

    segmentedGroup.setVisibility(View.GONE);

    listView = (ListView) view.findViewById(R.id.idiom_search_listView);

    // In each row map, the value under ItemTitle fills textView and the value under ItemText fills
    // textView2 in idiom_list_item.
    simpleAdapter = new SimpleAdapter(_mActivity, dataList, R.layout.idiom_list_item, new String[]{"ItemTitle", "ItemText"}, new int[]{R.id.textView, R.id.textView2});
    listView.setAdapter(simpleAdapter);
    // Any touch on the list hides the keyboard. Returning false lets the list still scroll and
    // receive clicks.
    listView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        return false;
      }
    });

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions match classicals because dataList is rebuilt from it in the same order.
        Classical classical = classicals.get(i);

        Bundle b = new Bundle();
        String idiomKey = getResources().getString(R.string.intent_extra_idiom);
        b.putSerializable(idiomKey, classical);
        start(ClassicalDetailFragment.newInstance(b));
      }
    });

    // Runs once with empty text, which clears the rows without a query and leaves the empty view
    // hidden.
    doSearch("");

    searchView.requestFocus();

    if (useAdjustNothing) {
      _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    // The view is returned wrapped by attachToSwipeBack, not as inflated.
    return attachToSwipeBack(view);
  }

  @Override
  public void onDestroyView() {
    // The keyboard is hidden before the base class tears the view down.
    ActivityUtils.hideKeyboard(_mActivity);
    super.onDestroyView();
  }

  /**
   * Does nothing when canLoadData is false. Empty text only clears the rows and never shows the
   * empty view. Any other text replaces the rows with the query results, and the empty view
   * appears only when no row came back.
   */
  private void doSearch(String searchText) {

    if (KKBaseActivity.canLoadData(_mActivity)) {

      emptyContainerView.setVisibility(View.GONE);

      if (searchText.length() > 0) {

        int buttonId = segmentedGroup.getCheckedRadioButtonId();
        // Turns the checked button's id into its position among the group's children, so 0 means
        // the first segment.
        int index = segmentedGroup.indexOfChild(view.findViewById(buttonId));

        if (index == 0) {
          // The doubled percent sign escapes the format, so the text 春 gives the pattern %春%. That
          // matches the text anywhere in the title or the pinyin, and at most 50 rows are
          // returned.
          String like = String.format("%%%s%%", searchText);
          classicals = classicalDao.queryBuilder()
                  .whereOr(ClassicalDao.Properties.Title.like(like), ClassicalDao.Properties.Pinyin.like(like))
                  .limit(50)
                  .list();
        }

        dataList.clear();
        for (int i = 0; i < classicals.size(); i++) {
          Classical classical = classicals.get(i);
          HashMap<String, String> map = new HashMap<String, String>();
          map.put("ItemTitle", classical.getTitle());
          map.put("ItemText", classical.getSummary());
          dataList.add(map);
        }

        if (dataList.size() == 0)
          emptyContainerView.setVisibility(View.VISIBLE);
      }
      else
        dataList.clear();

      simpleAdapter.notifyDataSetChanged();
    }
  }

  /**
   * The raw query text, which may be empty, goes to the character page under the key HanZi. The
   * two handlers below use the key SearchText instead.
   */
  @OnClick(R.id.classical_search_zidian_button)
  void didSearchZidianButtonClicked() {

    if (KKBaseActivity.canLoadData(_mActivity)) {

      Bundle b = new Bundle();
      b.putString("HanZi", searchView.getQuery().toString());
      start(ZidianWebFragment.newInstance(b));
    }
  }

  @OnClick(R.id.classical_search_ciyu_button)
  void didSearchCiyuButtonClicked() {

    if (KKBaseActivity.canLoadData(_mActivity)) {

      Bundle b = new Bundle();
      b.putString("SearchText", searchView.getQuery().toString());
      start(TermSearchFragment.newInstance(b));
    }
  }

  @OnClick(R.id.classical_search_idiom_button)
  void didSearchIdiomButtonClicked() {

    if (KKBaseActivity.canLoadData(_mActivity)) {

      Bundle b = new Bundle();
      b.putString("SearchText", searchView.getQuery().toString());
      start(IdiomSearchFragment.newInstance(b));
    }
  }
}
