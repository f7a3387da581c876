/*
 * Runs the subordinate and permission screens against the backend store, using EmployerTesting's
 * helpers for taps, rows, texts, toasts and waiting. One test adds a subordinate found by phone
 * through AddCourtierActivity. Another follows the list's allocate button into
 * EditAuthorityActivity and FunctionAssignActivity, hands the function result back by hand and
 * checks the saved Permission row. The last two build EditAuthorityActivity directly from the
 * Staff row's id and the subordinate's uid, to check that a new card needs a company and that the
 * company wheel sets it.
 */
package com.talvivan.www.subjects.ui.activity.authmanage;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.row;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Store;

/** A worker's subordinates (the 我的 tab's 权限管理 list): adding one, and giving one rights on the worker's hires. */
@RunWith(RobolectricTestRunner.class)
public class EditAuthorityActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Creates an account with a nickname, which the lists show, without logging in as it, and
     * returns the account's id.
     */
    private static String subordinate(Store store, String phone, String name) {
        String id = Store.text(store.createUser(phone, "secret").get("id"));
        store.update(Store.USERS, id, Map.of("nickname", name));
        return id;
    }

    @Test
    public void aUserFoundByPhoneBecomesMySubordinate() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000131");
        String other = subordinate(store, "13900000131", "小李");
        AddedCourtierListActivity list = AddedCourtierListActivityTest.openFromMineTab();
        RecyclerView staff = list.findViewById(R.id.recycler_view);
        // An empty list has no rows to wait for, so the toast is the sign that the first reply has
        // come in.
        waitUntil(() -> "暂无下属".equals(latestToast()));
        tap(list.findViewById(R.id.tv_add));
        Intent toAdd = shadowOf(list).getNextStartedActivity();
        // Built from the intent the add button started, since Robolectric only records that
        // intent.
        AddCourtierActivity search = Robolectric.buildActivity(AddCourtierActivity.class, toAdd).setup().get();
        ((EditText) search.findViewById(R.id.edit_word)).setText("13900000131");
        tap(search.findViewById(R.id.btn_query));
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // Searching by the full phone number should find exactly the one account.
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("小李", text(row(found, 0), R.id.tv_name));

        tap(row(found, 0).findViewById(R.id.add_layout));
        // Adding closes the search screen, and the list that is still open is expected to reload
        // to one row.
        waitUntil(search::isFinishing);
        waitUntil(() -> staff.getAdapter().getItemCount() == 1);
        assertEquals("小李", text(row(staff, 0), R.id.item_my_added_courtier_name));
        // The store must now hold one Staff row of this user, pointing at the added account.
        List<Map<String, Object>> added = store.where("Staff", "user_id", me);
        assertEquals(1, added.size());
        assertEquals(other, Store.text(added.get(0).get("touid")));
    }

    @Test
    public void functionsAssignedToAHireAreSaved() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000132");
        String other = subordinate(store, "13900000132", "小王");
        // The hire row read back supplies the sn, uid and nickname that the Permission row below
        // copies.
        String hireId = hire(store, me, "1");
        Map<String, Object> hire = store.find("Hire", hireId);
        String staffId = Store.text(store.add("Staff", Map.of("user_id", me, "touid", other, "remark", "老员工")).get("id"));
        // The subordinate already has daywork on this hire, so the screens should start with that
        // code chosen.
        store.add("Permission", Map.of("user_id", me, "touid", other, "account_id", staffId, "hire_id", hireId,
                "hire_sn", hire.get("hire_sn"), "hire_uid", hire.get("uid"), "nickname", hire.get("nickname"), "authcodelist", "daywork"));
        AddedCourtierListActivity list = AddedCourtierListActivityTest.openFromMineTab();
        RecyclerView staff = list.findViewById(R.id.recycler_view);
        waitUntil(() -> staff.getAdapter().getItemCount() == 1);
        tap(row(staff, 0).findViewById(R.id.item_my_added_courtier_allocate));
        // The allocate button starts the rights screen for a result, so the intent is taken from
        // the for-result record.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(EditAuthorityActivity.class.getName(), intent.getComponent().getClassName());
        EditAuthorityActivity rights = Robolectric.buildActivity(EditAuthorityActivity.class, intent).setup().get();
        RecyclerView cards = rights.findViewById(R.id.recycler_view);
        // Card 0 is the subordinate's header, and the hire cards follow from card 1 on.
        waitUntil(() -> "小王".equals(text(row(cards, 0), R.id.tv_name)));
        assertEquals("备注：老员工", text(row(cards, 0), R.id.tv_mark));
        assertEquals(hire.get("hire_sn"), text(row(cards, 1), R.id.tv_sn));

        tap(row(cards, 1).findViewById(R.id.assign));
        ShadowActivity.IntentForResult toFunctions = shadowOf(rights).getNextStartedActivityForResult();
        // The assign button passes the codes already granted in "selected", here just daywork.
        assertEquals(List.of("daywork"), toFunctions.intent.getStringArrayListExtra("selected"));
        FunctionAssignActivity functions = Robolectric.buildActivity(FunctionAssignActivity.class, toFunctions.intent).setup().get();
        RecyclerView grid = functions.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        tap(functions.findViewById(R.id.ll_more));
        tap(functions.findViewById(R.id.btn_save));
        // Saving on the functions screen must set RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(functions).getResultCode());
        // Robolectric does not route one activity's result to another, so the result intent is
        // handed back to the rights screen by hand.
        shadowOf(rights).receiveResult(toFunctions.intent, Activity.RESULT_OK, shadowOf(functions).getResultIntent());

        tap(rights.findViewById(R.id.btn_save));
        waitUntil(rights::isFinishing);
        List<Map<String, Object>> saved = store.where("Permission", "touid", other);
        assertEquals(1, saved.size());
        String codes = Store.text(saved.get(0).get("authcodelist"));
        // The test expects one Permission row whose codes include hirebill and rejectfire, added
        // by the ll_more tap, as well as the daywork it already had.
        assertTrue(codes, codes.contains("hirebill") && codes.contains("rejectfire") && codes.contains("daywork"));
    }

    @Test
    public void aNewCardNeedsACompanyBeforeSaving() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000133");
        String other = subordinate(store, "13900000133", "小赵");
        String staffId = Store.text(store.add("Staff", Map.of("user_id", me, "touid", other, "remark", "")).get("id"));
        // Built directly: "id" is the Staff row's id and "uid" is the subordinate's account.
        EditAuthorityActivity rights = Robolectric.buildActivity(EditAuthorityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditAuthorityActivity.class).putExtra("id", staffId).putExtra("uid", other)).setup().get();
        RecyclerView cards = rights.findViewById(R.id.recycler_view);
        waitUntil(() -> "暂无雇佣订单".equals(latestToast())); // the reply for a subordinate without cards

        ArrayList<View> footer = new ArrayList<>();
        // With no cards, row 1 is the footer, found by its 添加授权 text, and tapping it adds an empty
        // card.
        row(cards, 1).findViewsWithText(footer, "添加授权", View.FIND_VIEWS_WITH_TEXT);
        tap(footer.get(0));
        // A new card shows 请选择 until a company is picked.
        assertEquals("请选择", text(row(cards, 1), R.id.tv_company_name));
        tap(rights.findViewById(R.id.btn_save));
        assertEquals("请先选择公司", latestToast());
        // The save is refused with a toast, and no Permission row is written.
        assertTrue(store.where("Permission", "touid", other).isEmpty());
    }

    @Test
    public void aCardTakesTheSecondCompanyPicked() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000134");
        String other = subordinate(store, "13900000134", "小周");
        hire(store, me, "1");
        // The second hire carries its own nickname and hire_sn, so the picker has two companies to
        // choose from.
        hire(store, me, "1", "nickname", "月光小店老板", "hire_sn", "HS134");
        String staffId = Store.text(store.add("Staff", Map.of("user_id", me, "touid", other, "remark", "")).get("id"));
        EditAuthorityActivity rights = Robolectric.buildActivity(EditAuthorityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditAuthorityActivity.class).putExtra("id", staffId).putExtra("uid", other)).setup().get();
        RecyclerView cards = rights.findViewById(R.id.recycler_view);
        waitUntil(() -> "小周".equals(text(row(cards, 0), R.id.tv_name)));
        ArrayList<View> footer = new ArrayList<>();
        row(cards, 1).findViewsWithText(footer, "添加授权", View.FIND_VIEWS_WITH_TEXT);
        tap(footer.get(0));

        tap(row(cards, 1).findViewById(R.id.ll_company));
        // Finishing with the wheel untouched takes its first entry, the first hire's company name.
        tap(rights.getWindow().getDecorView().findViewById(R.id.tv_finish));
        assertEquals("星辰旗舰店老板", text(row(cards, 1), R.id.tv_company_name));
        tap(row(cards, 1).findViewById(R.id.ll_company));
        // The picker is attached to the activity's window, so its wheel is searched for from the
        // root view of its finish button.
        View finish = rights.getWindow().getDecorView().findViewById(R.id.tv_finish);
        // Value 1 is the wheel's second entry, the second hire's nickname.
        firstWheel(finish.getRootView()).setValue(1);
        tap(finish);
        assertEquals("月光小店老板", text(row(cards, 1), R.id.tv_company_name));
    }

    /**
     * Returns the first NumberPicker found depth-first, the view itself first, or null when there
     * is none.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker wheel = firstWheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }
}
