/*
 * Walks a course through the my-school screens. The list activity opens the release form; the form
 * takes a kind and a category from pickers fed by options seeded in the backend store. It adds
 * chapters through a popup and coursewares through a separate activity whose result the test hands
 * back itself, then saves or publishes. Assertions read both store rows and list rows, whose
 * status labels follow each confirmed release, take-down and delete. Further tests cover paging
 * after a failed request, the form's checks, a custom cover, and coursewares whose video or slides
 * are edited.
 */
package com.talvivan.www.subjects.ui.activity.school;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.idle;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.click;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.entries;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.row;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.tapRow;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetCoursesInfoData;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.freeshoot.OrdersTesting;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

/**
 * Publishing my school courses from the profile's "my school" entry: a course with a chapter and a
 * courseware, then published, taken down and deleted from the list, which shows each change.
 */
@RunWith(RobolectricTestRunner.class)
public class MySchoolActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The session is held outside the activities, so it is cleared after every test to keep the
     * next one from starting signed in.
     */
    @After
    public void logOut() {
        LoginUtil.getinit().logout();
    }

    /**
     * Each picker table gets a first entry plus the one real option that pickFirst looks for;
     * tests seed these before building the form so its options reply carries them.
     */
    private void seedOptions() {
        Store store = backend.store();
        store.add("CoursesWarePlatform", Map.of("name", "全部"));
        store.add("CoursesWarePlatform", Map.of("name", "淘宝"));
        store.add("CoursesWareType", Map.of("name", "全部"));
        store.add("CoursesWareType", Map.of("name", "美工"));
    }

    /**
     * Picks the first option of the form's picker (its own layout's finish button): the one seedOptions
     * gave ("淘宝" for the kind, "美工" for the category). A picker opened before the options came in the
     * form's reply offers none, so it is closed and opened again.
     */
    private static void pickFirst(CourseReleaseActivity form, int row) throws InterruptedException {
        // The genre row takes the kind option; any other row id is treated as the category picker.
        String option = row == R.id.rl_chose_genre ? "淘宝" : "美工";
        click(form.findViewById(row));
        // Up to 200 rounds of cancel, a 25 ms pause and reopen, about five seconds in all, until
        // the wanted option shows; if it never does, finish is still tapped and the later label
        // checks fail.
        for (int i = 0; i < 200 && !ContentTesting.offers(form.getWindow().getDecorView(), option); i++) {
            click(form.findViewById(R.id.tv_cancel));
            Thread.sleep(25);
            click(form.findViewById(row));
        }
        click(form.findViewById(R.id.tv_finish));
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void savesACourseWithAChapterAndPublishesIt() throws InterruptedException {
        Store store = backend.store();
        // The returned user id is used later to find the saved course by its owner.
        String me = logIn(store, "13800000181", "小王");
        seedOptions();
        MySchoolActivity mine = Robolectric.buildActivity(MySchoolActivity.class).setup().get();
        // The started intent is kept so the list's result can be delivered against it once the
        // form is done.
        click(mine.findViewById(R.id.tv_release));
        Intent releasing = shadowOf(mine).getNextStartedActivity();
        CourseReleaseActivity form = Robolectric.buildActivity(CourseReleaseActivity.class, releasing).setup().get();

        pickFirst(form, R.id.rl_chose_genre);
        pickFirst(form, R.id.rl_chose_category);
        assertEquals("淘宝", ((TextView) form.findViewById(R.id.tv_genre)).getText().toString());
        assertEquals("美工", ((TextView) form.findViewById(R.id.tv_category)).getText().toString());
        type(form.getWindow().getDecorView(), R.id.et_title, "主图设计");
        type(form.getWindow().getDecorView(), R.id.et_introduce, "从零做主图");

        click(form.findViewById(R.id.tv_add_chapter));
        // The chapter title is typed into a popup, found as the application's latest popup window.
        PopupWindow chapter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        type(chapter.getContentView(), R.id.et_title, "第一章");
        click(chapter.getContentView().findViewById(R.id.tv_submit));
        RecyclerView chapters = form.findViewById(R.id.recyclerView);
        // The new chapter's row has its own add-courseware button, which starts the courseware
        // activity.
        click(row(chapters, 0).findViewById(R.id.tv_add_Courseware));
        Intent adding = shadowOf(form).getNextStartedActivity();
        CourseCurriculumActivity ware = Robolectric.buildActivity(CourseCurriculumActivity.class, adding).setup().get();
        type(ware.getWindow().getDecorView(), R.id.et_title, "主图尺寸");
        type(ware.getWindow().getDecorView(), R.id.et_introduce, "尺寸和留白");
        click(ware.findViewById(R.id.btn_release));
        // Releasing finishes the courseware activity with a result intent, which the test passes
        // to the form itself along with the intent that started it.
        assertTrue(ware.isFinishing());
        shadowOf(form).receiveResult(adding, 11111, shadowOf(ware).getResultIntent());

        // Keep saves without publishing, so the stored course has status 0 and its chapter and
        // courseware titles inside courses_json_data.
        click(form.findViewById(R.id.btn_keep));
        waitUntil(form::isFinishing);
        Map<String, Object> saved = store.where("Courses", "user_id", me).get(0);
        assertEquals("主图设计", saved.get("title"));
        assertEquals("从零做主图", saved.get("desc"));
        assertEquals("0", saved.get("status"));
        assertTrue(String.valueOf(saved.get("courses_json_data")).contains("第一章"));
        assertTrue(String.valueOf(saved.get("courses_json_data")).contains("主图尺寸"));

        // Delivering a result to the list makes it load again, which brings in the saved course.
        shadowOf(mine).receiveResult(releasing, 11111, new Intent());
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(list) == 1);
        View course = row(list, 0);
        assertEquals("未发布", ((TextView) course.findViewById(R.id.tv_status)).getText().toString());
        // Tapping the row opens the preview, which loads the course on its own; the title showing
        // proves that load.
        tapRow(course);
        Intent preview = shadowOf(mine).getNextStartedActivity();
        assertEquals(BrowseSchoolActivity.class.getName(), preview.getComponent().getClassName());
        BrowseSchoolActivity browse = Robolectric.buildActivity(BrowseSchoolActivity.class, preview).setup().get();
        TextView title = browse.findViewById(R.id.tv_title);
        waitUntil(() -> "主图设计".equals(title.getText().toString()));
        // Release on an unpublished row publishes it once the dialog is confirmed; the row then
        // shows the published label and the store row has status 1.
        confirm(course.findViewById(R.id.tv_release));
        waitUntil(() -> MineTesting.row(list, R.id.tv_status, "已发布") != null);
        assertEquals("1", store.find("Courses", Store.text(saved.get("id"))).get("status"));
        // The same button on a published row takes it down, and the delete button on the
        // taken-down row removes it from both list and store.
        confirm(MineTesting.row(list, R.id.tv_status, "已发布").findViewById(R.id.tv_release));
        waitUntil(() -> MineTesting.row(list, R.id.tv_status, "已下架") != null);
        confirm(MineTesting.row(list, R.id.tv_status, "已下架").findViewById(R.id.iv_delete));
        waitUntil(() -> entries(list) == 0);
        assertTrue(store.list("Courses").isEmpty());
    }

    @Test
    public void aFailedNextPageIsLoadedWhenItsRowIsTapped() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000183", "小周");
        // Eleven courses against a first page of ten leave one for the next page.
        for (int i = 0; i < 11; i++) {
            store.add("Courses", Map.of("user_id", me, "title", "课程" + i, "status", "0"));
        }
        MySchoolActivity mine = Robolectric.buildActivity(MySchoolActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(list) == 10);

        // the network drops before the next page, which the end of the list asks for
        BackendRule.networkDown();
        ShadowToast.reset();
        end(list);
        waitUntil(() -> latestToast() != null);
        // Routing back to the server's port restores the network before the retry.
        BackendRule.route(BackendRule.server().port());
        // Tapping the last row, the one the failure left, asks again; the second layout binds the
        // new row so the count can reach eleven.
        click(end(list));
        end(list);
        waitUntil(() -> entries(list) == 11);
    }

    /** Lays the whole list out, so its last row (the one that asks for the next page) shows. */
    private static View end(RecyclerView list) {
        // Exactly 1080 wide and up to 100000 high leaves room for every row, so all of them are
        // laid out at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        // Runs the work the layout posted, such as the request the last row makes, before that row
        // is returned.
        ShadowLooper.idleMainLooper();
        return list.getChildAt(list.getChildCount() - 1);
    }

    @Test
    public void aCourseWithOnlyItsCustomCoverIsPublishedWithIt() throws InterruptedException {
        Store store = backend.store();
        String me = logIn(store, "13800000184", "小吴");
        seedOptions();
        // The stored course already has kind, category, both cover titles and a custom cover, so
        // release has only the custom cover to use as its picture.
        String cover = "http://www.service.example/files/1/cover.png";
        String id = Store.text(store.add("Courses", Map.of("user_id", me, "title", "主图设计", "desc", "从零做主图", "status", "0",
                "type", store.where("CoursesWarePlatform", "name", "淘宝").get(0).get("id"), "fm_bt", "主图", "fm_fbt", "从零开始",
                "bgat", store.where("CoursesWareType", "name", "美工").get(0).get("id"), "fm_custom", cover)).get("id"));
        CourseReleaseActivity form = Robolectric.buildActivity(CourseReleaseActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), CourseReleaseActivity.class).putExtra("id", id)).setup().get();
        TextView category = form.findViewById(R.id.tv_category);
        // The category label showing proves the form has applied the stored course before release
        // is tapped.
        waitUntil(() -> "美工".equals(category.getText().toString()));

        click(form.findViewById(R.id.btn_release));
        waitUntil(form::isFinishing);
        assertEquals(cover, store.find("Courses", id).get("picture"));
    }

    /** Taps a row's button and confirms its dialog; the list reloads on the reply. */
    private static void confirm(View button) {
        click(button);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
    }

    @Test
    public void aCourseNeedsItsKindTitleAndIntroductionAndAPublishedOneItsCover() throws InterruptedException {
        Store store = backend.store();
        logIn(store, "13800000182", "小李");
        seedOptions();
        CourseReleaseActivity form = Robolectric.buildActivity(CourseReleaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseReleaseActivity.class)).setup().get();

        // Checks run in order: kind first, then title, and only release asks for a cover; each
        // failed check stops with its own toast.
        click(form.findViewById(R.id.btn_keep));
        assertEquals("请选择类别", latestToast());
        pickFirst(form, R.id.rl_chose_genre);
        pickFirst(form, R.id.rl_chose_category);
        click(form.findViewById(R.id.btn_keep));
        assertEquals("请填写经验课标题", latestToast());
        type(form.getWindow().getDecorView(), R.id.et_title, "主图设计");
        type(form.getWindow().getDecorView(), R.id.et_introduce, "从零做主图");
        type(form.getWindow().getDecorView(), R.id.et_op_main_title, "主图");
        type(form.getWindow().getDecorView(), R.id.et_op_vice_title, "从零开始");
        click(form.findViewById(R.id.btn_release));
        assertEquals("请上传课程封面", latestToast());

        // Runs pending work so anything the failed release might have sent would have landed
        // before checking that nothing was stored.
        idle();
        assertFalse(form.isFinishing());
        assertTrue(store.list("Courses").isEmpty());
    }

    @Test
    public void anEditedCoursewareKeepsItsVideoAndVideoId() throws InterruptedException {
        Store store = backend.store();
        String me = logIn(store, "13800000186", "小冯");
        // The link carries the same videoid as the separate field, and both must survive an edit
        // of the title alone.
        String video = "http://www.service.example/files/1/a.mp4?videoid=v1";
        String id = Store.text(store.add("Courses", Map.of("user_id", me, "title", "主图设计", "desc", "从零做主图", "status", "0",
                "courses_json_data", "[{\"title\":\"第一章\",\"ware_list\":[{\"title\":\"主图尺寸\",\"desc\":\"尺寸和留白\","
                        + "\"video\":\"" + video + "\",\"videoid\":\"v1\"}]}]")).get("id"));
        CourseReleaseActivity form = Robolectric.buildActivity(CourseReleaseActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), CourseReleaseActivity.class).putExtra("id", id)).setup().get();
        RecyclerView chapters = form.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(chapters) == 1);
        // A chapter row holds its own list of coursewares; tapping the first opens it for editing.
        click(row(row(chapters, 0).findViewById(R.id.recyclerView), 0));
        Intent editing = shadowOf(form).getNextStartedActivity();
        CourseCurriculumActivity ware = Robolectric.buildActivity(CourseCurriculumActivity.class, editing).setup().get();

        type(ware.getWindow().getDecorView(), R.id.et_title, "主图尺寸和比例");
        click(ware.findViewById(R.id.btn_release));
        // The edited courseware comes back as a serializable extra named data.
        GetCoursesInfoData.ChapterListBean.WareListBean sent = (GetCoursesInfoData.ChapterListBean.WareListBean)
                shadowOf(ware).getResultIntent().getSerializableExtra("data");
        assertEquals(video, sent.getVideo());
        assertEquals("v1", sent.getVideoid());
    }

    @Test
    public void aSlideThatFailsToUploadClosesItsDialogAndSaysSo() throws Exception {
        logIn(backend.store(), "13800000186", "小冯");
        CourseCurriculumActivity ware = Robolectric.buildActivity(CourseCurriculumActivity.class).setup().get();
        // With the network down after the activity is built, the picture picked for the first
        // slide row fails to upload.
        BackendRule.networkDown();
        OrdersTesting.pickPicture(ware, row(ware.findViewById(R.id.rl_ppt_recyc), 0), "slide.jpg");
        // The progress dialog shown for the upload must close on the failure, and a toast must
        // report it.
        waitUntil(() -> !ware.myProgressDialog.isShowing());
        // The network is restored before the assertion, so a failing assertion does not leave it
        // down.
        BackendRule.route(BackendRule.server().port());
        assertNotNull(latestToast());
    }

    @Test
    public void aQuickSecondTapOnTheLastSlidesDeleteRemovesNoOther() throws InterruptedException {
        Store store = backend.store();
        String me = logIn(store, "13800000185", "小郑");
        // The courseware holds three slides, a, b and c, under one base path.
        String pic = "http://www.service.example/files/1/";
        String id = Store.text(store.add("Courses", Map.of("user_id", me, "title", "主图设计", "desc", "从零做主图", "status", "0",
                "courses_json_data", "[{\"title\":\"第一章\",\"ware_list\":[{\"title\":\"主图尺寸\",\"desc\":\"尺寸和留白\","
                        + "\"ppt_images\":[\"" + pic + "a.png\",\"" + pic + "b.png\",\"" + pic + "c.png\"]}]}]")).get("id"));
        CourseReleaseActivity form = Robolectric.buildActivity(CourseReleaseActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), CourseReleaseActivity.class).putExtra("id", id)).setup().get();
        RecyclerView chapters = form.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(chapters) == 1);
        click(row(row(chapters, 0).findViewById(R.id.recyclerView), 0));
        Intent editing = shadowOf(form).getNextStartedActivity();
        CourseCurriculumActivity ware = Robolectric.buildActivity(CourseCurriculumActivity.class, editing).setup().get();

        // two taps on the last slide's delete before the list is laid out again
        View delete = row(ware.findViewById(R.id.rl_ppt_recyc), 2).findViewById(R.id.ppt_item_close);
        // performClick calls the listener directly, twice on the same view before any relayout;
        // the second tap must not remove b, so only c goes.
        delete.performClick();
        delete.performClick();
        click(ware.findViewById(R.id.btn_release));
        GetCoursesInfoData.ChapterListBean.WareListBean sent = (GetCoursesInfoData.ChapterListBean.WareListBean)
                shadowOf(ware).getResultIntent().getSerializableExtra("data");
        assertEquals(List.of(pic + "a.png", pic + "b.png"), Arrays.asList(sent.getPpt_images()));
    }
}
