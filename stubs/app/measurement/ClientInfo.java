// Stand-in for a measurement service internal (app.measurement.ClientInfo): the calling app's identity, sent with each call.
// It carries no fields here, so it writes nothing.
package app.measurement;

import android.os.Parcel;

import parcelable.ParcelableBase;

public final class ClientInfo extends ParcelableBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
