// Stand-in for a renamed GMS internal (binder.BinderProxy): the client end of a binder interface;
// each call writes the interface descriptor first and sends the data with a transaction code.
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public BinderProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel newData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data and returns the reply, whose caller recycles it; data is recycled here. */
    public Parcel transactForReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    public void transact(int code, Parcel data) {
        transactForReply(code, data).recycle();
    }

    /** Sends data without waiting for the other side (code 1). */
    public void sendOneway(Parcel data) {
        try {
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
