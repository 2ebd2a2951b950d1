// Stand-in for androidx's ContentInfoCompat builder (renamed receivecontent.ContentBuilder): the
// content a view is asked to receive.
package receivecontent;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
