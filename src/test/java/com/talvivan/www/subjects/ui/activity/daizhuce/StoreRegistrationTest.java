/*
 * Drives the agent store-registration flow under Robolectric against the store that BackendRule
 * exposes, building each activity by hand from the intent or result the previous screen produced.
 * Before each test, one user is logged in with a 500.00 balance and the MD5 hash of the pay
 * password 123456, and one platform priced 300 is seeded. openForm walks from the record page
 * through the platform chooser back to the form, which type and upload then fill. The tests check
 * the backend rows and the screens after submitting, paying or deleting. orderPage and payWith
 * skip the form and the password screen to reach the payment's refusals directly.
 */
package com.talvivan.www.subjects.ui.activity.daizhuce;

import static com.talvivan.www.subjects.ui.activity.freeshoot.OrdersTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.daizhuce.PlatformInfoBean;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.freeshoot.OrdersTesting;
import com.talvivan.www.subjects.ui.activity.main.InputPayPwdActivity;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.Md5Util;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Reply;
import standin.backend.Store;

/**
 * Registering a store through an agent (代注册店铺), as the profile tab opens it: the platform, the
 * contacts and the papers; the order paid from the balance with the pay password; its record and
 * detail; the form's checks and the payment's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreRegistrationTest {

    /**
     * Every test seeds rows and reads what the app wrote through this rule's store().
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Id returned by the login helper, used to find the rows the app writes for this user.
     */
    private String userId;
    /**
     * Id of the single seeded platform; orderPage links its orders to it.
     */
    private String platformId;

    @Before
    public void seed() {
        // Logs the user in with this phone number and keeps the returned id.
        userId = MineTesting.logIn(backend.store(), "13800000068");
        // A balance of 500.00 against a price of 300 leaves 200.00 after paying, the value the
        // first test checks. The password is stored as its MD5 hash, the same form payWith sends
        // back.
        backend.store().update(Store.USERS, userId, Reply.map("user_money", "500.00", "pay_password", Md5Util.md5("123456")));
        // Only one platform exists, so openForm can wait for exactly one row in the chooser; its
        // price "300" shows as "￥300" on the form.
        platformId = Store.text(backend.store().add("StorePlatform",
                Reply.map("platform_name", "示例商城", "price", "300", "icon_url", "")).get("id"));
    }

    /** The record page's button, then the platform chosen on the page that the form opens first. */
    private PlatformInfoActivity openForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStoreRegisterListActivity.class);
        MyStoreRegisterListActivity list = Robolectric.buildActivity(MyStoreRegisterListActivity.class, intent).setup().get();
        // The record page's submit button starts the form, possibly among other screens that
        // next() skips.
        MineTesting.click(list.findViewById(R.id.activity_my_store_register_list_btn_submit));
        PlatformInfoActivity form = Robolectric.buildActivity(PlatformInfoActivity.class,
                next(list, PlatformInfoActivity.class)).setup().get();
        // Setting up the form starts the chooser for a result, so a platform must be picked before
        // the form shows a name or price.
        ShadowActivity.IntentForResult toChoose = shadowOf(form).getNextStartedActivityForResult();
        ChoosePlatformActivity choose = Robolectric.buildActivity(ChoosePlatformActivity.class, toChoose.intent).setup().get();
        RecyclerView platforms = choose.findViewById(R.id.activity_choose_platform_recycler_view);
        // The chooser fills its list from a backend reply, so the test waits for the one seeded
        // platform to be bound.
        MineTesting.waitUntil(() -> platforms.getChildCount() == 1);
        MineTesting.click(platforms.getChildAt(0));
        // Picking a row sets the chooser's result and finishes it.
        assertTrue(choose.isFinishing());
        // Robolectric does not route the result back by itself, so the chooser's result intent is
        // delivered to the form by hand.
        shadowOf(form).receiveResult(toChoose.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        return form;
    }

    /** The next screen of that kind that the activity started (the gallery's and others' before it are passed over). */
    private static Intent next(Activity from, Class<?> screen) {
        // getNextStartedActivity removes each intent from the queue, so intents for other screens
        // are consumed and lost here. The loop returns null once the queue is empty, which lets
        // callers poll until the wanted screen appears.
        Intent started = shadowOf(from).getNextStartedActivity();
        while (started != null && !screen.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(from).getNextStartedActivity();
        }
        return started;
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Picks a picture for one of the form's papers and waits until the upload's reply shows it in its preview. */
    private void upload(PlatformInfoActivity form, int slot, int preview, String name) throws Exception {
        ImageView shown = form.findViewById(preview);
        // The drawable is kept before picking, so the wait below needs a new image rather than one
        // already shown.
        Drawable before = shown.getDrawable();
        // The picked file's name is expected to end up in the stored picture path, which the first
        // test checks with endsWith.
        OrdersTesting.pickPicture(form, form.findViewById(slot), name);
        MineTesting.waitUntil(() -> shown.isShown() && shown.getDrawable() != null && shown.getDrawable() != before);
    }

    @Test
    public void registersAStoreAndPaysFromTheBalance() throws Exception {
        PlatformInfoActivity form = openForm();
        // The form shows the platform chosen in openForm, with the price prefixed by ￥.
        assertEquals("示例商城", text(form, R.id.activity_platform_info_name));
        assertEquals("￥300", text(form, R.id.activity_platform_info_price));
        // Two-character Chinese names and 11-digit phones pass the checks that the second test
        // walks through one by one.
        type(form, R.id.activity_platform_info_et_contact_name, "张三");
        type(form, R.id.activity_platform_info_et_contact_phone, "13800000068");
        type(form, R.id.activity_platform_info_et_person_name, "李四");
        type(form, R.id.activity_platform_info_et_person_phone, "13900000068");
        upload(form, R.id.activity_platform_info_ll_positive, R.id.activity_platform_info_iv_positive, "front.jpg");
        upload(form, R.id.activity_platform_info_ll_reverse, R.id.activity_platform_info_iv_reverse, "back.jpg");
        upload(form, R.id.activity_platform_info_ll_upload_data, R.id.activity_platform_info_img, "licence.jpg");
        // After the business paper is uploaded, its delete icon becomes visible.
        assertEquals(View.VISIBLE, form.findViewById(R.id.activity_platform_info_iv_del).getVisibility());
        MineTesting.click(form.findViewById(R.id.activity_platform_info_submit));
        // A one-element array lets the lambda below store the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] toPay = new Intent[1];
        // Submitting waits for the backend to save the order before the order page starts, so the
        // test polls next() until it does.
        MineTesting.waitUntil(() -> (toPay[0] = next(form, PlatformOrderActivity.class)) != null);

        // The submit wrote one RegisterStore row for this user, with status "-1" while unpaid.
        Map<String, Object> order = backend.store().where("RegisterStore", "user_id", userId).get(0);
        assertEquals("-1", order.get("status"));
        assertEquals("张三", order.get("link_name"));
        assertTrue(Store.text(order.get("id_card_front_pic")).endsWith("front.jpg"));
        assertTrue(Store.text(order.get("id_card_back_pic")).endsWith("back.jpg"));
        assertTrue(Store.text(order.get("business_pic")).endsWith("licence.jpg"));

        PlatformOrderActivity pay = Robolectric.buildActivity(PlatformOrderActivity.class, toPay[0]).setup().get();
        // The order page shows the same hire_sn as the saved row.
        assertEquals(order.get("hire_sn"), text(pay, R.id.activity_platform_order_hire_sn));
        MineTesting.click(pay.findViewById(R.id.activity_platform_order_submit));
        // Paying starts the password screen for a result.
        ShadowActivity.IntentForResult toPassword = shadowOf(pay).getNextStartedActivityForResult();
        InputPayPwdActivity password = Robolectric.buildActivity(InputPayPwdActivity.class, toPassword.intent).setup().get();
        type(password, R.id.et_pwd, "123456");
        MineTesting.click(password.findViewById(R.id.btn_submit));
        // The password screen's result code and intent are handed back to the order page by hand.
        shadowOf(pay).receiveResult(toPassword.intent, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        // The order page finishes only once the payment has gone through.
        MineTesting.waitUntil(pay::isFinishing);

        // Payment moves the status from "-1" to "0" and takes 300 from the balance: 500.00 − 300 =
        // 200.00.
        assertEquals("0", backend.store().find("RegisterStore", Store.text(order.get("id"))).get("status"));
        assertEquals("200.00", Store.text(backend.store().user(userId).get("user_money")));
        PlatformOrderSuccessActivity success = Robolectric.buildActivity(PlatformOrderSuccessActivity.class,
                next(pay, PlatformOrderSuccessActivity.class)).setup().get();
        // The success page shows the price as "300", without the ￥ prefix and without decimals.
        assertEquals("300", text(success, R.id.activity_platform_order_success_price));
        MineTesting.click(success.findViewById(R.id.activity_platform_order_success_show_hire));
        StoreRegisterDetailsActivity detail = Robolectric.buildActivity(StoreRegisterDetailsActivity.class,
                next(success, StoreRegisterDetailsActivity.class)).setup().get();
        // The detail page loads from the backend, so the test waits for the platform name before
        // reading the rest.
        MineTesting.waitUntil(() -> "示例商城".equals(text(detail, R.id.activity_store_register_details_platform_name)));
        // Status "0" shows the under-review message.
        assertEquals("审核中，请耐心等待或联系客服", text(detail, R.id.activity_store_register_details_why));
        // The contact's name and phone are joined with " · ".
        assertEquals("张三 · 13800000068", text(detail, R.id.activity_store_register_details_link_info));
    }

    @Test
    public void theFormNeedsChineseNamesRightPhonesAndThePapers() throws Exception {
        // Each click below fails on the first check not yet met, and each step fixes only that
        // field.
        PlatformInfoActivity form = openForm();
        View submit = form.findViewById(R.id.activity_platform_info_submit);
        MineTesting.click(submit);
        assertEquals("请输入联系人姓名", MineTesting.latestToast());
        // A one-character name is refused with the Chinese-name message.
        type(form, R.id.activity_platform_info_et_contact_name, "张");
        MineTesting.click(submit);
        assertEquals("请输入中文的联系人姓名!", MineTesting.latestToast());
        type(form, R.id.activity_platform_info_et_contact_name, "张三");
        // Ten digits are refused as a wrong phone.
        type(form, R.id.activity_platform_info_et_contact_phone, "1380000006");
        MineTesting.click(submit);
        assertEquals("请输入正确的联系人电话", MineTesting.latestToast());
        type(form, R.id.activity_platform_info_et_contact_phone, "13800000068");
        type(form, R.id.activity_platform_info_et_person_name, "李四");
        type(form, R.id.activity_platform_info_et_person_phone, "13900000068");
        // With every text field valid, the first missing paper reported is the ID card's front.
        MineTesting.click(submit);
        assertEquals("请上传身份证正面", MineTesting.latestToast());
        // No failed submit reached the backend.
        assertTrue(backend.store().list("RegisterStore").isEmpty());
    }

    /**
     * Seeds an unpaid order and opens the payment page straight from a PlatformInfoBean under
     * "info", skipping the form. The bean is built by turning a map into JSON and back, and it
     * carries user_money 500.00 beside the given price.
     */
    private PlatformOrderActivity orderPage(String price) {
        Map<String, Object> order = backend.store().add("RegisterStore", Reply.map("user_id", userId,
                "platform_id", platformId, "platform_name", "示例商城", "money", price, "status", "-1", "hire_sn", "DZ0001"));
        PlatformInfoBean bean = GsonUtil.jsonToBean(GsonUtil.GsonString(Reply.map("id", order.get("id"), "hire_sn", "DZ0001",
                "platform_name", "示例商城", "price", price, "icon_url", "", "user_money", "500.00")), PlatformInfoBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatformOrderActivity.class).putExtra("info", bean);
        return Robolectric.buildActivity(PlatformOrderActivity.class, intent).setup().get();
    }

    /**
     * Stands in for the password screen by giving the payment page result code 1 with the pin's
     * MD5 hash under "info".
     */
    private void payWith(PlatformOrderActivity pay, String pin) {
        MineTesting.click(pay.findViewById(R.id.activity_platform_order_submit));
        ShadowActivity.IntentForResult toPassword = shadowOf(pay).getNextStartedActivityForResult();
        shadowOf(pay).receiveResult(toPassword.intent, 1, new Intent().putExtra("info", Md5Util.md5(pin)));
    }

    @Test
    public void aPaymentIsRefusedWithoutEnoughBalanceOrTheRightPassword() throws Exception {
        // At 800 the price exceeds the 500.00 balance.
        PlatformOrderActivity tooDear = orderPage("800");
        MineTesting.click(tooDear.findViewById(R.id.activity_platform_order_submit));
        assertEquals("余额不足，请选择其他支付方式", MineTesting.latestToast());
        // The refusal comes before any password screen is started.
        assertNull(shadowOf(tooDear).getNextStartedActivity());

        PlatformOrderActivity pay = orderPage("300");
        // "654321" does not match the stored hash of 123456, so the backend refuses the payment.
        payWith(pay, "654321");
        MineTesting.waitUntil(() -> "支付失败，支付密码错误".equals(MineTesting.latestToast()));
        assertEquals("支付失败，支付密码错误", MineTesting.latestToast());
        // After the refusal the page stays open for another try.
        assertFalse(pay.isFinishing());

        // Clears the stored pay password, so even the right pin leads to the dialog asking whether
        // a pay password has been set.
        backend.store().update(Store.USERS, userId, Reply.map("pay_password", ""));
        payWith(pay, "123456");
        // The dialog is built after the backend replies, so the wait also requires its button to
        // exist before reading its message.
        MineTesting.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos) != null);
        assertEquals("您是否设置支付密码", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());
        // Neither refusal took any money from the 500.00 balance.
        assertEquals("500.00", Store.text(backend.store().user(userId).get("user_money")));
    }

    @Test
    public void listsPaidRegistrationsAndDeletesARejectedOne() throws Exception {
        // Status "2" is a rejected order, listed with a delete button.
        String rejected = Store.text(backend.store().add("RegisterStore", Reply.map("user_id", userId,
                "platform_name", "示例商城", "money", "300", "status", "2", "hire_sn", "DZ0003")).get("id"));
        // An unpaid order with status "-1", added after the rejected one.
        backend.store().add("RegisterStore", Reply.map("user_id", userId, "platform_name", "示例商城", "money", "300",
                "status", "-1", "hire_sn", "DZ0002"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStoreRegisterListActivity.class);
        MyStoreRegisterListActivity list = Robolectric.buildActivity(MyStoreRegisterListActivity.class, intent).setup().get();
        // The list loads from the backend, so the test waits until a row's order-number view
        // exists.
        MineTesting.waitUntil(() -> list.findViewById(R.id.item_my_store_register_list_sn) != null);
        // The order number is shown after a "订单号：" prefix.
        assertEquals("订单号：DZ0003", text(list, R.id.item_my_store_register_list_sn));
        assertEquals("已驳回", text(list, R.id.item_my_store_register_list_status));

        MineTesting.click(list.findViewById(R.id.item_my_store_register_list_del));
        // The unpaid order (newer) is not listed: once the rejected one is gone the list is empty.
        MineTesting.waitUntil(() -> list.findViewById(R.id.item_my_store_register_list_sn) == null);
        // Deleting also removed the row from the backend.
        assertNull(backend.store().find("RegisterStore", rejected));
    }
}
