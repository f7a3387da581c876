/*
 * Walks the four-step onboarding contract flow against the backend store. stepOne starts the first
 * screen with an empty id extra and waits until the verified worker's name has loaded. The success
 * test fills the term, work and pay fields, pages through the documents, signs, agrees and
 * submits, then reads back the stored Contract row and the user's contract_id. The validation test
 * taps Next on step one again and again, fixing one field at a time, to show the checks fail in
 * order: address, then phone, then start date. No screen may be started while any of them fails.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.waitUntil;
import static com.talvivan.www.subjects.ui.activity.mine.contract.activity.ContractTesting.next;
import static com.talvivan.www.subjects.ui.activity.mine.contract.activity.ContractTesting.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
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
 * Signing the onboarding labour contract: the identity card, the contact and the term; the work
 * and its pay; reading the four documents; the handwritten signature; submitting.
 */
@RunWith(RobolectricTestRunner.class)
public class LaborContractSigningTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void stopScreens() {
        ChatTesting.stopAll();
    }

    /** The first step as the profile's contract badge opens it for a user without a contract. */
    private LaborContractSigningOneActivity stepOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaborContractSigningOneActivity.class).putExtra("id", "");
        LaborContractSigningOneActivity one = ChatTesting.start(LaborContractSigningOneActivity.class, intent);
        TextView name = one.findViewById(R.id.activity_labor_contract_signing_one_tv_name);
        // The name comes from the backend, so once this returns the form is populated and the
        // callers can read or fill it.
        waitUntil(() -> "张三".equals(name.getText().toString()));
        return one;
    }

    @Test
    public void theSignedContractIsSubmitted() throws Exception {
        Store store = backend.store();
        String me = ContractTesting.verifiedWorker(store);
        LaborContractSigningOneActivity one = stepOne();
        // The identity card number shown is the one belonging to the worker seeded by
        // ContractTesting.
        assertEquals("440101199001011234", ((TextView) one.findViewById(R.id.activity_labor_contract_signing_one_tv_id_card_number)).getText().toString());
        ((EditText) one.findViewById(R.id.activity_labor_contract_signing_one_et_now_living)).setText("广州市海珠区");
        // No phone is typed here, yet Next passes, while the other test shows that a short phone
        // is refused; the phone loaded into the form is what satisfies that check.
        pickDate(one, R.id.activity_labor_contract_signing_one_tv_start_time);
        pickDate(one, R.id.activity_labor_contract_signing_one_tv_end_time);
        click(one.findViewById(R.id.activity_labor_contract_signing_one_tv_next));

        LaborContractSigningTwoActivity two = next(one, LaborContractSigningTwoActivity.class);
        pickDate(two, R.id.activity_labor_contract_signing_two_tv_start_time);
        pickDate(two, R.id.activity_labor_contract_signing_two_tv_end_time);
        // Each suffix is joined to the activity_labor_contract_signing_two_ prefix below; the sums
        // are plain text as typed.
        String[][] fields = {{"et_work_address", "广州市天河区"}, {"et_jobs", "淘宝客服"}, {"et_probation_salary", "4000"},
                {"et_official_salary", "5000"}, {"et_attendance_bonus", "200"}, {"et_full_frequently_bonus", "100"},
                {"et_health_bonus", "50"}, {"et_zip_code", "510000"}, {"et_email", "zhang@mail.example"}};
        for (String[] field : fields) {
            // Ids are resolved by name at run time; a misspelt suffix gives 0, findViewById then
            // returns null and the setText call fails with a NullPointerException.
            int id = two.getResources().getIdentifier("activity_labor_contract_signing_two_" + field[0], "id", two.getPackageName());
            ((EditText) two.findViewById(id)).setText(field[1]);
        }
        click(two.findViewById(R.id.activity_labor_contract_signing_two_tv_next));

        LaborContractSigningThreeActivity three = next(two, LaborContractSigningThreeActivity.class);
        // Next is tapped four times, once for each document, before the signature screen opens.
        for (int tab = 0; tab < 4; tab++) {
            click(three.findViewById(R.id.activity_labor_contract_signing_three_tv_next));
        }

        GridPaintActivity paint = next(three, GridPaintActivity.class);
        assertEquals("张三", ((TextView) paint.findViewById(R.id.activity_grid_paint_tv_name)).getText().toString());
        click(paint.findViewById(R.id.activity_grid_paint_tv_next));
        // Next on an empty signature grid is refused with 请签订第一个字 (sign the first character).
        assertEquals("请签订第一个字", latestToast());
        // After signing, the flow moves to step four without any further tap by the test.
        ContractTesting.sign(paint, 2);

        LaborContractSigningFourActivity four = next(paint, LaborContractSigningFourActivity.class);
        // The first Next only opens the terms dialog; 我已阅读 ticks the agreement box, and the second
        // Next submits.
        click(four.findViewById(R.id.activity_labor_contract_signing_four_tv_next));
        ChatTesting.tapInDialog("我已阅读");
        assertTrue(((CheckBox) four.findViewById(R.id.activity_labor_contract_signing_four_cb_agreement)).isChecked());
        click(four.findViewById(R.id.activity_labor_contract_signing_four_tv_next));
        waitUntil(() -> four.findViewById(R.id.dialog_labor_contract_submit_successful_go) != null);

        List<Map<String, Object>> contracts = store.where("Contract", "user_id", me);
        assertEquals(1, contracts.size());
        Map<String, Object> contract = contracts.get(0);
        // The stored contract has status "0", the typed address, the job text inside contract_data
        // and an uploaded signature path.
        assertEquals("0", contract.get("status"));
        assertEquals("广州市海珠区", contract.get("now_address"));
        assertTrue(String.valueOf(contract.get("contract_data")).contains("淘宝客服"));
        assertTrue("the uploaded signature", String.valueOf(contract.get("name_images")).contains("/files/"));
        // The user record must now point to the new contract through contract_id.
        assertEquals(contract.get("id"), store.user(me).get("contract_id"));

        click(four.findViewById(R.id.dialog_labor_contract_submit_successful_go));
        // The go button in the success dialog starts the contract list; Robolectric records the
        // start, and the test reads it back instead of running that screen.
        Intent list = shadowOf(four).getNextStartedActivity();
        assertEquals(LaborContractAuditListActivity.class.getName(), list.getComponent().getClassName());
    }

    @Test
    public void eachStepChecksWhatItNeeds() throws Exception {
        Store store = backend.store();
        ContractTesting.verifiedWorker(store);
        LaborContractSigningOneActivity one = stepOne();
        click(one.findViewById(R.id.activity_labor_contract_signing_one_tv_next));
        // With nothing filled in, the address is the first check to fail.
        assertEquals("请输入居住地址", latestToast());
        ((EditText) one.findViewById(R.id.activity_labor_contract_signing_one_et_now_living)).setText("广州市海珠区");
        ((EditText) one.findViewById(R.id.activity_labor_contract_signing_one_et_phone)).setText("1380000");
        click(one.findViewById(R.id.activity_labor_contract_signing_one_tv_next));
        // A seven-digit number is refused as an incorrect phone.
        assertEquals("请输入正确的联系电话", latestToast());
        ((EditText) one.findViewById(R.id.activity_labor_contract_signing_one_et_phone)).setText("13800000001");
        click(one.findViewById(R.id.activity_labor_contract_signing_one_tv_next));
        // With an 11-digit phone, the next missing item is the start date.
        assertEquals("请选择签署开始时间", latestToast());
        // getNextStartedActivity returns null, so none of the three refused taps started a screen.
        assertNull(shadowOf(one).getNextStartedActivity());
    }
}
