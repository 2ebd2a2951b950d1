// Stand-in for androidx's InputConnectionCompat.OnCommitContentListener (renamed
// inputcontent.CommitContentListener): content committed by a keyboard.
package inputcontent;

import android.os.Bundle;

import compat.ContentHolder;

public interface CommitContentListener {
    boolean performCommitContent(ContentHolder content, int flags, Bundle extras);
}
