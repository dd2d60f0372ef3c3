/*
 * Bounded single-producer, single-consumer queue over the base class's power-of-two slot array. A
 * null slot means free, so offer and poll coordinate through slot contents plus their own index.
 * The producer caches a look-ahead bound so it can skip slot checks. Only one thread may offer and
 * one may poll, because each index is read and then set without a compare-and-swap.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue extends SpscArrayQueueBase {

    /**
     * Caps the look-ahead step; the value comes from a system property and defaults to 4096.
     */
    public static final Integer maxLookAheadStep = Integer.getInteger(
            "jctools.spsc.max.lookahead.step", 4096);
    /**
     * Written and read only by the producer: indices below this bound are known to be free.
     */
    public long producerLookAhead;
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public final int lookAheadStep;

    public SpscArrayQueue(final int capacity) {
        super(capacity);
        // Uses the requested capacity, not the rounded one. Capacity 16 gives a step of 4, while
        // capacity 3 gives 0, which makes every offer probe its own slot.
        lookAheadStep = Math.min(capacity / 4, maxLookAheadStep);
    }

    public final long getConsumerIndex() {
        return consumerIndex.get();
    }

    public final long getProducerIndex() {
        return producerIndex.get();
    }

    public final void setConsumerIndex(long index) {
        consumerIndex.lazySet(index);
    }

    public final void setProducerIndex(long index) {
        // Ensures correct ordering with element writes into the array
        producerIndex.lazySet(index);
    }

    @Override
    public boolean isEmpty() {
        return getProducerIndex() == getConsumerIndex();
    }

    @Override
    public boolean offer(final Object e) {
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }

        // local load of field to avoid repeated loads after volatile reads
        final AtomicReferenceArray buffer = this.buffer;
        final int mask = this.mask;
        final long producerIndex = this.producerIndex.get();
        final int offset = maskIndexBy(producerIndex, mask);

        // Past the bound, the producer probes the slot lookAheadStep ahead. The consumer frees
        // slots in order, so if that slot is empty, every slot before it is free and the bound
        // jumps there. Otherwise only the current slot is checked, and false means the queue is
        // full.
        if (producerIndex >= producerLookAhead) {
            final long lookAheadLocationIndex = producerIndex + lookAheadStep;
            final int lookAheadLocationOffset = maskIndexBy(lookAheadLocationIndex, mask);

            if (readElement(buffer, lookAheadLocationOffset) == null) {
                producerLookAhead = lookAheadLocationIndex;
            } else {
                if (readElement(buffer, offset) != null) {
                    return false;
                }
            }
        }

        setProducerIndex(producerIndex + 1);
        // The slot becomes visible to poll only once it is non-null, so the index may be advanced
        // first.
        writeElement(buffer, offset, e);

        return true;
    }

    @Override
    public Object peek() {
        return elementAt(maskIndex(consumerIndex.get()));
    }

    @Override
    public Object poll() {
        final long consumerIndex = this.consumerIndex.get();
        final int offset = maskIndex(consumerIndex);

        // local load of field to avoid repeated loads after volatile reads
        final AtomicReferenceArray buffer = this.buffer;
        final Object e = readElement(buffer, offset);
        if (e == null) {
            return null;
        }
        setConsumerIndex(consumerIndex + 1);
        // Nulling the slot is what hands it back to the producer.
        writeElement(buffer, offset, null);
        return e;
    }

    @Override
    public int size() {
        // Rereads the consumer index until it is unchanged on both sides of the producer read, so
        // the two indices form a consistent pair.
        long currentProducerIndex;
        long currentConsumerIndex = getConsumerIndex();
        while (true) {
            currentProducerIndex = getProducerIndex();
            long temp = getConsumerIndex();
            if (currentConsumerIndex == temp) {
                return (int) (currentProducerIndex - temp);
            }
            currentConsumerIndex = temp;
        }
    }
}
