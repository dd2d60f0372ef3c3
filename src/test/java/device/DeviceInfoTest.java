/*
 * Robolectric tests of DeviceInfo and the related BasebandInfo, SeparationDetector and RootTool
 * checks. Each test starts from Robolectric's default device and changes one fact at a time
 * through shadows, settings or system properties: the Settings flags, the proxy properties, the
 * baseband property, data-directory paths, build tags and installed packages, SIM state, the
 * active network and a package's install time.
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import root.RootTool;

/**
 * The environment checks SplashActivity relies on, and the device facts the login sends.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DeviceInfo device = DeviceInfo.getInstance();

    @After
    public void clearProxy() {
        // Proxy settings are JVM-wide system properties, so they are cleared after every test to
        // keep the values from aProxyNeedsBothHostAndPort out of other tests.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void settingsChecksFollowTheDevice() {
        // On the default Robolectric device none of the three flags is set.
        assertFalse(device.isAccessibilityEnabled(app));
        assertFalse(device.isAdbEnabled(app));
        assertFalse(device.isDevelopmentSettingsEnabled(app));

        // a device forwards these two Global keys from Secure; Robolectric keeps them where put
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);

        // These values exist only in the Secure table, so passing here means each check reads its
        // key through Settings.Secure.
        assertTrue(device.isAccessibilityEnabled(app));
        assertTrue(device.isAdbEnabled(app));
        assertTrue(device.isDevelopmentSettingsEnabled(app));
    }

    @Test
    public void aProxyNeedsBothHostAndPort() {
        // Neither property set, and then only the host set, both give false.
        assertFalse(device.isProxySet());
        System.setProperty("http.proxyHost", "proxy.example");
        assertFalse(device.isProxySet());
        // The port completes the pair, so only now is a proxy reported.
        System.setProperty("http.proxyPort", "8888");
        assertTrue(device.isProxySet());
    }

    @Test
    public void aMissingOrEmulatorBasebandIsInvalid() {
        BasebandInfo baseband = BasebandInfo.getInstance();
        // An empty baseband version counts as invalid.
        ShadowSystemProperties.override("gsm.version.baseband", "");
        assertTrue(baseband.checkBasebandInvalid(app));
        ShadowSystemProperties.override("gsm.version.baseband", "1.0.0.0");
        assertTrue(baseband.checkBasebandInvalid(app));
        ShadowSystemProperties.override("gsm.version.baseband", "21C20B686S000C000,21C20B686S000C000");
        assertFalse(baseband.checkBasebandInvalid(app));
    }

    @Test
    public void aClonedDataDirIsADualApp() {
        SeparationDetector detector = SeparationDetector.getInstance();
        // The data directory Robolectric gives the app is not treated as a clone.
        assertFalse(detector.isDualApp(device.getAppDataDir(app)));
        assertFalse(detector.isDualApp("/data/user/0/com.galririo.jysdingh"));
        // The same package under a user number other than 0 counts as a dual app, and so does one
        // nested under another package's data directory.
        assertTrue(detector.isDualApp("/data/user/999/com.galririo.jysdingh"));
        assertTrue(detector.isDualApp("/data/data/com.host.space/virtual/data/user/0/com.galririo.jysdingh"));
    }

    @Test
    public void rootShowsInTestKeysOrAnInstalledRootManager() {
        // On the default device neither RootTool nor DeviceInfo finds root.
        assertFalse(new RootTool(app).isRooted());
        assertFalse(device.isRooted(app));

        // Build tags of test-keys alone are enough for DeviceInfo to report root.
        ShadowBuild.setTags("test-keys");
        assertTrue(device.isRooted(app));
        // The tags go back to release-keys, so the next check rests on the installed package
        // alone.
        ShadowBuild.setTags("release-keys");

        PackageInfo manager = new PackageInfo();
        // Installing a package with this name makes DeviceInfo report root even with release-keys.
        manager.packageName = "com.topjohnwu.magisk";
        shadowOf(app.getPackageManager()).installPackage(manager);
        assertTrue(device.isRooted(app));
    }

    @Test
    public void simStatusCodes() {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // getSimStatus maps an absent SIM to 2, an unknown state to 3 and a ready SIM to 1.
        assertEquals(2, (int) device.getSimStatus(app));
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_UNKNOWN);
        assertEquals(3, (int) device.getSimStatus(app));
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals(1, (int) device.getSimStatus(app));
    }

    @Test
    public void networkTypeOfTheConnectionOrNoneOffline() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Robolectric's default active network is a connected mobile network, so the type is the
        // mobile-data label.
        assertEquals("流量", device.getNetworkType(app));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network the type is an empty string.
        assertEquals("", device.getNetworkType(app));
    }

    @Test
    public void installTimeOfAnInstalledAndAMissingPackage() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // firstInstallTime, in milliseconds, is what getInstallTime must return for this package.
        wechat.firstInstallTime = 1_700_000_000_000L;
        shadowOf(app.getPackageManager()).installPackage(wechat);

        assertEquals(1_700_000_000_000L, device.getInstallTime(app, "com.tencent.mm"));
        // A package that is not installed gives -1.
        assertEquals(-1, device.getInstallTime(app, "com.example.missing"));
    }
}
