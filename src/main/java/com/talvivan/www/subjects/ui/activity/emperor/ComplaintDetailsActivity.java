/*
 * Shows one complaint's details, loaded by a presenter for the id extra, and lets the user contact
 * the other party, file a representation, withdraw the complaint or download attached files.
 * onCreate gives the GrantFunction extra to the presenter and requests the complaint; the
 * presenter answers through onRequestSuccess or onRequestFailure, which fill the texts and image
 * lists and set which buttons show. onRequestSuccess stores the response in data, which the click
 * handlers and getChat read afterwards. A completed withdrawal and a returning result code of 123
 * both request the complaint again, which redraws the screen.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetComplaintInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.ComplaintDetailsPresenter;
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

/**
 * 投诉详情
 */

public class ComplaintDetailsActivity extends ABaseActivity<IComplaintDetailsView, ComplaintDetailsPresenter> implements IComplaintDetailsView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_emperor)
    TextView tvEmperor;
    @BindView(R.id.tv_revoke)
    TextView tvRevoke;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_representations)
    Button btnRepresentations;
    @BindView(R.id.btn_contact)
    Button btnContact;
    @BindView(R.id.tv_appeal_question)
    TextView tvAppealQuestion;
    @BindView(R.id.tv_appeal_reason)
    TextView tvAppealReason;
    @BindView(R.id.tv_appeal_download)
    TextView tvAppealDownload;
    @BindView(R.id.recyclerView_appeal)
    RecyclerView recyclerViewAppeal;
    @BindView(R.id.tv_appeal)
    TextView tvAppeal;
    @BindView(R.id.ll_appeal)
    LinearLayout llAppeal;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.ll_nothing2)
    LinearLayout llNothing2;
    @BindView(R.id.btn_revoke)
    Button btnRevoke;
    /**
     * Passed to every presenter request: the first load and each reload after a withdrawal or a
     * returning result.
     */
    private String hire_id;
    /**
     * Set only from a non-empty first file entry; the complaint download is refused with a message
     * while it is empty.
     */
    private String download_url;
    private String download_appeal_url;
    private ImageViewApapter appealadapter;
    private ImageViewApapter complaintadapter;
    /**
     * The last successful response; the click handlers take the key, uid and ids from it.
     */
    private GetComplaintInfoData data;
    private GrantFunction grantFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_details);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("投诉详情");
        hire_id = getIntent().getStringExtra("id");
        grantFunction = getIntent().getParcelableExtra("grant");
        // The grant is handed to the presenter before the first request is sent.
        getPresenter().setGrantFunction(grantFunction);
        getPresenter().onGetComplaint(hire_id);
    }

    @Override
    protected ComplaintDetailsPresenter createPresenter() {
        return new ComplaintDetailsPresenter();
    }

    @Override
    public void onRequestSuccess(GetComplaintInfoData data) {
        this.data = data;
        tvQuestion.setText(data.getComplaint_title());
        tvReason.setText(data.getComplaint_content());
        // Only the first file is kept for download: a list of two urls stores just the first,
        // while a null or empty list, or an empty first entry, leaves download_url as it was.
        if (data.getFiltes() != null
                && data.getFiltes().size() > 0
                && !TextUtils.isEmpty(data.getFiltes().get(0))) {
            download_url = data.getFiltes().get(0);
        }
        // A null and an empty image list both hide the list and show the empty placeholder;
        // otherwise a horizontal MyLayoutManager and a fresh adapter display the images.
        if (data.getChatimage() != null) {
            if (data.getChatimage().size() > 0) {
                MyLayoutManager linearLayoutManager = new MyLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                complaintadapter = new ImageViewApapter(this);
                complaintadapter.setNewData(data.getChatimage());
                recyclerView.setAdapter(complaintadapter);
            } else {
                recyclerView.setVisibility(View.GONE);
                llNothing.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            llNothing.setVisibility(View.VISIBLE);
        }
        // Defaults for a response of any type other than 1: contact and representation buttons
        // shown, the appeal section and tvEmperor label hidden; type 1 overrides them below.
        btnContact.setVisibility(View.VISIBLE);
        btnRepresentations.setVisibility(View.VISIBLE);
        llAppeal.setVisibility(View.GONE);
        tvEmperor.setVisibility(View.GONE);
        // Type 1 fills the appeal section from the appeal fields, shows the remark or a waiting
        // text when it is null or empty, and swaps the contact and representation buttons for the
        // withdraw button.
        if (data.getType() == 1) {
            tvEmperor.setVisibility(View.VISIBLE);
            llAppeal.setVisibility(View.VISIBLE);
            tvAppealQuestion.setText(data.getAppeal_title());
            tvAppealReason.setText(data.getAppeal_content());
            // Same first-file rule as the complaint files, stored separately so each download link
            // has its own url.
            if (data.getAppeal_filtes() != null
                    && data.getAppeal_filtes().size() > 0
                    && !TextUtils.isEmpty(data.getAppeal_filtes().get(0))) {
                download_appeal_url = data.getAppeal_filtes().get(0);
            }
            if (data.getAppeal_chatimage() != null) {
                if (data.getAppeal_chatimage().size() > 0) {
                    MyLayoutManager linearLayoutManager = new MyLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
                    recyclerViewAppeal.setLayoutManager(linearLayoutManager);
                    appealadapter = new ImageViewApapter(this);
                    appealadapter.setNewData(data.getAppeal_chatimage());
                    recyclerViewAppeal.setAdapter(appealadapter);
                    // Both the list and its placeholder are set in each branch, so every reload
                    // leaves exactly one of them visible.
                    recyclerViewAppeal.setVisibility(View.VISIBLE);
                    llNothing2.setVisibility(View.GONE);
                } else {
                    recyclerViewAppeal.setVisibility(View.GONE);
                    llNothing2.setVisibility(View.VISIBLE);
                }
            } else {
                recyclerViewAppeal.setVisibility(View.GONE);
                llNothing2.setVisibility(View.VISIBLE);
            }
            if (data.getRemark() != null && !TextUtils.isEmpty(data.getRemark())) {
                tvRemark.setText(data.getRemark());
            } else {
                tvRemark.setText("等待处理中");
            }
            btnContact.setVisibility(View.GONE);
            btnRepresentations.setVisibility(View.GONE);
            btnRevoke.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestFailure(String message) {
        // Hides all three action buttons; texts and lists keep whatever an earlier successful load
        // set.
        ToastUtil.myToast(message);
        btnContact.setVisibility(View.GONE);
        btnRepresentations.setVisibility(View.GONE);
        btnRevoke.setVisibility(View.GONE);
    }

    @Override
    public void ongetDelComplaintAppealResult(boolean success, String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.error("requesetcode", requestCode + "");
        LogUtil.error("resultCode", resultCode + "");
        // The request code is not checked, so any returning activity that sets result code 123
        // causes the complaint to be fetched again; RepresentationsActivity is started with
        // request code 2.
        if (resultCode == 123) {
            getPresenter().onGetComplaint(hire_id);
        }
    }

    public void getChat() { //与君主聊天
        // The session account is the complaint's uid prefixed with the literal jcl_; both filters
        // return false for every message, so neither excludes any.
        NimUIKit.startP2PSession(this, "jcl_" + data.getUid());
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

    @OnClick({R.id.tb_IvReturn, R.id.btn_revoke, R.id.btn_representations, R.id.btn_contact, R.id.tv_download, R.id.tv_appeal_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_contact:
                // A logged-in user opens ChatActivity with the complaint's key and uid; when a
                // grant is present its auth uid, head and name are added and show_operation is set
                // to false. Without user info the login screen opens instead.
                if (getUserInfo() != null) {
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("key", data.getKey());
                    intent.putExtra("usid", data.getUid());
                    if (grantFunction != null) {
                        intent.putExtra("auth_uid", grantFunction.getRuid());
                        intent.putExtra("auth_head", grantFunction.getAuth_head());
                        intent.putExtra("auth_name", grantFunction.getAuth_name());
                        intent.putExtra("show_operation", false);
                    }
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.btn_representations:
                // A non-empty string from canAppeal is shown as a message and stops the
                // representation; a null or empty one lets it go ahead.
                if (grantFunction != null && !TextUtils.isEmpty(grantFunction.canAppeal())) {
                    ToastUtil.myToast(grantFunction.canAppeal());
                    return;
                }
                Intent intent = new Intent(this, RepresentationsActivity.class);
                intent.putExtra("id", data.getHire_id());
                intent.putExtra("data", data.getId());
                intent.putExtra("grant", grantFunction);
                // Started for a result so that a returning result code of 123 reloads the
                // complaint in onActivityResult.
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_revoke:
                getPresenter().deleteComplaint(data.getId());
                // Stays disabled until ongetDelComplaintResult reports back, so a second tap
                // cannot send another delete request meanwhile.
                btnRevoke.setEnabled(false);
                break;
            case R.id.tv_download://下载投诉的文件
                if (TextUtils.isEmpty(download_url)) {
                    ToastUtil.myToast("没有上传文件可下载");
                    return;
                }
                // A new download manager is created on each tap; its listener disables the link in
                // onPrepare and enables it again only in onFailed.
                AndroidDownloadManager androidDownloadManager = new AndroidDownloadManager(this, download_url);
                androidDownloadManager.setListener(new DownloadManagerListener() {
                    @Override
                    public void onPrepare() {
                        tvDownload.setText("下载中");
                        tvDownload.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(File file, String path) {
                        tvDownload.setText("下载完成");
                        RepealDismissal( file);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        tvDownload.setText("下载失败，请检查网络");
                        tvDownload.setEnabled(true);
                    }

                    // onRepeat also hands over a file, which is offered for opening just like a
                    // completed download.
                    @Override
                    public void onRepeat(File file) {
                        tvDownload.setText("点击查看");
                        RepealDismissal( file);
                    }
                });
                androidDownloadManager.download();
                break;
            case R.id.tv_appeal_download://下载申述的文件
                if (TextUtils.isEmpty(download_appeal_url)) {
                    ToastUtil.myToast("没有上传文件可下载");
                    return;
                }
                // Same flow as the complaint download, but using the appeal url and updating the
                // appeal link view.
                AndroidDownloadManager androidDownloadManager2 = new AndroidDownloadManager(this, download_appeal_url);
                androidDownloadManager2.setListener(new DownloadManagerListener() {
                    @Override
                    public void onPrepare() {
                        tvAppealDownload.setText("下载中");
                        tvAppealDownload.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(File file, String path) {
                        tvAppealDownload.setText("下载完成");
                        RepealDismissal( file);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        tvAppealDownload.setText("下载失败，请检查网络");
                        tvAppealDownload.setEnabled(true);
                    }

                    @Override
                    public void onRepeat(File file) {
                        tvAppealDownload.setText("点击查看");
                        RepealDismissal( file);
                    }
                });
                androidDownloadManager2.download();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before opening the file; only the positive button opens it, through
     * AndroidDownloadManager.openFile with this activity as context, while the negative button has
     * no action of its own.
     */
    public void RepealDismissal(File file) {//弹框
           new AlertDialog(this).builder()
                   .setGone()
                    .setTitle("提示")
                    .setMsg("您是否打开下载文件")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AndroidDownloadManager.openFile(ComplaintDetailsActivity.this, file);
                        }
                    }).show();
    }

    @Override
    public void ongetDelComplaintResult(boolean success, String message) {
        ToastUtil.myToast(message);
        // On success the withdraw button is hidden before the reload is requested; in both
        // branches it is enabled again, undoing the disable set when the delete was sent.
        if (success) {
            btnRevoke.setVisibility(View.GONE);
            getPresenter().onGetComplaint(hire_id);
            btnRevoke.setEnabled(true);
        }else{
            btnRevoke.setEnabled(true);
        }
    }
}
