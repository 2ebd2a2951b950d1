// Stand-in for a measurement service internal (app.measurement.ClientInfo): the calling app's identity, sent with each call.
// It carries no fields here, so it writes nothing.
package app.measurement;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ClientInfo extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
