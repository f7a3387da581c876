/*
 * Shows one complaint tied to a hire order and, when one exists, the appeal against it. It lets
 * the user download the first attached file, open attached images, start a chat, file an appeal or
 * revoke. Arguments from newInstance are read in onCreate, and onCreateView binds the views and
 * hands the grant and the from-employer flag to the presenter. The first onResume asks the
 * presenter for the complaint by hire_id, and the presenter answers through onRequestSuccess or
 * onRequestFailure, which fill the views and pick the visible buttons. It answers revokes through
 * the two delete callbacks. When the complaint is not from an employer, load results are also
 * signalled to a view model shared with the host activity.
 */
package com.talvivan.www.subjects.ui.fragment.emperor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetComplaintInfoData;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.model.emperor.MyComplaintViewModel;
import com.talvivan.www.subjects.presenter.emperor.ComplaintDetailsPresenter;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.activity.emperor.RepresentationsActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatActivity;
import com.talvivan.www.subjects.ui.adapter.ImageViewApapter;
import com.talvivan.www.subjects.ui.view.emperor.IComplaintDetailsView;
import com.talvivan.www.subjects.utils.AndroidDownloadManager;
import com.talvivan.www.subjects.utils.DownloadManagerListener;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.io.File;

public class ComplainAboutMeFragment extends ALazyLoadBaseFragment<IComplaintDetailsView, ComplaintDetailsPresenter> implements IComplaintDetailsView {

    @BindView(R.id.tv_emperor)
    TextView tvEmperor;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_appeal)
    TextView tvAppeal;
    @BindView(R.id.tv_appeal_question)
    TextView tvAppealQuestion;
    @BindView(R.id.tv_appeal_reason)
    TextView tvAppealReason;
    @BindView(R.id.tv_appeal_download)
    TextView tvAppealDownload;
    @BindView(R.id.recyclerView_appeal)
    RecyclerView recyclerViewAppeal;
    @BindView(R.id.ll_nothing2)
    LinearLayout llNothing2;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_appeal)
    LinearLayout llAppeal;
    @BindView(R.id.tv_revoke)
    TextView tvRevoke;
    @BindView(R.id.btn_contact)
    Button btnContact;
    @BindView(R.id.btn_representations)
    Button btnRepresentations;
    @BindView(R.id.btn_revoke)
    Button btnRevoke;
    @BindView(R.id.iv_empty)
    View ivEmpty;

    private boolean firstResume = true;//首次onResume时请求网络，之后不需要
    private String hire_id;//储存值
    private GetComplaintInfoData data;//储存数据
    private String download_url;//储存下载路径
    private String download_appeal_url;//上诉中的下载路径
    /**
     * Adapter for the complaint's chat images; created only when that list is non-empty, otherwise
     * it stays null.
     */
    private ImageViewApapter complaintadapter;
    /**
     * Adapter for the appeal's chat images; created only when the appeal section is shown and its
     * list is non-empty.
     */
    private ImageViewApapter appealadapter;
    /**
     * Null when the arguments carry none; the click handlers check it before calling canAppeal or
     * reading its fields.
     */
    private GrantFunction grantFunction;
    /**
     * Scoped to the host activity, so every holder of that activity's provider gets the same
     * instance and sees setShowDetail or setShowForm.
     */
    private MyComplaintViewModel complaintViewModel;
    /**
     * Defaults to true when the argument is missing. When false, only the revoke button is
     * offered, and revoking deletes the complaint itself rather than an appeal.
     */
    private boolean complaintFromEmployer = true;

    /**
     * Stores all four values in the argument bundle, which the fragment keeps across re-creation;
     * onCreate reads back all but complain_id.
     */
    public static ComplainAboutMeFragment newInstance(String hire_id, String complain_id, boolean fromEmployer, GrantFunction grantFunction) {
        ComplainAboutMeFragment fragment = new ComplainAboutMeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hire_id", hire_id);
        bundle.putString("complain_id", complain_id);
        bundle.putBoolean("from_employer", fromEmployer);
        bundle.putParcelable("grant", grantFunction);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, hire_id and grantFunction stay null and complaintFromEmployer keeps
        // its true default.
        if (getArguments() != null) {
            hire_id = getArguments().getString("hire_id");
            grantFunction = getArguments().getParcelable("grant");
            complaintFromEmployer = getArguments().getBoolean("from_employer", true);
        }

    }

    @Override
    protected ComplaintDetailsPresenter createPresenter() {
        return new ComplaintDetailsPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complain_about_me, container, false);
        ButterKnife.bind(this, view);

        // NewInstanceFactory builds MyComplaintViewModel with its no-argument constructor the
        // first time; later calls for the same activity return that instance.
        complaintViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(MyComplaintViewModel.class);

        // Both values reach the presenter here, before onResume sends the first request.
        getPresenter().setGrantFunction(grantFunction);
        getPresenter().setComplaintFromEmployer(complaintFromEmployer);

        // Not from an employer: revoke is relabelled and shown, and contact and appeal are hidden.
        // onRequestSuccess never shows those two again in this case.
        if (!complaintFromEmployer) {
            btnRevoke.setText("撤销投诉");
            btnRevoke.setVisibility(View.VISIBLE);
            btnContact.setVisibility(View.GONE);
            btnRepresentations.setVisibility(View.GONE);
        }
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag stops a reload on every resume; later reloads come only from onActivityResult
        // or a successful appeal revoke.
        if (firstResume) {
            firstResume = false;
            getPresenter().onGetComplaint(hire_id);
        }
    }

    @Override
    public void onRequestSuccess(GetComplaintInfoData data) {
        // Signals the shared view model that details exist, then fills the views as in the
        // employer case.
        if (!complaintFromEmployer) {
            complaintViewModel.setShowDetail();
        }
        this.data = data;
        tvQuestion.setText(data.getComplaint_title());
        tvReason.setText(data.getComplaint_content());
        // Only the first file is downloadable. An empty first entry leaves download_url unchanged,
        // so if it was never set the download click reports that there is nothing to download.
        if (data.getFiltes() != null && data.getFiltes().size() > 0 && !TextUtils.isEmpty(data.getFiltes().get(0))) {
            download_url = data.getFiltes().get(0);
        }
        // A null list and an empty list both hide the image row and show the placeholder instead.
        if (data.getChatimage() != null) {
            if (data.getChatimage().size() > 0) {
                MyLayoutManager layoutManager = new MyLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                complaintadapter = new ImageViewApapter(getContext());
                complaintadapter.setNewData(data.getChatimage());
                recyclerView.setAdapter(complaintadapter);
                complaintadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Builds the array from the current data field and passes it with the
                        // tapped index, so the viewer receives the whole set and where to start.
                        String[] urls = ComplainAboutMeFragment.this.data.getChatimage().toArray(new String[ComplainAboutMeFragment.this.data.getChatimage().size()]);
                        Intent intent = new Intent(getContext(), ImageActivity.class);
                        intent.putExtra("data", urls);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
            } else {
                recyclerView.setVisibility(View.GONE);
                llNothing.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            llNothing.setVisibility(View.VISIBLE);
        }

        // Contact and appeal are shown for employer complaints; the type-1 branch below hides them
        // again.
        if (complaintFromEmployer) {
            btnContact.setVisibility(View.VISIBLE);
            btnRepresentations.setVisibility(View.VISIBLE);
        }
        // Reset on every success, so a reload after an appeal is revoked hides the appeal section
        // unless type is still 1.
        llAppeal.setVisibility(View.GONE);
        // When type is 1 the appeal title, text, file and images are shown, and only revoke
        // remains as an action.
        if (data.getType() == 1) {
            tvEmperor.setVisibility(View.VISIBLE);
            llAppeal.setVisibility(View.VISIBLE);
            tvAppealQuestion.setText(data.getAppeal_title());
            tvAppealReason.setText(data.getAppeal_content());

            // Same first-file rule as the complaint: an empty or missing list leaves
            // download_appeal_url unchanged.
            if (data.getAppeal_filtes() != null && data.getAppeal_filtes().size() > 0 && !TextUtils.isEmpty(data.getAppeal_filtes().get(0))) {
                download_appeal_url = data.getAppeal_filtes().get(0);
            }
            if (data.getAppeal_chatimage() != null) {
                if (data.getAppeal_chatimage().size() > 0) {
                    MyLayoutManager layoutManager = new MyLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerViewAppeal.setLayoutManager(layoutManager);
                    appealadapter = new ImageViewApapter(getContext());
                    appealadapter.setNewData(data.getAppeal_chatimage());
                    recyclerViewAppeal.setAdapter(appealadapter);
                    // Visibility is set back explicitly because this block can run again on a
                    // reload after an earlier empty list hid the row.
                    recyclerViewAppeal.setVisibility(View.VISIBLE);
                    llNothing2.setVisibility(View.GONE);
                    appealadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String[] urls = ComplainAboutMeFragment.this.data.getAppeal_chatimage().toArray(new String[ComplainAboutMeFragment.this.data.getAppeal_chatimage().size()]);
                            Intent intent = new Intent(getContext(), ImageActivity.class);
                            intent.putExtra("data", urls);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    });
                } else {
                    recyclerViewAppeal.setVisibility(View.GONE);
                    llNothing2.setVisibility(View.VISIBLE);
                }
            } else {
                recyclerViewAppeal.setVisibility(View.GONE);
                llNothing2.setVisibility(View.VISIBLE);
            }
            //没有处理备注时显示等待处理中
            if (data.getRemark() != null && !TextUtils.isEmpty(data.getRemark())) {
                tvRemark.setText(data.getRemark());
            } else {
                tvRemark.setText("等待处理中");
            }
            // While the appeal section is shown, contact and appeal are replaced by revoke.
            btnContact.setVisibility(View.GONE);
            btnRepresentations.setVisibility(View.GONE);
            btnRevoke.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // A failed load only switches the shared view model to its form: no toast, no button
        // changes.
        if (!complaintFromEmployer) {
            complaintViewModel.setShowForm();
            return;
        }
        // These two exact server messages show the empty image instead of a toast; any other
        // message is toasted.
        if (TextUtils.equals("该雇佣订单未收到投诉信息", msg) || TextUtils.equals("投诉信息不存在", msg)) {
            ivEmpty.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.myToast(msg);
        }
        // Every action depends on loaded data, so all three buttons are hidden after a failure.
        btnContact.setVisibility(View.GONE);
        btnRepresentations.setVisibility(View.GONE);
        btnRevoke.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.error("requesetcode", requestCode + "");
        LogUtil.error("resultCode", resultCode + "");
        // Only result code 123 triggers a reload. The request code is logged but not checked, so
        // any activity started from here that returns 123 causes a refresh.
        if (resultCode == 123) {//立刻刷新数据
            getPresenter().onGetComplaint(hire_id);
        }
    }

    @OnClick({R.id.tv_download, R.id.btn_contact, R.id.btn_representations, R.id.tv_appeal_download, R.id.btn_revoke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_download:
                // download_url is set only in onRequestSuccess, so it is empty before data loads
                // or when there is no file.
                if (TextUtils.isEmpty(download_url)) {
                    ToastUtil.myToast("没有上传文件可下载");
                    return;
                }

                // The label is disabled while downloading and re-enabled only in onFailed.
                // onSuccess and onRepeat both get a file, change the label and ask whether to open
                // it.
                new AndroidDownloadManager(getContext(), download_url)
                        .setListener(new DownloadManagerListener() {
                            @Override
                            public void onPrepare() {
                                tvDownload.setText("下载中");
                                tvDownload.setEnabled(false);
                            }

                            @Override
                            public void onSuccess(File file, String url) {
                                tvDownload.setText("下载完成");
                                RepealDismissal(file);
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                tvDownload.setText("下载失败，请检查网络");
                                tvDownload.setEnabled(true);
                            }

                            @Override
                            public void onRepeat(File file) {
                                tvDownload.setText("点击查看");
                                RepealDismissal(file);
                            }
                        }).download();
                break;
            case R.id.btn_contact://私聊
                // When getUserInfo returns null, the login screen opens instead of the chat.
                if (getUserInfo() != null) {
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("key", data.getKey());
                    intent.putExtra("usid", data.getUid());
                    // The grant's id, avatar and name, plus show_operation set to false, are added
                    // only when a grant exists.
                    if (grantFunction != null) {
                        intent.putExtra("auth_uid", grantFunction.getRuid());
                        intent.putExtra("auth_head", grantFunction.getAuth_head());
                        intent.putExtra("auth_name", grantFunction.getAuth_name());
                        intent.putExtra("show_operation", false);
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_representations://提起申诉
                // canAppeal returns a message when the action is not allowed; a non-empty message
                // is toasted and the click ends there.
                if (grantFunction != null && !TextUtils.isEmpty(grantFunction.canAppeal())) {
                    ToastUtil.myToast(grantFunction.canAppeal());
                    return;
                }
                Intent intent = new Intent(getContext(), RepresentationsActivity.class);
                intent.putExtra("id", data.getHire_id());
                intent.putExtra("data", data.getId());
                intent.putExtra("grant", grantFunction);
                // Request code 2 is not checked in onActivityResult; the reload there depends only
                // on result code 123.
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_revoke://撤销申诉
                // Uses the same grant check as filing an appeal.
                if (grantFunction != null && !TextUtils.isEmpty(grantFunction.canAppeal())) {
                    ToastUtil.myToast(grantFunction.canAppeal());
                    return;
                }
                // When complaintFromEmployer is true the appeal is deleted; otherwise the
                // complaint itself is deleted.
                if (complaintFromEmployer) {
                    getPresenter().deleteComplaintAppeal(data.getId());
                } else {
                    getPresenter().deleteComplaint(data.getId());
                }
                // Disabled to block repeat requests while one is pending.
                // ongetDelComplaintAppealResult enables it again on either outcome;
                // ongetDelComplaintResult enables it again on failure.
                btnRevoke.setEnabled(false);
                break;
            case R.id.tv_appeal_download:
                // Same flow as tv_download, using the appeal's first file and its own label.
                if (TextUtils.isEmpty(download_appeal_url)) {
                    ToastUtil.myToast("没有上传文件可下载");
                    return;
                }

                new AndroidDownloadManager(getContext(), download_appeal_url)
                        .setListener(new DownloadManagerListener() {
                            @Override
                            public void onPrepare() {
                                tvAppealDownload.setText("下载中");
                                tvAppealDownload.setEnabled(false);
                            }

                            @Override
                            public void onSuccess(File file, String url) {
                                tvAppealDownload.setText("下载完成");
                                RepealDismissal(file);
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                tvAppealDownload.setText("下载失败，请检查网络");
                                tvAppealDownload.setEnabled(true);
                            }

                            @Override
                            public void onRepeat(File file) {
                                tvAppealDownload.setText("点击查看");
                                RepealDismissal(file);
                            }
                        }).download();
                break;
        }
    }

    //下载完成执行，询问是否打开
    public void RepealDismissal(final File file) {
        // Cancel has no listener, so it only closes the dialog; confirm passes the file to
        // AndroidDownloadManager.openFile with this fragment's context.
        new AlertDialog(getContext()).builder()
                .setGone()
                .setTitle("提示")
                .setMsg("您是否打开下载文件")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndroidDownloadManager.openFile(getContext(), file);
                    }
                }).show();
    }

    public void getChat() {
        // Opens a one-to-one session with the account id formed by prefixing the complaint's uid,
        // so data must already be loaded. Both filters set afterwards return false for every
        // message.
        NimUIKit.startP2PSession(getContext(), "jcl_" + data.getUid());
        //设置过滤
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });
    }

    /**
     * On success the host activity is closed. On failure the toast is shown and btnRevoke is
     * enabled again.
     */
    @Override
    public void ongetDelComplaintResult(boolean b, String msg) {
        ToastUtil.myToast(msg);
        if (b) {
            // The button is not re-enabled here because finishing the activity closes this screen.
            getActivity().finish();
        } else {
            btnRevoke.setEnabled(true);
        }
    }

    @Override
    public void ongetDelComplaintAppealResult(boolean b, String msg) {
        ToastUtil.myToast(msg);
        if (b) {
            // Hides revoke and reloads; onRequestSuccess then shows contact and appeal for
            // employer complaints, or shows revoke again if type is still 1.
            btnRevoke.setVisibility(View.GONE);
            getPresenter().onGetComplaint(hire_id);
            // Re-enabled on both outcomes, so the button works again if a reload shows it.
            btnRevoke.setEnabled(true);
        } else {
            btnRevoke.setEnabled(true);
        }
    }
}
