/*
 * Exercises the resume editor against the backend store. The saving test seeds a full Resume whose
 * option fields hold the ids of Condition rows created by option. It waits until the form shows
 * the stored salary, then checks that a blank salary is refused and that 7000 is saved and the
 * screen finishes. The other tests cover three more things. One opens the education picker and
 * finds its NumberPicker by searching the view tree. One deletes one of two work entries by
 * running WorkExpActivity and handing its result back to the editor. The last deletes one of two
 * equal tags by position through PersonLabelActivity. open seeds a resume with a single given
 * field for those last two tests.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Reply;

/** Editing a resume (my resumes > a resume): the saved resume in the form; a blank salary refused; the change saved. */
@RunWith(RobolectricTestRunner.class)
public class EditResumeNewActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void savesAChangedSalaryButNotABlankOne() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000097");
        // option adds one Condition row per call and returns its id, so the resume stores ids, not
        // display names, in the edu, tow, bgap, bgat, working_years and prop fields.
        String resumeId = String.valueOf(backend.store().add("Resume", Reply.map("user_id", me,
                "picture", "http://www.service.example/files/3/me.png", "name", "李四", "prefixes", "小李",
                "phone", "13800000097", "date_of_birth", "1995-05-01", "sex", "1", "major", "电商", "residential_city", "杭州",
                "highest_education", option("edu", "本科"), "tow", option("tow", "客服"), "bgap", option("bgap", "淘宝"),
                "bgat", option("bgat", "女装"), "working_years", option("working_years", "三年"), "prop", option("prop", "全职"),
                "monthly_money", "6000", "is_job_hunting", "1", "tags", Arrays.asList("耐心", "细心", "责任心"),
                "work_experience", Collections.singletonList(Reply.map("company", "某旗舰店", "position", "客服",
                        "start_date", "2019-01", "end_date", "2022-01", "introduction", "售前售后",
                        "work_date", Reply.map("start_date", "2019-01", "end_date", "2022-01"))))).get("id"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditResumeNewActivity.class);
        intent.putExtra("id", resumeId);
        // setup carries the activity through to resumed, but the resume loads after that, so the
        // salary field is waited for.
        EditResumeNewActivity editor = Robolectric.buildActivity(EditResumeNewActivity.class, intent).setup().get();
        EditText salary = editor.findViewById(R.id.et_month_money);
        MineTesting.waitUntil(() -> "6000".equals(salary.getText().toString()));

        salary.setText("");
        Thread.sleep(550); // past the double-tap guard of an earlier tap
        MineTesting.click(editor.findViewById(R.id.btn_submit));
        // With the salary cleared, submit is refused with the 请输入试用期薪资 toast and the editor stays
        // open.
        assertEquals("请输入试用期薪资", MineTesting.latestToast());

        // This second gap is needed as well; without it the next submit would fall inside the
        // guard window of the tap above.
        Thread.sleep(550);
        salary.setText("7000");
        MineTesting.click(editor.findViewById(R.id.btn_submit));
        // The editor finishes once the save has gone through.
        MineTesting.waitUntil(editor::isFinishing);
        assertTrue(editor.isFinishing());
        Map<String, Object> saved = backend.store().find("Resume", resumeId);
        assertEquals("7000", saved.get("monthly_money"));
        // The stored row has the new salary and keeps the fields that were not touched, such as
        // the name.
        assertEquals("李四", saved.get("name"));
    }

    @Test
    public void theEducationPickerShowsEveryDegreeWhole() throws Exception {
        MineTesting.logIn(backend.store(), "13800000098");
        // With no id extra the editor opens on an empty resume, and tapping the education row
        // brings up a picker.
        EditResumeNewActivity editor = Robolectric.buildActivity(EditResumeNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditResumeNewActivity.class)).setup().get();
        MineTesting.click(editor.findViewById(R.id.activity_edit_resume_new_rl_edu));

        // The picker is searched for in the editor's own window, and the first NumberPicker found
        // is taken to be the education wheel.
        NumberPicker wheel = firstWheel(editor.getWindow().getDecorView());
        assertTrue(Arrays.asList(wheel.getDisplayedValues()).contains("本科"));
    }

    /**
     * Depth-first search with children in index order: returns the view itself if it is a picker,
     * otherwise the first picker in any child subtree, or null if there is none. For a view that
     * is not a ViewGroup, the loop condition fails at once.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void deletesAWorkEntryFromItsOwnScreen() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000098");
        // Two entries with different companies; the first is tapped and deleted.
        EditResumeNewActivity editor = open(me, "work_experience", Arrays.asList(
                Reply.map("company", "某旗舰店", "position", "客服"), Reply.map("company", "某专营店", "position", "运营")));
        RecyclerView works = editor.findViewById(R.id.rv_work_exp);
        // Waiting for the second row makes sure both rows are bound before one is tapped.
        MineTesting.waitUntil(() -> MineTesting.row(works, R.id.tv_work_exp, "某专营店") != null);

        Thread.sleep(550); // past the double-tap guard of an earlier tap
        MineTesting.click(MineTesting.row(works, R.id.tv_work_exp, "某旗舰店"));
        // The editor starts WorkExpActivity for a result; the test builds that activity itself
        // from the recorded intent, since Robolectric does not run started activities.
        ShadowActivity.IntentForResult opened = shadowOf(editor).getNextStartedActivityForResult();
        WorkExpActivity entry = Robolectric.buildActivity(WorkExpActivity.class, opened.intent).setup().get();
        MineTesting.click(entry.findViewById(R.id.btn_delete));
        assertTrue(entry.isFinishing());
        // Feeds the entry screen's result code and intent back to the editor as if the screen had
        // returned; this step is what removes the row.
        shadowOf(editor).receiveResult(opened.intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());

        assertNull(MineTesting.row(works, R.id.tv_work_exp, "某旗舰店"));
        assertNotNull(MineTesting.row(works, R.id.tv_work_exp, "某专营店"));
    }

    @Test
    public void deletesOnlyTheTappedOneOfTwoEqualTags() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000099");
        // 耐心 appears at positions 0 and 2, and the tag at position 2 is the one tapped.
        EditResumeNewActivity editor = open(me, "tags", Arrays.asList("耐心", "细心", "耐心"));
        ViewGroup tags = editor.findViewById(R.id.tagflow_history);
        // Waits until all three tags have been added as children of the flow layout.
        MineTesting.waitUntil(() -> tags.getChildCount() == 3);

        MineTesting.click(tags.getChildAt(2));
        Intent opened = shadowOf(editor).getNextStartedActivityForResult().intent;
        PersonLabelActivity label = Robolectric.buildActivity(PersonLabelActivity.class, opened).setup().get();
        MineTesting.click(label.findViewById(R.id.btn_delete));

        // Removing index 2 turns [耐心, 细心, 耐心] into [耐心, 细心]; removing the first 耐心 would give [细心,
        // 耐心], and removing both would give [细心], so only a delete by position passes.
        assertEquals(Arrays.asList("耐心", "细心"), shadowOf(label).getResultIntent().getSerializableExtra("tags"));
    }

    /** The editor on a new resume of mine with the one field given. */
    private EditResumeNewActivity open(String me, String field, Object value) {
        // The title is fixed; only the named field changes between tests.
        String resumeId = String.valueOf(backend.store().add("Resume", Reply.map("user_id", me, "title", "客服简历", field, value)).get("id"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditResumeNewActivity.class);
        intent.putExtra("id", resumeId);
        return Robolectric.buildActivity(EditResumeNewActivity.class, intent).setup().get();
    }

    private String option(String group, String name) {
        // Each call adds a new row, so the same name used twice in a group gets two different ids.
        return String.valueOf(backend.store().add("Condition", Reply.map("group", group, "name", name)).get("id"));
    }
}
