/*
 * Reads Android system properties by calling android.os.SystemProperties.get(String) through
 * reflection. A shared instance sits in a nested holder class. The holder's static field is
 * initialized when that class is first used, so the instance is created on the first getInstance
 * call.
 */
package device;

import java.lang.reflect.Method;

public class SystemPropertyReader {
    public static abstract class InstanceHolder {
        public static final SystemPropertyReader INSTANCE = new SystemPropertyReader();

        public static SystemPropertyReader getInstance() {
            return INSTANCE;
        }
    }

    public SystemPropertyReader() {
    }

    public static final SystemPropertyReader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 通过反射读取 android.os.SystemProperties，失败时返回 null
     */
    public String getSystemProperty(String key) {
        String value = null;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class);
            // get is static, so null is passed as the receiver. Any failure, such as a missing
            // class or method, is caught and leaves the result null.
            Object result = method.invoke(null, key);

            if (result != null) {
                value = (String) result;
            }
        } catch (Throwable ignored) {
        }
        return value;
    }
}
