/*
 * Wraps one list row for a BaseRecyclerViewAdapterHelper multi-type adapter. getItemType returns
 * the code that picks the row layout, and data carries the row's payload as a plain Object that
 * the consumer casts according to that code.
 */
package com.talvivan.www.subjects.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiEntity implements MultiItemEntity {
    /**
     * All codes are distinct. 100001 to 100012 cover the header, the function area and the two
     * five-style families, and 110000 and 110001 cover the empty and case-list rows.
     */
    public static final int TITLE_HEADER = 100001;//标题标签
    public static final int FUNCTION_ITEM = 100002;//功能区
    public static final int RINFO_RIGHT_COVER_IMAGE_ITEM = 100003;
    public static final int RINFO_NOT_IMAGE_ITEM = 100004;
    public static final int RINFO_THREE_IMAGE_ITEM = 100005;
    public static final int RINFO_VIDEO_ITEM = 100006;
    public static final int RINFO_LARGE_IMAGE_ITEM = 100007;
    public static final int REALSTUFF_RIGHT_COVER_IMAGE_ITEM = 100008;//实拍
    public static final int REALSTUFF_NOT_IMAGE_ITEM = 100009;//实拍
    public static final int REALSTUFF_THREE_IMAGE_ITEM = 100010;//实拍
    public static final int REALSTUFF_VIDEO_ITEM = 100011;//实拍
    public static final int REALSTUFF_LARGE_IMAGE_ITEM = 100012;//实拍
    public static final int CASE_LIST_ITEM = 110001;//满意案例列表
    public static final int EMPTY_DATA = 110000;//数据为空

    int itemType;
    Object data;

    /**
     * Leaves itemType at 0, which matches none of the codes above until setItemType is called.
     */
    public MultiEntity() {
    }

    public MultiEntity(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
