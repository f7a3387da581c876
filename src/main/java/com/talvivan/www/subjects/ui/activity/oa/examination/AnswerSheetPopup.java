/*
 * Builds a full-width popup with a transparent background that sums up an exam result from the
 * first element of the info list. Its icon depends on states and on whether grade equals scores.
 * Two buttons leave the calling activity: one opens the analysis screen with the exam id, the
 * other opens the exam home. When the list is null or empty, only an error toast is shown, and
 * neither the result fields nor the navigation buttons are wired.
 */
package com.talvivan.www.subjects.ui.activity.oa.examination;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.examination.GetParsingData;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.util.List;

public class AnswerSheetPopup extends PopupWindow {
  private View mainView;
  private ImageView iv_close;
  private ImageView iv_scored;
  private TextView tv_score;
  private TextView tv_time;
  private TextView tv_see;
  private Button btn_return;
  public AnswerSheetPopup(final Activity activity, List<GetParsingData.InfoBean> infoBeans, String id){
    super(activity);
    mainView = LayoutInflater.from(activity).inflate(R.layout.popwindow_answer_sheet, null);
    iv_close = mainView.findViewById(R.id.iv_close);
    iv_scored = mainView.findViewById(R.id.iv_scored);
    tv_score = mainView.findViewById(R.id.tv_score);
    tv_time = mainView.findViewById(R.id.tv_time);
    tv_see = mainView.findViewById(R.id.tv_see);
    btn_return = mainView.findViewById(R.id.btn_return);
    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    if (infoBeans != null) {
      if (infoBeans.size() > 0) {
        // Only the first info entry is read. State "1" picks full marks when grade and scores
        // match as strings, and pass otherwise; "3" always picks full marks; any other state, null
        // included, picks not-passed.
        if(TextUtils.equals("1",infoBeans.get(0).getStates())){
          if(TextUtils.equals(infoBeans.get(0).getGrade(),infoBeans.get(0).getScores())){
            iv_scored.setImageResource(R.mipmap.icon_exam_full_marks);
          }else{
            iv_scored.setImageResource(R.mipmap.icon_exam_pass);
          }
        }else if(TextUtils.equals("3",infoBeans.get(0).getStates())){
          iv_scored.setImageResource(R.mipmap.icon_exam_full_marks);
        }else{
          iv_scored.setImageResource(R.mipmap.icon_exam_unpass);
        }
        tv_score.setText(infoBeans.get(0).getGrade());
        tv_see.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Opens the analysis screen with the same id, then dismisses and finishes the host, so
            // back does not lead to the answer sheet.
            Intent intent = new Intent(activity, ExamAnalysisActivity.class);
            intent.putExtra("id",id);
            activity.startActivity(intent);
            dismiss();
            activity.finish();
          }
        });
        tv_time.setText("交卷时间:"+infoBeans.get(0).getTime());
        btn_return.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(activity, ExamHomeActivity.class);
            activity.startActivity(intent);
            dismiss();
            activity.finish();
          }
        });

      }else{
        ToastUtil.myToast("结果解析错误,请重试");
        AnswerSheetPopup.this.dismiss();
      }
    }else{
      ToastUtil.myToast("结果解析错误,请重试");
      AnswerSheetPopup.this.dismiss();
    }
    // Content and size are set after the branches, so the popup is set up the same way whether or
    // not the data was usable.
    this.setContentView(mainView);
    this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    // A fully transparent drawable gives the popup a background while letting the layout's own
    // look show through.
    this.setBackgroundDrawable(new ColorDrawable(0x00000000));
  }
}
