package app.cachekey;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A {@link Key} that adds nothing to the digest in
 * {@link Key#updateDiskCacheKey(java.security.MessageDigest)}.
 */
public final class EmptySignature implements Key {

  public static final EmptySignature INSTANCE = new EmptySignature();

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
