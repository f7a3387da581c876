/*
 * Builds a horizontally scrolling, two-row grid of tool shortcuts with an indicator line that
 * follows the scroll. The constructors fill a fixed list of topic entries. onFinishInflate then
 * sizes each cell to one fifth of the screen width, finds the child views, hooks the scroll
 * listener and creates one cell per entry. Scrolling moves the indicator by the scroll distance
 * measured in cell widths. On finger release, dispatchTouchEvent snaps the scroll to either 0 or
 * one cell width. Taps open an activity chosen by topic id, and several entries send a logged-out
 * user to the login screen instead.
 */
package com.talvivan.www.subjects.ui.layout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.TopicBean;
import com.talvivan.www.subjects.ui.activity.freeclip.FreeVideoClipListActivity;
import com.talvivan.www.subjects.ui.activity.freerevision.FreeRevisionListActivity;
import com.talvivan.www.subjects.ui.activity.freeshoot.FreeSootListActivity;
import com.talvivan.www.subjects.ui.activity.headhunting.AddHeadHuntingActivity;
import com.talvivan.www.subjects.ui.activity.helpcenter.HelpCenterActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.GrossProfitActivity;
import com.talvivan.www.subjects.ui.activity.oa.OAActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffHomeActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.NewRInfoHomeActivity;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.ScreenUtil;

import java.util.ArrayList;

import org.base.app.utils.LayoutInflaterUtils;
import org.base.app.view.BounceHorizontalScrollView;

public class LayoutHomeMoreToolView extends LinearLayout {
    private LinearLayout mLayoutTopItem;
    private LinearLayout mLayoutBottomItem;
    private BounceHorizontalScrollView mBounceHorizontalScrollView;
    private RelativeLayout mParentLayout;
    /**
     * Pixel width of a single cell, screen width divided by mColumnCount, also used as the snap
     * target; for a 1080 px screen this is 216.
     */
    private int mWidth;
    /**
     * Scroll x divided by mWidth: 0 at rest on the left, 1 once the content has moved exactly one
     * cell.
     */
    private float mPositionOffset;
    private View mainLine;

    private final float SLIDE_ANGLE = 45.0f; // 斜滑角度
    private float downY;
    private float downX;
    private int mScrollSlideModel = 0;
    private boolean mIsSlideHorizontally;
    /**
     * Indicator translation captured on ACTION_DOWN and truncated to int, later compared against 0
     * and the indicator width to tell which resting position the gesture began from.
     */
    private int mStartX;
    /**
     * Number of cells across the screen; it must be non-zero because onFinishInflate divides by
     * it.
     */
    private int mColumnCount = 5;
    /**
     * Entries in display order; their index parity decides which row each cell goes into.
     */
    private ArrayList<TopicBean> mTopToolData = new ArrayList<>();

    public LayoutHomeMoreToolView(Context context) {
        super(context);
        // Filled here so the list is ready before onFinishInflate calls initView.
        initData();
    }

    public LayoutHomeMoreToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same as the single-argument constructor, which is needed because inflation from XML uses
        // this one.
        initData();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Computed before initView because every cell's layout params use this width.
        mWidth = ScreenUtil.getScreenWidth(getContext()) / mColumnCount;

        mLayoutTopItem = (LinearLayout) findViewById(R.id.layout_home_more_tool_view_top_item);
        mLayoutBottomItem = (LinearLayout) findViewById(R.id.layout_home_more_tool_view_bottom_item);
        mBounceHorizontalScrollView = (BounceHorizontalScrollView) findViewById(R.id.layout_home_more_tool_view_horizontal_scroll_view);
        mParentLayout = (RelativeLayout) findViewById(R.id.layout_home_more_tool_view_parent_layout);
        mainLine = findViewById(R.id.layout_home_more_tool_view_line);

        mBounceHorizontalScrollView.setScrollViewListener(new BounceHorizontalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(BounceHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Float division, so with x = 108 and mWidth = 216 the offset is 0.5 and the
                // indicator moves half its own width; at x = mWidth it has moved exactly its
                // width.
                mPositionOffset = x / (mWidth * 1f);
                mainLine.setTranslationX(mPositionOffset * mainLine.getWidth());
            }
        });

        // Must run after the row containers are looked up, since cells are added straight into
        // them.
        initView();
    }

    private void initData() {
        // Cleared first so a second call does not duplicate every entry.
        mTopToolData.clear();
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_MENU_GANHUO, R.mipmap.icon_ganhuo, "干货"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_FREEPHOTO, R.mipmap.topic_freeshoot, "免费摄影"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_RINFO, R.drawable.topic_rinfo, "资讯"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_MEDIA_CLIP, R.drawable.topic_free_clip, "免费剪辑"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_HEADHUNTING, R.drawable.topic_headhunting, "猎头"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_FREESHOOT, R.mipmap.icon_home_free_shooting, "免费拍摄"));
        // Uses a bare id 1008 that is matched by the literal case 1008 in the click switch, so
        // both must change together.
        mTopToolData.add(new TopicBean(1008, R.drawable.topic_gross_home, "毛利润"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_MEDIA_REVISION, R.mipmap.icon_home_free_photo_small, "免费美工"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_LIULIANG, R.drawable.topic_liuliang, "流量资源"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_AGENT_REGISTERED, R.mipmap.agent_registered, "代注册店铺"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_HELPER_CENTER, R.drawable.topic_help, "帮助中心"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_MEDIA_OA, R.mipmap.icon_oa, "电商工具箱"));
    }

    /**
     * Row choice alternates: even indices go to the top row and odd ones to the bottom, so the 12
     * entries give 6 columns, with column k holding entries 2k and 2k+1.
     */
    private void initView() {
        for (int i = 0; i < mTopToolData.size(); ++i) {
            int size = i % 2;
            TopicBean item = mTopToolData.get(i);
            LinearLayout itemView = (LinearLayout) LayoutInflaterUtils.inflateView(getContext(), R.layout.item_top_tool);
            TextView title = (TextView) itemView.findViewById(R.id.title);
            title.setText(item.getTitle());
            LottieAnimationView lotticIcon = (LottieAnimationView) itemView.findViewById(R.id.lottic_icon);
            ImageView icon = (ImageView) itemView.findViewById(R.id.icon);

            // Exactly one of the two icon views is shown: the animation when a Lottie name is
            // present, otherwise the static image.
            lotticIcon.setVisibility(TextUtils.isEmpty(item.getLottie()) ? View.GONE : View.VISIBLE);
            icon.setVisibility(TextUtils.isEmpty(item.getLottie()) ? View.VISIBLE : View.GONE);

            // An icon id of 0 means no resource, so the image is left unset rather than loading id
            // 0.
            if (item.getIcon() != 0 && icon.getVisibility() == View.VISIBLE) {
                icon.setImageResource(item.getIcon());
            }

            // The assets folder is set before the animation so images referenced by the animation
            // can be resolved when it loads.
            if (!TextUtils.isEmpty(item.getLottie())) {
                lotticIcon.setImageAssetsFolder(item.getImageAssetsFolder());
                lotticIcon.setAnimation(item.getLottie());
            }

            // A fixed width keeps five columns filling the screen, while the sixth column lies
            // off-screen and is reached by scrolling.
            itemView.setLayoutParams(new LayoutParams(mWidth, LayoutParams.WRAP_CONTENT));
            // Each listener captures its own item, so the switch routes by that entry's id. An id
            // with no matching case does nothing on tap.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (item.getId()) {
                        case TopicBean.TOPIC_MENU_GANHUO:
                            getContext().startActivity(new Intent(getContext(), RealstuffHomeActivity.class));
                            break;
                        case TopicBean.TOPIC_RINFO:
                            getContext().startActivity(new Intent(getContext(), NewRInfoHomeActivity.class));
                            break;
                        case TopicBean.TOPIC_HELPER_CENTER:
                            getContext().startActivity(new Intent(getContext(), HelpCenterActivity.class));
                            break;
                        case TopicBean.TOPIC_HEADHUNTING:
                            // A null user info is treated as logged out, and the login screen
                            // opens instead of the target; the same check guards the other
                            // protected entries below.
                            if (LoginUtil.getinit().getUserInfo() != null) {
                                getContext().startActivity(new Intent(getContext(), AddHeadHuntingActivity.class));
                            } else {
                                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                            }
                            break;
                        case TopicBean.TOPIC_MEDIA_REVISION:
                            if (LoginUtil.getinit().getUserInfo() != null) {
                                getContext().startActivity(new Intent(getContext(), FreeRevisionListActivity.class));
                            } else {
                                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                            }
                            break;
                        case TopicBean.TOPIC_MEDIA_CLIP:
                            if (LoginUtil.getinit().getUserInfo() != null) {
                                getContext().startActivity(new Intent(getContext(), FreeVideoClipListActivity.class));
                            } else {
                                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                            }
                            break;
                        case TopicBean.TOPIC_FREESHOOT:
                            if (LoginUtil.getinit().getUserInfo() != null) {
                                getContext().startActivity(new Intent(getContext(), FreeSootListActivity.class));
                            } else {
                                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                            }
                            break;
                        case TopicBean.TOPIC_MEDIA_OA:
                            getContext().startActivity(new Intent(getContext(), OAActivity.class));
                            break;
                        case TopicBean.TOPIC_AGENT_REGISTERED:
                            // Opens without a login check, unlike the free photo and traffic
                            // entries below, which route through the login helper when no user is
                            // present.
                            ActivityUtils.startMyStoreRegisterListActivity(getContext());
                            break;
                        case TopicBean.TOPIC_FREEPHOTO:
                            if (LoginUtil.getinit().getUserInfo() != null) {
                                ActivityUtils.startFreePhotoListActivity(getContext());
                            } else {
                                ActivityUtils.startLoginActivity(getContext());
                            }
                            break;
                        case TopicBean.TOPIC_LIULIANG:
                            if (LoginUtil.getinit().getUserInfo() != null) {
                                ActivityUtils.startTrafficResourceActivity(getContext());
                            } else {
                                ActivityUtils.startLoginActivity(getContext());
                            }
                            break;
                        case 1008:
                            getContext().startActivity(new Intent(getContext(), GrossProfitActivity.class));
                            break;
                    }
                }
            });

            // i % 2 is only ever 0 or 1 here, so every cell lands in exactly one row.
            switch (size) {
                case 0:
                    mLayoutTopItem.addView(itemView);
                    break;
                case 1:
                    mLayoutBottomItem.addView(itemView);
                    break;
            }
        }
    }

    /**
     * On ACTION_DOWN only the indicator position is recorded. On ACTION_UP the scroll snaps to one
     * of two positions. From rest at 0, it moves to mWidth only if the offset passed 0.9, and
     * otherwise springs back. From rest at one cell, where the translation equals the indicator
     * width, it returns to 0 only if the offset fell below 0.1. For example, starting at 0 and
     * releasing at 0.95 snaps to mWidth, while releasing at 0.5 returns to 0. A gesture that
     * starts anywhere else is not snapped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) mainLine.getTranslationX();
                break;
            case MotionEvent.ACTION_UP:
                if (mStartX == 0) {
                    if (mPositionOffset > 0.9) {
                        // Posted so the smooth scroll runs after the scroll view has handled this
                        // up event through the super call below, rather than being overridden by
                        // it.
                        mBounceHorizontalScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mBounceHorizontalScrollView.smoothScrollTo(mWidth, 0);
                            }
                        });
                    } else {
                        mBounceHorizontalScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mBounceHorizontalScrollView.smoothScrollTo(0, 0);
                            }
                        });
                    }
                }
                // A separate if rather than else, but both tests cannot match together unless the
                // indicator width is 0.
                if (mStartX == mainLine.getWidth()) {
                    if (mPositionOffset < 0.1) {
                        mBounceHorizontalScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mBounceHorizontalScrollView.smoothScrollTo(0, 0);
                            }
                        });
                    } else {
                        mBounceHorizontalScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mBounceHorizontalScrollView.smoothScrollTo(mWidth, 0);
                            }
                        });
                    }
                }
                break;
        }
        // The event is always passed on, so this view only observes touches and never consumes or
        // intercepts them.
        return super.dispatchTouchEvent(ev);
    }
}
