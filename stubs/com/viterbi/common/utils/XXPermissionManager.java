/* Stand-in for the base framework's XXPermissionManager: runtime permission requests through the
 * activity's result registry, with refusals remembered for 48 hours (own code written from this
 * app's calls). */
package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class XXPermissionManager {
    private static final String PREFS = "xx_permission_refused";
    private static final long HOURS_48 = 48L * 60 * 60 * 1000;
    private static int requestSeq;

    public interface PermissionListener {
        void requestResult(boolean isAllSuccess);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True while the permission is not granted and was refused less than 48 hours ago. */
    public static boolean checkPermissionIsDenied48Hours(Context context, String permission) {
        long refused = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(permission, 0);
        return !isGranted(context, permission) && System.currentTimeMillis() - refused < HOURS_48;
    }

    public static void requestPersmissionsWithoutRepeat(Fragment fragment, boolean recordRefusal, boolean unusedFlag,
                                                        PermissionListener listener, String... permissions) {
        requestPersmissionsWithoutRepeat(fragment.requireActivity(), recordRefusal, unusedFlag, listener, permissions);
    }

    /**
     * Calls back at once with true when all are granted; otherwise asks the system and calls back
     * with whether all were granted. With recordRefusal, each refused permission's time is kept.
     * unusedFlag is a flag of the original API that this stand-in does not use.
     */
    @SuppressWarnings("unchecked")
    public static void requestPersmissionsWithoutRepeat(FragmentActivity activity, boolean recordRefusal, boolean unusedFlag,
                                                        PermissionListener listener, String... permissions) {
        if (isGranted(activity, permissions)) {
            listener.requestResult(true);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissionManager#" + requestSeq++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    boolean all = true;
                    SharedPreferences.Editor editor = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
                    for (String p : permissions) {
                        if (!Boolean.TRUE.equals(result.get(p))) {
                            all = false;
                            if (recordRefusal && result.containsKey(p)) {
                                editor.putLong(p, System.currentTimeMillis());
                            }
                        }
                    }
                    editor.apply();
                    listener.requestResult(all);
                });
        launcher[0].launch(permissions);
    }
}
