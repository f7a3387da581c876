/*
 * Screen contract that supplies a label string and expects a String result.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom;

import com.talvivan.www.subjects.ui.view.IView;

/**
 * @Description TODO <个人标签的接口>
 */
public interface IPersonLabelView extends IView<String>{
    String getlabel();
}
