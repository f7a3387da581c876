// Stand-in for the XLHRatingBar library (com.xingliuhua.xlhratingbar): what one star of the bar is drawn with.
package com.xingliuhua.xlhratingbar;

import android.content.Context;
import android.view.ViewGroup;

public interface IRatingView {

    /** The view of the star at position (0-based) in a bar of numStars stars. */
    ViewGroup getRatingView(Context context, int numStars, int position);

    /** state: 0 empty, 1 half, 2 full. */
    void setCurrentState(int state, int position, int numStars);
}
