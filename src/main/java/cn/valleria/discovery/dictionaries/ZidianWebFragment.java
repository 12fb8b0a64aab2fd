/*
 * Builds one HTML page for the characters in the "HanZi" argument and shows it in a WebView.
 * buildPage asks the registered ZidianDataSource about each distinct character and writes a
 * heading with pinyin and a meaning paragraph for each entry.
 */
package cn.valleria.discovery.dictionaries;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.valleria.discovery.R;
import cn.valleria.kkcore.app.KKBaseFragment;

import java.util.List;

/**
 * A page with the dictionary rows of each character of the "HanZi" argument.
 */
public class ZidianWebFragment extends KKBaseFragment {

    public static ZidianWebFragment newInstance(Bundle bundle) {
        ZidianWebFragment fragment = new ZidianWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dictionary_web, container, false);
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle("汉语字典");

        ZidianDataSource dataSource = DictionaryRegister.createDataSource("ZIDIAN_SOURCE_CLASS", _mActivity);
        // Requires arguments, as newInstance sets them; a missing key gives an empty page body.
        String text = getArguments().getString("HanZi", "");
        WebView webView = (WebView) view.findViewById(R.id.dictionary_web_webView);
        // Loaded from a string with no base URL, in the same UTF-8 the page declares.
        webView.loadDataWithBaseURL(null, buildPage(dataSource, text), "text/html", "utf-8", null);
        return attachToSwipeBack(view);
    }

    private static String buildPage(ZidianDataSource dataSource, String text) {
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        for (int i = 0; i < text.length(); i++) {
            // Steps one char at a time; indexOf(zi) < i means an earlier copy exists, so "好好学"
            // queries only 好 and 学.
            String zi = text.substring(i, i + 1);
            // Each character once; letters and punctuation are skipped.
            if (text.indexOf(zi) < i || !ZidianSearchFragment.isChinese(zi)) {
                continue;
            }
            List<? extends HanziEntity> hanzis = dataSource.queryHanzi(zi);
            if (hanzis.isEmpty()) {
                // A character with no entries still gets a line saying it is not listed.
                sb.append("<p>").append(zi).append("：未收录</p>");
            }
            for (HanziEntity h : hanzis) {
                // Entry fields go through htmlEncode, so markup characters in them print as text.
                sb.append("<h2>").append(TextUtils.htmlEncode(h.getZi()))
                        .append(" <small>").append(TextUtils.htmlEncode(h.getPinyin())).append("</small></h2>")
                        .append("<p>").append(TextUtils.htmlEncode(h.getMeaning())).append("</p>");
            }
        }
        return sb.append("</body></html>").toString();
    }
}
