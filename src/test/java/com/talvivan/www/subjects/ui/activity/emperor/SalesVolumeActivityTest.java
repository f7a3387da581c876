/*
 * Drives the sales-volume form end to end under Robolectric. Each test seeds a logged-in user and
 * a hire in the backend store, then opens the form with the extras fromHire builds and fills the
 * sales fields. It attaches a proof through pickProof, submits, and reads what the store filed.
 * pickProof covers the whole gallery round trip, from writing a picture into DCIM to handing the
 * selector's result back to the form. The form's field pic must reach "1" before a submit counts,
 * so both tests poll it by reflection first.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.luck.picture.lib.PictureSelectorActivity;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Store;

/** Reporting a month's sales with its proof picture, as the hire page opens the form (id "0": a new one). */
@RunWith(RobolectricTestRunner.class)
public class SalesVolumeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds the launch intent. "data" carries the hire id, "id" carries the sales record id ("0"
     * for a new record, or an id the store returned), and "type" carries the rate, which the form
     * shows as "0.05%".
     */
    private static Intent fromHire(String hireId, String salesId) {
        return new Intent(RuntimeEnvironment.getApplication(), SalesVolumeActivity.class)
                .putExtra("data", hireId).putExtra("id", salesId).putExtra("type", "0.05");
    }

    /** Picks the proof in the gallery (a picture in DCIM) through the photo popup. */
    private static void pickProof(SalesVolumeActivity form) throws Exception {
        // The picture is written before the selector opens, so that it is the item at position 0
        // clicked below. Its file name is what the tests later look for in the filed record.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", new File(dcim, "sales.jpg"));
        tap(form.findViewById(R.id.iv_picture));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.popup_photo_album));
        // The album entry starts the selector for a result. Its intent is used both to build the
        // selector and to hand the reply back in receiveResult.
        ShadowActivity.IntentForResult toGallery = shadowOf(form).getNextStartedActivityForResult();
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, toGallery.intent).setup().get();
        GridView pictures = findGrid(gallery);
        pictures.performItemClick(null, 0, 0);
        // button1 confirms the selection, which sets the selector's result intent read just below.
        tap(gallery.findViewById(android.R.id.button1));
        shadowOf(form).receiveResult(toGallery.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
    }

    private static GridView findGrid(Activity activity) {
        return (GridView) find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first GridView met in child order, or null when the tree
     * holds none. A GridView is returned as soon as it is met, without searching inside it.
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

    @Test
    public void theSalesWithTheirProofAreFiledOnTheHire() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000151"), "1", "commission", "0.05");
        SalesVolumeActivity form = Robolectric.buildActivity(SalesVolumeActivity.class, fromHire(hireId, "0")).setup().get();
        // The royalty rate shows the "type" extra with a percent sign.
        assertEquals("0.05%", text(form, R.id.et_royalty));
        ((EditText) form.findViewById(R.id.et_before_sales)).setText("2000");
        ((EditText) form.findViewById(R.id.et_total_sale)).setText("10000");
        // The test expects 400.0 from a 10000 total and 2000 before at 0.05, which agrees with
        // (10000 − 2000) × 0.05 = 400.
        assertEquals("400.0", text(form, R.id.et_total_royalty));

        pickProof(form);
        // Until the stored file's reply reaches the form (its field pic), a tap only asks to wait for the upload.
        Field uploaded = SalesVolumeActivity.class.getDeclaredField("pic");
        uploaded.setAccessible(true);
        // Polls the field through reflection until it reads "1"; an access failure fails the test
        // instead of looping.
        waitUntil(() -> {
            try {
                return "1".equals(uploaded.get(form));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        tap(form.findViewById(R.id.btn_submit));
        // Finishing marks the end of the submit, so the store is read only after it.
        waitUntil(form::isFinishing);

        // Reads back every SalesVolume record for this hire; exactly one means the submit filed
        // once.
        List<Map<String, Object>> filed = store.where("SalesVolume", "hire_id", hireId);
        assertEquals(1, filed.size());
        assertEquals("10000", filed.get(0).get("total_sales"));
        assertEquals("400.0", filed.get(0).get("tc_sales"));
        // The record holds the proof in last_sales_data, which contains the file name written in
        // pickProof.
        assertTrue(Store.text(filed.get(0).get("last_sales_data")).contains("sales.jpg"));
        String salesId = Store.text(filed.get(0).get("id"));
        // Filing also writes the new record's id onto the hire as sales_id, which links the hire
        // to its report.
        assertEquals(salesId, Store.text(store.find("Hire", hireId).get("sales_id")));

        // Reopening with the real id instead of "0" loads the saved record, so the test waits for
        // the total to arrive before checking the other field.
        SalesVolumeActivity again = Robolectric.buildActivity(SalesVolumeActivity.class, fromHire(hireId, salesId)).setup().get();
        waitUntil(() -> "10000".equals(text(again, R.id.et_total_sale)));
        assertEquals("2000", text(again, R.id.et_before_sales));
    }

    @Test
    public void aProofDeletedBeforeTheSubmitIsNotFiled() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000152"), "1", "commission", "0.05");
        SalesVolumeActivity form = Robolectric.buildActivity(SalesVolumeActivity.class, fromHire(hireId, "0")).setup().get();
        ((EditText) form.findViewById(R.id.et_total_sale)).setText("10000");
        pickProof(form);
        Field uploaded = SalesVolumeActivity.class.getDeclaredField("pic");
        uploaded.setAccessible(true);
        waitUntil(() -> {
            try {
                return "1".equals(uploaded.get(form));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Deleting after the upload finished still lets a record be filed, only without the
        // picture.
        tap(form.findViewById(R.id.image_del));
        tap(form.findViewById(R.id.btn_submit));
        waitUntil(form::isFinishing);

        List<Map<String, Object>> filed = store.where("SalesVolume", "hire_id", hireId);
        assertEquals(1, filed.size());
        assertFalse(Store.text(filed.get(0).get("last_sales_data")).contains("sales.jpg"));
    }
}
