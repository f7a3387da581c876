/*
 * Drives the cooperation flow in Robolectric against records seeded in the backend store that the
 * rule provides. The first test seeds a logged-in worker, a hire and two subordinate Staff
 * records, then opens the hire's page and taps its 发起协作 tile. It builds LaunchAssistActivity from
 * the intent that tap started, so the page reads exactly the extras the hire page supplies. It
 * then checks that allocate sends the subordinate's Staff id, user id and hire to
 * PermissionsDistributionActivity, and that a confirmed delete removes the Staff record. The
 * second test checks that a refresh made after the list reached its end still lets a later
 * load-more fetch a newly added subordinate.
 */
package com.talvivan.www.subjects.ui.activity.main;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.row;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.emperor.HireInfoActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

/** A cooperation started from a hire's page: my subordinates, one given rights on the hire, one removed. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAssistActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Walks the list by adapter position, getting each position's view from the row helper rather
     * than reading only the attached children. It returns the first row whose view with the given
     * id reads the text. When nothing matches it fails the test and names the missing text instead
     * of returning null.
     */
    private static View rowOf(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Rows that have no view with this id are skipped before text is read from them.
            if (row.findViewById(id) != null && text.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Two subordinates are seeded so allocate and delete can each be checked on a row of its own:
     * 13900000251 is given rights and 13900000252 is removed.
     */
    @Test
    public void aSubordinateIsGivenRightsOnTheHireOrRemoved() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000251");
        String hireId = hire(store, me, "1", "shop_name", "协作店");
        String helper = Store.text(store.createUser("13900000251", "secret").get("id"));
        String leaving = Store.text(store.createUser("13900000252", "secret").get("id"));
        // Each Staff record ties the logged-in worker (user_id) to a subordinate (touid). Both ids
        // are kept: the rights screen must receive the helper's Staff id as "data", and the
        // removed record is looked up by its id at the end.
        String helperStaff = Store.text(store.add("Staff", Map.of("user_id", me, "touid", helper, "remark", "")).get("id"));
        String leavingStaff = Store.text(store.add("Staff", Map.of("user_id", me, "touid", leaving, "remark", "")).get("id"));

        Intent toHire = new Intent(RuntimeEnvironment.getApplication(), HireInfoActivity.class).putExtra("data", hireId);
        HireInfoActivity page = Robolectric.buildActivity(HireInfoActivity.class, toHire).setup().get();
        RecyclerView tiles = page.findViewById(R.id.rv_functions);
        // The tiles arrive asynchronously, so the test waits for at least one item before
        // searching them.
        waitUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        tap(rowOf(tiles, R.id.text, "发起协作"));
        // The intent started by the tap is captured, so the assist page is opened with whatever
        // extras the hire page set.
        Intent toAssist = shadowOf(page).getNextStartedActivity();

        LaunchAssistActivity assist = Robolectric.buildActivity(LaunchAssistActivity.class, toAssist).setup().get();
        // The shop name given to the hire, 协作店, shows that this hire reached the assist page.
        assertEquals("协作店", text(assist, R.id.tv_shop_name));
        RecyclerView staff = assist.findViewById(R.id.recycler_view);
        // Two rows are expected, one for each seeded Staff record.
        waitUntil(() -> staff.getAdapter().getItemCount() == 2);
        tap(rowOf(staff, R.id.item_my_added_courtier_tv_phone, "13900000251").findViewById(R.id.item_my_added_courtier_allocate));
        Intent toRights = shadowOf(assist).getNextStartedActivity();
        assertEquals(PermissionsDistributionActivity.class.getName(), toRights.getComponent().getClassName());
        assertEquals(helperStaff, toRights.getStringExtra("data"));
        assertEquals(helper, toRights.getStringExtra("data2"));
        // "info" carries a serialized GetHireRecordInfoData, and its hire id must be the hire that
        // was opened.
        assertEquals(hireId, ((GetHireRecordInfoData) toRights.getSerializableExtra("info")).getHire_id());

        tap(rowOf(staff, R.id.item_my_added_courtier_tv_phone, "13900000252").findViewById(R.id.item_my_added_courtier_delete));
        // Delete first shows a dialog, and tapping its btn_pos confirms the removal.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // The count falling to 1 shows the list has dropped the row. The store check that follows
        // confirms the record itself is gone.
        waitUntil(() -> staff.getAdapter().getItemCount() == 1);
        assertNull(store.find("Staff", leavingStaff));
    }

    /**
     * The first load brings all ten subordinates, and the load-more after it finds no more, so the
     * list reaches its end state.
     */
    @Test
    public void aRefreshAfterTheLastPageLetsTheNextPageLoad() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000253");
        for (int i = 0; i < 10; i++) {
            // Appending i gives the phones 13900000260 to 13900000269.
            subordinate(store, me, "1390000026" + i);
        }
        GetHireRecordInfoData info = new GetHireRecordInfoData();
        info.setHire_id(hire(store, me, "1", "shop_name", "协作店"));
        // The activity is opened directly with only an "info" extra holding the hire id, bypassing
        // the hire page.
        LaunchAssistActivity assist = Robolectric.buildActivity(LaunchAssistActivity.class,
                new Intent().putExtra("info", info)).setup().get();
        // getData counts records only, while getItemCount also counts extra views such as the
        // footer, which is why the waits below switch between the two.
        BaseQuickAdapter<?, ?> staff = (BaseQuickAdapter<?, ?>) ((RecyclerView) assist.findViewById(R.id.recycler_view)).getAdapter();
        waitUntil(() -> staff.getData().size() == 10);
        SmartRefreshLayout layout = assist.findViewById(R.id.smartrefreshlayout);
        layout.autoLoadmore();
        waitUntil(() -> staff.getItemCount() == 11); // the ten and the end-of-list footer

        // The eleventh subordinate is added only after the end was reached, so it can appear only
        // if a later load runs again.
        subordinate(store, me, "13900000270");
        layout.autoRefresh();
        waitUntil(() -> staff.getItemCount() == 10); // the first page again, without the footer
        // This load-more must not stay blocked by the end state left from before the refresh. A
        // data size of 11 shows the second page brought in the new subordinate.
        layout.autoLoadmore();
        waitUntil(() -> staff.getData().size() == 11);
        assertEquals(11, staff.getData().size());
    }

    /**
     * Creates a user with the phone and a Staff record that makes that user a subordinate of me.
     * The Staff id is not needed, so it is not kept.
     */
    private static void subordinate(Store store, String me, String phone) {
        String user = Store.text(store.createUser(phone, "secret").get("id"));
        store.add("Staff", Map.of("user_id", me, "touid", user, "remark", ""));
    }
}
