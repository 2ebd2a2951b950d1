/*
 * Writes the number of detected videos and their total size into the scanner's number text view.
 * Modes 0 and 1 also log "runOnUiThread" under the scanner's tag, and any other mode writes the
 * text without logging. It changes a view, so it must run on the UI thread.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.synevo.videorecovery.Class.Scanners;
import com.synevo.videorecovery.R;

public final class ScannerStatusUpdater implements Runnable {
    /**
     * Changes only whether the log line is written; the text is built the same way in every mode.
     */
    public final int mode;

    public final Scanners scanners;

    public ScannerStatusUpdater(Scanners scanners, int mode) {
        this.mode = mode;
        this.scanners = scanners;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Log.i(scanners.tag, "runOnUiThread");
                // Builds the detect_videos string, the item count, the size string and the
                // converted total in brackets. Example: with 12 items the text is that string,
                // then " 12 ", then the size string, then " (" + convertStorage(totalSize) + ")".
                TextView textView = this.scanners.getNumber_text();
                textView.setText(
                        scanners.appContext.getString(R.string.detect_videos) + " " + scanners.itemCount + " " +
                                scanners.appContext.getString(R.string.size) +
                                " (" + Scanners.Companion.convertStorage(scanners.totalSize) + ")"
                );
                return;
            case 1:
                Log.i(scanners.tag, "runOnUiThread");
                TextView textView1 = this.scanners.getNumber_text();
                textView1.setText(
                        scanners.appContext.getString(R.string.detect_videos) + " " + scanners.itemCount + " " +
                                scanners.appContext.getString(R.string.size) +
                                " (" + Scanners.Companion.convertStorage(scanners.totalSize) + ")"
                );
                return;
            // Same text as the modes above, without the log line.
            default:
                TextView textView2 = this.scanners.getNumber_text();
                textView2.setText(
                        scanners.appContext.getString(R.string.detect_videos) + " " + scanners.itemCount + " " +
                                scanners.appContext.getString(R.string.size) +
                                " (" + Scanners.Companion.convertStorage(scanners.totalSize) + ")"
                );
                return;
        }
    }
}
