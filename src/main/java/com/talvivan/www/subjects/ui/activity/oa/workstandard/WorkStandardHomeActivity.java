/*
 * Drives a navigable tree of work-standard entries with three lists: a left list of top-level
 * nodes, a right list of the selected node's children, and a horizontal breadcrumb row. The
 * presenter loads the top-level nodes into onRequestSuccess and, for each selection, the children
 * into onGetHomeChildSuccess or onGetHomeChildFailure. The field list holds the breadcrumb path
 * and is shared by the three click handlers: a left tap resets it, a tap on a type-3 child appends
 * to it, and a breadcrumb tap truncates it. Position 0 of the left list is a home entry added
 * locally, which shows the home panel instead of a child list.
 */
package com.talvivan.www.subjects.ui.activity.oa.workstandard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.standard.GetStandardHomeInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.standard.WorkStandardHomePresenter;
import com.talvivan.www.subjects.ui.adapter.oa.standard.WorkStandardLeftAdapter;
import com.talvivan.www.subjects.ui.adapter.oa.standard.WorkStandardRightAdapter;
import com.talvivan.www.subjects.ui.adapter.oa.standard.WorkStandardTitleAdapter;
import com.talvivan.www.subjects.ui.view.oa.standard.IWorkStandardHomeView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WorkStandardHomeActivity extends ABaseActivity<IWorkStandardHomeView, WorkStandardHomePresenter> implements IWorkStandardHomeView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_standard_home);
        ButterKnife.bind(this);
        tbIvReturn.setImageResource(R.mipmap.icon_back_black);
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_white));
        tbTvBarTitle.setText("工作标准化系统");
        tbTvBarTitle.setTextColor(getResources().getColor(R.color.color_000000));
        initRecycleView();
        initAdapter();
        // The top-level request is sent before initData. Its result arrives later through
        // onRequestSuccess.
        getPresenter().GetWorkHomeLeftInfo();
        initData();
    }

    /**
     * Breadcrumb path, starting with a single home entry. At breadcrumb taps it is replaced by a
     * new list rather than changed in place.
     */
    private List<GetStandardHomeInfoData> list = new ArrayList<>();


    /**
     * Sets the starting state: the home panel is visible, the child list is hidden, and the
     * breadcrumb holds only the home entry.
     */
    public void initData(){
        rvInfo.setVisibility(View.GONE);
        llHome.setVisibility(View.VISIBLE);
        list.add(new GetStandardHomeInfoData(0,"首页",0,0,"","yes"));
        titleAdapter.setNewData(list);
        titleAdapter.notifyDataSetChanged();
    }

    private void initRecycleView() {
        MyLayoutManager myLayoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        rvInfo.setLayoutManager(myLayoutManager);

        MyLayoutManager myLayoutManager1 = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        rvTitle.setLayoutManager(myLayoutManager1);

        // The breadcrumb row scrolls horizontally; the other two lists scroll vertically.
        MyLayoutManager myLayoutManager2 = new MyLayoutManager(this, RecyclerView.HORIZONTAL,false);
        rvMenu.setLayoutManager(myLayoutManager2);

    }

    private WorkStandardLeftAdapter leftAdapter;
    private WorkStandardRightAdapter rightAdapter;
    private WorkStandardTitleAdapter titleAdapter;

    private void initAdapter() {
        leftAdapter = new WorkStandardLeftAdapter(this);
        rvTitle.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the home entry that onRequestSuccess inserts. Tapping it shows the
                // home panel and resets the breadcrumb to that one entry, with no request.
                if(position==0){
                    rvInfo.setVisibility(View.GONE);
                    rvMenu.setVisibility(View.GONE);
                    llHome.setVisibility(View.VISIBLE);
                    leftAdapter.setSelect(position);
                    leftAdapter.notifyDataSetChanged();
                    list.clear();
                    list.add(new GetStandardHomeInfoData(0,"首页",0,0,"","yes"));
                    titleAdapter.setNewData(list);
                    titleAdapter.notifyDataSetChanged();
                }else{
                    rvInfo.setVisibility(View.VISIBLE);
                    rvMenu.setVisibility(View.VISIBLE);
                    llHome.setVisibility(View.GONE);
                    leftAdapter.setSelect(position);
                    // The empty-string concatenation turns bm_id into a String for the presenter.
                    // bm_info and bm_mark come from the same tapped item.
                    getPresenter().GetHomeChildInfo(""+leftAdapter.getData().get(position).getBm_id(),leftAdapter.getData().get(position).getBm_info(),leftAdapter.getData().get(position).getBm_mark());
                    leftAdapter.notifyDataSetChanged();
                    // The path is cleared and handed to titleAdapter, and then the tapped node is
                    // added. The node becomes the root of the path, so later drill-downs append
                    // after it.
                    list.clear();
                    titleAdapter.setNewData(list);
                    titleAdapter.notifyDataSetChanged();
                    list.add(leftAdapter.getData().get(position));
                }
            }
        });
        rightAdapter = new WorkStandardRightAdapter(this);
        rvInfo.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // bm_type 3 marks a node with children: its children are fetched and the node is
                // pushed onto the breadcrumb. bm_type 4 opens StandardFormActivity for that id.
                // Any other type is ignored.
                if(rightAdapter.getData().get(position).getBm_type()==3) {
                    getPresenter().GetHomeChildInfo("" + rightAdapter.getData().get(position).getBm_id(), rightAdapter.getData().get(position).getBm_info(), rightAdapter.getData().get(position).getBm_mark());
                    list.add(rightAdapter.getData().get(position));
                    titleAdapter.setNewData(list);
                    titleAdapter.notifyDataSetChanged();
                }else if(rightAdapter.getData().get(position).getBm_type()==4){
                    Intent intent = new Intent(WorkStandardHomeActivity.this,StandardFormActivity.class);
                    intent.putExtra("id","" + rightAdapter.getData().get(position).getBm_id());
                    startActivity(intent);
                }
            }
        });
        titleAdapter = new WorkStandardTitleAdapter(this);
        rvMenu.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps the crumbs from 0 up to and including the tapped one. For example, with
                // the path [N, A, B], tapping position 1 gives [N, A] and requests A's children.
                List<GetStandardHomeInfoData> list2=new ArrayList<>();
                for (int i=0;i<=position;i++){
                    list2.add(titleAdapter.getData().get(i));
                }
                titleAdapter.setNewData(list2);
                titleAdapter.notifyDataSetChanged();
                // The field now points at the truncated copy, so later type-3 taps append after
                // the tapped crumb.
                list=list2;
                // Reading from titleAdapter after the reset is valid because list2 still holds
                // positions 0 to position.
                getPresenter().GetHomeChildInfo("" + titleAdapter.getData().get(position).getBm_id(), titleAdapter.getData().get(position).getBm_info(), titleAdapter.getData().get(position).getBm_mark());
            }
        });
    }

    @Override
    protected WorkStandardHomePresenter createPresenter() {
        return new WorkStandardHomePresenter();
    }

    @Override
    public void onRequestSuccess(List<GetStandardHomeInfoData> list) {
        if(list!=null) {
            // Inserts the home entry at index 0 of the presenter's own list, which moves every
            // server entry down by one. The position==0 check in the left click handler relies on
            // this offset. A null list leaves the left adapter unchanged.
            list.add(0,new GetStandardHomeInfoData(0,"首页",0,0,"","yes"));
            leftAdapter.setNewData(list);
        }
    }

    @Override
    public void onGetHomeChildSuccess(List<GetStandardHomeInfoData> resultBean) {
        // A null result is ignored. An empty result clears the right list and shows both the
        // icon_nothing background and ivNothing. A non-empty result hides ivNothing.
        if(resultBean != null){
            if(resultBean.size()>0) {
                rightAdapter.setNewData(resultBean);
                rightAdapter.notifyDataSetChanged();
                rvInfo.setBackgroundResource(R.color.main_white);
                ivNothing.setVisibility(View.GONE);
            }else{
                rightAdapter.setNewData(null);
                rvInfo.setBackgroundResource(R.mipmap.icon_nothing);
                ivNothing.setVisibility(View.VISIBLE);
                rightAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onRequestFailure(String failureString) {
        // Every top-level load failure shows this fixed no-permission message; failureString is
        // not displayed.
        ToastUtil.myToast("暂无权限，请与管理员申请");
    }

    @Override
    public void onGetHomeChildFailure(String failureString) {
        // The right list is cleared so that children of the previous node are not shown next to
        // the error toast.
        rightAdapter.setNewData(null);
        ToastUtil.myToast(failureString);
    }



    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
