/*
 * Lets the user set a remark for the record named by the "id" intent extra, with the edit box
 * pre-filled from the "data" extra. Tapping the toolbar text sends the trimmed text through
 * EditNamePresenter and disables that text until a result arrives. On success it shows a toast and
 * closes; on failure it shows a toast and re-enables the text so the user can retry.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.emperor.EditNamePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;

/**
 * description ：设置备注
 */
public class EditNmeActivity extends ABaseActivity<IView, EditNamePresenter> implements IView<String> {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Read once in onCreate and sent unchanged with every submit. It is null when the launching
     * intent had no "id" extra.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nme);
        // Binding must come after setContentView, because the views have to exist before they can
        // be looked up.
        ButterKnife.bind(this);
        // The reused toolbar text acts as the submit control on this screen.
        tvTvBartext.setText("完成");
        tbTvBarTitle.setText("设置备注");
        id = getIntent().getStringExtra("id");
        etName.setText(getIntent().getStringExtra("data"));
    }

    @Override
    protected EditNamePresenter createPresenter() {
        return new EditNamePresenter();
    }

    @Override
    public void onRequestSuccess(String data) {
        ToastUtil.myToast("添加备注成功");
        // Closing the screen on success means the re-enable step in onRequestFailure is never
        // needed on this path.
        finish();
    }

    @Override
    public void onRequestFailure(String message) {
        ToastUtil.myToast("添加备注失败");
        // Re-enabled only here, because it was disabled when the request was sent; without this,
        // one failure would leave the screen unable to submit.
        tvTvBartext.setEnabled(true);
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_tvBartext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_tvBartext:
                    // Surrounding whitespace is trimmed, but an empty remark is not rejected here
                    // and is sent as "".
                    getPresenter().onGetEditname(id, etName.getText().toString().trim());
                    // Disabled right after sending so repeated taps cannot start duplicate
                    // requests while one is pending.
                    tvTvBartext.setEnabled(false);
                break;
        }
    }
}
