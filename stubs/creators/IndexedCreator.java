// Stand-in for a renamed GMS internal (creators.IndexedCreator): one Parcelable.Creator class
// serving many parcel types, the index saying which. Reading a parcel back is not supported here:
// createFromParcel fails.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("rawtypes")
public final class IndexedCreator implements Parcelable.Creator {
    public final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException("Reading parcel type " + index + " is not supported");
    }

    @Override
    public Object[] newArray(int size) {
        return new Parcelable[size];
    }
}
