/*
 * A compound input view that inflates a layout holding an EditText and a clear button, and
 * registers itself as the field's text, focus and editor-action listener. Every text change shows
 * or hides the clear button. When a listener is set, each change also scrolls the language list to
 * the top and asks the presenter's model for languages matching the text. Pressing the default IME
 * action hides the keyboard, drops focus and repeats the same request. setupLayout runs from every
 * constructor, so editText and clearButton are assigned before any other method runs.
 */
package ru.yandex.mt.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.mt.ui.R;

import ru.yandex.mt.translate.lang.chooser.LangChooserPresenterImpl;

import ru.yandex.mt.translate.lang.chooser.LangChooserModelImpl;
import ru.yandex.mt.translate.lang.chooser.LangChooserViewAbs;

public class MtUiTextInput
        extends RelativeLayout
        implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener {

    public EditText editText;
    public AppCompatImageButton clearButton;
    /**
     * Must be a LangChooserViewAbs at runtime, because onTextChanged and onEditorAction cast it;
     * when null, no language requests are made.
     */
    public MtUiTextInput$ITextInputListener listener;

    @SuppressWarnings("unused")
    public MtUiTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout(context);
    }

    public MtUiTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context);
    }

    public MtUiTextInput(Context context) {
        super(context);
        setupLayout(context);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final boolean dispatchKeyEventPreIme(KeyEvent event) {
        // When the back key is released, focus is cleared before the input method handles the key,
        // and the event is still passed on.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                toggleFocus(false);
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    /**
     * Used both as the field's imeOptions and as the only action onEditorAction reacts to;
     * setupLayout calls it during construction.
     */
    public int getDefaultAction() {
        return EditorInfo.IME_ACTION_DONE;
    }

    /**
     * Returns an empty string rather than null when there is no text.
     */
    public String getInputText() {
        CharSequence text = editText.getText();
        if (text != null) {
            return text.toString();
        }
        return "";
    }

    /**
     * The layout must contain inputField and clearButton, because setupLayout looks both up
     * without a null check.
     */
    @LayoutRes
    public int getLayoutId() {
        return R.layout.mt_ui_text_input;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.clearButton) {
            // Clearing a non-empty field triggers onTextChanged, which hides the button and, with
            // a listener, requests languages for "".
            if (editText != null && editText.length() > 0) {
                editText.setText(null);
            }
            // After clearing, focus goes back to the field and the soft keyboard is requested
            // implicitly.
            toggleFocus(true);
            if (editText != null) {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false, so their default handling still runs.
        if (actionId != getDefaultAction()) {
            return false;
        }

        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
        toggleFocus(false);

        if (listener != null) {
            String inputText = getInputText();
            LangChooserPresenterImpl presenter =
                ((LangChooserViewAbs)listener).requirePresenter();
            // getInputText never returns null, so text always equals inputText here.
            String text = inputText == null ? null : inputText.toString();
            RecyclerView recyclerView =
                ((LangChooserViewAbs)presenter.main).langList;
            // Scrolls to the top so the refreshed list starts at its first entry.
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            ((LangChooserModelImpl)presenter.default_).requestLangs(text);
        }
        return true;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        if (listener != null && getInputText().isEmpty()) {
        }
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // When the back key is released, focus is cleared and the key is not consumed; other keys
        // are routed through dispatchKeyEvent and its result is returned.
        if ((keyCode == KeyEvent.KEYCODE_BACK ) && event.getAction() == KeyEvent.ACTION_UP) {
            toggleFocus(false);
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs even without a listener, so the button tracks the text from the start.
        clearButton.setVisibility(s.length() == 0 ? GONE : VISIBLE);

        if (listener != null) {
            LangChooserViewAbs langChooserViewAbs = (LangChooserViewAbs)listener;
            LangChooserPresenterImpl presenter =
                langChooserViewAbs.requirePresenter();
            // The same request as the editor action, but with the live text, so every keystroke
            // triggers a language request.
            String text = s.toString();
            RecyclerView recyclerView =
                ((LangChooserViewAbs)presenter.main).langList;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            ((LangChooserModelImpl)presenter.default_).requestLangs(text);
        }
    }

    public void setInputHint(int resid) {
        editText.setHint(resid);
    }

    public void setInputHint(String hint) {
        editText.setHint(hint);
    }

    public void setInputListener(MtUiTextInput$ITextInputListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the cursor at the end: setting "abc" leaves the selection at 3. This also goes through
     * onTextChanged.
     */
    public void setInputText(CharSequence text) {
        editText.setText(text);
        editText.setSelection(editText.length());
    }

    public View setupLayout(Context context) {
        // Inflating with this as the root attaches the layout to this view and returns this view.
        View rootView = LayoutInflater.from(context).inflate(getLayoutId(), this);

        editText = rootView.findViewById(R.id.inputField);
        editText.setImeOptions(getDefaultAction());
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
        editText.setOnEditorActionListener(this);
        clearButton = (AppCompatImageButton)findViewById(R.id.clearButton);
        clearButton.setOnClickListener(this);

        return rootView;
    }

    public final void toggleFocus(boolean isFocused) {
        if (isFocused) {
            editText.requestFocus();
        } else {
            editText.clearFocus();
        }
    }
}
