/*
 * Builds a grid of every emoticon in EmotionUtils.EMOTION_STATIC_MAP, whose keys are the codes and
 * whose values are drawable ids. Grid positions index a list of those keys. Taps go to the
 * listener that GlobalOnItemClickManagerUtils hands out for this activity.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.EmotionUtils;
import com.talvivan.www.subjects.utils.GlobalOnItemClickManagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoticon page of the chat's input panel: a tap puts the emoticon's code into the chat's input
 * (GlobalOnItemClickManagerUtils).
 */
public class ChatEmotionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_emotion, container, false);
        GridView gridView = view.findViewById(R.id.emotion_grid);
        // The keys are copied into a list once, in the map's iteration order, so position n is the
        // n-th key in getCount, getItem and getView alike.
        final List<String> codes = new ArrayList<>(EmotionUtils.EMOTION_STATIC_MAP.keySet());
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return codes.size();
            }

            @Override
            public Object getItem(int position) {
                return codes.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused when it is an ImageView; otherwise item_chat_emotion
                // is inflated, and its root must be an ImageView or the cast fails.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView
                        : (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_emotion, parent, false);
                // The map's Integer value is unboxed to the drawable id for this cell.
                imageView.setImageResource(EmotionUtils.EMOTION_STATIC_MAP.get(codes.get(position)));
                return imageView;
            }
        });
        // The same listener object serves every cell of the grid.
        gridView.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity()).getOnItemClickListener());
        return view;
    }
}
