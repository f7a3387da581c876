/*
 * Shows a grid of attachment images, mixing remote URLs and local file paths, capped at maxCount
 * entries plus a trailing empty string that renders as the add tile. Callers load existing remote
 * images through setOriginalImages and add picker results through setMediasdata. Both end in the
 * overridden setNewData, which copies the list and appends the placeholder while there is room.
 * The delete button removes a row, drops a local entry from mediasdata too, restores the
 * placeholder and reports the position to OnClickDeleteListener.
 */
package com.talvivan.www.subjects.ui.adapter.freeshoot;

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
    OnClickDeleteListener onClickDeleteListener;
    private List<LocalMedia> mediasdata;
    List<String> originalImages;
    /**
     * Upper bound on image rows; setNewData adds the add tile only while fewer than this many
     * entries are present.
     */
    int maxCount=3;

    public AppendixAdapter(int maxCount) {
        super(R.layout.item_free_shoot_appendix);
        this.maxCount=maxCount;
        // A negative limit becomes 1, but zero is kept, so with zero setNewData never adds the add
        // tile.
        if(maxCount <0){
            this.maxCount=1;
        }
    }

    public void setOriginalImages(List<String> originalImages) {
        this.originalImages = originalImages;
        setNewData(originalImages);
    }

    /**
     * Counts entries beginning with "http", treating them as remote; local paths and the empty add
     * placeholder are not counted, so [remote URL, local path, ""] gives 1.
     */
    public int getRemoteImageCount(){
        int count=0;
        List<String> remoteImages = getData();
        if(remoteImages!=null && remoteImages.size()>0) {
            for (int i = 0; i < remoteImages.size(); i++) {
                if (remoteImages.get(i).startsWith("http")) {
                    count++;
                }
            }
        }
        return count;
    }

    public List<String> getRemoteImages() {
        List<String> remoteImages=new ArrayList<>();
        List<String> remoteImages2 = getData();
        if(remoteImages2!=null && remoteImages2.size()>0) {
            for (int i = 0; i < remoteImages2.size(); i++) {
                if (remoteImages2.get(i).startsWith("http")) {
                    remoteImages.add(remoteImages2.get(i));
                }
            }
        }
        return remoteImages;
    }

    public List<LocalMedia> getMediasdata() {
        return mediasdata;
    }

    /**
     * With delete equal to -1 the rows become only the local paths, dropping any remote images.
     * Any other value keeps the remote URLs already shown and appends the new local paths after
     * them. A null or empty list is stored but leaves the rows as they are.
     */
    public void setMediasdata(List<LocalMedia> mediasdata,int delete) {
        this.mediasdata = mediasdata;
        if(mediasdata!=null && mediasdata.size()>0){
            if(delete==-1){
                List<String> list=new ArrayList<>();
                for (int i = 0; i < mediasdata.size(); i++) {
                    list.add(mediasdata.get(i).getPath());
                }
                setNewData(list);
            }else {
                List<String> urls = getData();
                if (urls == null) {
                    urls = new ArrayList<>();
                }
                if (urls.size() > 0) {
                    for (int i = 0; i < urls.size(); i++) {
                        // Drops local paths and the empty placeholder from the list getData
                        // returns, and i-- rechecks the element that shifted into slot i after a
                        // removal.
                        if (TextUtils.isEmpty(urls.get(i)) || !urls.get(i).startsWith("http")) {
                            urls.remove(i);
                            i--;
                        }
                    }
                }
                for (int i = 0; i < mediasdata.size(); i++) {
                    urls.add(mediasdata.get(i).getPath());
                }
                setNewData(urls);
            }
        }
    }

    /**
     * Works on a copy so the caller's list is not changed, and appends the add placeholder when
     * below maxCount. With maxCount 3, two images give three rows ending in the add tile, three
     * images give three rows without it, and null gives just the add tile.
     */
    @Override
    public void setNewData(List<String> data) {
        List<String> oldData=new ArrayList<>();
        if(data!=null){
            oldData.addAll(data);
        }
        if(oldData.size()<maxCount) {
            oldData.add("");
        }
        super.setNewData(oldData);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int screenWidth = ScreenUtil.getScreenWidth(helper.itemView.getContext());
        int adapterPosition = helper.getAdapterPosition();
        if(TextUtils.isEmpty(item)){
            //添加按钮
            helper.setGone(R.id.iv_delete,false);
            helper.setGone(R.id.ic_add,true);
            ImageView imageView=helper.getView(R.id.image);
            // Cancels any pending load into this recycled view so an earlier image does not stay
            // on the add tile.
            Glide.with(MyApplication.getContext()).clear(imageView);
        }else{
            //图片
            helper.setGone(R.id.iv_delete,true);
            helper.setGone(R.id.ic_add,false);
            if(item.startsWith("http")){//网络图片
                // Remote images get a resize query appended so the server returns a copy fitted
                // within 310 by 310 pixels.
                GlideUtil.loadImage(item+"?x-oss-process=image/resize,m_mfit,w_310,h_310", R.color.color_f5f5f5,helper.getView(R.id.image));
            }else {//本地路径
                GlideUtil.loadImage(item, R.color.color_f5f5f5, helper.getView(R.id.image));
            }
            helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time, because rows before it may have been
                    // removed since binding; a negative value means the row is already gone.
                    int currentPosition = helper.getAdapterPosition();
                    if (currentPosition < 0) {
                        return;
                    }
                    remove(currentPosition);
                        // A local entry also leaves mediasdata, matched by its first equal path,
                        // so getMediasdata keeps matching what is shown.
                        if(!item.startsWith("http")){
                            List<LocalMedia> mediasdata = getMediasdata();
                            if(mediasdata!=null && mediasdata.size()>0) {
                                for (int i = 0; i < mediasdata.size(); i++) {
                                    if (mediasdata.get(i).getPath().equals(item)) {
                                        mediasdata.remove(i);
                                        break;
                                    }
                                }
                            }
                        }
                    List<String> data = getData();
                    // Restores the add tile when the list is now empty or ends in an image. For
                    // example, with maxCount 3, deleting one of three images leaves two images,
                    // and the add tile is appended.
                    if(data.size()==0 || !TextUtils.isEmpty(data.get(data.size()-1))){
                        data.add("");
                        setNewData(data);
                    }
                    if(onClickDeleteListener!=null){
                        // Reports the position the row held before it was removed.
                        onClickDeleteListener.clickDelete(currentPosition);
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
        void clickDelete(int index);
    }
}
