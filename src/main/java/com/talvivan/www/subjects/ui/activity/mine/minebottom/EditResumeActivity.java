/*
 * An Android screen for editing the user's resume. It asks the presenter for the saved resume and
 * for the option lists, fills the views from the results, and lets the user change picks, tags and
 * work history before submitting. Selections are kept as id strings in fields, joined by commas
 * for multi-select, and the view-interface getters hand them to the presenter on submit.
 * Sub-screens are launched with request codes, and onActivityResult applies their returned lists
 * or tags, or reloads the resume. Before opening work-experience editing, saveData snapshots
 * unsaved input, and setResumeData puts it back into any field the reloaded resume left empty.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetHireConditionInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeInfoNewData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.SaveResumeData;
import com.talvivan.www.subjects.presenter.mine.minebottom.EditResumePresenter;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;
import com.talvivan.www.subjects.ui.activity.mine.minetop.UserInfoActivity;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.EditResumeAdapter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.IEditResumeView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑简历
 */
public class EditResumeActivity extends ABaseActivity<IEditResumeView, EditResumePresenter> implements IEditResumeView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_preview)
    Button btnPreview;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tagflow_history)
    TagFlowLayout tagflowHistory;
    @BindView(R.id.tv_add_table)
    TextView tvAddTable;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.rl_tow)
    RelativeLayout rlTow;
    @BindView(R.id.tv_tow)
    TextView tvTow;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.et_resume_title)
    EditText etResumeTitle;
    @BindView(R.id.rl_work_exp)
    RelativeLayout rlWorkExp;
    @BindView(R.id.tv_work_exp)
    TextView tvWorkExp;
    @BindView(R.id.et_month_money)
    EditText etMonthMoney;
    @BindView(R.id.rbt_no_want)
    RadioButton rbtNoWant;
    @BindView(R.id.rbt_finding)
    RadioButton rbtFinding;
    @BindView(R.id.rg_work_mode)
    RadioGroup rgWorkMode;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.rl_work_type)
    RelativeLayout rlWorkType;

    @BindView(R.id.rv_work_exp)
    RecyclerView rvWorkExp;
    @BindView(R.id.tv_add_work_exp)
    TextView tvAddWorkExp;

    @BindView(R.id.rl_find_work)
    RelativeLayout rlFindWork;
    @BindView(R.id.tv_find_work)
    TextView tvFindWork;
    @BindView(R.id.rg_find_work)
    RadioGroup rgFindWork;

    /**
     * Selected ids are kept as strings, and empty means nothing is chosen, which submit validation
     * rejects. bgatId and bgapId hold several ids joined by commas.
     */
    private String towId = "";
    private String bgatId = "";
    private String bgapId = "";
    private String working_yearId = "";
    private String is_jobingId = "";
    private String propId = "";

    private String id;

    /**
     * Option lists filled by onSendSuccessAllusion. towlist and workexplist feed the wheel picker,
     * while bgatlist and bgaplist go to CategoryPickActivity as its "data" extra.
     */
    private List<Bean> towlist = new ArrayList<>();
    private List<Bean> bgaplist = new ArrayList<>();
    private List<Bean> bgatlist = new ArrayList<>();
    private List<Bean> workexplist = new ArrayList<>();
    private List<Bean> worktypelist = new ArrayList<>();
    private List<Bean> isworklist = new ArrayList<>();

    /**
     * Current multi-select choices, sent to CategoryPickActivity as the "position" extra alongside
     * the full option list.
     */
    private List<Bean> selectbgatlist = new ArrayList<>();
    private List<Bean> selectbgaplist = new ArrayList<>();
    /**
     * Slash-joined display names matching the comma-joined ids in bgatId and bgapId.
     */
    private String bagtname = "";
    private String bgapname = "";

    private int requestCode;
    private int resultCode;

    /**
     * Rebuilt on each ShowCustomPickerView call, so the finish and cancel buttons act on whichever
     * picker was built last.
     */
    private OptionsPickerView pvCustomOptions;
    private List<String> optionsItemStrs = new ArrayList<>();

    /**
     * Resume from the latest successful load. It is null until then, so handlers that read its id
     * or tags rely on a load having finished.
     */
    private GetMyResumeInfoData data;

    private EditResumeAdapter madapter;

    /**
     * Number of tags shown. Submit needs at least 3, and adding more is refused once it reaches
     * 10.
     */
    private int labenum = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_resume);
        //  绑定控件
        ButterKnife.bind(this);
        //   设置标题
        tbTvBarTitle.setText("我的简历");
        // 获取数据
        initData();

        // Work-mode buttons are created at runtime with generated ids, so the checked id is
        // matched against each child, and that button's tag (the option id string) becomes propId.
        rgWorkMode.setOnCheckedChangeListener((group, checkedId) -> {
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = group.getChildAt(i);
                if (view.getId() == checkedId) {
                    propId = view.getTag().toString();
                }
            }
        });

        // These two buttons are fixed in the layout and map directly: rbt_finding gives "1" and
        // rbt_no_want gives "0".
        rgFindWork.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbt_finding:
                    is_jobingId = "1";
                    break;
                case R.id.rbt_no_want:
                    is_jobingId = "0";
                    break;
            }
        });

    }

    /**
     * Reads the resume id from the launching intent and fires both the resume request and the
     * option-list request.
     */
    public void initData() {
        id = getIntent().getStringExtra("id");
        getPresenter().GetResumeInfo(id);
        getPresenter().OnGetAllusionData();
    }


    void initWorkMode(List<Bean> worktypelist) {

        // Builds buttons only while the group is empty, so a repeated option callback adds no
        // duplicates. If the resume loaded first, its prop id is checked here; if the options came
        // first, setCheckWorkMode checks it after the resume loads.
        if (rgWorkMode.getChildCount() == 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < worktypelist.size(); i++) {
                Bean workType = worktypelist.get(i);
                String id = "" + workType.getId();
                RadioButton rb = (RadioButton) inflater.inflate(R.layout.radiobutton_worm_mode, rgWorkMode, false);

                rb.setText(workType.getName());

                // A generated id keeps each runtime button distinct, so RadioGroup exclusivity and
                // the checked-change listener can tell them apart.
                rb.setId(RadioButton.generateViewId());
                rb.setChecked(false);
                rb.setTag(id);
                if (!(data == null) && id.equals(data.getProp())) {
                    rb.setChecked(true);
                }

                rgWorkMode.addView(rb);
            }
        }

    }

    /**
     * Checks the button whose tag equals the given option id and stops at the first match. An
     * empty id, or no matching button (e.g. before the option buttons exist), leaves the group as
     * it is.
     */
    void setCheckWorkMode(String str){
        if (TextUtils.isEmpty(str)) {
            return;
        }
        int count = rgWorkMode.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton view = (RadioButton) rgWorkMode.getChildAt(i);
            String id = view.getTag().toString();
            if (str.equals(id)) {
                view.setChecked(true);
                return;
            }
        }
    }

    @Override
    protected EditResumePresenter createPresenter() {
        return new EditResumePresenter();
    }

    @Override
    public String getname() {
        return null;
    }

    @Override
    public String getsex() {
        return null;
    }

    @Override
    public String getTow() {
        return towId;
    }

    @Override
    public String getdate_of_birth() {
        return null;
    }

    @Override
    public String getbgat() {
        return bgatId;
    }

    @Override
    public String getbgap() {
        return bgapId;
    }

    @Override
    public String getworking_years() {
        return working_yearId;
    }

    @Override
    public String gethighest_education() {
        return null;
    }

    @Override
    public String getmajor() {
        return null;
    }

    @Override
    public String gettitle() {
        return etResumeTitle.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getpicture() {
        return null;
    }

    @Override
    public String getprefixes() {
        return null;
    }

    @Override
    public String getprop() {
        return propId;
    }

    @Override
    public String getis_job_hunting() {
        return is_jobingId;
    }

    @Override
    public String getmonthly_money() {
        return etMonthMoney.getText().toString().trim();
    }

    @Override
    public String getresidential_city() {
        return null;
    }


    /**
     * On success the screen closes. On failure the submit button, which was disabled when the
     * request was sent, is enabled again so the user can retry.
     */
    @Override
    public void onGetEditResult(boolean state, String msg) {
        ToastUtil.myToast(msg);
        if (state) {
            finish();
        } else {
            btnSubmit.setEnabled(true);
        }

    }

    /**
     * Stores the option lists and builds the work-mode buttons. isworklist gains two entries on
     * each call.
     */
    @Override
    public void onSendSuccessAllusion(GetHireConditionInfoData data) {
        towlist = data.getTow();
        bgaplist = data.getBgap();
        bgatlist = data.getBgat();
        workexplist = data.getWorking_years();
        worktypelist = data.getProp();
        initWorkMode(worktypelist);
        isworklist.add(new Bean(1, "是"));//1是找工作,0否
        isworklist.add(new Bean(0, "否"));
    }

    @Override
    public void onSendFailureAllusion(String msg) {
        ToastUtil.myToast(msg);
    }

    /**
     * Resets every selection id and joined name first so values from an earlier load do not carry
     * over. It then rebuilds each section from the resume and finally restores snapshot values
     * into fields left empty.
     */
    @Override
    public void onRequestSuccess(GetMyResumeInfoData data) {
        // 个人信息
        bagtname = "";
        bgapname = "";
        towId = "";
        bgatId = "";
        bgapId = "";
        working_yearId = "";
        is_jobingId = "";
        propId = "";
        this.data = data;
        if (TextUtils.isEmpty(data.getPicture())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(data.getPicture(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
        }
        if (TextUtils.isEmpty(data.getPrefixes())) {
            tvName.setHint("未设置昵称");
        } else {
            tvName.setText(data.getPrefixes());
        }
        if (!TextUtils.isEmpty(data.getName())) {
            tvNickname.setText(data.getName());
        }else {
            tvNickname.setText("");
        }
        // Sex codes: "0" hides the icon, and "1" and "2" show the two icons. Any other value
        // leaves the icon as it was.
        if (TextUtils.equals("0", data.getSex())) {
            ivSex.setVisibility(View.GONE);
        } else if (TextUtils.equals("1", data.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_crourtier_man);
        } else if (TextUtils.equals("2", data.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_crourtier_woman);
        }
        // 标签
        setLabels(data.getTags());
        // 工作岗位
        if (data.getTow() != null) {
            tvTow.setText(data.getTow().getName());
            towId = data.getTow().getId();
        } else {
            tvTow.setHint("请选择");
            towId = "";
        }
        // 擅长类目
        if (data.getBgatList() != null) {
            selectbgatlist = data.getBgatList();
            // Joins ids with commas and names with slashes. For items {3,"A"} and {7,"B"}, bgatId
            // becomes "3,7" and the label becomes "A/B".
            for (int i = 0; i < data.getBgatList().size(); i++) {
                if (TextUtils.isEmpty(bagtname)) {
                    bagtname = data.getBgatList().get(i).getName();
                    bgatId = "" + data.getBgatList().get(i).getId();
                } else {
                    bagtname = bagtname + "/" + data.getBgatList().get(i).getName();
                    bgatId = bgatId + "," + data.getBgatList().get(i).getId();
                }
            }
        } else {
            tvCategory.setHint("请选择");
            bgatId = "";
        }
        tvCategory.setText(bagtname);

        // 擅长平台
        if (data.getBgapList() != null) {
            selectbgaplist = data.getBgapList();
            for (int i = 0; i < data.getBgapList().size(); i++) {
                if (TextUtils.isEmpty(bgapname)) {
                    bgapname = data.getBgapList().get(i).getName();
                    bgapId = "" + data.getBgapList().get(i).getId();
                } else {
                    bgapname = bgapname + "/" + data.getBgapList().get(i).getName();
                    bgapId = bgapId + "," + data.getBgapList().get(i).getId();
                }
            }
        } else {
            tvPlatform.setHint("请选择");
            bgapId = "";
        }
        tvPlatform.setText(bgapname);

        etResumeTitle.setText(data.getTitle());
        if (data.getWorking_years() != null) {
            tvWorkExp.setText(data.getWorking_years().getName());
            working_yearId = data.getWorking_years().getId();
        } else {
            tvWorkExp.setHint("未设置");
            working_yearId = "";
        }
        // The amount "0.00" is shown as blank, so the hint appears and submit asks for a salary.
        if (TextUtils.equals("0.00", data.getMonthly_money())) {
            etMonthMoney.setText("");
        } else {
            etMonthMoney.setText(data.getMonthly_money());
        }


        // Values other than "0" and "1" leave is_jobingId empty and no radio button checked, so
        // submit will ask for a choice.
        if (TextUtils.equals(data.getIs_job_hunting(), "0")) {
            tvFindWork.setText("否");
            rbtNoWant.setChecked(true);
            is_jobingId = "0";
        } else if (TextUtils.equals(data.getIs_job_hunting(), "1")) {
            tvFindWork.setText("是");
            rbtFinding.setChecked(true);
            is_jobingId = "1";
        }

        tvWorkType.setText(data.getProp_name());
        // Checks the matching work-mode button only if the options have already built the buttons;
        // otherwise initWorkMode checks it later from this.data.
        setCheckWorkMode(data.getProp());
        propId = data.getProp();

        // 工作经历
        MyLayoutManager layoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        rvWorkExp.setLayoutManager(layoutManager);
        madapter = new EditResumeAdapter(this);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (MyUtils.isFastClick()) {
                    return;
                }
                // Snapshots unsaved input before leaving, since a return from the work-experience
                // screen can trigger a reload that resets these fields.
                saveData();
                Intent intent = new Intent(EditResumeActivity.this, WorkExpActivity.class);
                intent.putExtra("position", "" + position);
                // Passes the tapped position, the resume id and the adapter's current list. The
                // result comes back under request code 1.
                intent.putExtra("id", EditResumeActivity.this.data.getId());
                intent.putExtra("data", (Serializable) madapter.getData());
                LogUtil.error("position", "" + position);
                startActivityForResult(intent, 1);
            }
        });
        rvWorkExp.setAdapter(madapter);
        madapter.setNewData(data.getWork_experience());

        // Runs after every field is filled from the server, so the snapshot only fills what the
        // resume left empty.
        setResumeData();

    }


    /**
     * Shows the tags as a flow of chips, or the empty text when there are none, and records the
     * count in labenum (0 for a null list).
     */
    void setLabels(List<String> mVals) {
        if (mVals != null && mVals.size() > 0) {
            tvNothing.setVisibility(View.GONE);
            tagflowHistory.setVisibility(View.VISIBLE);
            TagAdapter mAdapter = new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String str_tab) {
                    TextView tv_tag_name = (TextView) getLayoutInflater().inflate(R.layout.item_flowlayout_search, tagflowHistory, false);
                    tv_tag_name.setTextSize(12);
                    tv_tag_name.setText(str_tab);
                    return tv_tag_name;
                }
            };
            tagflowHistory.setAdapter(mAdapter);
            tagflowHistory.setOnTagClickListener((view, position, parent) -> {
                return true;
            });
            // Selecting a chip opens the tag editor. The set's toString looks like "[2]" or "[1,
            // 4]", and dropping the brackets gives "2" or "1, 4" as the position extra. The result
            // comes back under request 3.
            tagflowHistory.setOnSelectListener(selectPosSet -> {
                String positions = selectPosSet.toString();
                String substring = positions.substring(1, positions.length() - 1);
                Intent intent = new Intent(this, PersonLabelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("position", substring);
                bundle.putString("id", data.getId());
                bundle.putSerializable("data", (Serializable) mVals);
                intent.putExtras(bundle);
                startActivityForResult(intent, 3);
            });
        } else {
            tagflowHistory.setVisibility(View.GONE);
            tvNothing.setVisibility(View.VISIBLE);
        }
        labenum = mVals == null ? 0 : mVals.size();
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
    }


    /**
     * Opens the multi-select screen with the current choices as "position" and all options as
     * "data". Request code 0 is categories and 2 is platforms, matching onActivityResult, and the
     * fast-click guard drops rapid repeats.
     */
    private void startPickActivity(List<Bean> mList, List<Bean> datas, int requestCode) {
        if (MyUtils.isFastClick1()) {
            return;
        }
        Intent intent = new Intent(EditResumeActivity.this, CategoryPickActivity.class);
        intent.putExtra("position", (Serializable) mList);
        intent.putExtra("data", (Serializable) datas);
        startActivityForResult(intent, requestCode);
    }

    private void ShowCustomPickerView(final TextView tv, List<Bean> list) {// 条件选择器

        // The chosen row index points into the same list the picker was filled from, and the
        // identity of the target TextView decides which id field receives it.
        OptionsPickerView.Builder pvCustomOptions_builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv.setText(list.get(options1).getName());
                if (tv == tvTow) {
                    towId = "" + list.get(options1).getId();
                } else if (tv == tvWorkExp) {
                    working_yearId = "" + list.get(options1).getId();
                } else if (tv == tvWorkType) {
                    propId = "" + list.get(options1).getId();
                } else if (tv == tvFindWork) {
                    is_jobingId = "" + list.get(options1).getId();
                }
            }
        }).setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Finish hands the current wheel choice to the select listener through returnData
                // before dismissing; cancel only dismisses.
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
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
        }).setOutSideCancelable(true);
        pvCustomOptions = pvCustomOptions_builder.isDialog(false).build();//这里设置是否用dialog形式显示
        // The shared string buffer is cleared so names from a previous picker don't remain.
        optionsItemStrs.clear();
        for (int i = 0; i < list.size(); i++) {
            optionsItemStrs.add(list.get(i).getName());
        }
        pvCustomOptions.setPicker(optionsItemStrs);
        pvCustomOptions.show();
    }

    @OnClick({R.id.btn_preview, R.id.btn_submit, R.id.ll_userinfo, R.id.tv_add_table, R.id.rl_tow, R.id.rl_category,
            R.id.rl_platform, R.id.rl_work_exp, R.id.tb_IvReturn,
            R.id.tv_add_work_exp, R.id.rl_work_type, R.id.rl_find_work})
    public void onViewClicked(View view) {
        // Hides the keyboard for any handled click, using the title view's window token.
        InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm2.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);

        switch (view.getId()) {

            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_preview:
                Intent intent = new Intent(this, CurriculumVitaeActivity.class);
                intent.putExtra("position", id);
                startActivity(intent);

                break;
            case R.id.btn_submit:
                // The checks run in order, and the first failure shows its message and stops. The
                // guard drops rapid repeated taps.
                if (MyUtils.isFastClick()) {
                    return;
                }
                if (labenum < 3) {
                    ToastUtil.myToast("请添加特长标签,且不少于三个");
                    return;
                }
                if (TextUtils.isEmpty(getTow())) {
                    ToastUtil.myToast("请选择工作岗位");
                    return;
                }
                if (TextUtils.isEmpty(getbgat())) {
                    ToastUtil.myToast("请选择擅长类目");
                    return;
                }
                if (TextUtils.isEmpty(getbgap())) {
                    ToastUtil.myToast("请选择擅长平台");
                    return;
                }
                if (TextUtils.isEmpty(gettitle())) {
                    ToastUtil.myToast("请填写简历标题");
                    return;
                }
                if (TextUtils.isEmpty(getworking_years())) {
                    ToastUtil.myToast("请选择工作经验");
                    return;
                }
                LogUtil.error(MyApplication.TAG, "====请选择工作经验===>" + getworking_years());
                if (TextUtils.isEmpty(getmonthly_money())) {
                    ToastUtil.myToast("请填写薪资要求");
                    return;
                }
                if (TextUtils.isEmpty(getprop())) {
                    ToastUtil.myToast("请选择工作方式");
                    return;
                }
                if (TextUtils.isEmpty(getis_job_hunting())) {
                    ToastUtil.myToast("请选择是否寻找工作");
                    return;
                }
                if (madapter.getItemCount() <= 0) {
                    ToastUtil.myToast("至少新增一项工作经历");
                    return;
                }
                // The button stays disabled until onGetEditResult reports the outcome.
                getPresenter().GetEditResume(id);
                btnSubmit.setEnabled(false);
                break;
            case R.id.tv_add_table:
                // Tags can be added only while there are fewer than 10. The current tag list goes
                // along so the editor starts from it.
                if (labenum < 10) {
                    Intent intent1 = new Intent(this, PersonLabelActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", data.getId());
                    bundle1.putSerializable("data", (Serializable) data.getTags());
                    intent1.putExtras(bundle1);
                    startActivityForResult(intent1, 3);
                } else {
                    ToastUtil.myToast("最多只能添加10个标签");
                }
                break;
            case R.id.rl_tow:
                // 选择岗位
                ShowCustomPickerView(tvTow, towlist);
                break;
            case R.id.rl_category://擅长类目
                startPickActivity(selectbgatlist, bgatlist, 0);
                break;
            case R.id.rl_platform://擅长平台
                startPickActivity(selectbgaplist, bgaplist, 2);
                break;
            case R.id.ll_userinfo:
                Intent intent1 = new Intent(this, UserInfoActivity.class);
                intent1.putExtra("id", data.getId());
                intent1.putExtra("fromResume", true);
                startActivityForResult(intent1, 1);
                break;
            case R.id.rl_work_exp:
                // 工作经验
                ShowCustomPickerView(tvWorkExp, workexplist);
                break;
            case R.id.tv_add_work_exp:
                // Snapshots input before opening the work-experience editor, as when tapping an
                // existing entry.
                saveData();
                Intent intent2 = new Intent(this, WorkExpActivity.class);
                intent2.putExtra("id", data.getId());
                intent2.putExtra("data", (Serializable) data.getWork_experience());
                startActivityForResult(intent2, 1);
                break;
        }
    }

    /**
     * Snapshot of unsaved input, kept for the Activity's lifetime. It is created on the first
     * saveData and is only filled here, never cleared.
     */
    private SaveResumeData saveResumeData;

    /**
     * Copies each non-empty selection id along with its displayed text, so a value that is blank
     * now does not overwrite an earlier snapshot.
     */
    private void saveData() {
        if (saveResumeData == null) {
            saveResumeData = new SaveResumeData();
        }

        if (!TextUtils.isEmpty(getTow())) {
            saveResumeData.setTowId(getTow());
            saveResumeData.setTowIdStr(tvTow == null ? "" : tvTow.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(getbgat())) {
            saveResumeData.setBgatId(getbgat());
            saveResumeData.setBgatIdStr(tvCategory == null ? "" : tvCategory.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(getbgap())) {
            saveResumeData.setBgapId(getbgap());
            saveResumeData.setBgapIdStr(tvPlatform == null ? "" : tvPlatform.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(gettitle())) {
            saveResumeData.setTitle(gettitle());
            saveResumeData.setTitleStr(gettitle());
        }

        if (!TextUtils.isEmpty(getworking_years())) {
            saveResumeData.setWorking_yearId(getworking_years());
            saveResumeData.setWorking_yearIdStr(tvWorkExp == null ? "" : tvWorkExp.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(getmonthly_money())) {
            saveResumeData.setMoney(getmonthly_money());
            saveResumeData.setMoneyStr(getmonthly_money());
        }

        if (!TextUtils.isEmpty(getprop())) {
            saveResumeData.setPropId(getprop());
            saveResumeData.setPropIdStr(getprop());
        }

        if (!TextUtils.isEmpty(getis_job_hunting())) {
            saveResumeData.setJobingId(getis_job_hunting());
            saveResumeData.setJobingIdStr(getis_job_hunting());
        }
    }


    /**
     * Fills only the fields the reload left empty, taking values from the snapshot. It does
     * nothing before the first saveData.
     */
    private void setResumeData() {
        if (saveResumeData == null) {
            return;
        }

        if (TextUtils.isEmpty(towId)) {
            towId = saveResumeData.getTowId();
            ViewTools.setViewValue(tvTow, saveResumeData.getTowIdStr());
        }

        if (TextUtils.isEmpty(bgatId)) {
            bgatId = saveResumeData.getBgatId();
            ViewTools.setViewValue(tvCategory, saveResumeData.getBgatIdStr());
        }

        if (TextUtils.isEmpty(bgapId)) {
            bgapId = saveResumeData.getBgapId();
            ViewTools.setViewValue(tvPlatform, saveResumeData.getBgapIdStr());
        }

        // Text fields are tested through their getters, i.e. the trimmed view text, because they
        // have no id field.
        if (TextUtils.isEmpty(gettitle())) {
            ViewTools.setViewValue(etResumeTitle, saveResumeData.getTitleStr());
        }

        // Work experience is restored from the snapshot when its id is empty or equals "0".
        if (TextUtils.isEmpty(working_yearId) || TextUtils.equals(working_yearId, "0")) {
            working_yearId = saveResumeData.getWorking_yearId();
            ViewTools.setViewValue(tvWorkExp, saveResumeData.getWorking_yearIdStr());
        }

        if (TextUtils.isEmpty(getmonthly_money())) {
            ViewTools.setViewValue(etMonthMoney, saveResumeData.getMoneyStr());
        }

        // Restores the id and checks the matching work-mode button; tvWorkType is not updated
        // here.
        if (TextUtils.isEmpty(propId)) {
            propId = saveResumeData.getPropId();
            setCheckWorkMode(propId);
        }

        if (TextUtils.isEmpty(is_jobingId)) {
            is_jobingId = saveResumeData.getJobingId();

            if (TextUtils.equals(is_jobingId, "0")) {
                tvFindWork.setText("否");
                rbtNoWant.setChecked(true);
            } else if (TextUtils.equals(is_jobingId, "1")) {
                tvFindWork.setText("是");
                rbtFinding.setChecked(true);
            }
        }


    }

    /**
     * resultCode 0 (the value of RESULT_CANCELED) carries picked lists for requests 0 and 2.
     * RESULT_OK with request 3 carries tags, and any other code with data reloads the resume. The
     * 3232 check is separate and runs even without an intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 0) {
                ArrayList<Bean> returnData = (ArrayList<Bean>) data.getSerializableExtra("data");
                switch (requestCode) {
                    case 0://擅长类目

                        // Rebuilds ids and names from the returned list as onRequestSuccess does.
                        // An empty list leaves bgatId and the label at their previous values while
                        // the selection list becomes empty.
                        selectbgatlist = returnData;
                        for (int i = 0; i < returnData.size(); i++) {
                            if (i == 0) {
                                bgatId = "" + returnData.get(i).getId();
                                bagtname = returnData.get(i).getName();
                            } else {
                                bgatId = bgatId + "," + returnData.get(i).getId();
                                bagtname = bagtname + "/" + returnData.get(i).getName();
                            }
                        }

                        tvCategory.setText(bagtname);
                        break;
                    case 2://擅长平台
                        selectbgaplist = returnData;
                        for (int i = 0; i < returnData.size(); i++) {
                            if (i == 0) {
                                bgapId = "" + returnData.get(i).getId();
                                bgapname = returnData.get(i).getName();
                            } else {
                                bgapId = bgapId + "," + returnData.get(i).getId();
                                bgapname = bgapname + "/" + returnData.get(i).getName();
                            }
                        }

                        tvPlatform.setText(bgapname);

                        break;
                    case 123:
                        getPresenter().GetResumeInfo(id);
                        break;
                }
            } else if (resultCode == RESULT_OK) {
                if (requestCode == 3) {
                    if (data != null) {
                        ArrayList<String> datas = data.getStringArrayListExtra("tags");
                        LogUtil.info("=TestTest=", "onActivityResult: " + datas);
                        // Keeps this.data's tags in step, so a later tap on the add-tag button
                        // passes the edited list.
                        this.data.setTags(datas);
                        setLabels(datas);
                    }

                }
            } else {
                getPresenter().GetResumeInfo(id);
            }
        }
        if (resultCode == 3232) {
            LogUtil.error(MyApplication.TAG, "=====编辑工作经历回调===else==>");
            getPresenter().GetResumeInfo(id);
        }
    }

    @Override
    public void onRequestNewSuccess(GetMyResumeInfoNewData getMyResumeInfoNewData) {

    }
}
