/*
 * Loads a person's résumé from the server into an editable form, lets the user change each field
 * through pickers, sub-screens and text inputs, checks the fields and posts them back. State lives
 * in fields: chosen ids sit in string fields while free text is read straight from the views, and
 * the getters at the end of the class are how every step reads them. Before this screen opens the
 * work-experience editor, saveData copies the form into a SaveResumeData snapshot. When loadData
 * later refills the form from the server, setResumeData puts snapshot values back into any field
 * that came back empty or zero. Sub-screen results come back through onActivityResult, keyed by
 * request code and result code.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.ProvinceJsonBean;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetHireConditionInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeInfoNewData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.model.MetaBean;
import com.talvivan.www.subjects.model.SaveResumeData;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.protocol.ProtocolEditResumeInfo;
import com.talvivan.www.subjects.presenter.protocol.ProtocolGetResumeInfo;
import com.talvivan.www.subjects.tools.OptionsPickerManager;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.EditResumeNewAdapter;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.PopupPhoto;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.tools.CommonHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base-class hooks are overridden here. The getIntent read in initActionBarData, the views and
 * option lists built in initViews, and the listeners attached in initData must all be in place
 * before loadData fills the form or the validation in onViewClicked reads it.
 */
public class EditResumeNewActivity extends BaseLoadingActivity implements StateInterfaces {

    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.activity_edit_resume_new_rl_portrait)
    RelativeLayout mRlPortrait;
    @BindView(R.id.activity_edit_resume_new_et_name)
    EditText mEtName;
    @BindView(R.id.activity_edit_resume_new_tv_name_lenght)
    TextView mTvNameLenght;
    @BindView(R.id.activity_edit_resume_new_et_nickname)
    EditText mEtNickname;
    @BindView(R.id.activity_edit_resume_new_tv_nickname_lenght)
    TextView mTvNickNameLenght;
    @BindView(R.id.activity_edit_resume_new_rl_sex)
    RelativeLayout mRlSex;
    @BindView(R.id.activity_edit_resume_new_tv_sex)
    TextView mTvSex;
    @BindView(R.id.activity_edit_resume_new_et_phone)
    EditText mEtPhone;
    @BindView(R.id.rl_birth)
    RelativeLayout rlBirth;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.activity_edit_resume_new_rl_edu)
    RelativeLayout mRlEdu;
    @BindView(R.id.activity_edit_resume_new_tv_edu)
    TextView mTvEdu;
    @BindView(R.id.activity_edit_resume_new_et_professional)
    EditText mEtProfessional;
    @BindView(R.id.activity_edit_resume_new_tv_professional_lenght)
    TextView mTvProfessionalLenght;
    @BindView(R.id.activity_edit_resume_new_rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.activity_edit_resume_new_tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_add_table)
    TextView tvAddTable;
    @BindView(R.id.tagflow_history)
    TagFlowLayout tagflowHistory;
    @BindView(R.id.rl_work_type)
    RelativeLayout rlWorkType;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.rl_tow)
    RelativeLayout rlTow;
    @BindView(R.id.tv_tow)
    TextView tvTow;
    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.rl_work_exp)
    RelativeLayout rlWorkExp;
    @BindView(R.id.tv_work_exp)
    TextView tvWorkExp;
    @BindView(R.id.tv_add_work_exp)
    TextView tvAddWorkExp;
    @BindView(R.id.rv_work_exp)
    RecyclerView rvWorkExp;
    @BindView(R.id.btn_preview)
    TextView btnPreview;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.rl_find_work)
    RelativeLayout rlFindWork;
    @BindView(R.id.rbt_finding)
    RadioButton rbtFinding;
    @BindView(R.id.rbt_no_want)
    RadioButton rbtNoWant;
    @BindView(R.id.rg_find_work)
    RadioGroup rgFindWork;

    @BindView(R.id.tv_find_work)
    TextView tvFindWork;
    @BindView(R.id.rg_work_mode)
    RadioGroup rgWorkMode;
    @BindView(R.id.et_month_money)
    EditText etMonthMoney;

    /**
     * Form snapshot taken by saveData before leaving for the work-experience editor. It stays null
     * until that happens, and setResumeData returns at once while it is null.
     */
    private SaveResumeData saveResumeData;

    private GetMyResumeInfoNewData mGetMyResumeInfoNewData;
    private ProtocolGetResumeInfo mProtocolGetResumeInfo;
    private ProtocolEditResumeInfo mProtocolEditResumeInfo;
    private OptionsPickerView pvCustomOptions;

    /**
     * Chosen option ids kept as strings. An empty string means nothing is chosen yet. The
     * multi-choice ids bgatId and bgapId hold comma-joined lists such as "3,5".
     */
    private String sexId = "";
    private String towId = "";
    private String bgatId = "";
    private String bgapId = "";
    private String working_yearId = "";
    private String is_jobingId = "";
    private String propId = "";
    private String pic;
    private int bgatInt = 0;
    private List<Bean> towlist = new ArrayList<>();
    private List<Bean> bgaplist = new ArrayList<>();
    private List<Bean> bgatlist = new ArrayList<>();
    private List<Bean> workexplist = new ArrayList<>();
    private List<Bean> worktypelist = new ArrayList<>();
    private List<Bean> isworklist = new ArrayList<>();
    private List<Bean> selectbgatlist = new ArrayList<>();//已选择(修改时)
    private List<Bean> selectbgaplist = new ArrayList<>();//已选择(修改时)
    private List<GetMyResumeInfoNewData.WorkExperienceBean> workList = new ArrayList<>();
    private List<Bean> sexlist = new ArrayList<>();
    private List<Bean> edulist = new ArrayList<>();


    private ArrayList<ProvinceJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Province, city and district positions for the three-level city picker. They are set from the
     * loaded city text or from the last pick, and used to preselect the picker when it opens
     * again.
     */
    private int mOptions1 = 0, mOptions2 = 0, mOptions3 = 0;
    /**
     * Résumé id taken from the launching intent. When it is empty, loadData builds a blank résumé
     * and makes no request.
     */
    private String id;
    private EditResumeNewAdapter madapter;
    private static List<LocalMedia> select = new ArrayList<>();
    private String bagtname = "";
    private String bgapname = "";
    private PopupPhoto popupPhoto;
    private String eduId;
    /**
     * Shared buffer of option names. ShowCustomPickerView clears and refills it each time it opens
     * a picker.
     */
    private List<String> optionsItemStrs = new ArrayList<>();
    private String LogePath;
    private OssPresenterImp ossPresenterImp;

    /**
     * Count of the labels on display, kept by setLabels. The submit check needs at least 3, and
     * the add button refuses at 10 or more.
     */
    private int labenum = 0;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_resume_new;
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_edit_resume_new_root;
    }

    /**
     * Fetches the résumé when an id is present and copies every field into the views and id
     * fields. It then calls setResumeData so that a snapshot saved before leaving the screen can
     * fill whatever the server returned empty.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (!TextUtils.isEmpty(id)) {
            mProtocolGetResumeInfo = new ProtocolGetResumeInfo(this, id, new ProtocolAppBase.IProtocolListener() {
                @Override
                public void onSuccess(String method, String result) {
                    // The callback can arrive after the screen has closed, so views are only
                    // touched while the activity is not finishing.
                    if (null != EditResumeNewActivity.this && !isFinishing()) {
                        LogUtil.error("EditResumeNewActivity", "++++++++ProtocolGetResumeInfo++++++++:" + result);
                        GetMyResumeInfoNewData data = GsonUtil.jsonToBean(result, GetMyResumeInfoNewData.class);
                        mGetMyResumeInfoNewData = data;
                        // Selections and ids are reset before filling, because loadData also runs
                        // again after some sub-screen results, and stale values from an earlier
                        // load must not survive it.
                        selectbgatlist.clear();
                        selectbgaplist.clear();
                        pic = "";
                        bagtname = "";
                        bgapname = "";
                        towId = "";
                        bgatId = "";
                        bgapId = "";
                        working_yearId = "";
                        is_jobingId="";
                        propId="";
                        workList.clear();

                        // With no picture URL, the default head image is shown and pic stays
                        // empty, which makes submit ask for a portrait.
                        if (TextUtils.isEmpty(data.getPicture())) {
                            rivPortrait.setImageResource(R.mipmap.img_mine_head);
                        } else {
                            pic = data.getPicture();
                            GlideUtil.loadImageSize(data.getPicture(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
                        }
                        if (!TextUtils.isEmpty(data.getName())) {
                            mEtName.setText(data.getName());
                        }
                        if (!TextUtils.isEmpty(data.getPrefixes())) {
                            mEtNickname.setText(data.getPrefixes());
                        }
                        mEtPhone.setText(data.getPhone());
                        tvBirth.setText(data.getDate_of_birth());
                        // Only the sex codes "1" and "2" are recognised. Any other value leaves
                        // sexId and the sex text as they were.
                        if (TextUtils.equals("1", data.getSex())) {
                            mTvSex.setText("男");
                            sexId = data.getSex();
                        } else if (TextUtils.equals("2", data.getSex())) {
                            mTvSex.setText("女");
                            sexId = data.getSex();
                        }
                        mTvEdu.setText(data.getHighest_education_name());
                        eduId = data.getHighest_education();
                        mEtProfessional.setText(data.getMajor());
                        // The city is stored as "province-city-district", the same format
                        // ShowPickerView writes. Only a three-part value is turned back into
                        // picker positions, but the text is shown in every case.
                        String city = data.getResidential_city();
                        if (!TextUtils.isEmpty(city)) {
                            String[] ArrStr = city.split("-");
                            if (ArrStr.length == 3) {
                                OptionsPickerManager.getInst().selectOptionsCallback(ArrStr[0], ArrStr[1], ArrStr[2], new OptionsPickerManager.OnOptionsListener() {
                                    @Override
                                    public void onOptions(int options1, int option2, int options3) {
                                        mOptions1 = options1;
                                        mOptions2 = option2;
                                        mOptions3 = options3;
                                    }
                                });
                            }
                            ViewTools.setViewValue(mTvCity, city);
                        }
                        // setLabels also updates labenum, which the submit check and the add-label
                        // limit depend on.
                        setLabels(data.getTags());
                        tvTow.setText(data.getTow_name());
                        towId = data.getTow();

                        //不管选择与否直接赋值
                        bgatId =data.getBgats();
                        tvCategory.setText(data.getBgat_name());

                        // Rebuilds the preselected category list by pairing ids from bgats (split
                        // on ",") with names from bgat_name (split on "/") at the same index. For
                        // example, bgats "3,5" with bgat_name "A/B" gives beans (3,A) and (5,B),
                        // all marked selected. Every id must be numeric, or parseInt throws.
                        if (!TextUtils.isEmpty(data.getBgats())) {
                            String[] bgatids = data.getBgats().split(",");
                            String[] bgatnames = data.getBgat_name().split("/");
                            List<String> idlist = CommonHelper.arrayDeleteRepeat(bgatids);
                            List<String> namelist = CommonHelper.arrayDeleteRepeat(bgatnames);
                            bgatInt=0;
                            if (bgatids.length>0){
                                for (String s:bgatids){
                                    bgatInt+=Integer.parseInt(s);
                                }
                            }

                            // An id is kept when it is zero or greater and a name exists at the
                            // same index. Extra ids with no matching name are dropped.
                            for (int i = 0; i < idlist.size(); i++) {
                                int num = Integer.parseInt(idlist.get(i));
                                if (num>-1&&i<namelist.size()){
                                    Bean bean = new Bean("" + num, namelist.get(i));
                                    bean.setSelected(true);
                                    selectbgatlist.add(bean);
                                }
                            }
                        }

                        bgapId = data.getBgaps();
                        tvPlatform.setText(data.getBgap_name());
                        // Same pairing as for categories, but a platform id is kept only when it
                        // is above 0, so an id of "0" never becomes a selected platform.
                        if (!TextUtils.isEmpty(data.getBgaps())) {
                            String[] bgapids = data.getBgaps().split(",");
                            String[] bgapnames = data.getBgap_name().split("/");
                            List<String> idasList =  CommonHelper.arrayDeleteRepeat(bgapids);
                            List<String> namesList =  CommonHelper.arrayDeleteRepeat(bgapnames);
                            for (int i = 0; i < idasList.size(); i++) {
                                int num = Integer.parseInt(idasList.get(i));
                                if (num>0&&i<namesList.size()){
                                    Bean bean = new Bean(num + "", namesList.get(i));
                                    bean.setSelected(true);
                                    selectbgaplist.add(bean);
                                }
                            }
                        }


                        tvWorkExp.setText(data.getWorking_years_name());
                        working_yearId = data.getWorking_years();
                        // A stored amount of exactly "0.00" is shown as an empty box, so the
                        // submit check treats it as missing rather than as a value.
                        if (TextUtils.equals("0.00",data.getMonthly_money())){
                            etMonthMoney.setText("");
                        }else {
                            etMonthMoney.setText(data.getMonthly_money());
                        }

                        // Job-hunting status "0" or "1" sets the summary text, the matching radio
                        // button and is_jobingId together. Any other value leaves all three unset.
                        if (TextUtils.equals(data.getIs_job_hunting(),"0")) {
                            tvFindWork.setText("否");
                            rbtNoWant.setChecked(true);
                            is_jobingId="0";
                        } else if (TextUtils.equals(data.getIs_job_hunting(),"1")) {
                            tvFindWork.setText("是");
                            rbtFinding.setChecked(true);
                            is_jobingId="1";
                        }
                        // After the text is set, the work-mode radio matching prop is checked
                        // before propId is assigned. The radio group listener also writes propId
                        // from the checked button's tag.
                        tvWorkType.setText(data.getProp_name());
                        //修改时选中当前工作方式
                        setCheckWorkMode(data.getProp());
                        propId=data.getProp();
                        // Entries that carry a nested work_date have its start and end copied onto
                        // the flat fields, so the adapter and the submit code can read either
                        // shape. The list must not be null here.
                        List<GetMyResumeInfoNewData.WorkExperienceBean> work_experience = data.getWork_experience();
                        for (GetMyResumeInfoNewData.WorkExperienceBean work:work_experience){
                            if (work.getWork_date()!=null){
                                work.setStart_date(work.getWork_date().getStart_date());
                                work.setEnd_date(work.getWork_date().getEnd_date());
                            }
                        }
                        workList.addAll(work_experience);

                        // The adapter is given workList, a copy holding the same entries, while
                        // deletes and submit work on the résumé's own list.
                        madapter.setNewData(workList);

                        // Must run after the server values are in place: it only restores snapshot
                        // values into fields that are empty or zero at this point.
                        setResumeData();

                        hideLoadingLayout();
                    }
                    // The protocol reference is cleared on every reply, success or failure.
                    mProtocolGetResumeInfo = null;
                }

                @Override
                public void onFailure(int errorType, boolean isSystemMsg, String method) {
                    LogUtil.error("EditResumeNewActivity", "++++++++ProtocolGetResumeInfo++++++++:" + method);
                    if (null != EditResumeNewActivity.this && !isFinishing()) {
                        showLoadFail();
                    }
                    mProtocolGetResumeInfo = null;

                }
            });
            mProtocolGetResumeInfo.postRequest();
        } else {
            // Without an id, a blank résumé with an empty work list is created, so the add-work,
            // delete and submit paths find a list to use.
            mGetMyResumeInfoNewData = new GetMyResumeInfoNewData();
            mGetMyResumeInfoNewData.setWork_experience(new ArrayList<>());
            hideLoadingLayout();
        }
    }

    /**
     * A failed load is retried by showing the loading view again and repeating the whole request.
     */
    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        showLoading();
        loadData();
    }

    @Override
    protected void initActionBarData() {
        setTitle("我的简历");
        // The résumé id must be read here, before loadData runs, since loadData chooses between
        // fetch and blank form from it.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initViews() {
        ossPresenterImp = new OssPresenterImp(this);
        // The shared meta object is turned to JSON with Gson and parsed back as
        // GetHireConditionInfoData, reshaping it into the type that holds the option lists for the
        // pickers.
        String strMeta = new Gson().toJson(MetaBean.getInstance(this));
        GetHireConditionInfoData getHireConditionInfoData = GsonUtil.jsonToBean(strMeta, GetHireConditionInfoData.class);
        onSendSuccessAllusion(getHireConditionInfoData);

        MyLayoutManager myLayoutManager = new MyLayoutManager(EditResumeNewActivity.this, RecyclerView.VERTICAL, false);
        rvWorkExp.setLayoutManager(myLayoutManager);
        madapter = new EditResumeNewAdapter(this);
        // Deleting removes the item from the résumé's own list and shows that list again, so the
        // adapter and the submit payload stay in step.
        madapter.setOnDeleteWorkListener(new EditResumeNewAdapter.OnDeleteWorkListener() {
            @Override
            public void onDelete(int pos, GetMyResumeInfoNewData.WorkExperienceBean item) {

                mGetMyResumeInfoNewData.getWork_experience().remove(item);
                madapter.setNewData(mGetMyResumeInfoNewData.getWork_experience());
            }
        });
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are ignored, so the editor is not opened twice.
                if (MyUtils.isFastClick()) {
                    return;
                }
                // The form is saved to the snapshot first. A reload triggered by the editor's
                // result would otherwise wipe any edits not yet submitted.
                saveData();
                Intent intent = new Intent(EditResumeNewActivity.this, WorkExpActivity.class);
                intent.putExtra("position", "" + position);
                intent.putExtra("id", mGetMyResumeInfoNewData.getId());
                intent.putExtra("data", (Serializable) madapter.getData());
                LogUtil.error("position", "" + position);
                // Request code 1. The editor's reply is handled by resultCode (3232) in
                // onActivityResult, not by this code.
                startActivityForResult(intent, 1);

            }
        });

        rvWorkExp.setAdapter(madapter);

        // City picker data comes from OptionsPickerManager's first, second and third levels. The
        // three lists are indexed together, so a province index selects a row in each.
        options1Items = OptionsPickerManager.getInst().getOptionsFirst();
        options2Items = OptionsPickerManager.getInst().getOptionsSecond();
        options3Items = OptionsPickerManager.getInst().getOptionsThird();

    }

    @Override
    protected void initData() {
        super.initData();
        // Finds the checked button among the children and copies its tag, which holds the
        // work-mode id, into propId.
        rgWorkMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    View button = radioGroup.getChildAt(i);
                    if (button.getId() == viewId) {
                        propId = button.getTag().toString();
                    }
                }
            }
        });
        // Maps the two radio buttons to job-hunting ids: rbt_finding gives "1" and rbt_no_want
        // gives "0". Any other id changes nothing.
        rgFindWork.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rbt_finding:
                        is_jobingId="1";
                        break;
                    case R.id.rbt_no_want:
                        is_jobingId="0";
                }
            }
        });
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 15, for example "(7/15)". The counter only
                // displays the number; nothing here limits input.
                mTvNameLenght.setText("(" + s.length() + "/15)");
            }
        });

        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvNickNameLenght.setText("(" + s.length() + "/15)");
            }
        });
        mEtProfessional.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvProfessionalLenght.setText("(" + s.length() + "/20)");
            }
        });
    }

    /**
     * Stores the option lists for each picker and builds the work-mode radios. The yes/no and sex
     * lists are added in code, so calling this twice would add duplicate entries.
     */
    private void onSendSuccessAllusion(GetHireConditionInfoData getHireConditionInfoData) {
        towlist = getHireConditionInfoData.getTow();
        bgaplist = getHireConditionInfoData.getBgap();
        bgatlist = getHireConditionInfoData.getBgat();
        workexplist = getHireConditionInfoData.getWorking_years();
        worktypelist = getHireConditionInfoData.getProp();
        edulist = getHireConditionInfoData.getEdu();//学历

        initWorkMode(worktypelist);
        // Job-hunting choices, with ids "1" for yes and "0" for no, matching the radio listener.
        isworklist.add(new Bean("1", "是"));
        isworklist.add(new Bean("0", "否"));

        // The list order matters: the sex picker derives sexId as position + 1, so index 0 must be
        // id "1" and index 1 id "2".
        sexlist.add(new Bean("1", "男"));
        sexlist.add(new Bean("2", "女"));

    }

    /**
     * Builds one radio button per work-mode option, but only while the group is empty, so repeated
     * calls do not duplicate buttons.
     */
    private void initWorkMode(List<Bean> models) {
        if (rgWorkMode.getChildCount() == 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < models.size(); i++) {
                String propStr = "" + models.get(i).getId();
                // Each button gets a generated view id for the RadioGroup check listener, and a
                // tag holding the option id as a string, which the listener and setCheckWorkMode
                // read back.
                RadioButton btn = (RadioButton) inflater.inflate(R.layout.radiobutton_worm_mode, rgWorkMode, false);
                btn.setText(models.get(i).getName());
                btn.setId(RadioButton.generateViewId());
                btn.setChecked(false);
                btn.setTag(propStr);
                // The matching mode is pre-checked only if the résumé is already loaded. Otherwise
                // loadData checks it later through setCheckWorkMode.
                if (mGetMyResumeInfoNewData!=null&&propStr.equals(mGetMyResumeInfoNewData.getProp())){
                     btn.setChecked(true);
                }

                rgWorkMode.addView(btn);
            }
        }
    }

    /**
     * 设置标签
     *
     * @param labels
     */
    private void setLabels(List<String> labels) {
        // Shows the labels as tags, or hides the tag row when the list is null or empty. Either
        // way labenum ends up equal to the label count, or 0 for null.
        if (labels != null && labels.size() > 0) {
            tagflowHistory.setVisibility(View.VISIBLE);
            //标签流式布局
            TagAdapter<String> tagAdapter = new TagAdapter<String>(labels) {
                @Override
                public View getView(FlowLayout parent, int position, String label) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_flowlayout_search, tagflowHistory, false);
                    tv.setTextSize(12);
                    tv.setText(label);
                    tv.setSelected(true);
                    return tv;
                }
            };
            tagflowHistory.setAdapter(tagAdapter);
            tagflowHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, final int position, FlowLayout parent) {
                    view.setSelected(true);
                    Intent intent = new Intent(EditResumeNewActivity.this, PersonLabelActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("position", "" + position);
                    bundle.putString("id", mGetMyResumeInfoNewData.getId());
                    bundle.putSerializable("data", (Serializable) labels);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                    return true;
                }
            });
            // Every position from 0 to n-1 is marked selected, so all tags show in the selected
            // style. For example, three labels give {0,1,2}.
            int[] pre = new int[labels.size()];
            for (int i = 0; i < labels.size(); i++) {
                pre[i] = i;
            }
            tagAdapter.setSelectedList(pre);


        } else {
            tagflowHistory.setVisibility(View.GONE);
        }
        labenum = labels == null ? 0 : labels.size();

    }

    /**
     * Checks the first radio whose tag equals prop and stops there. An empty prop, or one with no
     * matching button, leaves the group unchanged.
     */
    private void setCheckWorkMode(String prop) {
        if (!TextUtils.isEmpty(prop)){
            int childCount = rgWorkMode.getChildCount();
            for (int i = 0; i < childCount; i++) {
                RadioButton button= (RadioButton) rgWorkMode.getChildAt(i);
                if (prop.equals(button.getTag().toString())){
                    button.setChecked(true);
                    return;
                }
            }
        }
    }

    /**
     * Copies the form into the snapshot, creating it on first use. Text fields are always
     * overwritten, but id fields only when the current id is non-empty, so an empty current id
     * never erases an earlier saved choice.
     */
    private void saveData() {
        if (saveResumeData == null) {
            saveResumeData = new SaveResumeData();
        }

        saveResumeData.setPic(pic);
        saveResumeData.setPhone(getPhone());
        saveResumeData.setBirth(getdate_of_birth());
        saveResumeData.setEducation(mTvEdu.getText().toString());
        saveResumeData.setEduId(gethighest_education());
        saveResumeData.setMajor(getmajor());
        saveResumeData.setCity(getresidential_city());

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
        if (!TextUtils.isEmpty(getworking_years())) {
            saveResumeData.setWorking_yearId(getworking_years());
            saveResumeData.setWorking_yearIdStr(tvWorkExp == null ? "" : tvWorkExp.getText().toString().trim());
        }
        // Money, work mode and job-hunting store the raw value as both the id and the display
        // string, since no separate label exists for them here.
        if (!TextUtils.isEmpty(getmonthly_money())){
            saveResumeData.setMoney(getmonthly_money());
            saveResumeData.setMoneyStr(getmonthly_money());
        }
        if (!TextUtils.isEmpty(getprop())){
            saveResumeData.setPropId(getprop());
            saveResumeData.setPropIdStr(getprop());
        }
        if (!TextUtils.isEmpty(getis_job_hunting())){
            saveResumeData.setJobingId(getis_job_hunting());
            saveResumeData.setJobingIdStr(getis_job_hunting());
        }


    }

    /**
     * Restores snapshot values into the fields that are blank after a reload. For text views the
     * test is an empty value. For tow, category, platform and work mode the value is also restored
     * when it reads as zero.
     */
    private void setResumeData() {
        if (saveResumeData == null) {
            return;
        }
        // The picture is restored unconditionally whenever a snapshot exists, replacing the URL
        // loaded from the server.
        pic = saveResumeData.getPic();
        GlideUtil.loadImageSize(pic, R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
        if (TextUtils.isEmpty(getPhone())) {
            ViewTools.setViewValue(mEtPhone, saveResumeData.getPhone());
        }
        if (TextUtils.isEmpty(getdate_of_birth())) {

            ViewTools.setViewValue(tvBirth, saveResumeData.getBirth());
        }
        if (TextUtils.isEmpty(mTvEdu.getText())) {
            eduId = saveResumeData.getEduId();
            ViewTools.setViewValue(mTvEdu, saveResumeData.getEducation());

        }
        if (TextUtils.isEmpty(getmajor())) {

            ViewTools.setViewValue(mEtProfessional, saveResumeData.getMajor());
        }
        if (TextUtils.isEmpty(getresidential_city())) {

            ViewTools.setViewValue(mTvCity, saveResumeData.getCity());
        }

        // The || short-circuits, so parseInt only runs on a non-empty towId. For example, a server
        // value "0" with a saved "4" restores "4" and its label.
        if (TextUtils.isEmpty(towId) || Integer.parseInt(getTow()) == 0) {
            towId = saveResumeData.getTowId();
            ViewTools.setViewValue(tvTow, saveResumeData.getTowIdStr());
        }
        // Sums the comma-separated category ids. Only an all-zero list such as "0,0" sums to 0 and
        // triggers the restore. An empty id gives an empty array and is caught by the isEmpty
        // test.
        int i2 = 0;
        String[] strings = TextUtils.isEmpty(getbgat()) ? new String[0] : getbgat().split(",");
        for (String id : strings) {
            i2 += Integer.parseInt(id);
        }
        if (TextUtils.isEmpty(bgatId) || i2 == 0) {
            bgatId = saveResumeData.getBgatId();
            ViewTools.setViewValue(tvCategory, saveResumeData.getBgatIdStr());
        }
        // Same sum test for platform ids. For example, "0" sums to 0 and restores the saved
        // platforms, while "2,0" sums to 2 and keeps them.
        int i = 0;
        String[] strings1 = TextUtils.isEmpty(getbgap()) ? new String[0] : getbgap().split(",");
        for (String id : strings1) {
            i += Integer.parseInt(id);
        }
        if (TextUtils.isEmpty(bgapId) || i == 0) {
            bgapId = saveResumeData.getBgapId();
            ViewTools.setViewValue(tvPlatform, saveResumeData.getBgapIdStr());
        }
        // Working years are restored when the id is empty or exactly "0".
        if (TextUtils.isEmpty(working_yearId) || TextUtils.equals(working_yearId, "0")) {
            working_yearId = saveResumeData.getWorking_yearId();
            ViewTools.setViewValue(tvWorkExp, saveResumeData.getWorking_yearIdStr());
        }
            // Money is read from the text box, so an amount shown empty after loading "0.00" is
            // refilled from the snapshot.
            if (TextUtils.isEmpty(getmonthly_money())){
            ViewTools.setViewValue(etMonthMoney,saveResumeData.getMoneyStr());
        }
            // A restored work mode is also pushed to the radio group. Its check listener then
            // writes propId from the button tag.
            if (TextUtils.isEmpty(propId)||Integer.parseInt(getprop())==0){
            propId=saveResumeData.getPropId();
            setCheckWorkMode(propId);
        }
            // Job-hunting status is only restored when none was loaded. A restored "0" or "1"
            // updates the text and radio button, while any other value leaves them unset.
            if (TextUtils.isEmpty(is_jobingId)){
                is_jobingId=saveResumeData.getJobingId();
            if (TextUtils.equals(is_jobingId,"0")){
                tvFindWork.setText("否");
                rbtNoWant.setChecked(true);
                is_jobingId="0";
            }else if (TextUtils.equals(is_jobingId,"1")){
                tvFindWork.setText("是");
                rbtFinding.setChecked(true);
                is_jobingId="1";
            }
        }



    }


    /**
     * Opens a single-column picker for list and writes the chosen name into tv. Which id field is
     * updated depends on which view tv is, so each caller must pass one of the views compared
     * below.
     */
    private void ShowCustomPickerView(final TextView tv, final List<Bean> list) {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(EditResumeNewActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv.setText(list.get(options1).getName());
                // Ids are taken from the chosen Bean, except for sex, which is derived from the
                // position.
                if (tv == tvTow) {
                    towId = list.get(options1).getId() + "";
                } else if (tv == tvWorkExp) {
                    working_yearId = list.get(options1).getId() + "";
                } else if (tv == tvWorkType) {
                    propId = list.get(options1).getId() + "";
                } else if (tv == tvFindWork) {
                    is_jobingId = list.get(options1).getId() + "";
                } else if (tv == mTvEdu) {
                    eduId = list.get(options1).getId() + "";
                }else if(tv == mTvSex){
                    // For example, position 0 gives "1" and position 1 gives "2", matching the
                    // order sexlist was built in.
                    sexId=""+(options1+1);
                }
            }
        }).setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The custom layout has its own buttons: finish calls returnData so the
                        // select listener fires, then closes the picker, while cancel just closes
                        // it.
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
        })

                .setOutSideCancelable(true)
                .isDialog(false);//是否显示为对话框样式

        pvCustomOptions = builder.build();
        // Builds the name list and finds the entry whose name equals the current text, so the
        // picker opens on the current choice. With no match it opens on index 0.
        optionsItemStrs.clear();
        int anInt = 0;
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            if (name.equals(tv.getText()))
                anInt = i;
            optionsItemStrs.add(name);
        }
        pvCustomOptions.setPicker(optionsItemStrs);//添加数据源
        pvCustomOptions.setSelectOptions(anInt);
        pvCustomOptions.show();
    }

    /**
     * Year-and-month picker for tv. The result is written as text in "yyyy.MM" form, for example
     * "1995.07".
     */
    private void ChoseTime(final TextView tv) {
        TimePickerView pvTime = new TimePickerView.Builder(EditResumeNewActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv.setText(getTime(date));

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF888888)
                .setSubmitColor(getResources().getColor(R.color.color_ffb321))
                .setContentSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setDecorView(null)

                .build();
        // The current text is parsed with the same "yyyy.MM" pattern that getTime writes, so
        // reopening the picker starts at the last chosen month.
        pvTime.setDate(DateUtil.getCustomType2Calendar(tv.getText().toString(),"yyyy.MM"));
        pvTime.show();
    }

    /**
     * A new formatter is built per call. For example, a date in July 1995 becomes "1995.07", which
     * passes the submit birth check because splitting on "." gives two parts.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");
        return format.format(date);
    }

    /**
     * 打开照片选择
     */
    private void showLogoPopup() {
        // Full-screen photo source popup. Its type callback sends camera choices to
        // onAddPicClick(false) and album choices to onAddPicClick(true). The URI callback does
        // nothing.
        popupPhoto = new PopupPhoto(EditResumeNewActivity.this, EditResumeNewActivity.this);
        popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        popupPhoto.showPopupWindow(findViewById(R.id.activity_edit_resume_new_root));
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {
                if (type == ConstantUtil.Type.CAMERA) {
                    onAddPicClick(false);
                } else if (type == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true);
                }
            }

            @Override
            public void getImgUri(Uri uri, File photofile) {

            }
        });
    }

    /**
     * Three-level province/city/district picker. Its text output, joined with "-", is exactly what
     * loadData splits to restore positions.
     */
    private void ShowPickerView() {


        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mOptions1 = options1;
                mOptions2 = option2;
                mOptions3 = options3;
                // Each level is looked up under the chosen parent's index, for example
                // options3Items[p][c][d] for province p, city c and district d.
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(option2)
                        + "-" + options3Items.get(options1).get(option2).get(options3);
                mTvCity.setText(tx);
            }
        })

                .setTitleText("所在城市")
                .setDividerColor(getResources().getColor(R.color.color_f0f0f0))
                .setTextColorCenter(getResources().getColor(R.color.color_000000)) //设置选中项文字颜色
                .setContentTextSize(14)
                .setOutSideCancelable(true)
                .setSubmitColor(getResources().getColor(R.color.color_ffb321))
                .setCancelColor(getResources().getColor(R.color.color_000000))
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        // The saved positions are only applied when all three are non-negative. They start at 0,
        // so a first open shows the first entry of each level.
        if (mOptions1 > -1 && mOptions2 > -1 && mOptions3 > -1)
            pvOptions.setSelectOptions(mOptions1, mOptions2, mOptions3);
        pvOptions.show();
    }


    /**
     * One ButterKnife click handler for every tappable row and button. The view id chooses a
     * picker, a sub-screen, preview or submit.
     */
    @OnClick({R.id.rl_work_type, R.id.rl_find_work, R.id.activity_edit_resume_new_rl_portrait
            , R.id.activity_edit_resume_new_rl_sex
            , R.id.rl_birth
            , R.id.tv_add_table
            , R.id.rl_tow
            , R.id.activity_edit_resume_new_rl_edu
            , R.id.activity_edit_resume_new_rl_city
            , R.id.rl_platform
            , R.id.rl_category
            , R.id.rl_work_exp
            , R.id.tv_add_work_exp
            , R.id.btn_preview
            , R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.activity_edit_resume_new_rl_portrait:
                showLogoPopup();

                break;
            case R.id.activity_edit_resume_new_rl_sex:
                ShowCustomPickerView(mTvSex, sexlist);
                break;
            case R.id.rl_birth:
                ChoseTime(tvBirth);
                break;
            case R.id.tv_add_table:
                // No more labels may be added once 10 are shown. The count comes from labenum, not
                // from the résumé's tag list.
                if (labenum >= 10) {
                    ToastUtil.myToast("最多只能添加10个标签");
                    return;
                }
                Intent intent = new Intent(EditResumeNewActivity.this, PersonLabelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", mGetMyResumeInfoNewData.getId());
                bundle.putSerializable("data", (Serializable) mGetMyResumeInfoNewData.getTags());
                intent.putExtras(bundle);
                startActivityForResult(intent, 3);
                break;
            case R.id.rl_tow:
                ShowCustomPickerView(tvTow, towlist);
                break;

            case R.id.activity_edit_resume_new_rl_edu:
                ShowCustomPickerView(mTvEdu, edulist);
                break;

            case R.id.activity_edit_resume_new_rl_city:
                ShowPickerView();
                break;

            case R.id.rl_category:
                // Request code 0 marks the category pick. onActivityResult uses it to rebuild
                // bgatId and the category text. Platform uses request code 2.
                startPickActivity(selectbgatlist, bgatlist, 0);
                break;

            case R.id.rl_platform:
                startPickActivity(selectbgaplist, bgaplist, 2);
                break;

            case R.id.rl_work_exp:
                ShowCustomPickerView(tvWorkExp, workexplist);
                break;

            // Like the list-item click, but without a position, so the editor adds a new entry.
            // The form is saved first for the same reload reason.
            case R.id.tv_add_work_exp:
                saveData();
                intent = new Intent(EditResumeNewActivity.this, WorkExpActivity.class);
                intent.putExtra("id", mGetMyResumeInfoNewData.getId());
                intent.putExtra("data", (Serializable) mGetMyResumeInfoNewData.getWork_experience());
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_preview: {

                // Preview is keyed by the résumé id passed under "position", not by any form
                // contents, so unsaved edits are not shown there.
                Intent i = new Intent(EditResumeNewActivity.this, CurriculumVitaeActivity.class);
                i.putExtra("position", id);
                startActivity(i);
                break;
            }
            case R.id.btn_submit:

                // Fast repeat taps on submit are dropped before any checks run.
                if (MyUtils.isFastClick()){
                    return;
                }

                // Checks run in the order the form shows them, and the first failing field's toast
                // stops the submit. The portrait is checked through pic, which is only set once an
                // upload succeeds or a URL is loaded.
                if (TextUtils.isEmpty(pic)) {
                    ToastUtil.myToast("请上传头像");
                    return;
                } else if (TextUtils.isEmpty(getprefixes())) {
                    ToastUtil.myToast("请输入昵称");
                    return;
                } else if (TextUtils.isEmpty(getname())) {
                    ToastUtil.myToast("请输入真实姓名");
                    return;
                }else if (TextUtils.isEmpty(getsex())) {
                ToastUtil.myToast("请选择性别");
                return;
            } else if (TextUtils.isEmpty(getPhone().trim())) {
                    ToastUtil.myToast("请输入电话");
                    return;
                }else if (getPhone().trim().length() < 11) {
                    ToastUtil.myToast("请输入正确的手机号");
                    return;
                } else if (TextUtils.isEmpty(getdate_of_birth())) {
                    ToastUtil.myToast("请选择出生日期");
                    return;
                }else if (getdate_of_birth().split("-").length < 2&& getdate_of_birth().split("\\.").length < 2) {
                    ToastUtil.myToast("请选择正确的出生日期");
                    return;
                } else if (TextUtils.isEmpty(gethighest_education())||Integer.parseInt(gethighest_education())==0) {
                    ToastUtil.myToast("请选择学历");
                    return;
                } else if (TextUtils.isEmpty(getmajor())) {
                    ToastUtil.myToast("请输入专业");
                    return;
                } else if (TextUtils.isEmpty(getresidential_city())) {
                    ToastUtil.myToast("请选择省/市/区");
                    return;
                } else if (labenum < 3) {
                    ToastUtil.myToast("请添加特长标签,且不少于三个");
                    return;
                } else if (TextUtils.isEmpty(getTow())||Integer.parseInt(getTow())==0) {
                    ToastUtil.myToast("请选择求职岗位");
                    return;
                }else if (TextUtils.isEmpty(getbgap())) {
                    ToastUtil.myToast("请选择擅长平台");
                    return;
                }
                // An all-zero platform list such as "0" or "0,0" sums to 0 and is treated as no
                // platform chosen.
                int num = 0;
                String[] strings = getbgap().split(",");
                for (String s : strings) {
                    num += Integer.parseInt(s);
                }
                if (num == 0){
                    ToastUtil.myToast("请选择擅长平台");
                    return;
                }
                if (TextUtils.isEmpty(getbgat())) {
                    ToastUtil.myToast("请选择擅长类目");
                    return;
                }
                if (TextUtils.isEmpty(getworking_years())||Integer.parseInt(getworking_years())==0) {
                    ToastUtil.myToast("请选择工作经验");
                    return;
                }
                LogUtil.error(MyApplication.TAG,"====请选择工作经验===>"+getworking_years());
                // The salary must parse as a float other than zero. For example, "0" and "0.00"
                // are both rejected, and a non-numeric entry would throw.
                if (TextUtils.isEmpty(getmonthly_money())||Float.parseFloat(getmonthly_money())==0.0f){
                    ToastUtil.myToast("请输入试用期薪资");
                    return;
                }
                LogUtil.error(MyApplication.TAG,"====请选择工作方式===>"+getprop());
                if (TextUtils.isEmpty(getprop())||Integer.parseInt(getprop())==0){
                    ToastUtil.myToast("请选择工作方式");
                    return;
                }
                LogUtil.error(MyApplication.TAG,"====请选择是否寻找工作===>"+getis_job_hunting());
                if (TextUtils.isEmpty(getis_job_hunting())){
                    ToastUtil.myToast("请选择是否寻找工作");
                    return;
                }
                // The item count is the adapter's, not the résumé list's. The payload below is
                // built from the résumé list.
                if (madapter.getItemCount() <= 0) {
                    ToastUtil.myToast("至少新增一项工作经历");
                    return;
                }


                // Tags are sent as a JSON array string, such as ["a","b"]. The tag list must not
                // be null here.
                JSONArray tabes = new JSONArray();
                if (mGetMyResumeInfoNewData.getTags().size() > 0) {
                    for (String label:mGetMyResumeInfoNewData.getTags()) {
                        tabes.put(label);
                    }
                }
                // Each work entry becomes an object with a nested work_date. Entries from a reload
                // or from the editor may carry either the nested date or flat start/end fields, so
                // both are handled.
                JSONArray workItems = new JSONArray();
                if (mGetMyResumeInfoNewData.getWork_experience().size() > 0) {
                    for (int i = 0; i < mGetMyResumeInfoNewData.getWork_experience().size(); i++) {
                        GetMyResumeInfoNewData.WorkExperienceBean bean = mGetMyResumeInfoNewData.getWork_experience().get(i);
                        JSONObject itembean = new JSONObject();
                        try {
                            JSONObject age= new JSONObject();
                            // Without a nested date the flat fields are used. Otherwise the nested
                            // ones are sent as they are.
                            if (bean.getWork_date()==null){
                                age.put("start_date", bean.getStart_date());
                                age.put("end_date", bean.getEnd_date());
                            }else {
                                age.put("start_date", bean.getWork_date().getStart_date());
                                age.put("end_date", bean.getWork_date().getEnd_date());
                            }

                            itembean.put("work_date", age);
                            itembean.put("company", bean.getCompany());
                            itembean.put("bgat", bean.getBgat());
                            itembean.put("position", bean.getPosition());
                            itembean.put("introduction", bean.getIntroduction());
                            itembean.put("monthly_money", bean.getMonthly_money());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        workItems.put(itembean);
                    }
                }


                // Submit stays disabled, with a loading dialog shown, until the request answers.
                // Both callbacks enable it again.
                btnSubmit.setEnabled(false);
                showDloLoading("保存中...");
                editResumeInfo(tabes.toString(), workItems.toString());

                break;
        }
    }

    /**
     * Posts every form field, plus the tag and work JSON strings, in one edit request. Fields are
     * read through the getters, so ids come from the id fields and text comes straight from the
     * views.
     */
    private void editResumeInfo(String tables, String workItems) {
        mProtocolEditResumeInfo = new ProtocolEditResumeInfo(this, id, getprefixes(),
                getname(),
                getpicture(), getsex(), getPhone(), getdate_of_birth(),
                gethighest_education(), getmajor(), getresidential_city(), tables, getTow(), getbgap(),
                getbgat(), getworking_years(), getmonthly_money(), getprop(), getis_job_hunting(), workItems, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String method, String result) {
                if (null != EditResumeNewActivity.this && !isFinishing()) {
                    closeDlgLoading();
                    // The callback's method string is shown as the toast text in both outcomes.
                    ToastUtil.myToast(method);
                    btnSubmit.setEnabled(true);
                    // A successful save closes the screen. A failure keeps it open with the edits
                    // intact so the user can retry.
                    finish();
                }
                mProtocolEditResumeInfo = null;
            }

            @Override
            public void onFailure(int errorType, boolean isSystemMsg, String method) {
                if (null != EditResumeNewActivity.this && !isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast(method);
                    btnSubmit.setEnabled(true);

                }
                mProtocolEditResumeInfo = null;

            }
        });
        mProtocolEditResumeInfo.postRequest();


    }

    /**
     * Results are sorted first by resultCode, then by requestCode: 3232 from the work editor, 0
     * carrying picked lists or asking for a reload, RESULT_OK for photos and labels. Any other
     * code reloads the résumé.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored entirely, including a plain back press with no
        // data, which is RESULT_CANCELED (0).
        if (data == null) {
            return;
        }
        if (resultCode == 3232) {
            LogUtil.error(MyApplication.TAG, "=====编辑工作经历回调===else==>");
            // A missing "type" extra counts as true (a save); false is a delete. Both apply the
            // returned list.
            boolean type = data.getBooleanExtra("type", true);
            // The editor returns the whole work list as a JSON string. It replaces the résumé's
            // list wholesale and is not merged with it.
            if (data.hasExtra("work_data")) {
                String work_data = data.getStringExtra("work_data");
                data.getStringExtra("position");
                try {
                    JSONArray array = new JSONArray( work_data);
                    // An empty array from a save leaves the current work list as it is; a delete
                    // may leave it empty.
                    if (array.length()>0 || !type){
                        mGetMyResumeInfoNewData.getWork_experience().clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object=array.optJSONObject(i);
                            GetMyResumeInfoNewData.WorkExperienceBean bean =new GetMyResumeInfoNewData.WorkExperienceBean(object);

                            mGetMyResumeInfoNewData.getWork_experience().add(bean);
                        }
                        madapter.setNewData(mGetMyResumeInfoNewData.getWork_experience());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return;
        }
        // Code 0 is RESULT_CANCELED, which the picker screens use to return a selection list under
        // "data". The list must be present, since it is read without a null check.
        if (resultCode == 0) {
            ArrayList<Bean> list = (ArrayList<Bean>) data.getSerializableExtra("data");
            switch (requestCode) {
                case 0:
                    // Rebuilds the category ids and names from the picked list. For example,
                    // [(3,A),(5,B)] gives "3,5" and "A/B", the same formats loadData parses. An
                    // empty list leaves the previous id and name.
                    selectbgatlist = list;
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            bgatId = list.get(i).getId() + "";
                            bagtname = list.get(i).getName();
                        } else {
                            bgatId += "," + list.get(i).getId();
                            bagtname += "/" + list.get(i).getName();
                        }
                    }
                    tvCategory.setText(bagtname);
                    break;
                case 2:
                    // Same rebuild for platforms: ids joined with "," into bgapId and names with
                    // "/" into the platform text.
                    selectbgaplist = list;
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            bgapId = list.get(i).getId() + "";
                            bgapname = list.get(i).getName();
                        } else {
                            bgapId += "," + list.get(i).getId();
                            bgapname += "/" + list.get(i).getName();
                        }
                    }
                    tvPlatform.setText(bgapname);
                    break;
                // Request 123 asks for a full reload, which resets fields and then restores from
                // the snapshot.
                case 123:
                    loadData();
                    break;
            }

        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both the camera and the album launch with CHOOSE_REQUEST, so their results
                // arrive here.
                case PictureConfig.CHOOSE_REQUEST://图片选择回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    select = list;
                    if (list != null) {
                        // Only the first picked media is used, even though the album allows up to
                        // 9.
                        LocalMedia media = list.get(0);
                        String path = SelectImage.getPicturePath(this,media);
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        LogUtil.error("yp", ">>>>>>>>bitmap>>>>>>>media:" + path+"||"+bitmap);
                        LogUtil.error("yp", ">>>>>>>>>>>>>>>media:" + media.getMimeType());

                        rivPortrait.setImageBitmap(bitmap);
                        LogePath = path;
                        // The bitmap is only a local preview. pic changes only when the upload
                        // reports success, so an unfinished upload keeps the previous URL.
                        ossPresenterImp.upLoadImage(path, this);

                    }
                    break;

                // The label editor returns the new list under "tags". It replaces the résumé's
                // tags and redraws the tag row, which also updates labenum.
                case 3://标签回调
                    if (data != null) {
                        ArrayList<String> intent1 = data.getStringArrayListExtra("tags");
                        LogUtil.info("EditResumeNewActivity", "onActivityResult: " + intent1);
                        mGetMyResumeInfoNewData.setTags(intent1);
                        setLabels(intent1);

                    }
                    break;
            }
        } else {
            // Any other result code that carries data reloads the résumé.
            loadData();
        }
    }


    @Override
    protected void releaseRes() {
        super.releaseRes();

    }

    /**
     * Part of StateInterfaces for the image upload. Only success changes state here.
     */
    @Override
    public void progress(String currentStep) {

    }

    @Override
    public void error(String errorMessage) {

    }

    /**
     * Starts the album (true) or the camera (false) with the same circular 1:1 crop and
     * compression settings. Both deliver to onActivityResult under CHOOSE_REQUEST.
     */
    public void onAddPicClick(boolean picture) {
        if (picture) {
            SelectImage.openPhoto(this, new SelectImage.OnOpenPictureListener() {
                @Override
                public void openPicture(PictureSelectionModel pictureSelectionModel) {
                    pictureSelectionModel.theme(R.style.picture_default_style)
                            .maxSelectNum(9)// 可选择图片的数量
                            .minSelectNum(1)//最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .previewImage(true)// 是否可预览图片
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .enableCrop(true)// 是否裁剪
                            .compress(true)// 是否压缩
                            .glideOverride(160, 160)// glide 加载宽高
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .circleDimmedLayer(true)// 是否圆形裁剪
                            .rotateEnabled(true) // 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .showCropFrame(false)// 是否显示裁剪矩形边框
                            .showCropGrid(false)// 是否显示裁剪矩形网格
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .selectionMedia(null)
                            .withAspectRatio(1, 1)// 裁剪比例
                            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

                }
            });
        } else {
            // 调起相机
            SelectImage.SelectCamera(this, new SelectImage.OnOpenCameraListener() {
                @Override
                public void openCamera(PictureSelector pictureSelector) {
                    // Camera capture goes through the same crop settings as the album, so either
                    // source yields a square image.
                    pictureSelector.openCamera(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .isCamera(true)// 是否显示拍照按钮
                            .previewImage(true)// 是否可预览图片
                            .enableCrop(true)// 是否裁剪
                            .compress(true)// 是否压缩
                            .glideOverride(160, 160)// glide 加载宽高
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .circleDimmedLayer(true)// 是否圆形裁剪
                            .rotateEnabled(true) // 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .showCropFrame(false)// 是否显示裁剪矩形边框
                            .showCropGrid(false)// 是否显示裁剪矩形网格
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .withAspectRatio(1, 1)// 裁剪比例
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                }
            });
        }
    }

    /**
     * Opens the category/platform picker, with the current selections under "position" and all
     * options under "data". requestCode (0 or 2) decides which field the result updates.
     */
    private void startPickActivity(List<Bean> beanList, List<Bean> data, int requestCode) {
        if (MyUtils.isFastClick1()){
            return;
        }
        {

            Intent intent = new Intent(EditResumeNewActivity.this, CategoryPickActivity.class);
            intent.putExtra("position", (Serializable) beanList);
            intent.putExtra("data", (Serializable) data);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Upload callback: the returned URL becomes pic, which is what submit checks and sends.
     */
    @Override
    public void success(UpImageBean upImageBean) {
        pic = upImageBean.getUrl();
    }
    /**
     * Salary is trimmed. This getter feeds saveData, setResumeData and the parse in the submit
     * check.
     */
    private String getmonthly_money() {
        return etMonthMoney.getText().toString().trim();
    }

    /**
     * The phone is returned untrimmed. The submit checks trim it themselves, but the request sends
     * this raw value.
     */
    private String getPhone(){
        return mEtPhone.getText().toString();
    }
    private String getdate_of_birth(){
        return tvBirth.getText().toString();
    }
    private String getmajor(){
        return mEtProfessional.getText().toString();
    }
    private String getresidential_city(){
        return mTvCity.getText().toString();
    }
    /**
     * The id getters return the id fields directly, so empty means unset and multi-choice values
     * are comma-joined.
     */
    private String getTow(){
        return towId;
    }
    private String getbgat(){
        return bgatId;
    }
    private String getbgap(){
        return bgapId;
    }
    private String getprop(){
        return propId;
    }
    private String gethighest_education(){
        return eduId;
    }
    private String getpicture(){
        return pic;
    }
    private String getworking_years(){
        return working_yearId;
    }
    private String getis_job_hunting(){
        return is_jobingId;
    }
    private String getprefixes(){
        return mEtNickname.getText().toString();
    }
    private String getname() {
        return mEtName.getText().toString();
    }
    private String getsex() {
        return sexId;
    }




    /**
     * Page name reported through the base class.
     */
    @Override
    public String setPagerName() {
        return "臣子-我的简历详情";
    }
}
