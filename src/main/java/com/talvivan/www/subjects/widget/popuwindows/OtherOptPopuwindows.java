/*
 * Full-width popup offering collect, report and cancel for one item. The caller fills it with
 * setdata, which stores the item and user details and updates the collect icon, label and count
 * text. onClick then reads those stored fields. Collect checks that user id, token, item id and
 * type are non-empty. It then either hands the item to a registered OnCollectionListener or, when
 * none is set, sends a collection request through PublicHttpRequest with the position and source
 * values. Report opens QAReportActivity with the item id and report type.
 */
package com.talvivan.www.subjects.widget.popuwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.zhouyou.http.model.HttpParams;

/**
 *
 * 其他选项 - 收藏 举报 取消
 */
public class OtherOptPopuwindows extends PopupWindow implements View.OnClickListener {

    private Context mcontext;
    private View mainView;

    private ImageView imgCollection;
    private TextView tvCollection,tvCollectionNum;

    /**
     * These fields are copied in by setdata. The two-argument overload sets only objId and objType
     * and leaves the user fields null, so a collect tap after only that call fails its empty
     * check.
     */
    private String objId,objType,userId,userToken,objReportType,collectNum;
    private boolean isCollect;
    /**
     * These values are passed unchanged to collectionOpt and are read nowhere else in this class.
     */
    private int pos,fromWhrer;

    /**
     * When this listener is set, collect taps go to it instead of triggering the request in this
     * class.
     */
    private OnCollectionListener mOnCollectionListener;





    public OtherOptPopuwindows(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        mainView = inflater.inflate(R.layout.popuwindows_other_opt, null);
        mcontext = context;


        imgCollection=mainView.findViewById(R.id.popu_img_collection);
        tvCollection=mainView.findViewById(R.id.popu_txt_collection);
        tvCollectionNum=mainView.findViewById(R.id.popu_txt_collection_num);

        mainView.findViewById(R.id.popu_layout_top).setOnClickListener(this);
        mainView.findViewById(R.id.tv_submit).setOnClickListener(this);
        mainView.findViewById(R.id.popu_layout_collection).setOnClickListener(this);
        mainView.findViewById(R.id.popu_layout_report).setOnClickListener(this);



        setOutsideTouchable(true);
        setTouchable(true);
        setContentView(mainView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }


    /**
     * Sets only the id and type; the collect state, count and views keep their earlier values.
     */
    public void setdata(String id,String type){
        this.objId=id;
        this.objType=type;

    }

    //全部
    public void setdata(String user_id,String user_token,String id,String reportType,String type,boolean isCollect,String collectNum
    ,int p,int fWhere){

        LogUtil.error("=otherOptPopu=","==usId==>"+user_id);
        // Only "empty" or "***" is logged for the token, never its value.
        LogUtil.error("=otherOptPopu=","==uToken==>"+(TextUtils.isEmpty(user_token)?"empty":"***"));
        LogUtil.error("=otherOptPopu=","==id==>"+id);
        LogUtil.error("=otherOptPopu=","==reportType==>"+reportType);
        LogUtil.error("=otherOptPopu=","==type==>"+type);
        LogUtil.error("=otherOptPopu=","==isColl==>"+isCollect);
        LogUtil.error("=otherOptPopu=","==collectNum==>"+collectNum);
        LogUtil.error("=otherOptPopu=","==p==>"+p);
        LogUtil.error("=otherOptPopu=","==fWhere==>"+fWhere);

        this.userId=user_id;
        this.userToken=user_token;
        this.objId=id;
        this.objReportType=reportType;
        this.objType=type;
        this.isCollect=isCollect;
        this.collectNum=collectNum;
        this.pos=p;
        this.fromWhrer=fWhere;

        if(imgCollection!=null){
            // The parameter used here is the same value just stored in the field. True shows the
            // filled icon and 已收藏; false shows the empty icon and 收藏.
            if(isCollect){
                imgCollection.setImageResource(R.mipmap.icon_popu_collection_true);
                ViewTools.setViewValue(tvCollection,"已收藏");
            }else {
                imgCollection.setImageResource(R.mipmap.icon_popu_collection_false);
                ViewTools.setViewValue(tvCollection,"收藏");
            }


        }

        // With collectNum "12" the label reads 已有12人收藏. A null or empty count leaves the previous
        // label text unchanged.
        if(!TextUtils.isEmpty(this.collectNum)){
            ViewTools.setViewValue(tvCollectionNum,"已有"+collectNum+"人收藏");
        }


    }










    @Override
    public void onClick(View view) {


            switch (view.getId()) {

                // Tapping the top area or the cancel button only closes the popup.
                case R.id.popu_layout_top:
                    dismiss();
                    break;
                case R.id.tv_submit:
                    dismiss();
                    break;

                case R.id.popu_layout_collection:

                    // All four values must be non-empty, and the user id and token are set only by
                    // the nine-argument setdata.
                    if(TextUtils.isEmpty(userId)||TextUtils.isEmpty(userToken)||TextUtils.isEmpty(objId)||TextUtils.isEmpty(objType)){

                        ToastUtil.myToast("当前信息有误,请核对后再进行操作");
                        return;
                    }

                    // Neither path closes the popup or changes isCollect or the icon here. Showing
                    // a new state needs another setdata call.
                    if(mOnCollectionListener==null){

                        HttpParams params=new HttpParams();
                        params.put("user_id",userId);
                        params.put("token",userToken);
                        params.put("aid",objId);
                        params.put("type",objType);

                        //调接口
                        PublicHttpRequest.getInstance().collectionOpt(params,pos,fromWhrer);

                    }else {
                        // The listener receives only the item id and type, not the user id or
                        // token.
                        mOnCollectionListener.onCollection(objId,objType);
                    }




                    break;

                //举报
                case R.id.popu_layout_report:
                    // This branch does no empty check, so objId and objReportType go into the "id"
                    // and "type" extras as they are. The popup closes after the activity is
                    // started.
                    Intent postReportIntent=new Intent(mcontext, QAReportActivity.class);
                    postReportIntent.putExtra("id",objId);
                    postReportIntent.putExtra("type",objReportType);
                    mcontext.startActivity(postReportIntent);
                    dismiss();
                    break;


            }
        }



    /**
     * Passing null restores the built-in collection request path.
     */
    public void setOnCollectionListener(OnCollectionListener onCollectionListener){
        this.mOnCollectionListener=onCollectionListener;
    }

    /**
     * Lets the host decide how a collect tap is handled once the popup's own field checks have
     * passed.
     */
    public interface OnCollectionListener{
        void onCollection(String id,String type);
    }

}
