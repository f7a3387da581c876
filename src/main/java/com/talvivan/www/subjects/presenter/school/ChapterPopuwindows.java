/*
 * Shows a full-width popup with a title field and submit and cancel actions. Submit passes the
 * trimmed text and the id given at construction to the host CourseReleaseActivity's AddCourse,
 * then dismisses; cancel only dismisses.
 */
package com.talvivan.www.subjects.presenter.school;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.school.CourseReleaseActivity;

/**
 *@description：  章节popuwindows
 *
 */

public class ChapterPopuwindows extends PopupWindow implements View.OnClickListener {
    private View mainView;
    private TextView tv_submit;
    private TextView tv_cancel;
    private EditText et_title;
    private Context mcontext;
    private String id;

    /**
     * The context must be a CourseReleaseActivity, because onClick casts mcontext to that class;
     * with any other Activity, submit throws ClassCastException.
     */
    public ChapterPopuwindows(Activity context, String id) {
        super(context);
        mainView = LayoutInflater.from(context).inflate(
                R.layout.popuwindows_chapter, null);
        mcontext = context;
        tv_submit = (TextView) mainView.findViewById(R.id.tv_submit);
        tv_cancel = (TextView) mainView.findViewById(R.id.tv_cancel);
        et_title = (EditText) mainView.findViewById(R.id.et_title);

        tv_cancel.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        // id is not used by the popup itself; it is passed back to AddCourse with the entered
        // title.
        this.id = id;
        setOutsideTouchable(true);
        setTouchable(true);

        setContentView(mainView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background is paired with setOutsideTouchable, so taps outside the
        // content can close the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                ((CourseReleaseActivity)mcontext).AddCourse(et_title.getText().toString().trim(), id);
                dismiss();
                break;
        }
    }
}
