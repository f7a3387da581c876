/*
 * Helpers for Robolectric tests of the order forms. text reads a TextView's current text.
 * pickPicture runs the whole gallery flow: it writes one fresh JPEG into the public DCIM folder
 * and taps the add button. It then picks the album entry in the newest popup, builds the gallery
 * activity from the intent the form started for a result, and selects the first grid item. Finally
 * it confirms and hands the gallery's result intent back to the form. find locates the gallery's
 * grid.
 */
package com.talvivan.www.subjects.ui.activity.freeshoot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** What the order forms' tests share: a text shown, and a picture picked in the gallery as a user picks it. */
public final class OrdersTesting {

    private OrdersTesting() {
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the add button, chooses the album in the photo popup and picks a new picture of that name (in DCIM). */
    public static void pickPicture(Activity form, View addButton, String name) throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // mkdirs comes first because listFiles returns null for a missing folder, and the loop
        // below would then throw.
        dcim.mkdirs();
        // Clearing DCIM keeps pictures written by earlier calls from appearing beside the new one
        // when grid item 0 is clicked.
        for (File old : dcim.listFiles()) {
            old.delete();
        }
        // TYPE_INT_RGB has no alpha channel, which suits the JPEG writer of ImageIO.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", new File(dcim, name));
        MineTesting.click(addButton);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MineTesting.click(popup.getContentView().findViewById(R.id.popup_photo_album));
        // This call takes the pending request off the queue, and the same intent is reused below
        // so receiveResult can match it.
        ShadowActivity.IntentForResult toGallery = shadowOf(form).getNextStartedActivityForResult();
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, toGallery.intent).setup().get();
        ((GridView) find(gallery.getWindow().getDecorView())).performItemClick(null, 0, 0);
        MineTesting.click(gallery.findViewById(android.R.id.button1));
        // The gallery's result intent is delivered to the form as RESULT_OK for that request.
        shadowOf(form).receiveResult(toGallery.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
    }

    /**
     * Depth-first search that returns the first GridView in the tree, or null when there is none.
     */
    private static View find(View view) {
        if (view instanceof GridView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View grid = find(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }
}
