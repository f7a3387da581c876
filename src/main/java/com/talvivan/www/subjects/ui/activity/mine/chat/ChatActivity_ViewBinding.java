/*
 * Wires a ChatActivity's view fields to views found by id and sends clicks on five of them to the
 * activity's onViewClicked, then undoes both on unbind. The constructor looks up each required
 * view and casts it to the field's type, so a missing or wrongly typed view fails at bind time
 * instead of later. Views that also take clicks are remembered in the ...ClickView fields so
 * unbind can detach their listeners. unbind may run only once; afterwards every bound field on the
 * activity is null.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.NoScrollViewPager;
import com.talvivan.www.subjects.widget.RecordButton;
import com.talvivan.www.subjects.widget.StateButton;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ChatActivity target;

    /**
     * Each ...ClickView field holds the same view object its matching target field received, so
     * unbind can still reach it to clear the listener after the activity's fields are nulled.
     */
    private View tbIvReturnClickView;
    private View tvInvitationClickView;
    private View tvPhoneClickView;
    private View tvWechatClickView;
    private View tvCloseClickView;

    /**
     * Searches the whole window through its decor view, so the layout must already be set on the
     * activity when this runs.
     */
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in field order, and a failure partway through leaves earlier fields set and
     * later ones untouched.
     */
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        // view is reused for each clickable view: it is looked up once, cast into the field,
        // remembered, then given a listener.
        View view;
        target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", RecyclerView.class);
        target.emotionVoice = Utils.findRequiredViewAsType(source, R.id.emotion_voice, "field 'emotionVoice'", ImageView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
        target.emotionAdd = Utils.findRequiredViewAsType(source, R.id.emotion_add, "field 'emotionAdd'", ImageView.class);
        target.emotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'emotionSend'", StateButton.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
        target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
        // The description names both the field and the method, so a missing view's error points at
        // both.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnClickView = view;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread has
        // handled the first, so a quick double tap calls onViewClicked once. Every listener passes
        // the clicked view so the activity can tell the five apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", RecordButton.class);
        view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onViewClicked'");
        target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
        tvInvitationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        tvPhoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
        target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        tvWechatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emotionCommonLanguage = Utils.findRequiredViewAsType(source, R.id.emotion_common_language, "field 'emotionCommonLanguage'", ImageView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.operationBar = Utils.findRequiredView(source, R.id.operation_bar, "field 'operationBar'");
    }

    @Override
    public void unbind() {
        // Copying to a local lets the remaining lines use the activity while this.target is
        // already null.
        ChatActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatList = null;
        target.emotionVoice = null;
        target.editText = null;
        target.emotionButton = null;
        target.emotionAdd = null;
        target.emotionSend = null;
        target.viewpager = null;
        target.emotionLayout = null;
        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.toolbar = null;
        target.btnAudio = null;
        target.tvInvitation = null;
        target.tvPhone = null;
        target.tvWechat = null;
        target.tvClose = null;
        target.emotionCommonLanguage = null;
        target.operationBar = null;

        // Clearing the listeners drops the references the anonymous listeners hold to the activity
        // through the final target parameter.
        tbIvReturnClickView.setOnClickListener(null);
        tbIvReturnClickView = null;
        tvInvitationClickView.setOnClickListener(null);
        tvInvitationClickView = null;
        tvPhoneClickView.setOnClickListener(null);
        tvPhoneClickView = null;
        tvWechatClickView.setOnClickListener(null);
        tvWechatClickView = null;
        tvCloseClickView.setOnClickListener(null);
        tvCloseClickView = null;
    }
}
