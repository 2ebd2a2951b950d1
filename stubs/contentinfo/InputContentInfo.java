// Stand-in for androidx's InputContentInfoCompat (renamed contentinfo.InputContentInfo): a keyboard's
// content URI with its description, over the platform's InputContentInfo.
package contentinfo;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentInfo {
    private final android.view.inputmethod.InputContentInfo info;

    public InputContentInfo(android.view.inputmethod.InputContentInfo info) {
        this.info = info;
    }

    public Uri contentUri() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri linkUri() {
        return info.getLinkUri();
    }

    public void requestPermission() {
        info.requestPermission();
    }

    public Object unwrap() {
        return info;
    }
}
