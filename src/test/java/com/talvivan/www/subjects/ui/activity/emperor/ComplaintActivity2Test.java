/*
 * Exercises a hire's complaint screen, which is opened with the hire id as extra "id" and whose
 * ViewPager holds a tab for my complaint and a tab for the employer's complaints. In these tests
 * the my tab shows a child fragment tagged "my": a SubmitComplaintFormFragment while no complaint
 * exists, and a ComplainAboutMeFragment once one does. The helpers find that child, or the
 * employer tab's view, by scanning the activity's fragments. The tests file and revoke a
 * complaint, open a downloaded attachment through a content URI, and appeal an employer's
 * complaint through RepresentationsActivity. They also check that the appeal screen drops its
 * progress dialog when an upload fails while the network is down.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.fragment.emperor.ComplainAboutMeFragment;
import com.talvivan.www.subjects.ui.fragment.emperor.MyComplainFragment;
import com.talvivan.www.subjects.ui.fragment.emperor.SubmitComplaintFormFragment;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

/** Complaints of a hire, as the hire page opens them (extra "id"): mine filed and revoked, the employer's appealed. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintActivity2Test {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * setup() resumes the activity, so the pager's fragments get created and can be found by the
     * helpers.
     */
    private static ComplaintActivity2 open(String hireId) {
        Intent fromHire = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity2.class).putExtra("id", hireId);
        return Robolectric.buildActivity(ComplaintActivity2.class, fromHire).setup().get();
    }

    /** What the "我的投诉" tab shows now: the form or my complaint. */
    private static Fragment myTab(ComplaintActivity2 screen) {
        // Returns null until MyComplainFragment is attached or its "my" child exists, which is why
        // callers wait and test the type with instanceof.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyComplainFragment) {
                return fragment.getChildFragmentManager().findFragmentByTag("my");
            }
        }
        return null;
    }

    /**
     * getFragments() lists only the activity manager's own fragments, not child fragments, so the
     * first match here is the employer tab and never the my tab's nested child.
     */
    private static View employersTab(ComplaintActivity2 screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ComplainAboutMeFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void aComplaintIsFiledAndThenRevoked() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000231"), "1");
        ComplaintActivity2 screen = open(hireId);
        // The fragment may exist before its view does, so both are waited for.
        waitUntil(() -> myTab(screen) instanceof SubmitComplaintFormFragment && myTab(screen).getView() != null);
        View form = myTab(screen).getView();
        ((EditText) form.findViewById(R.id.et_complaints)).setText("拖欠工资");
        // A title alone is refused, and a toast asks for the reason.
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请填写投诉原因", latestToast());
        ((EditText) form.findViewById(R.id.et_complaints_reason)).setText("上月工资未付");
        tap(form.findViewById(R.id.btn_submit));
        // With both fields filled, submitting saves the complaint and finishes the screen.
        waitUntil(screen::isFinishing);
        List<Map<String, Object>> complaints = store.where("Complaint", "hire_id", hireId);
        assertEquals(1, complaints.size());
        // The title field is stored as complaint_title.
        assertEquals("拖欠工资", complaints.get(0).get("complaint_title"));

        // Reopening the screen for the same hire must now show the filed complaint. The wait also
        // checks tv_question, because the view can exist before its data has arrived.
        ComplaintActivity2 again = open(hireId);
        waitUntil(() -> myTab(again) instanceof ComplainAboutMeFragment && myTab(again).getView() != null
                && "拖欠工资".equals(text(myTab(again).getView(), R.id.tv_question)));
        // Revoking deletes the record and finishes the screen.
        tap(myTab(again).getView().findViewById(R.id.btn_revoke));
        waitUntil(again::isFinishing);
        assertTrue(store.where("Complaint", "hire_id", hireId).isEmpty());
    }

    @Test
    public void aDownloadedFileOfMyComplaintOpensThroughTheAppsProvider() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000234");
        String hireId = hire(store, me, "1");
        // Seeds my own complaint (type 0, user_id is me) with one attachment URL under "filtes".
        store.add("Complaint", Map.of("hire_id", hireId, "user_id", me, "type", 0, "uid", store.find("Hire", hireId).get("uid"),
                "complaint_title", "拖欠工资", "complaint_content", "上月工资未付", "filtes", List.of("http://www.service.example/files/1/a.pdf")));
        // A file named after the URL's last segment is placed in the app's downloads directory, so
        // the attachment is present locally.
        File kept = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "a.pdf");
        // The parent directory must exist, or createNewFile would throw.
        kept.getParentFile().mkdirs();
        kept.createNewFile();
        ComplaintActivity2 screen = open(hireId);
        waitUntil(() -> myTab(screen) instanceof ComplainAboutMeFragment && myTab(screen).getView() != null
                && "拖欠工资".equals(text(myTab(screen).getView(), R.id.tv_question)));
        tap(myTab(screen).getView().findViewById(R.id.tv_download));
        // Tapping download opens a dialog, and confirming it starts a viewer.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        // The viewer gets a content URI with the read-grant flag set; the flag is checked with a
        // bitmask because other flags may also be set.
        assertEquals("content", viewer.getData().getScheme());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void anEmployersComplaintIsAppealed() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000232"), "1");
        // The employer is the account stored as the hire's uid.
        String employer = Store.text(store.find("Hire", hireId).get("uid"));
        // A type 1 complaint filed by the employer, so it is listed on the second tab, not under
        // mine.
        String complaint = Store.text(store.add("Complaint", Map.of("hire_id", hireId, "user_id", employer, "uid", employer, "type", 1,
                "complaint_title", "回复太慢", "complaint_content", "买家等了一小时")).get("id"));
        ComplaintActivity2 screen = open(hireId);
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitUntil(() -> employersTab(screen) != null && "回复太慢".equals(text(employersTab(screen), R.id.tv_question)));
        // The appeal button starts a screen that gets the complaint's id in "data".
        tap(employersTab(screen).findViewById(R.id.btn_representations));
        Intent toAppeal = shadowOf(screen).getNextStartedActivity();
        assertEquals(complaint, toAppeal.getStringExtra("data"));

        // The appeal screen is built from exactly the intent the complaint screen recorded.
        RepresentationsActivity appeal = Robolectric.buildActivity(RepresentationsActivity.class, toAppeal).setup().get();
        ((EditText) appeal.findViewById(R.id.et_complaints)).setText("高峰期人手不足");
        ((EditText) appeal.findViewById(R.id.et_complaints_reason)).setText("已增加客服");
        tap(appeal.findViewById(R.id.btn_submit));
        waitUntil(appeal::isFinishing);
        // A saved appeal finishes with result code 123.
        assertEquals(123, shadowOf(appeal).getResultCode());
        // The appeal title is stored on the same complaint record.
        assertEquals("高峰期人手不足", store.find("Complaint", complaint).get("appeal_title"));
    }

    @Test
    public void aFileThatFailsToUploadForTheAppealSaysSo() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000233"), "1");
        // Here the appeal screen gets only a hire id under "id".
        RepresentationsActivity appeal = Robolectric.buildActivity(RepresentationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepresentationsActivity.class).putExtra("id", hireId)).setup().get();
        File picked = File.createTempFile("appeal", ".txt");
        picked.deleteOnExit();
        // The network is taken down before the file is picked, so the upload that follows fails.
        BackendRule.networkDown();

        tap(appeal.findViewById(R.id.tv_upload_file));
        // Uploading starts an activity for result; the test answers it as a picker would,
        // returning the temp file's URI as the data.
        Intent chooser = shadowOf(appeal).getNextStartedActivityForResult().intent;
        shadowOf(appeal).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // myProgressDialog is read directly, which works because the test sits in the activity's
        // package; it must be dismissed once the upload has failed.
        waitUntil(() -> !appeal.myProgressDialog.isShowing());
        assertFalse(appeal.myProgressDialog.isShowing());
        // Some toast must be shown, but its text is not checked.
        assertNotNull(latestToast());
    }
}
