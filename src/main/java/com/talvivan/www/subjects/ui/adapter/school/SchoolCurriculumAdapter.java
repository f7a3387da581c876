/*
 * Shows a list of exercises, each row holding a title and a nested list of its options. Child
 * adapters are kept in childAdapters by exercise id, so the option marks stored in a child survive
 * scrolling and rebinding. Tapping an option toggles its check mark in the child and records the
 * index on the exercise bean through setSelectid and select.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetSchoolInfoData;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.HashMap;

/*课程习题列表 */
public class SchoolCurriculumAdapter extends BaseQuickAdapter<GetSchoolInfoData.CoursewareListBean.ExercisesBean, BaseViewHolder> {
    /**
     * Keyed by exercise id. Entries are never removed, and rows that share an id share one child
     * adapter and its marks.
     */
    private HashMap<String, SchoolCurriculumInfoAdapter> childAdapters = new HashMap<>();

    private Context mContext;

    public SchoolCurriculumAdapter(Context context) {
        super(R.layout.item_curriculm_title);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetSchoolInfoData.CoursewareListBean.ExercisesBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLayoutManager(mContext, GridLayoutManager.VERTICAL, false));
        SchoolCurriculumInfoAdapter adapter = childAdapters.get(item.getId());
        if (adapter == null) {
            adapter = new SchoolCurriculumInfoAdapter(mContext);
            childAdapters.put(item.getId(), adapter);
        }
        recyclerView.setAdapter(adapter);
        // selectid starts at "-1" (nothing chosen) and is set again only by a click, so a later
        // bind keeps the choice that the retained child adapter still shows.
        if (getData().get(helper.getPosition()).getSelectid() == null) {
            getData().get(helper.getPosition()).setSelectid("-1");
        }
        // The listener is replaced on each bind, and the row position is read when the tap happens
        // rather than captured here.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SchoolCurriculumInfoAdapter adapter1 = (SchoolCurriculumInfoAdapter) adapter;
                adapter1.setClickPosition(position);
                // Stores the last tapped index as text, even when that tap clears the mark. For
                // example, tapping the third option stores "2".
                getData().get(helper.getPosition()).setSelectid("" + position);
                getData().get(helper.getPosition()).select(position);
                adapter1.notifyDataSetChanged();
            }
        });
        if (getData() == null || getData().get(helper.getPosition()).getOption() == null) {
            return;
        }
        if (getData().get(helper.getPosition()).getOption().size() > 0) {
            // A reused child keeps its checked array, because setNewData sizes that array only the
            // first time.
            adapter.setNewData(getData().get(helper.getPosition()).getOption());
            adapter.notifyDataSetChanged();
        }
    }
}
