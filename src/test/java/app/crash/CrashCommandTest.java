/*
 * Runs CrashCommandWriter and CrashCommandProcessor against the apminsight/crashCommand folder
 * under the app's files directory. setUp resets the writer's once-per-process flag and tearDown
 * restores AppConfig.enabled, because both are static and would carry into later tests. A
 * Robolectric shadow replaces processCommand with RecordingProcessor, so HANDED collects the
 * arguments of each call.
 */
package app.crash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.apm.insight.g_2;

import config.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * instrumentedPackages lets the shadow replace a static method of a class in this app package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrashCommandTest.RecordingProcessor.class, instrumentedPackages = "app.crash")
public class CrashCommandTest {
    /**
     * Static because the shadow method is static; the processor test clears it before running.
     */
    static final List<String[]> HANDED = new ArrayList<>();

    /** Records what the processor hands on (its processCommand does nothing yet). */
    @Implements(CrashCommandProcessor.class)
    public static class RecordingProcessor {
        @Implementation
        protected static void processCommand(String... commands) {
            HANDED.add(commands);
        }
    }

    private File dir;

    @Before
    public void setUp() {
        g_2.init(RuntimeEnvironment.getApplication());
        dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "apminsight/crashCommand");
        CrashCommandWriter.commandWritten.set(false);
    }

    @After
    public void tearDown() {
        AppConfig.enabled = true;
    }

    @Test
    public void writerWritesOneTimedCommandOncePerProcess() {
        assertTrue(CrashCommandWriter.writeCrashCommandOnce());
        assertFalse(CrashCommandWriter.writeCrashCommandOnce());

        // Two calls leave one file, named 0, an underscore and a number.
        String[] names = dir.list();
        assertEquals(1, names.length);
        assertTrue(names[0].matches("0_\\d+"));
    }

    @Test
    public void writerWritesNothingWhileDisabled() {
        AppConfig.enabled = false;
        assertFalse(CrashCommandWriter.writeCrashCommand());
        // Not even the folder is created while writing is disabled.
        assertFalse(dir.exists());
    }

    @Test
    public void processorDeletesEveryFileAndHandsOnlyZeroCommandsOn() throws Exception {
        dir.mkdirs();
        for (String name : new String[]{"0_123", "1_456", "other"}) {
            new File(dir, name).createNewFile();
        }
        HANDED.clear();
        CrashCommandProcessor.processCrashCommands();

        // All three files are deleted, but only 0_123 reaches processCommand, split at the
        // underscore.
        assertEquals(0, dir.list().length);
        assertEquals(1, HANDED.size());
        assertArrayEquals(new String[]{"0", "123"}, HANDED.get(0));
    }
}
