/*
 * Builds the Discovery list, where each cell opens either a tool screen or a store page. Tool
 * screens are pushed with start() on the parent fragment, which must therefore be a
 * SupportFragment. The proverb and brain cells both use AskListFragment and differ only in the
 * handler class passed in its arguments. Seven other cells create their fragment class by
 * reflection, and two app cells open market pages for other packages.
 */
package cn.valleria.classicLetter.fragment.more;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valleria.classicLetter.R;
import cn.valleria.common.KKBaseActivity;
import cn.valleria.discovery.ask.AskListFragment;
import cn.valleria.discovery.ask.BrainItemHandler;
import cn.valleria.discovery.ask.ProverItemHandler;
import cn.valleria.discovery.converter.ChineseConverterFragment;
import cn.valleria.discovery.converter.MarsConverterFragment;
import cn.valleria.discovery.dictionaries.IdiomSearchFragment;
import cn.valleria.discovery.dictionaries.PolytoneListFragment;
import cn.valleria.discovery.dictionaries.TermSearchFragment;
import cn.valleria.discovery.dictionaries.ZidianSearchFragment;
import cn.valleria.discovery.dictionaries.twister.TwisterListFragment;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.view.KKListViewCell;

import me.yokeyword.fragmentation.SupportFragment;

public class DiscoveryFragment extends KKBaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery, container, false);
        ButterKnife.bind(this, view);

        setupCells(view);
        setupAppCells(view);
        return view;
    }

    /**
     * packageNames and ids are parallel arrays matched by index, so the cell at ids[1] opens
     * packageNames[1]. finalI copies the loop index because the anonymous listener can only
     * capture effectively final locals.
     */
    private void setupAppCells(View view) {
        final String[] packageNames = {"cn.valleria.pinyin", "cn.valleria.jinfanyici"};
        int[] ids = {R.id.discovery_apps_pinyin, R.id.discovery_apps_classicLetter};
        for (int i=0; i<ids.length; i++) {
            final KKListViewCell appCell = (KKListViewCell)view.findViewById(ids[i]);
            final int finalI = i;
            appCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String mAddress = "market://details?id=" + packageNames[finalI];
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse(mAddress));
                    try {
                        startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        // This is the same no-store fallback as the rate cell on the About screen:
                        // a toast is shown in place of a crash.
                        Toast.makeText(_mActivity, "未安装应用市场", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @OnClick(R.id.discovery_proverb)
    void didProverbCellClicked() {
        AskListFragment ask = new AskListFragment();
        Bundle b = new Bundle();
        // The handler is stored as a Serializable Class object under the key
        // "ArgumentHandlerClass". didBrainCellClicked builds the same fragment with
        // BrainItemHandler instead.
        b.putSerializable("ArgumentHandlerClass", ProverItemHandler.class);
        ask.setArguments(b);
        // getParentFragment must return a SupportFragment, or this cast throws ClassCastException.
        SupportFragment f = (SupportFragment)getParentFragment();
        f.start(ask);
    }

    @OnClick(R.id.discovery_brain)
    void didBrainCellClicked() {
        AskListFragment ask = new AskListFragment();
        Bundle b = new Bundle();
        b.putSerializable("ArgumentHandlerClass", BrainItemHandler.class);
        ask.setArguments(b);
        SupportFragment f = (SupportFragment)getParentFragment();
        f.start(ask);
    }

    private void setupCells(View view) {
        // Each ids[i] pairs with clss[i], so both arrays must keep the same length and order. For
        // example, index 4 ties discovery_twister to TwisterListFragment.
        int[] ids = {R.id.discovery_zidian_search,
                R.id.discovery_ciyu_search,
                R.id.discovery_idiom_search,
                R.id.discovery_polytone_search,
                R.id.discovery_twister,
                R.id.discovery_chinese_converter,
                R.id.discovery_mars_converter};
        Class[] clss = {ZidianSearchFragment.class,
                TermSearchFragment.class,
                IdiomSearchFragment.class,
                PolytoneListFragment.class,
                TwisterListFragment.class,
                ChineseConverterFragment.class,
                MarsConverterFragment.class};

        for (int i=0; i<ids.length; i++) {
            KKListViewCell cell = (KKListViewCell)view.findViewById(ids[i]);
            final Class clz = clss[i];
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation happens only when KKBaseActivity.canLoadData allows it for the
                    // current activity; otherwise the click does nothing.
                    if (KKBaseActivity.canLoadData(getActivity())) {
                        try {
                            // newInstance needs an accessible no-argument constructor. If
                            // instantiation throws one of the caught exceptions, the click simply
                            // has no effect.
                            SupportFragment f = (SupportFragment)clz.newInstance();
                            ((SupportFragment)getParentFragment()).start(f);
                        } catch (java.lang.InstantiationException | IllegalAccessException e) {
                        }
                    }
                }
            });
        }
    }
}
