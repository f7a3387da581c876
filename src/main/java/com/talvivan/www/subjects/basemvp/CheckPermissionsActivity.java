/*
 * On the first resume, the screen gathers every location permission in needPermissions that is not
 * yet granted and asks for all of them in one system request.
 */
package com.talvivan.www.subjects.basemvp;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen base for the location screens: on resume it asks once for the location permissions that
 * are not granted yet.
 */
public class CheckPermissionsActivity extends AppCompatActivity {

    /**
     * Tags the answer passed to onRequestPermissionsResult; this class itself does not read the
     * answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * Protected, so a subclass can replace the list before its first onResume.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Cleared before the request, so later resumes do not ask again, including the one after the
     * permission dialog closes.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            isNeedCheck = false;
            List<String> denied = new ArrayList<>();
            for (String permission : needPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            // When every permission is already granted, no request is made.
            if (!denied.isEmpty()) {
                ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
            }
        }
    }
}
