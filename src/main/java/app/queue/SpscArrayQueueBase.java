/*
 * Supplies the ring storage for the queue. Capacity is rounded up to a power of two so that an
 * index maps to a slot with a bit mask. It also provides slot read and write helpers, and a clear
 * that drains the queue through poll.
 */
package app.queue;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import rx.internal.util.unsafe.Pow2;

public abstract class SpscArrayQueueBase extends AbstractQueue {

    public final int mask;
    public final AtomicReferenceArray buffer;

    public SpscArrayQueueBase(int capacity) {
        int actualCapacity = Pow2.roundToPowerOfTwo(capacity);
        // Example: capacity 10 rounds up to 16, so the mask is 15 and index 37 maps to slot 5.
        this.mask = actualCapacity - 1;
        this.buffer = new AtomicReferenceArray(actualCapacity);
    }

    public final int maskIndex(long index) {
        return (int) index & mask;
    }

    public final int maskIndexBy(long index, int mask) {
        return (int) index & mask;
    }

    public final Object elementAt(int index) {
        return readElement(buffer, index);
    }

    /**
     * clear loops until poll finds nothing and the indices match, so it belongs on the consumer
     * thread.
     */
    @Override
    public void clear() {
        // we have to test isEmpty because of the weaker poll() guarantee
        while (poll() != null || !isEmpty()) {
        }
    }

    public final Object readElement(AtomicReferenceArray buffer, int offset) {
        return buffer.get(offset);
    }

    public final void writeElement(AtomicReferenceArray buffer, int offset, Object value) {
        // lazySet gives an ordered store without a full fence; the other side observes it through
        // the volatile get in readElement.
        buffer.lazySet(offset, value);
    }

    /**
     * Iteration is not supported.
     */
    @Override
    public Iterator iterator() {
        throw new UnsupportedOperationException();
    }
}
