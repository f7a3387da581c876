/*
 * Tests posting demands, stored as "Require" rows, from the home page and from the demand form,
 * and managing them in my demands, all under Robolectric against BackendRule's store. Each test
 * logs in one user, fills fields by setting EditText text directly, clicks, then waits for the
 * backend reply before checking toasts, finishing and the user's rows. Phone changes go through a
 * popup whose SMS code is read from the code the backend recorded for that number. The my-demands
 * tests seed rows first and read the RecyclerView's first child, through state() while the list
 * reloads.
 */
package com.talvivan.www.subjects.ui.activity.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.demand.DemandInfo;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.utils.SharedPreferencesUtils;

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

import standin.backend.Reply;
import standin.backend.Store;

/**
 * Demands: posting one from the home page's form (a kind of demand and a phone confirmed by SMS) or on
 * the demand form (as my demands' submit button opens it), and managing them in my demands (cancel,
 * delete, detail).
 */
@RunWith(RobolectricTestRunner.class)
public class DemandTest {

    /**
     * Every test seeds and checks rows through this rule's store().
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Id of the logged-in user, used to select the Require rows written for them.
     */
    private String userId;

    @Before
    public void logIn() {
        userId = MineTesting.logIn(backend.store(), "13800000061");
    }

    /**
     * With no extras the form posts a new demand; passing a DemandInfo under "data" makes it edit
     * one, as in editsARejectedDemandBackToReview.
     */
    private AddDemandActivity openForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDemandActivity.class);
        return Robolectric.buildActivity(AddDemandActivity.class, intent).setup().get();
    }

    /**
     * Sets all three fields at once, so formChecksDescriptionPhoneAndWechatBeforeSending can empty
     * one field at a time.
     */
    private static void fill(AddDemandActivity form, String desc, String phone, String wechat) {
        ((EditText) form.findViewById(R.id.ac_demand_content)).setText(desc);
        ((EditText) form.findViewById(R.id.ac_demand_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.ac_demand_weixin)).setText(wechat);
    }

    @Test
    public void postsADemandFromTheHomePage() throws Exception {
        // As after a new start of the app: no demand phone confirmed yet.
        SharedPreferencesUtils.DEMAND_PHONE = "";
        // Built with no intent, as on launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView kinds = main.findViewById(R.id.rv_demand);
        // The demand kinds come from the backend; the test waits for all four and picks the third,
        // whose name fills home_demand_name.
        MineTesting.waitUntil(() -> kinds.getChildCount() == 4);
        MineTesting.click(kinds.getChildAt(2));
        assertEquals("拍摄产品", text(main, R.id.home_demand_name));

        // Tapping the phone field opens a popup window, read here as the application's latest one.
        MineTesting.click(main.findViewById(R.id.home_demand_phone));
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.pop_et_phone)).setText("13900000062");
        MineTesting.click(popup.findViewById(R.id.pop_btn_getvercode));
        // The code is read only after the backend has recorded it for this number.
        MineTesting.waitUntil(() -> backend.store().smsCode("13900000062") != null);
        ((EditText) popup.findViewById(R.id.pop_et_vercode)).setText(backend.store().smsCode("13900000062"));
        MineTesting.click(popup.findViewById(R.id.tv_submit));
        // Once the code is confirmed, the home page shows the new phone.
        MineTesting.waitUntil(() -> "13900000062".equals(text(main, R.id.home_demand_phone)));

        MineTesting.click(main.findViewById(R.id.btn_submit_demand));
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it.
        MineTesting.waitUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AddDemandActivity.class.getName(), next.getComponent().getClassName());
        // The started form is told it was opened from the home page.
        assertEquals("newHomeFragment", next.getStringExtra("key_is_from"));
        List<Map<String, Object>> demands = backend.store().where("Require", "user_id", userId);
        // The chosen kind's name becomes the demand's description, and the confirmed phone its
        // mobile.
        assertEquals("拍摄产品", demands.get(0).get("desc"));
        assertEquals("13900000062", demands.get(0).get("mobile"));
        // Posting clears the chosen kind on the home page.
        assertEquals("", text(main, R.id.home_demand_name));

        AddDemandActivity confirm = Robolectric.buildActivity(AddDemandActivity.class, next).setup().get();
        // The form opened from the home page shows the demand just posted.
        assertEquals("拍摄产品", text(confirm, R.id.ac_demand_content));
        assertEquals("13900000062", text(confirm, R.id.ac_demand_phone));
    }

    @Test
    public void postsADemand() throws Exception {
        // A new demand submitted with all three fields valid.
        AddDemandActivity form = openForm();
        fill(form, "拍摄一组产品主图", "13800000061", "wx_shop");
        MineTesting.click(form.findViewById(R.id.btn_submit));
        MineTesting.waitUntil(form::isFinishing);

        assertTrue(form.isFinishing());
        // The form finishes with a success toast.
        assertEquals("提交成功", MineTesting.latestToast());
        List<Map<String, Object>> demands = backend.store().where("Require", "user_id", userId);
        assertEquals(1, demands.size());
        assertEquals("拍摄一组产品主图", demands.get(0).get("desc"));
        assertEquals("13800000061", demands.get(0).get("mobile"));
        // A new demand starts with status "0".
        assertEquals("0", demands.get(0).get("status"));
    }

    @Test
    public void aNewDemandKeepsItsWechat() throws Exception {
        AddDemandActivity form = openForm();
        fill(form, "剪辑一条短视频", "13800000061", "wx_clip");
        MineTesting.click(form.findViewById(R.id.btn_submit));
        MineTesting.waitUntil(form::isFinishing);

        // The WeChat id typed on the form is saved with the demand.
        assertEquals("wx_clip", backend.store().where("Require", "user_id", userId).get(0).get("wechat"));
    }

    @Test
    public void myDemandsShowTheEmptyImageWhenThereIsNone() throws Exception {
        // No Require rows are seeded, so the list comes back empty.
        MyDemandActivity list = Robolectric.buildActivity(MyDemandActivity.class).setup().get();
        View nothing = list.findViewById(R.id.iv_nothing);
        // The wait also ends on any toast, so a failed load does not hang the test; the assert
        // below then tells the two cases apart.
        MineTesting.waitUntil(() -> nothing.getVisibility() == View.VISIBLE || MineTesting.latestToast() != null);

        assertEquals(View.VISIBLE, nothing.getVisibility());
    }

    @Test
    public void changesTheDemandsPhoneWithAnSmsCode() throws Exception {
        AddDemandActivity form = openForm();
        // The form's edit button opens the same SMS popup as the home page's phone field.
        MineTesting.click(form.findViewById(R.id.ac_demand_phone_edit));
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.pop_et_phone)).setText("13900000061");
        MineTesting.click(popup.findViewById(R.id.pop_btn_getvercode));
        MineTesting.waitUntil(() -> backend.store().smsCode("13900000061") != null);
        ((EditText) popup.findViewById(R.id.pop_et_vercode)).setText(backend.store().smsCode("13900000061"));
        MineTesting.click(popup.findViewById(R.id.tv_submit));
        EditText phone = form.findViewById(R.id.ac_demand_phone);
        // After confirmation the code writes the new phone into the form's field, so the test
        // waits on that field's text.
        MineTesting.waitUntil(() -> "13900000061".equals(phone.getText().toString()));

        assertEquals("13900000061", phone.getText().toString());
    }

    @Test
    public void formChecksDescriptionPhoneAndWechatBeforeSending() {
        // The checks run in the order description, phone, WeChat; each step leaves the earlier
        // fields valid so the next check is hit.
        AddDemandActivity form = openForm();
        fill(form, "", "13800000061", "wx_shop");
        MineTesting.click(form.findViewById(R.id.btn_submit));
        assertEquals("请填写需求", MineTesting.latestToast());

        // A seven-digit phone is refused.
        fill(form, "修图", "1380000", "wx_shop");
        MineTesting.click(form.findViewById(R.id.btn_submit));
        assertEquals("请填写正确手机号", MineTesting.latestToast());

        fill(form, "修图", "13800000061", "");
        MineTesting.click(form.findViewById(R.id.btn_submit));
        assertEquals("请填写微信号", MineTesting.latestToast());
        assertFalse(form.isFinishing());
        // No refused submit finished the form or wrote a row.
        assertTrue(backend.store().list("Require").isEmpty());
    }

    @Test
    public void cancelsDeletesAndOpensMyDemands() throws Exception {
        // Status "0" is shown as pending review.
        backend.store().add("Require", Reply.map("user_id", userId, "desc", "剪辑短视频", "mobile", "13800000061",
                "wechat", "wx_shop", "status", "0", "hire_sn", "XQ0001"));
        MyDemandActivity list = Robolectric.buildActivity(MyDemandActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals("XQ0001", ((TextView) row.findViewById(R.id.mydemand_tv_order_num)).getText().toString());
        assertEquals("待审核", ((TextView) row.findViewById(R.id.mydemand_tv_state)).getText().toString());

        // Cancelling sets the row's status to "2" and relabels the row once the list reloads.
        MineTesting.click(row.findViewById(R.id.mydemand_btn_cancel));
        MineTesting.waitUntil(() -> "已取消".equals(state(rows)));
        assertEquals("已取消", state(rows));
        assertEquals("2", backend.store().list("Require").get(0).get("status"));

        // The row is read again, because the list rebuilt its views after the cancel.
        MineTesting.click(rows.getChildAt(0).findViewById(R.id.mydemand_btn_go_detail));
        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(DemandDetailActivity.class.getName(), detail.getComponent().getClassName());
        DemandDetailActivity page = Robolectric.buildActivity(DemandDetailActivity.class, detail).setup().get();
        // The detail page loads from the backend and shows the cancelled message for status "2".
        MineTesting.waitUntil(() -> "您已取消该申请".equals(text(page, R.id.demand_detail_state)));
        assertEquals("剪辑短视频", text(page, R.id.demand_detail_txt));

        // Deleting removes both the backend row and the list item, so the wait checks both.
        MineTesting.click(rows.getChildAt(0).findViewById(R.id.mydemand_btn_del));
        MineTesting.waitUntil(() -> backend.store().list("Require").isEmpty() && rows.getChildCount() == 0);
        assertTrue(backend.store().list("Require").isEmpty());
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void editsARejectedDemandBackToReview() throws Exception {
        // Status "3" is a rejected demand.
        String id = Store.text(backend.store().add("Require", Reply.map("user_id", userId, "desc", "修产品图",
                "mobile", "13800000061", "wechat", "wx_shop", "status", "3", "hire_sn", "XQ0002")).get("id"));
        DemandInfo info = new DemandInfo();
        info.setId(id);
        info.setDesc("修产品图");
        info.setMobile("13800000061");
        info.setWechat("wx_shop");
        // A DemandInfo carrying the row's id under "data" puts the form into edit mode for that
        // row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDemandActivity.class).putExtra("data", info);
        AddDemandActivity form = Robolectric.buildActivity(AddDemandActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.ac_demand_content)).setText("修产品图，白底");
        MineTesting.click(form.findViewById(R.id.btn_submit));
        MineTesting.waitUntil(form::isFinishing);

        assertEquals("修改成功", MineTesting.latestToast());
        assertEquals("修产品图，白底", backend.store().find("Require", id).get("desc"));
        // Saving the edit updates the description and puts the status back to "0".
        assertEquals("0", backend.store().find("Require", id).get("status"));
    }

    /**
     * Returns null while the list has no rows, so a waitUntil can poll through a reload without
     * throwing.
     */
    private static String state(RecyclerView rows) {
        return rows.getChildCount() == 0 ? null
                : ((TextView) rows.getChildAt(0).findViewById(R.id.mydemand_tv_state)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
