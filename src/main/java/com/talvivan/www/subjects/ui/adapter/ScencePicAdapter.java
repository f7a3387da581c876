/*
 * Shows picture entries as thumbnail cells with a delete button, optionally followed by one extra
 * foot cell. An entry with a URL loads its image through GlideUtil and shows the delete button; an
 * entry without one shows the add-picture placeholder and hides it. Deleting removes the entry
 * from the caller's list and then reports the adapter's type through ReturnNum so the caller can
 * recount. The foot cell counts only after addFootView has supplied a view.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.ScencePicBean;
import com.talvivan.www.subjects.utils.GlideUtil;

import java.util.List;

public class ScencePicAdapter extends RecyclerView.Adapter<ScencePicAdapter.AddPirHolder> {
    /**
     * View types: positions below list.size() are NORMAL, and the one position after them is FOOT.
     */
    public static final int NORMAL = 2;//正常的item
    public static final int FOOT = 3;//尾部的添加图片的按钮的item
    private Context context;
    private List<ScencePicBean> list;
    /**
     * Stays null until setOnItemClickListener is called; every holder's click calls it.
     */
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = null;
    private ReturnNum mReturnNum;
    /**
     * Handed back unchanged to countPicNum, so one ReturnNum can tell apart several adapters that
     * share it.
     */
    private int mType;
    /**
     * A single view reused as the foot cell; getFootViewCount adds at most one item for it.
     */
    private View footView;
    //定义两个接口
    /**
     * 图片单击事件回调
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int PoPosition);
    }
    public interface ReturnNum{
        void countPicNum(int type);
    }

    /**
     * The list is stored by reference, so the removals made by the delete button also change the
     * caller's list.
     */
    public ScencePicAdapter(Context context, List<ScencePicBean> list,int type,ReturnNum mReturnNum ) {
        this.list = list;
        this.context =context;
        this.mType = type;
        this.mReturnNum=mReturnNum;
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnRecyclerViewItemClickListener = listener;
    }

    @Override
    public AddPirHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==FOOT){
            return new AddPirHolder(footView);
        }else{
            // Inflated with a null parent, so no parent layout params are generated for the item's
            // root view.
            View view= LayoutInflater.from(context).inflate(R.layout.activity_scene_pic_item,null);
            return new AddPirHolder(view);
        }

    }
    public void addFootView(View footView)
    {
        this.footView = footView;
    }
    public int getFootViewCount()
    {
        //如果footView在布局中为null,返回0，否则返回1
        return footView == null ? 0 : 1;
    }
    //绑定数据
    @Override
    public void onBindViewHolder(final AddPirHolder holder, final int position) {
        // The foot holder has no image views, so nothing is bound for it.
        if (getItemViewType(position)==FOOT){
            return;
        }
        if (list.get(position).getUrl() != null) {
            GlideUtil.loadImage(list.get(position).getUrl(), R.mipmap.img_loading, holder.vImgPic);
            //设置图片填充的方式
            holder.vImgPic.setScaleType(ImageView.ScaleType.FIT_XY);
            //去除占位效果
            holder.vImgPic.setBackgroundResource(0);
            //可见删除键
            holder.vImgDel.setVisibility(View.VISIBLE);

        }else {
            // Clears any image left from an earlier picture, since holders are recycled.
            holder.vImgPic.setImageDrawable(null);
            holder.vImgPic.setBackgroundResource(R.mipmap.icon_add_newpic);
            holder.vImgDel.setVisibility(View.GONE);
        }
        holder.vImgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time because earlier removals shift items; it is
                // negative when the holder is no longer bound.
                int current = holder.getAdapterPosition();
                // Placeholder entries, which have an empty URL, cannot be deleted.
                if (current >= 0 && !TextUtils.isEmpty(list.get(current).getUrl())){
                    list.remove(current);
                    notifyDataSetChanged();
                    mReturnNum.countPicNum(mType);
                }

            }
        });



    }

    @Override
    public int getItemCount() {
        // For example, 3 pictures and a foot view give 4 items, and the foot sits at position 3.
        return list.size() + getFootViewCount();
    }
    @Override
    public int getItemViewType(int position) {
        if (position >= list.size())
        {
            return FOOT;
        }
        return NORMAL;

    }

    public class AddPirHolder extends RecyclerView.ViewHolder {
        public ImageView vImgPic,vImgDel;
        public AddPirHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position plus one, so the first cell is reported as 1.
                    mOnRecyclerViewItemClickListener.onItemClick(v, getPosition()+1);
                }
            });
            // The foot view has no image views, so its vImgPic and vImgDel stay null.
            if (view == footView) {
                return;
            }
            vImgPic = (ImageView) view.findViewById(R.id.image_show);
            vImgDel = (ImageView) view.findViewById(R.id.image_del);
        }
    }
}
