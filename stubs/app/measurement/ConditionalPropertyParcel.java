// Stand-in for a measurement service internal (app.measurement.ConditionalPropertyParcel): one conditional user property sent to or read from the service.
// It carries no fields here, so it writes nothing.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import creators.IndexedCreator;

public final class ConditionalPropertyParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConditionalPropertyParcel> CREATOR = new IndexedCreator(25);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
