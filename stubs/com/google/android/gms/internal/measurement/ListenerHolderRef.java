// Stand-in for an obfuscated class (com.google.android.gms.internal.measurement.d2_2, renamed
// ListenerHolderRef) that holds no measurement API: its holder field keeps the holder of the
// listener told of video size changes.
package com.google.android.gms.internal.measurement;

public class ListenerHolderRef {
    public Object holder;
}
