/*
 * Supplies image cells for the nine-grid: each position inflates list_item_img and loads the URL
 * at that index into its iv view. A click opens ImageActivity with every URL as a string array
 * under "data" and the tapped index under "position", so the viewer can open on that image.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class NineImageAdapter extends NineGridAdapter {
    private List<String> mUrls;
    private Context      mContext;

    public NineImageAdapter(List<String> urls, Context context) {
        mUrls = urls;
        mContext = context;
    }

    @Override
    public View getItemView(ViewGroup parent, int position) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_img, parent, false);
    }

    @Override
    public void bindView(View view, int position) {
        // mUrls needs an entry at position; getItemCount returns 0 when mUrls is null, so a grid
        // that follows the count never binds in that case.
        GlideUtil.loadImage(mUrls.get(position),R.mipmap.img_load_error,(ImageView)view.findViewById(R.id.iv) );
    }

    @Override
    public int getItemCount() {
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public void onItemClick(View view, int posion) {
        super.onItemClick(view, posion);
        // Converted to an array because the extra is passed as a String[] rather than a List.
        List<String> result = new ArrayList<>();
        result.addAll(mUrls);
        String[] data = result.toArray(new String[result.size()]);
        Intent intent = new Intent(mContext, ImageActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("position", posion);
        mContext.startActivity(intent);
    }
}
