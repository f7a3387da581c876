/*
 * Shows one system message. initViews reads the message passed in and fills the three text views
 * that MessageDetailsActivity_ViewBinding binds. The other two overrides supply the layout and the
 * bar title.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.widget.TextView;

import butterknife.BindView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetSystemMessageInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import org.base.app.activity.BaseTitleActivity;

/**
 * 消息详情: the system message of the "data" extra, with its title, send time and text.
 */
public class MessageDetailsActivity extends BaseTitleActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void initActionBarData() {
        setTitle("消息详情");
    }

    @Override
    protected void initViews() {
        // The cast needs the extra to be a GetSystemMessageInfoData; without the extra, the views
        // keep whatever the layout shows.
        GetSystemMessageInfoData data = (GetSystemMessageInfoData) getIntent().getSerializableExtra("data");
        if (data != null) {
            ViewTools.setViewValue(tvTitle, data.getTitle());
            // send_time goes through DateUtil with a year-month-day hour:minute pattern before it
            // is shown.
            ViewTools.setViewValue(tvTime, DateUtil.getTimestamp2CustomType(data.getSend_time(), "yyyy-MM-dd HH:mm"));
            ViewTools.setViewValue(tvInfo, data.getMessage());
        }
    }

    @Override
    public String setPagerName() {
        return "系统消息详情";
    }
}
