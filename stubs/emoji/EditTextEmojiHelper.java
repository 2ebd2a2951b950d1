// Stand-in for an obfuscated emoji library internal (renamed emoji.EditTextEmojiHelper): the emoji
// helper of an EditText; it only keeps the view.
package emoji;

import android.widget.EditText;

public final class EditTextEmojiHelper {
    public final EditText editText;

    public EditTextEmojiHelper(EditText editText) {
        this.editText = editText;
    }
}
