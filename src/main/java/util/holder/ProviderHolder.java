/*
 * Holds one provider in an AtomicReference that the first getProvider call fills with the
 * DefaultProvider singleton. compareAndSet keeps any value already stored, so racing first callers
 * all read the same object.
 */
package util.holder;

import java.util.concurrent.atomic.AtomicReference;

public final class ProviderHolder {
    public static final ProviderHolder sInstance = new ProviderHolder();

    public final AtomicReference ref = new AtomicReference();

    public static ProviderHolder getInstance() {
        return sInstance;
    }

    public DefaultProvider getProvider() {
        // 首次访问时 ref 尚未赋值，为 null
        if (ref.get() == null) {
            // 使用原子性：CAS 对 AtomicReference进行赋值操作
            ref.compareAndSet(null, DefaultProvider.getInstance());
        }

        return (DefaultProvider) ref.get();
    }
}
