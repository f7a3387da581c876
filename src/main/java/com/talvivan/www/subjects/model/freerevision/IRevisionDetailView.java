/*
 * Callbacks through which a revision detail screen receives loaded data and the results of delete
 * and cancel actions, on top of the IView<String> base.
 */
package com.talvivan.www.subjects.model.freerevision;

import com.talvivan.www.subjects.apiresult.freeclip.ReviewProcess;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IRevisionDetailView extends IView<String> {
     void  onGetDetail(FreeRevisionFromData info);

    void deleteSuccess();

     void  setOptions(FreeRevisionOptions options);

     void  setProcess(List<ReviewProcess> list);

     void onCancelSuccess();

}
