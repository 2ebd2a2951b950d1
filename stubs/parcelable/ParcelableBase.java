// Stand-in for a renamed GMS internal (parcelable.ParcelableBase): base of the safe-parcelable
// classes, which have no file descriptors to describe.
package parcelable;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
