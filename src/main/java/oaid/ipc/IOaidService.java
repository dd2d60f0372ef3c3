/*
 * Binder interface for registering and unregistering an OaidCallback with a remote service.
 * Stub.Proxy writes each call into a Parcel with the interface token and the callback's binder,
 * sends it with a fixed transaction code, then reads back any remote exception.
 */
package oaid.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOaidService extends IInterface {
    void registerCallback(OaidCallback callback) throws RemoteException;

    void unregisterCallback(OaidCallback callback) throws RemoteException;

    public abstract static class Stub extends Binder implements IOaidService {
        public static final int DEFAULT_FLAGS = 0;

        /**
         * Client-side wrapper around the remote IBinder. Each call obtains two Parcels and
         * recycles them in finally, so they return to the pool even when transact or readException
         * throws.
         */
        public static class Proxy implements IOaidService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void registerCallback(OaidCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    // The callback must be an OaidCallback.Stub or null; any other implementation
                    // fails this cast with ClassCastException.
                    data.writeStrongBinder(callback != null ? (OaidCallback.Stub) callback : null);
                    // Code 2 registers and code 3 unregisters; the receiving side has to use the
                    // same codes and interface token.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int defaultFlags = DEFAULT_FLAGS;
                    }

                    // Rethrows an exception written into the reply by the remote side; the result
                    // of transact does not change what happens here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void unregisterCallback(OaidCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    data.writeStrongBinder(callback != null ? (OaidCallback.Stub) callback : null);
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int defaultFlags = DEFAULT_FLAGS;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
