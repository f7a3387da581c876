/*
 * Exercises the anti-collision registry screen and its add/edit form against the store of the
 * backend rule. Before each test a colleague and the logged-in user are created. Tests seed
 * customers straight into the store, drive the UI with OaTesting taps and looper waits, then check
 * what the screen shows, which toast appeared and what the store holds. Several tests reroute the
 * network, either by making plain http or https unreachable or by taking the network down, and
 * each restores routing in a finally block or right after its wait. The form tests cover picking a
 * card image through the picture selector, choosing a status, a phone number another user already
 * registered, and resubmitting after a failure.
 */
package com.talvivan.www.subjects.ui.activity.oa.anticollision;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.oa.OaTesting;
import com.talvivan.www.subjects.ui.adapter.oa.anticollision.AnticollisionAdapter;
import com.zhouyou.http.EasyHttp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import standin.backend.Reply;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The anti-collision customer registry (防撞车, profile tab): a customer is looked up before it is
 * registered, registered with its business card, and a phone number is registered once.
 */
@RunWith(RobolectricTestRunner.class)
public class PotentialUsersActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Id of the logged-in user; set before each test by staff().
     */
    private String me;
    /**
     * Id of a second user, created only in the store and never saved as the app's login.
     */
    private String colleague;

    @Before
    public void staff() {
        // The colleague's nickname, 小周, is the name that registry rows and the refusal toast show
        // for customers it registered.
        colleague = Store.text(backend.store().createUser("13800000502", "secret").get("id"));
        backend.store().update(Store.USERS, colleague, Reply.map("nickname", "小周"));
        // Logs the app in as this user, so customers seeded with me count as the user's own.
        me = OaTesting.logIn(backend.store(), "13800000501", "小吴");
    }

    /**
     * Returns the most recent popup the application showed; both the search-type chooser and the
     * photo menu are reached this way.
     */
    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void searchOfEverybodysCustomersShowsWhoRegisteredThem() throws Exception {
        // Registered by the colleague, not by me, so it can only appear once the search covers
        // everybody's customers.
        backend.store().add("Customer", Reply.map("user_id", colleague, "wechat", "buyer_a", "phone", "13912345678",
                "city", "杭州", "hz", "2", "remark", "要样品"));

        PotentialUsersActivity registry = Robolectric.buildActivity(PotentialUsersActivity.class).setup().get();
        // Opens the search-type popup; the option tapped next switches to searching all users'
        // customers, which the staff column checked below bears out.
        OaTesting.click(registry.findViewById(R.id.tv_chose_type));
        OaTesting.click(popup().getContentView().findViewById(R.id.tv_cash_withdrawal));
        ((EditText) registry.findViewById(R.id.et_search)).setText("13912345678");
        OaTesting.click(registry.findViewById(R.id.tv_search));

        RecyclerView list = registry.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        View row = OaTesting.row(list, 0);
        assertEquals("微信号: buyer_a", OaTesting.text(row, R.id.tv_wechat_id));
        // The info column joins phone and city with a comma, status hz "2" reads as 洽谈中, and the
        // staff column shows the registering user's nickname.
        assertEquals("13912345678,杭州", OaTesting.text(row, R.id.tv_info));
        assertEquals("洽谈中", OaTesting.text(row, R.id.tv_status));
        assertEquals("小周", OaTesting.text(row, R.id.tv_staff));
    }

    @Test
    public void failedNextPageKeepsTheCustomersShown() throws Exception {
        // Ten customers whose phone numbers share the prefix 13700, so the single search below
        // fills the list with at least ten rows.
        for (int i = 0; i < 10; i++) {
            backend.store().add("Customer", Reply.map("user_id", me, "wechat", "buyer_" + i, "phone", "1370000000" + i, "hz", "2"));
        }
        PotentialUsersActivity registry = Robolectric.buildActivity(PotentialUsersActivity.class).setup().get();
        ((EditText) registry.findViewById(R.id.et_search)).setText("13700");
        OaTesting.click(registry.findViewById(R.id.tv_search));
        RecyclerView list = registry.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> list.getAdapter().getItemCount() >= 10);

        // the network drops before the next page: nothing answers where the requests go
        BackendRule.networkDown();
        // Clears earlier toasts so that the wait below sees only the toast raised by the failed
        // page load.
        ShadowToast.reset();
        // Laying the list out 100000 pixels tall brings its last row into view, so the next page
        // is requested while the network is down.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        OaTesting.waitUntil(() -> OaTesting.latestToast() != null);
        // Routing is restored as soon as the failure toast appears, before the assertions below.
        BackendRule.route(BackendRule.server().port());

        // The failed load must keep the ten loaded customers in the adapter and leave the list
        // visible.
        assertEquals(10, ((AnticollisionAdapter) list.getAdapter()).getData().size());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void newCustomerIsRegisteredWithItsCard() throws Exception {
        // Writes a 60x40 PNG into the public DCIM folder so the picture selector has one image to
        // list; the name "card" is looked for later in the saved img field.
        File card = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "card.png");
        card.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(card)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PotentialUsersActivity registry = Robolectric.buildActivity(PotentialUsersActivity.class).setup().get();
        OaTesting.click(registry.findViewById(R.id.rl_add));
        Intent adding = shadowOf(registry).getNextStartedActivity();
        assertEquals(AddCustomerActivity.class.getName(), adding.getComponent().getClassName());
        // Id "0" opens the form for a new customer; the later tests pass a real id to edit an
        // existing one.
        assertEquals("0", adding.getStringExtra("id"));

        AddCustomerActivity form = Robolectric.buildActivity(AddCustomerActivity.class, adding).setup().get();
        OaTesting.click(form.findViewById(R.id.rl_pic));
        // The photo-album choice starts the picture selector for a result, and the selector is
        // then built from that same intent.
        OaTesting.click(popup().getContentView().findViewById(R.id.popup_photo_album));
        ShadowActivity.IntentForResult picking = shadowOf(form).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, picking.intent).setup().get();
        GridView pictures = firstGrid(picker.getWindow().getDecorView());
        // Selects the first grid item, the card written above, and then confirms with the positive
        // button.
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        OaTesting.click(picker.findViewById(android.R.id.button1));
        // Robolectric does not pass results between activities by itself, so the selector's result
        // code and intent are handed to the form explicitly.
        shadowOf(form).receiveResult(picking.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // the business-card reader can't be had: the form says so, and the user types the card in
        OaTesting.waitUntil(() -> form.findViewById(R.id.tv_content) != null && MineTesting.loaded(form)); // and the statuses' reply
        // The form shows the card-reader notice, whose text asks the user to check the details
        // carefully.
        assertTrue(OaTesting.text(form.getWindow().getDecorView(), R.id.tv_content).contains("仔细核对信息"));
        OaTesting.click(form.findViewById(R.id.tv_btn_do));
        ((EditText) form.findViewById(R.id.et_wechat)).setText("buyer_b");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13700001111");
        ((EditText) form.findViewById(R.id.et_address)).setText("广州");
        ((EditText) form.findViewById(R.id.et_source)).setText("展会");
        // Opening the status picker and finishing it without a change keeps its first entry, 未合作,
        // which the store later holds as hz "0".
        OaTesting.click(form.findViewById(R.id.rl_status));
        OaTesting.click(form.findViewById(R.id.tv_finish));
        assertEquals("未合作", OaTesting.text(form.getWindow().getDecorView(), R.id.tv_status));
        // Waits a second before tapping, because the submit button ignores a tap that comes within
        // a second of the previous one.
        OaTesting.clickUnhurried(form.findViewById(R.id.btn_submit));

        // The form finishes itself after a successful save; after that, exactly one customer of
        // mine exists, with the typed phone, status "0" and an img value containing the card's
        // name.
        OaTesting.waitUntil(form::isFinishing);
        assertEquals("防撞车数据修改成功", OaTesting.latestToast());
        List<Map<String, Object>> mine = backend.store().where("Customer", "user_id", me);
        assertEquals(1, mine.size());
        assertEquals("13700001111", mine.get(0).get("phone"));
        assertEquals("0", mine.get(0).get("hz"));
        assertTrue(Store.text(mine.get(0).get("img")).contains("card"));
    }

    @Test
    public void numberRegisteredByAColleagueIsRefused() throws Exception {
        // A colleague already holds this phone number; the customer of mine below is the one the
        // form edits.
        backend.store().add("Customer", Reply.map("user_id", colleague, "wechat", "buyer_a", "phone", "13912345678", "hz", "1"));
        String mine = Store.text(backend.store().add("Customer", Reply.map("user_id", me, "wechat", "buyer_c",
                "phone", "13600002222", "hz", "2", "img", "http://www.service.example/files/9/card.png")).get("id"));

        AddCustomerActivity form = Robolectric.buildActivity(AddCustomerActivity.class,
                new Intent().putExtra("id", mine)).setup().get();
        EditText phone = form.findViewById(R.id.et_phone);
        // The form fills itself from the backend asynchronously, so a non-empty phone field means
        // the existing customer has loaded.
        OaTesting.waitUntil(() -> phone.getText().length() > 0);
        assertEquals("洽谈中", OaTesting.text(form.getWindow().getDecorView(), R.id.tv_status));
        // Changing my customer's phone to the colleague's number must be refused.
        phone.setText("13912345678");
        OaTesting.clickUnhurried(form.findViewById(R.id.btn_submit));

        // Waiting until submit is enabled again waits for the reply to the save attempt.
        OaTesting.waitUntil(() -> form.findViewById(R.id.btn_submit).isEnabled());
        // The refusal names the colleague by nickname, and the store still holds my original phone
        // number.
        assertEquals("该客户已被小周登记", OaTesting.latestToast());
        assertEquals("13600002222", backend.store().find("Customer", mine).get("phone"));
    }

    @Test
    public void aCustomerIsShownAndSavedWhereOnlyHttpsPasses() throws Exception {
        String mine = Store.text(backend.store().add("Customer", Reply.map("user_id", me, "wechat", "buyer_g",
                "phone", "13600003333", "hz", "2", "img", "http://www.service.example/files/9/card.png")).get("id"));
        // Plain http now goes nowhere, so both loading and saving this customer have to use https.
        OaTesting.onlyHttpsPasses();
        try {
            AddCustomerActivity form = Robolectric.buildActivity(AddCustomerActivity.class,
                    new Intent().putExtra("id", mine)).setup().get();
            EditText phone = form.findViewById(R.id.et_phone);
            OaTesting.waitUntil(() -> phone.getText().length() > 0);
            assertEquals("13600003333", phone.getText().toString());
            phone.setText("13600004444");
            OaTesting.clickUnhurried(form.findViewById(R.id.btn_submit));
            OaTesting.waitUntil(form::isFinishing);
        } finally {
            // Restores routing even if an assertion above fails.
            BackendRule.route(BackendRule.server().port());
        }
        // The new phone number in the store shows the save reached the backend.
        assertEquals("13600004444", backend.store().find("Customer", mine).get("phone"));
    }

    @Test
    public void customersAreSearchedAndDeletedWhereOnlyHttpsPasses() throws Exception {
        String mine = Store.text(backend.store().add("Customer", Reply.map("user_id", me, "wechat", "buyer_h",
                "phone", "13700002222", "hz", "2")).get("id"));
        // The exact-phone search and the delete must both work with only https reachable; the
        // store check after routing is restored confirms the delete reached the backend.
        OaTesting.onlyHttpsPasses();
        try {
            PotentialUsersActivity registry = Robolectric.buildActivity(PotentialUsersActivity.class).setup().get();
            ((EditText) registry.findViewById(R.id.et_search)).setText("13700002222");
            OaTesting.click(registry.findViewById(R.id.tv_search));
            RecyclerView list = registry.findViewById(R.id.recyclerView);
            OaTesting.waitUntil(() -> list.getAdapter().getItemCount() > 0);
            assertEquals("微信号: buyer_h", OaTesting.text(OaTesting.row(list, 0), R.id.tv_wechat_id));
            OaTesting.click(OaTesting.row(list, 0).findViewById(R.id.tv_delete));
            OaTesting.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        } finally {
            BackendRule.route(BackendRule.server().port());
        }
        assertNull(backend.store().find("Customer", mine));
    }

    @Test
    public void aCustomerCanBeSubmittedAgainAfterTheNetworkWasDown() throws Exception {
        String mine = Store.text(backend.store().add("Customer", Reply.map("user_id", me, "wechat", "buyer_i",
                "phone", "13600005555", "hz", "2", "img", "http://www.service.example/files/9/card.png")).get("id"));
        AddCustomerActivity form = Robolectric.buildActivity(AddCustomerActivity.class,
                new Intent().putExtra("id", mine)).setup().get();
        EditText phone = form.findViewById(R.id.et_phone);
        OaTesting.waitUntil(() -> phone.getText().length() > 0);

        // offline: no name can be looked up
        System.setProperty("https.proxyHost", "offline.invalid");
        // Drops pooled connections so the next request opens a fresh connection through the
        // unreachable proxy instead of reusing one that still works.
        EasyHttp.getInstance().getOkHttpClientBuilder().build().connectionPool().evictAll();
        try {
            // The submit cannot reach the network, and the form shows its network-check toast.
            OaTesting.clickUnhurried(form.findViewById(R.id.btn_submit));
            OaTesting.waitUntil(() -> OaTesting.latestToast() != null);
            assertEquals("请检查网络!", OaTesting.latestToast());
        } finally {
            BackendRule.route(BackendRule.server().port());
        }
        // After the failure the button must be enabled again, so the user can submit once the
        // network is back.
        assertTrue("submit can be tapped again", form.findViewById(R.id.btn_submit).isEnabled());
    }

    /**
     * Walks the view tree depth-first and returns the first GridView, or null if there is none;
     * the picture selector's image grid is found this way.
     */
    private static GridView firstGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                GridView found = firstGrid(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
