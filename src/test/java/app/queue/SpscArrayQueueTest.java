/*
 * Checks SpscArrayQueue's first-in first-out order, size and peek, its refusal of null, and that a
 * full queue refuses an offer until a poll frees a slot.
 */
package app.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpscArrayQueueTest {

    @Test
    public void keepsFifoOrderAndCountsItsElements() {
        SpscArrayQueue queue = new SpscArrayQueue(8);
        assertTrue(queue.offer("a"));
        assertTrue(queue.offer("b"));
        assertTrue(queue.offer("c"));

        assertEquals(3, queue.size());
        assertEquals("a", queue.peek());
        assertEquals("a", queue.poll());
        assertEquals("b", queue.poll());
        assertEquals(1, queue.size());
        assertEquals("c", queue.poll());
        // An empty queue returns null from poll rather than throwing.
        assertNull(queue.poll());
        assertTrue(queue.isEmpty());
    }

    @Test(expected = NullPointerException.class)
    public void refusesNull() {
        new SpscArrayQueue(4).offer(null);
    }

    @Test
    public void aFullQueueRefusesAnOffer() {
        SpscArrayQueue queue = new SpscArrayQueue(4);
        for (int i = 0; i < 4; i++) {
            assertTrue(queue.offer(i));
        }
        // Capacity 4 holds exactly four items here; the fifth is refused, then accepted once 0 is
        // polled.
        assertFalse(queue.offer(4));
        assertEquals(0, queue.poll());
        assertTrue(queue.offer(4));
    }
}
