/*
 * Event record serialized as a safe parcel with seven numbered fields inside one object header.
 * Payload and origin stay assignable after construction, while the other fields are final. Object
 * fields go through SafeParcelWriter. The long and int fields are written by hand as a field
 * header followed by the raw value.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creators.IndexedCreator;
import parcelable.SafeParcelHeader;

public final class ParcelableEvent extends AbstractSafeParcelable {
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
    // The value returned here is handed to finishObjectHeader at the end to close the block.
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    // Field 1 header declares 8 bytes, matching the long that follows; the size must match the
    // value's width or the fields after it misalign.
    SafeParcelHeader.writeHeader(parcel, 1, 8);
    parcel.writeLong(this.timestamp);
    // The false flags on the object fields mean a null value writes no field.
    SafeParcelWriter.writeByteArray(parcel, 2, this.payload, false);
    SafeParcelWriter.writeString(parcel, 3, this.name, false);
    SafeParcelWriter.writeBundle(parcel, 4, this.params, false);
    // Field 5 is an int, so the header declares 4 bytes.
    SafeParcelHeader.writeHeader(parcel, 5, 4);
    parcel.writeInt(this.code);
    SafeParcelHeader.writeHeader(parcel, 6, 8);
    parcel.writeLong(this.time);
    // Origin is the last field before the header is closed.
    SafeParcelWriter.writeString(parcel, 7, this.origin, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
