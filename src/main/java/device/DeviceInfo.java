/*
 * Gathers device, app and environment facts from Android system services and build constants.
 * These cover installed non-system packages, app labels and install time, the wlan0 hardware
 * address, operator and network type, SIM state, build strings, accessibility, ADB and developer
 * settings, root status via RootTool, and JVM proxy properties. Each getter queries the platform
 * again on every call, and the class keeps no state beyond the lazily created shared instance.
 * Failed package lookups fall back to "unknown" or -1, and a missing interface or network falls
 * back to an empty string.
 */
package device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import channel.ChannelReader;
import root.RootTool;
import util.StringUtil;
import util.AdValidator;

public class DeviceInfo {
    public static volatile DeviceInfo instance;

    /**
     * Double-checked creation: the outer check skips locking once the instance exists. The inner
     * check stops two threads that both saw no instance from each creating one, and volatile makes
     * the published object visible to other threads.
     */
    public static DeviceInfo getInstance() {
        if (AdValidator.isNull(instance)) {
            synchronized (DeviceInfo.class) {
                if (AdValidator.isNull(instance)) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }


    public List getUserApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 requests no extra package data, which is enough to read applicationInfo.flags.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        List<PackageInfo> userApp = new ArrayList<>();
        for (int i = 0; i < packageInfoList.size(); i++) {
            // A package counts as a user app only when the FLAG_SYSTEM bit is clear, so the
            // returned raw list of PackageInfo is empty if every package carries that bit.
            PackageInfo pak = packageInfoList.get(i);
            //判断是否为非系统预装的应用程序 ApplicationInfo.FLAG_SYSTEM表示的是系统应用
            if ((pak.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                // customs applications
                userApp.add(pak);
            }
        }
        return userApp;
    }

    /**
     * 获取当前app的名字
     */
    public String getCurrentAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // Uses this app's own package name from getPackageName below, so the label comes from
            // the running app's manifest.
            applicationInfo = packageManager.getApplicationInfo(getPackageName(context), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "unknown";
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }


    /**
     * 获取application name
     */
    public String getAppName(Context context, String packageName) {
        PackageManager pm = null;
        pm = context.getPackageManager();
        ApplicationInfo ai = null;
        try {
            // This is the same lookup as getCurrentAppName but for any package; an uninstalled or
            // misspelled name gives "unknown".
            ai = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "unknown";
        }
        return (String) pm.getApplicationLabel(ai);
    }


    /**
     * 获取应用安装时间
     */
    public long getInstallTime(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // Both times are milliseconds since the epoch. They are formatted only for the debug
            // log, and only the first-install value is returned.
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            //将日期对象转换成字符串
            Date installDate = new Date(firstInstallTime);
            Date updateDate = new Date(lastUpdateTime);
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String installDateString = dateFormat.format(installDate);
            String updateDateString = dateFormat.format(updateDate);
            Log.d("WeChat Install Time", installDateString);
            Log.d("WeChat Update Time", updateDateString);
            return firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package is not found, so -1 marks an unknown package apart from
        // any real timestamp.
        return -1;
    }


    /**
     * 获取wlan0的mac地址
     */
    public String getWlanMacAddress(Context context) {
        // This value stays empty when no interface is named wlan0, when that interface has no
        // hardware address, or when enumeration throws SocketException.
        String mac = "";
        String wlanInterface = "wlan0";
        List<NetworkInterface> interfaces = null;
        try {
            interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // Names are matched case-insensitively, and the loop stops at the first match.
                if (networkInterface.getName().equalsIgnoreCase(wlanInterface)) {
                    byte[] macBytes = networkInterface.getHardwareAddress();
                    if (macBytes == null) {
                        return mac;
                    }
                    StringBuilder res = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon, and negative
                        // bytes print as their unsigned value, so 0xFF gives FF. Six bytes give 18
                        // characters, and dropping the trailing colon leaves 17, like
                        // AA:BB:CC:DD:EE:FF.
                        res.append(String.format("%02X:", b));
                    }
                    // Guards an empty address array, which has no trailing colon to remove.
                    if (res.length() > 0) {
                        res.deleteCharAt(res.length() - 1);
                    }
                    mac = res.toString();
                    break;
                }
            }

        } catch (SocketException e) {
            e.printStackTrace();
        }
        return mac;
    }

    /***
     * 获取运营商
     */
    public String getOperatorName(Context context) {
        TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //返回SIM卡状态
        int simState = phoneManager.getSimState();
        // An absent or unknown SIM returns an empty name. Any other state falls through to the
        // network operator name.
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT://无SIM卡
                return "";
            case TelephonyManager.SIM_STATE_UNKNOWN://未知状态
                return "";
        }
        String operatorName = phoneManager.getNetworkOperatorName();
        return operatorName;
    }


    /**
     * 获取网络类型
     */
    public String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no default network is active.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // 无网络连接
        if (networkInfo == null) {
            return "";
        }
        String network = networkInfo.getTypeName();
        // Mobile connections get the fixed label 流量 instead of the type name; other types, such as
        // WIFI, return getTypeName unchanged.
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "流量";
        }
        return network;
    }

    /**
     * 获取当前应用的channel
     */
    public String getChannel(Context context) {

        return ChannelReader.readChannel(context);
    }


    /**
     * 获取当前应用的数据目录
     */
    public String getAppDataDir(Context context) {
        // The parent of the files directory is the app's private data directory, one level above
        // files/.
        return context.getFilesDir().getParent();
    }

    /**
     * 获取当前应用的包名
     */
    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 获取SIM卡状态
     */
    public Integer getSimStatus(Context context) {
        TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //返回SIM卡状态
        int simState = phoneManager.getSimState();
        // Maps the SIM state to a code: 2 for absent, 3 for unknown, and 1 for every other state,
        // including present-but-not-ready states.
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT://无SIM卡
                return 2;
            case TelephonyManager.SIM_STATE_UNKNOWN://未知状态
                return 3;
            default:
                return 1;
        }
    }

    /**
     * 获取设备品牌
     */
    public String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备 Display 版本
     */
    public String getDisplayVersion() {
        return Build.DISPLAY;
    }


    /**
     * 获取设备版本
     */
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }


    /**
     * 判断用户是否开启辅助功能
     */
    public boolean isAccessibilityEnabled(Context context) {
        // The default 0 makes a missing setting count as disabled; any non-zero value counts as
        // enabled.
        int value = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        return value != 0;
    }


    /**
     * 判断用户是否允许Adb调试
     */
    public boolean isAdbEnabled(Context context) {
        // Same rule as isAccessibilityEnabled: a missing setting or 0 means off.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) != 0;
    }


    /**
     * 是否开启开发人员模式
     */
    public boolean isDevelopmentSettingsEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }


    public boolean isRooted(Context context) {
        // A new RootTool is built on each call, so no result is cached here.
        RootTool rootTool = new RootTool(context);
        return rootTool.isRooted();
    }


    /**
     * 判断是否配置了代理
     */
    public boolean isProxySet() {
        String hostName = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        // Reads the JVM-wide http.proxyHost and http.proxyPort properties and needs both a host
        // and a non-zero port. For example, a host with port "8080" gives true, while an empty
        // port becomes 0 and gives false.
        int port = !StringUtil.isEmpty(portStr) ? Integer.parseInt(portStr) : 0;
        return !StringUtil.isEmpty(hostName) && (port != 0);
    }
}
