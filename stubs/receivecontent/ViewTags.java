// Stand-in for androidx's ViewCompat content receiving (renamed receivecontent.ViewTags): offers
// content to a view and returns what it did not take (null when it took all).
package receivecontent;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewTags {
    private ViewTags() {
    }

    public static Object receiveContent(View view, Object payload) {
        return ViewCompat.performReceiveContent(view, (ContentInfoCompat) payload);
    }
}
