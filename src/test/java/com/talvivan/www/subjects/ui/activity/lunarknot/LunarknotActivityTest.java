/*
 * Drives the monthly-settlement screen under Robolectric against the BackendRule store. In the
 * first test, a user logged in with one hire sees the open panel and a business volume of 1,
 * searches by the hire's phone, and adds the employer; that writes a Monthly row and changes the
 * row's button label. In the second test, a user with no hires sees the not-open panel instead.
 * Each test first waits for the screen's asynchronous load, which shows when the business-volume
 * text becomes non-empty.
 */
package com.talvivan.www.subjects.ui.activity.lunarknot;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.row;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Store;

/** Monthly settlement: whether it may be opened, the employers found by phone, one switched on. */
@RunWith(RobolectricTestRunner.class)
public class LunarknotActivityTest {

    /**
     * Gives each test its own backend store, read through backend.store() both to seed data and to
     * check what the screen wrote.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void anEmployerFoundByPhoneGetsMonthlySettlement() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000101");
        // One hire makes the expected business volume "1" and supplies the employer uid and phone
        // that are read back below.
        String hireId = hire(store, me, "1");
        String employer = Store.text(store.find("Hire", hireId).get("uid"));
        String phone = Store.text(store.find("Hire", hireId).get("phone"));
        LunarknotActivity activity = Robolectric.buildActivity(LunarknotActivity.class).setup().get();
        // The volume text is filled only once the load finishes, and the panel visibility checked
        // next is not settled before then.
        waitUntil(() -> !text(activity, R.id.lunarknot_business_volume).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lunarknot_open).getVisibility());
        assertEquals("1", text(activity, R.id.lunarknot_business_volume));

        ((EditText) activity.findViewById(R.id.et_search)).setText(phone);
        // Searching by the hire's own phone is what yields the employer's row.
        tap(activity.findViewById(R.id.tv_search));
        RecyclerView employers = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> employers.getAdapter().getItemCount() > 0);
        assertEquals("星辰旗舰店老板", text(row(employers, 0), R.id.lunarknot_item_tv_name));
        // "添加" is the label before adding; after the tap the same button must read "已添加".
        assertEquals("添加", text(row(employers, 0), R.id.lunarknot_item_btn));

        tap(row(employers, 0).findViewById(R.id.lunarknot_item_btn));
        // The Monthly row is stored under the logged-in user's id, and its uid must be the hire's
        // employer.
        waitUntil(() -> !store.where("Monthly", "user_id", me).isEmpty());
        assertEquals(employer, Store.text(store.where("Monthly", "user_id", me).get(0).get("uid")));
        waitUntil(() -> "已添加".equals(text(row(employers, 0), R.id.lunarknot_item_btn)));
        assertEquals("月结权限已开通 快去通知雇主~", latestToast());
    }

    @Test
    public void withoutHiresItCannotBeOpened() throws Exception {
        // A fresh account with no hires; the load still fills the volume text, so the same wait
        // works here.
        logIn(backend.store(), "13800000102");
        LunarknotActivity activity = Robolectric.buildActivity(LunarknotActivity.class).setup().get();
        waitUntil(() -> !text(activity, R.id.lunarknot_business_volume).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lunarknot_notopen).getVisibility());
        assertTrue(activity.findViewById(R.id.lunarknot_open).getVisibility() != View.VISIBLE);
    }
}
