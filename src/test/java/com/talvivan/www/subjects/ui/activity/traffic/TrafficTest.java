/*
 * Covers the traffic-resource flows under Robolectric: the order form, the order detail page,
 * paying, and the order list with its cancel button. Before each test a user is logged in. The
 * store is then seeded with one pricing setting and one product reachable at LINK; the setting's
 * community and live groups offer one mode each. The tests drive the screens through the type and
 * text helpers and MineTesting's click and waitUntil. They check both the views and the rows that
 * the store ends up holding, because each screen reads and writes that store asynchronously.
 */
package com.talvivan.www.subjects.ui.activity.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.traffic.TrafficOrderDetail;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Reply;
import standin.backend.Store;

/**
 * Buying traffic resources: a community order for a product fetched from its link (the profile
 * tab's entry), its detail, paying an order the service priced (Alipay answers unpaid), and my
 * orders with cancelling one.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficTest {

    /**
     * The seeded product is stored under this URL. Fetching it fills the form, while the "/404"
     * URL in the validation test finds nothing.
     */
    private static final String LINK = "https://item.shop.example/1001";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Id returned by logging in. Orders are looked up by it, and orders seeded directly are tied
     * to it.
     */
    private String userId;
    /**
     * Id of the seeded product; a submitted order must record it as collection_id.
     */
    private String productId;

    @Before
    public void seed() {
        userId = MineTesting.logIn(backend.store(), "13800000063");
        // The setting has basic_price "500" and one mode in each group. The community mode's name
        // and val are what a community order stores as pattern_name and pattern.
        backend.store().add("TaokeSetting", Reply.map("basic_price", "500", "tips", "直播雇佣说明", "wechat", "wx_service",
                "qrcode", "", "type", Reply.map(
                        "community", Arrays.asList(Reply.map("name", "纯佣推广", "val", "commission", "commission", "20", "service", "5")),
                        "live", Arrays.asList(Reply.map("name", "净载", "val", "net", "commission", "10", "service", "3")))));
        // Price "100" is the base from which the coupon is subtracted to give the net price.
        productId = Store.text(backend.store().add("Commodity", Reply.map("url", LINK, "title", "保温杯", "price", "100", "img", "")).get("id"));
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersCommunityPromotionForAProductFromItsLink() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrafficResourceActivity.class);
        TrafficResourceActivity form = Robolectric.buildActivity(TrafficResourceActivity.class, intent).setup().get();
        RecyclerView modes = form.findViewById(R.id.rv_dissemination);
        // The mode list fills asynchronously from the setting; one entry means the single
        // community mode has arrived.
        MineTesting.waitUntil(() -> modes.getAdapter().getItemCount() == 1);

        type(form, R.id.input_url, LINK);
        MineTesting.click(form.findViewById(R.id.btn_get_commodity));
        // The product title appears only after the link is looked up, so the test waits for it.
        MineTesting.waitUntil(() -> "保温杯".equals(text(form, R.id.tv_title)));
        type(form, R.id.et_coupon_price, "20");
        // The net price is derived from the product price and the coupon: 100 − 20 = 80, shown
        // with one decimal as "80.0". The submitted order stores the same value as last_price.
        assertEquals("80.0", text(form, R.id.et_net_price));
        type(form, R.id.et_factory_price, "60");
        type(form, R.id.et_community_commission, "25");
        type(form, R.id.et_community_service_price, "6");
        type(form, R.id.et_size, "200");
        type(form, R.id.et_phone, "13800000063");
        type(form, R.id.et_wechat, "wx_shop");
        MineTesting.click(form.findViewById(R.id.btn_submit));
        // The form finishes itself once the order is saved, and the test polls for that before it
        // reads the store.
        MineTesting.waitUntil(form::isFinishing);

        // The new order is found by the logged-in user's id; it is the first and only match.
        Map<String, Object> order = backend.store().where("TaokeOrder", "user_id", userId).get(0);
        assertEquals("community", order.get("type"));
        assertEquals("commission", order.get("pattern"));
        assertEquals("纯佣推广", order.get("pattern_name"));
        assertEquals(productId, order.get("collection_id"));
        assertEquals("80.0", order.get("last_price"));
        // A newly submitted order starts at status "0".
        assertEquals("0", order.get("status"));
        // After saving, the form starts the detail page for the new order.
        Intent detail = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(TrafficOrderDetailActivity.class.getName(), detail.getComponent().getClassName());

        TrafficOrderDetailActivity page = Robolectric.buildActivity(TrafficOrderDetailActivity.class, detail).setup().get();
        // Status "0" is shown as "沟通中", and at that status the confirm button is visible.
        MineTesting.waitUntil(() -> "沟通中".equals(text(page, R.id.tv_status)));
        assertEquals("保温杯", text(page, R.id.tv_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void formNeedsAKnownProductAndItsTerms() throws Exception {
        TrafficResourceActivity form = Robolectric.buildActivity(TrafficResourceActivity.class).setup().get();
        MineTesting.click(form.findViewById(R.id.btn_get_commodity));
        assertEquals("请输入商品链接", MineTesting.latestToast());
        type(form, R.id.input_url, "https://item.shop.example/404");
        MineTesting.click(form.findViewById(R.id.btn_get_commodity));
        MineTesting.waitUntil(() -> "未找到该商品信息".equals(MineTesting.latestToast()));
        assertEquals("未找到该商品信息", MineTesting.latestToast());

        type(form, R.id.input_url, LINK);
        MineTesting.click(form.findViewById(R.id.btn_get_commodity));
        MineTesting.waitUntil(() -> "保温杯".equals(text(form, R.id.tv_title)));
        MineTesting.waitUntil(() -> ((RecyclerView) form.findViewById(R.id.rv_dissemination)).getAdapter().getItemCount() == 1);
        MineTesting.click(form.findViewById(R.id.btn_submit));
        // Submitting with no terms filled names the factory price first.
        assertEquals("请填写出厂价", MineTesting.latestToast());
        type(form, R.id.et_factory_price, "60");
        type(form, R.id.et_community_commission, "25");
        type(form, R.id.et_community_service_price, "6");
        MineTesting.click(form.findViewById(R.id.btn_submit));
        // With the factory price and the community terms filled, the coupon amount is the next
        // field reported as missing.
        assertEquals("请填写优惠券面额", MineTesting.latestToast());
        // No failed submit saved an order.
        assertTrue(backend.store().list("TaokeOrder").isEmpty());
    }

    @Test
    public void payingAPricedOrderRunsUpToAlipayWhichAnswersUnpaid() throws Exception {
        // Status "1" means awaiting payment. basic_price "500" is the amount the pay screen must
        // show, not the price 100 or the service price 3.
        String id = Store.text(backend.store().add("TaokeOrder", Reply.map("user_id", userId, "pno", "LL0001", "type", "live",
                "pattern", "net", "pattern_name", "净载", "title", "保温杯", "price", "100", "basic_price", "500",
                "service_price", "3", "status", "1")).get("id"));
        // One payment method, so the pay screen's list must show exactly one row.
        backend.store().add("PayMethod", Reply.map("id", "1", "pay_name", "支付宝", "pay_code", "alipay"));
        TrafficOrderDetailActivity page = Robolectric.buildActivity(TrafficOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrafficOrderDetailActivity.class).putExtra("id", id)).setup().get();
        MineTesting.waitUntil(() -> "待支付".equals(text(page, R.id.tv_status)));
        MineTesting.click(page.findViewById(R.id.btn_pay));
        // Paying starts the pay screen with the order as a parcelable TrafficOrderDetail under
        // "data", and its pno survives the trip.
        Intent payIntent = Shadows.shadowOf(page).getNextStartedActivity();
        TrafficOrderDetail data = payIntent.getParcelableExtra("data");
        assertEquals("LL0001", data.getPno());

        PayOrderInfoActivity pay = Robolectric.buildActivity(PayOrderInfoActivity.class, payIntent).setup().get();
        // The amount shown comes from the order's basic_price.
        assertEquals("500", text(pay, R.id.tv_money));
        RecyclerView methods = pay.findViewById(R.id.rv_pay);
        MineTesting.waitUntil(() -> methods.getAdapter().getItemCount() == 1);
        MineTesting.click(pay.findViewById(R.id.btn_pay));
        // In this setup the Alipay call answers unpaid, so the pay screen shows the payment-failed
        // toast.
        MineTesting.waitUntil(() -> "支付失败".equals(MineTesting.latestToast()));

        assertEquals("支付失败", MineTesting.latestToast());
        // After the failure nothing further is started, and the order keeps status "1".
        assertNull(Shadows.shadowOf(pay).getNextStartedActivity());
        assertEquals("1", backend.store().find("TaokeOrder", id).get("status"));
    }

    @Test
    public void anOrderCancelledElsewhereShowsNoButtonsWhenItsDetailComesBack() throws Exception {
        String id = Store.text(backend.store().add("TaokeOrder", Reply.map("user_id", userId, "pno", "LL0003", "type", "live",
                "pattern", "net", "pattern_name", "净载", "title", "保温杯", "price", "100", "status", "1")).get("id"));
        ActivityController<TrafficOrderDetailActivity> detail = Robolectric.buildActivity(TrafficOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrafficOrderDetailActivity.class).putExtra("id", id)).create();
        TrafficOrderDetailActivity page = detail.get();
        // Create and resume each ask for the detail; both replies must be in before the order changes.
        int[] replies = {0};
        ((TextView) page.findViewById(R.id.tv_status)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            // Each status text change counts as one detail reply having been rendered.
            @Override public void afterTextChanged(Editable s) { replies[0]++; }
        });
        detail.start().postCreate(null).resume().visible();
        // Two changes mean both replies have landed. A reply arriving after the store update below
        // could otherwise show the stale status.
        MineTesting.waitUntil(() -> replies[0] == 2);
        assertEquals("待支付", text(page, R.id.tv_status));

        // Status "4" is written straight into the store, the way a cancel made on another device
        // would appear.
        backend.store().update("TaokeOrder", id, Reply.map("status", "4"));
        // Pausing and resuming makes the page fetch the detail again and pick up the change.
        detail.pause().resume();
        MineTesting.waitUntil(() -> "已取消".equals(text(page, R.id.tv_status)));
        // A cancelled order hides the whole button bar.
        assertEquals(View.GONE, page.findViewById(R.id.button_bar).getVisibility());
    }

    @Test
    public void listsMyOrdersAndCancelsOne() throws Exception {
        String id = Store.text(backend.store().add("TaokeOrder", Reply.map("user_id", userId, "pno", "LL0002", "type", "community",
                "pattern", "commission", "title", "保温杯", "price", "100", "status", "0")).get("id"));
        TrafficResourceListActivity list = Robolectric.buildActivity(TrafficResourceListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Rows bind asynchronously; the test waits until the first row exists and has its
        // order-number view.
        MineTesting.waitUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_no) != null);
        // The row header puts the order's pno after a fixed prefix.
        assertEquals("订单详情：LL0002", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_no)).getText().toString());

        // Cancelling the only order sets its status to "4" and leaves the list empty, so the empty
        // image shows.
        MineTesting.click(rows.getChildAt(0).findViewById(R.id.btn_cancel));
        View empty = list.findViewById(R.id.iv_nothing);
        MineTesting.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("4", backend.store().find("TaokeOrder", id).get("status"));
    }
}
