/*
 * Binder callback that receives one list of results per call.
 */
package app.measurement;

import android.os.IInterface;

import java.util.List;

public interface ResultListener extends IInterface {
  void onResult(List results);
}
