/*
 * Shows a screen of onboarding steps whose images either launch a separate installed package, open
 * the phone-login screen or play a video. onCreate inflates the layout, binds the annotated fields
 * through ButterKnife, sets the toolbar title and hides the ivVideoGuarantee image. Every click on
 * a listed view arrives at onViewClicked, which picks the action by view ID. checkPackInfo decides
 * whether the other package can be launched or a download prompt is shown instead.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.login.PhoneLoginActivity;
import com.talvivan.www.subjects.widget.AlertDialog;

public class ProcessActivity extends AppCompatActivity {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_emperor_register)
    ImageView ivEmperorRegister;
    @BindView(R.id.iv_subjects_register)
    ImageView ivSubjectsRegister;
    @BindView(R.id.iv_video_settlement_process)
    ImageView ivVideoSettlementProcess;
    @BindView(R.id.iv_video_emperor)
    ImageView ivVideoEmperor;
    @BindView(R.id.iv_guarantee)
    ImageView ivGuarantee;
    @BindView(R.id.iv_video_guarantee)
    ImageView ivVideoGuarantee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process);
        // Binding must follow setContentView because the lookups search the inflated window; the
        // annotated fields stay null until this call.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("入驻流程");
        // Starts as GONE, so this image is neither drawn nor clickable unless something makes it
        // visible.
        ivVideoGuarantee.setVisibility(View.GONE);
    }

    @OnClick({R.id.tb_IvReturn, R.id.iv_emperor_register, R.id.iv_subjects_register, R.id.iv_video_settlement_process, R.id.iv_video_emperor,R.id.iv_video_guarantee})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.iv_emperor_register:
                // If the package is installed, its main activity is started directly by class name
                // with the extra register set to 1; otherwise a confirm dialog appears.
                if (checkPackInfo("com.talvivan.www.emperor")) {
                    intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName comp = new ComponentName("com.talvivan.www.emperor", "com.talvivan.www.emperor.view.activity.MainActivity");
                    intent.setComponent(comp);
                    intent.putExtra("register", "1");
                    startActivity(intent);
                }
                else {
                    new AlertDialog(ProcessActivity.this).builder()
                            .setGone()
                            .setTitle("提示")
                            .setMsg("您并没有安装君臣论-君主端，是否前往下载")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.setData(Uri.parse("http://download.example/app"));
                                    startActivity(intent);
                                }
                            }).show();
                }
                break;
            case R.id.iv_subjects_register:
                startActivity(new Intent(ProcessActivity.this,PhoneLoginActivity.class));
                break;
            case R.id.iv_video_settlement_process:
                // Both video entries reuse VideoActivity and differ only in the media URL passed
                // under the data extra.
                intent = new Intent(this, VideoActivity.class);
                intent.putExtra("data", "https://media.example/static1/video/4.mp4");
                startActivity(intent);
                break;
            case R.id.iv_video_emperor:
                intent = new Intent(this, VideoActivity.class);
                intent.putExtra("data", "https://media.example/static1/video/3.mp4");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only if the package manager knows the name: getPackageInfo throws
     * NameNotFoundException for a package that is not installed, and that exception is logged and
     * leaves packageInfo null. Flags 0 request no extra details.
     */
    private boolean checkPackInfo(String packname) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
