/*
 * A form screen contract that receives FormOptionsResp choices, the same type the detail view
 * uses, and then gets a call with no arguments after a successful submit.
 */
package com.talvivan.www.subjects.ui.view.freeclip;

import com.talvivan.www.subjects.apiresult.freeclip.FormOptionsResp;
import com.talvivan.www.subjects.ui.view.IView;

public interface IFreeClipFormView extends IView<String> {

    void setOptions(FormOptionsResp options);

    void submitSuccess();

}
