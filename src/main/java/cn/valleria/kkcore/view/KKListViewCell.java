/*
 * Builds a two-text row from XML: the constructor inflates kk_list_view_cell into this layout and
 * sets the title once from the kk_title attribute. The detail text is left to callers through
 * getDetailTextView.
 */
package cn.valleria.kkcore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valleria.kkcore.R;

/**
 * A settings-style row: the title from the kk_title attribute on the left and a detail text on
 * the right.
 */
public class KKListViewCell extends RelativeLayout {
    private TextView detailTextView;

    public KKListViewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.kk_list_view_cell, this, true);
        detailTextView = (TextView) findViewById(R.id.kk_list_view_cell_detail);

        // The typed array is recycled right after its one read. A missing kk_title gives a null
        // string, which leaves the title empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KKListViewCell);
        ((TextView) findViewById(R.id.kk_list_view_cell_title)).setText(a.getString(R.styleable.KKListViewCell_kk_title));
        a.recycle();
    }

    public TextView getDetailTextView() {
        return detailTextView;
    }
}
