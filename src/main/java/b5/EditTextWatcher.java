/*
 * Removes every whitespace character from an EditText's content as it is edited.
 */
package b5;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches an input field and drops the blanks typed into it, so an account name is sent as one
 * word (GoldBindAliActivity puts it on the real-name field).
 */
public class EditTextWatcher implements TextWatcher {
    private final EditText editText;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // \\s matches spaces, tabs and line breaks anywhere in the text, so "ab c\n" becomes
        // "abc".
        String trimmed = text.replaceAll("\\s", "");
        if (!trimmed.equals(text)) {
            // The watcher is detached during the replace, because replace fires afterTextChanged
            // again and would otherwise re-enter this method.
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), trimmed);
            editText.addTextChangedListener(this);
        }
    }
}
