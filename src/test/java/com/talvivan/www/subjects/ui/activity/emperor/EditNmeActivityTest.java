/*
 * Tests the remark-name screen, which is opened with the employer's user id as "id" and the
 * current name as "data", which it pre-fills. The title bar's text view submits. A saved remark
 * replaces the nickname on the worker's hire with that employer, and a blank one is refused and
 * leaves it unchanged.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/** A remark name for an employer, as the hire list opens it (extras id = the employer, data = the name). */
@RunWith(RobolectricTestRunner.class)
public class EditNmeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The employer id is the hire's uid, and "data" is the nickname that hire() stores.
     */
    private EditNmeActivity open(Store store, String hireId) {
        String employer = Store.text(store.find("Hire", hireId).get("uid"));
        return Robolectric.buildActivity(EditNmeActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditNmeActivity.class)
                .putExtra("id", employer).putExtra("data", "星辰旗舰店老板")).setup().get();
    }

    @Test
    public void theRemarkNameReplacesTheEmployersNameInMyHires() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000081"), "1");
        EditNmeActivity activity = open(store, hireId);
        EditText name = activity.findViewById(R.id.et_name);
        assertEquals("星辰旗舰店老板", name.getText().toString());

        name.setText("王老板");
        // The title bar's text view acts as the save button.
        tap(activity.findViewById(R.id.tv_tvBartext));
        waitUntil(activity::isFinishing);
        // The screen was given only the employer id, yet the remark lands on the Hire record's
        // nickname.
        assertEquals("王老板", store.find("Hire", hireId).get("nickname"));
    }

    @Test
    public void anEmptyRemarkIsRefused() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000082"), "1");
        EditNmeActivity activity = open(store, hireId);
        ((EditText) activity.findViewById(R.id.et_name)).setText("  ");

        // Two spaces count as empty: the remark is refused.
        tap(activity.findViewById(R.id.tv_tvBartext));
        // The refusal toast may come after a reply, so the test waits for it.
        waitUntil(() -> "添加备注失败".equals(latestToast()));
        assertEquals("星辰旗舰店老板", store.find("Hire", hireId).get("nickname"));
        // Save stays enabled after a refusal, so the remark can be tried again.
        assertEquals(true, activity.findViewById(R.id.tv_tvBartext).isEnabled());
    }
}
