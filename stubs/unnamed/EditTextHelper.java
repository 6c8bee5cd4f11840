// Stand-in for emoji2's EmojiEditTextHelper: the helper kept for an EditText.
package unnamed;

import android.widget.EditText;

public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
