/*
 * Collects a handwritten signature one character at a time. The grid view shows the current
 * character of the name as a background guide. Each drawing the user confirms becomes a bitmap
 * that is appended to the hand-write edit view. After the last character, the edit view's contents
 * are drawn to a bitmap, trimmed and saved as a PNG on a worker thread. The result then comes back
 * through mHandler to handleMessage, which starts the upload; the presenter reports back through
 * success or error. initData relies on mGridDrawable and mContractBean, which initViews sets, so
 * it must run after initViews.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.signature.util.BitmapUtil;
import com.talvivan.www.subjects.widget.signature.view.GridDrawable;
import com.talvivan.www.subjects.widget.signature.view.GridPaintView;
import com.talvivan.www.subjects.widget.signature.view.HVScrollView;
import com.talvivan.www.subjects.widget.signature.view.HandWriteEditView;

import org.base.app.activity.BaseTitleActivity;
import org.base.app.tools.CommonHelper;
import org.base.app.utils.DisplayUtils;

/**
 * Implements Handler.Callback so that save results reach handleMessage on mHandler's looper, and
 * StateInterfaces so that the upload presenter can report back through success, error and
 * progress.
 */
public class GridPaintActivity extends BaseTitleActivity implements Handler.Callback, StateInterfaces {

    @BindView(R.id.activity_grid_paint_view)
    GridPaintView mGridPaintView;
    @BindView(R.id.activity_grid_paint_scroll)
    ObservableScrollView mObservableScrollView;
    @BindView(R.id.activity_grid_paint_hand_write_edit_view)
    HandWriteEditView mHandWriteEditView;
    @BindView(R.id.activity_grid_paint_tv_name)
    TextView mTvName;
    @BindView(R.id.activity_grid_paint_tv_next)
    TextView mTvNext;
    @BindView(R.id.activity_grid_paint_tv_tip)
    TextView mTvTip;
    @BindView(R.id.activity_grid_paint_sv_container)
    HVScrollView mHVScrollView;


    /**
     * Placeholder only; initData replaces it with the name view's text, then with the contract's
     * name when a contract is present.
     */
    private String mNameStr = "陈某人";
    /**
     * Position in mNameStr of the character now being signed, from 0 up to length minus 1; the
     * next button advances it.
     */
    private int mIndex = 0;

    private GridDrawable mGridDrawable;
    /**
     * Path of the saved PNG. The save thread writes it, handleMessage uploads from it, and success
     * deletes it once the upload is done.
     */
    protected String mSavePath;



    private static final int MSG_WRITE_OK = 100;
    /**
     * 消息： 保存成功
     */
    private static final int MSG_SAVE_SUCCESS = 1;
    /**
     * 消息： 保存失败
     */
    private static final int MSG_SAVE_FAILED = 2;
    /**
     * 消息： 保存完成
     */
    private static final int MSG_SAVE_COMPLETE = 3;

    private OssPresenterImp ossPresenterImp;
    /**
     * Contract passed in as the "info" extra; it may be null, and then the name already in the
     * layout is used for signing.
     */
    protected ContractBean mContractBean;
    /**
     * Created in initData with this activity as its callback. It carries the save results and also
     * runs the delayed save.
     */
    protected Handler mHandler;

    @Override
    protected void initActionBarData() {
        setTitle("入职劳动合同签署");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_grid_paint;
    }

    @Override
    public String setPagerName() {
        return "手写签名";
    }

    @Override
    protected void initViews() {
        // Read here rather than in initData, because initData already needs it to pick the name.
        mContractBean= (ContractBean) getIntent().getSerializableExtra("info");
        mHandWriteEditView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHandWriteEditView.setLineHeight((float) DisplayUtils.dip2px(this, 14));
        //禁止横向滚动
        mHandWriteEditView.setHorizontallyScrolling(false);
        mHandWriteEditView.setGravity(Gravity.CENTER);
        mHandWriteEditView.requestFocus();

        //设置画布
        int width = DisplayUtils.screenWidth(this);
        // A square background as wide as the screen, filled with white, on which the guide
        // character is painted.
        mGridDrawable = new GridDrawable(this, width, width, Color.WHITE);
        mGridPaintView.setBackground(mGridDrawable);

        // Scrolling is switched off while a stroke is drawn, so that finger movement on the grid
        // draws instead of moving the page. It is switched back on when writing completes.
        mGridPaintView.setGetTimeListener(new GridPaintView.WriteListener() {
            @Override
            public void onWriteStart() {
                mObservableScrollView.setScrollingEnabled(false);
            }

            @Override
            public void onWriteCompleted(long WroteTime) {
                mObservableScrollView.setScrollingEnabled(true);
            }
        });

        mHandWriteEditView.addTextWatcher(new HandWriteEditView.TextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.error("ChoosePlatformActivity", "++++++afterTextChanged++++++:" + s.length());
                // The tip stays visible only while the edit view holds no characters; the first
                // added glyph hides it.
                if (s != null && s.length() > 0) {
                    ViewTools.setGone(mTvTip, true);
                } else {
                    ViewTools.setGone(mTvTip, false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Registers this screen with CacheActivity; releaseRes removes it again.
        CacheActivity.addActivity(this);
        mIndex = 0;
        ossPresenterImp = new OssPresenterImp(this);
        mHandler = new Handler(this);
        // The name starts as the layout's text and is overwritten below when a contract is
        // present.
        mNameStr = mTvName.getText().toString();
        if(mContractBean!=null) {
            mTvName.setText(mContractBean.getName());
            mNameStr=mTvName.getText().toString();
        }

        // Needs a name with at least one character. substring(0, 1) takes the first character as
        // the first guide.
        String newStr = mNameStr.substring(mIndex, mIndex + 1);
        mGridDrawable.setBgText(newStr);
    }


    @OnClick({R.id.activity_grid_paint_tv_cancel, R.id.activity_grid_paint_tv_next,
            R.id.activity_grid_paint_undo, R.id.activity_grid_paint_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_grid_paint_tv_cancel:
                finish();
                break;
            case R.id.activity_grid_paint_tv_next:
                // Once the edit view holds as many glyphs as the name has characters, further
                // presses do nothing.
                if (mHandWriteEditView.length() >= mNameStr.length()) {
                    break;
                }
                if (mGridPaintView.isEmpty()) {
                    // The prompt is numbered from the glyphs already added. For example, with 2
                    // glyphs it asks for the 3rd character, with the number written in Chinese.
                    ToastUtil.myToast("请签订第" + CommonHelper.toChinese("" + (mHandWriteEditView.length() + 1)) + "个字");
                    return;
                }
                // Renders the current grid drawing as a bitmap sized 60 dp and appends it to the
                // edit view as the next glyph.
                Bitmap bitmap = mGridPaintView.buildBitmap(true, DisplayUtils.dip2px(this, 60));
                mHandWriteEditView.addBitmapToText(bitmap);
                // Example with a three-character name: the first press moves mIndex from 0 to 1,
                // and the second moves it to 2 and relabels the button. The third press finds
                // mIndex 2, which is at least 3 minus 1, so it starts the save.
                if (mIndex >= mNameStr.length() - 1) {
                    LogUtil.error("ChoosePlatformActivity", "++++++签名完成跳转++++++:");
                    mGridPaintView.reset();
                    showDloLoading("请稍后....");
                    // Runs save 50 ms later on mHandler's looper, after the loading dialog has
                    // been shown and this click handler has returned.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            save();
                        }
                    }, 50);

                    break;
                }
                LogUtil.error("qqqqq", "++++++newStr++++++:" + mIndex);
                mIndex++;
                // Loads the next character as the guide and clears the grid for it.
                String newStr = mNameStr.substring(mIndex, mIndex + 1);
                mGridDrawable.setBgText(newStr);
                mGridPaintView.reset();
                // Relabels the button when the last character becomes the current one, so the next
                // press finishes signing.
                if (mIndex == mNameStr.length() - 1) {
                    mTvNext.setText("签名完成");
                }
                LogUtil.error("qqqqq", "++++++newStr++++++:" + newStr + "||" + mIndex);
                break;
            case R.id.activity_grid_paint_undo:
                mGridPaintView.undo();
                break;
            case R.id.activity_grid_paint_clear:
                mGridPaintView.reset();
                break;
            default:
                break;
        }
    }

    /**
     * Runs off the main thread and reports back only through mHandler. When an exception is
     * thrown, MSG_SAVE_FAILED is posted.
     */
    private void save() {
        // The capture, trim and file write run on a new thread. Every outcome is reported as a
        // message, so handleMessage decides what the UI does.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //去掉空白
                    Bitmap bitmap = BitmapUtil.clearBlank(getWriteBitmap(Color.WHITE), 20, Color.WHITE);
                    // An empty trim result counts as a failed save, and the bitmap is not written.
                    if (bitmap == null) {
                        mHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
                        return;
                    }
                    // Writes the trimmed bitmap as a PNG at quality 100; a null path means the
                    // write failed.
                    mSavePath = BitmapUtil.saveImage(GridPaintActivity.this, bitmap, 100, "PNG");
                    if (mSavePath != null) {
                        mHandler.obtainMessage(MSG_SAVE_SUCCESS).sendToTarget();
                    } else {
                        mHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
                    }
                    // Recycled after its message has been sent; the upload reads the file on disk,
                    // not this bitmap.
                    bitmap.recycle();
                } catch (Exception e) {
                    LogUtil.error("ChoosePlatformActivity", "+++++++Exception++++++++:" + e.getMessage());
                    e.printStackTrace();
                    mHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
                }
            }
        }).start();
    }

    /**
     * Draws the scroll container, which holds the written glyphs, onto a bitmap of the given
     * background colour.
     */
    private Bitmap getWriteBitmap(int bgColor) {
        int h = 0;
        int w = 0;
        // The summed width and height of the children are used only as the size of the fallback
        // bitmap below.
        for (int i = 0; i < mHVScrollView.getChildCount(); i++) {
            h += mHVScrollView.getChildAt(i).getHeight();
            w += mHVScrollView.getChildAt(i).getWidth();
        }
        LogUtil.error("ChoosePlatformActivity", "+++++++getWriteBitmap++++++:" + mHVScrollView.getChildCount() + "||" + w + "||" + h + "||" + mHandWriteEditView.getWidth() + "||" + mHandWriteEditView.getHeight());
        LogUtil.error("ChoosePlatformActivity", "+++++++getWriteBitmap1111++++++:" + mHVScrollView.getChildAt(0).getWidth() + "||" + mHVScrollView.getChildAt(0).getHeight());
        Bitmap bitmap = null;
        // Takes the edit view's drawing cache as the canvas. If that runs out of memory, it falls
        // back to a new ARGB_4444 bitmap of the summed child size.
        mHandWriteEditView.setDrawingCacheEnabled(true);
        mHandWriteEditView.buildDrawingCache();
        try {
            bitmap = mHandWriteEditView.getDrawingCache();
            LogUtil.error("ChoosePlatformActivity", "+++++++bitmap1++++++:" + (bitmap == null));
        } catch (OutOfMemoryError e) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        }

        // The background colour is painted first, so the container's drawing lands on a clean
        // fill.
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        mHVScrollView.draw(canvas);
        return bitmap;
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Removes this screen from CacheActivity, to match the addActivity call in initData.
        CacheActivity.finishSingleActivity(this);
    }

    @Override
    public boolean handleMessage(Message inputMessage) {
        // Message codes other than save success and save failure fall through unhandled.
        switch (inputMessage.what) {
            // On a successful save, upload starts from mSavePath with this activity as the
            // callback. The loading dialog stays open until success or error closes it.
            case MSG_SAVE_SUCCESS:
                //保存成功
                ossPresenterImp.upLoadImage(mSavePath, this);
                LogUtil.error("ChoosePlatformActivity", "+++++++MSG_SAVE_SUCCESS++++++++:" + mSavePath);
                break;

            // On a failed save, the loading dialog closes and a toast is shown; the glyphs stay in
            // the edit view.
            case MSG_SAVE_FAILED:
                //保存失败
                closeDlgLoading();
                Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
                break;


        }
        // Returns true for every message, so Handler treats all of them as handled.
        return true;
    }

    @Override
    public void success(UpImageBean bean) {
        LogUtil.error("ChoosePlatformActivity", "++++++success++++++:" + bean.getUrl());
        closeDlgLoading();
        BitmapUtil.deleteDir(mSavePath);
        if(mContractBean!=null){
            mContractBean.setName_images(bean.getUrl());
        }
        ActivityUtils.startLaborContractSigningFourActivity(this, mContractBean);
    }

    @Override
    public void error(String err) {
        closeDlgLoading();
        Toast.makeText(getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void progress(String obj) {

    }
}
