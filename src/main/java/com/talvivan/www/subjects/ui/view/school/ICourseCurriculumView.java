/*
 * Extends IView as a raw type with no data type fixed. It supplies a code string and receives a
 * media file result and the success or failure of URL loading.
 */
package com.talvivan.www.subjects.ui.view.school;

import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface ICourseCurriculumView extends IView {
    String getcode();

    void onGetMediaFileResult(boolean is, String ret, String msg);

    void onSuccessLoadUrlReseult(String ret, GetLoadoauthInfoData dataBean);
    void onFailureLoadUrlReseult(String ret);
}
