package app.image;

import util.Checks;

import com.bumptech.glide.load.engine.Resource;

public abstract class SimpleResource<T> implements Resource<T> {
    public final T value;

    /**
     * Constructor that wraps the given non-null object.
     *
     * @param value The object.
     */
    public SimpleResource(T value) {
        // Every accessor below returns this one stored value.
        this.value = Checks.checkNotNull(value);
    }

    @Override
    public Class<T> getResourceClass() {
        // This is the runtime class of the wrapped value, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        // The size is a fixed 1, whatever the value holds.
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing
    }
}
