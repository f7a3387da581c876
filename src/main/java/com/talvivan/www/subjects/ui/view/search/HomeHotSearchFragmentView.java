/*
 * Marker view for the home hot-search fragment; it adds nothing to IView.
 */
package com.talvivan.www.subjects.ui.view.search;

import com.talvivan.www.subjects.ui.view.IView;

public interface HomeHotSearchFragmentView extends IView {
}
