/*
 * Checks that both hasFlag helpers are true when the two masks share a bit: 0b101 and 0b100 share
 * bit 2, while a zero flag does not match.
 */
package app.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BitFlagsTest {

    @Test
    public void aFlagIsSetWhenItSharesABitWithTheOptions() {
        assertTrue(BitFlags.hasFlag(0b101, 0b100));
        assertFalse(BitFlags.hasFlag(0b101, 0b010));
        assertFalse(BitFlags.hasFlag(0b101, 0));
        assertTrue(BitMaskHelper.hasFlag(0b011, 0b110));
        assertFalse(BitMaskHelper.hasFlag(0b011, 0b100));
    }
}
