/*
 * Tests the free design revision screens, where a request is paid in work points. seed gives the
 * user 30 points and stores the revision setting with two photo types and one item at 10 points.
 * The form shows the points left and the points this request takes on one line, which the tests
 * read after each step. openForm waits until both type chips are built, since the setting arrives
 * asynchronously. Other tests add a PhotoRevision record and check how the detail shows and
 * cancels it, and how the list deletes a cancelled one.
 */
package com.talvivan.www.subjects.ui.activity.freerevision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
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
 * Free design revision: a request paid in work points (as my requests' submit button opens the
 * form), the points rule on the items, a request's detail with cancelling it, and my requests with
 * deleting a cancelled one.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeRevisionTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private String userId;

    @Before
    public void seed() {
        userId = MineTesting.logIn(backend.store(), "13800000064");
        // 30 points against a 10-point item lets the counter reach 3 and no further.
        backend.store().update(Store.USERS, userId, Reply.map("integral", "30"));
        backend.store().add("PhotoRevisionSetting", Reply.map("email", "art@service.example", "wechat", "wx_art",
                "wechat_qrcode", "", "desc", "提交后请添加客服微信", "ex_rate", 100, "ex_desc", "工分由雇佣工资换算",
                "photo_type", Arrays.asList("主图", "详情页"),
                "ex_type", Arrays.asList(Reply.map("title", "海报", "integral", 10))));
    }

    private FreeRevisionFormActivity openForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeRevisionFormActivity.class);
        FreeRevisionFormActivity form = Robolectric.buildActivity(FreeRevisionFormActivity.class, intent).setup().get();
        ViewGroup types = form.findViewById(R.id.activity_free_revision_form_flowlayout);
        // Two chips means the setting has loaded; tests must not act on the form before this.
        MineTesting.waitUntil(() -> types.getChildCount() == 2);
        return form;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void requestsARevisionPaidInWorkPoints() throws Exception {
        FreeRevisionFormActivity form = openForm();
        // Before any item is counted nothing is taken: 30.00 left and 0 to deduct.
        assertEquals("30.00，本次应扣工分0", text(form, R.id.activity_free_revision_form_workpoint_desc));
        ((EditText) form.findViewById(R.id.tv_title)).setText("春季上新主图");
        ((EditText) form.findViewById(R.id.tv_content)).setText("白底，突出卖点");
        MineTesting.click(((ViewGroup) form.findViewById(R.id.activity_free_revision_form_flowlayout)).getChildAt(0));
        MineTesting.click(form.findViewById(R.id.layout_free_revision_pedometer_add));
        // One item at 10 points: 30 − 10 = 20.00 left and 10 to deduct.
        assertEquals("20.00，本次应扣工分10", text(form, R.id.activity_free_revision_form_workpoint_desc));
        MineTesting.click(form.findViewById(R.id.activity_free_revision_form_btn_submit));
        MineTesting.waitUntil(form::isFinishing);

        assertEquals(4141, Shadows.shadowOf(form).getResultCode());
        assertEquals("提交成功", MineTesting.latestToast());
        Map<String, Object> request = backend.store().where("PhotoRevision", "user_id", userId).get(0);
        assertEquals("春季上新主图", request.get("title"));
        assertEquals("主图", request.get("exchange_type"));
        // Counts come back from the store as doubles, so 1 is compared as 1.0.
        assertEquals(1.0, ((Map<?, ?>) ((List<?>) request.get("integral_detail")).get(0)).get("count"));
        // Submit takes the points from the user's stored balance: 30 − 10 = 20.
        assertEquals("20", Store.text(backend.store().user(userId).get("integral")));
    }

    @Test
    public void needsATitleAndSomethingToExchangeWithinThePoints() throws Exception {
        FreeRevisionFormActivity form = openForm();
        // Checks run in a set order, each stopping the submit with its own toast: the title first,
        // then the exchange type.
        MineTesting.click(form.findViewById(R.id.activity_free_revision_form_btn_submit));
        assertEquals("请填写修图标题", MineTesting.latestToast());
        ((EditText) form.findViewById(R.id.tv_title)).setText("主图");
        ((EditText) form.findViewById(R.id.tv_content)).setText("白底");
        MineTesting.click(form.findViewById(R.id.activity_free_revision_form_btn_submit));
        assertEquals("请选择兑换类型", MineTesting.latestToast());

        // Four adds against 30 points: three fit and the fourth is refused. The counter stays at
        // 3, with 0.00 left and 30 to deduct.
        for (int i = 0; i < 4; i++) {
            MineTesting.click(form.findViewById(R.id.layout_free_revision_pedometer_add));
        }
        assertEquals("工分不足", MineTesting.latestToast());
        assertEquals("3", text(form, R.id.layout_free_revision_pedometer_content));
        assertEquals("0.00，本次应扣工分30", text(form, R.id.activity_free_revision_form_workpoint_desc));
        // None of the failed submits finished the form or filed a record.
        assertFalse(form.isFinishing());
        assertTrue(backend.store().list("PhotoRevision").isEmpty());
    }

    @Test
    public void aRefusedRaiseKeepsTheItemsChosenBefore() throws Exception {
        FreeRevisionFormActivity form = openForm();
        ((EditText) form.findViewById(R.id.tv_title)).setText("春季上新主图");
        ((EditText) form.findViewById(R.id.tv_content)).setText("白底，突出卖点");
        MineTesting.click(((ViewGroup) form.findViewById(R.id.activity_free_revision_form_flowlayout)).getChildAt(0));
        for (int i = 0; i < 4; i++) {
            MineTesting.click(form.findViewById(R.id.layout_free_revision_pedometer_add));
        }
        assertEquals("工分不足", MineTesting.latestToast());
        // The refused fourth add does not undo the three before it, so the stored count is 3 and
        // the balance drops to 0.
        MineTesting.click(form.findViewById(R.id.activity_free_revision_form_btn_submit));
        MineTesting.waitUntil(form::isFinishing);

        Map<String, Object> request = backend.store().where("PhotoRevision", "user_id", userId).get(0);
        assertEquals(3.0, ((Map<?, ?>) ((List<?>) request.get("integral_detail")).get(0)).get("count"));
        assertEquals("0", Store.text(backend.store().user(userId).get("integral")));
    }

    @Test
    public void showsARequestAndCancelsIt() throws Exception {
        // An open request (status "0") with one item counted twice at 10 points.
        String id = Store.text(backend.store().add("PhotoRevision", Reply.map("user_id", userId, "title", "详情页改版",
                "desc", "换色", "status", "0", "hire_sn", "MF0001", "exchange_type", "详情页",
                "integral_detail", Arrays.asList(Reply.map("title", "海报", "integral", 10, "count", 2)))).get("id"));
        // This detail takes the id as a string extra, unlike the clip detail's int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeRevisionDetailActivity.class).putExtra("id", id);
        FreeRevisionDetailActivity detail = Robolectric.buildActivity(FreeRevisionDetailActivity.class, intent).setup().get();
        MineTesting.waitUntil(() -> "MF0001".equals(text(detail, R.id.activity_free_revision_detail_tv_hire_sn)));
        assertEquals("等待审核中...", text(detail, R.id.activity_free_revision_detail_tv_status));
        // Work points show as a negative total, 2 × 10 = 20, and the item line shows the count as
        // "x2".
        assertEquals("-20", text(detail, R.id.activity_free_revision_detail_tv_workpoints));
        assertEquals("x2", text(detail, R.id.layout_free_revision_config_item_show));

        MineTesting.click(detail.findViewById(R.id.activity_free_revision_detail_tv_bottom_cancel));
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        MineTesting.waitUntil(detail::isFinishing);
        // Cancelling sets the status to "2" rather than removing the record.
        assertEquals("2", backend.store().find("PhotoRevision", id).get("status"));
        assertEquals("取消成功", MineTesting.latestToast());
    }

    @Test
    public void listsMyRequestsAndDeletesACancelledOne() throws Exception {
        // The list reads the share rule on load, so it is seeded here.
        backend.store().add("FreeShare", Reply.map("content", "分享免费美工", "rule",
                Arrays.asList(Reply.map("content", "分享一次", "integral", 1))));
        backend.store().add("PhotoRevision", Reply.map("user_id", userId, "title", "旧海报",
                "desc", "换字", "status", "2", "hire_sn", "MF0006", "exchange_type", "主图"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeRevisionListActivity.class);
        FreeRevisionListActivity list = Robolectric.buildActivity(FreeRevisionListActivity.class, intent).setup().get();
        MineTesting.waitUntil(() -> list.findViewById(R.id.tv_state) != null);
        assertEquals("旧海报", text(list, R.id.tv_title));
        assertEquals("已取消", text(list, R.id.tv_state));

        MineTesting.click(list.findViewById(R.id.btn_dele));
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // Deleting removes the row, so waiting for tv_state to vanish marks the reload done; the
        // store is then empty.
        MineTesting.waitUntil(() -> list.findViewById(R.id.tv_state) == null);
        assertTrue(backend.store().list("PhotoRevision").isEmpty());
        assertEquals("删除成功", MineTesting.latestToast());
    }
}
