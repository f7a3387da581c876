/*
 * Loads the daily work that a chosen platform and template recommend, and submits it for the hire.
 * The requests are made directly with the protocol classes, without a presenter. Each successful
 * load replaces template, which holds the platform and template lists, the chosen ids and the work
 * list, and the two labels and the list are then refreshed from it. Picking a platform reloads
 * with no template id; picking a template reloads it under the current platform. Submitting posts
 * the current work list as JSON with the hire id, and on success the page closes with RESULT_OK.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.RoutineWorkTemplateData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.presenter.protocol.ProtocolRoutineWorkTemplate;
import com.talvivan.www.subjects.presenter.protocol.ProtocolRoutineWorkTemplateApply;
import com.talvivan.www.subjects.ui.adapter.emperor.RoutineWorkTemplateAdapter;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.base.app.network.ProtocolAppBase;

/**
 * 推荐模板: the daily work that a platform's template recommends, taken over into the hire's
 * daily work. The caller reloads its categories on RESULT_OK.
 */
public class RoutineWorkTemplateActivity extends AppCompatActivity {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_template)
    TextView tvTemplate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * The hire's id from the "hire_id" extra, sent with the submitted work list.
     */
    private String hireId;
    /**
     * The last parsed response. It is null before the first load and after a response that fails
     * to parse; then the pickers do nothing and submitting only shows the toast.
     */
    private RoutineWorkTemplateData template;
    private RoutineWorkTemplateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routine_work_template);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("推荐模板");
        hireId = getIntent().getStringExtra("hire_id");
        recyclerView.setLayoutManager(new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RoutineWorkTemplateAdapter(this);
        recyclerView.setAdapter(adapter);
        loadTemplate("", "");
    }

    /**
     * Empty ids ask for the first platform and its first template.
     */
    private void loadTemplate(String platformId, String templeId) {
        new ProtocolRoutineWorkTemplate(this, platformId, templeId, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String message, String result) {
                template = GsonUtil.jsonToBean(result, RoutineWorkTemplateData.class);
                // The field is already overwritten when parsing fails, so a bad response also
                // drops the template shown before.
                if (template == null) {
                    return;
                }
                // Labels are found by id in their lists; an id missing from the list gives an
                // empty label.
                tvPlatform.setText(nameOf(template.getPlatform_list(), template.getPlatform_id()));
                tvTemplate.setText(nameOf(template.getTemple_list(), template.getTemple_id()));
                adapter.setNewData(template.getWork_list());
            }

            @Override
            public void onFailure(int code, boolean isNet, String message) {
                ToastUtil.myToast(message);
            }
        }).postRequest();
    }

    private String nameOf(List<Bean> list, String id) {
        if (list != null) {
            for (Bean bean : list) {
                // Ids are compared as strings, so a numeric bean id of 5 matches "5".
                if (TextUtils.equals(String.valueOf(bean.getId()), id)) {
                    return bean.getName();
                }
            }
        }
        return "";
    }

    private void chose(final List<Bean> list, final boolean platform) {
        // No picker opens for a null or empty list.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (Bean bean : list) {
            names.add(bean.getName());
        }
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picked index maps straight into the list, since no extra entry is put in
                // front of the names.
                String id = String.valueOf(list.get(options1).getId());
                if (platform) {
                    loadTemplate(id, "");
                } else {
                    // Choosing a template keeps the platform of the current response.
                    loadTemplate(template.getPlatform_id(), id);
                }
            }
        }).setTitleText(platform ? "平台" : "模板").build();
        picker.setPicker(names);
        picker.show();
    }

    private void apply() {
        if (template == null || template.getWork_list() == null || template.getWork_list().isEmpty()) {
            ToastUtil.myToast("暂无推荐的日常工作");
            return;
        }
        // The button is disabled while the request runs so a second tap sends nothing more. Only a
        // failure enables it again, because a success closes the page.
        btnSubmit.setEnabled(false);
        // Gson turns the whole work list into one JSON array string for the request.
        new ProtocolRoutineWorkTemplateApply(this, hireId, new Gson().toJson(template.getWork_list()), new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String message, String result) {
                ToastUtil.myToast(message);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, boolean isNet, String message) {
                ToastUtil.myToast(message);
                btnSubmit.setEnabled(true);
            }
        }).postRequest();
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_platform, R.id.tv_template, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_platform:
                if (template != null) {
                    chose(template.getPlatform_list(), true);
                }
                break;
            case R.id.tv_template:
                if (template != null) {
                    chose(template.getTemple_list(), false);
                }
                break;
            case R.id.btn_submit:
                apply();
                break;
        }
    }
}
