/*
 * Runs the form for creating or editing a demand: pick one category tag, type the demand text and
 * a WeChat ID, then submit. onCreate asks the presenter for the category list;
 * onSendSuccessAllusion builds the tag flow from the result and, when an "id" extra is present,
 * requests the existing demand, which onSuccessInfo copies into the fields. The presenter reads
 * the form through gettow, getcontent and getweixin. Submitting disables the submit view so it
 * cannot be pressed again, and every result callback re-enables it.
 */
package com.talvivan.www.subjects.ui.activity.headhunting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.headhunting.GetHeadHuntingInfoData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.headhunting.AddHeadHuntingPresenter;
import com.talvivan.www.subjects.ui.view.headhunting.IAddHeadHuntingView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.CustomDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * @Description 添加需求
 */
public class AddHeadHuntingActivity extends ABaseActivity<IAddHeadHuntingView, AddHeadHuntingPresenter> implements IAddHeadHuntingView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn; //退出按钮
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle; //标题
    @BindView(R.id.tv_tvBartext) //发送
    TextView tvTvBartext;
    @BindView(R.id.ll_more)
    View topMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tagflow_tow)
    TagFlowLayout tagflowTow;
    @BindView(R.id.tv_need_tips)
    TextView tvNeedTips;
    @BindView(R.id.et_demand)
    EditText etDemand;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_weixin)
    EditText etWeixin;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Category entries, replaced by the loaded list in onSendSuccessAllusion; tag positions index
     * into it.
     */
    private List<Bean> towbean = new ArrayList<>();
    /**
     * Empty means a new demand. onCreate fills it from the "id" extra, and submit
     * then calls the edit request instead of the add request.
     */
    private String id = "";
    /**
     * ID of the selected category as a string, returned by gettow; it is set from the entry at
     * mPosition once the list loads, then by selection or by the loaded demand.
     */
    private String towid;
    private TagAdapter<Bean> tagAdapter;
    private CustomDialog customDialog;
    /**
     * Index of the tag treated as selected; it starts at 0, so the first category is preselected.
     */
    private int mPosition = 0;
    /**
     * Read from the "modify" extra; when false the top "more" icon is shown.
     */
    private boolean isModify = false;//是否是编辑跳的


    @Override
    protected AddHeadHuntingPresenter createPresenter() {
        return new AddHeadHuntingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_head_hunting);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("需求确认表");
        // The category list is requested first; everything that depends on it waits for
        // onSendSuccessAllusion.
        getPresenter().OnGetAllusionData();
        isModify = getIntent().getBooleanExtra("modify", false);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
        }
        // 隐藏 提交 按钮
        tvTvBartext.setVisibility(View.GONE);
        LogUtil.error("AddHeadHuntingActivity", "++++++++isModify+++++++:" + isModify);
        if (!isModify) { //若是编辑进入，不显示。
            topMore.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.VISIBLE);
            ivMore.setImageResource(R.mipmap.icon_more);
        }

        // Live character counter for the demand text; it only warns and does not block typing.
        etDemand.addTextChangedListener(new TextWatcher() {

            CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.input = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvWordNum.setText(String.format("%d", input.length()));
                // The warning appears once the length reaches 100, for example on the 100th
                // character.
                if (input.length() > 99) {
                    ToastUtil.myToast("您最多能输入100个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Long-pressing the code image shows a popup centred on the main layout and dims the
        // window to half opacity while it is open.
        ivCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                HeadHuntingPopuwindows popuwindows = new HeadHuntingPopuwindows(AddHeadHuntingActivity.this);
                popuwindows.setWechatAccount("demo_wechat01");
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                // The dismiss listener puts the same attributes back at full opacity, so closing
                // the popup by any route undims the window.
                popuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                getWindow().setAttributes(lp);
                popuwindows.setFocusable(true);
                //设置显示位置
                popuwindows.showAtLocation(llMain, Gravity.CENTER, 0, 0);
                popuwindows.update();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onSendSuccessAllusion(GetRetrievalBean getRetrievalBean) {

        // The detail request goes out before towbean and tagAdapter are assigned below, while
        // onSuccessInfo relies on both, so the detail must arrive after this method returns.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
            getPresenter().OngetHeadHuntingInfo(id);
        }

        towbean = getRetrievalBean.getInfo().getTow();
        tagAdapter = new TagAdapter<Bean>(towbean) {
            @Override
            public View getView(FlowLayout parent, int position, Bean bean) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_choosetow, tagflowTow, false);
                tv.setTextSize(12);
                tv.setText(bean.getName());
                return tv;
            }
        };
        //设置默认选择
        tagAdapter.setSelectedList(mPosition);
        towid = towbean.get(mPosition).getId() + "";
        tagflowTow.setAdapter(tagAdapter);
        tagflowTow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a different tag only moves mPosition, and towid is updated through the
                // select listener; tapping the current tag selects it again so it stays chosen.
                if (position != mPosition) {
                    mPosition = position;
                } else {
                    //保持选中
                    tagAdapter.setSelectedList(mPosition);
                }
                return true;
            }
        });
        tagflowTow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // If the set held several positions, the last one iterated would win; with one
                // selection this is just that tag's ID.
                for (Integer i : selectPosSet) {
                    towid = towbean.get(i).getId() + "";
                }
            }
        });

    }

    @Override
    public void onSendFailureAllusion(String respose) {
        ToastUtil.myToast(respose);
    }

    @Override
    public String gettow() {
        return towid;
    }

    @Override
    public String getcontent() {
        return etDemand.getText().toString().trim();
    }


    @Override
    public String getweixin() {
        return etWeixin.getText().toString().trim();
    }

    /**
     * Result of the edit request: a toast either way, and a jump to the home screen only on
     * success.
     */
    @Override
    public void onResultEditINfo(boolean success, String msg) {
        if (success) {
            ToastUtil.myToast(msg);
            startActivity(new Intent(this, HeadHuntingHomeActivity.class));
        } else {
            ToastUtil.myToast(msg);
        }
        // Re-enables the submit view disabled in onViewClicked, so a failed edit can be retried.
        tv.setEnabled(true);
    }


    @Override
    public void onSuccessInfo(GetHeadHuntingInfoData getHeadHuntingInfoData) {
        etWeixin.setText(getHeadHuntingInfoData.getWeixin());
        etDemand.setText(getHeadHuntingInfoData.getContent());
        tvWordNum.setText(String.format("%d", getHeadHuntingInfoData.getContent().length()));
        for (int i = 0; i < towbean.size(); i++) {
            // IDs are compared as strings; if no category matches, the current selection and towid
            // stay as they were.
            if (TextUtils.equals(towbean.get(i).getId() + "", getHeadHuntingInfoData.getTow())) {
                tagAdapter.setSelectedList(i);
                towid = getHeadHuntingInfoData.getTow();
            }
        }
    }

    @Override
    public void onFailureInfo(String respose) {
        ToastUtil.myToast("获取需求详情失败请重试");
    }

    /**
     * Result of the add request, which is handled the same way as a successful edit.
     */
    @Override
    public void onRequestSuccess(String msg) {
        ToastUtil.myToast(msg);
        startActivity(new Intent(this, HeadHuntingHomeActivity.class));
        tv.setEnabled(true);
    }

    @Override
    public void onRequestFailure(String errors) {
        ToastUtil.myToast(errors);
        tv.setEnabled(true);
    }

    @OnClick({R.id.tb_IvReturn, R.id.iv_more, R.id.tv})
    public void onViewClicked(View view) {
        // The soft keyboard is hidden before any of the three actions runs.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbIvReturn.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.iv_more:
                startActivity(new Intent(this, HeadHuntingHomeActivity.class));
                break;
            case R.id.tv:
                // Demand text and WeChat ID must both be non-empty after trimming; otherwise the
                // empty field takes focus and nothing is sent.
                if (TextUtils.isEmpty(etDemand.getText().toString().trim())) {
                    ToastUtil.myToast("请填写需求");
                    etDemand.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etWeixin.getText().toString().trim())) {
                    ToastUtil.myToast("请填写微信");
                    etWeixin.requestFocus();
                    return;
                }
                // An empty id means a new demand; otherwise the loaded one is edited.
                if (TextUtils.isEmpty(id)) {
                    //新增发布需求接口
                    getPresenter().OngetAddHeadHunting();
                } else {
                    //编辑需求接口
                    getPresenter().OngetEditHeadHunting(id);
                }
                tv.setEnabled(false);
                break;
        }
    }
}
