/*
 * Declares the withdrawal view contract, typed on WechatPayInfoData. The view supplies the pay
 * password and amount as strings, and it receives the withdrawal message, the BindWXInfo binding
 * check and a success-flag-plus-message payment result.
 */
package com.talvivan.www.subjects.ui.view.mine.minetop.reward;

import com.talvivan.www.subjects.model.BindWXInfo;
import com.talvivan.www.subjects.model.pay.WechatPayInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IRewardWithdrawaView extends IView<WechatPayInfoData>{
    /**
     * 获取支付密码
     * @return
     */
    String getPayPwd();
    /**
     * 提现
     */
    void withdrawalSuccess(String message);

    /**
     * 获取支付金额
     * @return
     */
    String getPayMoney();

    //是否绑定了微信账号返回接口
    void isBindWX(BindWXInfo info);

    /**
     * 微信支付回调
     * @param success
     * @param message
     */
    void getWeixinResult(boolean success,String message);


}
