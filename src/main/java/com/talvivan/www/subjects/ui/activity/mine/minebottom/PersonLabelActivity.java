/*
 * Edits a list of string tags handed over in the Intent's "data" extra and sends the result back
 * under "tags" with RESULT_OK. If "position" holds an index, the chosen tag is loaded for
 * replacing or deleting. Without it the text is appended as a new tag and the delete button is
 * hidden. Both buttons work the same way: set type, let getlabel build the changed copy in
 * mTagsRecord, copy it into tags, return it and finish.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.base.app.activity.BaseTitleActivity;
import org.json.JSONArray;

public class PersonLabelActivity extends BaseTitleActivity {

    @BindView(R.id.et_label)
    EditText etLabel;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    private String id;
    private List<String> tags = new ArrayList<>();
    private String position;
    private List<String> mTagsRecord = new ArrayList<>();
    /**
     * true means submit (append or replace the tag), false means delete the tag at position;
     * getlabel reads this flag.
     */
    private boolean type = true;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_person_label;
    }

    @Override
    protected void initActionBarData() {
        setTitle("个人标签");
        id = getIntent().getStringExtra("id");
        position = getIntent().getStringExtra("position");
        List<String> stringArrayListExtra = getIntent().getStringArrayListExtra("data");
        // With no list, or an empty one, tags stays empty, so only a call without position makes
        // sense.
        if(stringArrayListExtra != null && stringArrayListExtra.size() > 0){
            tags.clear();
            tags.addAll(stringArrayListExtra);
        }
    }

    @Override
    protected void initViews() {
        // The stored index must be a valid int within tags, e.g. "0" shows the first tag;
        // otherwise the lookup throws.
        if(!TextUtils.isEmpty(position)){
            etLabel.setText(tags.get(Integer.valueOf(position)).trim());
        }else{
            btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public String setPagerName() {
        return "个人标签";
    }

    @OnClick({R.id.btn_submit, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if(etLabel == null){
                    return;
                }
                // A blank entry is rejected with a toast and the screen stays open; no list change
                // happens.
                if (TextUtils.isEmpty(etLabel.getText().toString().trim())) {
                    ToastUtil.myToast("请填写标签");
                    return;
                }
                type = true;
                getlabel();
                // tags is replaced by the copy getlabel built, so the result holds the whole list
                // with the one change.
                tags.clear();
                tags.addAll(mTagsRecord);
                Intent intent = new Intent();
                intent.putExtra("tags",new ArrayList<>(tags));
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
            case R.id.btn_delete:
                type = false;
                getlabel();
                tags.clear();
                tags.addAll(mTagsRecord);
                Intent deleteIntent = new Intent();
                // A new ArrayList copy goes into the Intent, so later changes to tags do not reach
                // the extra.
                deleteIntent.putExtra("tags",new ArrayList<>(tags));
                setResult(Activity.RESULT_OK,deleteIntent);
                finish();
                break;
        }
    }

    /**
     * Starts from a copy of tags and applies one change. E.g. [x,y] with text z gives [x,y,z] with
     * no position and [z,y] with position "0". Delete with position "0" gives [y]. The list is
     * also rendered as JSON text and returned.
     */
    private String getlabel() {
        JSONArray array = new JSONArray();
        mTagsRecord.clear();
        if(tags != null){
            mTagsRecord.addAll(tags);
        }
        if(type){
            if(TextUtils.isEmpty(position)){
                if(mTagsRecord != null){
                    mTagsRecord.add(etLabel.getText().toString().trim());
                    array = new JSONArray(mTagsRecord);
                }else{
                    List<String> data = new ArrayList<>();
                    data.add(0,etLabel.getText().toString().trim());
                    array = new JSONArray(data);
                }
            }else{
                mTagsRecord.set(Integer.valueOf(position),etLabel.getText().toString().trim());
                array = new JSONArray(mTagsRecord);
            }
        }else{
            // Exactly one index equals position, so a single entry is removed. This path is
            // reached only from the delete button, which is shown only when position is set.
            for(int i = 0;i<mTagsRecord.size();i++){
                if(i == Integer.parseInt(position)){
                    mTagsRecord.remove(i);
                }
            }
            array = new JSONArray(mTagsRecord);
        }
        return array.toString();
    }
}
