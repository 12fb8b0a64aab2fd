/*
 * A character-for-character converter screen: onCreateView inflates the layout, fills two lookup
 * maps from the asset and wires two buttons to one listener. That listener converts the input with
 * the forward or backward map and shows the result. Subclasses only pass the title, asset path and
 * labels.
 */
package cn.valleria.discovery.converter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.valleria.discovery.R;
import cn.valleria.kkcore.app.KKBaseFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Converter screen: the input is converted one way or back through a character table read from
 * an asset, each line a character and its counterpart. Characters not in the table stay as they
 * are.
 */
public abstract class ConverterFragment extends KKBaseFragment {
    private final String title;
    private final String assetName;
    private final String forwardLabel;
    private final String backwardLabel;

    /**
     * Both maps come from the same lines, forward keyed by the first character and backward by the
     * second; they live as long as the fragment.
     */
    private final HashMap<Character, Character> forward = new HashMap<>();
    private final HashMap<Character, Character> backward = new HashMap<>();

    protected ConverterFragment(String title, String assetName, String forwardLabel, String backwardLabel) {
        this.title = title;
        this.assetName = assetName;
        this.forwardLabel = forwardLabel;
        this.backwardLabel = backwardLabel;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tools_converter, container, false);
        this.setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle(title);

        // Runs on every view creation; re-reading puts the same pairs again, so the maps do not
        // grow. It must finish before any click reads them.
        loadTable();

        final EditText input = (EditText) view.findViewById(R.id.tools_converter_input);
        final TextView result = (TextView) view.findViewById(R.id.tools_converter_result);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forward button picks the forward map; any other view id, which here is the
                // backward button, picks backward.
                HashMap<Character, Character> table = v.getId() == R.id.tools_converter_forward ? forward : backward;
                result.setText(convert(input.getText().toString(), table));
            }
        };
        Button forwardButton = (Button) view.findViewById(R.id.tools_converter_forward);
        forwardButton.setText(forwardLabel);
        forwardButton.setOnClickListener(listener);
        Button backwardButton = (Button) view.findViewById(R.id.tools_converter_backward);
        backwardButton.setText(backwardLabel);
        backwardButton.setOnClickListener(listener);

        return attachToSwipeBack(view);
    }

    private void loadTable() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(_mActivity.getAssets().open(assetName), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Shorter lines are skipped and characters after the second are ignored; when
                    // two lines share a key the later one wins, so "ab" then "cb" leaves b mapped
                    // back to c.
                    if (line.length() >= 2) {
                        forward.put(line.charAt(0), line.charAt(1));
                        backward.put(line.charAt(1), line.charAt(0));
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + assetName, e);
        }
    }

    private static String convert(String text, HashMap<Character, Character> table) {
        // The output has the input's length, each char looked up on its own: with a mapped to b in
        // the table, "cat" becomes "cbt".
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            Character c = table.get(text.charAt(i));
            sb.append(c != null ? c : text.charAt(i));
        }
        return sb.toString();
    }
}
