/*
 * Shows the language chooser's header title and a back button, and forwards back clicks to the
 * listener that is set at that moment.
 */
package ru.yandex.mt.translate.lang.chooser

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.yazeka.R
import ru.yandex.mt.core.Destroyable

class LangChooserTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), Destroyable {

    private val titleView: TextView
    private val backButton: View

    var listener: LangChooserTitleListener? = null

    init {
        val view = inflate(context, R.layout.mt_lang_chooser_title, this)
        titleView = view.findViewById(R.id.mt_lang_chooser_title_title)
        backButton = view.findViewById(R.id.mt_lang_chooser_title_back)
        // The listener is read at click time, so it may be set or replaced after inflation.
        backButton.setOnClickListener { listener?.onBackButtonClicked() }
    }

    /**
     * Drops the listener and the click handler, so no callback reaches the listener after destroy.
     */
    override fun destroy() {
        listener = null
        backButton.setOnClickListener(null)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }
}
