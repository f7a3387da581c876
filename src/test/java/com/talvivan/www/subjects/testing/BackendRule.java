package com.talvivan.www.subjects.testing;

import com.talvivan.www.subjects.apiresult.GetOSSConfigureData;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.zhouyou.http.EasyHttp;

import butterknife.internal.DebouncingOnClickListener;

import org.base.app.widget.LoadingLayout;
import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Paths;

import standin.backend.BackendServer;
import standin.backend.Store;

/**
 * Gives a test the stand-in backend (stubs/backend) with a fresh store: empty, or filled from a
 * data file (see Store.load). The first use starts the server on a free port and routes every host
 * the app names to it through the JVM's proxy settings, https through a CONNECT tunnel whose test
 * certificate this JVM is made to trust, and the app's chat socket (setting app.chat.ws) to its
 * chat socket. The server then stays up until the JVM ends, so that the
 * connections and routes the app's HTTP clients keep between tests stay valid; each test starts
 * over with a new store.
 * <pre>
 * {@code @Rule public BackendRule backend = new BackendRule();}                 // empty store
 * {@code @Rule public BackendRule backend = new BackendRule("src/test/resources/feeds.json");}
 * backend.store().smsCode("13800000000");        // the SMS code the app "sent"
 * backend.store().add("News", record);           // seed a record in code
 * backend.store().where("ResumeWorks", "user_id", userId);   // what the app stored
 * </pre>
 */
public class BackendRule extends ExternalResource {

    private static BackendServer server;

    private final String dataFile;
    private Store store;

    public BackendRule() {
        this(null);
    }

    /** With the records of a data file (a path relative to the project's folder). */
    public BackendRule(String dataFile) {
        this.dataFile = dataFile;
    }

    @Override
    protected void before() throws Exception {
        store = server().reset(dataFile == null ? null : Paths.get(dataFile));
        // Again each time: a test in another Robolectric sandbox has its own copy of this class.
        route(server.port());
        System.setProperty("app.chat.ws", server.chatSocketUrl());
        // As after a new start of the app: no upload place kept from an earlier test's backend,
        // nor its share rules (the share sheet asks for them only while none are kept).
        GetOSSConfigureData.setInstance(null);
        MainActivity.mShareFreeInstructData = null;
        // Nobody logged in, as after a new start (the account is also kept in memory, past a test).
        LoginUtil.getinit().logout();
        // No tap remembered from an earlier test (the app drops a tap soon after the last one).
        for (Field last : new Field[] {MyUtils.class.getDeclaredField("lastClickTime"),
                MyUtils.class.getDeclaredField("lastClickTime1"), LoadingLayout.class.getDeclaredField("lastClickTime")}) {
            last.setAccessible(true);
            last.setLong(null, 0L);
        }
    }

    @Override
    protected void after() {
        try {
            server.reset(null);
            // The test's activities are never destroyed, so they stay registered on the app's event
            // bus (a static of this sandbox) and would answer the next test's events: start it anew.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // A bound tap turns every bound tap off until a runnable it posts has run; a test that ends
            // right after one drops that runnable, which would leave the next tests' taps dead.
            Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.set(null, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Store store() {
        return store;
    }

    /** The running backend (started on first use). */
    public static synchronized BackendServer server() throws Exception {
        if (server == null) {
            server = BackendServer.start(0, null);
        }
        return server;
    }

    /**
     * Sends the JVM's http and https traffic (all but localhost) to the backend on this port and
     * trusts its test certificate. The JDK's default ProxySelector, which OkHttp and
     * HttpURLConnection use, reads the proxy settings at each request; the trust settings count
     * for the TLS clients made from now on.
     */
    public static void route(int port) throws Exception {
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", String.valueOf(port));
        File keyStore = new File(BackendServer.class.getResource(BackendServer.KEY_STORE).toURI());
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.KEY_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** Sends the app's requests where nothing answers, as when the network drops; route(server().port()) ends it. */
    public static void networkDown() throws Exception {
        int nobody;
        try (ServerSocket closed = new ServerSocket(0)) {
            nobody = closed.getLocalPort();
        }
        route(nobody);
        EasyHttp.getInstance().getOkHttpClientBuilder().build().connectionPool().evictAll();
    }
}
