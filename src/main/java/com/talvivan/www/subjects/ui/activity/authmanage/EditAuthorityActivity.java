/*
 * Lets the user edit the permission rows granted to one account, shown as a list under a header
 * card with that person's name, contact, remark and avatar. The presenter is given the "id" and
 * "uid" intent extras and loads the data on each pull-to-refresh. Rows are changed through the
 * adapter's click callbacks, which open company and order pickers or the function-assign screen.
 * Every callback first records the tapped row in clickEmpowerBean and clickPosition, so the picker
 * result or activity result is written back to that row. Saving sends the adapter's JSON to the
 * presenter and closes the screen once the presenter reports success.
 */
package com.talvivan.www.subjects.ui.activity.authmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.authmanage.EmpowerBean;
import com.talvivan.www.subjects.apiresult.authmanage.EmpowerData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.EmployerOrders;
import com.talvivan.www.subjects.model.HireOrder;
import com.talvivan.www.subjects.presenter.authmanage.EditAuthorityPresenter;
import com.talvivan.www.subjects.ui.adapter.authmanage.EmpowerAdapter;
import com.talvivan.www.subjects.ui.view.authmanage.IEditAuthorityView;
import com.talvivan.www.subjects.utils.CharSequenceUtils;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EditAuthorityActivity extends ABaseActivity<IEditAuthorityView<EmpowerData>, EditAuthorityPresenter> implements IEditAuthorityView<EmpowerData> {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Companies with their orders, handed over by the presenter through setOrders; null until
     * then, and the company picker does not open while it is null.
     */
    List<EmployerOrders> employers;
    private EmpowerAdapter empowerAdapter;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvPhone;
    TextView tvRemark;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private OptionsPickerView pvCustomOptions;
    private List<String> optionsEmploys = new ArrayList<>();
    /**
     * Adapter position of the row last tapped, paired with clickEmpowerBean; -1 until a row
     * callback sets it.
     */
    private int clickPosition = -1;
    private EmpowerBean clickEmpowerBean;
    /**
     * Company matched in popupSn, kept so the order picker's callback can index into the same hire
     * list that filled its options.
     */
    private EmployerOrders clickEmployer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_authority);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("编辑权限");


        // Load-more is off, so the only way to reload is a refresh, which reloads page one through
        // load(true).
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setEnableLoadmore(false);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().load(true);
            }
        });

        // Must run before autoRefresh below, because onRequestSuccess writes into the header views
        // and the adapter created here.
        initRecyclerView();

        // The ids go to the presenter before the first refresh so that the first load already uses
        // them.
        getPresenter().setAccount_id(getIntent().getStringExtra("id"));
        getPresenter().setTouid(getIntent().getStringExtra("uid"));
        // Starts a refresh as if the user had pulled, which calls the listener above and so does
        // the first load.
        smartrefreshlayout.autoRefresh();

    }

    void initRecyclerView() {
        empowerAdapter = new EmpowerAdapter();
        recyclerView.setAdapter(empowerAdapter);
        // Header and footer are inflated with the RecyclerView as parent, without attaching them,
        // so their layout params fit the list. The header's child views are kept in fields for
        // onRequestSuccess.
        View headView = getLayoutInflater().inflate(R.layout.business_card_card, recyclerView, false);
        View footerView = getLayoutInflater().inflate(R.layout.footer_add_auth, recyclerView, false);
        tvName = headView.findViewById(R.id.tv_name);
        tvPhone = headView.findViewById(R.id.tv_contact);
        tvRemark = headView.findViewById(R.id.tv_mark);
        ivAvatar = headView.findViewById(R.id.iv_avatar);

        empowerAdapter.setHeaderView(headView);
        empowerAdapter.setFooterView(footerView);

        // Tapping the footer asks the adapter to add a new, empty permission row.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                empowerAdapter.createEmpower();

            }
        });
        empowerAdapter.setOnViewClickListener(new EmpowerAdapter.OnViewClickListener() {
            @Override
            public void popupCompany(EmpowerBean empowerBean, int position) {
                clickEmpowerBean = empowerBean;
                clickPosition = position;

                // Does nothing while the company list has not arrived yet.
                if (employers != null) {
                    showCompanyPickerView(employers);
                }

            }

            @Override
            public void popupSn(EmpowerBean empowerBean, int position, String selectedCompanyUserId) {
                clickEmpowerBean = empowerBean;
                clickPosition = position;

                EmployerOrders selectedCompany = null;
                // A company is looked up only if the row has a chosen company id, the list is
                // loaded and the row has a non-empty hire uid. For example, with employers whose
                // user ids are "7" and "9" and a selected id of "9", the second employer is used
                // and its hire list is offered.
                if (!TextUtils.isEmpty(selectedCompanyUserId)
                        && employers != null && !TextUtils.isEmpty(empowerBean.getHire_uid())) {
                    for (int i = 0; i < employers.size(); i++) {
                        EmployerOrders order = employers.get(i);
                        if (TextUtils.equals(selectedCompanyUserId, order.getUser_id())) {
                            selectedCompany = order;
                            break;
                        }
                    }
                }
                if (selectedCompany != null) {
                    clickEmployer = selectedCompany;
                    showOrderPickerView(clickEmployer.getHire_list());
                } else {
                    // No company matched, so a toast is shown instead of the order picker.
                    ToastUtil.myToast("请先选择公司");
                }
            }

            @Override
            public void assignment(EmpowerBean empowerBean, int position) {
                clickEmpowerBean = empowerBean;
                clickPosition = position;
                // The row's comma-separated auth codes become the preselected list, for example
                // "a,b" becomes [a, b]. The picked codes come back through onActivityResult.
                List<String> authcode = CharSequenceUtils.split2List(empowerBean.getAuthcodelist(), ",");
                ArrayList<String> selected = authcode == null ? null : new ArrayList<>(authcode);
                FunctionAssignActivity.start(EditAuthorityActivity.this, selected, 1);
            }

            @Override
            public void delete(EmpowerBean empowerBean, int position) {
                clickEmpowerBean = empowerBean;
                clickPosition = position;
            }

        });

    }

    @Override
    protected EditAuthorityPresenter createPresenter() {
        return new EditAuthorityPresenter();
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_cancel:
                break;
            case R.id.btn_save:
                // The adapter checks that every row is complete before anything is sent; an
                // incomplete list is not saved.
                if (empowerAdapter.checkValueComplete()) {
                    String s = empowerAdapter.toJson();
                    getPresenter().save(s);
                }
                break;
        }
    }

    @Override
    public void loadMoreFailure(int error, String error_msg) {

    }

    @Override
    public void loadMoreComplete(EmpowerData data) {
        // Replaces the list rather than appending, the same as a normal load.
        empowerAdapter.setNewData(data.getPer_list());
    }

    @Override
    public void onRequestSuccess(EmpowerData info) {

        tvName.setText(info.getName());
        tvPhone.setText(info.getMobile());
        // A null remark shows a fixed placeholder after the label. An empty string is shown as it
        // is.
        tvRemark.setText("备注：" + (info.getRemark() == null ? "无" : info.getRemark()));
        // An empty head_pic shows the default portrait straight away; otherwise Glide loads the
        // URL and uses the same image as placeholder.
        if (TextUtils.isEmpty(info.getHead_pic())) {
            ivAvatar.setImageResource(R.mipmap.icon_portrait_default);
        } else {
            GlideUtil.loadImage(info.getHead_pic(), R.mipmap.icon_portrait_default, ivAvatar);
        }

        empowerAdapter.setNewData(info.getPer_list());
    }

    @Override
    public void onRequestFailure(String error_msg) {
        ToastUtil.myToast(error_msg);
    }

    @Override
    public void loadFinish() {
        // Stops the refresh spinner once the load is done.
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        ivEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        ivEmpty.setVisibility(View.GONE);
    }

    @Override
    public void setOrders(List<EmployerOrders> employers) {
        this.employers = employers;
    }

    @Override
    public void saveResult(boolean result, String msg) {
        ToastUtil.myToast(msg);
        // The screen closes only on success; on failure it stays open with the edits kept.
        if (result) {
            finish();
        }
    }

    /**
     * Options are built in the same order as items, so the chosen index options1 maps back to the
     * same position. It is read from the employers field, which is the list popupCompany passes
     * in. An empty list opens no picker.
     */
    private void showCompanyPickerView(List<EmployerOrders> items) {

        if (items == null || items.size() == 0) {
            return;
        }

        // 条件选择器
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                empowerAdapter.selectCompany(clickEmpowerBean, clickPosition, employers.get(options1));

            }
        }).setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvReset = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData fires onOptionsSelect with the current index, and the picker
                        // is then closed. Cancel only closes it.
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
        })
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();

        List<String> option = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            option.add(items.get(i).getNickname());
        }
        pvCustomOptions.setPicker(option);
        pvCustomOptions.show();


    }

    /**
     * Works like the company picker, but lists the hire serial numbers of clickEmployer. The
     * chosen index is read back from that employer's hire list.
     */
    private void showOrderPickerView(List<HireOrder> items) {

        if (items == null || items.size() == 0) {
            return;
        }
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                HireOrder hireOrder = clickEmployer.getHire_list().get(options1);
                empowerAdapter.selectOrderHn(clickEmpowerBean, clickPosition, hireOrder);

            }
        }).setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvReset = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvReset.setOnClickListener(new View.OnClickListener() {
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
        })
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();

        List<String> option = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            option.add(items.get(i).getHire_sn());
        }
        pvCustomOptions.setPicker(option);
        pvCustomOptions.show();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result carrying data is taken as the new
        // comma-joined codes for the row recorded in assignment.
        if (resultCode == RESULT_OK && data != null) {
            String selectedCode = data.getStringExtra("selected");
            clickEmpowerBean.setAuthcodelist(selectedCode);
            // Only the edited row is rebound, not the whole list.
            empowerAdapter.notifyItemChanged(clickPosition, null);
        }
    }
}
