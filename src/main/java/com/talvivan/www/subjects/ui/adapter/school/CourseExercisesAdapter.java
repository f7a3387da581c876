/*
 * Edits the answer options of one exercise, where each row holds an editable option text with a
 * character counter, a letter label, a correct/incorrect marker and a delete icon. Typed text is
 * written straight back into the option bean on every change, so getData() already holds the edits
 * without a separate save step. hasChecked reports whether any option is marked correct. Marker
 * and delete taps only forward the row's layout position to OnViewClickListener, which is left to
 * change the data.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetCoursesInfoData;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.util.List;

public class CourseExercisesAdapter extends BaseQuickAdapter<GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean.OptionBean, BaseViewHolder> {

    private Context mContext;

    public CourseExercisesAdapter(Context context) {
        super(R.layout.item_course_exercises);
        this.mContext = context;
    }

    private OnViewClickListener listener;

    /**
     * Returns true at the first option whose check is exactly the string "true"; a null or empty
     * list, or options marked "false" or anything else, give false.
     */
    public boolean hasChecked() {
        List<GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean.OptionBean> list = getData();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals("true", list.get(i).getCheck())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean.OptionBean bean) {
        ImageView ivPositive = helper.getView(R.id.iv_positive);

        ImageView ivDelete = helper.getView(R.id.iv_delete);

        // Each bind adds another TextWatcher to the EditText, so a reused row would keep the
        // earlier watcher and keep writing into the earlier option's bean; turning recycling off
        // keeps one watcher per option.
        helper.setIsRecyclable(false);//disable the reuse or recycling of ViewHolders, the system will always create a new ViewHolder every time。

        // A check value other than "true" or "false" leaves the marker image as the layout sets
        // it.
        if (TextUtils.equals("true", bean.getCheck())) {
            //正确的
            ivPositive.setImageResource(R.mipmap.icon_qa_select);
        } else if (TextUtils.equals("false", bean.getCheck())) {
            //不正确的
            ivPositive.setImageResource(R.mipmap.icon_qa_unselect);
        }
        EditText et_title = helper.getView(R.id.et_title);
        final TextView tv_title_num = helper.getView(R.id.tv_title_num);


        // An empty or null answer leaves both the text field and the counter as the layout
        // provides them.
        if (!TextUtils.isEmpty(bean.getAnswer())) {
            et_title.setText(bean.getAnswer());
            tv_title_num.setText(bean.getAnswer().length() + "");
        }

        // The watcher is attached after the initial setText, so filling the field from the bean
        // does not trigger a write back into it.
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any length of 80 or more shows the toast on each change; the text itself is not
                // shortened here.
                if (s.length() > 79) {
                    //超过额定值得字数后并警告
                    ToastUtil.myToast("您最多能输入80个字");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                String content = s.toString();
                bean.setAnswer(content);
                tv_title_num.setText(content.length() + "");
            }
        });

        // The row position is turned into a letter by chage, so position 0 is labelled A and
        // position 2 is labelled C.
        helper.setText(R.id.tv_position, chage(helper.getPosition() + ""));

        //删除
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.ondelete(helper.getLayoutPosition());
                }
            }
        });

        //是否正确
        ivPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onchange(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Splits on commas, parses each trimmed part as an integer, adds 65 to get an upper-case
     * letter and joins the letters with commas, so "0, 2" becomes "A,C". A part that is not an
     * integer makes Integer.valueOf throw NumberFormatException.
     */
    public String chage(String str) {
        String temp = "";
        String[] strings = str.split(",");
        for (int i = 0; i < strings.length; i++) {
            char a = (char) (Integer.valueOf(strings[i].trim()) + 65);
            if (TextUtils.isEmpty(temp)) {
                temp = temp + a;
            } else {
                temp = temp + "," + a;
            }
        }
        return temp;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {

        //True or False
        void onchange(int index);

        //删除当前选项
        void ondelete(int index);

    }
}
