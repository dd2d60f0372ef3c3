/*
 * Wraps any non-null object as a cache key: equality and hash delegate to the wrapped object,
 * while the disk-cache digest is fed the bytes of its toString() encoded in Key.CHARSET.
 */
package app.cachekey;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import util.Checks;

/**
 * A key whose identity is determined by {@link Object}.toString().
 */
public final class ObjectKey implements Key {

  public final Object object;

  public ObjectKey(Object object) {
    // Null is rejected here, so every later method can dereference object without a check.
    this.object = Checks.checkNotNull(object);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(object.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" +
        "object=" + object +
        '}';
  }
}
