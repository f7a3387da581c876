/*
 * Wires the two controls of a bottom-right panel and shows a number badge. The letter icon opens
 * the group chat list when MainActivity.Group_chat_key is set and the plain chat list otherwise,
 * passing MainActivity.TYPE as "id" in both cases. The monthly statement text opens
 * LunarknotActivity, and both controls send a user who is not logged in to LoginActivity instead.
 */
package com.talvivan.www.subjects.ui.layout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.lunarknot.LunarknotActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatListActivity;
import com.talvivan.www.subjects.ui.activity.new_chat.GroupChatListActivity;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.ViewTools;

public class LayoutRightBottomView extends LinearLayout {
    private View mIvLetter;
    private TextView mTvMonthlyStatement;
    private TextView mTvNumber;

    /**
     * Only the XML constructor exists, and all lookups happen in onFinishInflate, so the three
     * views must be children of the inflated layout.
     */
    public LayoutRightBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIvLetter = findViewById(R.id.layout_right_bottom_view_iv_letter);
        mIvLetter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.getinit().getUserInfo() != null) {
                    Intent intent;
                    // Group_chat_key is a static read at click time, so its value at that moment
                    // picks the screen and is passed as "chatKey".
                    if (TextUtils.isEmpty(MainActivity.Group_chat_key)) {
                        intent = new Intent(getContext(), ChatListActivity.class);
                    }else {
                        intent = new Intent(getContext(), GroupChatListActivity.class);
                        intent.putExtra("chatKey",MainActivity.Group_chat_key);
                    }
                    intent.putExtra("id", MainActivity.TYPE);
                    getContext().startActivity(intent);
                } else getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            }
        });
        mTvMonthlyStatement = (TextView) findViewById(R.id.layout_right_bottom_view_monthly_statement);
        mTvMonthlyStatement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.getinit().getUserInfo() != null)
                    getContext().startActivity(new Intent(getContext(), LunarknotActivity.class));
                else getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            }
        });

        mTvNumber = (TextView) findViewById(R.id.tv_letter_num);
    }

    public void setNumber(int number) {
        // number <= 0 is passed to ViewTools.setGone, and the text is always written as the
        // decimal number; for 3 the text becomes "3", and it is updated even when the value is
        // zero or below.
        ViewTools.setGone(mTvNumber, number <= 0);
        ViewTools.setViewValue(mTvNumber, number + "");
    }
}
