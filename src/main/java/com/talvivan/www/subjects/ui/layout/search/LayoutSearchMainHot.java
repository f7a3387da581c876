/*
 * Shows a titled list of recommended search entries in a RecyclerView and opens a detail screen
 * when an entry is tapped. The screen is chosen by the entry's modetype. setData only stores the
 * title and a copy of the entries; refreshView pushes them into the title view and the adapter.
 * onFinishInflate builds the adapter and calls refreshView once, so data set later appears only
 * after another refreshView call.
 */
package com.talvivan.www.subjects.ui.layout.search;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.activity.qa.MQAInfoActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffDetailActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolInfoActivity;
import com.talvivan.www.subjects.ui.adapter.search.SearchHotAdapter;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class LayoutSearchMainHot extends LinearLayout {

    private TextView mTvTitle;
    private RecyclerView mRecyclerView;

    private SearchHotAdapter mSearchHotAdapter;

    /**
     * Kept as one instance that setData clears and refills, so the adapter is always handed this
     * list.
     */
    private List<SearchHotInfo.TjlistBean> mDataList = new ArrayList<>();

    private String mTitleStr;

    public LayoutSearchMainHot(Context context) {
        super(context);
    }

    public LayoutSearchMainHot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvTitle = (TextView) findViewById(R.id.layout_search_main_hot_tv_title);

        MyLayoutManager myLayoutManager = new MyLayoutManager(getContext());
        mRecyclerView = (RecyclerView) findViewById(R.id.layout_search_main_hot_recycler_view);
        mRecyclerView.setLayoutManager(myLayoutManager);
        mSearchHotAdapter = new SearchHotAdapter(getContext());
        mRecyclerView.setAdapter(mSearchHotAdapter);

        mSearchHotAdapter.clickItem(new SearchHotAdapter.OnViewClickListener() {
            @Override
            public void clickItem(int position, SearchHotInfo.TjlistBean tjlistBean) {
                // Null entries are ignored.
                if (tjlistBean != null) {
                    Intent intent = null;
                    //根据类型打开对应详情页
                    String modetype = tjlistBean.getModetype();
                    // Types "2" to "5" pass the id as "id", type "1" passes it as "position", and
                    // each of these also passes the title as "data2". Type "6" passes only
                    // "position", and "7" passes only "data". Any other type leaves intent null.
                    if (modetype.equals(String.valueOf(1))){
                        intent = new Intent(getContext(), CaseActivity.class);
                        intent.putExtra("position",tjlistBean.getId());
                        intent.putExtra("data2",tjlistBean.getTitle());
                    }else if (modetype.equals(String.valueOf(2))){
                        intent = new Intent(getContext(), RealstuffDetailActivity.class);
                        intent.putExtra("id",tjlistBean.getId());
                        intent.putExtra("data2",tjlistBean.getTitle());
                    }else if (modetype.equals(String.valueOf(3))){
                        intent = new Intent(getContext(), SchoolInfoActivity.class);
                        intent.putExtra("id",tjlistBean.getId());
                        intent.putExtra("data2",tjlistBean.getTitle());
                    }else if (modetype.equals(String.valueOf(4))){
                        intent = new Intent(getContext(), RInfoDataActivity.class);
                        intent.putExtra("id",tjlistBean.getId());
                        intent.putExtra("data2",tjlistBean.getTitle());
                    }else if (modetype.equals(String.valueOf(5))){
                        intent = new Intent(getContext(), MQAInfoActivity.class);
                        intent.putExtra("id",tjlistBean.getId());
                        intent.putExtra("data2",tjlistBean.getTitle());
                    }else if (modetype.equals(String.valueOf(6))){
                        intent = new Intent(getContext(), CurriculumVitaeActivity.class);
                        intent.putExtra("position",tjlistBean.getId());
                    }else if (modetype.equals(String.valueOf(7))){
                        intent = new Intent(getContext(),PositionDetailsActivity.class);
                        intent.putExtra("data",tjlistBean.getId());
                    }
                    // An unrecognised modetype starts nothing.
                    if (intent != null) {
                        getContext().startActivity(intent);
                    }

                }
            }
        });

        // Shows whatever setData stored before inflation. If it was not called, the title is null
        // and the list is empty.
        refreshView();
    }

    /**
     * Does not touch the views. A null or empty list leaves the stored list empty. Entries are
     * copied into the stored list, so later changes to the caller's list are not seen.
     */
    public void setData(String title, List<SearchHotInfo.TjlistBean> dataList) {
        mTitleStr = title;
        mDataList.clear();
        if (dataList != null && dataList.size() > 0) {
            mDataList.addAll(dataList);
        }
    }

    /**
     * Needs onFinishInflate to have run first, because the adapter is created there.
     */
    public void refreshView() {
        ViewTools.setViewValue(mTvTitle, mTitleStr);
        mSearchHotAdapter.setNewData(mDataList);
    }
}
