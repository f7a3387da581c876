/*
 * A list contract built on IListView over List<FreeClipDemand>; when a cancel or delete succeeds
 * it reports an int position, while failures carry only a message string.
 */
package com.talvivan.www.subjects.ui.view.freeclip;

import com.talvivan.www.subjects.apiresult.freeclip.FreeClipDemand;
import com.talvivan.www.subjects.ui.view.IListView;

import java.util.List;

public interface IFreeClipListView extends IListView<List<FreeClipDemand>> {

    void onCancelSuccess(int position);

    void onDeleteSuccess(int position);

    void cancelFailure(String msg);

    void deleteFailure(String msg);
}
