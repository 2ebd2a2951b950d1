/*
 * Wraps a list of integer codes as a safe parcel, written as integer list field 1. The of factory
 * fills it by mapping each argument through EnumCodes.toCode.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creators.IndexedCreator;
import enums.EnumCodes;

import java.util.ArrayList;
import java.util.List;

public final class IntListParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<IntListParcel> CREATOR = new IndexedCreator(20);
  public final List ids;

  public IntListParcel(ArrayList arrayList) {
    ids = arrayList;
  }

  /**
   * Keeps argument order; calling it with no values gives an empty list, not null.
   */
  public static IntListParcel of(int... values) {
    ArrayList arrayList = new ArrayList(values.length);
    for (int value : values) {
      arrayList.add(EnumCodes.toCode(value));
    }
    return new IntListParcel(arrayList);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    // With the false flag, a null list writes no field.
    SafeParcelWriter.writeIntegerList(parcel, 1, ids, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
