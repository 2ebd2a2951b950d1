// Stand-in for androidx's ContentInfoCompat builder on API 31+ (renamed compat.ContentHolder): built
// from a clip and its source.
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

import receivecontent.ContentBuilder;

public class ContentHolder implements ContentBuilder {
    private final ContentInfoCompat.Builder builder;

    public ContentHolder(ClipData clip, int source) {
        builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
