/*
 * Searches idioms as the user types and lists title and meaning for up to 50 matches; tapping a
 * row opens IdiomDetailActivity for that idiom. A segmented control picks fuzzy matching on title
 * or pinyin, or positional matching on the title. The control is hidden and starts on the fuzzy
 * option. Results live in two parallel lists, idioms and dataList, whose indices must stay aligned
 * for clicks to pick the right idiom.
 */
package cn.valleria.classicLetter;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.SimpleAdapter;

import cn.valleria.classicLetter.model.entity.Idiom;
import cn.valleria.common.KKBaseActivity;

import com.umeng.analytics.MobclickAgent;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IdiomSearchActivity extends KKBaseActivity {

    private SearchView searchView;
    private SegmentedGroup segmentedGroup;
    private ListView listView;
    private SimpleAdapter simpleAdapter;
    /**
     * Query results in display order; item clicks index into it by row position.
     */
    private List<Idiom> idioms;
    /**
     * Adapter's backing list, changed in place and followed by notifyDataSetChanged, since the
     * adapter holds this instance.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_search);
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        searchView = (SearchView) findViewById(R.id.idiom_search_searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submission to SearchView's default handling; results
                // already follow each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                doSearch(s);
                return false;
            }
        });

        segmentedGroup = (SegmentedGroup) findViewById(R.id.idiom_search_segmented);
        segmentedGroup.check(R.id.idiom_search_segmented_fuzzy);
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Switching mode reruns the current query.
                doSearch(searchView.getQuery().toString());
            }
        });
        segmentedGroup.setVisibility(View.GONE);

        listView = (ListView) findViewById(R.id.idiom_search_listView);
        simpleAdapter = new SimpleAdapter(this, dataList,//需要绑定的数据
                R.layout.idiom_list_item,//每一行的布局
                //动态数组中的数据源的键对应到定义布局的View中
                new String[] {"ItemTitle", "ItemText"},
                new int[] {R.id.textView, R.id.textView2});
        listView.setAdapter(simpleAdapter);
        // Any touch on the list hides the keyboard; returning false lets scrolling and item clicks
        // continue.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                Idiom idiom = idioms.get(index);
                Intent intent = new Intent(IdiomSearchActivity.this, IdiomDetailActivity.class);
                String idiomKey = getResources().getString(R.string.intent_extra_idiom);
                intent.putExtra(idiomKey, idiom);
                IdiomSearchActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Rebuilds results for str and refreshes the list, clearing it for an empty string; returns
     * before any change when canLoadData() is false.
     */
    private void doSearch(String str) {
        if (!canLoadData()) {
            return;
        }
        if (str.length() > 0) {
            int buttonId = segmentedGroup.getCheckedRadioButtonId();
            // Mode is the checked button's position among the group's children, not its id.
            int index = segmentedGroup.indexOfChild(this.findViewById(buttonId));
            if (index == 0) {
                // "%%" yields a literal percent: "ab" becomes "%ab%", matching titles or pinyin
                // containing ab.
                String like = String.format("%%%s%%", str);
                // Only idiomId, title and meaning are selected; the detail screen reloads the row
                // by idiomId before showing other fields.
                String query = "select idiomId, title, meaning from Idiom where title like ? or pinyin like ? limit 50";
                idioms = Idiom.findWithQuery(Idiom.class, query, like, like);
            } else {
                // Each '_' matches one character, so index n puts str at character n: index 1
                // gives "ab%", index 3 gives "__ab%".
                String prefix = "";
                for (int i = 1; i < index; i++) {
                    prefix += "_";
                }
                String like = String.format("%s%s%%", prefix, str);
                String query = "select idiomId, title, meaning from Idiom where title like ? limit 50";
                idioms = Idiom.findWithQuery(Idiom.class, query, like);
            }
            this.dataList.clear();

            for (int i = 0; i < idioms.size(); i++) {
                Idiom idiom = idioms.get(i);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("ItemTitle", idiom.getTitle());
                map.put("ItemText", idiom.getMeaning());
                dataList.add(map);
            }
        } else {
            // idioms keeps older results here, but with dataList empty no row can be tapped.
            this.dataList.clear();
        }
        simpleAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_idiom_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Feedback counts as handled, home finishes, and other items go to the base class.
        boolean didHandlingMenuItem = true;

        int id = item.getItemId();

        if (id == R.id.action_feedback) {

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
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
