package logging;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

/**
 * Describes WeChat SDK requests and replies as JSON text for the log, and reads such text back.
 */
public final class WxLogUtil {

    private WxLogUtil() {
    }

    public static String describe(Object obj) {
        return JSONUtil.toJsonStr(obj);
    }

    public static JSONObject parseJson(String text) {
        return JSONUtil.parseObj(text);
    }
}
