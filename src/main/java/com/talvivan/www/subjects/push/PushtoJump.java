/*
 * Maps a push payload to an Intent for the main screen and can start it directly. `toIntent`
 * always targets `MainActivity` and puts the routing data into Intent extras: "current_tab",
 * "from" (6 for every routed tag), "page_name" with a target class name, and "page_params" as a
 * JSON string. The tags and parameter keys follow the same mapping as
 * `PopupPushActivity.parsingJson`, except that this version opens the main screen directly instead
 * of the welcome screen. For chat, the target also depends on `MainActivity.Group_chat_key`.
 * `toJump` wraps `toIntent` and launches the result.
 */
package com.talvivan.www.subjects.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvivan.www.subjects.apiresult.main.PushBean;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.emperor.ComplaintDetailsActivity;
import com.talvivan.www.subjects.ui.activity.emperor.FireInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.HireInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.InvitationActivity;
import com.talvivan.www.subjects.ui.activity.emperor.LeaveInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.MyWorkInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.ResignationActivity;
import com.talvivan.www.subjects.ui.activity.emperor.StopWorkActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatListActivity;
import com.talvivan.www.subjects.ui.activity.new_chat.GroupChatListActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushtoJump {

    public void toJump(Context context, PushBean pushBean) {
        Intent intent = toIntent(context, pushBean);
        // Android requires this flag when `startActivity` is called from a Context that is not an
        // Activity, such as a receiver or service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public Intent toIntent(Context context, PushBean pushBean) {
        // A null bean, an empty tag or an unrecognised tag all yield this bare main-screen Intent
        // with no extras.
        Intent intent = new Intent(context, MainActivity.class);
        if (pushBean != null) {
            if (TextUtils.isEmpty(pushBean.getTag())) {
                return intent;
            }
            // Filled per tag. Each `put` sits in its own try because `JSONObject.put` declares a
            // checked `JSONException`, and a failed put leaves "page_params" as "{}".
            JSONObject page_data = new JSONObject();
            switch (pushBean.getTag()){
                case "entry" :
                    // 入职提醒
                    try {
                        page_data.put("id", pushBean.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("current_tab", 3);
                    intent.putExtra("from", 6);
                    intent.putExtra("page_name", InvitationActivity.class.getName());
                    intent.putExtra("page_params", page_data.toString());
                    break;
                case "ref_entry" :
                    // These tags only switch the main screen to tab 3 and name no target page.
                    intent.putExtra("current_tab", 3);
                    break;
                case "work" :
                    try {
                        // For "work", the hire id goes under "id" and the bean's id under "uid".
                        page_data.put("id", pushBean.getHire_id());
                        page_data.put("uid", pushBean.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("current_tab", 3);
                    intent.putExtra("from", 6);
                    intent.putExtra("page_name", MyWorkInfoActivity.class.getName());
                    intent.putExtra("page_params", page_data.toString());
                    break;
                case "dismissal" :
                    try {
                        page_data.put("id", pushBean.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("current_tab", 3);
                    intent.putExtra("from", 6);
                    intent.putExtra("page_name", FireInfoActivity.class.getName());
                    intent.putExtra("page_params", page_data.toString());
                    break;
                case "resign" :
                    try {
                        page_data.put("id", pushBean.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("current_tab", 3);
                    intent.putExtra("from", 6);
                    intent.putExtra("page_name", ResignationActivity.class.getName());
                    intent.putExtra("page_params", page_data.toString());
                    break;
                case "agr_entry" :
                    intent.putExtra("current_tab", 3);
                    break;
                case "suspend" :
                    // 中止工作
                    try {
                        // "suspend" and "xq" use the key "data" for the id, matching what those
                        // target pages read in the popup routing too.
                        page_data.put("data", pushBean.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("current_tab", 3);
                    intent.putExtra("from", 6);
                    intent.putExtra("page_name", StopWorkActivity.class.getName());
                    intent.putExtra("page_params", page_data.toString());
                    break;
                case "leave" :
                    // 请假
                    try {
                        page_data.put("id", pushBean.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("current_tab", 3);
                    intent.putExtra("from", 6);
                    intent.putExtra("page_name", LeaveInfoActivity.class.getName());
                    intent.putExtra("page_params", page_data.toString());
                    break;
                case "complaint" :
                    // 举报
                    try {
                        page_data.put("id", pushBean.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("current_tab", 3);
                    intent.putExtra("from", 6);
                    intent.putExtra("page_name", ComplaintDetailsActivity.class.getName());
                    intent.putExtra("page_params", page_data.toString());
                    break;
                case "xq" :
                    try {
                        page_data.put("data", pushBean.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("current_tab", 3);
                    intent.putExtra("from", 6);
                    intent.putExtra("page_name", HireInfoActivity.class.getName());
                    intent.putExtra("page_params", page_data.toString());
                    break;
                case "chat" :
                    // 聊天：有群聊key时进入群聊列表
                    try {
                        // Chat sets no "current_tab", and its parameter comes from
                        // `MainActivity.TYPE`, not from the push.
                        page_data.put("id", MainActivity.TYPE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("from", 6);
                    // Reads a static field at the moment the Intent is built, so the destination
                    // depends on state set elsewhere in the app before the tap.
                    if (TextUtils.isEmpty(MainActivity.Group_chat_key)) {
                        intent.putExtra("page_name", ChatListActivity.class.getName());
                    } else {
                        intent.putExtra("page_name", GroupChatListActivity.class.getName());
                        try {
                            // Only the group-chat destination receives "chatKey", alongside the
                            // same "id" entry.
                            page_data.put("chatKey", MainActivity.Group_chat_key);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    intent.putExtra("page_params", page_data.toString());
                    break;
            }
        }
        return intent;
    }
}
