/*
 * Links an EditText to a clear button that is shown only while the field has focus and holds text;
 * clicking it empties the field. ClearVisibilyControll tracks those two flags from text and focus
 * callbacks. A view keeps a single focus listener, so an existing one is combined with the
 * controller through OnFocusChangeListenerWrap, which forwards each event to a list.
 * clearFocusListener empties such a wrapper and detaches the view's focus listener.
 */
package com.talvivan.www.subjects.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditTextUtils {

  public static  void bindClearView(EditText editText, final View clearView){
      if(editText == null || clearView == null){
          return ;
      }

      // hasText is seeded from the current text, but hasFocus starts false and visibility is not
      // set here, so the clear view keeps its current visibility until the first text or focus
      // event.
      ClearVisibilyControll controll = new ClearVisibilyControll(clearView,!TextUtils.isEmpty(editText.getText()));
      editText.addTextChangedListener(controll);

      View.OnFocusChangeListener listener = controll;
      // Wrapping keeps an already set focus listener working, and it is called before the
      // controller.
      if(editText.getOnFocusChangeListener()!=null){
          listener = new OnFocusChangeListenerWrap(editText.getOnFocusChangeListener(),controll);
      }

      editText.setOnFocusChangeListener(listener);

      clearView.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
              // Emptying the text fires afterTextChanged on the controller, which hides the clear
              // view.
              editText.setText("");
          }
      });

  }


    public static void clearFocusListener(EditText text) {
        if (text != null) {
            // The wrapper's list is emptied so it holds no listeners before the view's listener is
            // removed.
            if (OnFocusChangeListenerWrap.class.isInstance(text.getOnFocusChangeListener())) {
                OnFocusChangeListenerWrap wrap = (OnFocusChangeListenerWrap) text.getOnFocusChangeListener();
                wrap.clear();
            }
            text.setOnFocusChangeListener(null);
        }
    }



  public static class ClearVisibilyControll implements TextWatcher, View.OnFocusChangeListener {

      View clearView;
      /**
       * The clear view is VISIBLE only when both flags are true; otherwise it is GONE and takes no
       * layout space.
       */
      boolean hasText = false;
      boolean hasFocus = false;

      public ClearVisibilyControll(View clearView) {
          this.clearView = clearView;
      }

      public ClearVisibilyControll(View clearView, boolean hasText){
          this.clearView = clearView;
          this.hasText = hasText;
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
          hasText = s.length() > 0;

          checkClearVisible();
      }

      @Override
      public void onFocusChange(View v, boolean hasFocus) {
          this.hasFocus = hasFocus;
          checkClearVisible();
      }

      void checkClearVisible() {
          if (hasFocus && hasText) {
              clearView.setVisibility(View.VISIBLE);
          } else {
              clearView.setVisibility(View.GONE);
          }
      }
  }

    public static class OnFocusChangeListenerWrap implements View.OnFocusChangeListener {
        List<View.OnFocusChangeListener> listeners;

        public OnFocusChangeListenerWrap(View.OnFocusChangeListener... listeners) {
            // A null varargs array leaves the list null until addFocusChangeListener creates it.
            if (listeners != null) {
                this.listeners = new ArrayList<>(Arrays.asList(listeners));
            }
        }

        public void addFocusChangeListener(View.OnFocusChangeListener listener) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            listeners.add(listener);
        }

        public void deleteFocusChangeListener(View.OnFocusChangeListener listener) {
            if (listeners != null && listeners.contains(listener)) {
                // List.remove(Object) drops only the first occurrence, so a listener added twice
                // stays registered once.
                listeners.remove(listener);
            }
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (listeners != null) {
                // Listeners run in insertion order.
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onFocusChange(v, hasFocus);
                }
            }
        }

        public void clear() {
            if (listeners != null) {
                listeners.clear();
            }
        }
    }
}
