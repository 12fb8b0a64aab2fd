/*
 * Shows the browsing history held by the application-wide ClassicalHistoryCache. The fragment sets
 * itself as the cache's change listener while its view exists. updateListView rebuilds the adapter
 * rows from getHistoryItems whenever the cache reports a new item or that all items were removed.
 * A tap reads the entity straight from the cache by its position. A confirmed long press removes
 * one entry from both the cache and the rows, and the toolbar action asks the cache to clear
 * everything.
 */
package cn.valleria.classicLetter.fragment.classical;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valleria.classicLetter.MainApplication;
import cn.valleria.classicLetter.R;
import cn.valleria.classicLetter.model.entity.Classical;
import cn.valleria.classicLetter.model.history.ClassicalHistoryCache;
import cn.valleria.kkcore.app.KKBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryListFragment extends KKBaseFragment implements ClassicalHistoryCache.OnItemChangedListener, Toolbar.OnMenuItemClickListener {

  private ListView listView;
  private SimpleAdapter simpleAdapter;

  private ClassicalHistoryCache historyCache;
  private TextView topInfoTextView;

  /**
   * Rows are built in getHistoryItems order, so row i always stands for history item i.
   */
  private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_history_list, container, false);
    ButterKnife.bind(this, view);
    this.setupToolbar(view, R.id.toolbar);
    mToolbar.setTitle("浏览记录");

    mToolbar.inflateMenu(R.menu.menu_history_list);
    mToolbar.setOnMenuItemClickListener(this);

    this.historyCache = ((MainApplication) _mActivity.getApplicationContext()).getHistoryCache();
    // Set here and set back to null in onDestroyView, so the cache stops calling into a view that
    // no longer exists.
    this.historyCache.setOnItemChangedListener(this);

    topInfoTextView = (TextView) view.findViewById(R.id.history_list_info_textView);

    listView = (ListView) view.findViewById(R.id.history_list_listView);
    simpleAdapter = new SimpleAdapter(_mActivity, dataList, R.layout.idiom_list_item, new String[]{"ItemTitle", "ItemText"}, new int[]{R.id.textView, R.id.textView2});
    listView.setAdapter(simpleAdapter);
    listView.setDividerHeight(1);

    listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int index, long l) {

        AlertDialog.Builder adb = new AlertDialog.Builder(_mActivity);
        adb.setTitle("删除");
        adb.setMessage("是否删除该条历史记录？");
        adb.setNegativeButton("取消", null);
        adb.setPositiveButton("删除", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            // The cache and the rows drop the same index to stay aligned. The rows are trimmed
            // directly rather than rebuilt from the cache.
            historyCache.removeHistoryItemAtIndex(index);
            dataList.remove(index);
            topInfoTextView.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
            simpleAdapter.notifyDataSetChanged();
          }
        });
        adb.show();

        return true;
      }
    });

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Reads the entity from the cache, not from dataList, which depends on the rows mirroring
        // the cache order.
        Classical classical = historyCache.getHistoryItems().get(i);

        Bundle b = new Bundle();
        String idiomKey = getResources().getString(R.string.intent_extra_idiom);
        b.putSerializable(idiomKey, classical);
        start(ClassicalDetailFragment.newInstance(b));
      }
    });

    this.updateListView();

    return attachToSwipeBack(view);
  }

  @Override
  public void onDestroyView() {
    historyCache.setOnItemChangedListener(null);
    super.onDestroyView();
  }

  /**
   * Rebuilds every row from the cache's current items, so it is safe to call after any change.
   */
  private void updateListView() {

    List<Classical> classicals = historyCache.getHistoryItems();
    dataList.clear();
    for (int i = 0; i < classicals.size(); i++) {
      Classical classical = classicals.get(i);
      HashMap<String, String> map = new HashMap<String, String>();
      map.put("ItemTitle", classical.getTitle());
      map.put("ItemText", classical.getSummary());
      dataList.add(map);
    }

    // With no history, the info text is shown over the empty list.
    topInfoTextView.setVisibility(classicals.size() == 0 ? View.VISIBLE : View.GONE);

    simpleAdapter.notifyDataSetChanged();
  }

  @Override
  public void onNewItemAdded(Classical classical) {
    this.updateListView();
  }

  @Override
  public void onAllItemsRemoved() {
    this.updateListView();
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {

    // Only the clear-history item is handled; any other item returns false and goes on to other
    // handlers.
    boolean handled = false;
    if (menuItem.getItemId() == R.id.action_clear_history) {

      AlertDialog.Builder adb = new AlertDialog.Builder(_mActivity);
      adb.setTitle("浏览记录");
      adb.setMessage("是否清空历史浏览记录？");
      adb.setNegativeButton("取消", null);
      adb.setPositiveButton("清空", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          // Clears only the cache; this handler leaves dataList as it is.
          historyCache.clearAll();
        }
      });
      adb.show();

      handled = true;
    }

    return handled;
  }
}
