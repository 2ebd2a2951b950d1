// Stand-in for an obfuscated merged helper class (android.support.v4.media.session.b_2) whose
// members the glue calls: writing the fields of a safe-parcelable (each field an int header,
// id in the low 16 bits and size in the high 16, or 0xFFFF and a separate size int), and u(),
// which hands a built list on unchanged.
package android.support.v4.media.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class b_2 {
    private b_2() {
    }

    /** Writes the header of a fixed-size field. */
    public static void Y(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    /** Starts a variable-size field; returns the position its size is counted from. */
    public static int V(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends the field started by V, filling in its size. */
    public static void X(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void Q(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = V(id, parcel);
            parcel.writeString(value);
            X(start, parcel);
        }
    }

    public static void M(Parcel parcel, int id, byte[] value) {
        if (value != null) {
            int start = V(id, parcel);
            parcel.writeByteArray(value);
            X(start, parcel);
        }
    }

    public static void L(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = V(id, parcel);
            parcel.writeBundle(value);
            X(start, parcel);
        }
    }

    /** Writes a list of Integer values. */
    public static void O(Parcel parcel, int id, List<?> values) {
        if (values != null) {
            int start = V(id, parcel);
            parcel.writeInt(values.size());
            for (Object value : values) {
                parcel.writeInt((Integer) value);
            }
            X(start, parcel);
        }
    }

    /** Writes a list of parcelables. */
    @SuppressWarnings("unchecked")
    public static void U(Parcel parcel, int id, List<?> values) {
        if (values != null) {
            int start = V(id, parcel);
            parcel.writeTypedList((List<Parcelable>) values);
            X(start, parcel);
        }
    }

    public static Object u(List<?> list) {
        return list;
    }
}
