/*
 * Shows one classical entry passed in the argument bundle. It displays the title, a key and value
 * list of pronunciation and meaning, a favourite toggle in the toolbar, and three buttons that
 * open character, term and idiom lookups for the title. When the view is created it reads the
 * entry, broadcasts a local viewed intent carrying it, and loads the matching detail and favourite
 * rows by the entry id from the shared DAO session. Whether a favourite row exists is the
 * favourite state. Toggling inserts or deletes that row, refreshes the icon, shows a toast and
 * broadcasts a change intent.
 */
package cn.valleria.classicLetter.fragment.classical;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.valleria.classicLetter.MainApplication;
import cn.valleria.classicLetter.R;
import cn.valleria.classicLetter.model.entity.Classical;
import cn.valleria.classicLetter.model.entity.ClassicalDetail;
import cn.valleria.classicLetter.model.entity.ClassicalFav;
import cn.valleria.common.KKBaseActivity;
import cn.valleria.discovery.dictionaries.IdiomSearchFragment;
import cn.valleria.discovery.dictionaries.TermSearchFragment;
import cn.valleria.discovery.dictionaries.ZidianWebFragment;
import cn.valleria.greendao.gen.ClassicalDetailDao;
import cn.valleria.greendao.gen.ClassicalFavDao;
import cn.valleria.greendao.gen.DaoSession;
import cn.valleria.kkcore.app.KKBaseFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ClassicalDetailFragment extends KKBaseFragment implements Toolbar.OnMenuItemClickListener {
    private ClassicalDetailDao detailDao;
    private Classical classical;
    private ClassicalDetail classicalDetail;
    /**
     * Null whenever the entry is not a favourite; isFavorite and the toggle both rely on this.
     */
    private ClassicalFav classicalFav;
    private ClassicalFavDao favDao;
    private ListView detailListView;

    public static ClassicalDetailFragment newInstance(Bundle bundle) {
        ClassicalDetailFragment fragment = new ClassicalDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classical_detail, container, false);
        ButterKnife.bind(this, view);
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle("详情");
        mToolbar.inflateMenu(R.menu.menu_classical_detail);
        mToolbar.setOnMenuItemClickListener(this);

        detailListView = (ListView) view.findViewById(R.id.idiom_detail_listView);

        // Works only when the app's application class is MainApplication; otherwise the cast
        // throws ClassCastException.
        DaoSession daoSession = ((MainApplication) _mActivity.getApplicationContext()).getDaoSession();
        detailDao = daoSession.getClassicalDetailDao();
        favDao = daoSession.getClassicalFavDao();

        Bundle data = getArguments();
        Resources resources = getResources();
        String idiomKey = resources.getString(R.string.intent_extra_idiom);
        // The same resource key is used below as the broadcast extra, so receivers read the entry
        // under the key the arguments use.
        classical = (Classical) data.getSerializable(idiomKey);
        // log view classical
        Intent viewIntent = new Intent();
        viewIntent.setAction(resources.getString(R.string.intent_action_view_idiom_detail));
        viewIntent.putExtra(idiomKey, classical);
        // Sent through LocalBroadcastManager, so only receivers inside this process get the viewed
        // event.
        LocalBroadcastManager.getInstance(_mActivity).sendBroadcast(viewIntent);

        // Detail and favourite rows share the entry's id as primary key; load returns null when no
        // row matches.
        classicalDetail = detailDao.load(classical.getCId());
        classicalFav = favDao.load(classical.getCId());

        TextView tv = (TextView) view.findViewById(R.id.idiom_detail_title_textView);
        tv.setText(classical.getTitle());
        setupListView();
        updateFavoriteActionMenu();

        setupButtons(view);
        updateFavoriteActionMenu();
        return attachToSwipeBack(view);
    }

    private void setupButtons(View view) {
        // Captured by the three click listeners below, so each lookup searches the entry's title.
        final String text = classical.getTitle();
        Button zidianButton = (Button) view.findViewById(R.id.classical_detail_zidian_button);
        zidianButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button opens its lookup fragment only when canLoadData allows; otherwise
                // the click does nothing.
                if (KKBaseActivity.canLoadData(_mActivity)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("HanZi", text);
                    ClassicalDetailFragment.this.start(ZidianWebFragment.newInstance(bundle));
                }
            }
        });
        Button ciyuButton = (Button) view.findViewById(R.id.classical_detail_ciyu_button);
        ciyuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KKBaseActivity.canLoadData(_mActivity)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SearchText", text);
                    ClassicalDetailFragment.this.start(TermSearchFragment.newInstance(bundle));
                }
            }
        });
        Button idiomButton = (Button) view.findViewById(R.id.classical_detail_idiom_button);
        idiomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KKBaseActivity.canLoadData(_mActivity)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SearchText", text);
                    ClassicalDetailFragment.this.start(IdiomSearchFragment.newInstance(bundle));
                }
            }
        });
    }

    private void setupListView() {
        // When canLoadData is false, no adapter is set and the list stays empty.
        if (KKBaseActivity.canLoadData(_mActivity)) {
            ArrayList<HashMap<String, String>> mylist = new ArrayList<>();
            HashMap<String, String> item_map;
            String[] keys = new String[]{"拼音", "解释", "出处", "例子"};
            // Values line up with keys by index; the last two are empty strings, so their rows are
            // always dropped by the check below.
            String[] values = new String[]{classical.getPronounce(), classicalDetail.getMeaning(), "", ""};
            for (int i = 0; i < keys.length; i++) {
                String value = values[i];
                // Skips null or empty values; with a pronunciation and meaning both present the
                // list has two rows, and with an empty meaning only the pronunciation row remains.
                if (value != null && value.length() != 0) {
                    String key = keys[i];
                    item_map = new HashMap<>();
                    item_map.put("itemKey", key);
                    item_map.put("itemValue", value);
                    mylist.add(item_map);
                }
            }
            // SimpleAdapter copies the itemKey and itemValue map entries into the two text views,
            // in that order.
            SimpleAdapter schedule = new SimpleAdapter(_mActivity, mylist, R.layout.classic_detail_list_item,
                    new String[]{"itemKey", "itemValue"}, // Field name!
                    new int[]{R.id.idiom_detail_list_item_key, R.id.idiom_detail_list_item_value});
            detailListView.setAdapter(schedule);
        }
    }

    private boolean isFavorite() {
        return classicalFav != null;
    }

    private void updateFavoriteActionMenu() {
        Menu menu = mToolbar.getMenu();
        if (menu != null) {
            // Relies on the favourite action being the first item in menu_classical_detail.
            MenuItem menuItem = menu.getItem(0);
            menuItem.setIcon(isFavorite() ? R.drawable.favorite_yes : R.drawable.favorite_no);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean ret = false;
        if (item.getItemId() == R.id.action_favorite) {
            // Adds a favourite row with the entry id and the current time, or deletes the existing
            // row; insertOrReplace overwrites any row already stored under that id.
            if (classicalFav == null) {
                classicalFav = new ClassicalFav(classical.getCId(), new Date());
                favDao.insertOrReplace(classicalFav);
            } else {
                favDao.delete(classicalFav);
                classicalFav = null;
            }
            // Read after the toggle, so the message states the new state.
            String message = isFavorite() ? "已收藏" : "已取消收藏";
            Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
            // log add favorite
            Intent viewIntent = new Intent();
            // The same action is broadcast for both adding and removing; the entry goes in as the
            // extra.
            viewIntent.setAction(getResources().getString(R.string.intent_action_idiom_favorite_changed));
            viewIntent.putExtra(getResources().getString(R.string.intent_extra_idiom), classical);
            LocalBroadcastManager.getInstance(_mActivity).sendBroadcast(viewIntent);

            updateFavoriteActionMenu();
            ret = true;
        }
        // Returns false for any item other than favourite, leaving it unhandled here.
        return ret;
    }
}
