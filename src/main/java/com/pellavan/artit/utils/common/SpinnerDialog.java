/*
 * Each showSpinerDialog call builds a new dialog with its own pair of lists: the rows on screen
 * and, at the same index, each row's place in items. The search box's watcher rebuilds both lists
 * from items on every edit, and a row click reads both at the clicked position. items is held as
 * given, not copied, so filtering reads whatever it holds at that moment. The listener is read
 * only when a row is clicked, so it can be bound before or after the dialog is shown.
 */
package com.pellavan.artit.utils.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;

import com.pellavan.artit.R;
import com.pellavan.artit.databinding.DialogLayoutBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A list dialog with a search box. Typing keeps the rows that contain the text, ignoring case.
 * Choosing a row closes the dialog and reports the row with its index in the original list.
 */
public class SpinnerDialog {
    private final Activity context;
    private final ArrayList<String> items;
    private final String title;
    /**
     * May stay null; a row click then only closes the dialog.
     */
    private OnSpinerItemClick onSpinerItemClick;

    public SpinnerDialog(Activity context, ArrayList<String> items, String title) {
        this.context = context;
        this.items = items;
        this.title = title;
    }

    public void bindOnSpinerListener(OnSpinerItemClick onSpinerItemClick) {
        this.onSpinerItemClick = onSpinerItemClick;
    }

    /**
     * cancellable says whether a tap outside or BACK closes the dialog; Close always does.
     */
    public void showSpinerDialog(boolean cancellable) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogLayoutBinding mBinding = DialogLayoutBinding.inflate(context.getLayoutInflater());
        dialog.setContentView(mBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(cancellable);

        mBinding.spinerTitle.setText(title);

        // The rows shown and, at the same index, where each one stands in items.
        final ArrayList<String> shown = new ArrayList<>(items);
        // Starts as 0..n-1, so a click before any search reports the row's own position.
        final ArrayList<Integer> shownIndex = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            shownIndex.add(i);
        }
        // The adapter is given the shown list itself, so clearing and refilling that same list and
        // then calling notifyDataSetChanged updates the rows. Assigning a new list would leave the
        // adapter on the old one.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.items_view, shown);
        mBinding.list.setAdapter(adapter);

        mBinding.edSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "  Oil " becomes "oil". An empty query matches every non-null item,
                // because contains("") is true, so clearing the box brings the rows back.
                String query = s.toString().trim().toLowerCase(Locale.getDefault());
                shown.clear();
                shownIndex.clear();
                // Example: for items ["Oil", "Watercolor", "Acrylic"], the query "o" gives shown
                // ["Oil", "Watercolor"] and shownIndex [0, 1]. The query "ac" gives ["Acrylic"]
                // and [2].
                for (int i = 0; i < items.size(); i++) {
                    String item = items.get(i);
                    if (item != null && item.toLowerCase(Locale.getDefault()).contains(query)) {
                        shown.add(item);
                        shownIndex.add(i);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        mBinding.list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            if (onSpinerItemClick != null) {
                // The position counts rows in shown. shownIndex turns it back into the index in
                // items.
                onSpinerItemClick.onClick(shown.get(position), shownIndex.get(position));
            }
        });

        mBinding.close.setOnClickListener(view -> dialog.dismiss());

        // On a finishing activity the dialog is built but never shown.
        if (!context.isFinishing()) {
            dialog.show();
        }
    }
}
