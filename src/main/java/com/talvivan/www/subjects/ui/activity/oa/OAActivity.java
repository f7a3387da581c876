/*
 * Shows the software-services menu. onCreate inflates the layout, binds the toolbar views through
 * ButterKnife and sets the title. onViewClicked then either closes this screen or opens the Q&A
 * library or the work-standard home screen as a new activity on top.
 */
package com.talvivan.www.subjects.ui.activity.oa;

import android.content.Intent;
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
import com.talvivan.www.subjects.ui.activity.oa.qalibrary.QAHomeActivity;
import com.talvivan.www.subjects.ui.activity.oa.workstandard.WorkStandardHomeActivity;

/**
 * 软件服务: the OA toolbox, leading to the Q&A library and the work standards.
 */
public class OAActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa);
        // Binding must come after setContentView, because it looks up the annotated views in the
        // inflated layout; called earlier, the required views are not there and binding throws.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("软件服务");
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_qa_library, R.id.tv_work_standard})
    public void onViewClicked(View view) {
        // Only the three ids in the @OnClick list reach this method; any other id falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_qa_library:
                startActivity(new Intent(this, QAHomeActivity.class));
                break;
            case R.id.tv_work_standard:
                startActivity(new Intent(this, WorkStandardHomeActivity.class));
                break;
        }
    }
}
