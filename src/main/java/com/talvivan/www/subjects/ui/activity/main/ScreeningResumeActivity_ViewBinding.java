/*
 * Binds a ScreeningResumeActivity's layout views to its fields and sends taps on fourteen of them
 * to the activity's single onViewClicked handler, under ButterKnife's Unbinder contract. The
 * two-argument constructor finds each view under a root view and casts it into an activity field.
 * For clickable widgets it also keeps the raw view in a field of this binder and attaches a
 * listener. unbind undoes this: it nulls all 22 activity view fields, then detaches and drops
 * every stored listener, and it can run only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ScreeningResumeActivity_ViewBinding implements  Unbinder{
    /**
     * Activity being bound. The constructor sets it and unbind nulls it, so null here marks a
     * binding that was already cleared.
     */
    private ScreeningResumeActivity target;

    /**
     * These fourteen fields keep the untyped View found for each clickable widget, only so unbind
     * can remove its listener. Each one is non-null from the end of construction until unbind.
     */
    private View ivReturnView;
    private View tvWelfareAllView;
    private View tvWelfare1View;
    private View tvWelfare2View;
    private View tvWelfare3View;
    private View tvWelfare4View;
    private View tvWelfare5View;
    private View tvWelfare6View;
    private View tvWelfare7View;
    private View tvWelfare8View;
    private View tvWelfare9View;
    private View tvWelfare10View;
    private View btnSubmitView;
    private View btnClearView;

    /**
     * Uses the window's decor view as the lookup root. Every required id must therefore already
     * exist in that hierarchy, or the lookups below throw.
     */
    public ScreeningResumeActivity_ViewBinding(ScreeningResumeActivity screeningResumeActivity){
        this(screeningResumeActivity,screeningResumeActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. A missing id, or a view of a different class, throws at once with
     * the quoted field description. Fields assigned before the failure stay set on the activity.
     */
    public ScreeningResumeActivity_ViewBinding(final ScreeningResumeActivity target,View sourceview){
        this.target = target;

        // Scratch reference for each clickable widget: it is found untyped, cast into the activity
        // field, saved in this binder, and then given a listener.
        View view;
        target.tvJobName = Utils.findRequiredViewAsType(sourceview,R.id.tv_jobName,"field 'tvJobName'",TextView.class);
        view = Utils.findRequiredView(sourceview,R.id.iv_return,"field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view,R.id.iv_return, "field 'ivReturn'",ImageView.class);
        ivReturnView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable
        // runs on the main thread. That flag is shared by every such listener, so two quick taps
        // on different widgets can count as one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clickable widget here calls this same handler. The handler must tell
                // sources apart by the View passed in, for example by its id.
                target.onViewClicked(view);
            }
        });

        // Tag flow layouts and the job name text get no listener from this binder. They are only
        // looked up and assigned.
        target.tagflowMonthMoney = Utils.findRequiredViewAsType(sourceview, R.id.tagflow_month_money, "field 'tagflowMonthMoney'", TagFlowLayout.class);
        view = Utils.findRequiredView(sourceview, R.id.tv_welfareAll, "field 'tvWelfareAll' and method 'onViewClicked'");
        // Cast to CheckBox. castView throws if the layout declares a different widget class for
        // this id.
        target.tvWelfareAll = Utils.castView(view, R.id.tv_welfareAll, "field 'tvWelfareAll'", CheckBox.class);
        tvWelfareAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ten numbered welfare boxes repeat the same find, cast, save and listen steps. They
        // share one handler with tvWelfareAll, so any link between the "all" box and the single
        // boxes lives in onViewClicked, not here.
        view = Utils.findRequiredView(sourceview, R.id.tv_welfare1, "field 'tvWelfare1' and method 'onViewClicked'");
        target.tvWelfare1 = Utils.castView(view, R.id.tv_welfare1, "field 'tvWelfare1'", CheckBox.class);
        tvWelfare1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(sourceview, R.id.tv_welfare2, "field 'tvWelfare2' and method 'onViewClicked'");
        target.tvWelfare2 = Utils.castView(view, R.id.tv_welfare2, "field 'tvWelfare2'", CheckBox.class);
        tvWelfare2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(sourceview, R.id.tv_welfare3, "field 'tvWelfare3' and method 'onViewClicked'");
        target.tvWelfare3 = Utils.castView(view, R.id.tv_welfare3, "field 'tvWelfare3'", CheckBox.class);
        tvWelfare3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(sourceview, R.id.tv_welfare4, "field 'tvWelfare4' and method 'onViewClicked'");
        target.tvWelfare4 = Utils.castView(view, R.id.tv_welfare4, "field 'tvWelfare4'", CheckBox.class);
        tvWelfare4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(sourceview, R.id.tv_welfare5, "field 'tvWelfare5' and method 'onViewClicked'");
        target.tvWelfare5 = Utils.castView(view, R.id.tv_welfare5, "field 'tvWelfare5'", CheckBox.class);
        tvWelfare5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(sourceview, R.id.tv_welfare6, "field 'tvWelfare6' and method 'onViewClicked'");
        target.tvWelfare6 = Utils.castView(view, R.id.tv_welfare6, "field 'tvWelfare6'", CheckBox.class);
        tvWelfare6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(sourceview, R.id.tv_welfare7, "field 'tvWelfare7' and method 'onViewClicked'");
        target.tvWelfare7 = Utils.castView(view, R.id.tv_welfare7, "field 'tvWelfare7'", CheckBox.class);
        tvWelfare7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(sourceview, R.id.tv_welfare8, "field 'tvWelfare8' and method 'onViewClicked'");
        target.tvWelfare8 = Utils.castView(view, R.id.tv_welfare8, "field 'tvWelfare8'", CheckBox.class);
        tvWelfare8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(sourceview, R.id.tv_welfare9, "field 'tvWelfare9' and method 'onViewClicked'");
        target.tvWelfare9 = Utils.castView(view, R.id.tv_welfare9, "field 'tvWelfare9'", CheckBox.class);
        tvWelfare9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(sourceview, R.id.tv_welfare10, "field 'tvWelfare10' and method 'onViewClicked'");
        target.tvWelfare10 = Utils.castView(view, R.id.tv_welfare10, "field 'tvWelfare10'", CheckBox.class);
        tvWelfare10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Two more display-only lookups. They are placed between click bindings, so a failure here
        // leaves the welfare boxes bound but btnSubmit unset.
        target.tagflowExp = Utils.findRequiredViewAsType(sourceview, R.id.tagflow_exp, "field 'tagflowExp'", TagFlowLayout.class);
        target.tagflowEdu = Utils.findRequiredViewAsType(sourceview, R.id.tagflow_edu, "field 'tagflowEdu'", TagFlowLayout.class);
        // Submit and clear (below) are Buttons on the same shared handler. A layout that changes
        // either one to a non-Button widget fails the cast.
        view = Utils.findRequiredView(sourceview, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tagflowMonthWelfare = Utils.findRequiredViewAsType(sourceview, R.id.tagflow_month_welfare, "field 'tagflowMonthWelfare'", TagFlowLayout.class);
        target.tagflowBgap = Utils.findRequiredViewAsType(sourceview, R.id.tagflow_bgap, "field 'tagflowBgap'", TagFlowLayout.class);
        target.tagflowBgat = Utils.findRequiredViewAsType(sourceview, R.id.tagflow_bgat, "field 'tagflowBgat'", TagFlowLayout.class);
        view = Utils.findRequiredView(sourceview, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
        btnClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup. Once it returns, all 22 activity fields and all fourteen stored views are
        // non-null, which unbind relies on.
        target.tagflowWorkMode = Utils.findRequiredViewAsType(sourceview, R.id.tagflow_work_mode, "field 'tagflowWorkMode'", TagFlowLayout.class);
    }

    @Override
    public void unbind(){
        // Read into a local before the field is nulled, so the clearing below still reaches the
        // activity.
        ScreeningResumeActivity target = this.target;
        // A second unbind call fails here instead of dereferencing the stored views, which would
        // be null by then.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its view references. Any activity code that reads
        // these fields after unbind will see null.
        target.tvJobName = null;
        target.ivReturn = null;
        target.tagflowMonthMoney = null;
        target.tvWelfareAll = null;
        target.tvWelfare1 = null;
        target.tvWelfare2 = null;
        target.tvWelfare3 = null;
        target.tvWelfare4 = null;
        target.tvWelfare5 = null;
        target.tvWelfare6 = null;
        target.tvWelfare7 = null;
        target.tvWelfare8 = null;
        target.tvWelfare9 = null;
        target.tvWelfare10 = null;
        target.tagflowExp = null;
        target.tagflowEdu = null;
        target.btnSubmit = null;
        target.tagflowMonthWelfare = null;
        target.tagflowBgap = null;
        target.tagflowBgat = null;
        target.btnClear = null;
        target.tagflowWorkMode = null;

        // Each anonymous listener captures target, so it is removed to stop the views from keeping
        // the activity reachable. The stored views are dereferenced without null checks, which
        // depends on a fully completed constructor.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        tvWelfareAllView.setOnClickListener(null);
        tvWelfareAllView = null;
        tvWelfare1View.setOnClickListener(null);
        tvWelfare1View = null;
        tvWelfare2View.setOnClickListener(null);
        tvWelfare2View = null;
        tvWelfare3View.setOnClickListener(null);
        tvWelfare3View = null;
        tvWelfare4View.setOnClickListener(null);
        tvWelfare4View = null;
        tvWelfare5View.setOnClickListener(null);
        tvWelfare5View = null;
        tvWelfare6View.setOnClickListener(null);
        tvWelfare6View = null;
        tvWelfare7View.setOnClickListener(null);
        tvWelfare7View = null;
        tvWelfare8View.setOnClickListener(null);
        tvWelfare8View = null;
        tvWelfare9View.setOnClickListener(null);
        tvWelfare9View = null;
        tvWelfare10View.setOnClickListener(null);
        tvWelfare10View = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        btnClearView.setOnClickListener(null);
        btnClearView = null;
    }
}
