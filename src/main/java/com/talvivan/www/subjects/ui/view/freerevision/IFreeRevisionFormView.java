/*
 * A revision form contract that extends IListView<String>; it takes FreeRevisionOptions to fill
 * its choices and gets a call with no arguments after a successful submit.
 */
package com.talvivan.www.subjects.ui.view.freerevision;

import com.talvivan.www.subjects.model.freerevision.FreeRevisionOptions;
import com.talvivan.www.subjects.ui.view.IListView;

public interface IFreeRevisionFormView extends IListView<String> {
    void setOptions(FreeRevisionOptions listData);

    void submitSuccess();
}
