/*
 * An edit text that always reports itself as a text editor and can defer showing the soft
 * keyboard. A caller sets the pending flag, and the next input connection created shows the
 * keyboard and clears it.
 */
package com.yandex.browser.tabs.search2bro

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.yandex.yazeka.R

class N21EditText : AppCompatEditText {

    /**
     * JvmField exposes this as a plain field to Java callers.
     */
    @JvmField var hasPendingShowSoftInputRequest: Boolean = false

    override fun onCheckIsTextEditor() = true

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return super.onCreateInputConnection(outAttrs).also {
            // The flag stays set if no InputMethodManager is available, so the next connection
            // retries.
            if (hasPendingShowSoftInputRequest) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { mgr ->
                    mgr.showSoftInput(this, 0)
                    hasPendingShowSoftInputRequest = false
                }
            }
        }
    }


    constructor(context: Context) : this(context, null)
    /**
     * Defaults the style attribute to editTextStyle from the app's resources.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.editTextStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
