/*
 * Starts the app's screens from any caller. Each helper builds an explicit Intent for one
 * Activity, attaches its arguments as extras under fixed keys, and starts it. startAnyActivity
 * instead resolves the target from a class-name string and turns a JSON object into typed extras,
 * so the screen can be chosen from data at run time. Only the three-argument startAnyActivity, the
 * four-argument one when given that flag, and both startMainActivity overloads add
 * FLAG_ACTIVITY_NEW_TASK, so the other helpers need an Activity context. The extra keys used here
 * ("id", "info", "data", "data2", "position") must match what each target screen reads.
 */
package com.talvivan.www.subjects.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.model.daizhuce.PlatformInfoBean;
import com.talvivan.www.subjects.model.freeclip.FreeClipDemand;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.VideoPlayActivity;
import com.talvivan.www.subjects.ui.activity.daizhuce.MyStoreRegisterListActivity;
import com.talvivan.www.subjects.ui.activity.daizhuce.PlatformInfoActivity;
import com.talvivan.www.subjects.ui.activity.daizhuce.PlatformOrderActivity;
import com.talvivan.www.subjects.ui.activity.daizhuce.PlatformOrderSuccessActivity;
import com.talvivan.www.subjects.ui.activity.daizhuce.StoreRegisterDetailsActivity;
import com.talvivan.www.subjects.ui.activity.emperor.PresentationActivity;
import com.talvivan.www.subjects.ui.activity.freeclip.FreeVideoClipFormActivity;
import com.talvivan.www.subjects.ui.activity.freeclip.VideoClipDemandDetailActivity;
import com.talvivan.www.subjects.ui.activity.freephoto.FreePhotoListActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.InputPayPwdActivity;
import com.talvivan.www.subjects.ui.activity.main.LaunchAssistActivity;
import com.talvivan.www.subjects.ui.activity.main.PayMentActivity;
import com.talvivan.www.subjects.ui.activity.main.PermissionsDistributionActivity;
import com.talvivan.www.subjects.ui.activity.main.SystemMessagesNewActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.DepartureGridPaintActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.GridPaintActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.InitiateDepartureDetailsActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.InitiateDepartureOneActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.InitiateDepartureTwoActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.LaborContractAuditListActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.LaborContractSigningDetailsActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.LaborContractSigningFourActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.LaborContractSigningOneActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.LaborContractSigningThreeActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.LaborContractSigningTwoActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement.ServiceProviderInActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement.ServiceProviderInAuditActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement.ServiceProviderInDetailsActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement.ServiceProviderInGridPaintActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement.ServiceProviderInTemplateActivity;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.EditResumeNewActivity;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.setting.AboutActivity;
import com.talvivan.www.subjects.ui.activity.mine.minetop.MyWorkpointActivity;
import com.talvivan.www.subjects.ui.activity.oa.anticollision.PinduoduoPluginActivity;
import com.talvivan.www.subjects.ui.activity.oa.anticollision.TaobaoProductActivity;
import com.talvivan.www.subjects.ui.activity.oa.anticollision.Tools1688Activity;
import com.talvivan.www.subjects.ui.activity.oa.anticollision.Tools1688GuojiActivity;
import com.talvivan.www.subjects.ui.activity.oa.anticollision.ToolsJingdongActivity;
import com.talvivan.www.subjects.ui.activity.oa.anticollision.ToolsTaobaoActivity;
import com.talvivan.www.subjects.ui.activity.oa.anticollision.ToolsTianmaoActivity;
import com.talvivan.www.subjects.ui.activity.search.SearchNewActivity;
import com.talvivan.www.subjects.ui.activity.traffic.TrafficResourceActivity;

import java.util.Iterator;

import org.json.JSONObject;

public class ActivityUtils {

    /**
     * Defaults the flag to FLAG_ACTIVITY_NEW_TASK so the launch also works from a non-Activity
     * context such as an Application or Service.
     */
    public static void startAnyActivity(Context context, String ativityName, String params) {
        startAnyActivity(context, ativityName, params, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Returns silently for a null context or an empty class name. The name must be a full class
     * name, because setClassName(context, ...) pairs it with the context's own package. Every
     * failure, including a class that is not a declared activity, is caught and printed, so the
     * caller gets no signal that nothing started.
     */
    public static void startAnyActivity(Context context, String ativityName, String params, int flag) {
        try {
            if (context == null || (TextUtils.isEmpty(ativityName))) {
                return;
            }
            Intent intent = new Intent();
            intent.setClassName(context, ativityName);
            // A negative flag such as -1 means add no flags; zero passes this check but adds
            // nothing.
            if (flag > -1) {
                intent.addFlags(flag);
            }
            // params must be the text of a JSON object; each top-level key becomes one extra.
            if (!TextUtils.isEmpty(params)) {
                // A malformed params string is caught here, so the activity still starts, just
                // without extras from it.
                try {
                    JSONObject json = new JSONObject(params);
                    Iterator it = json.keys();

                    while (it.hasNext()) {
                        String key = (String) it.next();
                        Object obj = json.opt(key);
                        String str = json.optString(key);
                        if (obj != null) {
                            // The text check runs before the type checks, so a JSON boolean and a
                            // string "true" or "false" both become boolean extras. Example:
                            // {"id":5,"vip":true,"on":"false","name":"a"} gives int id=5, boolean
                            // vip=true, boolean on=false and String name="a".
                            if ("true".equals(str) || "false".equals(str)) {
                                intent.putExtra(key, json.optBoolean(key));
                            } else if (obj instanceof Integer) {
                                intent.putExtra(key, json.optInt(key));
                            } else if (obj instanceof Double) {
                                intent.putExtra(key, json.optDouble(key));
                            } else if (obj instanceof Long) {
                                intent.putExtra(key, json.optLong(key));
                            } else {
                                // Anything else, including nested objects and arrays, goes in as
                                // its string form.
                                intent.putExtra(key, json.optString(key));
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If the name is not a declared activity this throws ActivityNotFoundException, which
            // the outer catch swallows.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the main screen on the given tab index, passed under "current_tab".
     */
    public static void startMainActivity(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("current_tab", tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * from, pageName and pageParams are passed through unchanged under "from", "page_name" and
     * "page_params" for MainActivity to read.
     */
    public static void startMainActivity(Context context, int tab, int from, String pageName, String pageParams) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("current_tab", tab);
        intent.putExtra("from", from);
        intent.putExtra("page_name", pageName);
        intent.putExtra("page_params", pageParams);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * "whether" is always true here. No NEW_TASK flag is added, so context must be an Activity.
     */
    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("whether", true);
        context.startActivity(intent);
    }

    /**
     * The lookup-tool launchers that follow take no arguments and differ only in the target class.
     */
    public static void startPinduoduoPluginActivity(Context context) {//拼多多插件页面
        Intent intent = new Intent(context, PinduoduoPluginActivity.class);
        context.startActivity(intent);
    }

    public static void startTaobaoProductActivity(Context context) {//淘宝查品页面
        Intent intent = new Intent(context, TaobaoProductActivity.class);
        context.startActivity(intent);
    }

    public static void startToolsTianmaoActivity(Context context) {//阿里查品(天猫)
        Intent intent = new Intent(context, ToolsTianmaoActivity.class);
        context.startActivity(intent);
    }

    public static void startToolsJingdongActivity(Context context) {//京东查品
        Intent intent = new Intent(context, ToolsJingdongActivity.class);
        context.startActivity(intent);
    }

    public static void startTools1688Activity(Context context) {//1688查品
        Intent intent = new Intent(context, Tools1688Activity.class);
        context.startActivity(intent);
    }

    public static void startTools1688GuojiActivity(Context context) {//1688国际查品页面
        Intent intent = new Intent(context, Tools1688GuojiActivity.class);
        context.startActivity(intent);
    }

    public static void startToolsTaobaoActivity(Context context) {//淘宝查品页面
        Intent intent = new Intent(context, ToolsTaobaoActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Describe: 启动图片查看器
     */
    public static void startImageActivity(Context context, String[] data, int position) {
        // The whole array goes in under "data" and the start index under "position"; no range
        // check is made here.
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * @Describe: 启动视频播放
     */
    public static void startVideoPlayActivity(Context context, String data, String data2) {
        // Both strings go in under the generic keys "data" and "data2", so their meaning is set by
        // what VideoPlayActivity reads.
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("data2", data2);
        context.startActivity(intent);
    }

    /**
     * @Describe: 自主发起
     */
    public static void startLaunchAssistActivity(Context context, GetHireRecordInfoData info) {
        // The hire record goes in under "info" as a Serializable or Parcelable extra, whichever
        // its class implements.
        Intent intent = new Intent(context, LaunchAssistActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    /**
     * @Describe: 按权限分配
     */
    public static void startPermissionsDistributionActivity(Context context, String data, String data2, GetHireRecordInfoData info) {
        // Two string extras plus the same "info" record that startLaunchAssistActivity passes.
        Intent intent = new Intent(context, PermissionsDistributionActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("data2", data2);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    /**
     * @Describe: 三方协助劳动合同--服务商--协议详情
     */
    public static void startServiceProviderInActivity(Context context, String data, ContractBean bean) {
        // The string goes under "id" and the contract under "info";
        // startServiceProviderInDetailsActivity uses the same two keys.
        Intent intent = new Intent(context, ServiceProviderInActivity.class);
        intent.putExtra("id", data);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * @Describe: 服务商协助劳动合同--服务商--协议查看模版
     */
    public static void startServiceProviderInTemplateActivity(Context context, ContractBean bean) {
        // Template and audit screens take only the ContractBean under "info".
        Intent intent = new Intent(context, ServiceProviderInTemplateActivity.class);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * @Describe: 服务商协助劳动合同--服务商--审核
     */
    public static void startServiceProviderInAuditActivity(Context context, ContractBean bean) {
        Intent intent = new Intent(context, ServiceProviderInAuditActivity.class);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * @Describe: 服务商协助劳动合同--服务商--详情
     */
    public static void startServiceProviderInDetailsActivity(Context context, String data, ContractBean bean) {
        Intent intent = new Intent(context, ServiceProviderInDetailsActivity.class);
        intent.putExtra("id", data);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * @Describe: 劳动合同签订-签订劳动合同-添加合同页
     */
    public static void startLaborContractSigningOneActivity(Context context, String data) {
        // The two overloads of startLaborContractSigningOneActivity set different keys, "id" here
        // and "info" in the other, so the screen sees only one of them per launch.
        Intent intent = new Intent(context, LaborContractSigningOneActivity.class);
        intent.putExtra("id", data);
        context.startActivity(intent);
    }

    /**
     * @Describe: 劳动合同签订-签订劳动合同-添加合同页
     */
    public static void startLaborContractSigningOneActivity(Context context, ContractBean bean) {
        Intent intent = new Intent(context, LaborContractSigningOneActivity.class);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * @Describe: 劳动合同签订--签订劳动合同-合同周期页
     */
    public static void startLaborContractSigningTwoActivity(Context context, ContractBean bean) {
        // Steps Two, Three and Four each take only the ContractBean under "info", so a caller
        // hands the same bean on to the next step.
        Intent intent = new Intent(context, LaborContractSigningTwoActivity.class);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * @Describe: 劳动合同签订-签订劳动合同-合同保密协议页
     */
    public static void startLaborContractSigningThreeActivity(Context context, ContractBean bean) {
        Intent intent = new Intent(context, LaborContractSigningThreeActivity.class);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * @Describe: 劳动合同签订-签订劳动合同-合同签字页
     */
    public static void startLaborContractSigningFourActivity(Context context, ContractBean bean) {
        Intent intent = new Intent(context, LaborContractSigningFourActivity.class);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }
    /**
     * @Describe: 劳动合同签订-合同蓝图（劳动合同）
     */
    public static void startGridPaintActivity(Context context, ContractBean bean) {
        // The contract blueprint screens for labor, departure and service-provider contracts all
        // take the bean under "info".
        Intent intent = new Intent(context, GridPaintActivity.class);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * @Describe: 发起离职
     */
    public static void startDepartureGridPaintActivity(Context context, ContractBean bean) {
        Intent intent = new Intent(context, DepartureGridPaintActivity.class);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * @Describe: 服务商协助签订-合同蓝图（服务合同）
     */
    public static void startServiceProviderInGridPaintActivity(Context context, ContractBean bean) {
        Intent intent = new Intent(context, ServiceProviderInGridPaintActivity.class);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * @Describe: 劳动合同签订审核列表
     */
    public static void startLaborContractAuditListActivity(Context context) {
        Intent intent = new Intent(context, LaborContractAuditListActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Describe: 发起离职
     */
    public static void startInitiateDepartureOneActivity(Context context, String data) {
        // Departure screens take either a string under "id" (One and Details) or the bean under
        // "info" (Two).
        Intent intent = new Intent(context, InitiateDepartureOneActivity.class);
        intent.putExtra("id", data);
        context.startActivity(intent);
    }

    /**
     * @Describe: 合同详情（终止页面）
     */
    public static void startInitiateDepartureDetailsActivity(Context context, String data) {
        Intent intent = new Intent(context, InitiateDepartureDetailsActivity.class);
        intent.putExtra("id", data);
        context.startActivity(intent);
    }

    /**
     * @Describe: 发起离职
     */
    public static void startInitiateDepartureTwoActivity(Context context, ContractBean bean) {
        Intent intent = new Intent(context, InitiateDepartureTwoActivity.class);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * @Describe: 劳动合同签订详情页
     */
    public static void startLaborContractSigningDetailsActivity(Context context, String data, int data2, ContractBean bean) {
        // The int goes in under "position", not "data2", next to the "id" string and the "info"
        // bean.
        Intent intent = new Intent(context, LaborContractSigningDetailsActivity.class);
        intent.putExtra("id", data);
        intent.putExtra("position", data2);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * @Describe: 系统消息
     */
    public static void startSystemMessagesNewActivity(Context context) {
        Intent intent = new Intent(context, SystemMessagesNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Describe: 支付订单
     */
    public static void startPayMentActivity(Context context) {
        Intent intent = new Intent(context, PayMentActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Describe: 输入支付密码
     */
    public static void startInputPayPwdActivity(Context context, String data, boolean isBoolean) {
        // Defaults isOk to true.
        startInputPayPwdActivity(context, data, isBoolean, true);
    }

    /**
     * @Describe: 输入支付密码
     */
    public static void startInputPayPwdActivity(Context context, String data, boolean isBoolean, boolean isOk) {
        // context must be an Activity, because the cast below throws ClassCastException for any
        // other Context. The result comes back to that Activity's onActivityResult with request
        // code 0.
        Intent intent = new Intent(context, InputPayPwdActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("isBoolean", isBoolean);
        intent.putExtra("isOk", isOk);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * @Describe: 找顾问代办--申请记录--详情
     */
    public static void startStoreRegisterDetailsActivity(Context context, String data) {
        Intent intent = new Intent(context, StoreRegisterDetailsActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * @Describe: 找顾问代注册--申请平台信息页
     */
    public static void startPlatformInfoActivity(Context context) {
        Intent intent = new Intent(context, PlatformInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Describe: 平台代注册--平台信息--立即下单页
     */
    public static void startPlatformOrderActivity(Context context, PlatformInfoBean bean) {
        Intent intent = new Intent(context, PlatformOrderActivity.class);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * @Describe: 立即下单成功
     */
    public static void startPlatformOrderSuccessActivity(Context context, String data, String data2) {
        Intent intent = new Intent(context, PlatformOrderSuccessActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("data2", data2);
        context.startActivity(intent);
    }

    /**
     * @Describe: 找顾问代办--申请记录
     */
    public static void startMyStoreRegisterListActivity(Context context) {
        // Opens the list only when LoginUtil returns user info; otherwise the login screen is
        // started instead.
        if (LoginUtil.getinit().getUserInfo() != null) {
            Intent intent = new Intent(context, MyStoreRegisterListActivity.class);
            context.startActivity(intent);
        } else {
            startLoginActivity(context);
        }
    }

    /**
     * @Describe: 免费拍照列表
     */
    public static void startFreePhotoListActivity(Context context) {
        Intent intent = new Intent(context, FreePhotoListActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Describe: 货源
     */
    public static void startTrafficResourceActivity(Context context) {
        Intent intent = new Intent(context, TrafficResourceActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Describe: 免费视频剪辑--申请记录
     */
    public static void startVideoClipDemandDetailActivity(Activity context, int data, FreeClipDemand data2) {
        // Takes an Activity so the result can come back. Request code 1414 is shared with
        // startFreeVideoClipFormActivity, so the caller cannot tell the two screens apart by code
        // alone.
        Intent intent = new Intent(context, VideoClipDemandDetailActivity.class);
        intent.putExtra("id", data);
        intent.putExtra("data", data2);
        context.startActivityForResult(intent, 1414);
    }

    /**
     * @Describe: 免费视频剪辑--申请表单
     */
    public static void startFreeVideoClipFormActivity(Activity context, FreeClipDemand data2) {
        // Same request code 1414 as the detail screen; the demand goes in under "data".
        Intent intent = new Intent(context, FreeVideoClipFormActivity.class);
        intent.putExtra("data", data2);
        context.startActivityForResult(intent, 1414);
    }

    /**
     * @Describe: 关于
     */
    public static void startAboutActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public static void startPresentationActivity(Context context, String id) {
        // The id is passed under "id" with no check, so a null id reaches the screen as a missing
        // extra.
        Intent intent = new Intent(context, PresentationActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * @Describe: 我的战绩
     */
    public static void startMyWorkpointActivity(Context context) {
        Intent intent = new Intent(context, MyWorkpointActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Describe: 在线查品--查品--物流查询
     */
    public static void startSearchNewActivity(Context context, String type) {
        // The type string is passed unchanged under "type".
        Intent intent = new Intent(context, SearchNewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * @Describe: 查看简历
     */
    public static void startEditResumeNewActivity(Context context, String id) {
        Intent intent = new Intent(context, EditResumeNewActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

}
