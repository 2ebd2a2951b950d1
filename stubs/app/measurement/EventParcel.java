// Stand-in for a measurement service internal (app.measurement.EventParcel): one event sent to the service.
// It carries no fields here, so it writes nothing.
package app.measurement;

import android.os.Parcel;

import parcelable.ParcelableBase;

public final class EventParcel extends ParcelableBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
