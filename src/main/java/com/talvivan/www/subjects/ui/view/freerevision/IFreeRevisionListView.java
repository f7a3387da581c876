/*
 * A list contract over List<FreeRevisionFromData>; every cancel and delete outcome, success or
 * failure, arrives as a String message rather than a row position.
 */
package com.talvivan.www.subjects.ui.view.freerevision;

import com.talvivan.www.subjects.model.freerevision.FreeRevisionFromData;
import com.talvivan.www.subjects.ui.view.IListView;

import java.util.List;

public interface IFreeRevisionListView extends IListView<List<FreeRevisionFromData>> {

    void onCancelSuccess(String msg);

    void onDeleteSuccess(String msg);

    void cancelFailure(String msg);

    void deleteFailure(String msg);
}
