// Stand-in for a measurement service internal (app.measurement.UserPropertyParcel): one user property the service replies with.
// It carries no fields here, so it writes nothing.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import creators.IndexedCreator;

public final class UserPropertyParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserPropertyParcel> CREATOR = new IndexedCreator(23);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
