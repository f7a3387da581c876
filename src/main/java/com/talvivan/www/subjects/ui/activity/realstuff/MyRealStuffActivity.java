/*
 * Lists the user's own "real stuff" posts with two drop-down filters, pull-to-refresh, and dialogs
 * to publish, unpublish or delete a post. onCreate sets both filter ids to "0" and builds the
 * drop-down menu, whose content view supplies the refresh layout and list. It then sets up the
 * list and adapter and starts a first load. Picking a filter stores the id in the presenter and
 * reloads. Publishing, deleting, refreshing or returning from the form with result 200 also
 * reloads. The presenter's callbacks fill the filter lists, replace or append posts, toggle the
 * empty background and stop the refresh spinner.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.realstuff.MyRealStuffData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.realstuff.MyRealStuffPresenter;
import com.talvivan.www.subjects.ui.adapter.DropDownListAdapter;
import com.talvivan.www.subjects.ui.adapter.realstuff.MyRealStuffAdapter;
import com.talvivan.www.subjects.ui.view.realstuff.IMyRealStuffView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.DropDownMenu;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyRealStuffActivity extends ABaseActivity<IMyRealStuffView<MyRealStuffData>, MyRealStuffPresenter> implements IMyRealStuffView<MyRealStuffData> {


    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_release)
    Button tvRelease;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MyRealStuffAdapter madapter;
    /**
     * Tab labels, in order, for the two drop-down tabs; their popup lists are added in initView.
     */
    private String[] tabTexts = {"选择板块", "选择类目"};
    private DropDownListAdapter bgatAdapter;
    private DropDownListAdapter typeAdapter;
    private ListView bgatView;
    private ListView typeView;
    /**
     * Each *Beans list and its *Strs list are filled in the same order, so a click position
     * selects both the bean and its label.
     */
    private List<Bean> bgatBeans = new ArrayList<>();
    private List<Bean> typeBeans = new ArrayList<>();
    private List<String> bgatStrs = new ArrayList<>();
    private List<String> typeStrs = new ArrayList<>();
    /**
     * Selected filter ids as strings; "0" is the value before any selection.
     */
    private String bgatId;
    private String typeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_real_stuff);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("我的干货");
        tvRelease.setText("发布干货");
        // These defaults are not sent to the presenter here; only a selection in initView pushes
        // an id.
        bgatId = "0";
        typeId = "0";
        initView();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        // Shows the spinner at once; loadFinish turns it off.
        swipeRefreshLayout.setRefreshing(true);
        getPresenter().load(true);
    }

    private void initView() {
        bgatView = new ListView(this);
        bgatView.setDividerHeight(0);
        bgatView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click that comes too soon after the previous one is ignored, so no second
                // reload is started.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                // The id is made a string by concatenation before it goes to the presenter.
                bgatId = bgatBeans.get(position).getId() + "";
                bgatAdapter.setCheckItem(position);
                dropDownMenu.setTabText(bgatStrs.get(position));
                dropDownMenu.closeMenu();
                // The filter is set before load so the reload uses the new selection.
                getPresenter().setBgat(bgatId);
                getPresenter().load(true);

            }
        });

        typeView = new ListView(this);
        typeView.setDividerHeight(0);
        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MyUtils.isFastClick1()) {
                    return;
                }
                typeId = typeBeans.get(position).getId() + "";
                typeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(typeStrs.get(position));
                dropDownMenu.closeMenu();
                // The type filter goes through setTow, the counterpart of setBgat above.
                getPresenter().setTow(typeId);
                getPresenter().load(true);

            }
        });


        // Popups are added in tab order: the type list first, then the bgat list.
        List<View> popupViews = new ArrayList<>();
        popupViews.add(typeView);
        popupViews.add(bgatView);

        // Inflated with no parent, so match-parent layout params are set by hand before it becomes
        // the menu's content view.
        View inflate = getLayoutInflater().inflate(R.layout.include_recyclerview_refresh, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // These two fields come from the inflated content, so initRecycleView and
        // initRefreshLayout must run after initView.
        swipeRefreshLayout = inflate.findViewById(R.id.swipeRefreshLayout);
        recyclerView = inflate.findViewById(R.id.recyclerView);


        dropDownMenu.setDropDownMenu(Arrays.asList(tabTexts), popupViews, inflate);


    }

    private void initRecycleView() {
        // The refresh spinner colour is a fixed RGB value of 255, 179 and 33.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xFF, 0xB3, 0x21));
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager mLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    private void initAdapter() {
        madapter = new MyRealStuffAdapter();
        recyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Posts with status "1" do not open; others open the browser view with their
                // status passed as "type".
                if (!TextUtils.equals("1", madapter.getData().get(position).getStatus())) {
                    Intent intent = new Intent(MyRealStuffActivity.this, BrowserRealstuffActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    intent.putExtra("type", madapter.getData().get(position).getStatus());
                    startActivity(intent);
                }
            }
        });

        madapter.setOnViewClickListener(new MyRealStuffAdapter.OnViewClickListener() {
            @Override
            public void onsubmit(final int position) {
                String msg = "是否发布此条干货";
                final String status;
                // Status "1" or "3" asks to unpublish and sends "2"; any other status asks to
                // publish and sends "1". For example, a post with status "3" gets the unpublish
                // prompt and updateRinfo(id, "2").
                if (TextUtils.equals("1", madapter.getData().get(position).getStatus()) || TextUtils.equals("3", madapter.getData().get(position).getStatus())) {
                    msg = "是否取消发布此条干货";
                    status = "2";
                } else {
                    status = "1";
                }
                // The id is read now, before the dialog opens.
                final String id = madapter.getData().get(position).getId();
                new AlertDialog(MyRealStuffActivity.this).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg(msg)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The item is the one shown when the dialog opened, even if the
                                // list has reloaded since.
                                getPresenter().updateRinfo(id, status);
                            }
                        }).show();
            }

            @Override
            public void onedit(int position) {

            }

            @Override
            public void onDelete(final int position) {
                // The id is captured before the dialog opens, so a reload while it is open does
                // not change which post is deleted.
                final String id = madapter.getData().get(position).getId();
                new AlertDialog(MyRealStuffActivity.this).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否删除此条干货")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getPresenter().deleteRinfo(id);
                            }
                        }).show();
            }
        });

    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().load(true);
            }
        });
    }


    @OnClick({R.id.tb_IvReturn, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_release:
                // Request code 100 is the one onActivityResult checks before reloading.
                startActivityForResult(new Intent(this, RealstuffFormActivity.class), 100);
                break;
        }
    }

    @Override
    protected MyRealStuffPresenter createPresenter() {
        return new MyRealStuffPresenter();
    }

    @Override
    public void onGetConditionSuccessResult(GetAllRetrievalInfoBean getAllRetrievalBean) {
        // The bean lists are replaced, but names are appended to the existing string lists.
        typeBeans = getAllRetrievalBean.getAlltow();
        bgatBeans = getAllRetrievalBean.getAllbgat();

        for (int i = 0; i < typeBeans.size(); i++) {
            typeStrs.add(typeBeans.get(i).getName());
        }

        for (int i = 0; i < bgatBeans.size(); i++) {
            bgatStrs.add(bgatBeans.get(i).getName());
        }

        // The filter adapters exist only after this callback. Until then both popups are empty, so
        // their click handlers cannot run.
        typeAdapter = new DropDownListAdapter(this, typeStrs);
        bgatAdapter = new DropDownListAdapter(this, bgatStrs);
        typeView.setAdapter(typeAdapter);
        bgatView.setAdapter(bgatAdapter);
    }

    @Override
    public void onRequestFailure(String msg) {

    }

    @Override
    public void onDeleteResult(boolean success, String msg) {
        ToastUtil.myToast(msg);
        // The list reloads only when the presenter reports success; the message is shown either
        // way.
        if (success) {
            getPresenter().load(true);
        }

    }

    @Override
    public void onUpdataStatus(boolean success, String msg) {
        ToastUtil.myToast(msg);

        if (success) {
            getPresenter().load(true);
        }

    }

    @Override
    public void loadFinish() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestSuccess(MyRealStuffData data) {
        // A full load replaces the adapter's data.
        madapter.setNewData(data.getInfo());
    }

    @Override
    public void loadMoreComplete(MyRealStuffData data) {
        // Load-more appends to the current data instead of replacing it.
        madapter.addData(data.getInfo());
    }

    @Override
    public void loadMoreFailure(int code, String msg) {

    }

    @Override
    public void showEmpty() {
        // The "nothing" image is shown as the list background, and setNewData(null) clears the
        // rows so it is visible.
        recyclerView.setBackgroundResource(R.mipmap.img_nothing);
        madapter.setNewData(null);
    }

    @Override
    public void hideEmpty() {
        // Restores the plain background colour after the empty image.
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the form started with code 100 that reports result 200 causes a
        // reload.
        if (requestCode == 100 && resultCode == 200) {
            getPresenter().load(true);
        }
    }
}
