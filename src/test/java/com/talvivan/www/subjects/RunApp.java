/*
 * Runs the app's launcher activity in Robolectric against the test backend for a set time. It
 * advances the main looper in steps and follows each activity start that resolves within the app.
 * It then prints the texts of the last screen, can save a PNG of its window, and prints the rows
 * of vertical lists that are not laid out on screen by binding them with the list's adapter. Only
 * the current controller is kept. Earlier activities are paused and stopped, and are destroyed
 * only if they finished themselves.
 */
package com.talvivan.www.subjects;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.testing.BackendRule;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start command (not a test: no Surefire include matches its name, so "mvn test" leaves it
 * out): starts the stand-in backend, with the records of -Dbackend.data=FILE when given, starts
 * the launcher activity of the manifest and runs the app for -Drun.seconds (default 10), following
 * the activities it starts; then prints the screen it reached, its visible texts and the rows of
 * its lists, and with
 * -Drun.screenshot=FILE.png (and -Drobolectric.graphicsMode=NATIVE, x86 only) saves a picture of it.
 * <pre>
 * mvn -q test -Dtest=RunApp -Dbackend.data=stubs/backend/data.json [-Drun.seconds=10]
 *     [-Drun.screenshot=target/run.png -Drobolectric.graphicsMode=NATIVE]
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    /**
     * The looper time advanced, and the real time slept, in each step.
     */
    private static final long STEP_MS = 50;
    /**
     * The cap on adapter positions checked in each list.
     */
    private static final int MAX_ROWS = 10;

    @Rule
    public BackendRule backend = new BackendRule(System.getProperty("backend.data"));

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = start(launch);
        // Long.getLong reads the system property, so the default sets a deadline 10000 ms of wall
        // time away.
        long end = System.currentTimeMillis() + 1000L * Long.getLong("run.seconds", 10);
        while (System.currentTimeMillis() < end) {
            // Runs the main-thread tasks that fall due within the next 50 ms of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            // Takes the next intent the current activity started, or null if there is none.
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            // Only explicit intents to an activity the manifest declares are followed; others are
            // dropped.
            if (next != null && next.getComponent() != null && app.getPackageManager().resolveActivity(next, 0) != null) {
                controller.pause().stop();
                // An activity that called finish, such as one that only forwards, is destroyed;
                // others are left stopped.
                if (controller.get().isFinishing()) {
                    controller.destroy();
                }
                controller = start(next);
            }
            // Gives work on other threads, such as network calls, real time to arrive.
            Thread.sleep(STEP_MS);
        }
        Activity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        System.out.println("started " + app.getClass().getName() + " / " + activity.getClass().getName());
        System.out.println("window " + decor.getWidth() + "x" + decor.getHeight());
        // Keeps the order of the view walk, and a repeated text prints once.
        Set<String> texts = new LinkedHashSet<>();
        collectTexts(decor, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        String screenshot = System.getProperty("run.screenshot");
        if (screenshot != null && !screenshot.isEmpty()) {
            // Sized to the decor view; a window with no size would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File(screenshot);
            // A bare file name has no parent folder to create.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + file.getAbsolutePath());
        }
        printListRows(decor);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // The component names the activity class, which the unchecked cast assumes it is.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("starting " + type.getName());
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * The rows of the lists on screen that lie below its edge (the feed under the home page's
     * header), each bound by the list's own adapter.
     */
    @SuppressWarnings("unchecked")
    private static void printListRows(View view) {
        // A hidden view, or one wholly off screen, is skipped together with everything below it.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically()) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < Math.min(adapter.getItemCount(), MAX_ROWS); i++) {
                if (list.findViewHolderForAdapterPosition(i) != null) {
                    continue; // on screen: its texts are above
                }
                // Builds a fresh holder that is bound but never attached. E.g. with 25 items and
                // positions 0 to 5 laid out, this prints positions 6 to 9.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                Set<String> texts = new LinkedHashSet<>();
                collectRowTexts(holder.itemView, texts);
                if (!texts.isEmpty()) {
                    System.out.println("  [row] " + String.join(" | ", texts));
                }
            }
            // Lists inside a list are not searched.
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printListRows(group.getChildAt(i));
            }
        }
    }

    private static void collectRowTexts(View view, Set<String> texts) {
        // A detached row's views never report isShown, so only each view's own visibility is
        // checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectRowTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void collectTexts(View view, Set<String> texts) {
        // isShown also checks the ancestors, so a hidden group ends the walk of its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Trimmed, with line breaks turned into spaces, so each text takes one output
                // line.
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
