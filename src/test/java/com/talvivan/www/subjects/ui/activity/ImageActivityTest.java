/*
 * Opens the viewer on the second of three pictures, checks the pager position and the "n/total"
 * label before and after paging, then taps the page on screen and expects the activity to finish.
 */
package com.talvivan.www.subjects.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talvivan.www.subjects.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The picture viewer that the grids and chats open: it starts at the tapped picture, tells where
 * it is, pages on, and a tap on a picture closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Test
    public void opensAtTheTappedPicturePagesOnAndClosesOnTap() {
        // The position extra is zero-based, so 1 picks the second URL of the array.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putExtra("data", new String[]{"http://www.service.example/files/1/a.jpg",
                        "http://www.service.example/files/2/b.jpg", "http://www.service.example/files/3/c.jpg"})
                .putExtra("position", 1);
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.activity_image_view_pager);
        TextView index = activity.findViewById(R.id.activity_image_tv_index);

        assertEquals(1, pager.getCurrentItem());
        // The label is one-based over the array length: position 1 of 3 reads "2/3".
        assertEquals("2/3", index.getText().toString());

        pager.setCurrentItem(2);
        // Paging by hand must refresh the label as well: position 2 reads "3/3".
        assertEquals("3/3", index.getText().toString());

        // The pager's last child is taken as the page on screen, since page 2 was the last to be
        // set up.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(activity.isFinishing());
    }
}
