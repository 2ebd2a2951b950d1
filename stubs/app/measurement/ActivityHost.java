// Stand-in for a measurement service internal (app.measurement.ActivityHost): the app instance info the service replies with.
// It carries no fields here, so it writes nothing.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;
import parcelable.ParcelableBase;

public final class ActivityHost extends ParcelableBase {
    public static final Parcelable.Creator<ActivityHost> CREATOR = new IndexedCreator(22);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
