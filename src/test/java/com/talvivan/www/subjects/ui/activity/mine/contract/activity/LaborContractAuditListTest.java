/*
 * Checks the contract list for a user whose seeded contract has "0" as its status argument. The
 * labour contract view lists its documents with the 待审核 (awaiting review) state, and the left
 * status button offers to notify the manager. Confirming that writes one ContractNotice row.
 * Tapping a document row then opens the signing details screen for that contract id, with the
 * document filled in with the worker's name.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.findText;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.waitUntil;
import static com.talvivan.www.subjects.ui.activity.mine.contract.activity.ContractTesting.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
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
 * The contract list: the submitted labour contract's documents with their state; the user reminds
 * the manager and opens a document.
 */
@RunWith(RobolectricTestRunner.class)
public class LaborContractAuditListTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void stopScreens() {
        ChatTesting.stopAll();
    }

    @Test
    public void theDocumentsAreListedTheManagerRemindedAndADocumentOpened() throws Exception {
        Store store = backend.store();
        String me = ContractTesting.verifiedWorker(store);
        // With "0" the contract is still pending, so the left button reads 通知管理员 rather than the
        // 发起离职 seen with "1" in the departure test.
        String contractId = ContractTesting.contract(store, me, "0");
        LaborContractAuditListActivity list = ChatTesting.start(LaborContractAuditListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LaborContractAuditListActivity.class));
        View labour = list.findViewById(R.id.activity_labor_contract_audit_list_view);
        // Waits until the document titles are bound into the labour view before checking the
        // others.
        waitUntil(() -> findText(labour, "保密与竞业限制协议") != null);
        assertNotNull(findText(labour, "劳动合同书"));
        assertNotNull(findText(labour, "待审核"));
        assertEquals("通知管理员", ((TextView) list.findViewById(R.id.layout_labor_contract_audit_list_tv_status_left)).getText().toString());

        click(list.findViewById(R.id.layout_labor_contract_audit_list_layout_status_left_view));
        // The reminder asks for confirmation in a dialog; only after 确定 is tapped does the 已通知管理员
        // toast appear, and the test waits for that toast.
        ChatTesting.tapInDialog("确定");
        waitUntil(() -> "已通知管理员".equals(ChatTesting.latestToast()));
        // One notice is recorded for the user, with type contract and notice approve.
        List<Map<String, Object>> notices = store.where("ContractNotice", "user_id", me);
        assertEquals(1, notices.size());
        assertEquals("contract", notices.get(0).get("type"));
        assertEquals("approve", notices.get(0).get("notice"));

        ((View) findText(labour, "保密与竞业限制协议").getParent().getParent()).performClick();
        LaborContractSigningDetailsActivity details = next(list, LaborContractSigningDetailsActivity.class);
        // The details screen receives the contract id as its id extra.
        assertEquals(contractId, details.getIntent().getStringExtra("id"));
        View document = details.findViewById(R.id.activity_labor_contract_signing_three_confidentiality_agreement_layout);
        // Both visibility and the filled-in name are awaited, since the layout can exist before it
        // is shown or bound.
        waitUntil(() -> document.isShown() && findText(document, "乙方：张三") != null);
        assertNotNull(findText(document, "乙方：张三"));
    }
}
