/*
 * Settings screen contract; logout reports its outcome as a flag plus message.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom.setting;

import com.talvivan.www.subjects.ui.view.IView;

/**
 * @Description TODO <设置界面接口>
 */
public interface ISettingView extends IView<String>{

    void onLogout(boolean success,String message);
}
