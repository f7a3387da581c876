/*
 * Binds one work-standard entry: it shows the title and content from the entry's work object and
 * sets up two tap areas, operation and video. Each tap forwards the row position to the
 * OnViewClickListener set by the caller, and taps are ignored while no listener is set.
 */
package com.talvivan.www.subjects.ui.adapter.oa.standard;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.standard.GetStandardHomeShowInfoData;

public class WorkStandardLabelAdapter extends BaseQuickAdapter<GetStandardHomeShowInfoData.ListBeanX.ListBean, BaseViewHolder> {

    private OnViewClickListener listener;

    private Context mContext;

    public WorkStandardLabelAdapter(Context context) {
        super(R.layout.item_workstandard_from);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetStandardHomeShowInfoData.ListBeanX.ListBean item) {
        final RelativeLayout rlOperation = (RelativeLayout) helper.getView(R.id.rl_operation);
        final RelativeLayout rlVideo = (RelativeLayout) helper.getView(R.id.rl_video);
        // An item whose getWork() returns null makes these calls throw during binding.
        helper.setText(R.id.tv_title, item.getWork().getTitle());
        helper.setText(R.id.tv_info, item.getWork().getContent());
        rlOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read at click time with getLayoutPosition, not captured at
                    // bind. The host adapter uses it directly as an index into getData().
                    listener.onOperation(helper.getLayoutPosition());
                }
            }
        });
        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onVideo(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped row's position; onOperation is for the operation area and onVideo for
     * the video area.
     */
    public interface OnViewClickListener {
        void onOperation(int pos);

        void onVideo(int pos);
    }
}
