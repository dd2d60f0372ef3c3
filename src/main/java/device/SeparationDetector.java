package device;

import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells whether the app runs cloned ("dual app"): under another Android user, or inside another
 * app's folder (a virtual space).
 */
public class SeparationDetector {
    private static final SeparationDetector INSTANCE = new SeparationDetector();
    /**
     * An app's storage root: /data/data/ or /user/N/ (group 2 is the Android user).
     */
    private static final Pattern APP_ROOT = Pattern.compile("/data/data/|/user(_de)?/(\\d+)/");
    private static final int PER_USER_RANGE = 100000;

    public static SeparationDetector getInstance() {
        return INSTANCE;
    }

    public boolean isDualApp(String dataDir) {
        Matcher m = APP_ROOT.matcher(dataDir == null ? "" : dataDir);
        int roots = 0;
        while (m.find()) {
            roots++;
            if (m.group(2) != null && !"0".equals(m.group(2))) {
                return true;
            }
        }
        return roots > 1;
    }

    /**
     * Reports "userId,flag,packageName": flag is "1" when this process runs under another Android
     * user or has another app's data folder mapped, else "0".
     */
    public void detect(String packageName, String userId, Callback callback) {
        boolean dual = Process.myUid() / PER_USER_RANGE != 0 || mapsForeignData(packageName);
        callback.onResult(userId + "," + (dual ? "1" : "0") + "," + packageName);
    }

    private boolean mapsForeignData(String packageName) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (APP_ROOT.matcher(line).find() && !line.contains("/" + packageName)) {
                    return true;
                }
            }
        } catch (IOException e) {
            // no maps to read
        }
        return false;
    }
}
