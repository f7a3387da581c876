/*
 * Confirms that a reward went through. It sets the toolbar title, reads the "data" and "type"
 * extras, and sends clicks on three views to one handler. The return icon and the finish button
 * just close the screen. The reward-list button opens RewardListActivity with the id passed on
 * under the "position" key, then closes this screen.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;

public class RewardSuccessActivity extends AppCompatActivity {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_over)
    Button btnOver;
    @BindView(R.id.btn_reward_list)
    Button btnRewardList;

    private String caseId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_success);
        ButterKnife.bind(this);

        tbTvBarTitle.setText("打赏成功");

        // The id arrives under "data" but is passed on as "position", the key RewardListActivity
        // reads.
        caseId = getIntent().getStringExtra("data");
        type = getIntent().getStringExtra("type");
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_over, R.id.btn_reward_list})
    public void onViewClicked(View view) {
        Intent intent;
        // A single method serves all three views, so the action is chosen by the clicked view's
        // id. Any other id does nothing.
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_over:
                finish();
                break;
            case R.id.btn_reward_list:
                intent = new Intent(this, RewardListActivity.class);
                intent.putExtra("position", caseId);
                intent.putExtra("type", type);
                startActivity(intent);
                // Calling finish after startActivity takes this screen off the back stack, so
                // pressing back in the list does not return here.
                finish();
                break;
        }
    }
}
