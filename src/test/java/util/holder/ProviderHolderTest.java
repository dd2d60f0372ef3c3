/*
 * Checks that ProviderHolder hands out DefaultProvider.getInstance(), and the same object on every
 * call.
 */
package util.holder;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ProviderHolderTest {

    @Test
    public void givesEveryCallerTheOneDefaultProvider() {
        DefaultProvider first = ProviderHolder.getInstance().getProvider();
        assertSame(DefaultProvider.getInstance(), first);
        assertSame(first, ProviderHolder.getInstance().getProvider());
    }
}
