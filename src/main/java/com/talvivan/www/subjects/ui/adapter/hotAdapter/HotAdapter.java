/*
 * Renders a mixed hot list whose items may be GetAllWorkListBean, GetMQAHomeInfoData,
 * GetSchoolHomeInfoData, RealStuffBean or GetRInfoHomeInfoData. convert checks each item's runtime
 * type and hands it to a matching binder. Every binder fills the same list_layout_hot row: title,
 * name, browse count, a month-day date, an avatar and an optional cover image. T is unconstrained,
 * so an item of any other type gets nothing but the image visibility reset.
 */
package com.talvivan.www.subjects.ui.adapter.hotAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.apiresult.realstuff.RealStuffBean;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;

//热门
public class HotAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context mContext;
    public HotAdapter(Context context){
        super(R.layout.list_layout_hot);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // The cover is made visible first because the GetMQAHomeInfoData binder, and the
        // RealStuffBean binder when there are no images, hide it. Without this, a recycled row
        // would stay hidden.
        holder.getView(R.id.hot_img).setVisibility(View.VISIBLE);
        // The checks run in order and the first matching type wins. An item of none of these types
        // keeps the texts and images left by the row's previous item.
        if(item instanceof GetAllWorkListBean){
            setConverAnLi(holder,(GetAllWorkListBean)item);
        }else if(item instanceof GetMQAHomeInfoData){
            setConverWenDa(holder,(GetMQAHomeInfoData)item);
        }else if(item instanceof GetSchoolHomeInfoData){
            setConverXueTang(holder,(GetSchoolHomeInfoData)item);
        }else if(item instanceof RealStuffBean){
            setConverGanHuo(holder,(RealStuffBean)item);
        }else if(item instanceof GetRInfoHomeInfoData){
            setConverZiXun(holder, (GetRInfoHomeInfoData) item);
        }
    }

    //案例
    private void setConverAnLi(BaseViewHolder holder, GetAllWorkListBean item) {
        ImageView Head_pic = holder.getView(R.id.hot_img_head);
        ImageView img = holder.getView(R.id.hot_img);
        holder.setText(R.id.hot_tv_txt, item.getTitle());
        holder.setText(R.id.hot_tv_name, item.getBgat_name());
        holder.setText(R.id.hot_tv_looknum, item.getBrowse_num());
        // Every binder formats its timestamp with the "MM-dd" pattern, so only month and day
        // appear.
        holder.setText(R.id.hot_tv_time, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "MM-dd"));

        GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, Head_pic);
        // Unlike the other binders, this one loads the cover through loadImageSize and passes the
        // avatar drawable for both image arguments.
        GlideUtil.loadImageSize(item.getImage(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, img);
    }

    //问答
    private void setConverWenDa(BaseViewHolder holder, GetMQAHomeInfoData item) {
        ImageView Head_pic = holder.getView(R.id.hot_img_head);
        ImageView img = holder.getView(R.id.hot_img);
        holder.setText(R.id.hot_tv_txt, item.getTitle());
        holder.setText(R.id.hot_tv_name, item.getName());
        holder.setText(R.id.hot_tv_looknum, item.getBrowse_num());
        holder.setText(R.id.hot_tv_time, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "MM-dd"));

        GlideUtil.loadImage(item.getHead_pic(),R.mipmap.img_mine_head,Head_pic);
        // GetMQAHomeInfoData supplies no cover, so the image view is hidden.
        img.setVisibility(View.GONE);
    }

    //学堂
    private void setConverXueTang(BaseViewHolder holder, GetSchoolHomeInfoData item) {
        ImageView Head_pic = holder.getView(R.id.hot_img_head);
        ImageView img = holder.getView(R.id.hot_img);
        holder.setText(R.id.hot_tv_txt, item.getTitle());
        holder.setText(R.id.hot_tv_name, item.getName());
        holder.setText(R.id.hot_tv_looknum, item.getBrowse_num());
        // This type supplies its date through getTime, not getAdd_time.
        holder.setText(R.id.hot_tv_time, DateUtil.getTimestamp2CustomType(item.getTime(), "MM-dd"));

        GlideUtil.loadImage(item.getHead_pic(),R.mipmap.img_mine_head,Head_pic);
        GlideUtil.loadImage(item.getImage(),R.mipmap.icon_cover_null,img);
    }

    //干货
    private void setConverGanHuo(BaseViewHolder holder, RealStuffBean item) {
        ImageView Head_pic = holder.getView(R.id.hot_img_head);
        ImageView img = holder.getView(R.id.hot_img);
        holder.setText(R.id.hot_tv_txt, item.getTitle());
        holder.setText(R.id.hot_tv_name, item.getName());
        holder.setText(R.id.hot_tv_looknum, item.getBrowse_num());
        holder.setText(R.id.hot_tv_time, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "MM-dd"));

        GlideUtil.loadImage(item.getHead_pic(),R.mipmap.img_mine_head,Head_pic);
        // Only the first entry of news_images is used as the cover, and a null or empty list hides
        // the image view instead.
        if(item.getNews_images()!=null&& item.getNews_images().size()>0){
            GlideUtil.loadImage(item.getNews_images().get(0), R.mipmap.icon_cover_null, img);
        }else {
            img.setVisibility(View.GONE);
        }
    }

    //资讯
    private void setConverZiXun(BaseViewHolder holder, GetRInfoHomeInfoData item) {
        ImageView Head_pic = holder.getView(R.id.hot_img_head);
        ImageView img = holder.getView(R.id.hot_img);
        holder.setText(R.id.hot_tv_txt, item.getTitle());
        holder.setText(R.id.hot_tv_name, item.getName());
        holder.setText(R.id.hot_tv_looknum, item.getBrowse_num());
        holder.setText(R.id.hot_tv_time, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "MM-dd"));

        GlideUtil.loadImage(item.getHead_pic(),R.mipmap.img_mine_head,Head_pic);
        GlideUtil.loadImage(item.getImage(),R.mipmap.icon_cover_null,img);
    }
}
