/*
 * Shows one tongue twister. onCreateView reads the id and title from the arguments and makes a new
 * data source. It loads the text on the calling thread and hands that text to both button
 * listeners, which use the same source. The source lives until onDestroy releases it.
 */
package cn.valleria.discovery.dictionaries.twister;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.valleria.discovery.R;
import cn.valleria.discovery.dictionaries.DictionaryRegister;
import cn.valleria.kkcore.app.KKBaseFragment;

/**
 * The text of one tongue twister ("TwisterId", "Title" arguments). The read and pinyin buttons are
 * handled by the data source; the pinyin button shows only when the source supports it.
 */
public class TwisterDetailFragment extends KKBaseFragment {
    /**
     * Set in onCreateView and used by both listeners until onDestroy releases it.
     */
    private TwisterDataSource dataSource;

    /**
     * The bundle should carry a long "TwisterId" and a string "Title", the keys
     * TwisterListFragment puts into it.
     */
    public static TwisterDetailFragment newInstance(Bundle bundle) {
        TwisterDetailFragment fragment = new TwisterDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dictionary_twister_detail, container, false);
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle(getArguments().getString("Title"));

        // Its own source, released when this screen goes, so reading stops with it.
        dataSource = DictionaryRegister.createDataSource("TwisterDataSource", _mActivity);
        // If "TwisterId" is missing, the Bundle returns 0. The load finishes before the view is
        // returned.
        final String content = dataSource.loadTwisterDetailById(getArguments().getLong("TwisterId")).getContent();
        ((TextView) view.findViewById(R.id.dictionary_twister_content)).setText(content);

        final Button readButton = (Button) view.findViewById(R.id.dictionary_twister_read_button);
        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataSource.handleReadButtonClickedEvent(readButton, content);
            }
        });
        Button pinyinButton = (Button) view.findViewById(R.id.dictionary_twister_pinyin_button);
        // GONE rather than INVISIBLE, so the hidden button takes up no space.
        pinyinButton.setVisibility(dataSource.isSupportPinyin() ? View.VISIBLE : View.GONE);
        pinyinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified this passes the fragment, not the anonymous listener.
                dataSource.handlePinyinButtonClickedEvent(content, TwisterDetailFragment.this);
            }
        });
        return attachToSwipeBack(view);
    }

    @Override
    public void onDestroy() {
        // Runs before the superclass teardown, so the source is released while the fragment still
        // holds it.
        dataSource.releaseData();
        super.onDestroy();
    }
}
