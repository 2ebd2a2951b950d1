// Stand-in for a measurement service internal (app.measurement.EventParcel): one event sent to the service.
// It carries no fields here, so it writes nothing.
package app.measurement;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class EventParcel extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
