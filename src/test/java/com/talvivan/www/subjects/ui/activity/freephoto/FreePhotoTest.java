/*
 * Covers the free photography screens. seed logs a user in and stores the photo setting (two photo
 * types, a return address, one priced item) plus the share rule the list shows. The tests move
 * between screens the way the app does: they take the started intent from the previous activity's
 * shadow and build the next activity from it. One test files a request whose sample is not sent
 * back and sees it in the list after the form's result. The other deletes a cancelled request from
 * its detail.
 */
package com.talvivan.www.subjects.ui.activity.freephoto;

import static com.talvivan.www.subjects.ui.activity.freeshoot.OrdersTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.freeshoot.OrdersTesting;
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
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Reply;
import standin.backend.Store;

/**
 * Free photography (免费摄影), as the profile tab opens it: a request with a sample picture that is not
 * sent back, shown in my requests; a cancelled request deleted from its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class FreePhotoTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private String userId;

    @Before
    public void seed() {
        userId = MineTesting.logIn(backend.store(), "13800000067");
        backend.store().add("PhotoShootSetting", Reply.map("email", "photo@service.example", "wechat", "wx_photo",
                "wechat_qrcode", "", "desc", "样品寄到下方地址", "back_desc", "拍完寄回",
                "back_address", Reply.map("name", "摄影部", "mobile", "13900000001", "address", "杭州市滨江区2号"),
                "ex_rate", 100, "ex_desc", "工分由雇佣工资换算", "photo_type", Arrays.asList("白底图", "场景图"),
                "ex_type", Arrays.asList(Reply.map("title", "精修", "integral", 5))));
        backend.store().add("FreeShare", Reply.map("content", "分享免费摄影", "rule",
                Arrays.asList(Reply.map("content", "分享一次", "integral", 1))));
    }

    private FreePhotoListActivity openList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreePhotoListActivity.class);
        FreePhotoListActivity list = Robolectric.buildActivity(FreePhotoListActivity.class, intent).setup().get();
        // The rate line exists only once the list's rule header has loaded.
        MineTesting.waitUntil(() -> list.findViewById(R.id.dialog_free_revision_form_desc_rate) != null);
        return list;
    }

    @Test
    public void requestsPhotosOfASampleThatStays() throws Exception {
        FreePhotoListActivity list = openList();
        MineTesting.click(list.findViewById(R.id.activity_free_photo_list_btn_submit));
        // The list starts the form for a result; the same intent is replayed in receiveResult
        // below so the list reloads.
        Intent toForm = shadowOf(list).getNextStartedActivityForResult().intent;
        FreePhotoFormActivity form = Robolectric.buildActivity(FreePhotoFormActivity.class, toForm).setup().get();
        ViewGroup types = form.findViewById(R.id.activity_free_photo_form_flowlayout);
        MineTesting.waitUntil(() -> types.getChildCount() == 2);
        // The return address line shows the name and mobile from back_address, joined by a space.
        assertEquals("摄影部 13900000001", text(form, R.id.activity_free_photo_form_info_tv_name));

        ((EditText) form.findViewById(R.id.tv_title)).setText("茶具白底图");
        ((EditText) form.findViewById(R.id.tv_content)).setText("六件套");
        MineTesting.click(types.getChildAt(1));
        // Choosing not to send the sample back hides the goods block. The stored request then has
        // is_send "2" and no address.
        MineTesting.click(form.findViewById(R.id.activity_free_photo_back_send_rb_no));
        assertEquals(View.GONE, form.findViewById(R.id.activity_free_photo_form_goods_view).getVisibility());
        ViewGroup pictures = form.findViewById(R.id.activity_free_photo_form_imag_flow_layout);
        OrdersTesting.pickPicture(form, form.findViewById(R.id.activity_free_photo_form_add_image), "teapot.jpg");
        // Two children in the picture flow layout marks the picked picture as shown, after which
        // submit accepts the form.
        MineTesting.waitUntil(() -> pictures.getChildCount() == 2);
        MineTesting.click(form.findViewById(R.id.activity_free_photo_form_btn_submit));
        MineTesting.waitUntil(form::isFinishing);

        Map<String, Object> request = backend.store().where("PhotoShoot", "user_id", userId).get(0);
        assertEquals("茶具白底图", request.get("title"));
        assertEquals("场景图", request.get("exchange_type"));
        assertEquals("2", request.get("is_send"));
        assertNull(request.get("address"));
        assertTrue(Store.text(((List<?>) request.get("imgs")).get(0)).endsWith("teapot.jpg"));
        // Result code 4141 makes the list reload, and the row then shows the new title.
        shadowOf(list).receiveResult(toForm, 4141, null);
        MineTesting.waitUntil(() -> list.findViewById(R.id.tv_title) != null);
        assertEquals("茶具白底图", text(list, R.id.tv_title));
    }

    @Test
    public void deletesACancelledRequestFromItsDetail() throws Exception {
        // A cancelled request (status "2") with no sample return and an empty imgs list.
        String id = Store.text(backend.store().add("PhotoShoot", Reply.map("user_id", userId, "title", "灯具场景图",
                "desc", "暖光", "status", "2", "hire_sn", "MF0004", "exchange_type", "场景图", "is_send", "2", "imgs", Arrays.asList())).get("id"));
        FreePhotoListActivity list = openList();
        MineTesting.waitUntil(() -> list.findViewById(R.id.tv_title) != null);
        MineTesting.click(list.findViewById(R.id.btn_detail));
        // Unlike the shoot list, this list starts the detail without asking for a result.
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        FreePhotoDetailActivity detail = Robolectric.buildActivity(FreePhotoDetailActivity.class, toDetail).setup().get();
        MineTesting.waitUntil(() -> "MF0004".equals(text(detail, R.id.activity_free_photo_detail_tv_hire_sn)));
        // is_send "2" shows as not sent back.
        assertEquals("不寄回", text(detail, R.id.activity_free_photo_detail_right_receive_tv_is_back_send));

        MineTesting.click(detail.findViewById(R.id.activity_free_photo_detail_tv_bottom_delete));
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        MineTesting.waitUntil(detail::isFinishing);
        assertNull(backend.store().find("PhotoShoot", id));
        assertEquals("删除成功", MineTesting.latestToast());
    }
}
