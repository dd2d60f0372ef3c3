/*
 * Consumes the files in the apminsight/crashCommand directory under a files directory. Each name
 * is split on underscores and passed to processCommand when its first part is "0". Every file is
 * deleted, whether it matched or not.
 */
package app.crash;

import com.apm.insight.g_2;

import java.io.File;

public abstract class CrashCommandProcessor {
    public static void processCrashCommands() {
        final File file = new File(g_2.x().getFilesDir(), "apminsight/crashCommand");
        if(!file.exists()) {
            return;
        }
        final File[] children = file.listFiles();
        if(children == null) {
            return;
        }
        for(final File child : children) {
            try {
                // "0_1234" gives ["0", "1234"]; a name without an underscore gives one element.
                final String[] commands = child.getName().split("_");
                if(commands[0].equals(String.valueOf(0))) {
                    processCommand(commands);
                }
                child.delete();
            } catch (Throwable thr) {
                com.apm.insight.b_2.a().c("NPTH_CATCH", thr);
                try {
                    child.delete();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    // 命令目前不做处理
    public static void processCommand(String ... commands) {
    }
}
