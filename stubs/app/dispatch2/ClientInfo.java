// Stand-in for a measurement service internal (app.dispatch2.ClientInfo): the calling app's identity, sent with each call.
// It carries no fields here, so it writes nothing.
package app.dispatch2;

import android.os.Parcel;

import parcelable.ParcelableBase;

public final class ClientInfo extends ParcelableBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
