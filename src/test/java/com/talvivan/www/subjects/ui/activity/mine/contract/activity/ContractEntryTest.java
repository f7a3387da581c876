package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement.ServiceProviderInActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Store;

/**
 * The profile tab's contract badge opens the step the account is at: signing (no contract yet),
 * the service-provider agreement (status 6, no contract yet) or the list of its documents.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractEntryTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void stopScreens() {
        ChatTesting.stopAll();
    }

    /** The screen the badge opens on the profile tab (as the user taps it), once the profile has loaded. */
    private String badgeOpens() throws InterruptedException {
        MainActivity main = ChatTesting.mineTab();
        View badge = ChatTesting.onMineTab(main, R.id.fragment_mine_new_contract_status);
        waitUntil(() -> badge.isShown());
        badge.performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theBadgeOpensTheStepTheAccountIsAt() throws Exception {
        Store store = backend.store();
        String me = ContractTesting.verifiedWorker(store);
        store.update(Store.USERS, me, Map.of("contract_status", "1"));
        assertEquals(LaborContractSigningOneActivity.class.getName(), badgeOpens());

        store.update(Store.USERS, me, Map.of("contract_status", "6"));
        assertEquals(ServiceProviderInActivity.class.getName(), badgeOpens());

        store.update(Store.USERS, me, Map.of("contract_id", ContractTesting.contract(store, me, "0")));
        assertEquals(LaborContractAuditListActivity.class.getName(), badgeOpens());
    }
}
