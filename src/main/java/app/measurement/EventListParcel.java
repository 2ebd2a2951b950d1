/*
 * Wraps a list of events as a safe parcel that writes the list as typed field 1 inside an object
 * header.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creators.IndexedCreator;

import java.util.List;

public final class EventListParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<EventListParcel> CREATOR = new IndexedCreator(21);
  public final List events;

  public EventListParcel(List list) {
    events = list;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    // The false flag means a null list writes no field at all rather than an empty one.
    SafeParcelWriter.writeTypedList(parcel, 1, events, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
