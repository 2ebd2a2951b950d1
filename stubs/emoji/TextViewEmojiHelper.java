// Stand-in for a renamed emoji library internal (emoji.TextViewEmojiHelper): the emoji helper of a
// TextView; it only keeps the view.
package emoji;

import android.widget.TextView;

public final class TextViewEmojiHelper {
    public final TextView textView;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
    }
}
