/*
 * Shows a grid of picked images where each entry is a path string: entries starting with "http"
 * are remote, and the others are local paths taken from the picker LocalMedia items held in
 * mediasdata. Every data replacement goes through the overridden setNewData, which appends an
 * empty string while the list is shorter than maxCount, so the last cell acts as an "add" cell.
 * Deleting a cell removes it from the adapter data and, for a local path, from mediasdata too. It
 * then restores the add cell when the list had been full and reports the removed position to the
 * listener.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class AppendixAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Upper bound on real entries before the trailing empty add cell is left out; the constructor
     * replaces negative values with 1.
     */
    int maxCount = 3;
    OnClickDeleteListener onClickDeleteListener;
    List<String> originalImages;
    private List<LocalMedia> mediasdata;

    public AppendixAdapter(int maxCount) {
        super(R.layout.item_image_picker_layout);
        this.maxCount = maxCount;
        if (maxCount < 0) {
            this.maxCount = 1;
        }
    }

    public void setOriginalImages(List<String> originalImages) {
        this.originalImages = originalImages;
        setNewData(originalImages);
    }

    public int getRemoteImageCount() {
        int count = 0;
        List<String> data = getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).startsWith("http")) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Same "http" filter as getRemoteImageCount, but the matching entries are collected into a new
     * list.
     */
    public List<String> getRemoteImages() {
        List<String> urls = new ArrayList<>();
        List<String> data = getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).startsWith("http")) {
                    urls.add(data.get(i));
                }
            }
        }
        return urls;
    }

    public List<LocalMedia> getMediasdata() {
        return mediasdata;
    }

    /**
     * With currentIndex -1 the list is rebuilt from the mediasdata paths alone, which drops any
     * remote entries. Any other value keeps the remote entries, removes local paths and the empty
     * add cell, then appends the new paths. Null or empty mediasdata still replaces the field but
     * leaves the displayed data as it was.
     */
    public void setMediasdata(List<LocalMedia> mediasdata, int currentIndex) {
        this.mediasdata = mediasdata;
        if (mediasdata != null && mediasdata.size() > 0) {
            if (currentIndex == -1) {
                List<String> data = new ArrayList<>();
                for (int i = 0; i < mediasdata.size(); i++) {
                    data.add(mediasdata.get(i).getPath());
                }
                setNewData(data);
            } else {
                List<String> data = getData();
                if (data == null) {
                    data = new ArrayList<>();
                }
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (TextUtils.isEmpty(data.get(i)) || !data.get(i).startsWith("http")) {
                            // Decrementing i re-checks the element that shifted into this index;
                            // without it, the second of two adjacent local entries would be
                            // skipped.
                            data.remove(i);
                            i--;
                        }
                    }
                }
                for (int i = 0; i < mediasdata.size(); i++) {
                    data.add(mediasdata.get(i).getPath());
                }
                setNewData(data);
            }
        }
    }

    /**
     * Builds a new list, so adding the add cell never changes the caller's list. With maxCount 3,
     * two paths become [a, b, ""], while three paths get no add cell.
     */
    @Override
    public void setNewData(List<String> data) {
        List<String> enableData = new ArrayList<>();
        if (data != null) {
            enableData.addAll(data);
        }
        // trailing empty entry shows the "add" cell while below the limit
        if (enableData.size() < maxCount) {
            enableData.add("");
        }
        super.setNewData(enableData);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ScreenUtil.getScreenWidth(helper.itemView.getContext());
        // An empty item is the add cell: the delete icon is hidden, the add icon is shown, and any
        // image Glide left on the recycled view is cleared.
        if (TextUtils.isEmpty(item)) {
            helper.setGone(R.id.iv_delete, false);
            helper.setGone(R.id.ic_add, true);
            View imageview = helper.getView(R.id.image);
            Glide.with(MyApplication.getContext()).clear(imageview);
        } else {
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.ic_add, false);
            // Remote images get a resize query appended so a reduced 310 by 310 version is
            // fetched; local paths load unchanged.
            if (item.startsWith("http")) {
                GlideUtil.loadImage(item + "?x-oss-process=image/resize,m_mfit,w_310,h_310", R.color.color_f5f5f5, (ImageView) helper.getView(R.id.image));
            } else {
                GlideUtil.loadImage(item, R.color.color_f5f5f5, (ImageView) helper.getView(R.id.image));
            }
            helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time because earlier
                    // deletions shift rows; a negative value means the holder is no longer bound,
                    // so the click is ignored.
                    int currentIndex = helper.getAdapterPosition();
                    if (currentIndex < 0) {
                        return;
                    }
                    remove(currentIndex);
                    // Only local paths have a matching LocalMedia; the first one with an equal
                    // path is removed so mediasdata stays in step with the grid.
                    if (!item.startsWith("http")) {
                        if (mediasdata != null && mediasdata.size() > 0) {
                            for (int i = 0; i < mediasdata.size(); i++) {
                                if (mediasdata.get(i).getPath().equals(item)) {
                                    mediasdata.remove(i);
                                    break;
                                }
                            }
                        }
                    }
                    List<String> data = getData();
                    // If the last entry is a real image, the list was full and had no add cell.
                    // For example, with maxCount 3 and [a, b, c], deleting b leaves [a, c], and ""
                    // is added to give [a, c, ""].
                    if (data.size() == 0 || !TextUtils.isEmpty(data.get(data.size() - 1))) {
                        data.add("");
                        setNewData(data);
                    }
                    // The listener receives the position the item had before it was removed.
                    if (onClickDeleteListener != null) {
                        onClickDeleteListener.clickDelete(currentIndex);
                    }
                }
            });
        }
    }

    public OnClickDeleteListener getOnClickDeleteListener() {
        return onClickDeleteListener;
    }

    public void setOnClickDeleteListener(OnClickDeleteListener onClickDeleteListener) {
        this.onClickDeleteListener = onClickDeleteListener;
    }

    public interface OnClickDeleteListener {
        void clickDelete(int position);
    }
}
