/*
 * Robolectric tests that seed the backend store with ExamPaper and ExamResult records, log a user
 * in, and drive the exam list, exam-taking, analysis and study-adjacent screens. Each screen loads
 * from the backend asynchronously, so every check first waits with waitUntil until the reply has
 * reached the views. Results are then read back from the store. paper() builds the common
 * two-question paper worth 50 points per question, which gives the 100-point total several
 * assertions rely on. Tests that cut the network route requests back to the server's port before
 * they finish.
 */
package com.talvivan.www.subjects.ui.activity.oa.examination;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.apiresult.oa.examination.GetMyTaskInfoData;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.oa.OaTesting;
import com.talvivan.www.subjects.ui.adapter.oa.examination.ExamHomeAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.backend.Reply;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Examination (考试任务, profile tab): the user's papers, a paper taken question by question and
 * handed in, the answers marked by the exam system.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamHomeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds one single-choice question (q_type "1", two options, correct index "0") and one
     * fill-in question (q_type "3", one blank, answer "5"), each worth 50. The start time lies in
     * the past and the end time far ahead, so the paper is open. Returns the store's id as text,
     * which the screens pass along as the intent extra "id".
     */
    private String paper() {
        Map<String, Object> choice = Reply.map("q_id", "1", "q_type", "1", "questions", "差评几天内回复?", "scores", "50",
                "answer", Arrays.asList("一天", "三天"), "correct_answer", Arrays.asList("0"), "parsing_answer", "当天处理");
        Map<String, Object> blank = Reply.map("q_id", "2", "q_type", "3", "questions", "店铺评分满分__分", "scores", "50",
                "num", "1", "correct_answer", Arrays.asList("5"));
        return Store.text(backend.store().add("ExamPaper", Reply.map("title", "客服上岗考试", "admin", "王主管",
                "s_time", "2020-01-01 00:00:00", "e_time", "2099-12-31 23:59:59",
                "questions", Arrays.asList(choice, blank))).get("id"));
    }

    @Test
    public void paperIsTakenHandedInAndMarked() throws Exception {
        // logIn returns the user's id, which is later used to find that user's ExamResult records.
        String me = OaTesting.logIn(backend.store(), "13800000201", "小李");
        String paperId = paper();

        ExamHomeActivity home = Robolectric.buildActivity(ExamHomeActivity.class).setup().get();
        RecyclerView papers = home.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> papers.getAdapter().getItemCount() > 0);
        View row = OaTesting.row(papers, 0);
        assertEquals("客服上岗考试", OaTesting.text(row, R.id.tv_title));
        // This user has no ExamResult yet, so the row shows the not-started status.
        assertEquals("未开始", OaTesting.text(row, R.id.tv_status));
        OaTesting.click(row);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ExamBeginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(paperId, started.getStringExtra("id"));

        ExamBeginActivity exam = Robolectric.buildActivity(ExamBeginActivity.class, started).setup().get();
        ViewPager pager = exam.findViewById(R.id.viewpager);
        // The pager gets its adapter only once the paper's reply is in; reading the fragments any
        // earlier would find no question pages.
        OaTesting.waitUntil(() -> pager.getAdapter() != null);
        TextView title = exam.findViewById(R.id.tv_title);
        assertEquals("1:差评几天内回复?", title.getText().toString());
        // Fragment order follows the pager, so index 0 is the choice question and index 1 is the
        // blank.
        List<Fragment> pages = exam.getSupportFragmentManager().getFragments();
        RecyclerView options = pages.get(0).getView().findViewById(R.id.recyclerView);
        // Ticking option 0 matches correct_answer "0".
        OaTesting.click(OaTesting.row(options, 0).findViewById(R.id.cb_choice));
        OaTesting.click(exam.findViewById(R.id.tv_next));
        assertEquals("2:店铺评分满分__分", title.getText().toString());
        RecyclerView blanks = pages.get(1).getView().findViewById(R.id.rv_completion);
        ((EditText) OaTesting.row(blanks, 0).findViewById(R.id.et_answer)).setText("5");
        OaTesting.click(exam.findViewById(R.id.tv_over));

        // peekNextStartedActivity waits without taking the intent off the queue, so the next line
        // still receives it.
        OaTesting.waitUntil(() -> shadowOf(exam).peekNextStartedActivity() != null);
        Intent sheet = shadowOf(exam).getNextStartedActivity();
        assertEquals(AnswerSheetActivity.class.getName(), sheet.getComponent().getClassName());
        List<Map<String, Object>> results = backend.store().where("ExamResult", "user_id", me);
        assertEquals(1, results.size());
        // Both answers are right: 50 + 50 = 100. Here and in the full-marks test, state "3"
        // accompanies the full grade; failedResult stores "2" with 50.
        assertEquals("100", results.get(0).get("grade"));
        assertEquals("3", results.get(0).get("states"));
    }

    /** A handed-in paper: one choice answered wrongly ("1"), the blank right. */
    private void failedResult(String me, String paperId) {
        // The answers map is keyed by q_id. Choice "1" misses the correct "0" and blank "5" hits
        // it, so the grade is 50. num is the attempt count the list shows.
        backend.store().add("ExamResult", Reply.map("t_id", paperId, "user_id", me,
                "answers", Reply.map("1", "1", "2", "5"), "grade", "50", "states", "2", "time", "2024-05-01 10:00:00", "num", 1));
    }

    @Test
    public void failedPaperOpensItsAnalysisWithTheReferenceAnswers() throws Exception {
        String me = OaTesting.logIn(backend.store(), "13800000202", "小王");
        String paperId = paper();
        failedResult(me, paperId);

        ExamHomeActivity home = Robolectric.buildActivity(ExamHomeActivity.class).setup().get();
        RecyclerView papers = home.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> papers.getAdapter().getItemCount() > 0);
        View row = OaTesting.row(papers, 0);
        assertEquals("不及格", OaTesting.text(row, R.id.tv_status));
        // The total 100 is the sum of the two question scores, 50 + 50; the scored 50 comes from
        // grade, and the single attempt from num.
        assertEquals("考试1次    总分100分   得分50分", OaTesting.text(row, R.id.tv_score));
        OaTesting.click(row);
        Intent started = shadowOf(home).getNextStartedActivity();
        // A paper that already has a result opens its analysis instead of the exam.
        assertEquals(ExamAnalysisActivity.class.getName(), started.getComponent().getClassName());

        ExamAnalysisActivity analysis = Robolectric.buildActivity(ExamAnalysisActivity.class, started).setup().get();
        TextView status = analysis.findViewById(R.id.tv_status);
        OaTesting.waitUntil(() -> status.getText().length() > 0);
        assertEquals("客服上岗考试", OaTesting.text(analysis.getWindow().getDecorView(), R.id.tb_TvBarTitle));
        assertEquals("回答错误", status.getText().toString());
        // The correct option index "0" is shown as the letter A.
        assertEquals("参考答案:A", OaTesting.text(analysis.getWindow().getDecorView(), R.id.tv_answer));
        assertEquals("解析:当天处理", OaTesting.text(analysis.getWindow().getDecorView(), R.id.tv_analysis));
        OaTesting.click(analysis.findViewById(R.id.tv_next));
        // The second question's stored answer "5" equals its correct answer, so it reads as right
        // and earns its full 50.
        assertEquals("恭喜您，回答正确", status.getText().toString());
        assertEquals("得分: 50", OaTesting.text(analysis.getWindow().getDecorView(), R.id.tv_scored));
        assertEquals("参考答案:5", OaTesting.text(analysis.getWindow().getDecorView(), R.id.tv_answer));
    }

    @Test
    public void fullMarksPaperOffersItsAnalysis() throws Exception {
        String me = OaTesting.logIn(backend.store(), "13800000207", "小周");
        String paperId = paper();
        backend.store().add("ExamResult", Reply.map("t_id", paperId, "user_id", me, "answers", Reply.map("1", "0", "2", "5"),
                "grade", "100", "states", "3", "time", "2024-05-01 10:00:00", "num", 1));

        ExamHomeActivity home = Robolectric.buildActivity(ExamHomeActivity.class).setup().get();
        RecyclerView papers = home.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> papers.getAdapter().getItemCount() > 0);
        View row = OaTesting.row(papers, 0);
        assertEquals("满分", OaTesting.text(row, R.id.tv_status));
        assertEquals("查看答案解析", OaTesting.text(row, R.id.tv_info));
    }

    @Test
    public void analysisStaysOpenWhenTheScreenIsRecreated() throws Exception {
        String me = OaTesting.logIn(backend.store(), "13800000207", "小周");
        String paperId = paper();
        failedResult(me, paperId);

        ActivityController<ExamAnalysisActivity> controller = Robolectric.buildActivity(ExamAnalysisActivity.class,
                new Intent().putExtra("id", paperId)).setup();
        TextView status = controller.get().findViewById(R.id.tv_status);
        OaTesting.waitUntil(() -> status.getText().length() > 0);
        controller.recreate(); // e.g. a rotation: the fragment manager restores the question pages
        // After recreate, controller.get() is the new activity; the old TextView belongs to the
        // destroyed one, so the view is looked up again.
        TextView again = controller.get().findViewById(R.id.tv_status);
        OaTesting.waitUntil(() -> again.getText().length() > 0);
        assertEquals("回答错误", again.getText().toString());
    }

    @Test
    public void analysisOfAPaperWithoutQuestionsOpens() throws Exception {
        String me = OaTesting.logIn(backend.store(), "13800000204", "小赵");
        // A paper with an empty question list, to check that the analysis copes with zero
        // questions.
        String paperId = Store.text(backend.store().add("ExamPaper", Reply.map("title", "运营考试", "s_time", "2020-01-01 00:00:00",
                "e_time", "2099-12-31 23:59:59", "questions", Arrays.asList())).get("id"));
        backend.store().add("ExamResult", Reply.map("t_id", paperId, "user_id", me, "answers", Reply.map(),
                "grade", "0", "states", "3", "time", "2024-05-01 10:00:00", "num", 1));

        ExamAnalysisActivity analysis = Robolectric.buildActivity(ExamAnalysisActivity.class,
                new Intent().putExtra("id", paperId)).setup().get();
        TextView title = analysis.findViewById(R.id.tb_TvBarTitle);
        OaTesting.waitUntil(() -> "运营考试".equals(title.getText().toString()));
        assertEquals("运营考试", title.getText().toString());
        OaTesting.click(analysis.findViewById(R.id.tv_next));
        // With no question to move to, next only shows a toast.
        assertEquals("已经到头啦!", OaTesting.latestToast());
    }

    @Test
    public void nextPageOfPapersFollowsTheFirst() throws Exception {
        OaTesting.logIn(backend.store(), "13800000205", "小孙");
        // Creates 25 papers, with titles zero-padded to two digits.
        for (int i = 1; i <= 25; i++) {
            backend.store().add("ExamPaper", Reply.map("title", String.format("试卷%02d", i), "s_time", "2020-01-01 00:00:00",
                    "e_time", "2099-12-31 23:59:59", "questions", Arrays.asList()));
        }
        ExamHomeActivity home = Robolectric.buildActivity(ExamHomeActivity.class).setup().get();
        RecyclerView papers = home.findViewById(R.id.recyclerView);
        // the first page is asked for on create and again on resume: both answered
        OaTesting.waitUntil(() -> MineTesting.loaded(home) && papers(papers).size() == 10
                && backend.store().requests().stream().filter(r -> "Mytask.Mytask".equals(r.get("service"))).count() == 2);
        // Measuring and laying the list out in a very tall area binds every loaded row, as
        // scrolling to the end would; the test then expects the next page to arrive.
        papers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        papers.layout(0, 0, 1080, 100000);

        OaTesting.waitUntil(() -> papers(papers).size() > 10);
        // Two pages of ten make 20. Item index 10 is 试卷15, which fits papers listed from 25
        // downward: page one runs from 25 to 16, and page two starts at 15.
        assertEquals(20, papers(papers).size());
        assertEquals("试卷15", papers(papers).get(10).getTitle());
    }

    private static List<GetMyTaskInfoData.InfoBean> papers(RecyclerView list) {
        // Casts to ExamHomeAdapter to read its data list; a different adapter type would throw
        // ClassCastException.
        return ((ExamHomeAdapter) list.getAdapter()).getData();
    }

    @Test
    public void paperThatFailedToLoadIgnoresNextAndHandIn() throws Exception {
        OaTesting.logIn(backend.store(), "13800000206", "小钱");
        String paperId = paper();
        // the network drops as the paper opens: nothing answers where the requests go
        BackendRule.networkDown();
        ExamBeginActivity exam = Robolectric.buildActivity(ExamBeginActivity.class,
                new Intent().putExtra("id", paperId)).setup().get();
        OaTesting.waitUntil(() -> "网络错误，请重试".equals(OaTesting.latestToast()));
        // Requests are pointed back at the server's port, so the later taps and later tests reach
        // the backend again.
        BackendRule.route(BackendRule.server().port());

        OaTesting.click(exam.findViewById(R.id.tv_next));
        OaTesting.click(exam.findViewById(R.id.tv_over));
        // With no questions loaded, neither next nor hand-in stores a result or starts the answer
        // sheet.
        assertEquals(0, backend.store().list("ExamResult").size());
        assertEquals(null, shadowOf(exam).getNextStartedActivity());
    }

    @Test
    public void paperKeepsItsQuestionsWhenTheScreenIsCreatedAgain() throws Exception {
        OaTesting.logIn(backend.store(), "13800000208", "小吴");
        String paperId = paper();
        ActivityController<ExamBeginActivity> exam = Robolectric.buildActivity(ExamBeginActivity.class,
                new Intent().putExtra("id", paperId)).setup();
        ViewPager pager = exam.get().findViewById(R.id.viewpager);
        OaTesting.waitUntil(() -> pager.getAdapter() != null);

        // a rotation: the system creates the screen and its question pages again
        exam.recreate();
        ViewPager again = exam.get().findViewById(R.id.viewpager);
        OaTesting.waitUntil(() -> again.getAdapter() != null);
        Fragment first = exam.get().getSupportFragmentManager().getFragments().get(0);
        // After recreation, the first page is still the choice question with its two options.
        assertEquals(2, ((RecyclerView) first.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void stateFilterShowsOnlyThePapersInThatState() throws Exception {
        String me = OaTesting.logIn(backend.store(), "13800000203", "小张");
        String failed = paper();
        failedResult(me, failed);
        backend.store().add("ExamPaper", Reply.map("title", "运营考试", "s_time", "2020-01-01 00:00:00",
                "e_time", "2099-12-31 23:59:59", "questions", Arrays.asList()));

        ExamHomeActivity home = Robolectric.buildActivity(ExamHomeActivity.class).setup().get();
        RecyclerView papers = home.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> papers.getAdapter().getItemCount() > 1);
        // The first ListView found inside the drop-down menu is the state list.
        ListView filter = firstListView(home.findViewById(R.id.dropDownMenu));
        Thread.sleep(1000); // the filter ignores a tap within a second of the last one (MyUtils.isFastClick1)
        // Picks item 3 of the state list; after that only the paper with the failing result
        // remains.
        filter.performItemClick(null, 3, 3);
        OaTesting.waitUntil(() -> papers.getAdapter().getItemCount() == 1);

        assertEquals("客服上岗考试", OaTesting.text(OaTesting.row(papers, 0), R.id.tv_title));
    }

    /**
     * Searches depth-first in child order and returns the first ListView found, or null if the
     * tree has none.
     */
    private static ListView firstListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = firstListView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
