/*
 * Shows the functions that can be assigned as a grid of group headers and function items,
 * preselecting the codes passed in by start. The presenter loads the function data and the adapter
 * tracks which items are selected. The header's "more" area selects all, cancel clears the
 * selection, and save returns the selected codes as one comma-joined string under the "selected"
 * extra with RESULT_OK. The caller passes a list under that key but reads a String back from the
 * result.
 */
package com.talvivan.www.subjects.ui.activity.authmanage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SizeUtils;
import com.jaeger.library.StatusBarUtil;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.authmanage.ChilauthBean;
import com.talvivan.www.subjects.apiresult.authmanage.FunctionAssignData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.presenter.authmanage.FunctionAssignPresenter;
import com.talvivan.www.subjects.ui.adapter.authmanage.FunctionAdapter;
import com.talvivan.www.subjects.ui.view.authmanage.IFunctionAssignView;
import com.talvivan.www.subjects.utils.CharSequenceUtils;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FunctionAssignActivity extends ABaseActivity<IFunctionAssignView<FunctionAssignData>, FunctionAssignPresenter> implements IFunctionAssignView<FunctionAssignData> {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_more)
    View llMore;
    FunctionAdapter adapter;

    /**
     * Starts the screen for a result, so the caller's onActivityResult gets the codes. The list
     * may be null when the caller has no codes.
     */
    public static void start(Activity activity, ArrayList<String> selectedCode, int requestCode) {
        Intent intent = new Intent(activity, FunctionAssignActivity.class);
        intent.putStringArrayListExtra("selected", selectedCode);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar icons are turned on because the bar is then painted white.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_ffffff), 0);

        setContentView(R.layout.activity_function_assign);
        ButterKnife.bind(this);


        tbTvBarTitle.setText("功能分配");
        tbTvBarTitle.setTextColor(Color.parseColor("#222222"));
        toolbar.setBackgroundColor(Color.WHITE);
        tbIvReturn.setImageResource(R.drawable.ic_close_52);
        tbIvReturn.setPadding(0, SizeUtils.dp2px(this, 8), 0, SizeUtils.dp2px(this, 8));

        // The toolbar's right slot shows only the text label, with its icon hidden, and acts as
        // the select-all button.
        llMore.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText("全选");
        ivMore.setVisibility(View.GONE);

        initRecyclerView();

        // Runs after initRecyclerView, so the adapter exists when onRequestSuccess calls
        // setFunctionData.
        getPresenter().load();
    }

    /**
     * Total spans per grid row. A header takes all 6, and the fallback width of 2 fits three cells
     * in a row.
     */
    int maxSpan = 6;

    void initRecyclerView() {
        ArrayList<String> selectedCode = getIntent().getStringArrayListExtra("selected");
        adapter = new FunctionAdapter(selectedCode);
        recyclerView.setAdapter(adapter);

        // The cast only works if the layout gives the RecyclerView a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter != null) {
                    List<MultiEntity> data = adapter.getData();
                    if (data != null && data.size() > 0) {
                        MultiEntity multiEntity = data.get(position);
                        // 100001: group header row spanning the full width; 100002: child item with its own span
                        if (multiEntity.getItemType() == MultiEntity.TITLE_HEADER) {
                            return maxSpan;
                        } else if (multiEntity.getItemType() == MultiEntity.FUNCTION_ITEM) {
                            ChilauthBean bean = (ChilauthBean) multiEntity.getData();
                            // A function item's width comes from its own data; a span of 3 puts
                            // two items in a row and 6 fills the row.
                            return bean.getSpan();
                        }
                    }
                }
                // Used when the adapter or its data is missing or empty, or the item type is
                // neither of the two types.
                return 2;
            }
        });
    }

    @Override
    protected FunctionAssignPresenter createPresenter() {
        return new FunctionAssignPresenter();
    }

    @Override
    public void onRequestSuccess(FunctionAssignData data) {
        adapter.setFunctionData(data.getInfo());
    }

    @Override
    public void onRequestFailure(String error_msg) {
        ToastUtil.myToast(error_msg);
    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideEmpty() {

    }

    @OnClick({R.id.tb_IvReturn, R.id.ll_more, R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.ll_more:
                adapter.selectAll();
                break;
            case R.id.btn_cancel:
                // Clears the selection but leaves the screen open.
                adapter.clearSelect();
                break;
            case R.id.btn_save:
                // Selected codes are joined with commas, for example [a, b] becomes "a,b".
                // EditAuthorityActivity splits on the same separator.
                String code = CharSequenceUtils.join(",", adapter.getSelectCode());
                Intent data = new Intent();
                data.putExtra("selected", code);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
