/*
 * Logs a user in and seeds two Staff rows that point at other accounts, then opens the list the
 * way the tab does. It edits one row's remark through an AlertDialog and deletes the other row
 * through a confirmation dialog, checking each change both on screen and in the store.
 * openFromMineTab is shared with EditAuthorityActivityTest.
 */
package com.talvivan.www.subjects.ui.activity.authmanage;

import static com.talvivan.www.subjects.ui.activity.StartTesting.click;
import static com.talvivan.www.subjects.ui.activity.StartTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.StartTesting.page;
import static com.talvivan.www.subjects.ui.activity.StartTesting.waitUntil;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.row;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.StartTesting;
import com.talvivan.www.subjects.ui.fragment.main.MineFragment;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

/** 权限管理 on the 我的 tab: my subordinates, each remarked or removed. */
@RunWith(RobolectricTestRunner.class)
public class AddedCourtierListActivityTest {

    /**
     * Every test seeds accounts and Staff rows through this rule's store.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** The subordinate list as the 我的 tab's 权限管理 row opens it. */
    static AddedCourtierListActivity openFromMineTab() {
        MainActivity main = StartTesting.startMain();
        click(main.findViewById(R.id.tv_tab_mine));
        click(page(main, MineFragment.class).findViewById(R.id.rl_authority_management));
        // Robolectric records started intents without launching them, so the test checks the
        // target and then builds the list from that intent itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddedCourtierListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddedCourtierListActivity.class, intent).setup().get();
    }

    /**
     * Goes through the adapter's positions and matches each row's phone text, so the test does not
     * depend on row order. A phone with no matching row fails the test.
     */
    private static View rowOf(RecyclerView list, String phone) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (phone.equals(text(row, R.id.item_my_added_courtier_tv_phone))) {
                return row;
            }
        }
        throw new AssertionError("no row " + phone);
    }

    /**
     * Returns the first EditText found depth-first, the view itself first, or null when there is
     * none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof check in the loop condition means that leaves end the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void mySubordinatesAreRemarkedAndRemoved() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000281", "小张");
        String stays = Store.text(store.createUser("13900000281", "secret").get("id"));
        String leaves = Store.text(store.createUser("13900000282", "secret").get("id"));
        // A Staff row ties the owner (user_id) to a subordinate (touid), and both rows start with
        // an empty remark.
        String staysStaff = Store.text(store.add("Staff", Map.of("user_id", me, "touid", stays, "remark", "")).get("id"));
        String leavesStaff = Store.text(store.add("Staff", Map.of("user_id", me, "touid", leaves, "remark", "")).get("id"));

        AddedCourtierListActivity list = openFromMineTab();
        RecyclerView staff = list.findViewById(R.id.recycler_view);
        waitUntil(() -> staff.getAdapter().getItemCount() == 2);
        // An empty remark is shown as "-".
        assertEquals("-", text(rowOf(staff, "13900000281"), R.id.item_my_added_courtier_tv_remark));

        click(rowOf(staff, "13900000281").findViewById(R.id.item_my_added_courtier_tv_note));
        // The note button opens an AlertDialog. Its input is found by search, and the positive
        // button saves it.
        AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(remark.getWindow().getDecorView()).setText("店长助理");
        click(remark.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "店长助理".equals(text(rowOf(staff, "13900000281"), R.id.item_my_added_courtier_tv_remark)));
        // Once a remark is set, the note button's label changes to 修改备注.
        assertEquals("修改备注", text(rowOf(staff, "13900000281"), R.id.item_my_added_courtier_tv_note));
        assertEquals("店长助理", store.find("Staff", staysStaff).get("remark"));

        click(rowOf(staff, "13900000282").findViewById(R.id.item_my_added_courtier_delete));
        // Deleting asks for confirmation first, and btn_pos is the button that confirms.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        waitUntil(() -> staff.getAdapter().getItemCount() == 1);
        // After the delete, the store no longer has the removed Staff row.
        assertNull(store.find("Staff", leavesStaff));
    }
}
