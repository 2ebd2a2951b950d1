// Stand-in for an obfuscated measurement SDK internal (com.google.android.gms.internal.measurement.G_2,
// the parcel helper of its binder proxies): c writes a parcelable behind a presence flag, a reads
// one back, b writes a callback's binder.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class G_2 {
    public static final ClassLoader a = G_2.class.getClassLoader();

    private G_2() {
    }

    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void b(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }

    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
