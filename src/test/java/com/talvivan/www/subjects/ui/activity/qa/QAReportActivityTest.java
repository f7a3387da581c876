/*
 * Covers the two report screens. QAReportActivity lists the reasons the store holds under the
 * report_type group and starts QAAddReportActivity for the tapped one. That form sends the text
 * with the id, type, public_id and reason_type it received. openReport builds the reason list with
 * the extras an answer report carries. A sent report finishes both screens with a toast, while
 * blank text is refused before anything is stored.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.idle;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.click;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.row;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/**
 * Reporting content as the report buttons of the feeds and details start it: the reasons the
 * backend offers, the chosen reason's form, and the report the backend keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class QAReportActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** Leaves no session behind for the tests that follow. */
    @After
    public void logOut() {
        LoginUtil.getinit().logout();
    }

    /** The report screen opened for an answer of a question, as MQAInfoActivity's answer rows open it. */
    private QAReportActivity openReport(String questionId) {
        // type "3" and public_id "7" are passed as given, and the first test checks that both
        // reach the stored report unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QAReportActivity.class)
                .putExtra("id", questionId).putExtra("type", "3").putExtra("public_id", "7");
        return Robolectric.buildActivity(QAReportActivity.class, intent).setup().get();
    }

    @Test
    public void reportsAnAnswerForTheChosenReason() throws InterruptedException {
        Store store = backend.store();
        String userId = logIn(store, "13800000101", "小王");
        String questionId = Store.text(store.add("Question", Map.of("title", "店铺怎么上新", "status", "1")).get("id"));
        // The only report_type condition becomes the only reason row, and its id must reach the
        // form as reason_type.
        String reasonId = Store.text(store.add("Condition", Map.of("group", "report_type", "name", "广告骚扰")).get("id"));

        QAReportActivity reasons = openReport(questionId);
        RecyclerView list = reasons.findViewById(R.id.recyclerView);
        // Reasons load after setup, so the adapter count is awaited before row 0 is read.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View reason = row(list, 0);
        assertEquals("广告骚扰", ((TextView) reason.findViewById(R.id.tv_title)).getText().toString());
        click(reason);

        // The stored report later carries openReport's id, type and public_id, so the reason
        // screen passes them on in this intent along with reason_type.
        Intent form = shadowOf(reasons).getNextStartedActivity();
        assertEquals(QAAddReportActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(reasonId, form.getStringExtra("reason_type"));
        QAAddReportActivity report = Robolectric.buildActivity(QAAddReportActivity.class, form).setup().get();
        ((EditText) report.findViewById(R.id.et_report)).setText("回答里全是广告");
        click(report.findViewById(R.id.tv_submit));

        waitUntil(report::isFinishing);
        // Exactly one report was sent, so the first stored row is it; each field is checked
        // against the value that fed it.
        Map<String, Object> kept = store.list("Report").get(0);
        assertEquals(questionId, kept.get("aid"));
        assertEquals("3", kept.get("type"));
        assertEquals("7", kept.get("public_id"));
        assertEquals(reasonId, kept.get("reason_type"));
        assertEquals("回答里全是广告", kept.get("reason"));
        assertEquals(userId, kept.get("user_id"));
        assertEquals("举报成功", latestToast());
        // The reason list is also finishing by the time the form has sent the report.
        assertTrue(reasons.isFinishing());
    }

    @Test
    public void anEmptyReportIsNotSent() throws InterruptedException {
        Store store = backend.store();
        logIn(store, "13800000102", "小李");
        // The form is opened directly with id, type and reason_type extras, skipping the reason
        // list.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), QAAddReportActivity.class)
                .putExtra("id", "1").putExtra("type", "5").putExtra("reason_type", "1");
        QAAddReportActivity report = Robolectric.buildActivity(QAAddReportActivity.class, form).setup().get();

        ((EditText) report.findViewById(R.id.et_report)).setText("   ");
        click(report.findViewById(R.id.tv_submit));
        // idle lets pending work run, so a send that got past the check would show up in the
        // store.
        idle();

        assertEquals("请填写举报内容", latestToast());
        assertFalse(report.isFinishing());
        assertTrue(store.list("Report").isEmpty());
    }
}
