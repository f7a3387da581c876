package com.talvivan.www.subjects.utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.MultiEntity;

/**
 * The row types of the mixed lists and the layout each one shows.
 */
public class ViewTypeMapping {

    public static class ViewType {
        public final int type;
        public final int layoutId;

        ViewType(int type, int layoutId) {
            this.type = type;
            this.layoutId = layoutId;
        }
    }

    /**
     * The home feed and the search results: case 1, school course 3, position 7, question 5, and
     * the news and realstuff layouts (cover 4 and 100003, no image 100004, three images 100005,
     * video 100006, large image 100007).
     */
    public static final ViewType[] homeViewTypes = {
            new ViewType(1, R.layout.item_home_allusion),
            new ViewType(3, R.layout.item_school_home),
            new ViewType(4, R.layout.item_rinfo_home),
            new ViewType(5, R.layout.item_mqahome),
            new ViewType(7, R.layout.item_recruitc_list),
            new ViewType(MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM, R.layout.item_rinfo_home),
            new ViewType(MultiEntity.RINFO_NOT_IMAGE_ITEM, R.layout.item_rinfo_no_image),
            new ViewType(MultiEntity.RINFO_THREE_IMAGE_ITEM, R.layout.item_rinfo_three_images),
            new ViewType(MultiEntity.RINFO_VIDEO_ITEM, R.layout.item_rinfo_video_style),
            new ViewType(MultiEntity.RINFO_LARGE_IMAGE_ITEM, R.layout.item_rinfo_large_image)
    };

    public static boolean validViewType(int type, ViewType[] viewTypes) {
        for (ViewType viewType : viewTypes) {
            if (viewType.type == type) {
                return true;
            }
        }
        return false;
    }
}
