package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.b_2;

import creators.IndexedCreator;
import parcelable.ParcelableBase;

/**
 * Parcelable event. Field ids 1 to 7 identify each value in the parcel, so they must stay stable
 * for the reader.
 */
public final class ParcelableEvent extends ParcelableBase {
  public static final Parcelable.Creator<ParcelableEvent> CREATOR = new IndexedCreator(19);
  public final long timestamp;
  public byte[] payload;
  public final String name;
  public final Bundle params;
  public final int code;
  public final long time;
  public String origin;

  public ParcelableEvent(long timestamp, byte[] payload, String name, Bundle params, int code, long time, String origin) {
    this.timestamp = timestamp;
    this.payload = payload;
    this.name = name;
    this.params = params;
    this.code = code;
    this.time = time;
    this.origin = origin;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The value returned here is handed to X at the end to close the block.
    int header = b_2.V(20293, parcel);
    // Fixed-size fields are declared with their byte size before the raw write: 8 for a long, 4
    // for an int.
    b_2.Y(parcel, 1, 8);
    parcel.writeLong(this.timestamp);
    b_2.M(parcel, 2, this.payload);
    b_2.Q(parcel, 3, this.name);
    b_2.L(parcel, 4, this.params);
    b_2.Y(parcel, 5, 4);
    parcel.writeInt(this.code);
    b_2.Y(parcel, 6, 8);
    parcel.writeLong(this.time);
    b_2.Q(parcel, 7, this.origin);
    b_2.X(header, parcel);
  }
}
