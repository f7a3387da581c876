/*
 * Confirmation screen shown after a submission, with a fixed title and a hidden back icon; the
 * home button just closes it, and the list button opens MyDemandActivity and then closes it.
 */
package com.talvivan.www.subjects.ui.activity.demand;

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

public class SubmitSuccessActivity extends AppCompatActivity {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;

    private String isFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_success);
        ButterKnife.bind(this);

        tbTvBarTitle.setText("提交成功");
        tbIvReturn.setVisibility(View.GONE);

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the starting intent has no "key_is_from" extra.
            isFrom = intent.getStringExtra("key_is_from");
        }
    }


    @OnClick({R.id.tb_IvReturn, R.id.btn_submit_home, R.id.btn_submit_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon is hidden in onCreate, and a click on it does nothing here.
            case R.id.tb_IvReturn://返回
                break;
            case R.id.btn_submit_home://返回首页
                finish();
                break;
            case R.id.btn_submit_list://前往我的需求列表
                // Finishing after the start keeps this screen out of the back stack behind the
                // list.
                startActivity(new Intent(this, MyDemandActivity.class));
                finish();
                break;
        }
    }
}
