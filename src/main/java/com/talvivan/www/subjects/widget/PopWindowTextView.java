/*
 * Holds a menu list filled by setMenuList and, on each tap, builds a new ListPopupWindow anchored
 * to the view. Choosing a row writes that entry into the view, closes the popup, then forwards the
 * same click to the listener, so the listener already sees the new text. With an empty menu a tap
 * does nothing.
 */
package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text that opens a drop-down menu when tapped; the chosen entry becomes its text and goes to
 * the item listener. The menu is given as names joined by commas.
 */
public class PopWindowTextView extends AppCompatTextView {

    private final List<String> menu = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Kept in a field so the row click handler can dismiss the popup it belongs to; each tap
     * replaces it.
     */
    private ListPopupWindow popup;

    public PopWindowTextView(Context context) {
        this(context, null);
    }

    public PopWindowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
    }

    public void setMenuList(String names) {
        menu.clear();
        if (!TextUtils.isEmpty(names)) {
            // Empty pieces are dropped but spaces are kept: "A,,B " yields "A" and "B ".
            for (String name : names.split(",")) {
                if (!name.isEmpty()) {
                    menu.add(name);
                }
            }
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void showMenu() {
        if (menu.isEmpty()) {
            return;
        }
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, menu));
        // A modal popup takes the focus and touch events until it is closed.
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built from menu, so the row position indexes the same entry.
                setText(menu.get(position));
                popup.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        popup.show();
    }
}
