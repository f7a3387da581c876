package org.base.app.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.base.app.R;
import org.base.app.view.TitleLayout;
import org.base.app.widget.ActionBarLayout;

/**
 * Screen with the title bar above its content: a back button (onBackAction), the title
 * (setTitle) and menu items (addMenuItem, actionMenuOnClick). initActionBarData runs before
 * initViews.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    private ActionBarLayout mActionBarLayout;
    private View mTitleBar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ViewGroup content = findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        mActionBarLayout = (ActionBarLayout) LayoutInflater.from(this).inflate(R.layout.layout_base_action_bar, content, false);
        content.removeView(root);
        mActionBarLayout.mTitleLayout.attachView(root);
        content.addView(mActionBarLayout);
        mTitleBar = mActionBarLayout.findViewById(R.id.layout_base_action_bar_title_bar);
        TitleLayout titleLayout = mActionBarLayout.mTitleLayout;
        titleLayout.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackAction();
            }
        });
        titleLayout.setOnActionBarMenuAction(new TitleLayout.OnActionBarMenuAction() {
            @Override
            public void onMenuAction(int menuId) {
                actionMenuOnClick(menuId);
            }
        });
        setTitle(getTitle());
    }

    @Override
    void beforeInitViews() {
        initActionBarData();
    }

    /**
     * Sets the title and the menu items (and reads the screen's extras).
     */
    protected void initActionBarData() {
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mActionBarLayout != null && mActionBarLayout.mTitleLayout != null) {
            mActionBarLayout.mTitleLayout.setTitle(title);
        }
    }

    /**
     * Adds a menu item from a drawable/mipmap (an icon) or a string (a text); its id is the
     * resource id. Returns the item's ImageView or TextView.
     */
    public View addMenuItem(int menuResId) {
        return mActionBarLayout.mTitleLayout.addMenu(menuResId);
    }

    /**
     * Adds a menu item of the caller's own view under the given id.
     */
    public void addMenuItem(int menuId, View view) {
        mActionBarLayout.mTitleLayout.addMenu(menuId, view);
    }

    /**
     * A menu item was clicked.
     */
    protected void actionMenuOnClick(int menuId) {
    }

    /**
     * Shows or hides the title bar.
     */
    public void setActionBarLayoutVisibility(int visibility) {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(visibility);
        }
    }

    /**
     * The back button or the back key: closes the screen.
     */
    protected void onBackAction() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackAction();
    }
}
