package com.talvivan.www.subjects.ui.activity.mine.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.im.JWebSocketClientService;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.fragment.main.MineFragment;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;
import standin.backend.areas.ChatArea;

/** What the chat tests share: users, the app's chat socket service, the other party's socket, waiting. */
public final class ChatTesting {

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private ChatTesting() {
    }

    /** An account with a name and phone (the other party of a chat). */
    public static String user(Store store, String phone, String nickname) {
        String userId = Store.text(store.createUser(phone, "secret").get("id"));
        store.update(Store.USERS, userId, Map.of("nickname", nickname));
        return userId;
    }

    /** An account the app is logged in as (what the login screen keeps). */
    public static String logIn(Store store, String phone, String nickname) {
        String userId = user(store, phone, nickname);
        AccountInfoData account = new AccountInfoData();
        account.setUser_id(userId);
        account.setToken(store.login(userId));
        LoginUtil.getinit().saveUserInfo(account);
        return userId;
    }

    public static String key(String userId) {
        return ChatArea.key(userId);
    }

    /** Creates, starts and shows the screen; stopAll destroys it again. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /**
     * Destroys the screens the test started (newest first), so that their broadcast receivers and
     * sockets do not outlive the test.
     */
    public static void stopAll() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).pause().stop().destroy();
        }
        STARTED.clear();
    }

    /** The app's main screen on its profile tab, as the user taps it. */
    public static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.tv_tab_mine));
        return main;
    }

    /** A view of the profile tab (other tabs hold views with the same ids). */
    public static View onMineTab(MainActivity main, int id) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no profile tab");
    }

    /** Creates the chat socket service (it connects to the backend's chat socket) and lets the screens bind it. */
    public static JWebSocketClientService chatService() {
        Application app = RuntimeEnvironment.getApplication();
        JWebSocketClientService service = Robolectric.buildService(JWebSocketClientService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, JWebSocketClientService.class), service.onBind(null));
        return service;
    }

    /**
     * Runs the main looper (replies and socket messages arrive on it, and what the screens post for
     * later) until the condition holds, or gives up.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The shown TextView with this text under the view, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the button with this text in the dialog shown last. */
    public static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = findText(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        click(button);
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The other party's chat app: a socket logged in as that user, which keeps what it receives. */
    public static final class Peer extends WebSocketClient {
        public final List<JSONObject> received = new CopyOnWriteArrayList<>();

        public Peer(Store store, String userId) throws Exception {
            super(URI.create(System.getProperty("app.chat.ws")));
            connectBlocking();
            send(new JSONObject().put("type", "login").put("key", key(userId)).put("user_id", userId)
                    .put("token", store.login(userId)).toString());
            // Messages reach the peer only once the server has taken its login.
            for (int i = 0; i < 200 && firstOf("login") == null; i++) {
                Thread.sleep(25);
            }
        }

        /** The first message received of this type, or null. */
        public JSONObject firstOf(String type) {
            for (JSONObject message : received) {
                if (type.equals(message.optString("type"))) {
                    return message;
                }
            }
            return null;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            try {
                received.add(new JSONObject(message));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
