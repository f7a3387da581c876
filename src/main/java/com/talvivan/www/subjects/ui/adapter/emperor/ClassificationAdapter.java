/*
 * Edits a list of category names in place. Each row's EditText writes every change back into its
 * Bean, so the adapter's data holds the typed names. Rows other than the first show a delete area,
 * and a tap on it reports the row's current position to a registered listener.
 */
package com.talvivan.www.subjects.ui.adapter.emperor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.utils.ToastUtil;

public class ClassificationAdapter extends BaseQuickAdapter<Bean, BaseViewHolder> {
    private Context mContext;

    public ClassificationAdapter(Context context) {
        super(R.layout.item_classification);
        this.mContext = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final Bean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_delete);
        // The first row's delete area is set invisible, so it still takes up its space in the
        // layout.
        if (helper.getPosition() == 0) {
            helper.setVisible(R.id.rl_delete, false);
        } else {
            helper.setVisible(R.id.rl_delete, true);
        }
        // Holders are not recycled, so the watcher added below stays tied to this item and does
        // not write into another item's Bean.
        helper.setIsRecyclable(false);

        // Labels are numbered from 1; for example, position 2 shows "分类3".
        helper.setText(R.id.tv_num, "分类" + (helper.getPosition() + 1));

        EditText et = helper.getView(R.id.et_info);

        // The text is set before the watcher is attached, so filling the field does not trigger
        // this watcher.
        et.setText(item.getName());
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The toast shows on every change once the text reaches 80 characters; the text
                // itself is not cut here.
                if (s.length() > 79) {
                    ToastUtil.myToast("您最多能输入80个字");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                item.setName(editable);

            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.ondelete(helper.getLayoutPosition());
                }
            }
        });

    }

    private OnViewClickListener listener;//声明自定义的接口

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void ondelete(int position);

    }

}
