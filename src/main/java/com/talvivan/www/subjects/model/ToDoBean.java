/*
 * Turns one pending task into display text, a text color and a navigation Intent, each chosen by
 * switching on the tag string. getName, getColor and createIntent each handle their own set of
 * tags. As a result, "complaint" has a label but no Intent, and "agreement" has an Intent but only
 * the default label. tag must be set before any of the three is called, because switching on a
 * null String throws NullPointerException.
 */
package com.talvivan.www.subjects.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;

import com.talvivan.www.subjects.ui.activity.emperor.FireInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.InvitationActivity;
import com.talvivan.www.subjects.ui.activity.emperor.ResignationActivity;
import com.talvivan.www.subjects.ui.activity.emperor.StopWorkActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.LaborContractAuditListActivity;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement.ServiceProviderInActivity;

public class ToDoBean {
    String tag;
    String id;
    String hire_id;
    String contract_id;
    int status;
    String status_desc;

    public ToDoBean() {
    }

    /**
     * Leaves contract_id, status and status_desc at null, 0 and null. With status 0, an
     * "agreement" item goes to the audit list in createIntent.
     */
    public ToDoBean(String tag, String id, String hire_id) {
        this.tag = tag;
        this.id = id;
        this.hire_id = hire_id;
    }

    /**
     * Each known tag returns HTML text whose highlighted word uses the same color value that
     * getColor returns for that tag. Any other tag returns status_desc as plain text when it is
     * non-empty, and otherwise a generic HTML message.
     */
    public CharSequence getName() {
        switch (tag) {
            case "suspend":
                return Html.fromHtml("您有一项 <font color=\"#F93737\">待暂停</font> 需要处理");
            case "resign":
                return Html.fromHtml("您有一项 <font color=\"#F93737\">辞职中</font> 需要处理");
            case "dismissal":
                return Html.fromHtml("您有一项 <font color=\"#F93737\">解雇中</font> 需要处理");
            case "entry":
                return Html.fromHtml("您有一项 <font color=\"#619BF3\">待入职</font> 需要处理");
            case "complaint":
                return Html.fromHtml("您有一项 <font color=\"#F93737\">投诉</font> 需要处理");
            default:
                if(TextUtils.isEmpty(status_desc))
                return Html.fromHtml("您有一项 <font color=\"#F93737\">消息</font> 需要处理");
                else
                    return status_desc;
        }
    }

    /**
     * "agreement" and unknown tags fall through to Color.BLACK, even though the default label from
     * getName still colors its word.
     */
    public int getColor() {
        switch (tag) {
            case "suspend":
            case "resign":
            case "dismissal":
            case "complaint":
                return Color.parseColor("#F93737");
            case "entry":
                return Color.parseColor("#619BF3");
        }
        return Color.BLACK;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHire_id() {
        return hire_id;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    /**
     * Returns null for "complaint" and for any tag not listed, so callers must check the result
     * before starting an activity. The extra key differs by target: "suspend" puts id under
     * "data", and "entry" puts hire_id, not id, under "id".
     */
    public Intent createIntent(Context context) {
        Intent intent = null;
        switch (tag) {
            case "suspend":
                intent = new Intent(context, StopWorkActivity.class);
                intent.putExtra("data", id);
                break;
            case "resign":
                intent = new Intent(context, ResignationActivity.class);
                intent.putExtra("id", id);
                break;
            case "dismissal":
                intent = new Intent(context, FireInfoActivity.class);
                intent.putExtra("id", id);
                break;
            case "entry":
                intent = new Intent(context, InvitationActivity.class);
                intent.putExtra("id", hire_id);
                break;
            case "agreement":
                // Example: tag "agreement" with status 4 opens ServiceProviderInActivity with id.
                // The same tag with status 2 opens LaborContractAuditListActivity with no extras.
                if (status == 4) {
                    intent = new Intent(context, ServiceProviderInActivity.class);
                    intent.putExtra("id", id);
                } else {
                    intent = new Intent(context, LaborContractAuditListActivity.class);
                }
                break;
        }
        return intent;
    }
}
