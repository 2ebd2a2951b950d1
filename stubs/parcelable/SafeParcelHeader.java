// Stand-in for a GMS internal (SafeParcelWriter's private header writer; renamed
// parcelable.SafeParcelHeader): writes the header of a fixed-size field, its id in the low 16 bits
// and its size in the high 16.
package parcelable;

import android.os.Parcel;

public final class SafeParcelHeader {
    private SafeParcelHeader() {
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }
}
