/*
 * Presents a resume filter screen. It reads the current filter ids and the option lists from the
 * launching intent and shows each list as a tag flow with the matching tag preselected. It stores
 * the user's choices in string id fields and returns them as a String array on submit. initData()
 * must run before initFlowLayout(), since the adapters are built from the lists and ids it fills.
 * Each OnSelectListener writes the chosen bean's id, or "0" when nothing is selected, into its
 * field, and the submit handler packs these fields in a fixed order. Ten welfare checkboxes are
 * kept consistent with an "all" box, and the result carries a fixed "0" in the welfare slot.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.r0adkll.slidr.Slidr;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.utils.MyUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/*
 * 筛选简历
 * */
public class ScreeningResumeActivity extends AppCompatActivity  {

    @BindView(R.id.tagflow_work_mode)
    TagFlowLayout tagflowWorkMode;
    @BindView(R.id.tagflow_edu)
    TagFlowLayout tagflowEdu;
    @BindView(R.id.tagflow_exp)
    TagFlowLayout tagflowExp;
    @BindView(R.id.tagflow_month_money)
    TagFlowLayout tagflowMonthMoney;
    @BindView(R.id.tagflow_month_welfare)
    TagFlowLayout tagflowMonthWelfare;
    @BindView(R.id.tagflow_bgap)
    TagFlowLayout tagflowBgap;
    @BindView(R.id.tagflow_bgat)
    TagFlowLayout tagflowBgat;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_jobName)
    TextView tvJobName;
    @BindView(R.id.btn_clear)
    Button btnClear;
    /**
     * Acts as the "all benefits" option: checking it clears the ten individual welfare boxes, and
     * checking all ten collapses them back into it (see setwelfare()).
     */
    @BindView(R.id.tv_welfareAll)
    CheckBox tvWelfareAll;
    @BindView(R.id.tv_welfare1)
    CheckBox tvWelfare1;
    @BindView(R.id.tv_welfare2)
    CheckBox tvWelfare2;
    @BindView(R.id.tv_welfare3)
    CheckBox tvWelfare3;
    @BindView(R.id.tv_welfare4)
    CheckBox tvWelfare4;
    @BindView(R.id.tv_welfare5)
    CheckBox tvWelfare5;
    @BindView(R.id.tv_welfare6)
    CheckBox tvWelfare6;
    @BindView(R.id.tv_welfare7)
    CheckBox tvWelfare7;
    @BindView(R.id.tv_welfare8)
    CheckBox tvWelfare8;
    @BindView(R.id.tv_welfare9)
    CheckBox tvWelfare9;
    @BindView(R.id.tv_welfare10)
    CheckBox tvWelfare10;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Never read from the intent, so it starts null and the welfare tag flow opens with no tag
     * preselected; its listener only ever stores "0", and the submit array does not read it.
     */
    private String welfareId;//待选

    private GetAllRetrievalInfoBean getAllRetrievalInfoBean;
    /**
     * Option lists for the tag flows; initData() replaces these empty lists with the ones in the
     * intent's "data" bean, and the positions reported by the listeners index into them.
     */
    private List<Bean> workModeBeans = new ArrayList<>();
    private List<Bean> experienceBeans = new ArrayList<>();
    private List<Bean> monthBeans = new ArrayList<>();
    private List<Bean> eduBeans = new ArrayList<>();
    private List<Bean> welfareBeans = new ArrayList<>();
    private List<Bean> bgatBeans = new ArrayList<>();
    private List<Bean> bgapBeans = new ArrayList<>();
    /**
     * Selected ids as strings, with "0" meaning no selection; initData() overwrites them with
     * intent extras (null when a key is absent), and the listeners and the clear button update
     * them afterwards.
     */
    private String natureid="0";
    private String experienceId="0";
    private String monthId="0";
    private String eduId="0";
    private String workId="0";
    private String bgatId="0";
    private String bgapId="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 浅色状态栏(深色图标)
        getWindow().getDecorView().setSystemUiVisibility ( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_screening_resume);
        ButterKnife.bind(this);
        //沉浸式
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_ffffff), 0);
        //SDK 26 透明或悬浮样式下重置屏幕方向
        if(Build.VERSION.SDK_INT==Build.VERSION_CODES.O){
            if (isTranslucentOrFloating()) {
                fixOrientation();
            }
        }
        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //绑定控件
        ButterKnife.bind(this);
        //滑动销毁
        Slidr.attach(this);
        //数据
        initData();
        //控件
        initView();
        //数据源
        initFlowLayout();
    }

    /**
     * Reads the theme's window attributes through the internal styleable Window array and passes
     * them to the hidden static ActivityInfo.isTranslucentOrFloating by reflection. Any exception
     * (class, field or method not found) is printed and the result stays false, which skips the
     * API 26 handling.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Sets screenOrientation on the Activity's private mActivityInfo to unspecified. Returns true
     * on success; if reflection fails it returns false and the orientation is unchanged.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Ignores orientation requests on API 26 when the theme is translucent or floating, keeping
     * the unspecified orientation from fixOrientation(). The reflective check runs on each such
     * call, but only on API 26 because of the short-circuit.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }
    /**
     * Requires the intent to carry extras, or getString throws on a null bundle. The keys
     * workmode, experience, bgap, bgat, edu and salary give the current selections; for example,
     * workmode "2" later preselects the work-mode tag whose bean id is 2.
     */
    public void initData() {
        Bundle extras = getIntent().getExtras();
        natureid= extras.getString("workmode");
        experienceId= extras.getString("experience");
        bgapId= extras.getString("bgap");
        bgatId= extras.getString("bgat");
        eduId= extras.getString("edu");
        monthId= extras.getString("salary");
        // If "data" is absent the cast yields null and the next line throws NullPointerException.
        getAllRetrievalInfoBean= (GetAllRetrievalInfoBean) getIntent().getSerializableExtra("data");
        workModeBeans= getAllRetrievalInfoBean.getAllprop();
        experienceBeans=getAllRetrievalInfoBean.getAllworking_years();
        monthBeans=getAllRetrievalInfoBean.getAllmonthly();
        eduBeans=getAllRetrievalInfoBean.getAlledu();
        welfareBeans=getAllRetrievalInfoBean.getAllwelfare();
        bgapBeans=getAllRetrievalInfoBean.getAllbgap();
        bgatBeans=getAllRetrievalInfoBean.getAllbgat();
    }

    private void initView() {
        tvJobName.setText("筛选");
    }

    @OnClick({R.id.btn_clear, R.id.tv_welfareAll, R.id.btn_submit, R.id.tv_welfare1, R.id.tv_welfare2, R.id.tv_welfare3, R.id.tv_welfare4, R.id.tv_welfare5, R.id.tv_welfare6, R.id.tv_welfare7, R.id.tv_welfare8, R.id.tv_welfare9, R.id.tv_welfare10, R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves without calling setResult, using the same slide animation as submit.
            case R.id.iv_return:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            // Rebuilds every adapter from the current ids, then forces position 0 selected in each
            // flow. The ids are then set to "0" directly rather than read from the bean at
            // position 0.
            case R.id.btn_clear:
                initFlowLayout();
                tagflowWorkMode.getAdapter().setSelectedList(0);
                tagflowBgap.getAdapter().setSelectedList(0);
                tagflowBgat.getAdapter().setSelectedList(0);
                tagflowEdu.getAdapter().setSelectedList(0);
                tagflowExp.getAdapter().setSelectedList(0);
                tagflowMonthMoney.getAdapter().setSelectedList(0);
                tagflowMonthWelfare.getAdapter().setSelectedList(0);
                // Checking "all" here is followed by the same clearing of the ten boxes that a
                // tv_welfareAll click performs.
                tvWelfareAll.setChecked(true);
                experienceId="0";
                eduId="0";
                monthId="0";
                bgapId="0";
                bgatId="0";
                natureid="0";
                if(tvWelfareAll.isChecked()){
                    tvWelfare1.setChecked(false);
                    tvWelfare2.setChecked(false);
                    tvWelfare3.setChecked(false);
                    tvWelfare4.setChecked(false);
                    tvWelfare5.setChecked(false);
                    tvWelfare6.setChecked(false);
                    tvWelfare7.setChecked(false);
                    tvWelfare8.setChecked(false);
                    tvWelfare9.setChecked(false);
                    tvWelfare10.setChecked(false);
                }
                break;
            case R.id.tv_welfareAll:
                // A CheckBox toggles itself before its click handler runs, so isChecked() gives
                // the new state; unchecking "all" leaves the individual boxes as they are.
                if(tvWelfareAll.isChecked()){
                    tvWelfare1.setChecked(false);
                    tvWelfare2.setChecked(false);
                    tvWelfare3.setChecked(false);
                    tvWelfare4.setChecked(false);
                    tvWelfare5.setChecked(false);
                    tvWelfare6.setChecked(false);
                    tvWelfare7.setChecked(false);
                    tvWelfare8.setChecked(false);
                    tvWelfare9.setChecked(false);
                    tvWelfare10.setChecked(false);
                }
                break;
            case R.id.btn_submit:
                // Returns without finishing or setting a result when MyUtils.isFastClick1()
                // reports true.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                // Order is experience, education, salary, a fixed "0" for welfare, bgap, bgat,
                // then work mode; the caller receives it as the String array extra "position" with
                // result code 0.
                String[] selection = {experienceId, eduId, monthId, "0", bgapId,bgatId,natureid};
                Intent data = new Intent();
                data.putExtra("position", selection);
                setResult(0, data);
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            // Each individual box runs the same check, so "all" stays consistent after any single
            // change.
            case R.id.tv_welfare1:
                setwelfare();
                break;
            case R.id.tv_welfare2:
                setwelfare();
                break;
            case R.id.tv_welfare3:
                setwelfare();
                break;
            case R.id.tv_welfare4:
                setwelfare();
                break;
            case R.id.tv_welfare5:
                setwelfare();
                break;
            case R.id.tv_welfare6:
                setwelfare();
                break;
            case R.id.tv_welfare7:
                setwelfare();
                break;
            case R.id.tv_welfare8:
                setwelfare();
                break;
            case R.id.tv_welfare9:
                setwelfare();
                break;
            case R.id.tv_welfare10:
                setwelfare();
                break;
        }
    }

    /**
     * Runs after an individual box changes. If all ten are now checked, they are cleared and "all"
     * is checked instead, so picking every benefit equals picking "all". Otherwise "all" is
     * unchecked, including when the last checked box was just cleared and none remain.
     */
    private void setwelfare() {
        if(tvWelfare1.isChecked()&&tvWelfare2.isChecked()&&tvWelfare3.isChecked()&&tvWelfare4.isChecked()&&tvWelfare5.isChecked()&&tvWelfare6.isChecked()&&tvWelfare7.isChecked()&&tvWelfare8.isChecked()&&tvWelfare9.isChecked()&&tvWelfare10.isChecked()){
            tvWelfareAll.setChecked(true);
            tvWelfare1.setChecked(false);
            tvWelfare2.setChecked(false);
            tvWelfare3.setChecked(false);
            tvWelfare4.setChecked(false);
            tvWelfare5.setChecked(false);
            tvWelfare6.setChecked(false);
            tvWelfare7.setChecked(false);
            tvWelfare8.setChecked(false);
            tvWelfare9.setChecked(false);
            tvWelfare10.setChecked(false);
        }else{
            tvWelfareAll.setChecked(false);
        }
    }

    /**
     * Rebuilds all seven adapters from the current ids and reattaches the selection listeners;
     * called from onCreate and again by the clear button.
     */
    private void initFlowLayout() {
        //初始化
        initFlowLayout(tagflowWorkMode, workModeBeans,natureid);
        initFlowLayout(tagflowEdu, eduBeans, eduId);
        initFlowLayout(tagflowExp, experienceBeans, experienceId);
        initFlowLayout(tagflowMonthMoney, monthBeans, monthId);
        // welfareId is null on the first build, so no welfare tag starts selected.
        initFlowLayout(tagflowMonthWelfare, welfareBeans, welfareId);
        initFlowLayout(tagflowBgap, bgapBeans, bgapId);
        initFlowLayout(tagflowBgat, bgatBeans, bgatId);
        //工作性质监听
        tagflowWorkMode.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty set means the tag was deselected, which restores "0". With several
                // positions selected, the loop keeps the id of the last position the set yields.
                if(selectPosSet.size()==0){
                    natureid = 0+"";
                }else{
                    for (Integer integer : selectPosSet) {
                        natureid=workModeBeans.get(integer).getId()+"";
                    }
                }
            }
        });
        //工作年限监听
        tagflowExp.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if(selectPosSet.size()==0){
                    experienceId= 0+"";
                }else{
                    for (Integer integer : selectPosSet) {
                        experienceId=experienceBeans.get(integer).getId()+"";
                    }
                }
            }
        });
        //学历监听
        tagflowEdu.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if(selectPosSet.size()==0){
                    eduId= 0+"";
                }else{
                    for (Integer integer : selectPosSet) {
                        eduId=eduBeans.get(integer).getId()+"";

                    }
                }
            }
        });
        //月薪监听
        tagflowMonthMoney.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
           @Override
           public void onSelected(Set<Integer> selectPosSet) {
               if(selectPosSet.size()==0){
                   monthId= 0+"";
               }else{
                   for (Integer integer : selectPosSet) {
                       monthId=monthBeans.get(integer).getId()+"";

                   }
               }
           }
        });
        //福利监听
        tagflowMonthWelfare.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if(selectPosSet.size()==0){
                    // Both branches store "0", so a welfare tag choice never puts a bean id into
                    // welfareId.
                    welfareId= 0+"";
                }else{
                    for (Integer integer : selectPosSet) {
                        welfareId=0+"";

                    }
                }
            }
        });
        //休息日
        tagflowBgap.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if(selectPosSet.size()==0){
                    bgapId= 0+"";
                }else{
                    for (Integer integer : selectPosSet) {
                        bgapId=bgapBeans.get(integer).getId()+"";
                    }
                }
            }
        });
        //工作时间段
        tagflowBgat.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if(selectPosSet.size()==0){
                    bgatId= 0+"";
                }else{
                    for (Integer integer : selectPosSet) {
                        bgatId=bgatBeans.get(integer).getId()+"";

                    }
                }
            }
        });
    }

    /**
     * Wraps the list in a TagAdapter and preselects the first bean whose id, converted to a
     * string, equals id; a null id or no match leaves nothing selected. For example, id "3" with
     * bean ids 1, 3 and 5 selects position 1.
     */
    public void initFlowLayout(TagFlowLayout tagFlowLayout, List<Bean> bean, String id) {
         TagAdapter<Bean> beanTagAdapter = new TagAdapter<Bean>(bean) {
            @Override
            public View getView(FlowLayout parent, int position, Bean text) {
                // Inflates with the flow as parent but unattached, so the item's layout params
                // apply; the item layout's root must be a TextView for this cast.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_flowlayout_screening,
                        tagFlowLayout, false);
                // setTextSize(float) uses sp units, so each tag renders at 12sp.
                tv.setTextSize(12);
                tv.setText(text.getName());
                return tv;
            }
        };
        for (int i = 0; i < bean.size(); i++) {
            if (TextUtils.equals(bean.get(i).getId()+"", id)) {
                beanTagAdapter.setSelectedList(i);
                break;
            }
        }
        //设置adapter
        tagFlowLayout.setAdapter(beanTagAdapter);

        // Only returns true; the id fields are updated by the OnSelectListeners attached in
        // initFlowLayout(), not here.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }
}
