/*
 * Builds a title bar from views found in its inflated XML: a title text, a back icon, a row of
 * menu buttons and an optional search box. Menu buttons are created from resource ids or supplied
 * views, stored by id in mMenuItems and placed in mMenuLayout. Each menu click is reported through
 * the single OnActionBarMenuAction held in mAction. Changes to the back icon or the menus call
 * updateTitleMargin so the title keeps equal side margins. Fields are looked up in
 * onFinishInflate, so setters must run after inflation, and onActivityDestory releases them.
 */
package org.base.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.base.app.R;
import org.base.app.observer.ExitActivityObserver;
import org.base.app.utils.DisplayUtils;
import org.base.app.utils.IMMUtils;
import org.base.app.utils.LayoutInflaterUtils;
import org.base.app.utils.ViewUtils;

/**
 * ActionBar自定义类
 */
public class TitleLayout extends LinearLayout implements ExitActivityObserver.ExitActivityObserverAction {
	private TextView mTitleTv;
	private ImageView mBackIcon;
	private LinearLayout mMenuLayout;
	private ImageView mClearView;
	private EditText mSearchInputView;
	private ViewGroup mSearchInputLayout;

	public interface OnSearchMenuAction {
		void onSearchAction(String key);
	}

	/**
	 * Maps a menu id to the view added to mMenuLayout for it; removeMenuItem and updateMenuItem
	 * look views up here. Adding an id a second time replaces only the map entry, so the earlier
	 * view stays in the layout and can no longer be removed by id.
	 */
	private SparseArray<View> mMenuItems = new SparseArray<View>();

	/**
	 * Receives every menu click with the id the menu was added under; while null, menu clicks do
	 * nothing.
	 */
	private OnActionBarMenuAction mAction;

	public TitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The empty listener makes the bar clickable, so taps on it are consumed here instead of
		// reaching views behind it.
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});
		// Registers this view with ExitActivityObserver for this context; onActivityDestory below
		// is the callback of the interface this class implements.
		ExitActivityObserver.getInst().addExitActivityObserverAction(context, this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Each lookup returns null when the inflated layout lacks that id. Only some methods below
		// check for null, so the layout must provide the title, back and menu views for the
		// unguarded ones.
		mTitleTv = (TextView) findViewById(R.id.layout_title_view_title);
		mBackIcon = (ImageView) findViewById(R.id.layout_title_view_back);
		mMenuLayout = (LinearLayout) findViewById(R.id.layout_title_view_menu);
		mSearchInputLayout = (ViewGroup) findViewById(R.id.layout_search_input_layout);
		mSearchInputView = (EditText) findViewById(R.id.layout_search_input);
		mClearView = (ImageView) findViewById(R.id.layout_search_input_clear);
		ViewUtils viewUtils = new ViewUtils();
		// The clear button is optional; without it no clear or show-clear behavior is wired to the
		// search input.
		if (mClearView != null) {
			viewUtils.setClearInputAction(mClearView, mSearchInputView);
			viewUtils.setShowClearViewAction(mClearView, mSearchInputView);
		}
	}

	public void setBackButtonImage(int resId) {
		mBackIcon.setImageResource(resId);
		updateTitleMargin();
	}

	public void setTitleTextColor(int color) {
		// A positive value is treated as a color resource id and resolved through getResources;
		// zero or negative values are ignored.
		if (color > 0)
			mTitleTv.setTextColor(getResources().getColor(color));
	}

	public void setTitle(CharSequence title) {
		mTitleTv.setText(title);
	}

	public void setTitle(int resId) {
		setTitle(getResources().getString(resId));
	}

	/**
	 * Sets the same left and right margin on the title so it stays centered between the back icon
	 * and the menus. A visible back icon gives 48dp. A non-empty menu row overrides that with 48dp
	 * per menu child, so with two menus both margins are 96dp whether or not the back icon shows.
	 */
	private void updateTitleMargin() {
		int leftMargin = 0;
		if (mBackIcon != null && mBackIcon.getVisibility() == View.VISIBLE) { // 显示返回按键
			leftMargin = DisplayUtils.dip2px(getContext(), 48);
		}
		if (mMenuLayout != null) {
			int childCount = mMenuLayout.getChildCount();
			if (childCount > 0) {
				leftMargin = DisplayUtils.dip2px(getContext(), 48 * childCount);
			}
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(leftMargin, 0, leftMargin, 0);
		mTitleTv.setLayoutParams(params);
	}

	/**
	 * 返回按键监听
	 *
	 * @param listener
	 */
	public void setOnBackListener(OnClickListener listener) {
		// A null listener hides the icon with INVISIBLE, which keeps its space, and
		// updateTitleMargin then drops the 48dp margin because it checks only for VISIBLE.
		if (mBackIcon != null) {
			mBackIcon.setVisibility(listener == null ? View.INVISIBLE : View.VISIBLE);
			mBackIcon.setOnClickListener(listener);
			updateTitleMargin();
		}
	}

	/**
	 * 设置返回按键
	 *
	 * @param iconResId 返回图标
	 * @param listener  监听
	 */
	public void setOnBackListener(int iconResId, OnClickListener listener) {
		if (mBackIcon != null) {
			mBackIcon.setVisibility(listener == null ? View.INVISIBLE : View.VISIBLE);
			mBackIcon.setImageResource(iconResId);
			mBackIcon.setOnClickListener(listener);
			updateTitleMargin();
		}
	}

	public void setSearchHint(String hint) {
		mSearchInputView.setHint(hint);
		// A null or empty hint hides the whole search box with GONE; any other hint shows it.
		mSearchInputLayout.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
	}

	/**
	 * 显示键盘
	 */
	public void showSearchIMM() {
		// The input is made focusable before requestFocus so the request can succeed, and it takes
		// focus before IMMUtils is asked to show the keyboard for it.
		mSearchInputView.setFocusable(true);
		mSearchInputView.setFocusableInTouchMode(true);
		mSearchInputView.requestFocus();
		IMMUtils.showSoftInput(getContext(), mSearchInputView);
	}

	public void setSearchLayoutClick(OnClickListener listener) {
		mSearchInputLayout.setOnClickListener(listener);
		// The touch listener returns true for every event, so the input never handles touches
		// itself and cannot be focused or typed into by tapping. A finger lift is forwarded as a
		// click on the search layout, and focus is cleared on each event.
		mSearchInputView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					mSearchInputLayout.performClick();
				}
				mSearchInputView.clearFocus();
				return true;
			}
		});
	}

	/**
	 * 显示返回按键
	 *
	 * @param visible 返回按键显示状态
	 * @see android.view.View#VISIBLE
	 * @see android.view.View#INVISIBLE
	 * @see android.view.View#GONE
	 */
	public void showBackIcon(int visible) {
		// Only VISIBLE keeps the 48dp title margin; INVISIBLE and GONE both remove it.
		mBackIcon.setVisibility(visible);
		updateTitleMargin();
	}

	/**
	 * 设置文本
	 *
	 * @param searchText 设置文本
	 */
	public void setSearchText(String searchText) {
		mSearchInputView.setText(searchText);
	}

	/**
	 * 设置光标位置
	 *
	 * @param position 位置
	 */
	public void setSearchCursorPosition(int position) {
		// The position is an offset into the current text and should lie between 0 and its length,
		// so call this after setSearchText when placing the cursor in new text.
		Selection.setSelection(mSearchInputView.getEditableText(), position);
	}

	/**
	 * 设置搜索监听，如果搜索框有点击监听，那么就只能通过{@link #setSearchLayoutClick(OnClickListener)}来设置了
	 *
	 * @param onSearchMenuAction
	 */
	public void setSearchMenuAction(final OnSearchMenuAction onSearchMenuAction) {
		// Returns true only for the search IME action with non-empty text and a non-null callback;
		// in every other case false lets the editor handle the action by default. Each call
		// replaces the earlier listener, so only one search callback is active.
		mSearchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (EditorInfo.IME_ACTION_SEARCH == actionId) {
					String key = mSearchInputView.getText().toString();
					if (TextUtils.isEmpty(key)) {
						return false;
					} else {
						if (onSearchMenuAction == null) {
							return false;
						} else {
							onSearchMenuAction.onSearchAction(key);
						}
					}
				} else {
					return false;
				}
				return true;
			}
		});
	}

	public void setSearchTextChangeListener(TextWatcher textWatcher) {
		// Watchers accumulate: each call adds another and none are removed here.
		if (mSearchInputView != null)
			mSearchInputView.addTextChangedListener(textWatcher);
	}

	public String getSearchKeyword() {
		return mSearchInputView != null ? mSearchInputView.getText().toString() : "";
	}

	/**
	 * 清除搜索文本
	 */
	public void clearSearchText() {
		mSearchInputView.getText().clear();
	}

	/**
	 * 增加菜单按键<br>
	 * 当菜单资源类型为Drawble，将会创建一个ImageView，如果是String，将会创建一个TextBiew
	 *
	 * @param menuResIds 可以传入多个菜单资源ID
	 */
	public void addMenu(int... menuResIds) {
		// Each id goes through addMenu(int) in argument order; failures are caught there, so one
		// bad id does not stop the rest.
		for (int i = 0; i < menuResIds.length; i++) {
			addMenu(menuResIds[i]);
		}
	}

	/**
	 * 增加菜单按键<br>
	 * 当菜单资源类型为Drawble，将会创建一个ImageView，如果是String，将会创建一个TextBiew
	 *
	 * @param menuResId 菜单资源ID
	 */
	public View addMenu(int menuResId) {
		View result = null;
		try {
			// The resource type name picks the menu kind: string gives a text menu, drawable or
			// mipmap an icon menu. Any other type adds nothing and returns null. An unknown id
			// throws inside the try, so the error is only printed and null is returned.
			String typeName = getResources().getResourceTypeName(menuResId);
			if (typeName.equals("string")) {
				String text = getResources().getString(menuResId);
				// The returned view is the inner TextView or ImageView, not the inflated container
				// that mMenuItems stores and removeMenuItem removes.
				result = addTextMenu(text, menuResId);
			} else if (typeName.equals("drawable") || typeName.equals("mipmap")) {
				Drawable drawable = getResources().getDrawable(menuResId);
				result = addDrawableMenu(drawable, menuResId);
			}
			updateTitleMargin();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 这个是增加自定义样式的菜单
	 *
	 * @param menuId   菜单Id
	 * @param addMenu 自定义样式对象
	 */
	public void addMenu(final int menuId, View addMenu) {
		// The supplied view is used as is: any click listener it had is replaced by one that
		// reports menuId, and it is stored and shown like the built-in menus.
		mMenuItems.put(menuId, addMenu);
		mMenuLayout.addView(addMenu);
		addMenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mAction != null) {
					mAction.onMenuAction(menuId);
				}
			}
		});
		updateTitleMargin();
	}

	/**
	 * Inflates the text menu layout, registers the whole inflated view under menuId for clicks and
	 * removal, then fills its inner TextView.
	 */
	private View addTextMenu(String text, final int menuId) {
		View mView = LayoutInflaterUtils.inflateView(getContext(), R.layout.layout_menu_text);
		mMenuItems.put(menuId, mView);
		mMenuLayout.addView(mView);
		mView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mAction != null) {
					mAction.onMenuAction(menuId);
				}
			}
		});
		TextView textView = (TextView) mView.findViewById(R.id.layout_menu_text);
		textView.setText(text);
		updateTitleMargin();
		return textView;
	}

	/**
	 * Same flow as addTextMenu, but it inflates the icon layout and sets the drawable on its inner
	 * ImageView.
	 */
	private View addDrawableMenu(Drawable resourceId, final int menuId) {
		View mView = LayoutInflaterUtils.inflateView(getContext(), R.layout.layout_menu_icon);
		mMenuItems.put(menuId, mView);
		mMenuLayout.addView(mView);
		mView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mAction != null) {
					mAction.onMenuAction(menuId);
				}
			}
		});
		ImageView imageView = (ImageView) mView.findViewById(R.id.layout_menu_icon);
		imageView.setImageDrawable(resourceId);
		updateTitleMargin();
		return imageView;
	}

	/**
	 * 设置ActionBar菜单点击事件
	 *
	 * @param action 监听事件
	 */
	public void setOnActionBarMenuAction(OnActionBarMenuAction action) {
		// Replaces any earlier listener; pass null to stop menu callbacks.
		this.mAction = action;
	}

	/**
	 *
	 * @param activity the activity you want to attach.
	 */
	public void attachToActivity(Activity activity) {
		// Takes the activity's current content view out of android.R.id.content and adds it inside
		// this bar, after the title views inflated from XML, then puts this bar in its place.
		// setContentView must have run first so that a first child exists, and this view must not
		// already have a parent.
		ViewGroup ll = (ViewGroup) activity.findViewById(android.R.id.content);
		View view = ll.getChildAt(0);
		ll.removeView(view);
		attachView(view);
		ll.addView(this);
	}

	public void attachView(View view) {
		this.addView(view);
	}

	public interface OnActionBarMenuAction {
		void onMenuAction(int menuId);
	}

	@Override
	public void onActivityDestory() {
		// Clears listeners and child views and nulls the fields. Afterwards, unguarded methods
		// such as setTitle, addMenu or setSearchText must not be called, since they dereference
		// these fields.
		setOnClickListener(null);

		mTitleTv = null;
		mBackIcon = null;
		if (mMenuLayout != null) {
			mMenuLayout.removeAllViews();
			mMenuLayout = null;
		}
		if (mClearView != null) {
			mClearView.setOnClickListener(null);
			mClearView = null;
		}
		if (mSearchInputView != null) {
			mSearchInputView.setOnEditorActionListener(null);
			mSearchInputView = null;
		}
		if (mSearchInputLayout != null) {
			mSearchInputLayout.setOnClickListener(null);
			mSearchInputLayout.removeAllViews();
			mSearchInputLayout = null;
		}
		if (mMenuItems != null) {
			mMenuItems.clear();
			mMenuItems = null;
		}
		mAction = null;
	}

	/**
	 * The target is added only when its id is not already present. The title margin is updated
	 * afterwards in either case.
	 */
	public void updateMenuItem(int srcMenuId, int targetMenuId) {
		// The target is a resource id passed to addMenu(int), so it must name a string, drawable
		// or mipmap resource for a view to be created.
		View mView = mMenuItems.get(srcMenuId);
		mMenuLayout.removeView(mView);
		mMenuItems.remove(srcMenuId);
		if (mMenuItems.get(targetMenuId) == null)
			addMenu(targetMenuId);
		updateTitleMargin();
	}

	/**
	 * Like the varargs overload, this one calls updateTitleMargin. Note that
	 * removeMenuItem(5) resolves to this overload, not the varargs one.
	 */
	public void removeMenuItem(int menuId) {
		View mView = mMenuItems.get(menuId);
		mMenuLayout.removeView(mView);
		mMenuItems.remove(menuId);
		updateTitleMargin();
	}

	/**
	 * All ids are removed before a single margin update at the end, so the title is recomputed
	 * once for the whole batch.
	 */
	public void removeMenuItem(int... menuId) {
		for (int i = 0; i < menuId.length; i++) {
			View mView = mMenuItems.get(menuId[i]);
			mMenuLayout.removeView(mView);
			mMenuItems.remove(menuId[i]);
		}
		updateTitleMargin();
	}
}
