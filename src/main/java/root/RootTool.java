/*
 * isRooted checks three signs in order and returns true at the first hit: the build tags, then
 * each su path on disk, then each root-manager package through PackageManager. It returns false
 * only when none of these is found.
 */
package root;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Tells whether the device is rooted: a test-keys build, an su binary on the usual paths or an
 * installed root manager.
 */
public class RootTool {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };
    private static final String[] ROOT_MANAGERS = {
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser", "com.noshufou.android.su"
    };

    private final Context context;

    public RootTool(Context context) {
        this.context = context;
    }

    public boolean isRooted() {
        String tags = Build.TAGS;
        // test-keys in the build tags means the system image was signed with the public test keys
        // rather than release keys.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        for (String pkg : ROOT_MANAGERS) {
            try {
                // getPackageInfo returns only for an installed package and throws
                // NameNotFoundException otherwise, so reaching the next line means that manager is
                // present.
                context.getPackageManager().getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
