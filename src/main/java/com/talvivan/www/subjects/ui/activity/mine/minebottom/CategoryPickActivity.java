/*
 * Shows one selectable tag per option passed in the launching intent, preselects the tags whose id
 * matches an earlier choice, and returns the chosen options when submit is clicked. initViews
 * fills options and the chosen index set, the tag layout's select listener keeps chosen current,
 * and onViewClicked turns the indexes back into options. Both steps depend on options keeping the
 * same order, because chosen stores positions into that list, not ids.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.base.app.activity.BaseTitleActivity;

/**
 * Picks several options of one list (the resume's categories or platforms): "data" holds every
 * option and "position" the ones chosen before. Submit returns the chosen options as "data" with
 * result code 0, the code the resume editors read.
 */
public class CategoryPickActivity extends BaseTitleActivity {

    @BindView(R.id.tagflow_category)
    TagFlowLayout tagflowCategory;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Stays an empty list when the intent carries no "data"; the flow then shows no tags and
     * submit returns an empty list.
     */
    private List<Bean> options = new ArrayList<>();
    /**
     * Holds positions into options, not ids. It starts filled with the preselected positions, so
     * submitting without touching a tag still returns the earlier choice.
     */
    private Set<Integer> chosen = new HashSet<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_category_pick;
    }

    @Override
    public String setPagerName() {
        return "选择类目";
    }

    @Override
    protected void initActionBarData() {
        setTitle("请选择");
    }

    @Override
    protected void initViews() {
        List<Bean> data = (List<Bean>) getIntent().getSerializableExtra("data");
        List<Bean> selected = (List<Bean>) getIntent().getSerializableExtra("position");
        if (data != null) {
            options = data;
        }
        TagAdapter<Bean> adapter = new TagAdapter<Bean>(options) {
            @Override
            public View getView(FlowLayout parent, int position, Bean bean) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_flowlayout_search, tagflowCategory, false);
                tv.setText(bean.getName());
                return tv;
            }
        };
        // Matches earlier choices to options by id. Example: option ids 3, 5, 8 and earlier
        // choices 8 and 3 give positions 0 and 2.
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            if (selected != null) {
                for (Bean bean : selected) {
                    if (bean.getId() == options.get(i).getId()) {
                        chosen.add(i);
                        positions.add(i);
                    }
                }
            }
        }
        tagflowCategory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Replaces chosen with a copy instead of editing it, so chosen always mirrors the
                // layout's whole current selection.
                chosen = new HashSet<>(selectPosSet);
            }
        });
        tagflowCategory.setAdapter(adapter);
        int[] pre = new int[positions.size()];
        for (int i = 0; i < pre.length; i++) {
            pre[i] = positions.get(i);
        }
        // The preselection is applied after setAdapter, on the adapter that now backs the layout.
        // TagAdapter takes positions as an int array, which is why the list was copied into pre.
        adapter.setSelectedList(pre);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // Walks options in order, so the result lists options in their displayed order, not in the
        // order they were tapped.
        ArrayList<Bean> list = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            if (chosen.contains(i)) {
                list.add(options.get(i));
            }
        }
        Intent intent = new Intent();
        intent.putExtra("data", list);
        setResult(0, intent);
        finish();
    }
}
