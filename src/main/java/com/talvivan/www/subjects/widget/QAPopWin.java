/*
 * Builds a single-choice list from the filter entries and checks the one whose id equals type. A
 * tap posts an EventType carrying the chosen id on the default EventBus, then closes the popup.
 * Each row's position is the index of its entry in filtrate, which the click handler relies on.
 */
package com.talvivan.www.subjects.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAFiltrateInfoData;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The platform filter of the Q&A library: lists the platforms with the one of type checked; a
 * tap posts EventType("type", the platform's id) to the list screens and closes.
 */
public class QAPopWin extends PopupWindow {

    public QAPopWin(Activity activity, final List<GetQAFiltrateInfoData> filtrate, String type) {
        super(activity);
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        List<String> names = new ArrayList<>();
        // Names are added in filtrate's order, so list positions and entry indexes match.
        for (GetQAFiltrateInfoData item : filtrate) {
            names.add(item.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < filtrate.size(); i++) {
            // TextUtils.equals accepts null on either side; a type that matches no id leaves no
            // row checked.
            if (TextUtils.equals(type, filtrate.get(i).getId())) {
                // In single-choice mode, checking a row unchecks any other, so if several ids
                // match, the last one stays checked.
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subscribers receive the id under the key "type"; the post happens before the
                // popup is dismissed.
                EventBus.getDefault().post(new EventType("type", filtrate.get(position).getId()));
                dismiss();
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background keeps any frame around the list invisible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
