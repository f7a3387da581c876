/*
 * Form for adding or editing one recurring work item: a category picked from a list, a content
 * text and a day count. The "data" extra sets the mode: when present, the record is loaded through
 * onWorkInfo and the delete button shows, otherwise the screen adds. The presenter's add, edit and
 * delete calls take no arguments, so the form values are exposed through the interface getters.
 * Results come back through the callback methods, which fill the form, re-enable buttons, set the
 * result and finish. The category names arrive in getWorkTypeSuccess and must be there before the
 * picker can open, and work_type holds the chosen category id.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetWorkRoutineInfoData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.AddWorkRoutinePresenter;
import com.talvivan.www.subjects.ui.view.emperor.IAddWorkRoutineView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddWorkRoutineActivity extends ABaseActivity<IAddWorkRoutineView, AddWorkRoutinePresenter> implements IAddWorkRoutineView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.ll_classification)
    LinearLayout llClassification;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Category id as a string. The picker or the loaded record sets it, and submit requires it.
     */
    private String work_type;
    /**
     * Record id from the "data" extra. An empty or null value means add mode, any other value
     * means edit mode.
     */
    private String id;
    private String hire_id;
    private GrantFunction grantFunction;
    /**
     * Picker labels, cleared and refilled each time the picker opens.
     */
    private List<String> optionsItemStrs = new ArrayList<>();
    private OptionsPickerView pvCustomOptions;
    /**
     * Category list. It starts empty and getWorkTypeSuccess replaces it, so the category row does
     * nothing until then.
     */
    private List<Bean> list = new ArrayList<>();
    /**
     * Record loaded in edit mode, which isCheckNoChange compares against. It stays null in add
     * mode.
     */
    private GetWorkRoutineInfoData mGetWorkRoutineInfoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work_routine);
        ButterKnife.bind(this);
        hire_id = getIntent().getStringExtra("id");
        id = getIntent().getStringExtra("data");
        grantFunction = getIntent().getParcelableExtra("grant");
        getPresenter().setGrantFunction(grantFunction);
        // TextUtils.isEmpty treats both null and "" as no id, so a missing extra means add mode.
        if (!TextUtils.isEmpty(id)) {
            tbTvBarTitle.setText("修改日常工作");
            getPresenter().onWorkInfo();
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            tbTvBarTitle.setText("添加日常工作");
            btnDelete.setVisibility(View.GONE);
        }
        etDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field resets it to "0". That setText fires the watcher again, but
                // the text is then non-empty, so it stops.
                if (TextUtils.isEmpty(s.toString())) {
                    etDay.setText("0");
                }
            }
        });
        // Fetched in both modes, because the picker needs the list either way.
        getPresenter().onGetWorkType();
    }

    /**
     * The picker is rebuilt on every open. The callback writes the chosen name into tv and, only
     * when tv is the category label, stores that entry's id in work_type.
     */
    private void ShowCustomPickerView(TextView tv, List<Bean> list) {//条件选择器
        //pvCustomOptions集合初始化
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes list in the same order that optionsItemStrs was filled, so
                // position 2 maps to list.get(2).
                tv.setText(list.get(options1).getName());
                if (tv == tvClassification) {
                    work_type = list.get(options1).getId() + "";
                }
            }
        }).setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                // Finish calls returnData so the selection listener fires, then closes the picker.
                // Cancel only closes it.
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Labels are taken from list in order, so picker positions match list indexes.
        optionsItemStrs.clear();
        for (int in = 0; in < list.size(); in++) {
            optionsItemStrs.add(list.get(in).getName());
        }
        pvCustomOptions.setPicker(optionsItemStrs);
        pvCustomOptions.show();
    }

    @Override
    protected AddWorkRoutinePresenter createPresenter() {
        return new AddWorkRoutinePresenter();
    }

    @Override
    public String gethire_id() {
        return hire_id;
    }

    @Override
    public String getid() {
        return id;
    }

    @Override
    public String getwork_type() {
        return work_type;
    }

    @Override
    public String getdemand_content() {
        return etInfo.getText().toString().trim();
    }

    @Override
    public String getday() {
        return etDay.getText().toString().trim();
    }

    @Override
    public void getWorkTypeSuccess(List<Bean> beanList) {
        // Replaces the list as a whole. A null list leaves the category row inactive because of
        // the null check in onViewClicked.
        list = beanList;
    }

    @Override
    public void getWorkTypeFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    public void getWorkRoutineSuccess(GetWorkRoutineInfoData getWorkRoutineInfoData) {
        // Fills the form from the loaded record and keeps the record for isCheckNoChange.
        mGetWorkRoutineInfoData = getWorkRoutineInfoData;
        etDay.setText(getWorkRoutineInfoData.getDay());
        etInfo.setText(getWorkRoutineInfoData.getContent());
        tvClassification.setText(getWorkRoutineInfoData.getWork_type_name());
        work_type = getWorkRoutineInfoData.getWork_type();

    }

    /**
     * True when the form still matches the loaded record. The day is compared untrimmed and the
     * content trimmed. If the record has not loaded, mGetWorkRoutineInfoData is null and the form
     * counts as changed.
     */
    private boolean isCheckNoChange() {
        return mGetWorkRoutineInfoData != null &&
                mGetWorkRoutineInfoData.getDay().equals(etDay.getText().toString()) &&
                mGetWorkRoutineInfoData.getContent().trim().equals(etInfo.getText().toString().trim()) &&
                mGetWorkRoutineInfoData.getWork_type_name().equals(tvClassification.getText().toString()) &&
                mGetWorkRoutineInfoData.getWork_type().equals(work_type);
    }

    @Override
    public void getWorkRoutineFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    public void getDeleteWorkRoutineResult(Boolean isSuccess, String msg) {
        ToastUtil.myToast(msg);
        // On failure the delete button is enabled again so the user can retry, since it was
        // disabled when the delete was sent.
        if (isSuccess) {
            finish();
        } else {
            btnDelete.setEnabled(true);
        }
    }

    @Override
    public void onRequestSuccess(String msg) {
        btnSubmit.setEnabled(true);
        ToastUtil.myToast(msg);
        // Passes result code 11111 and an empty Intent to the caller before closing.
        setResult(11111, new Intent());
        finish();
    }

    @Override
    public void onRequestFailure(String msg) {
        btnSubmit.setEnabled(true);
        // In edit mode, a failure whose message contains 修改失败 is shown as 修改成功 when the form still
        // matches the loaded record. The screen then closes with the same result code as a real
        // success. Any other failure only shows the message.
        if (!TextUtils.isEmpty(id) && msg.contains("修改失败") && isCheckNoChange()) {
            ToastUtil.myToast("修改成功");
            setResult(11111, new Intent());
            finish();
            return;
        }
        ToastUtil.myToast(msg);
    }

    @OnClick({R.id.tb_IvReturn, R.id.ll_classification, R.id.btn_submit, R.id.btn_delete, R.id.tv_reduce, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.ll_classification:
                // Opens the picker only after a non-empty category list has arrived.
                if (list != null && !list.isEmpty()) {
                    ShowCustomPickerView(tvClassification, list);
                }
                break;
            case R.id.btn_submit:
                // Checks run in order (category, content, day), and only the first missing item is
                // reported. The day can only be empty here if it holds spaces, because the watcher
                // refills a cleared field.
                if (TextUtils.isEmpty(work_type)) {
                    ToastUtil.myToast("请选择分类");
                    return;
                }
                if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
                    ToastUtil.myToast("请输入内容描述");
                    return;
                }
                if (TextUtils.isEmpty(etDay.getText().toString().trim())) {
                    ToastUtil.myToast("请输入规律天数");
                    return;
                }
                if (TextUtils.isEmpty(id)) {
                    getPresenter().onAddWorkInfo();
                } else {
                    getPresenter().onEditWorkInfo();
                }
                // Stays disabled until onRequestSuccess or onRequestFailure enables it again,
                // which blocks a second submit while the first is pending.
                btnSubmit.setEnabled(false);
                break;
            case R.id.btn_delete:
                btnDelete.setEnabled(false);
                getPresenter().onDeleteWork();
                break;
            case R.id.tv_reduce:
                // Steps the day count down by one when the field holds a number. The value is not
                // clamped, so 0 becomes -1.
                if (MyUtils.isNumeric(etDay.getText().toString().trim())) {
                    etDay.setText((Integer.valueOf(etDay.getText().toString().trim()) - 1) + "");
                }
                break;
            case R.id.tv_add:
                // Steps the day count up by one under the same numeric check, so 3 becomes 4.
                if (MyUtils.isNumeric(etDay.getText().toString().trim())) {
                    etDay.setText((Integer.valueOf(etDay.getText().toString().trim()) + 1) + "");
                }
                break;
        }
    }
}
