package oaid.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of the callback that IOaidService registers; the Stub is the local side that
 * is sent as a binder.
 */
public interface OaidCallback extends IInterface {

    abstract class Stub extends Binder implements OaidCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
