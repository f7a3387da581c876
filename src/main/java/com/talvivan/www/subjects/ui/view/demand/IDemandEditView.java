/*
 * Request view whose edit success arrives as a separate String callback.
 */
package com.talvivan.www.subjects.ui.view.demand;

import com.talvivan.www.subjects.ui.view.IView;

public interface IDemandEditView extends IView<String> {
    void editDemandSuccess(String data);
}
