/*
 * Wraps the AndroidX activity-result API to ask the user for several runtime permissions at once
 * and report the outcome through two callbacks. An instance is made through register, which
 * registers its launcher with the given activity or fragment; the framework requires this before
 * that host is started, so register must run early. request stores the callbacks and launches the
 * system prompt, and handleResult later splits the returned map into granted and rejected names.
 * The static helpers check current grants and whether a permission applies on the running API
 * level.
 */
package com.melvolio.gre.bn;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.FOREGROUND_SERVICE;
import static android.Manifest.permission.MODIFY_AUDIO_SETTINGS;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Map;

public class SimplePermissions {

    public interface Func {
        void apply(String[] permissions);
    }

    /**
     * Created once per instance in the constructor; every request reuses it.
     */
    private final ActivityResultLauncher<String[]> launcher;
    /**
     * Set by request and overwritten by the next call, so only the latest request's callbacks
     * receive a result.
     */
    private Func onGranted;
    private Func onRejected;

    private SimplePermissions(ComponentActivity activity) {
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::handleResult);
    }

    private SimplePermissions(Fragment fragment) {
        launcher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::handleResult);
    }

    /**
     * Rejected names are reported first, then granted ones; each non-null callback is called even
     * when its array is empty. For example {CAMERA: true, RECORD_AUDIO: false} gives onRejected
     * [RECORD_AUDIO], then onGranted [CAMERA].
     */
    private void handleResult(Map<String, Boolean> result) {
        var granted = new ArrayList<String>();
        var rejected = new ArrayList<String>();
        for (var name : result.keySet()) {
            if (Boolean.TRUE.equals(result.get(name)))
                granted.add(name);
            else
                rejected.add(name);
        }
        if (onRejected!=null)
            onRejected.apply(rejected.toArray(new String[0]));
        if (onGranted!=null)
            onGranted.apply(granted.toArray(new String[0]));
    }

    public void request(String[] permissions, Func onRejected, Func onGranted) {
        this.onGranted = onGranted;
        this.onRejected = onRejected;
        launcher.launch(permissions);
    }

    /* STATIC */

    public static boolean isGranted(Context context,String permission) { return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED; }

    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    public static boolean areGranted(Context context,String[] permissions) {
        for (var permission : permissions)
            if (!isGranted(context, permission))
                return false;
        return true;
    }

    public static SimplePermissions register(ComponentActivity activity) { return new SimplePermissions(activity); }

    public static SimplePermissions register(Fragment fragment) {
        return new SimplePermissions(fragment);
    }

    /**
     * Names not listed return false, and a null name makes the string switch throw, which the
     * catch turns into false. For example WRITE_EXTERNAL_STORAGE is available on API 30 but not on
     * API 33 or later.
     */
    public static boolean isAvailable(String permission) {
        int API = Build.VERSION.SDK_INT;
        var result = false;
        try {
            switch (permission) {
                case ACCESS_NETWORK_STATE:
                case CAMERA:
                case MODIFY_AUDIO_SETTINGS:
                case RECORD_AUDIO:
                    result = true;
                    break;
                case WRITE_EXTERNAL_STORAGE:
                    result = API >= 23 && API < 33;
                    break;
                case FOREGROUND_SERVICE:
                    result = API >= 28;
                    break;
                case POST_NOTIFICATIONS:
                    result = API >= 33;
                    break;
            }
        } catch (Exception ignored) {
        }
        return result;
    }
}
