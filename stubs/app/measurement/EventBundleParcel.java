// Stand-in for a measurement service internal (app.measurement.EventBundleParcel): one stored event the service replies with.
// It carries no fields here, so it writes nothing.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import creators.IndexedCreator;

public final class EventBundleParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventBundleParcel> CREATOR = new IndexedCreator(24);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
