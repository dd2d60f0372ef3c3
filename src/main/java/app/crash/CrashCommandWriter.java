/*
 * Drops an empty command file named "0_<millis>" into the directory that CrashCommandProcessor
 * drains; writeCrashCommandOnce guards it so only the first call in a process tries to write.
 */
package app.crash;

import com.apm.insight.g_2;

import config.AppConfig;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 在崩溃命令目录中写入一个命令文件，只写一次
 */
public abstract class CrashCommandWriter {
    public static AtomicBoolean commandWritten = new AtomicBoolean(false);
    public static boolean writeCrashCommandOnce() {
        // The flag is set before writing, so a disabled config or a failed write still uses up the
        // single attempt.
        synchronized (commandWritten) {
            if(commandWritten.get()) {
                return false;
            }
            commandWritten.set(true);
        }
        return writeCrashCommand();
    }

    public static boolean writeCrashCommand() {
        if(!AppConfig.isEnabled()) {
            return false;
        }

        try {
            final File f = new File(g_2.y().getFilesDir(), "apminsight/crashCommand");
            f.mkdirs();
            final String name = "0_" + System.currentTimeMillis();
            new File(f, name).createNewFile();
            return true;
        } catch (Throwable thr) {

        }

        return false;
    }
}
