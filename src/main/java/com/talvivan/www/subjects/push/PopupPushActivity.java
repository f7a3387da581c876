/*
 * Handles a tapped push notification that opens through the push SDK's popup activity, and turns
 * its extra fields into a navigation request. `onSysNoticeOpened` logs the notice, calls
 * `parsingJson` to build a routing object, starts the activity named there through
 * `ActivityUtils.startAnyActivity`, and then finishes. The routing always starts at the welcome
 * screen. The real destination is packed as a JSON string in "page_params", holding a tab index, a
 * source code, a target page class name and that page's own parameters. The tag-to-destination
 * mapping matches the one in `PushtoJump.toIntent`.
 */
package com.talvivan.www.subjects.push;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.main.PushBean;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.WelcomeActivity;
import com.talvivan.www.subjects.ui.activity.emperor.ComplaintDetailsActivity;
import com.talvivan.www.subjects.ui.activity.emperor.FireInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.HireInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.InvitationActivity;
import com.talvivan.www.subjects.ui.activity.emperor.LeaveInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.MyWorkInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.ResignationActivity;
import com.talvivan.www.subjects.ui.activity.emperor.StopWorkActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatListActivity;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.GsonUtil;

import java.util.Map;

import org.base.app.utils.LogUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class PopupPushActivity extends AndroidPopupActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        LogUtil.error("阿里推送onNotification", "OnMiPushSysNoticeOpened, title: " + title
                + ", content: " + summary + ", extMap: " + extMap);
        // `parsingJson` never returns null, so `jsonObject.toString()` and the `optString` reads
        // below are always safe to call. Missing keys come back as empty strings.
        JSONObject jsonObject = parsingJson(extMap);
        LogUtil.error("阿里推送onNotification", "OnMiPushSysNoticeOpened, jsonObject: " + jsonObject.toString());
        ActivityUtils.startAnyActivity(PopupPushActivity.this, jsonObject.optString("page_name"), jsonObject.optString("page_params"));
        // The activity only passes through, so it closes once the next screen is started.
        finish();
    }
    /**
     * Builds two levels: the outer object names the welcome screen, and the inner object, stored
     * as a string, names the final page. For example, tag "dismissal" with id "7" gives
     * page_name=WelcomeActivity and page_params as the string of {current_tab:3, from:6,
     * page_name:FireInfoActivity, page_params:"{\"id\":\"7\"}"}.
     */
    private JSONObject parsingJson(Map<String, String> extMap) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        JSONObject page_params = new JSONObject();
        // The string map is serialized to JSON so that `GsonUtil` can bind its keys to `PushBean`
        // fields.
        String data = new Gson().toJson(extMap);
        PushBean pushBean = GsonUtil.jsonToBean(data, PushBean.class);
        try {
            jsonObject.put("page_name", WelcomeActivity.class.getName());
            // With no bean or no tag, the result holds only the welcome page name and no
            // "page_params" key.
            if(pushBean == null || TextUtils.isEmpty(pushBean.getTag())){
                return jsonObject;
            }
            switch (pushBean.getTag()){
                case "entry" :
                    // 入职提醒
                    page_params.put("id", pushBean.getId());
                    json.put("current_tab", 3);
                    json.put("from", 6);
                    json.put("page_name", InvitationActivity.class.getName());
                    json.put("page_params", page_params.toString());
                    break;
                case "ref_entry" :
                    // These tags only select tab 3 and name no target page.
                    json.put("current_tab", 3);
                    break;
                case "work" :
                    // For "work", the hire id becomes "id" and the bean's id becomes "uid".
                    page_params.put("id", pushBean.getHire_id());
                    page_params.put("uid", pushBean.getId());
                    json.put("current_tab", 3);
                    json.put("from", 6);
                    json.put("page_name", MyWorkInfoActivity.class.getName());
                    json.put("page_params", page_params.toString());
                    break;
                case "dismissal" :
                    page_params.put("id", pushBean.getId());
                    json.put("current_tab", 3);
                    json.put("from", 6);
                    json.put("page_name", FireInfoActivity.class.getName());
                    json.put("page_params", page_params.toString());
                    break;
                case "resign" :
                    page_params.put("id", pushBean.getId());
                    json.put("current_tab", 3);
                    json.put("from", 6);
                    json.put("page_name", ResignationActivity.class.getName());
                    json.put("page_params", page_params.toString());
                    break;
                case "agr_entry" :
                    json.put("current_tab", 3);
                    break;
                case "suspend" :
                    // 中止工作
                    page_params.put("data", pushBean.getId());
                    json.put("current_tab", 3);
                    json.put("from", 6);
                    json.put("page_name", StopWorkActivity.class.getName());
                    json.put("page_params", page_params.toString());
                    break;
                case "leave" :
                    // 请假
                    page_params.put("id", pushBean.getId());
                    json.put("current_tab", 3);
                    json.put("from", 6);
                    json.put("page_name", LeaveInfoActivity.class.getName());
                    json.put("page_params", page_params.toString());
                    break;
                case "complaint" :
                    // 举报
                    page_params.put("id", pushBean.getId());
                    json.put("current_tab", 3);
                    json.put("from", 6);
                    json.put("page_name", ComplaintDetailsActivity.class.getName());
                    json.put("page_params", page_params.toString());
                    break;
                case "xq" :
                    page_params.put("data", pushBean.getId());
                    json.put("current_tab", 3);
                    json.put("from", 6);
                    json.put("page_name", HireInfoActivity.class.getName());
                    json.put("page_params", page_params.toString());
                    break;
                case "chat" :
                    // 聊天
                    page_params.put("id", MainActivity.TYPE);
                    json.put("from", 6);
                    json.put("page_name", ChatListActivity.class.getName());
                    json.put("page_params", page_params.toString());
                    break;
            }
            // An unrecognised tag reaches this line with an empty inner object, so "page_params"
            // becomes "{}". The inner parameters end up as a string inside a string, so readers
            // must decode twice.
            jsonObject.put("page_params", json.toString());
        } catch (JSONException e) {
            // If a put fails, whatever keys were already set are still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
