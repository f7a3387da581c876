package com.talvivan.www.subjects.ui.activity.qa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

/** What the courses, school and Q&A tests share: a logged-in user, waiting for replies, what is shown. */
public final class LearnTesting {

    private LearnTesting() {
    }

    /** Makes the account (with a nickname) and logs the app in as it, as the login screen does. */
    public static String logIn(Store store, String phone, String nickname) {
        Map<String, Object> user = store.createUser(phone, "secret");
        String userId = Store.text(user.get("id"));
        store.update(Store.USERS, userId, Map.of("nickname", nickname));
        AccountInfoData account = new AccountInfoData();
        account.setUser_id(userId);
        account.setToken(store.login(userId));
        LoginUtil.getinit().saveUserInfo(account);
        return userId;
    }

    /** Runs the main looper (the replies arrive on it) until the condition holds; fails if it never does. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 200 && !met; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            met = condition.getAsBoolean();
        }
        ShadowLooper.idleMainLooper();
        if (!met) {
            throw new AssertionError("the screen did not get there in time");
        }
    }

    /** Lets the main looper run for a second (to see that nothing was sent, shown or started). */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /** Taps the view, then lets the main looper run (and the bindings' debouncing let the next tap through). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a list row; the rows drop a tap within a second (wall clock) of the last one (MyUtils.isFastClick1). */
    public static void tapRow(View row) throws InterruptedException {
        Thread.sleep(1010);
        click(row);
    }

    /** How many entries the list's adapter holds (its header and footer rows not counted). */
    public static int entries(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The list's row at position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        for (int i = 0; i < 5 && list.getChildCount() <= position; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            ShadowLooper.idleMainLooper();
        }
        return list.getChildAt(position);
    }

    /**
     * Leaves the named file alone in the device's gallery (a small picture for ".jpg", a few bytes of video for
     * ".mp4"), taps the button, takes the album in its popup and picks the file there; gives back the request code
     * and the gallery's answer, which the test then hands to the form's onActivityResult.
     */
    public static Map.Entry<Integer, Intent> choose(Activity form, View button, String name) throws Exception {
        boolean video = name.endsWith(".mp4");
        File folder = Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_DCIM);
        folder.mkdirs();
        for (File old : folder.listFiles()) {
            old.delete();
        }
        if (video) {
            Files.write(new File(folder, name).toPath(), new byte[]{0, 0, 0, 24});
        } else {
            ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, name));
        }
        click(button);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.popup_photo_album));
        ShadowActivity.IntentForResult toGallery = shadowOf(form).getNextStartedActivityForResult();
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, toGallery.intent).setup().get();
        grid(gallery.getWindow().getDecorView()).performItemClick(null, 0, 0);
        click(gallery.findViewById(android.R.id.button1));
        return Map.entry(toGallery.requestCode, shadowOf(gallery).getResultIntent());
    }

    private static GridView grid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView grid = grid(((ViewGroup) view).getChildAt(i));
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : firstText(toast.getView());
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
}
