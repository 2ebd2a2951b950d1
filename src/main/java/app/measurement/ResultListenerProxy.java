/*
 * Client-side proxy for ResultListener: onResult writes the list as a typed list into a fresh
 * parcel and hands it to sendOneway, and no reply is read.
 */
package app.measurement;

import android.os.IBinder;
import android.os.Parcel;

import binder.BinderProxy;

import java.util.List;

public final class ResultListenerProxy extends BinderProxy implements ResultListener {
    @Override
    public final void onResult(List results) {
        Parcel data = newData();
        data.writeTypedList(results);
        sendOneway(data);
    }

    public ResultListenerProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
