/*
 * Shows one idiom's detail screen: its title, a list of its non-empty pinyin, meaning, provenance
 * and example fields, and a favourite toggle. The idiom arrives as a serializable extra and is
 * announced by local broadcast. It is then reloaded from the database by its idiomId. Toggling
 * favourite persists the flag and broadcasts the updated idiom. On creation an interstitial is
 * shown when due; otherwise the application loads a banner into the layout's container.
 */
package cn.valleria.classicLetter;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.valleria.ad.KKInterstitialAd;
import cn.valleria.classicLetter.model.entity.Idiom;
import cn.valleria.common.KKBaseActivity;
import cn.valleria.common.KKBaseApplication;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class IdiomDetailActivity extends KKBaseActivity {

    private Idiom idiom;
    private ListView detailListView;
    private Menu menu;
    private KKInterstitialAd interstitialAd;

    /**
     * Row labels (pinyin, meaning, provenance, example); their array order in setupListView is the
     * row order.
     */
    private static final String KEY_PRONOUNCE = "拼音";
    private static final String KEY_MEANING = "解释";
    private static final String KEY_PROVENANCE = "出处";
    private static final String KEY_EXAMPLE = "例子";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_detail);
        detailListView = (ListView) findViewById(R.id.idiom_detail_listView);
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        Resources resources = getResources();
        String idiomKey = resources.getString(R.string.intent_extra_idiom);
        this.idiom = (Idiom)intent.getSerializableExtra(idiomKey);

        Intent viewIntent = new Intent();
        viewIntent.setAction(resources.getString(R.string.intent_action_view_idiom_detail));
        viewIntent.putExtra(idiomKey, this.idiom);
        // This broadcast carries the idiom as received, before the database reload below.
        LocalBroadcastManager.getInstance(this).sendBroadcast(viewIntent);

        // Replaces the passed copy with the first stored row whose idiomId matches; display and
        // favourite changes then use that row.
        this.idiom = (Idiom) Idiom.find(Idiom.class, "idiomId=?", "" + this.idiom.getIdiomId()).get(0);

        TextView tv = (TextView) findViewById(R.id.idiom_detail_title_textView);
        tv.setText(this.idiom.getTitle());
        setupListView();

        // this.menu is set only in onCreateOptionsMenu; while null this call does nothing, and
        // onCreateOptionsMenu repeats it.
        updateFavoriteActionMenu();

        Button searchButton = (Button)findViewById(R.id.idiom_detail_search_button);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://www.baidu.com/s?wd=" + idiom.getTitle();
                Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(browserIntent);
            }
        });
        // Hidden, so its click listener takes effect only if the button is shown again.
        searchButton.setVisibility(View.GONE);

        MainApplication ma = (MainApplication) getApplicationContext();
        interstitialAd = new KKInterstitialAd(this, ma.getAdSettings());
        // The banner is requested only when no interstitial was shown.
        boolean showed = interstitialAd.showAdIfNeeded();

        if (!showed) {
            KKBaseApplication appContext = (KKBaseApplication) getApplication();
            ViewGroup adContainerView = (ViewGroup) findViewById(
                    R.id.adBanner_container);
            appContext.loadAd(this, adContainerView);
        }
    }

    /**
     * Emits one row per field, skipping null or empty values: an idiom lacking provenance gets
     * three rows; no adapter is set when canLoadData() is false.
     */
    private void setupListView() {
        if (!canLoadData()) {
            return;
        }
        ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
        String[] keys = {KEY_PRONOUNCE, KEY_MEANING, KEY_PROVENANCE, KEY_EXAMPLE};
        String[] values = {
                this.idiom.getPronounce(), this.idiom.getMeaning(),
                this.idiom.getProvenance(), this.idiom.getExample()};
        for (int i = 0; i < keys.length; i++) {
            String value = values[i];
            if (value == null || value.length() == 0) {
                continue;
            }
            String key = keys[i];
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("itemKey", key);
            map.put("itemValue", value);
            mylist.add(map);
        }
        SimpleAdapter schedule = new SimpleAdapter(this,
                mylist,//数据来源
                R.layout.idiom_detail_list_item,
                new String[] {"itemKey", "itemValue"},
                new int[] {R.id.idiom_detail_list_item_key,R.id.idiom_detail_list_item_value}
        );
        detailListView.setAdapter(schedule);
    }

    /**
     * Assumes the favourite action is item 0 of the inflated menu.
     */
    private void updateFavoriteActionMenu() {
        if (this.menu != null) {
            MenuItem item = this.menu.getItem(0);
            item.setIcon(this.idiom.isFavorite() ? R.drawable.favorite_yes : R.drawable.favorite_no);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_idiom_detail, menu);
        this.menu = menu;
        updateFavoriteActionMenu();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean didHandlingMenuItem = true;

        int id = item.getItemId();

        if (id == R.id.action_favorite) {
            boolean favorite = this.idiom.isFavorite();
            // Persisted before broadcasting, so listeners receive the idiom in its new state.
            this.idiom.setFavoriteAndPersistence(!favorite);
            Intent viewIntent = new Intent();
            viewIntent.setAction(getResources().getString(R.string.intent_action_idiom_favorite_changed));
            viewIntent.putExtra(getResources().getString(R.string.intent_extra_idiom), this.idiom);
            LocalBroadcastManager.getInstance(this).sendBroadcast(viewIntent);
            updateFavoriteActionMenu();
        } else if (id == android.R.id.home) {
            finish();
        } else {
            didHandlingMenuItem = super.onOptionsItemSelected(item);
        }

        return didHandlingMenuItem;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics session call paired with the one in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
