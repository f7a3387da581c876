/*
 * Exercises MyResumeActivity against the seeded backend store. It checks that only the logged-in
 * user's resumes are listed, and that refreshing one stamps refresh_time and toasts 刷新成功. It also
 * checks that deleting one removes both the row and the record, and that the submit button, after
 * confirmation, opens EditResumeNewActivity. Rows are found by the salary line, since that is the
 * text the test seeds per resume.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Reply;

/** Manage resumes (profile > 我的简历): my resumes, refreshing and deleting one, adding a new one. */
@RunWith(RobolectricTestRunner.class)
public class MyResumeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void refreshesDeletesAndAddsResumes() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000076");
        // A monthly_money of 5000 shows in tv_pirce as 月薪:5000, which the row helper matches.
        String resumeId = String.valueOf(backend.store().add("Resume", Reply.map("user_id", me, "title", "运营简历",
                "monthly_money", "5000")).get("id"));
        // Another user's resume: its 月薪:9000 line must not appear.
        backend.store().add("Resume", Reply.map("user_id", "someone-else", "title", "别人的", "monthly_money", "9000"));

        MyResumeActivity resumes = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
        RecyclerView list = resumes.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> row(list, "月薪:5000") != null);
        assertNull(row(list, "月薪:9000"));

        // tv_ranking is the refresh action; it asks for confirmation before calling the backend.
        MineTesting.click(row(list, "月薪:5000").findViewById(R.id.tv_ranking));
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // The store is awaited first, then the toast, which can show a little after the record
        // changes.
        MineTesting.waitUntil(() -> backend.store().find("Resume", resumeId).get("refresh_time") != null);
        MineTesting.waitUntil(() -> "刷新成功".equals(MineTesting.latestToast()));
        assertEquals("刷新成功", MineTesting.latestToast());

        Thread.sleep(550);
        MineTesting.click(row(list, "月薪:5000").findViewById(R.id.tv_delete));
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // Both the record and the row must be gone; either can lag behind the other.
        MineTesting.waitUntil(() -> backend.store().find("Resume", resumeId) == null && row(list, "月薪:5000") == null);
        assertEquals(0, backend.store().where("Resume", "user_id", me).size());
        assertNull(row(list, "月薪:5000"));

        MineTesting.click(resumes.findViewById(R.id.btn_submit));
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        Intent editor = shadowOf(resumes).getNextStartedActivity();
        assertEquals(EditResumeNewActivity.class.getName(), editor.getComponent().getClassName());
        // The editor for a new resume is started without an id extra.
        assertNull(editor.getStringExtra("id"));
    }

    /** The shown row whose salary line is the text (laid out first, as the screen would). */
    private static View row(RecyclerView list, String salary) {
        // Lays the list out at a fixed screen size so its rows exist before the search; rows
        // beyond 1920 px are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView price = list.getChildAt(i).findViewById(R.id.tv_pirce);
            if (price != null && salary.equals(price.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
