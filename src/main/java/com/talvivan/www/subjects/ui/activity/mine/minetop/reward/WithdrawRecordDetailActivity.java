/*
 * Shows one withdrawal record received as a serializable "data" extra: the amount with a minus
 * sign, the status text and colour, and the request time. Depending on status it also shows the
 * end time, a reject reason or the first attached image. The image height is set from the screen
 * width before the record is drawn. Tapping the image opens ImageActivity with every attached URL,
 * starting at the first.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop.reward;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SizeUtils;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.wallet.GetWithdrawListData;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ScreenUtil;

public class WithdrawRecordDetailActivity extends AppCompatActivity {

    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.label_end_time)
    TextView labelEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.tv_reject_reason)
    TextView tvRejectReason;

    /**
     * The record from the intent; initData and the image click read it, so the screen expects
     * start() or an intent with the same "data" extra.
     */
    private GetWithdrawListData data;

    /**
     * Puts the record under the "data" key that onCreate reads back.
     */
    public static void start(Context context, GetWithdrawListData data) {
        Intent intent = new Intent(context, WithdrawRecordDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record_detail);
        ButterKnife.bind(this);
        data = (GetWithdrawListData) getIntent().getSerializableExtra("data");

        tbTvBarTitle.setText("明细详细");
        //计算图片高度
        int width = ScreenUtil.getScreenWidth(this) - SizeUtils.dp2px(this, 26);
        // The available width is the screen width minus 26 dp; the height is applied only when
        // targetSize returns a positive value, otherwise the layout keeps its declared height.
        int height = MyUtils.targetSize(width, 0, 350, 200);
        if (height > 0) {
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            layoutParams.height = height;
            image.setLayoutParams(layoutParams);
        }

        initData();
    }

    void initData() {

        tvAmount.setText("-" + data.getMoney());
        tvStatus.setText(data.getStatus());

        tvStartTime.setText(data.getAdd_time());
        // Status "审核中" only gets green and leaves the end-time views as laid out; any other status
        // hides them when update_time is empty or "0" and shows them otherwise.
        if (TextUtils.equals("审核中", data.getStatus())) {
            tvStatus.setTextColor(Color.parseColor("#43B029"));
        } else {
            if (TextUtils.isEmpty(data.getUpdate_time()) || TextUtils.equals("0", data.getUpdate_time())) {
                labelEndTime.setVisibility(View.GONE);
                tvEndTime.setVisibility(View.GONE);
            } else {
                labelEndTime.setVisibility(View.VISIBLE);
                tvEndTime.setVisibility(View.VISIBLE);
                tvEndTime.setText(data.getUpdate_time());
            }
        }

        // "未通过" is shown in red with the end time labelled as a rejection time; "已到账" is displayed
        // as "已通过" in #222222 with an approval-time label.
        if (TextUtils.equals("未通过", data.getStatus())) {
            tvStatus.setTextColor(Color.parseColor("#EC2A2A"));
            labelEndTime.setText("驳回时间");

        } else if (TextUtils.equals("已到账", data.getStatus())) {
            tvStatus.setText("已通过");
            tvStatus.setTextColor(Color.parseColor("#222222"));
            labelEndTime.setText("通过时间");
        }
        // A rejected record shows its remark as the reason; other records show the success panel
        // only when at least one image URL exists, loading the first with a placeholder colour and
        // an error image.
        if (TextUtils.equals("未通过", data.getStatus())) {
            llReject.setVisibility(View.VISIBLE);
            tvRejectReason.setText(data.getRemark());

        } else {
            if (data.getAliyunurl() != null && data.getAliyunurl().size() > 0) {
                llSuccess.setVisibility(View.VISIBLE);
                GlideUtil.loadImageSize(data.getAliyunurl().get(0), R.color.color_f8f8, R.mipmap.img_load_error, image);
            }
        }
    }

    @OnClick({R.id.tb_IvReturn, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.image:
                // All attached URLs go to ImageActivity as an array, opening at index 0.
                String[] urls = data.getAliyunurl().toArray(new String[data.getAliyunurl().size()]);
                Intent intent = new Intent(this, ImageActivity.class);
                intent.putExtra("data", urls);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
        }
    }
}
