/*
 * Checks ticking off a daily work item on the reports page through Robolectric against the test
 * backend store. The test seeds a work category and one unfinished item of that category for the
 * hire, then opens the page with the hire id. It confirms the item through the dialog that the
 * row's status area opens. It then checks the row text, the toast and the stored status.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.row;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

/** The hire's reports page as the hire page opens it (extra "id"): the daily work of a category, ticked off. */
@RunWith(RobolectricTestRunner.class)
public class PresentationActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aDailyWorkIsTickedOffAsDone() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000221"), "1");
        // The category id returned by the store links the work item to it through work_type.
        String type = Store.text(store.add("DailyWorkType", Map.of("hire_id", hireId, "name", "客服")).get("id"));
        // Status "0" is what the row must show as 未执行 before the tap.
        String work = Store.text(store.add("DailyWork", Map.of("hire_id", hireId, "work_type", type, "content", "回复买家留言",
                "day", "1", "status", "0", "is_edit", "1")).get("id"));
        Intent fromHire = new Intent(RuntimeEnvironment.getApplication(), PresentationActivity.class).putExtra("id", hireId);
        ActivityController<PresentationActivity> controller = Robolectric.buildActivity(PresentationActivity.class, fromHire).setup();
        RecyclerView list = controller.get().findViewById(R.id.fragment_routine_work_recycler_view);
        // The wait ends once the adapter holds the one seeded item.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals("回复买家留言", text(row(list, 0), R.id.tv_title));
        assertEquals("未执行", text(row(list, 0), R.id.tv_status));

        tap(row(list, 0).findViewById(R.id.rl_status));
        // Confirming in the dialog is what sends the change. The row text then turns to 已执行, the
        // same text the toast shows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        waitUntil(() -> "已执行".equals(text(row(list, 0), R.id.tv_status)));
        assertEquals("已执行", latestToast());
        // The stored row's status moves from "0" to "1".
        assertEquals("1", Store.text(store.find("DailyWork", work).get("status")));
        // The activity is taken through pause, stop and destroy, so the test ends with it torn
        // down.
        controller.pause().stop().destroy();
    }
}
