/*
 * Declares the add-customer view, typed on GetAddCustomerData. The view supplies its form values
 * as strings through eight short getters plus getImageId. It receives five success/failure
 * callback pairs: customer, add, status, discern and upload configuration.
 */
package com.talvivan.www.subjects.ui.view.oa.anticollsion;

import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthInfoData;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetAddCustomerData;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetCooperationData;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetDiscernInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IAddCustomerView extends IView<GetAddCustomerData> {
    String getid();
    String getsj();
    String getwx();
    String getdq();
    String gethz();
    String getly();
    String getbz();
    String getimg();

    /**
     * 添加潜在用户
     */
    void  onSuccessCustomer(String msg);
    void  onFailureCustomer(String msg);

    /**
     * 添加潜在 没报错
     */
    void  onAddSuccessCustomer();
    /**
     * Takes no arguments, like onAddSuccessCustomer, so this pair reports an outcome without a
     * message.
     */
    void  onAddFailureCustomer();

    /**
     * 更新条状图
     */
    void  onGetSuccessStatus(List<GetCooperationData> list);
    void  onGetFailureStatus(String msg);

    //获取报告解读报告生成中执行查询接口
    void onGetSuccessDiscern(GetDiscernInfoData info);
    void onGetFailureDiscern(String msg);

    /**
     * Separate from getimg, and also returns String.
     */
    String getImageId();


    /**
     * 文件上传
     */
    void  onSuccessLoadUrlReseult(GetLoadoauthInfoData data);
    void  onFailureLoadUrlReseult(String msg);

}
