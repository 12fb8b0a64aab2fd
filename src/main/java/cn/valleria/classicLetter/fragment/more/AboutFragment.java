/*
 * Builds the About screen. It shows the app logo with rounded corners, the app name and the
 * installed version name. It also wires two list cells: one opens the feedback action through
 * KKHelper, and one opens this package's store page. All setup happens in onCreateView, and the
 * click handlers use the _mActivity field inherited from SupportFragment.
 */
package cn.valleria.classicLetter.fragment.more;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.valleria.classicLetter.R;
import cn.valleria.kkcore.utils.KKHelper;
import cn.valleria.kkcore.view.KKListViewCell;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import me.yokeyword.fragmentation.SupportFragment;

public class AboutFragment extends SupportFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);

        ImageView iv = (ImageView)view.findViewById(R.id.about_app_logo_imageview);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(24)).build();
        ImageLoader.getInstance().displayImage("drawable://" + R.drawable.logo, iv, options);

        TextView tv = (TextView)view.findViewById(R.id.about_app_name_textview);
        // The "%s" format passes the app name through unchanged.
        String text = String.format("%s", getString(R.string.app_name));
        tv.setText(text);

        // This stays null if the package lookup throws, and a TextView shows null text as empty,
        // so the version cell would then be blank.
        String versionName = null;
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            versionName = _mActivity.getPackageManager().getPackageInfo(_mActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        KKListViewCell versionCell = (KKListViewCell)view.findViewById(R.id.about_cell_version);
        versionCell.getDetailTextView().setText(versionName);

        KKListViewCell feedbackCell = (KKListViewCell)view.findViewById(R.id.about_cell_feedback);
        feedbackCell.getDetailTextView().setText("feedback@mail.example");
        feedbackCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KKHelper.showFeedback(_mActivity);
            }
        });

        KKListViewCell rateCell = (KKListViewCell)view.findViewById(R.id.about_cell_rate);
        rateCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mAddress = "market://details?id=" + _mActivity.getPackageName();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse(mAddress));
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    // If no installed activity handles market URIs, startActivity throws, and a
                    // short toast is shown in place of a crash.
                    Toast.makeText(_mActivity, "未安装应用市场", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }
}
