/*
 * Exercises the free video clip screens against the backend store. seed logs a user in and stores
 * the clip setting the form reads: two clip types and one priced extra item. Each test opens a
 * screen directly with Robolectric, acts on it through MineTesting and waits for the asynchronous
 * load or finish. It then checks the VideoClip records and the user's work points in the store.
 * The form tests cover a plain request and a points-limited one, the detail tests cover deleting
 * and which bottom buttons a cancelled request gets, and the list test covers cancelling from the
 * list.
 */
package com.talvivan.www.subjects.ui.activity.freeclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.freeclip.FreeClipDemand;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Reply;
import standin.backend.Store;

/**
 * Free video clip: a request for a clip type (as my requests' submit button opens the form), my
 * requests with cancelling one, and a cancelled request's detail deleting it.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeVideoClipTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by seed before each test; every record the tests add or look up belongs to this user.
     */
    private String userId;

    @Before
    public void seed() {
        userId = MineTesting.logIn(backend.store(), "13800000065");
        // The two video_type entries become the two chips of the form's flow layout. ex_type holds
        // the only priced item, at 5 points each, which the counter test depends on.
        backend.store().add("VideoClipSetting", Reply.map("email", "clip@service.example", "wechat", "wx_clip",
                "wechat_qrcode", "", "desc", "素材发至邮箱", "ex_rate", 100, "ex_desc", "工分由雇佣工资换算",
                "video_type", Arrays.asList("主图视频", "详情视频"),
                "ex_type", Arrays.asList(Reply.map("title", "字幕", "integral", 5))));
    }

    /**
     * Reads the current text of the view with this id; callers pass ids of TextView or EditText
     * views.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void requestsAClipOfTheChosenType() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeVideoClipFormActivity.class);
        FreeVideoClipFormActivity form = Robolectric.buildActivity(FreeVideoClipFormActivity.class, intent).setup().get();
        ViewGroup types = form.findViewById(R.id.activity_free_video_clip_form_flowlayout);
        // The chips are built after the setting arrives, so two children means the load is done.
        MineTesting.waitUntil(() -> types.getChildCount() == 2);
        assertEquals("邮箱地址：clip@service.example", text(form, R.id.activity_free_video_clip_form_tv_email));

        ((EditText) form.findViewById(R.id.activity_free_video_clip_form_et_theme)).setText("新品开箱");
        ((EditText) form.findViewById(R.id.activity_free_video_clip_form_et_content)).setText("30秒竖屏");
        // Child 1 is the second type, so the stored exchange_type is "详情视频".
        MineTesting.click(types.getChildAt(1));
        MineTesting.click(form.findViewById(R.id.activity_free_video_clip_form_tv_submit));
        MineTesting.waitUntil(form::isFinishing);

        // The form finishes with result code 4141 after a successful submit.
        assertEquals(4141, Shadows.shadowOf(form).getResultCode());
        Map<String, Object> request = backend.store().where("VideoClip", "user_id", userId).get(0);
        assertEquals("新品开箱", request.get("title"));
        assertEquals("详情视频", request.get("exchange_type"));
        // No item was counted up in this test, so the stored item list is empty.
        assertEquals(0, ((List<?>) request.get("integral_detail")).size());
        // A new request is stored with status "0", which the list test shows as under review.
        assertEquals("0", request.get("status"));
    }

    @Test
    public void aRefusedRaiseKeepsTheItemsChosenBefore() throws Exception {
        // With 10 points and the only item at 5 each, two adds fit and the third does not.
        backend.store().update(Store.USERS, userId, Reply.map("integral", "10"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeVideoClipFormActivity.class);
        FreeVideoClipFormActivity form = Robolectric.buildActivity(FreeVideoClipFormActivity.class, intent).setup().get();
        ViewGroup types = form.findViewById(R.id.activity_free_video_clip_form_flowlayout);
        MineTesting.waitUntil(() -> types.getChildCount() == 2);

        ((EditText) form.findViewById(R.id.activity_free_video_clip_form_et_theme)).setText("新品开箱");
        ((EditText) form.findViewById(R.id.activity_free_video_clip_form_et_content)).setText("30秒竖屏");
        MineTesting.click(types.getChildAt(0));
        for (int i = 0; i < 3; i++) {
            MineTesting.click(form.findViewById(R.id.layout_free_revision_pedometer_add));
        }
        // The third add is refused with the not-enough-points toast.
        assertEquals("工分不足", MineTesting.latestToast());
        MineTesting.click(form.findViewById(R.id.activity_free_video_clip_form_tv_submit));
        MineTesting.waitUntil(form::isFinishing);

        Map<String, Object> request = backend.store().where("VideoClip", "user_id", userId).get(0);
        // The refused add leaves the count at 2. Submitting takes 2 × 5 = 10 points, leaving 0.
        assertEquals(2.0, ((Map<?, ?>) ((List<?>) request.get("integral_detail")).get(0)).get("count"));
        assertEquals("0", Store.text(backend.store().user(userId).get("integral")));
    }

    @Test
    public void deletesACancelledRequestFromItsDetail() throws Exception {
        // Status "2" marks a cancelled request, which the detail shows as cancelled with a delete
        // button.
        String id = Store.text(backend.store().add("VideoClip", Reply.map("user_id", userId, "title", "开箱",
                "desc", "竖屏", "status", "2", "hire_sn", "MF0002", "exchange_type", "主图视频")).get("id"));
        // This detail takes the id as an int extra, hence parseInt on the store's text id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoClipDemandDetailActivity.class)
                .putExtra("id", Integer.parseInt(id));
        VideoClipDemandDetailActivity detail = Robolectric.buildActivity(VideoClipDemandDetailActivity.class, intent).setup().get();
        MineTesting.waitUntil(() -> "您已取消该申请".equals(text(detail, R.id.activity_video_clip_demand_detail_tv_status)));
        assertEquals("MF0002", text(detail, R.id.activity_video_clip_demand_detail_tv_hire_sn));

        MineTesting.click(detail.findViewById(R.id.activity_video_clip_demand_detail_tv_bottom_delete));
        // btn_pos confirms the dialog; the delete happens only after this confirm.
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        MineTesting.waitUntil(detail::isFinishing);
        assertNull(backend.store().find("VideoClip", id));
        assertEquals("删除成功", MineTesting.latestToast());
    }

    @Test
    public void aRequestCancelledSinceTheListOffersNoCancel() throws Exception {
        String id = Store.text(backend.store().add("VideoClip", Reply.map("user_id", userId, "title", "开箱",
                "desc", "竖屏", "status", "2", "hire_sn", "MF0003", "exchange_type", "主图视频")).get("id"));
        // The item passed as "data" still says status 0, while the store says 2.
        FreeClipDemand listed = new FreeClipDemand();
        listed.setId(Integer.parseInt(id));
        listed.setTitle("开箱");
        listed.setStatus(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoClipDemandDetailActivity.class)
                .putExtra("id", Integer.parseInt(id)).putExtra("data", listed);
        VideoClipDemandDetailActivity detail = Robolectric.buildActivity(VideoClipDemandDetailActivity.class, intent).setup().get();
        MineTesting.waitUntil(() -> "您已取消该申请".equals(text(detail, R.id.activity_video_clip_demand_detail_tv_status)));
        // The buttons follow the store's status rather than the passed item: cancel is hidden and
        // delete is shown.
        assertEquals(View.GONE, detail.findViewById(R.id.activity_video_clip_demand_detail_tv_bottom_cancel).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.activity_video_clip_demand_detail_tv_bottom_delete).getVisibility());
    }

    @Test
    public void listsMyRequestsAndCancelsOne() throws Exception {
        // The list reads the share rule record on load, so it is seeded here.
        backend.store().add("FreeShare", Reply.map("content", "分享免费剪辑", "rule",
                Arrays.asList(Reply.map("content", "分享一次", "integral", 1))));
        String id = Store.text(backend.store().add("VideoClip", Reply.map("user_id", userId, "title", "口红试色",
                "desc", "15秒", "status", "0", "hire_sn", "MF0005", "exchange_type", "主图视频")).get("id"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeVideoClipListActivity.class);
        FreeVideoClipListActivity list = Robolectric.buildActivity(FreeVideoClipListActivity.class, intent).setup().get();
        // tv_state exists only once a row has been bound, which marks the load done.
        MineTesting.waitUntil(() -> list.findViewById(R.id.tv_state) != null);
        assertEquals("口红试色", text(list, R.id.tv_title));
        assertEquals("审核中", text(list, R.id.tv_state));

        MineTesting.click(list.findViewById(R.id.btn_cancel));
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // After the confirm, the row's state changes to cancelled and the store's status becomes
        // "2".
        MineTesting.waitUntil(() -> "已取消".equals(text(list, R.id.tv_state)));
        assertEquals("2", backend.store().find("VideoClip", id).get("status"));
        assertEquals("取消成功", MineTesting.latestToast());
    }
}
