/*
 * Shows the outcome after a scoring submission, reading the "id" string and the serializable
 * "data" result from its intent. The result supplies the total and the added score, and the
 * buttons either close the screen or open ScoredActivity for the same id.
 */
package com.talvivan.www.subjects.ui.activity.oa.score;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.score.GetAddResultInfoData;

public class ScoreSuccessActivity extends AppCompatActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    private String id;
    private GetAddResultInfoData bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_success);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {

        id = getIntent().getStringExtra("id");
        // The result must be present, because the next lines read from it without a null check.
        bean = (GetAddResultInfoData) getIntent().getSerializableExtra("data");
        tvTotalScore.setText("本分享课总分" + bean.getSum() + "分");
        tvScore.setText((bean.getAdd_score()));
    }

    @OnClick({R.id.iv_close, R.id.tv_return, R.id.tv_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close and return both just finish, which goes back to the scoring screen with its
            // submit button now hidden.
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_info:
                Intent intent = new Intent(this, ScoredActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }

    }
}
