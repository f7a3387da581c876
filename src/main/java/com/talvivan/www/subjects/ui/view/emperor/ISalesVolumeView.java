/*
 * Sales entry contract: supplies yesterday's and prior sales, today's total, the chosen reasons
 * and a code as strings, and receives OSS configuration, media upload and submission outcomes.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.GetOSSConfigureInfoData;
import com.talvivan.www.subjects.apiresult.emperor.GetSalvesVolumeInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface ISalesVolumeView  extends IView<GetSalvesVolumeInfoData>{

    //获取传递过来的昨日销售数据
    String getlast_sales_data();
    //获取输入的 今日销售总额是多少，增加销售额的原因是什么
    String gettotal_sales();
    //获取勾选的 原因
    String gettc_sales();
    //上周销售额,周波动率 等等
    String getBeforetotal_sales();

    //上传多媒体数据成功
    void onGetMediaFileResult(boolean isSuccess, String data, String string);
    //获取传递过来的 审核CODE
    String getcode();
    /**
     * OSS configuration arrives as a GetOSSConfigureInfoData bean; a failure arrives only as a
     * message.
     */
    void onGetOSSSuccess(GetOSSConfigureInfoData bean);
    void onGetOSSFailure(String message);

    //点击提交信息 成功/失败
    void onGetEditSalesResult(boolean isSuccess, String data);
}
