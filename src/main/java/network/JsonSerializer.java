package network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

/**
 * Turns request objects into bodies and reply data into the caller's types.
 */
public class JsonSerializer {

    public String toJson(Object o) {
        return JSONUtil.toJsonStr(o);
    }

    /**
     * A form body (a=1&amp;b=2) of the object's non-null properties.
     */
    public String toParams(Object o) {
        StringBuilder params = new StringBuilder();
        try {
            for (Map.Entry<String, Object> e : BeanUtil.beanToMap(o, false, true).entrySet()) {
                if (params.length() > 0) {
                    params.append('&');
                }
                params.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return params.toString();
    }

    public <T> List<T> parseList(Class<T> type, String json) {
        return JSONUtil.toList(json, type);
    }

    /**
     * A reply's data: an array becomes a List of type, an object becomes type (its JSON text when
     * type is null), a plain value its text; no data gives the message.
     */
    public Object fromData(Object data, Class<?> type, String msg) {
        if (data == null || JSONUtil.isNull(data)) {
            return msg;
        }
        if (data instanceof JSONArray) {
            return type == null ? data.toString() : ((JSONArray) data).toList(type);
        }
        if (data instanceof JSONObject) {
            return type == null ? data.toString() : ((JSONObject) data).toBean(type);
        }
        return String.valueOf(data);
    }
}
