/*
 * Drives a search bar made of a text field, a search button and a clear icon, reporting to one
 * OnActionbarListener. A search starts from the button, from the soft keyboard's send or enter
 * action, or from performSearchKeyword, which fills the field and clicks the button. Each of these
 * paths ends in searchContent. The text watcher shows or hides the clear icon and reports the
 * trimmed text after every edit. All child views are bound in onFinishInflate, so the other
 * methods need inflation to have finished.
 */
package com.talvivan.www.subjects.ui.layout.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.ToastUtil;

import org.base.app.utils.IMMUtils;

/**
 * 搜索界面ActionBar
 */

public class LayoutSearchActionBar extends LinearLayout implements View.OnClickListener {

    private TextView mTvSearch;
    private EditText mContentEdit;
    private ImageView mClearImage;

    private MyTextwatcher mMyTextwatcher;

    private OnActionbarListener mOnActionbarListener;

    public LayoutSearchActionBar(Context context) {
        super(context);
    }

    public LayoutSearchActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvSearch = (TextView) findViewById(R.id.layout_search_actionbar_tv_search);
        mContentEdit = (EditText) findViewById(R.id.layout_search_actionbar_et_search);
        mClearImage = (ImageView) findViewById(R.id.btn_search_deleteall);

        mTvSearch.setOnClickListener(this);
        mClearImage.setOnClickListener(this);
        mMyTextwatcher = new MyTextwatcher();
        mContentEdit.addTextChangedListener(mMyTextwatcher);
        mContentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the key-down half of an enter press counts, so one press searches once.
                // Returning false leaves the event unconsumed for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_DOWN)) { //软件盘手动回车
                    searchContent(v);
                }
                return false;
            }
        });

    }

    /**
     * Uses the trimmed text, or falls back to the hint when the field is blank, unless the hint is
     * the default prompt. Example: a blank field with hint "java" writes "java" into the field,
     * which fires the watcher, then calls search("java").
     */
    private void searchContent(View view) {
        String contentSearch = mContentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(contentSearch)) {
            contentSearch = mContentEdit.getHint().toString();
            if ("请输入搜索内容".equals(contentSearch)) {
                contentSearch = "";
            } else {
                mContentEdit.setText(contentSearch);
            }
        }
        if (!TextUtils.isEmpty(contentSearch)) {
            // Puts the cursor after the text, which matters when the hint was just copied in.
            mContentEdit.setSelection(contentSearch.length());
            if (mOnActionbarListener != null) {
                mOnActionbarListener.search(contentSearch);
                // The keyboard is hidden only when a listener exists to receive the search.
                IMMUtils.hideSoftInput(getContext(), view);
            }
        } else {
            // Reached for blank input with the default prompt as hint.
            ToastUtil.myToast("内容不能为空");
        }
    }

    /**
     * setText fires the watcher before performClick routes through onClick to searchContent, so
     * textLengthChangeListener reaches the listener before search.
     */
    public void performSearchKeyword(String searchKeyword) {
        mContentEdit.setText(searchKeyword);
        mTvSearch.performClick();
    }

    public void setOnActionbarListener(OnActionbarListener onActionbarListener) {
        mOnActionbarListener = onActionbarListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_search_actionbar_tv_search:
                searchContent(v);
                break;

            case R.id.btn_search_deleteall:
                // Clearing fires afterTextChanged, which also hides the icon and calls clearAll.
                mContentEdit.setText("");
                mClearImage.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * search gets a non-empty trimmed query, clearAll fires when the field becomes empty, and
     * textLengthChangeListener gets the trimmed text after every change.
     */
    public interface OnActionbarListener {
        void search(String content);

        void clearAll();

        void textLengthChangeListener(String content);
    }


    private class MyTextwatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The untrimmed length decides the icon, so text of only spaces shows the icon while
            // reporting "".
            if (s.length() > 0) {
                mClearImage.setVisibility(View.VISIBLE);
            } else {
                mClearImage.setVisibility(View.GONE);
                if (mOnActionbarListener != null) {
                    mOnActionbarListener.clearAll();
                }
            }
            if (mOnActionbarListener != null) {
                mOnActionbarListener.textLengthChangeListener(s.toString().trim());
            }

        }
    }
}
