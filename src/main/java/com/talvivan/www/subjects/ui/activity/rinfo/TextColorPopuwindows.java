/*
 * A bottom-style text colour picker popup: it inflates one layout, wires 21 colour swatches plus
 * submit, tips and close controls to a single click handler, and keeps the chosen colour in one
 * int field. Each swatch tap goes through clearview to drop every highlight, then tints the
 * preview text, rings the tapped circle and stores the resolved colour. Submit hands that stored
 * value to the hosting editor activity and dismisses; close only dismisses. The constructor must
 * run in full before showing, since it both looks up the views and sets the content view and size.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffFormActivity;

/**
 * Each colour is kept as a pair of fields: a RelativeLayout that takes the tap and a View whose
 * background drawable switches between a plain circle and a ringed one to mark the current pick.
 */
public class TextColorPopuwindows extends PopupWindow implements View.OnClickListener {
    /**
     * Root of the inflated popuwindows_textcolor layout; all the child lookups below search inside
     * it, and it becomes the popup's content view.
     */
    private View mainView;

    /**
     * Kept for two jobs: resolving colour resources in onClick, and serving as the target of the
     * submit callback, which casts it to one of two activity types.
     */
    private Context mcontext;

    /**
     * tvText is the preview whose text colour follows each pick; tvTips, when tapped, resets the
     * pick to color_222222 with no swatch ringed.
     */
    private TextView tvText, tvTips;
    private RelativeLayout rl000000;
    private View view000000;
    private RelativeLayout rl333333;
    private View view333333;
    private RelativeLayout rl666666;
    private View view666666;
    private RelativeLayout rl999999;
    private View view999999;
    private RelativeLayout rlCccccc;
    private View viewCccccc;
    private RelativeLayout rlEeeeee;
    private View viewEeeeee;
    private RelativeLayout rlFfffff;
    private View viewFfffff;
    private RelativeLayout rl813b14;
    private View view813b14;
    private RelativeLayout rlFc0d1b;
    private View viewFc0d1b;
    private RelativeLayout rlFb6868;
    private View viewFb6868;
    private RelativeLayout rlFf7f22;
    private View viewFf7f22;
    private RelativeLayout rlFfd167;
    private View viewFfd167;
    private RelativeLayout rlFfff3b;
    private View viewFfff3b;
    /**
     * rlF6fa4a is bound to R.id.rl_e6fa4a and paired with viewE6fa4a, so its tap is handled by the
     * rl_e6fa4a case.
     */
    private RelativeLayout rlF6fa4a;
    private View viewE6fa4a;
    private RelativeLayout rl548039;
    private View view548039;
    private RelativeLayout rl29ff31;
    private View view29ff31;
    private RelativeLayout rl6df97f;
    private View view6df97f;
    private RelativeLayout rl0b24f6;
    private View view0b24f6;
    private RelativeLayout rl379dff;
    private View view379dff;
    private RelativeLayout rl9926ff;
    private View view9926ff;
    private RelativeLayout rl7864c8;
    private View view7864c8;

    /**
     * ivSubmit sends the current pick to the host activity; rl_close dismisses without sending
     * anything.
     */
    private ImageView ivSubmit;
    private RelativeLayout rl_close;


    /**
     * Holds the colour of the latest pick as a resolved ARGB int from getColor, not a resource id.
     * It starts at 0, so tapping submit before any swatch or tips tap passes 0 to settextcolor.
     * The value is not reset on dismiss, so a reshown instance still holds the last pick.
     */
    private int type = 0;

    /**
     * The context is the news editor (RInoArticleActivity) or the realstuff editor
     * (RealstuffFormActivity); the submit button hands the colour to it.
     */
    public TextColorPopuwindows(Activity context) {
        // PopupWindow(Context) is given the activity itself, which the cast in onClick later
        // relies on.
        super(context);
        // Inflated with a null parent, so the root's own layout params are not applied; the window
        // size is set explicitly further down instead.
        mainView = LayoutInflater.from(context).inflate(R.layout.popuwindows_textcolor, null);
        mcontext = context;

        // All lookups must finish before the listener calls below, or those calls would hit null
        // fields.
        tvText = mainView.findViewById(R.id.tv_text);
        tvTips = mainView.findViewById(R.id.tv_tips);
        rl000000 = mainView.findViewById(R.id.rl_000000);
        view000000 = mainView.findViewById(R.id.view_000000);
        rl333333 = mainView.findViewById(R.id.rl_333333);
        view333333 = mainView.findViewById(R.id.view_333333);
        rl666666 = mainView.findViewById(R.id.rl_666666);
        view666666 = mainView.findViewById(R.id.view_666666);
        rl999999 = mainView.findViewById(R.id.rl_999999);
        view999999 = mainView.findViewById(R.id.view_999999);
        rlCccccc = mainView.findViewById(R.id.rl_cccccc);
        viewCccccc = mainView.findViewById(R.id.view_cccccc);
        rlEeeeee = mainView.findViewById(R.id.rl_eeeeee);
        viewEeeeee = mainView.findViewById(R.id.view_eeeeee);
        rlFfffff = mainView.findViewById(R.id.rl_ffffff);
        viewFfffff = mainView.findViewById(R.id.view_ffffff);
        rl813b14 = mainView.findViewById(R.id.rl_813b14);
        view813b14 = mainView.findViewById(R.id.view_813b14);
        rlFc0d1b = mainView.findViewById(R.id.rl_fc0d1b);
        viewFc0d1b = mainView.findViewById(R.id.view_fc0d1b);
        rlFb6868 = mainView.findViewById(R.id.rl_fb6868);
        viewFb6868 = mainView.findViewById(R.id.view_fb6868);
        rlFf7f22 = mainView.findViewById(R.id.rl_ff7f22);
        viewFf7f22 = mainView.findViewById(R.id.view_ff7f22);
        rlFfd167 = mainView.findViewById(R.id.rl_ffd167);
        viewFfd167 = mainView.findViewById(R.id.view_ffd167);
        rlFfff3b = mainView.findViewById(R.id.rl_ffff3b);
        viewFfff3b = mainView.findViewById(R.id.view_ffff3b);
        rlF6fa4a = mainView.findViewById(R.id.rl_e6fa4a);
        viewE6fa4a = mainView.findViewById(R.id.view_e6fa4a);
        rl548039 = mainView.findViewById(R.id.rl_548039);
        view548039 = mainView.findViewById(R.id.view_548039);
        rl29ff31 = mainView.findViewById(R.id.rl_29ff31);
        view29ff31 = mainView.findViewById(R.id.view_29ff31);
        rl6df97f = mainView.findViewById(R.id.rl_6df97f);
        view6df97f = mainView.findViewById(R.id.view_6df97f);
        rl0b24f6 = mainView.findViewById(R.id.rl_0b24f6);
        view0b24f6 = mainView.findViewById(R.id.view_0b24f6);
        rl379dff = mainView.findViewById(R.id.rl_379dff);
        view379dff = mainView.findViewById(R.id.view_379dff);
        rl9926ff = mainView.findViewById(R.id.rl_9926ff);
        view9926ff = mainView.findViewById(R.id.view_9926ff);
        rl7864c8 = mainView.findViewById(R.id.rl_7864c8);
        view7864c8 = mainView.findViewById(R.id.view_7864c8);

        ivSubmit = mainView.findViewById(R.id.iv_submit);
        rl_close = mainView.findViewById(R.id.rl_close);

        // All 21 swatch containers, the submit icon, the tips text and the close area share this
        // one listener; onClick tells them apart by view id. rl0b24f6 is passed in twice, and the
        // second call just sets the same listener again.
        rl0b24f6.setOnClickListener(this);
        rl000000.setOnClickListener(this);
        rl6df97f.setOnClickListener(this);
        rl29ff31.setOnClickListener(this);
        rl379dff.setOnClickListener(this);
        rl813b14.setOnClickListener(this);
        rl7864c8.setOnClickListener(this);
        rl0b24f6.setOnClickListener(this);
        rl9926ff.setOnClickListener(this);
        rl333333.setOnClickListener(this);
        rl548039.setOnClickListener(this);
        rlFc0d1b.setOnClickListener(this);
        rl666666.setOnClickListener(this);
        rl999999.setOnClickListener(this);
        rlCccccc.setOnClickListener(this);
        rlEeeeee.setOnClickListener(this);
        rlF6fa4a.setOnClickListener(this);
        rlFb6868.setOnClickListener(this);
        rlFf7f22.setOnClickListener(this);
        rlFfd167.setOnClickListener(this);
        rlFfff3b.setOnClickListener(this);
        rlFfffff.setOnClickListener(this);
        ivSubmit.setOnClickListener(this);
        tvTips.setOnClickListener(this);
        rl_close.setOnClickListener(this);

        // 设置外部可点击
        this.setOutsideTouchable(true);
        // Outside touch is enabled just above; the transparent background set at the end of the
        // constructor gives the window a non-null background, so it draws nothing beyond the
        // inflated layout.
        this.setTouchable(true);

        // The content view has to be set here for the width and height calls that follow to size
        // this inflated layout: full screen width, and height wrapped to the swatch grid.
        this.setContentView(mainView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id only, so each id in the layout must match exactly one case; taps
        // on other views do nothing.
        switch (view.getId()) {
            // The colour goes to the activity before dismiss, so the host gets the value while the
            // popup is still showing.
            case R.id.iv_submit:
                // The host is chosen by runtime type. Any context that is not a
                // RealstuffFormActivity is cast to RInoArticleActivity, so building this popup
                // from any other activity would throw a ClassCastException on submit.
                if (mcontext instanceof RealstuffFormActivity) {
                    ((RealstuffFormActivity) mcontext).settextcolor(type);
                } else {
                    ((RInoArticleActivity)mcontext).settextcolor(type);
                }
                dismiss();

                break;
            // Resets to color_222222: clearview leaves every circle plain and no ring is added, so
            // the preview colour and the stored value change while no swatch looks selected.
            case R.id.tv_tips:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_222222));
                type = mcontext.getResources().getColor(R.color.color_222222);
                break;
            // Every swatch case follows the same four steps. clearview goes first so only the
            // tapped circle ends up ringed; then the preview is tinted, the concentric drawable is
            // set and type is stored. For example, tapping rl_000000 leaves every other circle on
            // its circular_ drawable, gives view000000 concentriccircle_000000 and sets type to
            // the int of color_000000.
            case R.id.rl_000000:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_000000));
                view000000.setBackgroundResource(R.drawable.concentriccircle_000000);
                type = mcontext.getResources().getColor(R.color.color_000000);
                break;
            case R.id.rl_333333:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_333333));
                view333333.setBackgroundResource(R.drawable.concentriccircle_333333);
                type = mcontext.getResources().getColor(R.color.color_333333);
                break;
            case R.id.rl_666666:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_666666));
                view666666.setBackgroundResource(R.drawable.concentriccircle_666666);
                type = mcontext.getResources().getColor(R.color.color_666666);
                break;
            case R.id.rl_999999:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_999999));
                view999999.setBackgroundResource(R.drawable.concentriccircle_999999);
                type = mcontext.getResources().getColor(R.color.color_999999);
                break;
            case R.id.rl_cccccc:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_cccccc));
                viewCccccc.setBackgroundResource(R.drawable.concentriccircle_cccccc);
                type = mcontext.getResources().getColor(R.color.color_cccccc);
                break;
            case R.id.rl_eeeeee:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_eeeeee));
                viewEeeeee.setBackgroundResource(R.drawable.concentriccircle_eeeeee);
                type = mcontext.getResources().getColor(R.color.color_eeeeee);
                break;
            case R.id.rl_813b14:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_813b14));
                view813b14.setBackgroundResource(R.drawable.concentriccircle_813b14);
                type = mcontext.getResources().getColor(R.color.color_813b14);
                break;
            case R.id.rl_fc0d1b:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_fc0d1b));
                viewFc0d1b.setBackgroundResource(R.drawable.concentriccircle_fc0d1b);
                type = mcontext.getResources().getColor(R.color.color_fc0d1b);
                break;
            case R.id.rl_fb6868:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_fb6868));
                viewFb6868.setBackgroundResource(R.drawable.concentriccircle_fb6868);
                type = mcontext.getResources().getColor(R.color.color_fb6868);
                break;
            case R.id.rl_ff7f22:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_ff7f22));
                viewFf7f22.setBackgroundResource(R.drawable.concentriccircle_ff7f22);
                type = mcontext.getResources().getColor(R.color.color_ff7f22);
                break;
            case R.id.rl_ffd167:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_ffd167));
                viewFfd167.setBackgroundResource(R.drawable.concentriccircle_ffd167);
                type = mcontext.getResources().getColor(R.color.color_ffd167);
                break;
            case R.id.rl_ffff3b:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_ffff3b));
                viewFfff3b.setBackgroundResource(R.drawable.concentriccircle_ffff3b);
                type = mcontext.getResources().getColor(R.color.color_ffff3b);
                break;
            case R.id.rl_e6fa4a:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_e6fa4a));
                viewE6fa4a.setBackgroundResource(R.drawable.concentriccircle_e6fa4a);
                type = mcontext.getResources().getColor(R.color.color_e6fa4a);
                break;
            case R.id.rl_548039:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_548039));
                view548039.setBackgroundResource(R.drawable.concentriccircle_548039);
                type = mcontext.getResources().getColor(R.color.color_548039);
                break;
            case R.id.rl_29ff31:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_29ff31));
                view29ff31.setBackgroundResource(R.drawable.concentriccircle_29ff31);
                type = mcontext.getResources().getColor(R.color.color_29ff31);
                break;
            case R.id.rl_6df97f:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_6df97f));
                view6df97f.setBackgroundResource(R.drawable.concentriccircle_6df97f);
                type = mcontext.getResources().getColor(R.color.color_6df97f);
                break;
            case R.id.rl_0b24f6:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_0b24f6));
                view0b24f6.setBackgroundResource(R.drawable.concentriccircle_0b24f6);
                type = mcontext.getResources().getColor(R.color.color_0b24f6);
                break;
            case R.id.rl_379dff:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_379dff));
                view379dff.setBackgroundResource(R.drawable.concentriccircle_379dff);
                type = mcontext.getResources().getColor(R.color.color_379dff);
                break;
            case R.id.rl_9926ff:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_9926ff));
                view9926ff.setBackgroundResource(R.drawable.concentriccircle_9926ff);
                type = mcontext.getResources().getColor(R.color.color_9926ff);
                break;
            case R.id.rl_7864c8:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_7864c8));
                view7864c8.setBackgroundResource(R.drawable.concentriccircle_7864c8);
                type = mcontext.getResources().getColor(R.color.color_7864c8);
                break;
            // The white case clears, tints and stores like the others but sets no new background
            // on viewFfffff, so after clearview that circle keeps bg_circular_ffffff_dddddd.
            case R.id.rl_ffffff:
                clearview();
                tvText.setTextColor(mcontext.getResources().getColor(R.color.color_ffffff));
                type = mcontext.getResources().getColor(R.color.color_ffffff);
                break;
            // Closing skips settextcolor, so the host activity gets no colour, and type keeps
            // whatever was picked for the next time this instance is shown.
            case R.id.rl_close:
                dismiss();
                break;
        }
    }

    /**
     * Puts every one of the 21 swatch circles back on its unselected drawable: circular_ plus the
     * colour name, and bg_circular_ffffff_dddddd for white. onClick calls it first in each
     * selection case and in the tips case, which keeps at most one circle ringed at a time. It is
     * public, so a caller can also clear the rings before showing the popup, but it does not
     * change type or the preview colour.
     */
    public void clearview() {
        view000000.setBackgroundResource(R.drawable.circular_000000);
        view333333.setBackgroundResource(R.drawable.circular_333333);
        view666666.setBackgroundResource(R.drawable.circular_666666);
        view999999.setBackgroundResource(R.drawable.circular_999999);
        viewCccccc.setBackgroundResource(R.drawable.circular_cccccc);
        viewEeeeee.setBackgroundResource(R.drawable.circular_eeeeee);
        viewFfffff.setBackgroundResource(R.drawable.bg_circular_ffffff_dddddd);
        view813b14.setBackgroundResource(R.drawable.circular_813b14);
        viewFc0d1b.setBackgroundResource(R.drawable.circular_fc0d1b);
        viewFb6868.setBackgroundResource(R.drawable.circular_fb6868);
        viewFf7f22.setBackgroundResource(R.drawable.circular_ff7f22);
        viewFfd167.setBackgroundResource(R.drawable.circular_ffd167);
        viewFfff3b.setBackgroundResource(R.drawable.circular_ffff3b);
        viewE6fa4a.setBackgroundResource(R.drawable.circular_e6fa4a);
        view548039.setBackgroundResource(R.drawable.circular_548039);
        view29ff31.setBackgroundResource(R.drawable.circular_29ff31);
        view6df97f.setBackgroundResource(R.drawable.circular_6df97f);
        view0b24f6.setBackgroundResource(R.drawable.circular_0b24f6);
        view379dff.setBackgroundResource(R.drawable.circular_379dff);
        view9926ff.setBackgroundResource(R.drawable.circular_9926ff);
        view7864c8.setBackgroundResource(R.drawable.circular_7864c8);
    }

}
