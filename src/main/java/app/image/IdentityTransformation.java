/*
 * Glide transformation that leaves every resource as it is, shared through one static instance.
 */
package app.image;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation implements Transformation {
    public static final Transformation IDENTITY = new IdentityTransformation();

    public static IdentityTransformation getInstance() {
        return (IdentityTransformation) IDENTITY;
    }

    /**
     * Adds no bytes, so applying it does not change the disk cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public Resource transform(
            Context context,
            Resource resource,
            int outWidth,
            int outHeight) {
        // The size arguments are ignored.
        return resource;
    }
}
