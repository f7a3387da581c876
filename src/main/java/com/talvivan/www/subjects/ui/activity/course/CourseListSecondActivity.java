/*
 * Shows one level of a course catalogue as a paged list, choosing by the intent's "type" extra
 * between a section list (type "3") whose items reopen this same screen one level deeper and a
 * class list whose items launch CourseInfoActivity. onCreate reads the extras, builds exactly one
 * of the two adapters and calls refresh. Pages come from the presenter's onGetCourseHome or
 * onGetClassHome and return through onRequestSuccess/onRequestFailure or
 * getClassSuccess/getClassFailure, each of which funnels into setData. The fields page, PAGE_SIZE,
 * isRefresh and isload are shared paging state: refresh and loadMore set them before a request,
 * and setData updates them after the answer.
 */
package com.talvivan.www.subjects.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.course.GetCourseClassInfoData;
import com.talvivan.www.subjects.apiresult.course.GetCourseHomeInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.course.CourseListSecondPresenter;
import com.talvivan.www.subjects.ui.adapter.course.CourseHomeAdapter;
import com.talvivan.www.subjects.ui.adapter.course.CourseListThreeAdapter;
import com.talvivan.www.subjects.ui.view.course.ICourseListSecondView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;

import java.util.List;

public class CourseListSecondActivity extends ABaseActivity<ICourseListSecondView, CourseListSecondPresenter>implements  ICourseListSecondView, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * Only one of these two adapters is created, chosen by type in initAdapter; the other is never
     * assigned, so each callback that touches an adapter belongs to that type's path.
     */
    private CourseHomeAdapter madapter;
    private CourseListThreeAdapter adapterThree;

    /**
     * Course or section id from the intent, passed unchanged to every presenter request together
     * with the page number as a string.
     */
    private String id;
    private String type;

    /**
     * isRefresh marks the outstanding request as page 1, so setData replaces the list instead of
     * appending. isload is true only after a full page arrived and is cleared by loadMore, so
     * repeated bottom-of-scroll events cannot send a second request before the answer.
     */
    private boolean isRefresh;
    private boolean isload;

    /**
     * PAGE_SIZE holds the size of the last answer and starts at 20 so the first scroll check
     * passes; exactly 20 is read as "another page may exist". page is the next page to request and
     * is advanced in setData after every answer, failures included.
     */
    private int PAGE_SIZE = 20;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_course_list_second);
        ButterKnife.bind(this);

        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        tbTvBarTitle.setText(getIntent().getStringExtra("data"));
        // Type "4" additionally shows the header block, with the title repeated in it.
        if (TextUtils.equals("4",type)){
            llThree.setVisibility(View.VISIBLE);
            tvTitle.setText(getIntent().getStringExtra("data"));
        }

        initRecycleView();
        initAdapter();

        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content child's height minus the
                // viewport height, which needs a child at index 0; only a full last page allows
                // another request.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (PAGE_SIZE == 20) {
                        loadMore();
                    }
                }
            }
        });
        // The first page is requested only after initAdapter, because refresh calls
        // setEnableLoadMore on the adapter.
        refresh();
    }

    public void initRecycleView() {
        MyLayoutManager layoutManager=new MyLayoutManager(CourseListSecondActivity.this, MyLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initAdapter() {
        // Tapping a section starts a new instance of this activity with that item's sec id, name
        // and type, so each nested level stacks as its own screen.
        if (TextUtils.equals(type,"3")) {
            madapter = new CourseHomeAdapter(CourseListSecondActivity.this);
            recyclerView.setAdapter(madapter);
            madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps are dropped while MyUtils.isFastClick1() reports true.
                    if (MyUtils.isFastClick1()) {
                        return;
                    }
                    Intent intent = new Intent(CourseListSecondActivity.this, CourseListSecondActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getSec_id());
                    intent.putExtra("data", madapter.getData().get(position).getSec_name());
                    intent.putExtra("type", madapter.getData().get(position).getSec_type());
                    startActivity(intent);
                }
            });
        }else{
            adapterThree = new CourseListThreeAdapter(CourseListSecondActivity.this);
            recyclerView.setAdapter(adapterThree);

            adapterThree.setOnViewClickListener(new CourseListThreeAdapter.OnViewClickListener() {
                @Override
                public void onvideo(int positon) {
                    // Item type 0 allows both entries, type 2 only this video entry and type 1
                    // only the ppt entry. For example, type 2 gives not_video false and not_ppt
                    // true, so CourseInfoActivity gets "type" "2" with the ppt marked unavailable.
                    if (adapterThree.getData().get(positon).getType()==2  ||adapterThree.getData().get(positon).getType()==0){
                        Intent intent = new Intent(CourseListSecondActivity.this, CourseInfoActivity.class);
                        intent.putExtra("type","2");
                        intent.putExtra("job_id",adapterThree.getData().get(positon).getJob_id());
                        intent.putExtra("sec_id",adapterThree.getData().get(positon).getSec_id());
                        intent.putExtra("not_video",adapterThree.getData().get(positon).getType()!=2 && adapterThree.getData().get(positon).getType()!=0);
                        intent.putExtra("not_ppt",adapterThree.getData().get(positon).getType()!=1 &&adapterThree.getData().get(positon).getType()!=0);
                        startActivity(intent);
                    }else
                    ToastUtil.myToast("暂无可观看的视频讲解");
                }

                @Override
                public void onppt(int positon) {
                    // Mirror of onvideo: types 1 and 0 open CourseInfoActivity with "type" "1",
                    // and every other type only shows a toast.
                    if (adapterThree.getData().get(positon).getType()==1 || adapterThree.getData().get(positon).getType()==0){
                        Intent intent = new Intent(CourseListSecondActivity.this, CourseInfoActivity.class);
                        intent.putExtra("type","1");
                        intent.putExtra("job_id",adapterThree.getData().get(positon).getJob_id());
                        intent.putExtra("sec_id",adapterThree.getData().get(positon).getSec_id());
                        intent.putExtra("not_video",adapterThree.getData().get(positon).getType()!=2 && adapterThree.getData().get(positon).getType()!=0);
                        intent.putExtra("not_ppt",adapterThree.getData().get(positon).getType()!=1 &&adapterThree.getData().get(positon).getType()!=0);
                        startActivity(intent);
                    }else
                        ToastUtil.myToast("暂无可观看的操作演示");
                }

            });
        }
    }

    /**
     * Resets to page 1 and turns off the adapter's own load-more while the first page loads; the
     * success and failure handlers turn it back on.
     */
    private void refresh() {
        isRefresh = true;
        page = 1;
        if (TextUtils.equals("3",type)){
            madapter.setEnableLoadMore(false);
            getPresenter().onGetCourseHome(id, page + "");
        }else {
            adapterThree.setEnableLoadMore(false);
            getPresenter().onGetClassHome(id, page + "");
        }

    }

    /**
     * Returns at once unless the last answer was a full page. Clearing isload before the request
     * allows one in-flight load per page, and the page value was already advanced by setData.
     */
    private void loadMore() {
        if (!isload) {
            return;
        }
        isload = false;
        isRefresh = false;
        if (TextUtils.equals("3",type)){
            getPresenter().onGetCourseHome(id, page + "");
        }else{
            getPresenter().onGetClassHome(id, page + "");
        }

    }


    /**
     * Shared post-processing for both list types. Example: a refresh answer of 20 items sets page
     * to 2, replaces the list, sets isload true and keeps load-more open; a following answer of 7
     * items sets page to 3, appends, ends loading and shows tvEnd. A null answer counts as 0
     * items, and on a refresh it is passed to setNewData.
     */
    public void setData(List data) {
        if (TextUtils.equals(type,"3")) {
            page += 1;
            PAGE_SIZE = data == null ? 0 : data.size();
            if (isRefresh) {
                madapter.setNewData(data);
            } else if (PAGE_SIZE > 0) {
                madapter.addData(data);
            }

            // Fewer than 20 items marks the last page, and tvEnd appears only when that short page
            // was appended, not on a refresh.
            if (PAGE_SIZE < 20) {
                madapter.loadMoreEnd(isRefresh);
                isload = false;
                smartrefreshlayout.setLoadmoreFinished(true);
                if (!isRefresh) {
                    tvEnd.setVisibility(View.VISIBLE);
                } else {
                    tvEnd.setVisibility(View.GONE);
                }
            } else {
                madapter.loadMoreComplete();
                isload = true;
                smartrefreshlayout.setLoadmoreFinished(false);
                tvEnd.setVisibility(View.GONE);
            }
        }else{
            page += 1;
            PAGE_SIZE = data == null ? 0 : data.size();
            if (isRefresh) {
                adapterThree.setNewData(data);
            } else if (PAGE_SIZE > 0) {
                adapterThree.addData(data);
            }

            if (PAGE_SIZE < 20) {
                adapterThree.loadMoreEnd(isRefresh);
                isload = false;
                smartrefreshlayout.setLoadmoreFinished(true);
                if (!isRefresh) {
                    tvEnd.setVisibility(View.VISIBLE);
                } else {
                    tvEnd.setVisibility(View.GONE);
                }
            } else {
                adapterThree.loadMoreComplete();
                isload = true;
                smartrefreshlayout.setLoadmoreFinished(false);
                tvEnd.setVisibility(View.GONE);
            }
        }
    }



    @Override
    protected CourseListSecondPresenter createPresenter() {
        return new CourseListSecondPresenter();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // A pull-up after a short page only closes the footer, since no further page exists to
        // request.
        if (PAGE_SIZE == 20) {
            loadMore();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * Used for type "3" answers; the empty-state image is hidden before setData, so a success
     * after an earlier failure brings the list back. isRefresh decides which spinner to stop.
     */
    @Override
    public void onRequestSuccess(List<GetCourseHomeInfoData> courseHomeInfoData) {
        ivNothing.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        setData(courseHomeInfoData);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        }else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        setData(null);
        if (isRefresh) {
            if (msg.equals("暂无必修课")){
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
            }else{
                ToastUtil.myToast(msg);
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
            }
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        }else {
            smartrefreshlayout.finishLoadmore();
            if (msg.equals("")){
                madapter.loadMoreEnd();
                msg="已经到底了哦！";
            }else{
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void getClassSuccess(List<GetCourseClassInfoData> courseHomeInfoData) {
        ivNothing.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        setData(courseHomeInfoData);
        if (isRefresh) {
            adapterThree.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        }else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void getClassFailure(String msg) {
        setData(null);
        if (isRefresh) {
            if (msg.equals("暂无必修课")){
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
            }else{
                ToastUtil.myToast(msg);
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
            }
            adapterThree.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        }else {
            smartrefreshlayout.finishLoadmore();
            if (msg.equals("")){
                adapterThree.loadMoreEnd();
                msg="已经到底了哦！";
            }else{
                adapterThree.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }

    /**
     * The return arrow closes this screen, going back to the previous level.
     */
    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
