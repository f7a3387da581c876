/*
 * Records a question and its answer, together with a time, asker name, platform, position and
 * category, and submits them through the presenter. On create it binds the views and asks the
 * presenter for the platform and position filter lists. Those lists arrive in onGetFiltrateSuccess
 * and feed the option pickers. Picker callbacks store the chosen ids in fields that the
 * view-interface getters return. Choosing a position also keeps its index so the category picker
 * can read that position's categories. Submit checks each value in order, then disables both
 * buttons until the request fails; on success it posts a sticky refresh event and closes.
 */
package com.talvivan.www.subjects.ui.activity.oa.qalibrary;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAFiltrateGWData;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAFiltrateInfoData;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAFiltrateListData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.qalibrary.QAAddQuestionPresenter;
import com.talvivan.www.subjects.ui.view.oa.qalibrary.IQAddQuestionView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QAAddQuestionActivity extends ABaseActivity<IQAddQuestionView, QAAddQuestionPresenter> implements IQAddQuestionView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;
    @BindView(R.id.rl_tow)
    RelativeLayout rlTow;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_tow)
    TextView tvTow;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;

    /**
     * Id of the chosen platform; stays null until a platform is picked, which the submit check
     * treats as empty.
     */
    private String platform;
    /**
     * Id of the chosen position, null until picked; the category row refuses to open while it is
     * empty.
     */
    private String tow;
    /**
     * Category id; starts empty, is reset whenever the position changes, and stays empty when the
     * placeholder entry is picked.
     */
    private String category = "";
    /**
     * Index into qaFiltrateGWData of the chosen position, used to fetch that position's category
     * list.
     */
    private int tow_postion;
    /**
     * Both lists start empty, so the pickers show no rows before the filter request returns;
     * onGetFiltrateSuccess replaces them with the lists from the response.
     */
    private List<GetQAFiltrateInfoData> qaFiltrateInfoData = new ArrayList<>();
    private List<GetQAFiltrateGWData> qaFiltrateGWData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qaadd_question);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("添加解答");
        // The platform and position pickers depend on this response; until it arrives their lists
        // are empty.
        getPresenter().GetHomeFiltrate();
    }

    /*选择时间*/
    public void ChoseTime() {
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy ");
        SimpleDateFormat formatter1 = new SimpleDateFormat("MM ");
        int start_year = (int) Double.parseDouble(formatter.format(curDate));
        int start_month = (int) Double.parseDouble(formatter1.format(curDate));
        final Calendar selectedDate = Calendar.getInstance();
        Calendar.getInstance().set(2015, 0, 1);
        Calendar.getInstance().set(start_year, start_month - 1, 1);
        // All six wheels are enabled, from year down to second, matching the year-to-second
        // pattern getTime writes into tvDate.
        TimePickerView pvOption = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(getTime(date));
                    }
                }).setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false).setDividerColor(Color.GRAY)
                .setSubmitColor(getResources().getColor(R.color.color_ffb321))
                .setContentSize(21)
                .setDate(selectedDate).setLineSpacingMultiplier((float) 1.2)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setDecorView(null).build();
        // This setDate after build sets where the wheels start: at the current time, parsed back
        // from the formatted string DateUtil returns.
        pvOption.setDate(DateUtil.getCustomType2Calendar(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
        pvOption.show();
    }

    /**
     * Produces a four-digit year, month and day joined by dashes, then 24-hour hours, minutes and
     * seconds; gettime later returns this text trimmed.
     */
    private String getTime(Date date) {// 格式化日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /*选择全部平台*/
    public void ChoosePlatfrom() {
        OptionsPickerView Pickview = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the index of the chosen row in qaFiltrateInfoData; its name
                        // goes on screen and its id into platform.
                        tvPlatform.setText(qaFiltrateInfoData.get(options1).getName());
                        platform = qaFiltrateInfoData.get(options1).getId();
                    }
                }).setTitleText("平台").setSubmitText("确定").setCancelText("取消").build();
        Pickview.setPicker(qaFiltrateInfoData);
        Pickview.show();
    }

    /*选择全部岗位*/
    public void ChooseTow() {
        OptionsPickerView Pickview = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvTow.setText(qaFiltrateGWData.get(options1).getName());
                        tow = qaFiltrateGWData.get(options1).getId();
                        // The index is kept so the category row can look up this position's list
                        // directly.
                        tow_postion = options1;
                        //切换岗位后清空类别
                        tvCategory.setText("");
                        category = "";
                    }
                }).setTitleText("岗位").setSubmitText("确定").setCancelText("取消").build();
        Pickview.setPicker(qaFiltrateGWData);
        Pickview.show();
    }

    /*选择类别*/
    public void ChooseCategory(final List<GetQAFiltrateGWData.ListBean> list) {
        OptionsPickerView Pickview = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvCategory.setText(list.get(options1).getName());
                        category = list.get(options1).getId();
                    }
                }).setTitleText("类别").setSubmitText("确定").setCancelText("取消").build();
        Pickview.setPicker(list);
        Pickview.show();
    }

    @Override
    protected QAAddQuestionPresenter createPresenter() {
        return new QAAddQuestionPresenter();
    }

    /**
     * The text getters trim their input, so whitespace-only entries count as empty in the submit
     * checks.
     */
    @Override
    public String getissue() {
        return etQuestion.getText().toString().trim();
    }

    @Override
    public String gettime() {
        return tvDate.getText().toString().trim();
    }

    @Override
    public String getadmin() {
        return etWechat.getText().toString().trim();
    }

    /**
     * Unlike the text getters, these return stored ids, which may be null before a pick;
     * TextUtils.isEmpty treats null as empty.
     */
    @Override
    public String getgw() {
        return tow;
    }

    @Override
    public String getpt() {
        return platform;
    }

    @Override
    public String getlb() {
        return category;
    }

    @Override
    public String getcontent() {
        return etAnswer.getText().toString().trim();
    }

    @Override
    public void onGetFiltrateSuccess(GetQAFiltrateListData data) {
        // The lists from the response replace the initial empty ones and back the platform and
        // position pickers from then on.
        qaFiltrateInfoData = data.getPt();// 平台
        qaFiltrateGWData = data.getGw();// 岗位
    }

    @Override
    public void onGetFiltrateFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    public void onRequestSuccess(String s) {
        ToastUtil.myToast(s);
        // The event is posted sticky, so it stays available after this screen finishes and a
        // subscriber that registers later still receives the refresh.
        EventBus.getDefault().postSticky(new EventType("refesh", "0"));
        finish();
    }

    /**
     * Re-enabling both buttons lets the user correct the form and submit again after a failed
     * request.
     */
    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
        btnCancel.setEnabled(true);
        btnSubmit.setEnabled(true);
    }

    @OnClick({R.id.tb_IvReturn, R.id.rl_status, R.id.rl_platform, R.id.rl_tow, R.id.rl_category, R.id.btn_submit, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // The soft keyboard is hidden on every click, using the title view's window token, before
        // any branch runs, including branches that return early.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.rl_status:
                ChoseTime();
                break;
            case R.id.rl_platform:
                ChoosePlatfrom();
                break;
            case R.id.rl_tow:
                ChooseTow();
                break;
            case R.id.rl_category:
                // A position must be chosen first, since tow_postion only points at a valid entry
                // after a position pick.
                if (TextUtils.isEmpty(tow)) {
                    ToastUtil.myToast("请先选择岗位");
                    return;
                } else {
                    if (qaFiltrateGWData.get(tow_postion).getList() == null) {
                        // A position without a category list gets the same placeholder entry as an empty one.
                        List<GetQAFiltrateGWData.ListBean> listBeans = new ArrayList<>();
                        listBeans.add(new GetQAFiltrateGWData.ListBean("","无类别","no"));
                        ChooseCategory(listBeans);
                    } else if (qaFiltrateGWData.get(tow_postion).getList().size() > 0) {
                        ChooseCategory(qaFiltrateGWData.get(tow_postion).getList());
                    } else {
                        // Picking the placeholder leaves category empty but fills tvCategory, and
                        // the submit check reads that label, so a position with no categories can
                        // still be submitted.
                        List<GetQAFiltrateGWData.ListBean> listBeans = new ArrayList<>();
                        GetQAFiltrateGWData.ListBean listBean = new GetQAFiltrateGWData.ListBean("","无类别","no");
                        listBeans.add(listBean);
                        ChooseCategory(listBeans);
                    }
                }
                break;
            case R.id.btn_submit:
                // Checks run in screen order and stop at the first missing value, so each tap
                // shows only one message.
                if (TextUtils.isEmpty(gettime())) {
                    ToastUtil.myToast("请选择时间");
                    return;
                } else if (TextUtils.isEmpty(getadmin())) {
                    ToastUtil.myToast("请输入提问者名称");
                    return;
                } else if (TextUtils.isEmpty(getpt())) {
                    ToastUtil.myToast("请选择平台");
                    return;
                } else if (TextUtils.isEmpty(getgw())) {
                    ToastUtil.myToast("请选择岗位");
                    return;
                } else if (TextUtils.isEmpty(tvCategory.getText().toString().trim())) {
                    ToastUtil.myToast("请选择类别");
                    return;
                } else if (TextUtils.isEmpty(getissue())) {
                    ToastUtil.myToast("请输入问题");
                    return;
                } else if (TextUtils.isEmpty(getcontent())) {
                    ToastUtil.myToast("请输入解答");
                    return;
                } else {
                    // Both buttons are disabled right after the request is sent, so another tap
                    // can neither submit again nor close the screen; onRequestFailure turns them
                    // back on.
                    getPresenter().GetAddQuestion();
                    btnSubmit.setEnabled(false);
                    btnCancel.setEnabled(false);
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
