/*
 * Drives the question form and the user's own question list against the rule's backend store, then
 * checks both the screens and the rows the store keeps. Most tests log in, seed one platform and
 * one column, open QAAddActivity, and wait for its lists to load. They then pick the first option
 * of each picker and fill in the title and description before submitting. The picture and video
 * tests feed chosen files back through onActivityResult and watch getfiles() or the file-name
 * label. Two tests cut the network partway through and route it back to the server's port
 * afterwards, and logOut runs after every test.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.choose;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.GetOSSConfigureData;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.freeshoot.OrdersTesting;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

/** Asking questions and managing them, as the profile's "my Q&A" entry opens them. */
@RunWith(RobolectricTestRunner.class)
public class MyQAActivityTest {

    /**
     * JUnit builds a new test object for each method, so each test gets its own rule instance; its
     * store() is where users, platforms and columns are seeded and where saved questions are read
     * back.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Ends the session that logIn opened, so the next test does not start logged in as this test's
     * user.
     */
    @After
    public void logOut() {
        LoginUtil.getinit().logout();
    }

    /** Picks the first option of the picker that the row opens (submit is android.R.id.button1). */
    private static void pickFirst(QAAddActivity form, int row) {
        // Callers wait on MineTesting.loaded first because the picker offers only what the form
        // has loaded; with failed loads no option is taken, as
        // aPickerTakesNoOptionWhenTheListsFailedToLoad shows.
        click(form.findViewById(row));
        click(form.findViewById(android.R.id.button1));
    }

    /**
     * Covers the whole round trip: ask through the form, see the row in the own list, take it down
     * through the confirmation dialog, then open the taken-down question in the preview screen.
     */
    @Test
    public void asksAQuestionAndTakesItDown() throws InterruptedException {
        Store store = backend.store();
        // logIn returns the new user's id, which is later matched against the question's user_id
        // column to find the saved row.
        String me = logIn(store, "13800000131", "小王");
        // These ids are what the saved question must carry, because pickFirst takes the first
        // option and each list here has exactly one.
        String platform = Store.text(store.add("QuestionPlatform", Map.of("name", "淘宝")).get("id"));
        String place = Store.text(store.add("QuestionPlace", Map.of("name", "运营")).get("id"));

        // Opened without extras; tapping tv_release must start QAAddActivity, and that intent is
        // kept in asking so a result can be delivered back to mine under it.
        MyQAActivity mine = Robolectric.buildActivity(MyQAActivity.class).setup().get();
        click(mine.findViewById(R.id.tv_release));
        Intent asking = shadowOf(mine).getNextStartedActivity();
        QAAddActivity form = Robolectric.buildActivity(QAAddActivity.class, asking).setup().get();
        // Setup alone does not wait for the option lists, and picking before they arrive would
        // find nothing to take.
        waitUntil(() -> MineTesting.loaded(form));
        pickFirst(form, R.id.rl_platform);
        pickFirst(form, R.id.rl_columns);
        ((EditText) form.findViewById(R.id.et_title)).setText("直通车怎么开");
        ((EditText) form.findViewById(R.id.et_info)).setText("预算不多");
        click(form.findViewById(R.id.tv_submit));

        // A successful submit finishes the form, and the store is read only after that so the
        // question has been written.
        waitUntil(form::isFinishing);
        assertEquals("发布成功", latestToast());
        // This test creates exactly one question for this user, so index 0 of the matching rows is
        // that question.
        Map<String, Object> asked = store.where("Question", "user_id", me).get(0);
        assertEquals(platform, asked.get("platform"));
        assertEquals(place, asked.get("place"));
        assertEquals("直通车怎么开", asked.get("title"));
        assertEquals("预算不多", asked.get("title_desc"));

        // mine was built before the question existed, so its list is expected to show the question
        // only after this result arrives under the started intent; the result code 11111 and an
        // empty data intent are passed as given.
        shadowOf(mine).receiveResult(asking, 11111, new Intent());
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(list) == 1);
        View question = row(list, 0);
        // A new question shows the published label. Its tv_submit opens a dialog, and btn_pos on
        // that dialog confirms the take-down.
        assertEquals("已发布", ((TextView) question.findViewById(R.id.tv_status)).getText().toString());
        click(question.findViewById(R.id.tv_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // The row is fetched again inside the condition rather than reusing question, since the
        // list may rebind its views after the update.
        waitUntil(() -> "已下架".equals(((TextView) row(list, 0).findViewById(R.id.tv_status)).getText().toString()));
        // Taking the question down writes status "2" to the stored question, which is the same
        // value the preview intent's type extra carries below.
        assertEquals("2", store.find("Question", Store.text(asked.get("id"))).get("status"));

        // Tapping the taken-down row starts BrowseQAInfoActivity, whose type extra is checked
        // before the screen is built from that same intent.
        tapRow(row(list, 0));
        Intent preview = shadowOf(mine).getNextStartedActivity();
        assertEquals(BrowseQAInfoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("2", preview.getStringExtra("type"));
        BrowseQAInfoActivity browse = Robolectric.buildActivity(BrowseQAInfoActivity.class, preview).setup().get();
        TextView title = browse.findViewById(R.id.tv_question);
        // The preview fills its title only after loading, so the title is awaited rather than
        // asserted at once.
        waitUntil(() -> "直通车怎么开".equals(title.getText().toString()));
    }

    /**
     * Each missing field is refused in turn, with the platform checked before the column and the
     * column before the title.
     */
    @Test
    public void aQuestionNeedsAPlatformAColumnAndATitle() throws InterruptedException {
        Store store = backend.store();
        logIn(store, "13800000132", "小李");
        store.add("QuestionPlatform", Map.of("name", "淘宝"));
        store.add("QuestionPlace", Map.of("name", "运营"));
        QAAddActivity form = Robolectric.buildActivity(QAAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QAAddActivity.class)).setup().get();
        waitUntil(() -> MineTesting.loaded(form));
        ((EditText) form.findViewById(R.id.et_title)).setText("直通车怎么开");
        ((EditText) form.findViewById(R.id.et_info)).setText("预算不多");

        // Nothing is picked yet, so the platform rule is the first one to fail.
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择平台", latestToast());
        pickFirst(form, R.id.rl_platform);
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择分栏", latestToast());
        pickFirst(form, R.id.rl_columns);
        ((EditText) form.findViewById(R.id.et_title)).setText(" ");
        // The title is a single space here, and the form refuses it just like an empty title, so
        // blank text counts as missing.
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请填写问答标题", latestToast());

        // idle lets pending work run before the checks that no attempt finished the form or saved
        // a question.
        idle();
        assertFalse(form.isFinishing());
        assertTrue(store.list("Question").isEmpty());
    }

    /**
     * With both option lists failed, neither picker takes anything, so submit still reports the
     * platform as missing.
     */
    @Test
    public void aPickerTakesNoOptionWhenTheListsFailedToLoad() throws Exception {
        logIn(backend.store(), "13800000136", "小冯");
        // The network is cut before the form is built, so the option lists it fetches at startup
        // fail.
        BackendRule.networkDown();
        QAAddActivity form = Robolectric.buildActivity(QAAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QAAddActivity.class)).setup().get();
        waitUntil(() -> MineTesting.loaded(form));
        // The route is restored before the clicks, which shows that the empty pickers come from
        // the failed loads alone.
        BackendRule.route(BackendRule.server().port());

        pickFirst(form, R.id.rl_platform);
        pickFirst(form, R.id.rl_columns);
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择平台", latestToast());
    }

    /**
     * A question with a picture is saved with type "1" and a file_url ending in the picked file's
     * name.
     */
    @Test
    public void asksAQuestionWithAPicture() throws Exception {
        Store store = backend.store();
        // Clears the shared GetOSSConfigureData instance so that no configuration left by another
        // test is used for the upload.
        GetOSSConfigureData.setInstance(null);
        String me = logIn(store, "13800000133", "小赵");
        store.add("QuestionPlatform", Map.of("name", "淘宝"));
        store.add("QuestionPlace", Map.of("name", "运营"));
        QAAddActivity form = Robolectric.buildActivity(QAAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QAAddActivity.class)).setup().get();
        waitUntil(() -> MineTesting.loaded(form));
        pickFirst(form, R.id.rl_platform);
        pickFirst(form, R.id.rl_columns);
        ((EditText) form.findViewById(R.id.et_title)).setText("主图这样行吗");
        ((EditText) form.findViewById(R.id.et_info)).setText("见图");

        // Picture mode is chosen before a file is picked into the first slot.
        click(form.findViewById(R.id.tv_pic));
        OrdersTesting.pickPicture(form, form.findViewById(R.id.iv_pic1), "main.jpg");
        // Submit waits until the upload has put a path into getfiles(), the value the saved
        // file_url is checked against.
        waitUntil(() -> !form.getfiles().isEmpty());
        click(form.findViewById(R.id.tv_submit));

        waitUntil(form::isFinishing);
        Map<String, Object> asked = store.where("Question", "user_id", me).get(0);
        assertEquals("1", asked.get("type"));
        assertTrue(String.valueOf(asked.get("file_url")).endsWith("main.jpg"));
    }

    /**
     * Two pictures are chosen before either result is delivered, and each must end up in the slot
     * it was picked for.
     */
    @Test
    public void picturesPickedBeforeTheFirstIsUploadedKeepTheirSlots() throws Exception {
        GetOSSConfigureData.setInstance(null);
        logIn(backend.store(), "13800000137", "小陈");
        QAAddActivity form = Robolectric.buildActivity(QAAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QAAddActivity.class)).setup().get();
        waitUntil(() -> MineTesting.loaded(form));
        click(form.findViewById(R.id.tv_pic));

        // choose returns the request code and data intent of a pick without delivering them, so
        // both picks are made first and their results are fed in afterwards.
        Map.Entry<Integer, Intent> first = choose(form, form.findViewById(R.id.iv_pic1), "first.jpg");
        Map.Entry<Integer, Intent> second = choose(form, form.findViewById(R.id.iv_pic2), "second.jpg");
        form.onActivityResult(first.getKey(), Activity.RESULT_OK, first.getValue());
        form.onActivityResult(second.getKey(), Activity.RESULT_OK, second.getValue());
        // Waiting for a comma means at least two paths are listed; the split must keep the first
        // slot's file ahead of the second.
        waitUntil(() -> form.getfiles().contains(","));
        String[] files = form.getfiles().split(",");
        assertTrue(files[0].endsWith("first.jpg"));
        assertTrue(files[1].endsWith("second.jpg"));
    }

    /**
     * A failed picture upload shows a toast; only the toast's presence is checked, not its text.
     */
    @Test
    public void aPictureThatFailsToUploadIsReported() throws Exception {
        GetOSSConfigureData.setInstance(null);
        logIn(backend.store(), "13800000138", "小褚");
        QAAddActivity form = Robolectric.buildActivity(QAAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QAAddActivity.class)).setup().get();
        waitUntil(() -> MineTesting.loaded(form));
        click(form.findViewById(R.id.tv_pic));

        // The network is cut only after the form has loaded, so the upload is the step that fails.
        BackendRule.networkDown();
        OrdersTesting.pickPicture(form, form.findViewById(R.id.iv_pic1), "main.jpg");
        waitUntil(() -> latestToast() != null);
        // Restores the route to the rule's server once the failure has shown.
        BackendRule.route(BackendRule.server().port());
    }

    /**
     * An empty video file fails: the progress dialog closes and the toast gives the empty-file
     * message.
     */
    @Test
    public void aVideoThatFailsToUploadClosesItsDialogAndSaysWhy() throws Exception {
        logIn(backend.store(), "13800000139", "小蒋");
        QAAddActivity form = Robolectric.buildActivity(QAAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QAAddActivity.class)).setup().get();
        waitUntil(() -> MineTesting.loaded(form));

        Map.Entry<Integer, Intent> video = choose(form, form.findViewById(R.id.tv_video), "empty.mp4");
        // Writes empty.mp4 in the public movies directory with no bytes before the result is
        // delivered, so the picked video is empty.
        Files.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "empty.mp4").toPath(), new byte[0]);
        form.onActivityResult(video.getKey(), Activity.RESULT_OK, video.getValue());
        // myProgressDialog is read straight from the form, and the toast is checked only after the
        // dialog is hidden.
        waitUntil(() -> !form.myProgressDialog.isShowing());
        assertEquals("文件为空", latestToast());
    }

    /**
     * Picking again through rl_refile replaces the first video, which the file-name label shows.
     */
    @Test
    public void aSecondVideoReplacesTheFirst() throws Exception {
        logIn(backend.store(), "13800000135", "小孙");
        QAAddActivity form = Robolectric.buildActivity(QAAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QAAddActivity.class)).setup().get();
        waitUntil(() -> MineTesting.loaded(form));
        TextView name = form.findViewById(R.id.tv_file_name);

        Map.Entry<Integer, Intent> first = choose(form, form.findViewById(R.id.tv_video), "first.mp4");
        form.onActivityResult(first.getKey(), Activity.RESULT_OK, first.getValue());
        waitUntil(() -> name.getText().toString().contains("first.mp4"));
        Map.Entry<Integer, Intent> second = choose(form, form.findViewById(R.id.rl_refile), "second.mp4");
        form.onActivityResult(second.getKey(), Activity.RESULT_OK, second.getValue());
        waitUntil(() -> name.getText().toString().contains("second.mp4"));
    }
}
