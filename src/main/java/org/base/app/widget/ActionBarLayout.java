/*
 * Vertical bar that, once inflated, finds its title child by id and paints itself white. It keeps
 * that child in a public field and clears it when the activity's exit is reported.
 */
package org.base.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.base.app.R;
import org.base.app.observer.ExitActivityObserver;
import org.base.app.view.TitleLayout;

public class ActionBarLayout extends LinearLayout implements ExitActivityObserver.ExitActivityObserverAction {
    public TitleLayout mTitleLayout;

    public ActionBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ExitActivityObserver.getInst().addExitActivityObserverAction(context, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation finishes, so the lookup cannot be done in the
        // constructor.
        initView(this);
    }

    private void initView(View view) {
        mTitleLayout = (TitleLayout) view.findViewById(R.id.layout_title);
        this.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onActivityDestory() {
        // Empties the title layout and drops the reference so the bar stops holding its children.
        if (mTitleLayout != null) {
            mTitleLayout.removeAllViews();
            mTitleLayout = null;
        }

    }
}
