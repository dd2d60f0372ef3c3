package com.meishu.sdk.core.bquery;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the Meishu ad SDK's BQUtility: getCacheFile gives the cache file of a URL (with a
 * suffix for its partial forms) in a folder of the temp dir, which on Android is the app's cache.
 */
public final class BQUtility {

    private BQUtility() {
    }

    public static File getCacheFile(String url, String suffix) {
        File dir = new File(System.getProperty("java.io.tmpdir"), "meishu_cache");
        dir.mkdirs();
        String name;
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            name = String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            name = Integer.toHexString(url.hashCode());
        }
        return new File(dir, suffix == null ? name : name + "." + suffix);
    }
}
