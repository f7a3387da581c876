/*
 * Drives the offer screen through Robolectric against the test backend store. Each test seeds a
 * logged-in user and a hire, then opens the screen with the hire id in extra "id" and waits for
 * the shop name to load. It then checks both the stored hire and the calls that reached the shared
 * employer observer. Observer calls are captured as strings, so a test can assert exactly which
 * notifications fired and how many. The listener is registered only after loading and is removed
 * after every test.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import java.util.ArrayList;
import java.util.List;

import org.base.app.observer.EmployerObserver;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Store;

/** An employer's offer, opened as the hire list and the messages open it (extra "id"), answered. */
@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Each observer callback appends one line here, "refresh <flag>" or "refused <record id>", so
     * comparing against a list checks both which calls came and their count.
     */
    private final List<String> heard = new ArrayList<>();

    private final EmployerObserver.OnEmployerDataChange lists = new EmployerObserver.OnEmployerDataChange() {
        @Override
        public void onChangeRefresh(boolean isSharingData) {
            heard.add("refresh " + isSharingData);
        }

        @Override
        public void onRefusedStateChange(String recordId) {
            heard.add("refused " + recordId);
        }
    };

    /**
     * EmployerObserver is reached through getInstance(), so a listener left registered would
     * outlive this test and keep appending into the next test's list.
     */
    @After
    public void stopListening() {
        EmployerObserver.getInstance().removeEmployerDataChangeListener(lists);
    }

    private InvitationActivity open(String hireId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitationActivity.class).putExtra("id", hireId);
        ActivityController<InvitationActivity> controller = Robolectric.buildActivity(InvitationActivity.class, intent).setup();
        InvitationActivity activity = controller.get();
        // Registering only after the shop name shows keeps notifications sent during loading out
        // of the list; only those caused by a tap are heard.
        waitUntil(() -> !text(activity, R.id.tv_shop_name).isEmpty());
        EmployerObserver.getInstance().registerEmployerDataChangeListener(lists);
        return activity;
    }

    @Test
    public void acceptingAnOfferStartsTheHireAndRefreshesTheLists() throws Exception {
        Store store = backend.store();
        // The last argument, "10", gives an offer still awaiting an answer. The answered-offer
        // test passes "1", the same status that accepting stores, and expects the buttons hidden.
        String hireId = hire(store, logIn(store, "13800000011"), "10");
        InvitationActivity activity = open(hireId);
        assertEquals("星辰旗舰店", text(activity, R.id.tv_shop_name));
        assertEquals("客服", text(activity, R.id.tv_job));

        tap(activity.findViewById(R.id.btn_accept));
        waitUntil(activity::isFinishing);

        assertEquals("1", Store.text(store.find("Hire", hireId).get("status")));
        // Accepting must produce exactly one refresh call carrying false and no refused call.
        assertEquals(List.of("refresh false"), heard);
    }

    @Test
    public void refusingAnOfferTellsTheListsWhichHireWasRefused() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000012"), "10");
        InvitationActivity activity = open(hireId);

        tap(activity.findViewById(R.id.btn_refuse));
        waitUntil(activity::isFinishing);

        assertEquals("8", Store.text(store.find("Hire", hireId).get("status")));
        assertEquals("臣民拒绝邀请", Store.text(store.find("Hire", hireId).get("status_desc")));
        // The refused callback must name this very hire id, and no refresh call may come with it.
        assertEquals(List.of("refused " + hireId), heard);
    }

    @Test
    public void anAnsweredOfferOffersNoButtons() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000013"), "1");
        InvitationActivity activity = open(hireId);

        assertEquals(View.GONE, activity.findViewById(R.id.ll_btn).getVisibility());
        // Nothing was tapped, so the observer must have heard nothing at all.
        assertTrue(heard.isEmpty());
    }
}
