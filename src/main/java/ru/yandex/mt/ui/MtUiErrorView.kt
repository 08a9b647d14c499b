/*
 * Shows an error panel with a title, a message and a retry button, inflated into this
 * RelativeLayout by every constructor. Clicks on the button go to whichever RetryListener is held
 * when the click happens, so the listener can be set or swapped at any time after construction.
 */
package ru.yandex.mt.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.yandex.yazeka.R
import ru.yandex.mt.views.ViewUtils

public class MtUiErrorView : RelativeLayout {

    public fun interface RetryListener {
        // Called when the retry button is clicked
        fun onClickRetry()
    }

    @JvmField
    public var retryListener: RetryListener? = null

    @JvmField
    public var retryButton: Button? = null

    @JvmField
    public var titleView: TextView? = null

    @JvmField
    public var messageView: TextView? = null

    public constructor(
        context: Context
    ) : super(context) {
        setupLayout(context)
    }

    public constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        setupLayout(context)
    }

    public constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        setupLayout(context)
    }

    private fun setupLayout(context: Context) {
        // Passing this as the root attaches the inflated views as children, which is what lets the
        // findViewById calls below find them.
        View.inflate(context, R.layout.mt_ui_error_view, this)
        titleView = findViewById(R.id.titleView)
        messageView = findViewById(R.id.messageView)
        retryButton = findViewById<Button>(R.id.retryButton).apply {
            setOnClickListener {
                // The listener is read at click time, and a null listener makes the click do
                // nothing.
                retryListener?.onClickRetry()
            }
        }
    }

    public fun setRetryEnabled(enabled: Boolean) {
        ViewUtils.setEnabled(retryButton, enabled)
    }

    public fun setRetryListener(retryListener: RetryListener?) {
        this.retryListener = retryListener
    }
}
