/*
 * Launches MainActivity, clicks a cell on the discovery page at index 1, and drives the screen
 * that cell opens. Converter screens share one input, two direction buttons and one result view;
 * question lists show the second row's text and its dialog. Every test launches afresh through
 * open, so no screen state carries over between tests.
 */
package cn.valleria.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.valleria.classicLetter.AppStart;
import cn.valleria.classicLetter.MainActivity;
import cn.valleria.classicLetter.fragment.more.DiscoveryFragment;
import cn.valleria.discovery.ask.AskListFragment;
import cn.valleria.discovery.converter.ChineseConverterFragment;
import cn.valleria.discovery.converter.MarsConverterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryToolsTest {

    /** Opens the discovery tab's cell and returns the screen it started. */
    private static <T> T open(int cellId) {
        MainActivity a = AppStart.launch();
        DiscoveryFragment d = AppStart.page(a, 1);
        d.getView().findViewById(cellId).performClick();
        AppStart.idle();
        return AppStart.top(a);
    }

    /**
     * Each call overwrites the input, so the same view can convert again without the earlier text
     * piling up.
     */
    private static String convert(View v, String text, int buttonId) {
        ((EditText) v.findViewById(R.id.tools_converter_input)).setText(text);
        v.findViewById(buttonId).performClick();
        return ((TextView) v.findViewById(R.id.tools_converter_result)).getText().toString();
    }

    @Test
    public void chineseConverterConvertsBothWaysKeepingUnknownCharacters() {
        ChineseConverterFragment f = open(R.id.discovery_chinese_converter);
        View v = f.getView();
        // Characters with no mapping, such as Latin letters and the space, pass through unchanged.
        assertEquals("中國話 ok", convert(v, "中国话 ok", R.id.tools_converter_forward));
        assertEquals("学习汉语。", convert(v, "學習漢語。", R.id.tools_converter_backward));
        // Already traditional text has nothing to convert forward.
        assertEquals("學習", convert(v, "學習", R.id.tools_converter_forward));
    }

    @Test
    public void marsConverterConvertsBothWaysKeepingUnknownCharacters() {
        MarsConverterFragment f = open(R.id.discovery_mars_converter);
        View v = f.getView();
        assertEquals("莪の萠伖ABC", convert(v, "我的朋友ABC", R.id.tools_converter_forward));
        assertEquals("你好吗", convert(v, "伱恏吗", R.id.tools_converter_backward));
    }

    private static void assertAsk(int cellId, String title, String question, String answer) {
        AskListFragment f = open(cellId);
        // The toolbar title tells the proverb list from the brain-teaser list, since both use
        // AskListFragment.
        assertEquals(title, ((Toolbar) f.getView().findViewById(R.id.toolbar)).getTitle().toString());
        ListView list = (ListView) f.getView().findViewById(R.id.tools_ask_listView);
        assertTrue(list.getCount() >= 12);
        assertEquals(question, list.getAdapter().getItem(1));
        // Row 1 is the second item; clicking it opens an AlertDialog whose message is that item's
        // answer.
        list.performItemClick(null, 1, 1);
        assertEquals(answer, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void proverbListShowsMeaningOnTap() {
        assertAsk(R.id.discovery_proverb, "谚语", "三个臭皮匠，顶个诸葛亮", "人多智慧多，大家一起想就能想出好办法。");
    }

    @Test
    public void brainListShowsAnswerOnTap() {
        assertAsk(R.id.discovery_brain, "脑筋急转弯", "什么东西越洗越脏？", "水");
    }
}
