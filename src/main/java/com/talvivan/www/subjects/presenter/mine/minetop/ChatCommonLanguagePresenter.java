package com.talvivan.www.subjects.presenter.mine.minetop;

import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;

/**
 * Declares no requests of its own; all behaviour comes from ABasePresenter.
 */
public class ChatCommonLanguagePresenter extends ABasePresenter<IView> {
}
