/*
 * An Android screen for adding, editing or deleting one work-experience entry of a resume. The
 * caller passes the whole entry list and, for an edit, the index of the entry; option lists are
 * loaded from the MetaBean singleton and, in edit mode, the form is prefilled from that entry.
 * Pickers fill the platform, category and start and end months, and the start and end times are
 * checked against each other. Submit or delete rebuilds the list as JSON and returns it with
 * result code 3232 before finishing.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetHireConditionInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeInfoNewData;
import com.talvivan.www.subjects.model.MetaBean;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.base.app.activity.BaseTitleActivity;
import org.base.app.tools.CommonHelper;

public class WorkExpActivity extends BaseTitleActivity {


    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_website)
    EditText etWebsite;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.et_month_money)
    EditText etMonthMoney;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_time_tips)
    TextView tvTimeTips;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_work_info)
    EditText etWorkInfo;
    @BindView(R.id.et_work_lenght)
    TextView etWorkLenght;
    /**
     * Epoch milliseconds of the chosen start and end months; 0 means not chosen yet, which turns
     * off the order check in ChoseTime.
     */
    private long startTime = 0, endTime = 0;
    /**
     * The caller's full entry list from the "data" extra; it is modified in place and sent back as
     * JSON.
     */
    private List<GetMyResumeInfoNewData.WorkExperienceBean> tags = new ArrayList<>();
    private String id;
    /**
     * Index into tags as a string; null or empty means add mode.
     */
    private String position;
    /**
     * true for submit and false for delete; decides which branch getwork_experience takes and is
     * returned as the "type" extra.
     */
    private boolean type = true;
    private List<Bean> bgaplist = new ArrayList<>();
    private List<Bean> bgatlist = new ArrayList<>();
    /**
     * Ids of the chosen platform and category, kept as strings; they stay empty until a match or a
     * picker selection sets them.
     */
    private String bgapId = "", bgatId = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_work_exp;
    }

    @Override
    protected void initActionBarData() {
        // All three extras are read before initViews runs, because onSendSuccessAllusion needs
        // position and tags.
        id = getIntent().getStringExtra("id");
        tags = (List<GetMyResumeInfoNewData.WorkExperienceBean>) getIntent().getSerializableExtra("data");
        position = getIntent().getStringExtra("position");
        setTitle(TextUtils.isEmpty(position) ? "新增工作经历" : "编辑工作经历");
    }

    @Override
    protected void initViews() {
        etWorkInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live character counter shown as "n/500", e.g. 37 typed characters show "37/500".
                etWorkLenght.setText(s.length() + "/500");
            }
        });

        // The metadata singleton is serialized with Gson and parsed back as
        // GetHireConditionInfoData, which turns it into that type so the bgap and bgat option
        // lists can be read.
        String jsonData = new Gson().toJson(MetaBean.getInstance(this));
        GetHireConditionInfoData conditionInfoData = GsonUtil.jsonToBean(jsonData, GetHireConditionInfoData.class);
        onSendSuccessAllusion(conditionInfoData);
    }

    /**
     * In edit mode it fills the form from tags[position]; in add mode it only hides the delete
     * button.
     */
    private void onSendSuccessAllusion(GetHireConditionInfoData getHireConditionInfoData) {
        bgaplist = getHireConditionInfoData.getBgap();
        bgatlist = getHireConditionInfoData.getBgat();
        // Each loop maps the entry's stored id to an option by comparing both as ints, shows that
        // option's name and stops at the first match. If nothing matches, the label and id stay
        // empty.
        if (!TextUtils.isEmpty(position)) {
            for (int i = 0; i < bgaplist.size(); i++) {
                if (tags.get(Integer.valueOf(position)).getBgap() != null && !TextUtils.isEmpty(tags.get(Integer.valueOf(position)).getBgap()) && CommonHelper.string2int(tags.get(Integer.valueOf(position)).getBgap()) == CommonHelper.string2int("" + bgaplist.get(i).getId())) {
                    tvPlatform.setText(bgaplist.get(i).getName());
                    bgapId = "" + bgaplist.get(i).getId();
                    break;
                }
            }
            for (int i = 0; i < bgatlist.size(); i++) {
                if (tags.get(Integer.valueOf(position)).getBgat() != null && !TextUtils.isEmpty(tags.get(Integer.valueOf(position)).getBgat()) && CommonHelper.string2int(tags.get(Integer.valueOf(position)).getBgat()) == CommonHelper.string2int("" + bgatlist.get(i).getId())) {
                    tvCategory.setText(bgatlist.get(i).getName());
                    bgatId = "" + bgatlist.get(i).getId();
                    break;
                }
            }
            // A nested work_date, when present, takes priority over the flat start_date and
            // end_date fields.
            if (tags.get(Integer.valueOf(position)).getWork_date() != null) {
                tvEndTime.setText(tags.get(Integer.valueOf(position)).getWork_date().getEnd_date());
                tvStartTime.setText(tags.get(Integer.valueOf(position)).getWork_date().getStart_date());
            } else {
                tvEndTime.setText(tags.get(Integer.valueOf(position)).getEnd_date());
                tvStartTime.setText(tags.get(Integer.valueOf(position)).getStart_date());
            }
            etCompany.setText(tags.get(Integer.valueOf(position)).getCompany());
            etMonthMoney.setText(tags.get(Integer.valueOf(position)).getMonthly_money());
            etPosition.setText(tags.get(Integer.valueOf(position)).getPosition());
            etWebsite.setText(tags.get(Integer.valueOf(position)).getStore());
            etWorkInfo.setText(tags.get(Integer.valueOf(position)).getIntroduction());

            // The prefilled months are parsed back to millis so the picker's start/end order check
            // works at once in edit mode. If the start fails to parse, the end is not tried and
            // both stay 0.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM");
            try {
                startTime = (format.parse(tvStartTime.getText().toString().trim()).getTime());
                endTime = (format.parse(tvEndTime.getText().toString().trim()).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            btnDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the JSON list returned to the caller, using fastjson. Add mode appends a new entry to
     * tags, or to a fresh one-element list when tags is null. Edit mode updates tags[position]
     * field by field. Delete mode removes entries from tags.
     */
    private String getwork_experience() {
        if (type) {
            if (TextUtils.isEmpty(position)) {
                if (tags != null) {
                    tags.add(new GetMyResumeInfoNewData.WorkExperienceBean(etWorkInfo.getText().toString().trim(), etPosition.getText().toString().trim(), tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), etCompany.getText().toString().trim(), etMonthMoney.getText().toString().trim(), bgapId, bgatId, etWebsite.getText().toString().trim()));
                    return JSON.toJSONString(tags);
                } else {
                    List<GetMyResumeInfoData.WorkExperienceBean> list1 = new ArrayList<>();
                    list1.add(0, new GetMyResumeInfoData.WorkExperienceBean(etWorkInfo.getText().toString().trim(), etPosition.getText().toString().trim(), tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), etCompany.getText().toString().trim(), etMonthMoney.getText().toString().trim(), bgapId, bgatId, etWebsite.getText().toString().trim()));
                    return JSON.toJSONString(list1);
                }
            } else {
                tags.get(Integer.valueOf(position)).setBgap(bgapId);
                tags.get(Integer.valueOf(position)).setBgat(bgatId);
                tags.get(Integer.valueOf(position)).setCompany(etCompany.getText().toString().trim());
                tags.get(Integer.valueOf(position)).setIntroduction(etWorkInfo.getText().toString().trim());
                tags.get(Integer.valueOf(position)).setMonthly_money(etMonthMoney.getText().toString().trim());
                tags.get(Integer.valueOf(position)).setPosition(etPosition.getText().toString().trim());
                tags.get(Integer.valueOf(position)).setStore(etWebsite.getText().toString().trim());
                // Edits always store dates in the nested work_date form, whichever form the entry
                // was loaded from.
                tags.get(Integer.valueOf(position)).setWork_date(new GetMyResumeInfoNewData.WorkExperienceBean.WorkDateBean(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()));
                return JSON.toJSONString(tags);
            }
        } else {
            // Delete matches by company name, not by index, so every entry with the same company
            // as tags[position] is removed. The loop runs backwards so a removal does not shift
            // indexes it has yet to visit.
            String company = tags.get(Integer.valueOf(position)).getCompany();
            for (int i = tags.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(tags.get(i).getCompany(), company)) {
                    tags.remove(i);
                }
            }
            return JSON.toJSONString(tags);
        }
    }


    /**
     * All six clickable views route here. Platform and category open the option picker, the two
     * time labels open the month picker (0 = start, 1 = end), and delete and submit finish the
     * screen.
     */
    @OnClick({R.id.rl_platform, R.id.rl_category, R.id.tv_end_time, R.id.tv_start_time, R.id.btn_delete, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_platform:
                ShowCustomPickerView(tvPlatform, bgaplist);
                break;
            case R.id.rl_category:
                ShowCustomPickerView(tvCategory, bgatlist);
                break;
            case R.id.tv_start_time:
                ChoseTime(tvStartTime, 0);
                break;
            case R.id.tv_end_time:
                ChoseTime(tvEndTime, 1);
                break;
            case R.id.btn_delete:
                type = false;
                onRequestSuccess(null);
                btnDelete.setEnabled(false);
                btnSubmit.setEnabled(false);
                break;
            // Checks the required fields in this order and stops at the first empty one with a
            // toast. Website and platform are not checked.
            case R.id.btn_submit:
                if (TextUtils.isEmpty(etPosition.getText().toString().trim())) {
                    ToastUtil.myToast("请填写职位名称");
                    return;
                }

                if (TextUtils.isEmpty(etCompany.getText().toString().trim())) {
                    ToastUtil.myToast("请填写公司名称");
                    return;
                }

                if (TextUtils.isEmpty(tvCategory.getText().toString().trim())) {
                    ToastUtil.myToast("请选择类目");
                    return;
                }

                if (TextUtils.isEmpty(etMonthMoney.getText().toString().trim())) {
                    ToastUtil.myToast("请填写薪资");
                    return;
                }

                if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
                    ToastUtil.myToast("请选择入职时间");
                    return;
                }

                if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
                    ToastUtil.myToast("请选择离职时间");
                    return;
                }
                if (TextUtils.isEmpty(etWorkInfo.getText().toString().trim())) {
                    ToastUtil.myToast("请填写工作内容");
                    return;
                }
                type = true;
                onRequestSuccess(null);
                // Both buttons are disabled after the result is set.
                btnDelete.setEnabled(false);
                btnSubmit.setEnabled(false);
                break;
        }
    }

    /**
     * Puts "type", the JSON from getwork_experience and "position" into the result intent, sets
     * result code 3232 and finishes. The message toast appears only when the message is non-empty,
     * and both callers pass null.
     */
    private void onRequestSuccess(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.myToast(message);
        }
        Intent intent1 = new Intent();
        intent1.putExtra("type", type);
        intent1.putExtra("work_data", getwork_experience());
        intent1.putExtra("position", position);
        setResult(3232, intent1);
        finish();
    }

    /**
     * Builds an options picker over the names in list. The finish button's returnData triggers
     * onOptionsSelect, which sets the label and copies the chosen id into bgatId or bgapId by
     * checking which TextView was passed.
     */
    private void ShowCustomPickerView(final TextView tv, final List<Bean> list) {// 弹出自定义选项选择器
        OptionsPickerView pvCn = new OptionsPickerView.Builder(WorkExpActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv.setText(list.get(options1).getName());
                if (tv == tvCategory) {
                    bgatId = "" + list.get(options1).getId();
                } else if (tv == tvPlatform) {
                    bgapId = "" + list.get(options1).getId();
                }
            }
        }).setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {

            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click handlers read the pvCustomOptions field, not the local pvCn.
                        // That works because the field is set before show() and the buttons can
                        // only be clicked after it.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).setOutSideCancelable(true).isDialog(false).build();
        // optionsItemStrs is shared across calls, so it is cleared first. index0 starts at 0 and
        // moves to the entry whose name equals the label's current text; with no match the first
        // entry is selected.
        optionsItemStrs.clear();
        int index0 = 0;
        for (int i = 0; i < list.size(); i++) {
            String string = list.get(i).getName();
            if (string.equals(tv.getText())) {
                index0 = i;
            }
            optionsItemStrs.add(string);
        }
        pvCustomOptions = pvCn;
        pvCustomOptions.setPicker(optionsItemStrs);//添加数据源
        //设置当前默认条目
        pvCustomOptions.setSelectOptions(index0);
        pvCustomOptions.show();
    }

    /**
     * Holds the picker that is currently showing; it is replaced on every call of
     * ShowCustomPickerView.
     */
    private OptionsPickerView pvCustomOptions;
    private List<String> optionsItemStrs = new ArrayList<>();

    /**
     * Opens a year-and-month picker whose initial date comes from the label's "yyyy/MM" text. A
     * pick is refused with a toast if it breaks the order against a month already set. For
     * example, with an end of 2020/05 chosen, picking 2021/01 as start leaves startTime and the
     * label unchanged.
     */
    public void ChoseTime(final TextView tv, final int type) {
        boolean[] type1 = {true, true, false, false, false, false};
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                long time3 = date.getTime();
                if (type == 0) {//开始时间
                    if (endTime != 0 && time3 > endTime) {
                        ToastUtil.myToast("入职时间不能大于离职时间");
                    } else if (endTime == 0) {
                        startTime = time3;
                        tv.setText(getTime(date));
                    } else {
                        startTime = time3;
                        tv.setText(getTime(date));
                    }
                } else {
                    if (startTime != 0 && time3 < startTime) {
                        ToastUtil.myToast("离职时间不能小于入职时间");
                    } else if (startTime == 0) {
                        endTime = time3;
                        tv.setText(getTime(date));
                    } else {
                        endTime = time3;
                        tv.setText(getTime(date));
                    }
                }
            }
        })
                .setType(type1)//只显示年月
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)
                .setSubmitColor(getResources().getColor(R.color.color_ffb321))
                .setContentSize(21)//滚轮文字大小
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setDecorView(null)
                .build();
        pvTime.setDate(DateUtil.getCustomType2Calendar(tv.getText().toString(), "yyyy/MM"));
        pvTime.show();
    }

    /**
     * Uses the same "yyyy/MM" pattern that onSendSuccessAllusion and the month picker parse, so
     * labels round-trip.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM");
        return format.format(date);

    }


    @Override
    public String setPagerName() {
        return "工作经历页";
    }
}
