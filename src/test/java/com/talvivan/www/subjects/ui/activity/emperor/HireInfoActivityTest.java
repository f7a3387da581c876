/*
 * Tests HireInfoActivity reached the way a user reaches it. MyHireActivity lists the logged-in
 * worker's single hire, tapping its detail button records an intent, and the page is built from
 * that intent. The tests check the card fields, the resignation label (which changes once a resign
 * record is linked) and the function-grid tiles (which change with hire status). They also check
 * where taps lead: to reports, to resignation details and then intervention, or to dismissal
 * details.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.row;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.MyHireActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Store;

/** A hire's management page, opened from my employers' list: its card and the menu its state allows. */
@RunWith(RobolectricTestRunner.class)
public class HireInfoActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** Opens the hire's page as the list's "detail" button does. */
    private HireInfoActivity openFromList() throws InterruptedException {
        // The list screen needs no extras; it loads the hires of the worker logged in through
        // LoginUtil.
        ActivityController<MyHireActivity> controller = Robolectric.buildActivity(MyHireActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.fragment_emperor_my_list).findViewById(R.id.recyclerView);
        // The adapter may still be null before the first reply, so it is checked before its count.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tap(row(list, 0).findViewById(R.id.tv_detail));
        Intent toHire = shadowOf(controller.get()).getNextStartedActivity();
        // The list is torn down once its intent has been captured, and the page is built from that
        // intent alone.
        controller.pause().stop().destroy();
        HireInfoActivity page = Robolectric.buildActivity(HireInfoActivity.class, toHire).setup().get();
        // An employer name on the card shows that the hire has loaded.
        waitUntil(() -> !text(page, R.id.tv_uname).isEmpty());
        return page;
    }

    /**
     * row() measures and lays out the grid first, so a view holder exists for each tile read.
     */
    private static List<String> tiles(HireInfoActivity page) {
        RecyclerView grid = page.findViewById(R.id.rv_functions);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(text(row(grid, i), R.id.text));
        }
        return names;
    }

    @Test
    public void aWorkingHireShowsItsCardAndLeadsToItsReports() throws Exception {
        Store store = backend.store();
        // The extra commission field of "5" is what the card shows as "5%".
        String hireId = hire(store, logIn(store, "13800000211"), "1", "commission", "5");
        HireInfoActivity page = openFromList();
        assertEquals("星辰旗舰店老板", text(page, R.id.tv_uname));
        assertEquals("包月*托管", text(page, R.id.tv_employment_mode));
        assertEquals("5%", text(page, R.id.tv_royalty_programme));
        // With no resign record linked, the label offers to apply.
        assertEquals("申请辞职", text(page, R.id.tv_apply_for_resignation));
        assertTrue(tiles(page).contains("申请辞职"));

        tap(page.findViewById(R.id.tv_presentation));
        Intent toReports = shadowOf(page).getNextStartedActivity();
        assertEquals(PresentationActivity.class.getName(), toReports.getComponent().getClassName());
        // The reports screen gets the hire id as "id".
        assertEquals(hireId, toReports.getStringExtra("id"));
    }

    @Test
    public void aRefusedResignationGoesToThePlatformWhoseWeChatRowCopiesTheServicesWeChat() throws Exception {
        Store store = backend.store();
        // Seeds the customer service contact whose WeChat the intervention screen later copies.
        store.add("CustomerService", Map.of("phone", "400-800-1234", "wechat", "talvivan_kf"));
        String hireId = hire(store, logIn(store, "13800000213"), "1");
        // A resign record in status "2" is linked to the hire through resign_id.
        String resignId = Store.text(store.add("Resign", Map.of("hire_id", hireId, "status", "2", "nickname", "星辰旗舰店老板",
                "add_time", String.valueOf(System.currentTimeMillis() / 1000), "reason_type_name", "找到新工作")).get("id"));
        store.update("Hire", hireId, Map.of("resign_id", resignId));
        HireInfoActivity page = openFromList();
        // Once resign_id is set, the label leads to the details instead.
        assertEquals("辞职详情", text(page, R.id.tv_apply_for_resignation));

        tap(page.findViewById(R.id.tv_apply_for_resignation));
        ResignationActivity details = Robolectric.buildActivity(ResignationActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Status "2" shows the employer-refused text.
        waitUntil(() -> "雇主已拒绝".equals(text(details, R.id.tv_status)));
        tap(details.findViewById(R.id.btn_intervention));
        // Asking for intervention sets the resign status to "4" and starts the next screen. peek
        // is used so the intent stays queued for the get below.
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals("4", Store.text(store.find("Resign", resignId).get("status")));
        ApplicationInterventionActivity intervention = Robolectric.buildActivity(ApplicationInterventionActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        // The row copies what the screen's reply gave it: tapped until the copy is the service's WeChat.
        ClipboardManager clipboard = (ClipboardManager) intervention.getSystemService(Context.CLIPBOARD_SERVICE);
        // String.valueOf turns an empty clipboard into "null", so the loop keeps clicking instead
        // of throwing.
        waitUntil(() -> {
            intervention.findViewById(R.id.ll_wechat).performClick();
            return "talvivan_kf".equals(String.valueOf(clipboard.getText()));
        });
        assertEquals("talvivan_kf", String.valueOf(clipboard.getText()));
    }

    @Test
    public void aDismissedHireOffersTheDismissalInsteadOfResigning() throws Exception {
        Store store = backend.store();
        // Status "5" with dismissal_id "7" marks a dismissed hire.
        hire(store, logIn(store, "13800000212"), "5", "dismissal_id", "7");
        HireInfoActivity page = openFromList();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_fire).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_apply_for_resignation).getVisibility());
        // The grid offers the dismissal details tile and drops resigning.
        assertTrue(tiles(page).contains("解雇详情"));
        assertFalse(tiles(page).contains("申请辞职"));

        tap(page.findViewById(R.id.tv_fire));
        Intent toDismissal = shadowOf(page).getNextStartedActivity();
        assertEquals(FireInfoActivity.class.getName(), toDismissal.getComponent().getClassName());
        // The dismissal id is passed as "id", the same key FireInfoActivity is opened with in its
        // own tests.
        assertEquals("7", toDismissal.getStringExtra("id"));
    }
}
