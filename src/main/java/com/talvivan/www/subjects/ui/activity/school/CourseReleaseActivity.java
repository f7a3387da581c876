/*
 * Lets a user create or edit a course, with a genre, a category, a title, a description, two cover
 * titles, a cover image and a list of chapters that each hold a ware list. On start it loads the
 * genre and category option lists. When an id extra is present it also loads the existing course,
 * and onRequestSuccess copies that course into the form. Chapter changes go through popup windows
 * and other activities, whose results come back in onActivityResult under request codes 11111, 789
 * and 987. Cover images come back under code 4, are uploaded, and are then registered through the
 * presenter's GetMediaFile. The release and save branches validate the form, set status and call
 * the presenter's add or edit request, and the getter methods below expose the form values for
 * that request.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.CoursesReleaseBean;
import com.talvivan.www.subjects.apiresult.school.GetCoursesInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.school.ChapterPopuwindows;
import com.talvivan.www.subjects.presenter.school.CourseChapterSortActivity;
import com.talvivan.www.subjects.presenter.school.CoursesReleasePresenter;
import com.talvivan.www.subjects.ui.adapter.school.CourseReleaseAdapter;
import com.talvivan.www.subjects.ui.view.school.ICourseReleaseView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves two roles: the course view whose getters hand out form values and status, and the
 * StateInterfaces callback passed to ossPresenterImp.upLoadImage, whose success method starts
 * cover registration.
 */
public class CourseReleaseActivity extends ABaseActivity<ICourseReleaseView, CoursesReleasePresenter> implements ICourseReleaseView, StateInterfaces {
    @BindView(R.id.tb_IvReturn)//返回
            ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.btn_keep)//保存
            Button btnKeep;
    @BindView(R.id.btn_release)//发布
            Button btnRelease;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sort)//排序
            TextView tvSort;
    @BindView(R.id.iv_nothing)//空
            ImageView ivNothing;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.rl_chose_genre)//类别
            RelativeLayout rlChoseGenre;
    @BindView(R.id.tv_genre)
    TextView tvGenre;
    @BindView(R.id.rl_chose_category)//类目
            RelativeLayout rlChoseCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.ll_piced)//上传图片后
            RelativeLayout llPiced;
    @BindView(R.id.iv_pic_add)
    ImageView ivPicAdd;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.et_title)//标题
    EditText etTitle;
    @BindView(R.id.tv_introduce_num)
    TextView tvIntroduceNum;
    @BindView(R.id.et_introduce)//简介
    EditText etIntroduce;
    @BindView(R.id.tv_opmain_titletips)//封面主标题tips
    TextView tvOpmainTitletips;
    @BindView(R.id.et_op_main_title)//封面主标题
    EditText etOpMainTitle;
    @BindView(R.id.tv_opvice_titletips)//封面副标题tips
    TextView tvOpviceTitletips;
    @BindView(R.id.et_op_vice_title)//封面副标题
    EditText etOpViceTitle;
    @BindView(R.id.ll_cover_operate1)
    LinearLayout llCoverOperate1;
    @BindView(R.id.ll_cover_operate2)
    LinearLayout llCoverOperate2;
    @BindView(R.id.ll_cover_operate3)
    LinearLayout llCoverOperate3;
    @BindView(R.id.ll_cover_operate4)
    LinearLayout llCoverOperate4;
    @BindView(R.id.ll_cover_operate5)
    LinearLayout llCoverOperate5;
    @BindView(R.id.iv_operate_cover)
    ImageView ivOperateCover;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.tv_add_chapter)//+章节
            TextView tvAddChapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//课程展示recyclerView
    //选择器
    private OptionsPickerView pvCustomOptions;
    /**
     * Holds the names shown by the option picker. Both pickers share it, and
     * initCustomOptionPicker clears and refills it from the chosen list on every call.
     */
    private ArrayList<String> optionsItemStrs = new ArrayList<String>();
    //弹窗
    private PopupPhoto popupPhoto;
    //经验课管理adapter
    private CourseReleaseAdapter madapter;
    //类别、类目id
    private String genreid, categoryid;
    //封面样式、课程编号、状态、课程id
    private String fm_imgId, code, status, id;
    //图片上传
    private OssPresenterImp ossPresenterImp;
    //封面图片地址
    private String imageStr = "";
    private int mTakePhotoType = -1;
    //类目集合
    private ArrayList<Bean> bgatbean = new ArrayList<>();
    //类别集合
    private ArrayList<Bean> courseswaretypebean = new ArrayList<>();
    //单图片上传的方法调用文件上传方法
    private Handler FileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj carries the uploaded URL posted by success(). This Handler was built with
            // the no-argument constructor during activity construction, so GetMediaFile runs on
            // the main thread whichever thread delivered the upload result. The what field is
            // never checked.
            String data = (String) msg.obj;
            getPresenter().GetMediaFile(data, "0");
        }
    };
    private int themeId;//图片选择主题样式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_release);
        butterknife.ButterKnife.bind(this);
        tbTvBarTitle.setText("经验课发布");
        // Builds the course code as the user id, an underscore and a timestamp from DateUtil; for
        // user id 42 it starts "42_". The adapter, CourseCurriculumActivity (as its "type" extra)
        // and getcode all use this same value.
        code = getUserInfo().getUser_id() + "_" + DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss");
        // A non-empty id means edit mode. It selects getEditData instead of getAddData on submit,
        // and it triggers the course load just below.
        id = getIntent().getStringExtra("id");
        // The save button is hidden, so in practice only release submits, even though the btn_keep
        // click branch still exists.
        btnKeep.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(id)){
            getPresenter().getHomeData(id);
        }else {
            recyclerView.setVisibility(View.GONE);
            ivNothing.setVisibility(View.VISIBLE);
        }
        themeId = R.style.picture_default_style;
        ossPresenterImp = new OssPresenterImp(this);
        // onRequestSuccess and the chapter actions all use madapter, so the course data loaded by
        // getHomeData above must not be applied before initAdapter has run here.
        initRecycleView();
        initAdapter();
        // Requests the genre and category option lists, which arrive in onSuccessRetrieval. Until
        // then both pickers open with no entries.
        getPresenter().OnGetAllusionData();
        initData();
    }

    private void initData() {
        setEtListener(etOpMainTitle);
        setEtListener(etOpViceTitle);
        etTitle.addTextChangedListener(new TextWatcher() {
            CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence reported before the edit; onTextChanged reads its length for
                // the counter.
                this.input = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes the counter, then warns once the length reaches 80 (80 > 79). Nothing
                // here truncates the text; the toast only informs.
                tvTitleNum.setText(String.format("%d", input.length()));
                if (input.length() > 79) {
                    ToastUtil.myToast("您最多能输入80个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etIntroduce.addTextChangedListener(new TextWatcher() {
            CharSequence inputs;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.inputs = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same counter pattern for the description, warning once the length reaches 800
                // (800 > 799).
                tvIntroduceNum.setText(String.format("%d", inputs.length()));
                if (inputs.length() > 799) {
                    ToastUtil.myToast("您最多能输入800个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Adds or renames a chapter. When oldData is "0" it appends a new chapter titled data with a
     * null ware list and switches from the empty image to the list. Any other oldData is treated
     * as the old title to replace. Either way the sort button becomes visible.
     */
    public void AddCourse(String data,String oldData) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        tvSort.setVisibility(View.VISIBLE);
        // The literal "0" passed by the add-chapter popup marks a new chapter. The edit popup
        // passes the chapter's current title instead.
        if(TextUtils.equals("0",oldData)){
            madapter.getData().add(new GetCoursesInfoData.ChapterListBean(data,null));
            madapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            ivNothing.setVisibility(View.GONE);
        }else {
            // Renames every chapter whose title equals oldData, not just the first match, so two
            // chapters with the same title are both renamed.
            for(int j=0;j<madapter.getData().size();j++){
                if(TextUtils.equals(oldData,madapter.getData().get(j).getTitle())){
                    madapter.getData().get(j).setTitle(data);
                    madapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected CoursesReleasePresenter createPresenter() {
        return new CoursesReleasePresenter();
    }
    @OnClick({R.id.tb_IvReturn, R.id.btn_keep, R.id.btn_release, R.id.tv_sort, R.id.rl_cover_up, R.id.tv_add_chapter, R.id.ll_cover_add, R.id.ll_cover_operate1, R.id.ll_cover_operate2, R.id.ll_cover_operate3, R.id.ll_cover_operate4, R.id.ll_cover_operate5, R.id.rl_pic, R.id.rl_chose_category, R.id.rl_chose_genre})
    public void onViewClicked(View view) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before any click action, so pickers and popups are not covered
        // by it.
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn://返回
                finish();
                break;
            case R.id.btn_keep://保存
                // Checks genre, category, title and description in that order and stops at the
                // first empty one with a toast. The cover fields are not required for saving.
                if (TextUtils.isEmpty(tvGenre.getText().toString().trim())) {
                    ToastUtil.myToast("请选择类别");
                    return;
                }
                if (TextUtils.isEmpty(tvCategory.getText().toString().trim())) {
                    ToastUtil.myToast("请选择类目");
                    return;
                }
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtil.myToast("请填写经验课标题");
                    return;
                }
                if (TextUtils.isEmpty(etIntroduce.getText().toString().trim())) {
                    ToastUtil.myToast("请填写经验课介绍");
                    return;
                }
                // Status "0" marks a saved draft; getstatus returns it to the request.
                status = "0";
                if (TextUtils.isEmpty(id)) {
                    getPresenter().getAddData();
                    // Both buttons stay disabled until onFailureAddRelease turns them back on or
                    // onSuccessAddRelease finishes the activity, which blocks double submission.
                    btnKeep.setEnabled(false);
                    btnRelease.setEnabled(false);
                } else {
                    getPresenter().getEditData(id);
                    btnKeep.setEnabled(false);
                    btnRelease.setEnabled(false);
                }
                break;
            case R.id.btn_release://发布
                if (TextUtils.isEmpty(tvGenre.getText().toString().trim())) {
                    ToastUtil.myToast("请选择类别");
                    return;
                }
                if (TextUtils.isEmpty(tvCategory.getText().toString().trim())) {
                    ToastUtil.myToast("请选择类目");
                    return;
                }
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtil.myToast("请输入经验课标题");
                    return;
                }
                if (TextUtils.isEmpty(etIntroduce.getText().toString().trim())) {
                    ToastUtil.myToast("请输入经验课介绍");
                    return;
                }
                // Publishing also needs both cover titles, which are trimmed like the other
                // fields.
                if (TextUtils.isEmpty(etOpMainTitle.getText().toString().trim())) {
                    ToastUtil.myToast("请填写主标题");
                    return;
                }
                if (TextUtils.isEmpty(etOpViceTitle.getText().toString().trim())) {
                    ToastUtil.myToast("请填写副标题");
                    return;
                }
                // Status becomes "1" before the cover check, so a release blocked for a missing
                // cover still leaves status at "1".
                status = "1";
                // imageStr is filled by success(), onGetMediaFileResult or onRequestSuccess. An
                // empty imageStr means no cover has been uploaded or loaded.
                if (TextUtils.isEmpty(imageStr)) {
                    ToastUtil.myToast("请上传课程封面");
                    return;
                } else {
                    if (TextUtils.isEmpty(id)) {
                        getPresenter().getAddData();
                        btnKeep.setEnabled(false);
                        btnRelease.setEnabled(false);
                    } else {
                        getPresenter().getEditData(id);
                        btnKeep.setEnabled(false);
                        btnRelease.setEnabled(false);
                    }
                }
                break;
            case R.id.tv_sort://排序
                Intent intent = new Intent(this, CourseChapterSortActivity.class);
                // Sends the whole chapter list for reordering; the reordered list comes back under
                // request code 789 and replaces the adapter data.
                intent.putExtra("data",(Serializable) madapter.getData());
                intent.putExtra("type","chapter");
                startActivityForResult(intent,789);
                break;
            case R.id.rl_cover_up://上传封面
                showLogoPopup();
                break;
            case R.id.tv_add_chapter://+章节
                ChapterPopuwindows popuwindows=new ChapterPopuwindows(this,"0");
                final WindowManager.LayoutParams lp=getWindow().getAttributes();
                // Dims the window to half opacity behind the popup; the dismiss listener restores
                // full opacity.
                lp.alpha=0.5f;
                popuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha=1.0f;
                        getWindow().setAttributes(lp);
                    }
                });
                // Applies the dimmed attributes before the popup shows. The same lp object is
                // changed back in onDismiss.
                getWindow().setAttributes(lp);
                popuwindows.setFocusable(true);
                popuwindows.showAtLocation(llMain, Gravity.CENTER,0,0);
                popuwindows.update();
                break;
            case R.id.ll_cover_add://封面+
                showLogoPopup();
                break;
            case R.id.ll_cover_operate1:
                // The five style tiles map to cover styles "1" to "5" in CoverType.
                CoverType("1");
                break;
            case R.id.ll_cover_operate2:
                CoverType("2");
                break;
            case R.id.ll_cover_operate3:
                CoverType("3");
                break;
            case R.id.ll_cover_operate4:
                CoverType("4");
                break;
            case R.id.ll_cover_operate5:
                CoverType("5");
                break;
            case R.id.rl_pic://封面
                showLogoPopup();
                break;
            case R.id.rl_chose_category://选择类目
                // The category picker reads bgatbean and the genre picker reads
                // courseswaretypebean; both lists are filled in onSuccessRetrieval.
                initCustomOptionPicker(R.id.tv_category, bgatbean);
                break;
            case R.id.rl_chose_genre://选择类别
                initCustomOptionPicker(R.id.tv_genre, courseswaretypebean);
                break;
        }
    }

    private void setEtListener(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same watcher code serves both cover title fields, so it compares the
                // captured field to decide which preview text to mirror the trimmed input into.
                if (et.equals(etOpMainTitle)) {
                    tvOpmainTitletips.setText(et.getText().toString().trim());
                } else if (et.equals(etOpViceTitle)) {
                    tvOpviceTitletips.setText(et.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * Records the chosen style in fm_imgId, clears the highlight on all five tiles, and then
     * highlights the chosen tile. Styles "1" to "5" copy both cover titles into the preview, set
     * the matching template background and hide the custom image. Any other value only clears the
     * highlights and stores the value.
     */
    public void CoverType(String data) {
        fm_imgId = data;
        // Resource 0 removes the background, so only one tile stays highlighted after the switch.
        llCoverOperate1.setBackgroundResource(0);
        llCoverOperate2.setBackgroundResource(0);
        llCoverOperate3.setBackgroundResource(0);
        llCoverOperate4.setBackgroundResource(0);
        llCoverOperate5.setBackgroundResource(0);
        switch (data) {
            case "1":
                llCoverOperate1.setBackgroundResource(R.drawable.bg_frame_0_orange);
                tvOpmainTitletips.setText(etOpMainTitle.getText().toString().trim());
                tvOpviceTitletips.setText(etOpViceTitle.getText().toString().trim());
                rlCover.setBackgroundResource(R.mipmap.icon_cover_operate1);
                ivOperateCover.setVisibility(View.GONE);
                break;
            case "2":
                llCoverOperate2.setBackgroundResource(R.drawable.bg_frame_0_orange);
                tvOpmainTitletips.setText(etOpMainTitle.getText().toString().trim());
                tvOpviceTitletips.setText(etOpViceTitle.getText().toString().trim());
                rlCover.setBackgroundResource(R.mipmap.icon_cover_operate2);
                ivOperateCover.setVisibility(View.GONE);
                break;
            case "3":
                llCoverOperate3.setBackgroundResource(R.drawable.bg_frame_0_orange);
                tvOpmainTitletips.setText(etOpMainTitle.getText().toString().trim());
                tvOpviceTitletips.setText(etOpViceTitle.getText().toString().trim());
                rlCover.setBackgroundResource(R.mipmap.icon_cover_operate3);
                ivOperateCover.setVisibility(View.GONE);
                break;
            case "4":
                llCoverOperate4.setBackgroundResource(R.drawable.bg_frame_0_orange);
                tvOpmainTitletips.setText(etOpMainTitle.getText().toString().trim());
                tvOpviceTitletips.setText(etOpViceTitle.getText().toString().trim());
                rlCover.setBackgroundResource(R.mipmap.icon_cover_operate4);
                ivOperateCover.setVisibility(View.GONE);
                break;
            case "5":
                llCoverOperate5.setBackgroundResource(R.drawable.bg_frame_0_orange);
                tvOpmainTitletips.setText(etOpMainTitle.getText().toString().trim());
                tvOpviceTitletips.setText(etOpViceTitle.getText().toString().trim());
                rlCover.setBackgroundResource(R.mipmap.icon_cover_operate5);
                ivOperateCover.setVisibility(View.GONE);
                break;
            // Style "6" means a custom photo cover. It empties fm_imgId, so onGetMediaFileResult
            // and upDataHandler do not auto-submit. It also drops the template background and
            // darkens the custom image with a color filter.
            case "6":
                fm_imgId="";
                rlCover.setBackgroundResource(0);
                ivOperateCover.setColorFilter(getResources().getColor(R.color.color_80000000));
                break;
        }
    }

    private void initRecycleView() {
        MyLayoutManager linearLayoutManage1 = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManage1);
    }

    private void initAdapter() {
        // The adapter receives the course code as well as the click callbacks set below.
        madapter = new CourseReleaseAdapter(this,code);
        recyclerView.setAdapter(madapter);
        madapter.setOnViewClickListener(new CourseReleaseAdapter.OnViewClickListener() {
            @Override
            public void onedit(int position) {
                // Opens the chapter popup with the chapter's current title. AddCourse then treats
                // that title as oldData and renames the matching chapters.
                final ChapterPopuwindows popuwindows=new ChapterPopuwindows(CourseReleaseActivity.this,madapter.getData().get(position).getTitle());
                final WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.alpha=0.5f;
                popuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha=1.0f;
                        getWindow().setAttributes(lp);
                    }
                });
                getWindow().setAttributes(lp);
                popuwindows.setFocusable(true);
                popuwindows.showAtLocation(llMain, Gravity.CENTER,0,0);
                popuwindows.update();
            }

            @Override
            public void ondelete(final int position) {
                new AlertDialog(CourseReleaseActivity.this).builder().setGone().setTitle("提示").setMsg("您是否要删除当前章节")
                        .setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the chapter only after the user confirms; position is the index
                        // given when the delete was tapped.
                        madapter.getData().remove(position);
                        madapter.notifyDataSetChanged();
                    }
                }).show();
            }
            @Override
            public void onadd(int position) {
                // Opens the courseware editor for one chapter. The "id" extra is the current ware
                // count, or "1" when the list is null or empty; for example, three wares give "3".
                // The result returns under 11111 with the same position.
                Intent intent = new Intent(CourseReleaseActivity.this, CourseCurriculumActivity.class);
                intent.putExtra("type",code);
                if(madapter.getData().get(position).getWare_list()!=null){
                    if(madapter.getData().get(position).getWare_list().size()>0){
                        intent.putExtra("id",madapter.getData().get(position).getWare_list().size()+"");
                    }else{
                        intent.putExtra("id","1");
                    }
                }else {
                    intent.putExtra("id","1");
                }
                intent.putExtra("position",position+"");
                startActivityForResult(intent, 11111);
            }

            @Override
            public void onsort(int position) {
                //调用排序
                Intent intent = new Intent(CourseReleaseActivity.this, CourseChapterSortActivity.class);
                // Sends one chapter's ware list for reordering; the result returns under 987 and
                // replaces that chapter's list at the same position.
                intent.putExtra("data",(Serializable) madapter.getData().get(position).getWare_list());
                intent.putExtra("type","curriculum");
                intent.putExtra("position",position+"");
                intent.putExtra("title",madapter.getData().get(position).getTitle());
                startActivityForResult(intent, 987);
            }
        });
    }

    /**
     * Builds a new picker on every call. On selection it writes the chosen name into the TextView
     * named by id, and that entry's id, as a string, into genreid or categoryid.
     */
    private void initCustomOptionPicker(int id, ArrayList<Bean> list) {//条件选择器初始化
        //条件选择器
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1).getName();
                switch (id) {
                    case R.id.tv_genre:
                        //类别
                        tvGenre.setText(tx);
                        genreid =list.get(options1).getId()+"";
                        break;
                    case R.id.tv_category:
                        //类目
                        tvCategory.setText(tx);
                        categoryid=list.get(options1).getId()+"";
                        break;
                }
            }
        }).setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current selection to onOptionsSelect; only then
                        // is the picker dismissed. Cancel dismisses without calling it.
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
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        // Refills the shared name list right before setPicker. An empty list opens a picker with
        // nothing to choose.
        optionsItemStrs.clear();
        for (int i = 0; i < list.size(); i++) {
            optionsItemStrs.add(list.get(i).getName());
        }
        pvCustomOptions.setPicker(optionsItemStrs);
        pvCustomOptions.show();
    }

    /**
     * 弹出封面图片选择popWindow
     */
    private void showLogoPopup() {
        // A full-screen photo source popup. The camera path goes through checkPerm, and the
        // gallery path opens PictureSelector directly.
        popupPhoto = new PopupPhoto(this, this);
        popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        popupPhoto.showPopupWindow(findViewById(R.id.ll_main));
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {
                if (type == ConstantUtil.Type.CAMERA) {
                    checkPerm();
                } else if (type == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true);
                }
            }

            @Override
            public void getImgUri(Uri uri, File file) {
            }
        });
    }

    /**
     * 权限检查
     */
    private void checkPerm() {
        // When the camera permissions are already held it opens the camera at once. Otherwise it
        // only requests them with request code 1 and does not open the camera from here.
        if (!EasyPermissions.hasPermissions(this, ConstantUtil.PERMS_CAMERA)) {
            EasyPermissions.requestPermissions(this,
                    "拍照需要摄像头权限",
                    1,
                    ConstantUtil.PERMS_CAMERA);
        } else {
            onAddPicClick(false);
        }
    }

    /**
     * 打开相册或相机选择封面图片
     *
     * @param fromGallery true为相册，false为相机
     */
    public void onAddPicClick(boolean fromGallery) {
        if (fromGallery) {
            // Both branches use request code 4, allow one image, crop to an 800:500 ratio with
            // quality 90 and compress the result, so onActivityResult handles them the same way.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)// 主题样式
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .rotateEnabled(true) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .showCropFrame(false)// 是否显示裁剪外框
                    .showCropGrid(false)// 是否显示裁剪矩阵网格
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .selectionMedia(null)
                    .withAspectRatio(800, 500)
                    .previewEggs(true)
                    .forResult(4);
        } else {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)// 主题样式
                    .isCamera(true)// 是否显示拍照按钮
                    .previewImage(true)// 是否可预览图片
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .rotateEnabled(true) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .showCropFrame(false)// 是否显示裁剪外框
                    .showCropGrid(false)// 是否显示裁剪矩阵网格
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .withAspectRatio(800, 500)
                    .forResult(4);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent skips every branch, so returns without extras change nothing.
        if(data!=null){
            //结果回调
            if (resultCode == RESULT_OK && requestCode == 4) {
                LogUtil.error("是否更新", "图片选择结果回调");
                //图片选择
                List<LocalMedia> selectList = new ArrayList<>();
                // Only the first selected item is used; maxSelectNum(1) in onAddPicClick limits
                // the selection to one.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    List<LocalMedia> list = new ArrayList<>();
                    list.addAll(selectList);
                    // Decodes the local file at full size for both preview views, then marks the
                    // cover as custom through style "6".
                    String outputPath = SelectImage.getPicturePath(CourseReleaseActivity.this, list.get(0));
                    Bitmap bitmap = BitmapFactory.decodeFile(outputPath);
                    ivPic.setImageBitmap(bitmap);
                    ivPicAdd.setVisibility(View.GONE);
                    llPiced.setVisibility(View.VISIBLE);
                    //封面
                    CoverType("6");
                    ivOperateCover.setImageBitmap(bitmap);
                    ivOperateCover.setVisibility(View.VISIBLE);
                    ivOperateCover.setColorFilter(getResources().getColor(R.color.color_80000000));
                    // Starts the upload. success() later stores the URL in imageStr and posts it
                    // to FileHandler for registration.
                    ossPresenterImp.upLoadImage(outputPath,this);
                }
            }
            // This branch checks only the request code and not resultCode, so any returned intent
            // with a position extra updates the chapter.
            if(requestCode==11111){
                    //设置章节列表
                    if(madapter.getData().get(Integer.valueOf(data.getStringExtra("position"))).getWare_list()!=null){
                        // Appends when the returned id is at or past the list size, and replaces
                        // otherwise. For example, a 3-item list with id "3" gives 3 <= 3, so the
                        // item is appended; id "1" gives 3 > 1, so item 1 is replaced.
                        if(madapter.getData().get(Integer.valueOf(data.getStringExtra("position"))).getWare_list().size()<=Integer.valueOf(data.getStringExtra("id"))){
                            madapter.getData().get(Integer.valueOf(data.getStringExtra("position"))).getWare_list().add((GetCoursesInfoData.ChapterListBean.WareListBean) data.getSerializableExtra("data"));
                            madapter.notifyDataSetChanged();
                            LogUtil.error("是否更新", "222");
                        }else {
                            madapter.getData().get(Integer.valueOf(data.getStringExtra("position"))).getWare_list().set(Integer.valueOf(data.getStringExtra("id")),(GetCoursesInfoData.ChapterListBean.WareListBean) data.getSerializableExtra("data"));
                            madapter.notifyDataSetChanged();
                            LogUtil.error("是否更新", "333");
                        }
                    }else {
                        // A chapter with no ware list gets a new list holding just the returned
                        // item.
                        List<GetCoursesInfoData.ChapterListBean.WareListBean> warebean=new ArrayList<>();
                        warebean.add((GetCoursesInfoData.ChapterListBean.WareListBean) data.getSerializableExtra("data"));
                        madapter.getData().get(Integer.valueOf(data.getStringExtra("position"))).setWare_list(warebean);
                        madapter.notifyDataSetChanged();
                    }
            }
            if(requestCode==789){
                // Replaces all chapter data with the reordered list from
                // CourseChapterSortActivity.
                madapter.setNewData((List<GetCoursesInfoData.ChapterListBean>) data.getSerializableExtra("data"));
                madapter.notifyDataSetChanged();
            }
            if(requestCode==987){
                // Replaces the ware list of the chapter at the returned position with its
                // reordered version.
                madapter.getData().get(Integer.valueOf(data.getStringExtra("position"))).setWare_list((List<GetCoursesInfoData.ChapterListBean.WareListBean>) data.getSerializableExtra("data"));
                madapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Upload errors and progress are ignored here; imageStr keeps its previous value.
     */
    @Override
    public void error(String err) {
    }

    @Override
    public void progress(String str) {
    }

    @Override
    public void success(UpImageBean bean) {
        // Posts the URL to FileHandler first and then stores it in imageStr. Release checks only
        // imageStr, so it is satisfied as soon as this runs.
        Message message = new Message();
        message.what = 1;
        message.obj = bean.getUrl();
        FileHandler.sendMessage(message);
        imageStr = bean.getUrl();
    }

    @Override
    public String getwaretypeid() {
        // Null until a genre is picked or an edited course is loaded.
        return genreid;
    }

    @Override
    public String getbgatid() {
        // Null until a category is picked or an edited course is loaded.
        return categoryid;
    }

    @Override
    public String gettitle() {
        return etTitle.getText().toString().trim();
    }

    @Override
    public String getdesc() {
        return etIntroduce.getText().toString().trim();
    }

    @Override
    public String getpicture() {
        // Holds the uploaded URL, the registered file value from onGetMediaFileResult, or the
        // loaded picture, whichever came last.
        return imageStr;
    }

    @Override
    public String getMainTitle() {
        return etOpMainTitle.getText().toString().trim();
    }

    @Override
    public String getSubTitle() {
        return etOpViceTitle.getText().toString().trim();
    }

    @Override
    public String getstatus() {
        // Returns "0" after save, "1" after release, and null before either button is pressed.
        return status;
    }

    @Override
    public String getcourses_json_data() {
        // Serializes the adapter's current chapter list, including each ware list, to JSON with
        // fastjson.
        return JSON.toJSONString(madapter.getData());
    }

    @Override
    public String getcode() {
        return code;
    }

    @Override
    public void onSuccessRetrieval(CoursesReleaseBean coursesReleaseBean) {
        //类别
        List<Bean> baseDistrictBeans0 = coursesReleaseBean.getCourseswareplatform();
        // Drops the first entry of each list before use. subList(0, 1).clear() changes the list
        // inside the bean, and on an empty list it throws IndexOutOfBoundsException.
        baseDistrictBeans0.subList(0, 1).clear();
        courseswaretypebean.clear();
        courseswaretypebean.addAll(baseDistrictBeans0);
        //类目
        List<Bean> baseDistrictBeans1 = coursesReleaseBean.getCourseswaretype();
        baseDistrictBeans1.subList(0, 1).clear();
        bgatbean.clear();
        bgatbean.addAll(baseDistrictBeans1);
    }
    @Override
    public void onFailureRetrieval(String msg) {
    }

    @Override
    public void onSuccessAddRelease(String msg) {
        // Returns result code 11111 to the caller and closes the form.
        setResult(11111, new Intent(this, MySchoolActivity.class));
        finish();
    }

    @Override
    public void onFailureAddRelease(String msg) {
        ToastUtil.myToast(msg);
        // Turns the buttons back on that were disabled when the request was sent, so the user can
        // retry.
        btnRelease.setEnabled(true);
        btnKeep.setEnabled(true);
    }

    @Override
    public void onGetMediaFileResult(boolean isSuccess,String msg,String id) {
        // On success the returned msg replaces imageStr.
        if (isSuccess) {
            imageStr = msg;
            // Auto-submits only when a template style from "1" to "5" is currently selected. The
            // message carries no obj, so upDataHandler skips GetMediaFile and goes straight to add
            // or edit.
            if (!TextUtils.isEmpty(fm_imgId)&&!fm_imgId.equals("6")) {
                Message message = new Message();
                message.what = 1;
                upDataHandler.sendMessage(message);
            }
        } else {
            // myProgressDialog is inherited; it is closed only if it is showing.
            if(myProgressDialog.isShowing()){
                myProgressDialog.dismiss();
            }
            ToastUtil.myToast(msg);
        }
    }
    /**
     * 编辑时回显课程信息
     * **/
    @Override
    public void onRequestSuccess(GetCoursesInfoData bean) {
        // Fills the form from the loaded course, including the counters, which use the raw title
        // and description lengths.
        etTitle.setText(bean.getTitle());
        etIntroduce.setText(bean.getDesc());
        tvTitleNum.setText(bean.getTitle().length()+"");
        tvIntroduceNum.setText(bean.getDesc().length()+"");
        tvGenre.setText(bean.getType_name());
        genreid =bean.getType();
        tvCategory.setText(bean.getBgat_name());
        ViewTools.setViewValue(etOpMainTitle,bean.getFm_bt());
        ViewTools.setViewValue(etOpViceTitle,bean.getFm_fbt());
        categoryid=bean.getBgat();
        // The picture field takes priority; fm_custom is used only when picture is empty. Both
        // load into the preview and the cover image.
        if(!TextUtils.isEmpty(bean.getPicture())){
            imageStr=bean.getPicture();
            GlideUtil.loadImageSize(bean.getPicture(),R.mipmap.icon_cover_null,R.mipmap.icon_cover_null,ivPic);
            GlideUtil.loadImageSize(bean.getPicture(),R.mipmap.icon_cover_null,R.mipmap.icon_cover_null,ivOperateCover);
            ivPicAdd.setVisibility(View.GONE);
            llPiced.setVisibility(View.VISIBLE);
        }else if(!TextUtils.isEmpty(bean.getFm_custom())){
            imageStr=bean.getFm_custom();
            GlideUtil.loadImageSize(bean.getFm_custom(),R.mipmap.icon_cover_null,R.mipmap.icon_cover_null,ivPic);
            GlideUtil.loadImageSize(bean.getFm_custom(),R.mipmap.icon_cover_null,R.mipmap.icon_cover_null,ivOperateCover);
        }
        // The list and sort button are shown only for a non-empty chapter list; a null or empty
        // list shows the empty image instead.
        if(bean.getChapter_list()!=null){
           if(bean.getChapter_list().size()>0){
               recyclerView.setVisibility(View.VISIBLE);
               ivNothing.setVisibility(View.GONE);
               madapter.setNewData(bean.getChapter_list());
               madapter.notifyDataSetChanged();
               tvSort.setVisibility(View.VISIBLE);
           }else {
               recyclerView.setVisibility(View.GONE);
               ivNothing.setVisibility(View.VISIBLE);
               tvSort.setVisibility(View.GONE);
           }
        }else {
            recyclerView.setVisibility(View.GONE);
            ivNothing.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);
        }
    }
    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
    }
    private Handler upDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message without a URL, as sent by onGetMediaFileResult, skips registration and
            // goes straight to the submit check.
            String url = (String) msg.obj;
            if (!TextUtils.isEmpty(url)) {
                getPresenter().GetMediaFile(url,"0");
            }
            // Submits with the same add-or-edit choice as the buttons, but only while a template
            // style is selected; style "6" or no style does nothing.
            if(!TextUtils.isEmpty(fm_imgId)&&!fm_imgId.equals("6")){
                //提交上传
                if (TextUtils.isEmpty(id)) {
                    getPresenter().getAddData();
                    btnKeep.setEnabled(false);
                    btnRelease.setEnabled(false);
                } else {
                    getPresenter().getEditData(id);
                    btnKeep.setEnabled(false);
                    btnRelease.setEnabled(false);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops handleMessage from calling getPresenter after the
        // activity is gone.
        if (FileHandler != null) {
            FileHandler.removeCallbacksAndMessages(null); // 及时销毁避免内存泄漏
        }
        if (upDataHandler!= null) {
            upDataHandler.removeCallbacksAndMessages(null); // 及时销毁避免内存泄漏
        }
    }
}
