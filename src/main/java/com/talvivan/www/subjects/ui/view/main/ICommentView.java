/*
 * The view supplies type, content and level as strings and gets the comment result as a boolean
 * plus text.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.ui.view.IView;

public interface ICommentView extends IView<String> {

    String getType();

    String getContent();

    String getLevel();

    void onCommentResult(boolean isSuccess, String str);
}
