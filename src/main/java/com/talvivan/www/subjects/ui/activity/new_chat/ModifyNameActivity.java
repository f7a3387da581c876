/*
 * Lets the user rename a group. The current name from the launching intent pre-fills the text box,
 * and a counter tracks the trimmed length as the user types. The submit button sends the room id,
 * key and trimmed name to the presenter. The presenter's reply arrives as a String in
 * onRequestSuccess, which shows it as a toast and closes the screen when the text contains 成功.
 * onCreate binds views before initTool and initIntent because both use bound views, and the
 * watcher is added before the pre-fill, so the pre-filled name also updates the counter.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.talvivan.www.subjects.presenter.new_chat.ModifyNamePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;

public class ModifyNameActivity extends ABaseActivity<IView, ModifyNamePresenter> implements IView {


    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.modify_et_name)
    EditText modifyEtName;
    @BindView(R.id.modify_tv_num)
    TextView modifyTvNum;
    private String key; //修改群名称的时候
    /**
     * Group id and current name, both read from the intent extras; neither is checked before being
     * sent.
     */
    private String room_id;
    private String room_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up required views
        // and throws if they are missing.
        setContentView(R.layout.activity_modify_name);
        ButterKnife.bind(this);
        initTool();
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        key = intent.getStringExtra("intent_chat_key");
        room_id = intent.getStringExtra("intent_chat_group_id");
        room_name = intent.getStringExtra("intent_chat_group_name");
        // An empty or missing name leaves the box as the layout defines it.
        if(!TextUtils.isEmpty(room_name)){
            ViewTools.setViewValue(modifyEtName,room_name);
        }
    }

    private void initTool() {
        ViewTools.setViewValue(tbTvBarTitle, "群名称");
        modifyEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed length, so "  ab " shows "2/20". When the trimmed text is
                // empty, the counter shows "0/20". The "/20" is only shown here and
                // nothing enforces it.
                String trim = s.toString().trim();
                if(trim.length() > 0 ){
                    ViewTools.setViewValue(modifyTvNum,trim.length() + "/20");
                } else {
                    ViewTools.setViewValue(modifyTvNum,"0/20");
                }
            }
        });
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_submit:
                // The name is trimmed, so an input of only spaces counts as empty and is rejected
                // with a toast.
                String name = modifyEtName.getText().toString().trim();
                if(TextUtils.isEmpty(name)){
                    ToastUtil.myToast("请填写群名称");
                    return;
                }
                // The name goes out trimmed, for example "  Team A " becomes "Team A"; no length
                // limit is checked here.
                getPresenter().onModifyGroupName(room_id,key,name);
                break;
        }
    }

    @Override
    protected ModifyNamePresenter createPresenter() {
        return new ModifyNamePresenter();
    }

    @Override
    public void onRequestSuccess(Object obj) {
            // Results that are not Strings are ignored, and the screen stays open.
            if(obj instanceof String){
                String msg = (String) obj;
                ToastUtil.myToast(msg);
                // Any message without 成功 is still shown, but the screen stays open so the user can
                // edit and resubmit.
                if(msg.contains("成功")){
                    finish();
                }
            }
    }

    @Override
    public void onRequestFailure(String errorMsg) {

    }

}
