/*
 * Lists the user's saved classical texts, newest favorite first, using a raw join of the classical
 * table with the favorites table. reloadFavorite feeds updateListViewWithClassicals, which
 * rebuilds the adapter rows and classicals together. A local broadcast for a favorite change
 * triggers that reload while the view exists. A confirmed long press deletes the favorite and
 * removes the item from both lists in place, without reloading.
 */
package cn.valleria.classicLetter.fragment.classical;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valleria.classicLetter.MainApplication;
import cn.valleria.classicLetter.R;
import cn.valleria.classicLetter.model.entity.Classical;
import cn.valleria.classicLetter.model.entity.ClassicalFav;
import cn.valleria.greendao.gen.ClassicalDao;
import cn.valleria.greendao.gen.ClassicalFavDao;
import cn.valleria.greendao.gen.DaoSession;
import cn.valleria.kkcore.app.KKBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class FavoriteListFragment extends KKBaseFragment {

  /**
   * Filled by ButterKnife.bind in onCreateView, so it can only be used after that call.
   */
  @BindView(R.id.favorite_list)
  ListView listView;

  private SimpleAdapter simpleAdapter;

  private IdiomFavoriteChangedReceiver favoriteChangedReceiver;
  private ClassicalDao classicalDao;
  private ClassicalFavDao favDao;
  private List<Classical> classicals;
  /**
   * Info text that is visible only when the favorites list is empty.
   */
  private TextView topInfoTextView;

  private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_favorite_list, container, false);
    ButterKnife.bind(this, view);

    DaoSession ds = ((MainApplication) getActivity().getApplicationContext()).getDaoSession();
    this.favDao = ds.getClassicalFavDao();
    this.classicalDao = ds.getClassicalDao();

    this.topInfoTextView = (TextView) view.findViewById(R.id.favorite_list_info_textview);

    simpleAdapter = new SimpleAdapter(getActivity(), dataList, R.layout.idiom_list_item,
            new String[] {"ItemTitle", "ItemText"}, new int[] {R.id.textView, R.id.textView2});
    listView.setAdapter(simpleAdapter);
    // Divider height is in pixels, so this draws a one-pixel line between rows.
    listView.setDividerHeight(1);

    // Loads the favorites from the database right away, before the listeners are attached.
    this.reloadFavorite();

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions match classicals. The parent starts the detail page, so this fragment must be
        // hosted inside a SupportFragment.
        Classical classical = classicals.get(i);

        Bundle b = new Bundle();
        String idiomKey = getResources().getString(R.string.intent_extra_idiom);
        b.putSerializable(idiomKey, classical);
        ((SupportFragment) getParentFragment()).start(ClassicalDetailFragment.newInstance(b));
      }
    });

    listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int index, long l) {

        // Asks before removing the favorite. The negative button has no listener, so it only
        // dismisses the dialog. Returning true from the long press keeps the touch from also
        // counting as a click.
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        adb.setTitle("取消收藏");
        adb.setMessage("是否取消收藏该文字？");
        adb.setNegativeButton("否", null);
        adb.setPositiveButton("是", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {

            // index is the position captured at the long press. The favorite row is loaded by the
            // text's cId; if no row exists, nothing is deleted, but the item still leaves the
            // list.
            Classical classical = classicals.get(index);
            ClassicalFav fav = favDao.load(classical.getCId());
            if (fav != null)
              favDao.delete(fav);

            // classicals and dataList are trimmed at the same index to keep list positions aligned.
            classicals.remove(index);
            dataList.remove(index);
            topInfoTextView.setVisibility(classicals.size() == 0 ? View.VISIBLE : View.GONE);
            simpleAdapter.notifyDataSetChanged();
          }
        });
        adb.show();

        return true;
      }
    });

    // Registered with the app's local broadcasts, so only its own sends reach it. Each new view
    // registers it again, so it is unregistered in onDestroyView.
    this.favoriteChangedReceiver = new IdiomFavoriteChangedReceiver();
    IntentFilter filter = new IntentFilter();
    String action = getResources().getString(R.string.intent_action_idiom_favorite_changed);
    filter.addAction(action);
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.favoriteChangedReceiver, filter);

    return view;
  }

  /**
   * Replaces both the display rows and classicals. The info text shows only when the list is empty.
   */
  public void updateListViewWithClassicals(List<Classical> classicals) {
    dataList.clear();
    for (int i = 0; i < classicals.size(); i++) {
      Classical classical = classicals.get(i);
      HashMap<String, String> map = new HashMap<String, String>();
      map.put("ItemTitle", classical.getTitle());
      map.put("ItemText", classical.getSummary());
      dataList.add(map);
    }

    // The caller's list is kept as is, so removals in the long-press handler change that same
    // list.
    this.classicals = classicals;
    topInfoTextView.setVisibility(this.classicals.size() == 0 ? View.VISIBLE : View.GONE);
    simpleAdapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroyView() {
    // Pairs with the registration in onCreateView, using the same LocalBroadcastManager instance.
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.favoriteChangedReceiver);
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  private void reloadFavorite() {

    // queryRawCreate appends this text after greenDAO's SELECT from the classical table under the
    // alias T. The join keeps only texts that have a ClassicalFav row, ordered by favoriteDate
    // with the newest first.
    List<Classical> cls = classicalDao.queryRawCreate(", ClassicalFav F where T.cId=F.cId order by F.favoriteDate desc").list();
    this.updateListViewWithClassicals(cls);
  }

  /**
   * LocalBroadcastManager delivers on the main thread, so the reload can touch the adapter
   * directly.
   */
  private class IdiomFavoriteChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // 重新加载
      reloadFavorite();
    }
  }
}
