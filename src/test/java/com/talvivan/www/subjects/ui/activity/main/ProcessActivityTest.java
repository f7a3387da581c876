/*
 * Opens ProcessActivity on its own, with no backend rule, and follows two taps. The settlement
 * video image starts VideoActivity, which is built from that intent and loads the video into its
 * WebView. The register image shows a dialog whose positive button starts an ACTION_VIEW intent
 * for the app download.
 */
package com.talvivan.www.subjects.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settling-in page of the home's second banner: its videos play in the video screen, and the
 * shop sign-up asks to download the shop app when it is not there.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessActivityTest {

    @Test
    public void playsTheSettlementVideoAndOffersTheShopAppDownload() {
        ProcessActivity activity = Robolectric.buildActivity(ProcessActivity.class).setup().get();

        MineTesting.click(activity.findViewById(R.id.iv_video_settlement_process));
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The player is built from the captured intent, so the address it loads comes from the
        // extras ProcessActivity set.
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        assertEquals("https://media.example/static1/video/4.mp4",
                shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());

        MineTesting.click(activity.findViewById(R.id.iv_emperor_register));
        // Robolectric's package manager has no other apps installed, so this tap takes the
        // download-prompt path.
        Dialog dialog = ShadowDialog.getLatestDialog();
        MineTesting.click(dialog.findViewById(R.id.btn_pos));
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://download.example/app", download.getDataString());
    }
}
