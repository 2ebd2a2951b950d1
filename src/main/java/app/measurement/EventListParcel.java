package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.b_2;

import creators.IndexedCreator;
import parcelable.ParcelableBase;

import java.util.List;

/**
 * Wraps a list of events, written as field 1 of the parcel.
 */
public final class EventListParcel extends ParcelableBase {
  public static final Parcelable.Creator<EventListParcel> CREATOR = new IndexedCreator(21);
  public final List events;

  public EventListParcel(List list) {
    events = list;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int header = b_2.V(20293, parcel);
    // Uses the typed-list writer, so every element must itself be parcelable.
    b_2.U(parcel, 1, events);
    b_2.X(header, parcel);
  }
}
