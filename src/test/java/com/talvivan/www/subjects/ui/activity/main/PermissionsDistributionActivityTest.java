/*
 * Opens PermissionsDistributionActivity directly with the same extras the allocate button sends
 * and checks its function grid. Ticking functions, one at a time or with select all, and then
 * submitting writes a single Permission record for the subordinate on that hire, with the ticked
 * codes joined by commas in authcodelist. open() seeds the logged-in worker, a subordinate with
 * its Staff record and a hire, and sets the other and hireId fields that the tests read
 * afterwards. It must therefore run before those fields are used.
 */
package com.talvivan.www.subjects.ui.activity.main;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.row;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.testing.BackendRule;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/**
 * The rights of one subordinate on one hire, with the extras AU.startPermissionsDistributionActivity
 * gives (data = the subordinate's record, data2 = the subordinate, info = the hire).
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsDistributionActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by open(); stays null until open() runs.
     */
    private String other;
    private String hireId;

    /** Opens the grid for a subordinate of a new worker on one hire, once its functions are shown. */
    private PermissionsDistributionActivity open() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000141");
        other = Store.text(store.createUser("13900000141", "secret").get("id"));
        String staffId = Store.text(store.add("Staff", Map.of("user_id", me, "touid", other, "remark", "")).get("id"));
        hireId = hire(store, me, "1");
        // A Gson round trip turns the stored hire into a GetHireRecordInfoData. The hire id is
        // then set explicitly, so the extra names this hire whatever the mapping produced.
        GetHireRecordInfoData info = new Gson().fromJson(new Gson().toJson(store.find("Hire", hireId)), GetHireRecordInfoData.class);
        info.setHire_id(hireId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionsDistributionActivity.class)
                .putExtra("data", staffId).putExtra("data2", other).putExtra("info", info);
        PermissionsDistributionActivity activity = Robolectric.buildActivity(PermissionsDistributionActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.activity_permissions_distribution_recycler_view);
        // The grid is filled from a reply, so open returns only once it has items.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void theFunctionsTickedOnTheGridAreGivenOnThisHire() throws Exception {
        Store store = backend.store();
        PermissionsDistributionActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.activity_permissions_distribution_recycler_view);
        // Row 0 reads 账务 and row 1 reads 查看账务; row 1 is the one the test ticks.
        assertEquals("账务", text(row(grid, 0), R.id.text));
        assertEquals("查看账务", text(row(grid, 1), R.id.text));

        tap(row(grid, 1));
        tap(activity.findViewById(R.id.activity_permissions_distribution_submit));
        // Waiting for the activity to finish lets the submit's reply arrive before the store is
        // read.
        waitUntil(activity::isFinishing);
        List<Map<String, Object>> rights = store.where("Permission", "touid", other);
        // One record covers the subordinate on this hire, not one record per function.
        assertEquals(1, rights.size());
        assertEquals(hireId, Store.text(rights.get(0).get("hire_id")));
        // Ticking 查看账务 alone gives the single code hirebill.
        assertEquals("hirebill", rights.get(0).get("authcodelist"));
    }

    @Test
    public void selectAllTicksEveryFunctionAndClearUnticksThem() throws Exception {
        PermissionsDistributionActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.activity_permissions_distribution_recycler_view);
        tap(activity.findViewById(R.id.activity_permissions_distribution_all));
        // Rows 1 and 3 are sampled to show that select all reaches past the first function;
        // isSelected reflects the tick.
        assertTrue(row(grid, 1).isSelected());
        assertTrue(row(grid, 3).isSelected());
        tap(activity.findViewById(R.id.activity_permissions_distribution_clear));
        assertFalse(row(grid, 1).isSelected());

        tap(activity.findViewById(R.id.activity_permissions_distribution_all));
        tap(activity.findViewById(R.id.activity_permissions_distribution_submit));
        waitUntil(activity::isFinishing);
        String given = Store.text(backend.store().where("Permission", "touid", other).get(0).get("authcodelist"));
        // Only the ends of the joined list are checked: hirebill and daywork lead,
        // applyresignservice comes last, and commas separate the codes.
        assertTrue(given.startsWith("hirebill,daywork,") && given.endsWith(",applyresignservice"));
    }
}
