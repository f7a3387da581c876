/*
 * A view typed on String that supplies content and isanony, both as strings.
 */
package com.talvivan.www.subjects.ui.view.rinfo;

import com.talvivan.www.subjects.ui.view.IView;

public interface IRInfoCommentView extends IView<String>{
    String getcontent();
    String getisanony();
}
