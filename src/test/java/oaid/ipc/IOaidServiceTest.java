/*
 * Robolectric test of the wire format of IOaidService.Stub.Proxy. A local Binder acts as the
 * remote service: it checks the interface token of each call and records the transaction code and
 * the callback binder read from the data. registerCallback must send code 2 and unregisterCallback
 * code 3, each carrying the callback itself.
 */
package oaid.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IOaidServiceTest {

    @Test
    public void proxySendsCodesTwoAndThreeWithTheInterfaceTokenAndTheCallback() throws Exception {
        List<Integer> codes = new ArrayList<>();
        List<IBinder> callbacks = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws when the data does not start with this descriptor, so a
                // proxy that writes another token fails the test.
                data.enforceInterface("com.hihonor.cloudservice.oaid.IOAIDService");
                codes.add(code);
                // Within one process readStrongBinder returns the Binder object itself, which
                // makes the assertSame checks possible.
                callbacks.add(data.readStrongBinder());
                // writeNoException writes the success header that Parcel.readException expects on
                // the reading side.
                reply.writeNoException();
                return true;
            }
        };
        // The empty Stub subclass is itself a Binder, so it can be written into the parcel as a
        // strong binder.
        OaidCallback callback = new OaidCallback.Stub() {
        };

        IOaidService.Stub.Proxy proxy = new IOaidService.Stub.Proxy(service);
        proxy.registerCallback(callback);
        proxy.unregisterCallback(callback);

        // The order of the codes shows that register came first and unregister second.
        assertEquals(List.of(2, 3), codes);
        assertSame(callback, callbacks.get(0));
        assertSame(callback, callbacks.get(1));
    }
}
