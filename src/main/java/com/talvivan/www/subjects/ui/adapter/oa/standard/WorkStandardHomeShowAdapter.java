/*
 * Renders grouped work-standard content. Each outer row shows a category name and hosts a nested
 * RecyclerView fed by a new WorkStandardLabelAdapter holding that category's items. Taps on a
 * nested item's operation or video area come back with the nested position. The handler then looks
 * for a first image or video URL: if it finds one, it opens WorkStandardVideoActivity with that
 * URL, the item's work object, the category title and a type code ("2" for operation, "1" for
 * video); if not, it shows a toast.
 */
package com.talvivan.www.subjects.ui.adapter.oa.standard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.standard.GetStandardHomeShowInfoData;
import com.talvivan.www.subjects.ui.activity.oa.workstandard.WorkStandardVideoActivity;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

public class WorkStandardHomeShowAdapter extends BaseQuickAdapter<GetStandardHomeShowInfoData.ListBeanX, BaseViewHolder> {

    private WorkStandardLabelAdapter.OnViewClickListener listener;

    private Context mContext;

    public WorkStandardHomeShowAdapter(Context context) {
        super(R.layout.item_workstandard_show);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetStandardHomeShowInfoData.ListBeanX item) {
        helper.setText(R.id.tv_title, item.getCategory_name());
        // The title view is captured so the click handlers read the category title as shown at
        // click time.
        final TextView textView = (TextView) helper.getView(R.id.tv_title);
        final RecyclerView rv = (RecyclerView) helper.getView(R.id.recyclerView);
        // A new layout manager, nested adapter and listener are created on every bind, so a
        // recycled outer row never keeps the previous category's items or callbacks.
        MyLayoutManager myLayoutManager = new MyLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(myLayoutManager);
        final WorkStandardLabelAdapter adapter = new WorkStandardLabelAdapter(mContext);
        rv.setAdapter(adapter);
        adapter.setOnViewClickListener(new WorkStandardLabelAdapter.OnViewClickListener() {
            @Override
            public void onOperation(int pos) {
                // All three fallbacks show the same toast, whether the image list is null, the
                // list is empty, or the first URL is empty. Only the first image is used, however
                // many the list holds.
                if (adapter.getData().get(pos).getImg() != null) {
                    if (adapter.getData().get(pos).getImg().size() > 0) {
                        if (!TextUtils.isEmpty(adapter.getData().get(pos).getImg().get(0).getImg_url())) {
                            Intent intent = new Intent(mContext, WorkStandardVideoActivity.class);
                            intent.putExtra("data", adapter.getData().get(pos).getImg().get(0).getImg_url());
                            intent.putExtra("position", adapter.getData().get(pos).getWork());
                            intent.putExtra("title", textView.getText().toString().trim());
                            // The type extra tells the video screen which kind of content it got:
                            // "2" here for an operation demo, "1" in onVideo.
                            intent.putExtra("type", "2");
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.myToast("暂无操作演示");
                        }
                    } else {
                        ToastUtil.myToast("暂无操作演示");
                    }
                } else {
                    ToastUtil.myToast("暂无操作演示");
                }
            }

            @Override
            public void onVideo(int pos) {
                // Mirrors onOperation but reads the video list and its first video_url, with its
                // own shared toast for the three missing cases.
                if (adapter.getData().get(pos).getVideo() != null) {
                    if (adapter.getData().get(pos).getVideo().size() > 0) {
                        if (!TextUtils.isEmpty(adapter.getData().get(pos).getVideo().get(0).getVideo_url())) {
                            Intent intent = new Intent(mContext, WorkStandardVideoActivity.class);
                            intent.putExtra("data", adapter.getData().get(pos).getVideo().get(0).getVideo_url());
                            intent.putExtra("position", adapter.getData().get(pos).getWork());
                            intent.putExtra("title", textView.getText().toString().trim());
                            intent.putExtra("type", "1");
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.myToast("暂无视频讲解");
                        }
                    } else {
                        ToastUtil.myToast("暂无视频讲解");
                    }
                } else {
                    ToastUtil.myToast("暂无视频讲解");
                }
            }
        });
        // The background is reset first so a recycled row does not keep white from an earlier
        // category. It turns white only when this category has at least one item; with a null or
        // empty list the nested adapter stays at its initial empty data.
        rv.setBackgroundResource(0);
        if (item.getList() != null) {
            if (item.getList().size() > 0) {
                adapter.setNewData(item.getList());
                adapter.notifyDataSetChanged();
                rv.setBackgroundResource(R.color.main_white);
            }
        }
    }
}
