/*
 * Tests the picture upload of OssPresenterImp end to end against the test backend. When a
 * logged-in user uploads a temp file, the store must hold its bytes under an id that the returned
 * URL contains. A path with no file must report an error and store nothing. The callback records
 * the first success or error into fields that waitFor polls.
 */
package com.talvivan.www.subjects.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Store;

/**
 * Picture uploads (the forms' pictures, chat images): OssPresenterImp asks the backend where to
 * upload (through the app's EasyHttp and its base URL), posts the file there and hands back the
 * URL the file is served under.
 */
@RunWith(RobolectricTestRunner.class)
public class OssPresenterImpTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by the callback on success; null until then.
     */
    private UpImageBean uploaded;
    /**
     * The error text passed to the callback; null until one arrives.
     */
    private String failure;

    private final StateInterfaces callback = new StateInterfaces() {
        @Override
        public void success(UpImageBean upImageBean) {
            uploaded = upImageBean;
        }

        // Progress reports are ignored.
        @Override
        public void progress(String progress) {
        }

        @Override
        public void error(String error) {
            failure = error;
        }
    };

    /**
     * Creates a user in the store, then saves its id and a token the store issued through
     * LoginUtil, as a login would.
     */
    private void logIn() {
        Store store = backend.store();
        Map<String, Object> user = store.createUser("13800000001", "secret");
        AccountInfoData account = new AccountInfoData();
        account.setUser_id(Store.text(user.get("id")));
        account.setToken(store.login(Store.text(user.get("id"))));
        LoginUtil.getinit().saveUserInfo(account);
    }

    /** Runs the main looper until the upload answered (the HTTP calls run on other threads). */
    private void waitFor(Runnable check) throws InterruptedException {
        // Stops at the first answer, or after 200 rounds of 25 ms (about five seconds). The check
        // runs either way, so a timeout fails as a null result.
        for (int i = 0; i < 200 && uploaded == null && failure == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        check.run();
    }

    @Test
    public void uploadedPictureIsServedUnderTheUrlHandedBack() throws Exception {
        logIn();
        File picture = File.createTempFile("shop", ".jpg");
        Files.write(picture.toPath(), "picture bytes".getBytes(StandardCharsets.UTF_8));

        // The upload starts here; its answer comes later through the callback.
        new OssPresenterImp(RuntimeEnvironment.getApplication()).upLoadImage(picture.getPath(), callback);

        waitFor(() -> {
            assertNull(failure);
            assertNotNull(uploaded);
        });
        // The bean hands the local path back unchanged.
        assertEquals(picture.getPath(), uploaded.getAbsolutepath());
        List<Store.StoredFile> files = backend.store().files();
        // Exactly one stored file shows the upload ran once.
        assertEquals(1, files.size());
        assertArrayEquals("picture bytes".getBytes(StandardCharsets.UTF_8), files.get(0).bytes);
        // The URL is the assertion message, so a failure prints it.
        assertTrue(uploaded.getUrl(), uploaded.getUrl().contains(files.get(0).id));
    }

    @Test
    public void missingFileIsReportedAndNothingIsUploaded() throws Exception {
        logIn();

        new OssPresenterImp(RuntimeEnvironment.getApplication()).upLoadImage("/no/such/picture.jpg", callback);

        // The error text must match exactly.
        waitFor(() -> assertEquals("文件不存在", failure));
        assertNull(uploaded);
        // Nothing reached the store.
        assertTrue(backend.store().files().isEmpty());
    }
}
