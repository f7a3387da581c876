/*
 * Renders a list of shoot request forms, each with a status tag, a time line and action buttons
 * chosen by the form's status code. convert picks the shown time, the tag text, its colour and the
 * buttons from the status, then wires each button to its optional listener. After an action,
 * setCancel, setModify and setDelete find the form by id and then either change its status in
 * place or remove it. Only that row is redrawn.
 */
package com.talvivan.www.subjects.ui.adapter.freeshoot;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.freeshoot.ShootForm;
import com.talvivan.www.subjects.ui.adapter.EndableBaseQuickAdapter;
import com.talvivan.www.subjects.utils.DateUtil;

import java.util.List;

public class ShootListAdapter extends EndableBaseQuickAdapter<ShootForm, BaseViewHolder> {
    OnClickDetailListener detailListener;
    OnClickDeleteListener deleteListener;
    OnClickCancelListener cancelListener;
    OnClickModifyListener modifyListener;

    public ShootListAdapter() {
        super(R.layout.item_shoot_form);
    }

    /**
     * Finds the first form with a matching id, sets status 2, which convert shows as cancelled
     * with a delete button, and rebinds only that row. An unknown id changes nothing.
     */
    public void setCancel(int formId) {
        List<ShootForm> data = getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ShootForm shootForm = data.get(i);
               if(shootForm.getId()==formId){
                   shootForm.setStatus(2);
                   notifyItemChanged(i,null);
                   return;
               }
            }
        }
    }

    /**
     * Uses the same lookup as setCancel but sets status 1, which convert shows as in progress with
     * no cancel or delete button.
     */
    public void setModify(int formId) {
        List<ShootForm> data = getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ShootForm shootForm = data.get(i);
                if (shootForm.getId() == formId) {
                    shootForm.setStatus(1);
                    notifyItemChanged(i, null);
                    return;
                }
            }
        }
    }

    /**
     * Removes only the first form with the given id, and does nothing if none matches.
     */
    public void setDelete(int formId) {
        List<ShootForm> data = getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ShootForm shootForm = data.get(i);
                if (shootForm.getId() == formId) {
                    remove(i);
                    return;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ShootForm item) {
        // Captured at bind time and passed unchanged to every button listener below.
        int adapterPosition = helper.getAdapterPosition();
        //时间
        String showTime=DateUtil.getTimestamp2CustomType(item.getAdd_time(),"yyyy.MM.dd HH:mm:ss");
        // Later checks override earlier ones, so the shown time is update_time if set, else
        // operation_time, else add_time.
        if(!TextUtils.isEmpty(item.getOperation_time())){
            showTime=DateUtil.getTimestamp2CustomType(item.getOperation_time(), "yyyy.MM.dd HH:mm:ss");
        }
        if(!TextUtils.isEmpty(item.getUpdate_time())){
            showTime=DateUtil.getTimestamp2CustomType(item.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
        }
        //状态
        String state="";
        // Defaults kept when the status is outside 0 to 4: empty tag text, red background, no
        // cancel or delete button, and the time without a label prefix.
        int backgroundRes=R.drawable.card_ff4040_2dp;
        boolean showCancel=false;
        boolean showDele=false;
        boolean showModify=false;
        // Each status sets the tag text and colour, a label before the time, and which action
        // buttons show. 0 is under review and offers cancel, 1 is in progress with no extra
        // button, and 2 cancelled, 3 rejected and 4 completed offer delete.
        switch (item.getStatus()){
            case 0:
                state="审核中";
                backgroundRes=R.drawable.card_ffbe6c_2dp;
                showTime="申请时间："+showTime;
                showCancel=true;
                break;
            case 1:
                state="进行中";
                backgroundRes=R.drawable.card_00c168_2dp;
                showTime="通过时间："+showTime;
                break;
            case 2:
                state="已取消";
                backgroundRes=R.drawable.card_959595_2dp;
                showTime="取消时间："+showTime;
                showDele=true;
                break;
            case 3:
                state="已驳回";
                backgroundRes=R.drawable.card_ff4040_2dp;
                showTime="驳回时间："+showTime;
                showDele=true;
                break;
            case 4:
                state="已完成";
                backgroundRes=R.drawable.card_ff9712_2dp;
                showTime="完成时间："+showTime;
                showDele=true;
                break;
        }

        helper.setText(R.id.tv_time, showTime);//时间
        helper.setText(R.id.tv_title,item.getTitle());//标题
        helper.setText(R.id.tv_content,"内容描述："+item.getDesc());//内容
        helper.setText(R.id.tv_state, state);//状态
        helper.setBackgroundRes(R.id.tv_state,backgroundRes);
        // The detail button shows for every status. The others follow the flags chosen above, and
        // a false flag hides the view without keeping its space.
        helper.setGone(R.id.btn_detail,true);//详情按钮
        helper.setGone(R.id.btn_cancel,showCancel);//取消按钮
        helper.setGone(R.id.btn_dele,showDele);//删除按钮
        helper.setGone(R.id.btn_modify,showModify);//修改按钮

        //点击事件
        helper.getView(R.id.btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener left unset makes the click do nothing. Handlers are replaced on every
                // bind, so a recycled view acts on the form it now shows.
                if(detailListener!=null){
                    detailListener.showDetail(adapterPosition,item);
                }
            }
        });

        helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cancelListener!=null){
                    cancelListener.cancel(adapterPosition,item);
                }
            }
        });

        helper.getView(R.id.btn_dele).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(deleteListener!=null){
                    deleteListener.delete(adapterPosition,item);
                }
            }
        });

        helper.getView(R.id.btn_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(modifyListener!=null){
                    modifyListener.modify(adapterPosition,item);
                }
            }
        });

    }

    public void setDetailListener(OnClickDetailListener detailListener) {
        this.detailListener = detailListener;
    }

    public void setDeleteListener(OnClickDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setCancelListener(OnClickCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setModifyListener(OnClickModifyListener modifyListener) {
        this.modifyListener = modifyListener;
    }

    /**
     * One callback per action button, each given the position captured at bind time and the form
     * of that row.
     */
    public interface OnClickDetailListener {
        void showDetail(int index,ShootForm shootForm);
    }
    public interface OnClickDeleteListener {
        void delete(int index,ShootForm shootForm);
    }
    public interface OnClickCancelListener {
        void cancel(int index,ShootForm shootForm);
    }
    public interface OnClickModifyListener {
        void modify(int index,ShootForm shootForm);
    }
}
