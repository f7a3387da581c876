/*
 * Drives the history screen against the store of the backend rule. Customers are seeded directly
 * into the store, the screen is built, and the test waits on the main looper for replies before it
 * checks rows, starts an edit and deletes. The first test seeds three customers, two of them the
 * logged-in user's, and narrows the list with the status wheel. The second test lists and deletes
 * while plain http is unreachable. Both tests check the store afterwards, so a delete has to reach
 * the backend and not only the adapter.
 */
package com.talvivan.www.subjects.ui.activity.oa.anticollision;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.oa.OaTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Reply;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The registry's history (历史记录): the customers I registered, by cooperation status, each to be
 * edited or deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class AnticollisionHistoryActivityTest {

    /**
     * Supplies the store that each test seeds and later reads back.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void myCustomersAreFilteredByStatusEditedAndDeleted() throws Exception {
        String me = OaTesting.logIn(backend.store(), "13800000601", "小孙");
        backend.store().add("Customer", Reply.map("user_id", me, "wechat", "buyer_d", "phone", "13500003333", "hz", "1"));
        String talking = Store.text(backend.store().add("Customer", Reply.map("user_id", me, "wechat", "buyer_e",
                "phone", "13500004444", "hz", "2")).get("id"));
        // This customer belongs to another user, so it must not be listed; the wait below expects
        // exactly the two rows seeded for me.
        backend.store().add("Customer", Reply.map("user_id", "someone-else", "wechat", "buyer_f", "phone", "13500005555", "hz", "2"));

        AnticollisionHistoryActivity history = Robolectric.buildActivity(AnticollisionHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // A count of two, not three, shows that only the user's own customers are listed; the wait
        // also covers the status list, because the status picker is opened next.
        OaTesting.waitUntil(() -> list.getAdapter().getItemCount() == 2 && MineTesting.loaded(history)); // and the statuses' reply
        OaTesting.click(history.findViewById(R.id.rl_status));
        // Wheel value 2 picks the status that the talking customer was seeded with (hz "2", shown
        // as 洽谈中 below). After confirming, only that customer remains.
        firstWheel(history.getWindow().getDecorView()).setValue(2);
        // android.R.id.button1 is the dialog's positive button, which applies the wheel's choice.
        OaTesting.click(history.findViewById(android.R.id.button1));
        OaTesting.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("洽谈中", OaTesting.text(history.getWindow().getDecorView(), R.id.tv_status));
        View row = OaTesting.row(list, 0);
        assertEquals("微信号: buyer_e", OaTesting.text(row, R.id.tv_wechat_id));

        // Tapping the row starts the edit form for a result, with the customer's store id as the
        // "id" extra.
        OaTesting.click(row);
        ShadowActivity.IntentForResult editing = shadowOf(history).getNextStartedActivityForResult();
        assertEquals(AddCustomerActivity.class.getName(), editing.intent.getComponent().getClassName());
        assertEquals(talking, editing.intent.getStringExtra("id"));

        // The delete is checked three ways: the row leaves the adapter, a toast appears, and the
        // record is gone from the store.
        OaTesting.click(row.findViewById(R.id.tv_delete));
        OaTesting.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", OaTesting.latestToast());
        assertNull(backend.store().find("Customer", talking));
    }

    @Test
    public void myCustomersAreListedAndDeletedWhereOnlyHttpsPasses() throws Exception {
        String me = OaTesting.logIn(backend.store(), "13800000602", "小周");
        String mine = Store.text(backend.store().add("Customer", Reply.map("user_id", me, "wechat", "buyer_j",
                "phone", "13500006666", "hz", "2")).get("id"));
        // Plain http now points at an unresolvable proxy host, so listing and deleting can only
        // succeed if the screen's requests go over https.
        OaTesting.onlyHttpsPasses();
        try {
            AnticollisionHistoryActivity history = Robolectric.buildActivity(AnticollisionHistoryActivity.class).setup().get();
            RecyclerView list = history.findViewById(R.id.recyclerView);
            OaTesting.waitUntil(() -> list.getAdapter().getItemCount() == 1);
            assertEquals("微信号: buyer_j", OaTesting.text(OaTesting.row(list, 0), R.id.tv_wechat_id));
            OaTesting.click(OaTesting.row(list, 0).findViewById(R.id.tv_delete));
            OaTesting.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        } finally {
            // Points the app back at the test server's port even if an assertion above fails.
            BackendRule.route(BackendRule.server().port());
        }
        assertNull(backend.store().find("Customer", mine));
    }

    /**
     * Walks the view tree depth-first and returns the first NumberPicker, or null if there is
     * none; the status dialog's wheel is reached by its type, not by an id.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
