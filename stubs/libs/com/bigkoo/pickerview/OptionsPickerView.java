// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One to three linked wheels of options: the second level is the list for the first wheel's
 * option, the third the list for the first two. Submit (or returnData()) hands the three selected
 * indexes to the listener; a level that is not set reports 0.
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        super(builder.context, null, builder.outSideCancelable, builder.layoutRes, builder.customListener,
                builder.titleText, builder.submitText, builder.cancelText, builder.submitColor, builder.cancelColor);
        this.listener = builder.listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                link(wheel2.getValue(), wheel3.getValue());
            }
        };
        wheel1.setOnValueChangedListener(relink);
        wheel2.setOnValueChangedListener(relink);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        setWheel(wheel1, 0, texts(options1), option1);
        link(option2, option3);
    }

    /** Refills the second and third wheels for the selection above them. */
    private void link(int option2, int option3) {
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        if (options2 != null) {
            setWheel(wheel2, 0, texts(itemAt(options2, wheel1.getValue())), option2);
        }
        if (options3 != null) {
            setWheel(wheel3, 0, texts(itemAt(itemAt(options3, wheel1.getValue()), wheel2.getValue())), option3);
        }
    }

    private static <E> E itemAt(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private static String[] texts(List<?> items) {
        if (items == null || items.isEmpty()) {
            return new String[]{""};
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    /** Hands the current selection to the select listener. */
    public void returnData() {
        submit(null);
    }

    @Override
    void submit(View clickView) {
        listener.onOptionsSelect(wheel1.getValue(), options2 == null ? 0 : wheel2.getValue(),
                options3 == null ? 0 : wheel3.getValue(), clickView);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean outSideCancelable = true;
        private String titleText;
        private String submitText;
        private String cancelText;
        private Integer submitColor;
        private Integer cancelColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The custom layout replaces the default bar; the wheels follow below it. */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** The picker is always shown in the window, which is what every caller asks for. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        /**
         * The colour is ignored in this stub. In the library it colours the divider lines around
         * the selected row of each wheel.
         */
        public Builder setDividerColor(int color) {
            return this;
        }

        /**
         * The colour is ignored in this stub. In the library it is the text colour of the selected
         * row.
         */
        public Builder setTextColorCenter(int color) {
            return this;
        }

        /**
         * The size is ignored in this stub. In the library it sets the text size of the wheel
         * items.
         */
        public Builder setContentTextSize(int size) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
