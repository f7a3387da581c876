/*
 * Runs the service-provider agreement flow. A verified worker whose contract_status is set to "6"
 * starts ServiceProviderInActivity, enters an address and an effective date, passes the template
 * and signature screens, then agrees and submits on the audit screen. One Agreement row must be
 * stored, with the worker's name, an end_time and an uploaded signature. The main screen's profile
 * tab is then opened to check that its contract badge starts the contract list.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement;

import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.findText;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.waitUntil;
import static com.talvivan.www.subjects.ui.activity.mine.contract.activity.ContractTesting.next;
import static com.talvivan.www.subjects.ui.activity.mine.contract.activity.ContractTesting.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.ContractTesting;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.LaborContractAuditListActivity;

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
 * Signing the service-provider agreement: the identity card and contact, the day it takes effect,
 * the agreement, the signature, submitting; the profile tab's contract badge then opens the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceProviderInTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void stopScreens() {
        ChatTesting.stopAll();
    }

    @Test
    public void theSignedAgreementIsSubmitted() throws Exception {
        Store store = backend.store();
        String me = ContractTesting.verifiedWorker(store);
        // The user's contract_status is written straight into the store before any screen reads
        // it.
        store.update(Store.USERS, me, Map.of("contract_status", "6"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceProviderInActivity.class).putExtra("id", "");
        ServiceProviderInActivity one = ChatTesting.start(ServiceProviderInActivity.class, intent);
        // The first screen reuses the layout ids of the labour contract's step one.
        TextView name = one.findViewById(R.id.activity_labor_contract_signing_one_tv_name);
        waitUntil(() -> "张三".equals(name.getText().toString()));
        ((EditText) one.findViewById(R.id.activity_labor_contract_signing_one_et_now_living)).setText("广州市海珠区");
        click(one.findViewById(R.id.activity_labor_contract_signing_one_tv_next));
        // An address alone is not enough: without an effective date, Next is refused with 请选择生效时间.
        assertEquals("请选择生效时间", latestToast());
        // The effective date has its own field, separate from the start and end fields of the
        // labour contract.
        pickDate(one, R.id.activity_labor_contract_signing_one_tv_effective_time);
        click(one.findViewById(R.id.activity_labor_contract_signing_one_tv_next));

        ServiceProviderInTemplateActivity template = next(one, ServiceProviderInTemplateActivity.class);
        click(template.findViewById(R.id.activity_service_provider_in_template_tv_next));

        ServiceProviderInGridPaintActivity paint = next(template, ServiceProviderInGridPaintActivity.class);
        // After signing, the flow goes on to the audit screen without any extra tap.
        ContractTesting.sign(paint, 2);

        ServiceProviderInAuditActivity audit = next(paint, ServiceProviderInAuditActivity.class);
        assertNotNull(findText(audit.getWindow().getDecorView(), "《君臣论服务商入驻协议》"));
        // This is the same two-tap pattern as step four of the labour contract: the first Next
        // opens the reading dialog and the second one submits.
        click(audit.findViewById(R.id.activity_labor_contract_signing_four_tv_next));
        ChatTesting.tapInDialog("我已阅读");
        click(audit.findViewById(R.id.activity_labor_contract_signing_four_tv_next));
        waitUntil(() -> audit.findViewById(R.id.dialog_labor_contract_submit_successful_go) != null);

        List<Map<String, Object>> agreements = store.where("Agreement", "user_id", me);
        assertEquals(1, agreements.size());
        assertEquals("张三", agreements.get(0).get("name"));
        // end_time is pinned to the fixed 5022-12-31; only the effective date was picked in the
        // form.
        assertEquals("5022-12-31", agreements.get(0).get("end_time"));
        assertTrue(String.valueOf(agreements.get(0).get("name_images")).contains("/files/"));

        // The profile tab's contract badge now opens the list of documents, not the agreement again.
        MainActivity main = ChatTesting.mineTab();
        // onMineTab finds the badge on the profile tab; it is shown only after the profile loads,
        // so the test waits for it before clicking.
        View badge = ChatTesting.onMineTab(main, R.id.fragment_mine_new_contract_status);
        waitUntil(badge::isShown);
        badge.performClick();
        // Robolectric only records the started intent, so the check is on its target class.
        assertEquals(LaborContractAuditListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
