/*
 * Shows case images from URL strings in item_case_picture rows and reports a tap on an image to
 * the listener through onSee with the row's current layout position.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.Dip2pxUtil;
import com.talvivan.www.subjects.utils.GlideUtil;

public class CaseViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener listener;

    public CaseViewAdapter(Context mContext) {
        super(R.layout.item_case_picture);
        this.mContext = mContext;
    }


    @Override
    protected void convert(final BaseViewHolder helper, String item) {

        ImageView iv_picture = (ImageView) helper.getView(R.id.iv_picture);
        if (!TextUtils.isEmpty(item)) {
            // The requested width is 1.5 times the value from Dip2pxUtil.getwith, truncated to
            // int; if that value is 720, picture is 1080 and the URL asks for an lfit resize with
            // w_1080 and no height.
            int picture = (int) (Dip2pxUtil.getwith(mContext) * 1.5);
            GlideUtil.loadImageSize(item + "?x-oss-process=image/resize,m_lfit,w_" + picture, R.mipmap.img_loading, R.mipmap.img_load_error, iv_picture);
            iv_picture.setVisibility(View.VISIBLE);
            // requestLayout schedules a new measure and layout pass for the image view after its
            // visibility and source change.
            iv_picture.requestLayout();
        } else {
            // An empty URL shows the error image; this branch leaves visibility as it was.
            iv_picture.setImageResource(R.mipmap.img_load_error);
        }

        iv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSee(helper.getLayoutPosition());
                }
            }
        });

    }

    public interface OnViewClickListener {
        void onSee(int position);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

}
