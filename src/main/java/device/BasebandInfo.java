package device;

import android.content.Context;
import android.os.BatteryManager;
import android.text.TextUtils;

import util.StringUtil;
import util.AdValidator;

public class BasebandInfo {

    public static volatile BasebandInfo instance;

    /**
     * The method is synchronized and also locks the class inside, so concurrent first calls cannot
     * each create their own instance.
     */
    public static synchronized BasebandInfo getInstance() {
        if (AdValidator.isNull(instance)) {
            synchronized (BasebandInfo.class) {
                if (AdValidator.isNull(instance)) {
                    instance = new BasebandInfo();
                }
            }
        }
        return instance;
    }

    /**
     * 获取电池当前电流
     */
    public int getBatteryProperty(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // BATTERY_PROPERTY_CURRENT_NOW is the instantaneous battery current in microamperes.
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
    }

    public final boolean isBasebandInvalid() {
        String prop = readProperty("gsm.version.baseband");
        if (StringUtil.isEmpty(prop)) {
            return true;
        }
        if (prop.contains("1.0.0.0")) {
            return true;
        }
        // Example: a value of "A,B" passes every check and gives false, while "A" or "A,B,C" gives
        // true because the split yields one or three parts.
        String[] parts = prop.split(",");
        if (parts.length != 2) {
            return true;
        }
        return false;
    }


    public boolean checkBasebandInvalid(Context context) {
        return isBasebandInvalid();
    }

    public final String readProperty(String name) {
        String str = SystemPropertyReader.getInstance().getSystemProperty(name);
        // Blank results become null, so callers see a single empty case.
        return TextUtils.isEmpty(str) ? null : str;
    }

}
