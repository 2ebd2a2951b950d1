package app.measurement;

import android.os.Bundle;

/**
 * Receives each event with its name, origin, extras and creation time.
 */
public interface EventListener {
  void onEvent(String name, String origin, Bundle extras, long creationTimestamp);
}
