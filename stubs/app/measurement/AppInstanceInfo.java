// Stand-in for a measurement service internal (app.measurement.AppInstanceInfo): the app instance
// info the service replies with. It carries no fields here, so it writes nothing.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import creators.IndexedCreator;

public final class AppInstanceInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppInstanceInfo> CREATOR = new IndexedCreator(22);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
