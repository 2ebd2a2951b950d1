/*
 * Binder callback that receives a parcel of events in one call.
 */
package app.measurement;

import android.os.IInterface;

public interface EventListCallback extends IInterface {
  void onEventList(EventListParcel eventParcelList);
}
