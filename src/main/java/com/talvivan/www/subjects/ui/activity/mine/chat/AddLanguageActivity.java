/*
 * Edits one common phrase and saves it to the server, both for adding a new phrase and for
 * updating an existing one. onCreate reads the intent extras "key", "id" and "data", fills the
 * editor with "data" and sets up a live character count. The done text (tv_tvBartext) goes through
 * onViewClicked, which rejects blank input and then calls getData. getData uses the add endpoint
 * when "id" is empty and the update endpoint otherwise. When the nested "data" object has code 0,
 * it posts a sticky EventType("refesh", "0"), which AdministrationLanguageActivity answers by
 * reloading its list, and then closes this screen.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.JsonResponseListener;
import com.kongzue.baseokhttp.util.JsonMap;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加常用语
 */
public class AddLanguageActivity extends AppCompatActivity {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_langueage)
    EditText etLangueage;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    private Context mContext;
    /**
     * key is sent unchanged as the "key" parameter of both requests; a non-empty id switches
     * getData to the update endpoint; content only fills the editor at start.
     */
    private String key, id, content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_language);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        mContext = this;
        key = getIntent().getStringExtra("key");
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("data");
        // An empty or absent "data" extra leaves the editor blank, as when a new phrase is being
        // added.
        if (!TextUtils.isEmpty(content)) {
            etLangueage.setText(content);
        }
        tvTvBartext.setText("完成");
        tbTvBarTitle.setText("添加常用语");
        // The watcher only updates the counter and warns; it does not cut or block input.
        etLangueage.addTextChangedListener(new TextWatcher() {
            CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence passed before the change so that onTextChanged can read its
                // length.
                input = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length as a plain decimal, e.g. a 12-character sequence displays "12".
                tvNum.setText(String.format("%d", input.length()));
                // The warning fires at 200 characters or more: 200 > 199 shows the toast, 199 does
                // not.
                if (input.length() > 199) {
                    ToastUtil.myToast("您最多能输入200个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Hides the soft keyboard first for every bound click, using the return icon's window token,
     * which is the same window the editor is in.
     */
    @OnClick({R.id.tb_IvReturn, R.id.tv_tvBartext})
    public void onViewClicked(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tbIvReturn.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_tvBartext:
                // Whitespace-only input counts as empty because the text is trimmed; focus goes
                // back to the editor so the user can type at once.
                if (TextUtils.isEmpty(etLangueage.getText().toString().trim())) {
                    ToastUtil.myToast("请输入常用语");
                    etLangueage.requestFocus();
                    return;
                }
                getData();
                break;
        }
    }

    /**
     * 添加常用语，有id时更新常用语
     */
    public void getData() {
        // The text is read and trimmed again when the request is built, so leading and trailing
        // spaces are not sent.
        if (TextUtils.isEmpty(id)) {
            HttpRequest.build(mContext, ApiURL.GLOBAL_CHAT + "chatbse/addcommonLangueRecord")
                    .addHeaders("Charset", "UTF-8")
                    .addParameter("key", key)
                    .addParameter("cont", etLangueage.getText().toString().trim())
                    .setJsonResponseListener(new JsonResponseListener() {
                        @Override
                        public void onResponse(JsonMap response, Exception error) {
                            LogUtil.error("添加常用语", new Gson().toJson(response));
                            // A non-null error shows the fixed network message; otherwise the
                            // server's verdict is read from the nested "data" object, not from the
                            // top level.
                            if (error == null) {
                                JsonMap jsonMap = response.getJsonMap("data");
                                // Code 0 means success: the server's msg is shown, the list is
                                // told to refresh and this screen closes; any other code shows msg
                                // and keeps the screen open so the user can retry.
                                if (jsonMap.getInt("code") == 0) {
                                    ToastUtil.myToast(jsonMap.getString("msg"));
                                    // Posting it as sticky also keeps the event for sticky
                                    // subscribers that register later.
                                    EventBus.getDefault().postSticky(new EventType("refesh", "0"));
                                    finish();
                                } else {
                                    ToastUtil.myToast(jsonMap.getString("msg"));
                                }
                            } else {
                                ToastUtil.myToast("网络错误，请检查网络后重试");
                            }
                        }
                    })
                    .doPost();
        } else {
            // Same flow as the add branch, with id added so the server updates that record.
            HttpRequest.build(mContext, ApiURL.GLOBAL_CHAT + "chatbse/updacommonLanguageRecord")
                    .addHeaders("Charset", "UTF-8")
                    .addParameter("key", key)
                    .addParameter("cont", etLangueage.getText().toString().trim())
                    .addParameter("id", id)
                    .setJsonResponseListener(new JsonResponseListener() {
                        @Override
                        public void onResponse(JsonMap response, Exception error) {
                            LogUtil.error("更新常用语", new Gson().toJson(response));
                            if (error == null) {
                                JsonMap jsonMap = response.getJsonMap("data");
                                if (jsonMap.getInt("code") == 0) {
                                    ToastUtil.myToast(jsonMap.getString("msg"));
                                    EventBus.getDefault().postSticky(new EventType("refesh", "0"));
                                    finish();
                                } else {
                                    ToastUtil.myToast(jsonMap.getString("msg"));
                                }
                            } else {
                                ToastUtil.myToast("网络错误，请检查网络后重试");
                            }
                        }
                    })
                    .doPost();
        }
    }

}
