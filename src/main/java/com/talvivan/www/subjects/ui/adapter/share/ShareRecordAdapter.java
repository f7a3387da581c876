/*
 * Fills item_share_record rows with a share record's title, its browse, comment and like counts,
 * and its add date.
 */
package com.talvivan.www.subjects.ui.adapter.share;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.share.ShareRecord;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.LogUtil;

public class ShareRecordAdapter extends BaseQuickAdapter<ShareRecord, BaseViewHolder> {

    public ShareRecordAdapter() {
        super(R.layout.item_share_record);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShareRecord item) {

        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        helper.setText(R.id.tv_thumbsup, item.getLiked_num());

        try {
            // A value containing a dash is shown as is. Anything else, null included, is handed to
            // DateUtil as a timestamp to be formatted with the pattern yyyy-MM-dd.
            if (item.getAdd_time() != null && item.getAdd_time().contains("-")){
                helper.setText(R.id.tv_days, item.getAdd_time());

            }else {

                helper.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getAdd_time(),"yyyy-MM-dd"));
            }
        }catch (Exception e){
            // A failed conversion is logged, and tv_days is cleared in this bind.
            LogUtil.error(e.getMessage());
            helper.setText(R.id.tv_days, "");
        }


    }
}
