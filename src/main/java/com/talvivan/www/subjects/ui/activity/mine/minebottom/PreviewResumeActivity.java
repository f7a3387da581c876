/*
 * Shows a read-only preview of a resume. onCreate binds the views and sets the title, and initData
 * passes the "id" extra to PreviewResumePresenter. The answer arrives through the IView callbacks.
 * onRequestSuccess fills the header (portrait, names, sex icon), the tag cloud and the detail rows
 * from GetMyResumeInfoData, and loads the work experience list into a RecyclerView. A null result
 * shows a toast and closes the screen, and onRequestFailure only shows the error message.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minebottom.PreviewResumePresenter;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.PreviewResumeAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PreviewResumeActivity extends ABaseActivity<IView, PreviewResumePresenter> implements IView<GetMyResumeInfoData> {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.et_resume_title)
    TextView etResumeTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tagflow_history)
    TagFlowLayout tagflowHistory;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_tow)
    TextView tvTow;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.tv_work_exp)
    TextView tvWorkExp;
    @BindView(R.id.rl_work_exp)
    RelativeLayout rlWorkExp;
    @BindView(R.id.et_month_money)
    TextView etMonthMoney;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;
    @BindView(R.id.rl_work_type)
    RelativeLayout rlWorkType;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_find_work)
    TextView tvFindWork;
    @BindView(R.id.rl_find_work)
    RelativeLayout rlFindWork;
    @BindView(R.id.rv_work_exp)
    RecyclerView rvWorkExp;
    private String id;
    /**
     * A new adapter is created and attached on each successful response.
     */
    private PreviewResumeAdapter madapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_resume);
        // Binding must come before any field is used, since they are null until then; tbTvBarTitle
        // is set right after.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("预览简历");
        initData();
    }

    /* 初始化所有数据 */
    public void initData() {
        id = getIntent().getStringExtra("id");
        // The id is passed on as read; it is null if the extra is absent.
        getPresenter().onGetPreview(id);
    }

    @Override
    protected PreviewResumePresenter createPresenter() {
        return new PreviewResumePresenter();
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onRequestSuccess(GetMyResumeInfoData result) {
        if (result != null) {
            // An empty picture URL shows the default head image; otherwise GlideUtil loads the URL
            // into the portrait, with the default image given for both fallback arguments.
            if(TextUtils.isEmpty(result.getPicture())){
                rivPortrait.setImageResource(R.mipmap.img_mine_head);
            }else {
                GlideUtil.loadImageSize(result.getPicture(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
            }
            // tvName shows the prefixes and falls back to a "nickname not set" text when they are
            // empty. tvNickname shows the name or is cleared.
            if(TextUtils.isEmpty(result.getPrefixes())){
                tvName.setText("未设置昵称");
            }else{
                tvName.setText(result.getPrefixes());
            }
            if(!TextUtils.isEmpty(result.getName())){
                tvNickname.setText(result.getName());
            }else{
                tvNickname.setText("");
            }
            // Sex code "0" hides the icon, "1" picks the male icon and "2" the female one. Any
            // other value, including null, leaves the icon as it was.
            if (TextUtils.equals("0", result.getSex())) {
                ivSex.setVisibility(View.GONE);
            } else if (TextUtils.equals("1", result.getSex())) {
                ivSex.setVisibility(View.VISIBLE);
                ivSex.setImageResource(R.mipmap.icon_crourtier_man);
            } else if (TextUtils.equals("2", result.getSex())) {
                ivSex.setVisibility(View.VISIBLE);
                ivSex.setImageResource(R.mipmap.icon_crourtier_woman);
            }
            // The tags are filled only when the tag list is non-null. The fields after them are
            // always filled.
            if(result.getTags() !=null){
                // A non-empty list shows the tags and hides the "nothing" hint; an empty list does
                // the reverse.
                if (result.getTags().size() > 0) {
                    tvNothing.setVisibility(View.GONE);
                    tagflowHistory.setVisibility(View.VISIBLE);
                    TagAdapter tagAdapter = new TagAdapter<String>(result.getTags()) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            // Each tag becomes a TextView inflated from item_flowlayout_search
                            // with 12sp text. attachToRoot is false because the flow layout adds
                            // the view itself.
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_flowlayout_search,
                                    tagflowHistory, false);
                            tv.setTextSize(12);
                            tv.setText(o);
                            return tv;
                        }
                    };
                    tagflowHistory.setAdapter(tagAdapter);
                    tagflowHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Tapping a tag has no effect here; the listener just returns true.
                            return true;
                        }
                    });
                }else{
                    tagflowHistory.setVisibility(View.GONE);
                    tvNothing.setVisibility(View.VISIBLE);
                }
            }
                // A null tow object leaves tvTow unchanged; the working-years row below follows
                // the same rule.
                if(result.getTow() != null){
                    tvTow.setText(result.getTow().getName());
                }
                // Category names are joined with "/", e.g. A, B, C gives "A/B/C". While the joined
                // text is still empty, the next name replaces it, so a leading empty or null name
                // leaves no stray slash. A null list gives an empty row.
                String category = "";
                if(result.getBgatList() != null){
                    for(int i = 0;i<result.getBgatList().size();i++){
                        if(TextUtils.isEmpty(category)){
                            category = result.getBgatList().get(i).getName();
                        }else{
                            category = category + "/" + result.getBgatList().get(i).getName();
                        }
                    }
                }
                tvCategory.setText(category);
                // The platform names are joined by the same rule as the categories.
                String bgap = "";
                if(result.getBgapList()!=null){
                    for(int i = 0;i<result.getBgapList().size();i++){
                        if(TextUtils.isEmpty(bgap)){
                            bgap = result.getBgapList().get(i).getName();
                        }else{
                            bgap = bgap + "/" + result.getBgapList().get(i).getName();
                        }
                    }
                }
                tvPlatform.setText(bgap);
                etResumeTitle.setText(result.getTitle());
                if(result.getWorking_years() != null){
                    tvWorkExp.setText(result.getWorking_years().getName());
                }
                etMonthMoney.setText(result.getMonthly_money());
                tvWorkType.setText(result.getProp_name());
                // Job-hunting code "1" shows yes and "2" shows no; any other value leaves the row
                // untouched.
                if (TextUtils.equals("1", result.getIs_job_hunting())) {
                    tvFindWork.setText("是");
                } else if (TextUtils.equals("2", result.getIs_job_hunting())) {
                    tvFindWork.setText("否");
                }
                // The list is laid out vertically and not reversed. setNewData hands the work
                // experience list to the new adapter.
                MyLayoutManager manager = new MyLayoutManager(PreviewResumeActivity.this, RecyclerView.VERTICAL, false);
                rvWorkExp.setLayoutManager(manager);
                madapter = new PreviewResumeAdapter(this);
                rvWorkExp.setAdapter(madapter);
                madapter.setNewData(result.getWork_experience());
        }else {
            // A null result is treated as no saved resume: a toast asks the user to check that it
            // was saved, and the screen closes.
            ToastUtil.myToast("请先确认是否保存简历");
            finish();
        }
    }

    @Override
    public void onRequestFailure(String errmsg) {
        // Only the message is shown; the screen stays open with whatever it displayed before.
        ToastUtil.myToast(errmsg);
    }
}
