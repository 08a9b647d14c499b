package androidx.pdf.find;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The editor-action listeners of several text fields, merged under one name: the owner and a kind
 * pick the field. No file holds any kind's body (the custom-tab and omnibar find-in-page bars,
 * kinds 1 and 2; the master-password confirmation and creation fields, 3 and 4; the password
 * dialog, 5; the assistant's dialog input, 8), so each throws.
 */
public final class FindInFileView$5 implements TextView.OnEditorActionListener {
    public final Object owner;
    public final int kind;

    public FindInFileView$5(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        throw new IllegalStateException("kind " + kind + ": body in no file");
    }
}
