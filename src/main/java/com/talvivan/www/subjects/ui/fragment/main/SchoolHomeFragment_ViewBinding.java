/*
 * Looks up each view of a SchoolHomeFragment layout by id and stores it in the fragment's matching
 * field. It also hooks five of those views to the fragment's onViewClicked(View): the return
 * button, the title search, the treasure text, the notice row and the top row. The constructor
 * does every lookup at once against the given root view, and unbind() later nulls every field and
 * removes the five listeners. Construct once after the layout exists and unbind once when its
 * views go away, because a second unbind throws.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * Binds the views of SchoolHomeFragment and sends its clicks to its click handlers.
 */
public class SchoolHomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind() sets it to null, and that null is how a repeated unbind
     * is detected.
     */
    private SchoolHomeFragment target;
    /**
     * The clickable views are kept here, apart from the fragment's own fields, so that unbind()
     * can still reach them to take their listeners off after it has nulled those fields.
     */
    private View tbIvReturnView;
    private View tvTitleSearchView;
    private View tvTreasureView;
    private View rlNoticeView;
    private View rlTopView;

    /**
     * Every lookup is required: a view id missing from source, or a view of a different type,
     * makes ButterKnife's Utils throw, so the layout and the fragment's field types must match.
     * All fields are filled before any listener can fire.
     */
    public SchoolHomeFragment_ViewBinding(final SchoolHomeFragment target, View source) {
        this.target = target;

        View view;
        target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
        target.ivPush = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'ivPush'", ImageView.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", View.class);
        // For a clickable view the lookup and the cast are split, so the same View instance is
        // both stored in the fragment field and given a listener. The description string names
        // both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", RelativeLayout.class);
        tbIvReturnView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just passed
        // on, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same handler with the clicked view, so onViewClicked
                // has to tell them apart, for example by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_titleSearch, "field 'tvTitleSearch' and method 'onViewClicked'");
        target.tvTitleSearch = Utils.castView(view, R.id.tv_titleSearch, "field 'tvTitleSearch'", TextView.class);
        tvTitleSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_treasure, "field 'tvTreasure' and method 'onViewClicked'");
        target.tvTreasure = Utils.castView(view, R.id.tv_treasure, "field 'tvTreasure'", TextView.class);
        tvTreasureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", XTabLayout.class);
        target.ivTaobao = Utils.findRequiredViewAsType(source, R.id.iv_taobao, "field 'ivTaobao'", ImageView.class);
        target.ivTianmao = Utils.findRequiredViewAsType(source, R.id.iv_tianmao, "field 'ivTianmao'", ImageView.class);
        target.ivPdd = Utils.findRequiredViewAsType(source, R.id.iv_pdd, "field 'ivPdd'", ImageView.class);
        target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
        target.ivJd = Utils.findRequiredViewAsType(source, R.id.iv_jd, "field 'ivJd'", ImageView.class);
        target.smallLabelTop = Utils.findRequiredViewAsType(source, R.id.smallLabel_top, "field 'smallLabelTop'", XTabLayout.class);
        target.llScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_top, "field 'llScreenTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
        target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        rlNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.llTodayQa = Utils.findRequiredViewAsType(source, R.id.ll_today_qa, "field 'llTodayQa'", LinearLayout.class);
        // ObservableScrollView is the app's own widget. The fragment field must be declared with
        // this type or a supertype for the cast to pass.
        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The top row is bound last; like the other four clickable views, it is stored both in the
        // fragment and in rlTopView for unbind().
        view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
        target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        rlTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolHomeFragment target = this.target;
        // A second unbind() fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the check above catches any later call.
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without holding on to them. After
        // this point the fragment sees null in every one of these fields.
        target.ivNothing = null;
        target.ivPush = null;
        target.layoutMain = null;
        target.tbIvReturn = null;
        target.tvTitleSearch = null;
        target.tvTreasure = null;
        target.tvEnd = null;
        target.smallLabel = null;
        target.ivTaobao = null;
        target.ivTianmao = null;
        target.ivPdd = null;
        target.ivAli = null;
        target.ivJd = null;
        target.smallLabelTop = null;
        target.llScreenTop = null;
        target.rlNotice = null;
        target.vf = null;
        target.llMain = null;
        target.llTodayQa = null;
        target.nestedscrollview = null;
        target.tvNum = null;
        target.storehouseheader = null;
        target.smartrefreshlayout = null;
        target.banner = null;
        target.recyclerView = null;
        target.rlTop = null;

        // Each listener captures the fragment, so removing them breaks the link from the views
        // back to it. The kept View references are then dropped too.
        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
        tvTitleSearchView.setOnClickListener(null);
        tvTitleSearchView = null;
        tvTreasureView.setOnClickListener(null);
        tvTreasureView = null;
        rlNoticeView.setOnClickListener(null);
        rlNoticeView = null;
        rlTopView.setOnClickListener(null);
        rlTopView = null;
    }
}
