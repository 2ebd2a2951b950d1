// Stand-in for a library internal (renamed com.google.android.gms.internal.measurement.ListenerHolderRef)
// that holds no measurement API: its holder field keeps the holder of the listener told of video
// size changes.
package com.google.android.gms.internal.measurement;

public class ListenerHolderRef {
    public Object holder;
}
