/*
 * Shows permission groups as one flat list, where each group's title row is followed by one
 * toggleable row per child permission, and tracks which permission codes are selected.
 * setFunctionData builds the rows. The selection lives only in selectCode, which the constructor,
 * row clicks, selectAll, clearSelect and setSelectCode change, and which convert reads to set each
 * function row's selected state. Header rows carry a title object and function rows carry a
 * ChilauthBean, and the casts rely on that pairing.
 */
package com.talvivan.www.subjects.ui.adapter.authmanage;

import android.graphics.Color;

import com.blankj.utilcode.utils.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.authmanage.ChilauthBean;
import com.talvivan.www.subjects.apiresult.authmanage.ChilauthGroup;
import com.talvivan.www.subjects.model.MultiEntity;

import java.util.ArrayList;
import java.util.List;

public class FunctionAdapter extends BaseMultiItemQuickAdapter<MultiEntity, BaseViewHolder> {

    //我的权限子数据
    List<String> selectCode;

    /**
     * Copies the initial codes instead of keeping the passed list, so later edits to either list
     * stay independent; null starts with nothing selected.
     */
    public FunctionAdapter(ArrayList<String> authIds) {
        super(null);
        selectCode = new ArrayList<>();
        if (authIds != null) {
            selectCode.addAll(authIds);
        }

        addItemType(MultiEntity.TITLE_HEADER, R.layout.title_header);
        addItemType(MultiEntity.FUNCTION_ITEM, R.layout.item_function);

        // Clicks on header rows are ignored. A function row moves its code in or out of
        // selectCode, and only that row is rebound so its selected look redraws.
        setOnItemClickListener((adapter, view, position) -> {
            MultiEntity item = getItem(position);
            int type = item.getItemType();
            if (type == MultiEntity.FUNCTION_ITEM) {
                ChilauthBean chilauthBean = (ChilauthBean) item.getData();
                String code = chilauthBean.getCode();
                if (selectCode.contains(code)) {
                    selectCode.remove(code);
                } else {
                    selectCode.add(code);
                }
                notifyItemChanged(position, null);
            }
        });

    }


    /**
     * Null or an empty list clears the adapter. Otherwise groups expand in order: two groups with
     * 3 and 2 children give 7 rows (header, 3 items, header, 2 items). The selection is not
     * touched, so codes missing from the new rows stay selected.
     */
    public void setFunctionData(List<ChilauthGroup> data) {
        if (data == null || data.size() == 0) {
            setNewData(null);
            return;
        }

        List<MultiEntity> functionList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ChilauthGroup chilauthGroup = data.get(i);
            functionList.add(new MultiEntity(MultiEntity.TITLE_HEADER, chilauthGroup.getTitle()));
            List<ChilauthBean> chilauth = chilauthGroup.getChilauth();
            for (int j = 0; j < chilauth.size(); j++) {
                ChilauthBean child = chilauth.get(j);
                functionList.add(new MultiEntity(MultiEntity.FUNCTION_ITEM, child));
            }
        }

        setNewData(functionList);
    }

    /**
     * Rebuilds the selection from the current rows, so afterwards it holds the codes of the
     * function rows and nothing carried over.
     */
    public void selectAll() {
        selectCode.clear();
        List<MultiEntity> data = getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                MultiEntity multiEntity = data.get(i);
                if (multiEntity.getItemType() == MultiEntity.FUNCTION_ITEM) {
                    ChilauthBean chilauthBean = (ChilauthBean) multiEntity.getData();
                    selectCode.add(chilauthBean.getCode());
                }
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelect() {
        selectCode.clear();
        notifyDataSetChanged();
    }


    /**
     * Replaces the contents in place, keeping the same list object, but makes no notify call, so
     * rows already bound keep their old look until rebound.
     */
    public void setSelectCode(List<String> selectCode) {
        this.selectCode.clear();
        if (selectCode != null)
            this.selectCode.addAll(selectCode);
    }

    /**
     * Returns the live list, so a caller's changes to it alter what convert shows.
     */
    public List<String> getSelectCode() {
        return selectCode;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiEntity item) {
        int itemViewType = item.getItemType();
        switch (itemViewType) {
            case MultiEntity.TITLE_HEADER:
                // Padding is in 5dp units: the first row has no top padding, later headers get
                // 30dp above and 10dp below. At density 2 that is 10px at the sides, 60px at the
                // top and 20px at the bottom.
                int space = SizeUtils.dp2px(holder.itemView.getContext(), 5);
                int top = (holder.getAdapterPosition() == 0) ? 0 : space * 6;
                holder.setText(R.id.text, item.getData().toString());
                holder.setTextColor(R.id.text, Color.BLACK);
                holder.itemView.setPadding(space, top, space, space * 2);
                break;
            case MultiEntity.FUNCTION_ITEM:
                ChilauthBean chilauthBean = (ChilauthBean) item.getData();
                holder.setText(R.id.text, chilauthBean.getTitle());
                holder.itemView.setSelected(selectCode.contains(chilauthBean.getCode()));
                break;
        }
    }
}
