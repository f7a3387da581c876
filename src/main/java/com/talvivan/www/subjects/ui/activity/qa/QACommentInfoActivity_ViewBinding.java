/*
 * Finds every required view of the comment detail screen under one root view and stores each in
 * the activity's fields. It wires debounced clicks on the return icon and the like text to the
 * activity's onViewClicked(View), which tells them apart by the view it is passed. Collect, share
 * and the other views are bound as fields only and get no listener here. unbind clears the fields
 * first, then detaches both listeners, and a second unbind throws.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.GifTextView;
import com.talvivan.www.subjects.widget.NineGridLayout;
import com.video.player.lib.view.VideoPlayerTrackView;

/**
 * Binds the views of QACommentInfoActivity and sends its clicks to its click handlers.
 */
public class QACommentInfoActivity_ViewBinding implements Unbinder {
    private QACommentInfoActivity target;
    /**
     * This view and tvLikeView are the listener views. They are kept so unbind can detach their
     * listeners once the activity's fields are null.
     */
    private View tbIvReturnView;
    private View tvLikeView;

    public QACommentInfoActivity_ViewBinding(QACommentInfoActivity target) {
        // The activity form searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public QACommentInfoActivity_ViewBinding(final QACommentInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a missing tb_IvReturn
        // fails with a message that points at both.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the handler must branch on its id to tell
                // return from like.
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
        target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
        target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
        target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // tv_info must be a GifTextView, or castView throws at bind time.
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", GifTextView.class);
        target.ninegridlayout = Utils.findRequiredViewAsType(source, R.id.ninegridlayout, "field 'ninegridlayout'", NineGridLayout.class);
        target.videoTrack = Utils.findRequiredViewAsType(source, R.id.video_track, "field 'videoTrack'", VideoPlayerTrackView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The like text is the second listener view and calls the same handler.
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
        target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        tvLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No listener is attached to collect or share here.
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
        // view_line is bound as a plain View, so any view class in the layout fits.
        target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", View.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        QACommentInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated unbind fails at the guard above.
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.toolbar = null;
        target.tvTvBartext = null;
        target.linear1 = null;
        target.storehouseheader = null;
        target.rivPortrait = null;
        target.tvName = null;
        target.tvInfo = null;
        target.ninegridlayout = null;
        target.videoTrack = null;
        target.tvTime = null;
        target.tvLike = null;
        target.tvCollect = null;
        target.tvShare = null;
        target.recyclerView = null;
        target.ivNothing = null;
        target.etComment = null;
        target.rating = null;
        target.viewLine = null;
        target.smartrefreshlayout = null;

        // The listeners are removed last. The views were kept here for this step, because the
        // matching activity fields are already null.
        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
        tvLikeView.setOnClickListener(null);
        tvLikeView = null;
    }
}
