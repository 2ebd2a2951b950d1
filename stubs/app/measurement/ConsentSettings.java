// Stand-in for a measurement service internal (app.measurement.ConsentSettings): the consent settings sent to the service.
// It carries no fields here, so it writes nothing.
package app.measurement;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ConsentSettings extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
