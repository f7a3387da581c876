/*
 * Wires the chat input views together through a builder. The with method creates the instance, the
 * set and bind calls store views and attach listeners, and build hides the keyboard and the panel.
 * The panel toggles, the voice toggle and the text watcher share the stored views. So the edit
 * text, pager and panel must be bound before any button is tapped, while the audio, send and +
 * buttons may be left out. Opening the panel always closes the keyboard. Closing it by a text
 * touch or a second tap on the same button brings the keyboard back.
 */
package com.talvivan.www.subjects.im;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

/**
 * The chat input bar: the emoticon, "more" (+) and common phrase buttons open the panel under the
 * input on their page (0, 1, 2 of the panel's pager), the voice button swaps the text input for
 * the hold-to-talk button, and the send button stands in for the + button while there is text.
 * What a tap on send does is the screen's own click listener.
 */
public class EmotionInputDetector {

    /**
     * Each button opens the pager at its index here, so the pager's pages have to be in this
     * order.
     */
    private static final int PAGE_EMOTION = 0;
    private static final int PAGE_FUNCTION = 1;
    private static final int PAGE_LANGUAGE = 2;

    private final Activity mActivity;
    /**
     * Fetched once from the activity, and used both to show and to hide the keyboard for the bound
     * edit text.
     */
    private final InputMethodManager mInputManager;
    private View mEmotionLayout;
    private ViewPager mViewPager;
    private EditText mEditText;
    private View mSendButton;
    private View mAddButton;
    private View mAudioButton;

    /**
     * Instances come only from with.
     */
    private EmotionInputDetector(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        return this;
    }

    /**
     * The message list above the input (the screens close the panel on its touches).
     */
    public EmotionInputDetector bindToContent(View contentView) {
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        // Returning false lets the edit text still handle the touch as usual (focus, cursor). The
        // panel closes, and the keyboard opens, only if the panel is showing.
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                hideEmotionLayout(true);
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace alone counts as empty: "  " shows + and hides send, while "a " shows
                // send and hides +.
                boolean hasText = s.toString().trim().length() > 0;
                // Either button may be unbound; each one is updated only when it has been set.
                if (mSendButton != null) {
                    mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                }
                if (mAddButton != null) {
                    mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
                }
            }
        });
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(panelToggle(PAGE_EMOTION));
        return this;
    }

    public EmotionInputDetector bindToAddButton(View addButton) {
        // Kept so the text watcher can swap it with the send button.
        mAddButton = addButton;
        addButton.setOnClickListener(panelToggle(PAGE_FUNCTION));
        return this;
    }

    public EmotionInputDetector bindToLanguage(View languageButton) {
        languageButton.setOnClickListener(panelToggle(PAGE_LANGUAGE));
        return this;
    }

    /**
     * The send button (the screen's click listener sends to the socket and the chat given).
     */
    public EmotionInputDetector bindToSendButton(View sendButton, JWebSocketClientService service, String usid, String key) {
        mSendButton = sendButton;
        return this;
    }

    public EmotionInputDetector bindToVoiceButton(View voiceButton) {
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes false because the code below decides whether the keyboard opens.
                hideEmotionLayout(false);
                // Switches to voice only when an audio button is bound and hidden. Without one,
                // every tap returns to text input and opens the keyboard.
                boolean toVoice = mAudioButton != null && mAudioButton.getVisibility() != View.VISIBLE;
                if (mAudioButton != null) {
                    mAudioButton.setVisibility(toVoice ? View.VISIBLE : View.GONE);
                }
                mEditText.setVisibility(toVoice ? View.GONE : View.VISIBLE);
                if (toVoice) {
                    hideSoftInput();
                } else {
                    showSoftInput();
                }
            }
        });
        return this;
    }

    public EmotionInputDetector bindAudioBtn(View audioButton) {
        mAudioButton = audioButton;
        return this;
    }

    /**
     * Call this last, after the views are bound. The bar then starts with both the keyboard and
     * the panel hidden.
     */
    public EmotionInputDetector build() {
        hideSoftInput();
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        return this;
    }

    private View.OnClickListener panelToggle(final int page) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the button whose page is already showing closes the panel and
                // opens the keyboard. Any other tap switches the page and opens the panel. For
                // example, with the panel open on page 0, tapping + moves it to page 1 and the
                // panel stays open.
                if (mEmotionLayout.isShown() && mViewPager.getCurrentItem() == page) {
                    hideEmotionLayout(true);
                } else {
                    // Leaves voice mode, so the text input sits visible above the panel.
                    if (mAudioButton != null) {
                        mAudioButton.setVisibility(View.GONE);
                    }
                    mEditText.setVisibility(View.VISIBLE);
                    mViewPager.setCurrentItem(page);
                    showEmotionLayout();
                }
            }
        };
    }

    private void showEmotionLayout() {
        // The keyboard goes down first, so the panel and the keyboard are not on screen together.
        hideSoftInput();
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the panel; with showSoftInput the keyboard opens instead.
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        // Does nothing when the panel is already hidden, so a touch on the text with the panel
        // closed leaves the keyboard to the edit text itself.
        if (mEmotionLayout != null && mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    private void showSoftInput() {
        // Focus comes first, because the input manager opens the keyboard for the focused view.
        mEditText.requestFocus();
        mInputManager.showSoftInput(mEditText, 0);
    }

    public void hideSoftInput() {
        // Does nothing before an edit text is bound, since build may run without one.
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }
}
