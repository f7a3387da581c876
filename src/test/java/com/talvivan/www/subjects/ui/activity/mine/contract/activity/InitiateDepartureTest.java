/*
 * Drives the departure flow against the backend rule's store. A contract is seeded, the contract
 * list screen is started, and each test walks step one (address, phone, leaving day), step two
 * (the agreement text) and the signature screen, then reads back what the backend stored. Both
 * tests finish through submitted, which signs, waits for the success dialog and requires exactly
 * one ContractQuit row for the user. The first test creates a departure. The second seeds a
 * ContractQuit row with status "3" and a remark, and checks that editing it through its list row
 * updates that same row instead of adding a second one.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.findText;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.waitUntil;
import static com.talvivan.www.subjects.ui.activity.mine.contract.activity.ContractTesting.next;
import static com.talvivan.www.subjects.ui.activity.mine.contract.activity.ContractTesting.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/**
 * Leaving: from the signed contract in the contract list, the user gives the address, phone and
 * day of leaving, reads the departure agreement, signs it and submits it.
 */
@RunWith(RobolectricTestRunner.class)
public class InitiateDepartureTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule; store() is
     * read at the start of each test so seeded rows and the rows the screens submit meet in one
     * place.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void stopScreens() {
        // Stops every screen started through ChatTesting, so activities from one test are not left
        // running into the next.
        ChatTesting.stopAll();
    }

    @Test
    public void theDepartureAgreementIsSignedAndSubmitted() throws Exception {
        Store store = backend.store();
        String me = ContractTesting.verifiedWorker(store);
        // The seeded contract gets "1" as its third argument; with it the list is expected to
        // offer 发起离职 (start leaving) on its left status button.
        String contractId = ContractTesting.contract(store, me, "1");
        LaborContractAuditListActivity list = ChatTesting.start(LaborContractAuditListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LaborContractAuditListActivity.class));
        // The list fills in asynchronously, so the test waits for the 发起离职 text before tapping the
        // left status button.
        waitUntil(() -> findText(list.getWindow().getDecorView(), "发起离职") != null);
        click(list.findViewById(R.id.layout_labor_contract_audit_list_layout_status_left_view));

        // next is handed the current screen and the expected class and yields the screen that was
        // started, here step one of the departure.
        InitiateDepartureOneActivity one = next(list, InitiateDepartureOneActivity.class);
        EditText phone = one.findViewById(R.id.activity_labor_contract_signing_one_et_phone);
        // Loading fills the form (the second test sees the stored address appear), so the fields
        // are set only after it finishes.
        waitUntil(() -> MineTesting.loaded(one));
        ((EditText) one.findViewById(R.id.activity_labor_contract_signing_one_et_now_living)).setText("佛山市禅城区");
        phone.setText("13800000009");
        click(one.findViewById(R.id.activity_initiate_departure_one_tv_next));
        // Address and phone are filled but no day is picked, so Next is refused with the 请选择离职时间
        // toast.
        assertEquals("请选择离职时间", latestToast());
        // The leaving day goes in through the end-time field's date picker.
        pickDate(one, R.id.activity_labor_contract_signing_one_tv_end_time);
        click(one.findViewById(R.id.activity_initiate_departure_one_tv_next));

        InitiateDepartureTwoActivity two = next(one, InitiateDepartureTwoActivity.class);
        // The agreement on step two must carry the worker's name and the phone typed on step one,
        // which shows the value was passed forward.
        View agreement = two.findViewById(R.id.activity_initiate_departure_two_departure_agreement);
        assertNotNull(findText(agreement, "乙方：张三"));
        assertNotNull(findText(agreement, "联系方式：13800000009"));
        Map<String, Object> quit = submitted(two, store, me);
        assertEquals(contractId, quit.get("contract_id"));
        assertEquals("佛山市禅城区", quit.get("quit_address"));
        assertEquals("13800000009", quit.get("quit_mobile"));
        // Only the presence of /files/ is checked, the path where uploaded signature images are
        // expected to be served.
        assertTrue(String.valueOf(quit.get("quit_name_images")).contains("/files/"));
    }

    @Test
    public void aRefusedDepartureIsChangedThroughItsRow() throws Exception {
        Store store = backend.store();
        String me = ContractTesting.verifiedWorker(store);
        String contractId = ContractTesting.contract(store, me, "1");
        // Seeds a departure with status "3", a remark, the old address and an old signature URL;
        // its id is kept to prove that the later submission updates this row.
        String quitId = Store.text(store.add("ContractQuit", Map.of("user_id", me, "contract_id", contractId,
                "date", "2025-06-30", "quit_address", "泰山路9号", "quit_mobile", "13800000009",
                "quit_name_images", "http://www.service.example/files/4/quit.png", "status", "3", "remarks", "地址有误")).get("id"));
        LaborContractAuditListActivity list = ChatTesting.start(LaborContractAuditListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LaborContractAuditListActivity.class));
        // The departure sits in its own view of the list, apart from the labour contract view, and
        // the right-hand button at the foot of its row reopens step one.
        View departures = list.findViewById(R.id.activity_labor_contract_audit_list_departure_view);
        waitUntil(() -> findText(departures, "离职协议") != null);
        click(departures.findViewById(R.id.item_departure_signing_list_bottom_tv_right));

        InitiateDepartureOneActivity one = next(list, InitiateDepartureOneActivity.class);
        EditText address = one.findViewById(R.id.activity_labor_contract_signing_one_et_now_living);
        // No day is picked in this test: Next still passes because step one is prefilled from the
        // stored departure, unlike the first test where Next without a day was refused.
        waitUntil(() -> MineTesting.loaded(one));
        assertEquals("泰山路9号", address.getText().toString());
        address.setText("泰山路11号");
        click(one.findViewById(R.id.activity_initiate_departure_one_tv_next));

        // submitted has already required a single row for the user, and its id must equal quitId,
        // so the edit replaced the seeded row rather than adding one.
        Map<String, Object> quit = submitted(next(one, InitiateDepartureTwoActivity.class), store, me);
        assertEquals(quitId, quit.get("id"));
        assertEquals(contractId, quit.get("contract_id"));
        assertEquals("泰山路11号", quit.get("quit_address"));
        // A fresh signature is uploaded, so the stored image URL differs from the seeded one.
        assertNotEquals("http://www.service.example/files/4/quit.png", quit.get("quit_name_images"));
    }

    /** Goes on from the agreement page, signs and submits; answers the user's one stored departure. */
    private static Map<String, Object> submitted(InitiateDepartureTwoActivity two, Store store, String me) throws Exception {
        // Next on the agreement page opens the departure signature screen.
        click(two.findViewById(R.id.activity_initiate_departure_two_tv_next));
        DepartureGridPaintActivity paint = next(two, DepartureGridPaintActivity.class);
        // sign(paint, 2) draws the signature; the flow counts as submitted once the success
        // dialog's go button exists in the signature screen.
        ContractTesting.sign(paint, 2);
        waitUntil(() -> paint.findViewById(R.id.dialog_labor_contract_submit_successful_go) != null);
        List<Map<String, Object>> quits = store.where("ContractQuit", "user_id", me);
        // Exactly one row: in the edit test this is what proves that no second ContractQuit was
        // created.
        assertEquals(1, quits.size());
        return quits.get(0);
    }
}
