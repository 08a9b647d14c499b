/*
 * Shows an assistant dialog answer whose text can grow while it is being typed, rendering it as
 * markdown in a text view. bind first draws the newest known text for the card's message id, then
 * starts a coroutine that collects the progressive text controller's data flow and redraws on
 * every update with the same id. convert renders the markdown, and applyText records how long the
 * shown text is. That length lets the next typing update keep the old characters at full color and
 * fade the newly arrived ones. cleanup stops the collection.
 */
package ru.yandex.searchplugin.dialog.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import com.yandex.alice.contextmenu.MenuItemInfoHolder.DialogItemHolder
import com.yandex.alice.model.DialogItem
import com.yandex.alicekit.core.views.TightTextView
import com.yandex.android.websearch.util.Safe
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl` as ProviderImpl
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import flex.utils.kotlin.CoroutinesDispatchers
import io.noties.markwon.Markwon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController
import yads.AlicengerResourcesProvider
import ru.yandex.searchplugin.dialog.alicev2.DialogItemLongClickHandler

class DialogProgressiveTextViewHolder(
    private val view: View,
    private val progressiveTextController: ProgressiveTextController,
    private val scope: CoroutineScope,
    markwon: ProviderImpl,
    private val dialogItemLongClickHandler: DialogItemLongClickHandler,
    resourcesProvider: AlicengerResourcesProvider,
    private val scrollSpaceController: Optional<*>,
    val textCopyConverter: CoroutinesDispatchers
) : BaseDialogItemAssistViewHolder(view) {

    private val markwon: Lazy<*> = markwon

    private val container: ViewGroup = Safe.findViewAndCast(R.id.dialog_assist_progressive_item, view) as ViewGroup
    val text: TightTextView = (Safe.findViewAndCast(R.id.allou_dialog_text, view) as TightTextView).apply {
        // Gives the long-click accessibility action a localized label, so the popup menu opened by
        // the long-click listener in bind is announced to screen readers.
        ViewCompat.replaceAccessibilityAction(
            this,
            AccessibilityActionCompat.ACTION_LONG_CLICK,
            ContextCompat.getString(context, R.string.alice_2_dialog_accessibility_longclick_action),
            null
        )
        setUseMaxLineWidth(true)
    }
    private val aliceHintView: TextView = Safe.findViewAndCast(R.id.alice_hint, view) as TextView
    private val themeHolder = DialogAdapterThemeHolder {
        background.setBackgroundAndFeedSearchColor(
            ContextCompat.getColor(view.context, R.color.dialog_item_background_assist_v2),
            ContextCompat.getColor(view.context, R.color.ds_public_text_elements)
        )
    }

    val background: DialogItemDrawable = DialogItemDrawable(
        view.resources,
        ContextCompat.getColor(view.context, R.color.dialog_item_background_assist_v2))

    /**
     * Builds the background for the item container in bind. It is wired to this holder's text view
     * and background drawable.
     */
    private val viewHolderConfigurator: DialogItemViewHolderConfigurator = DialogItemViewHolderConfigurator(resourcesProvider).apply {
        executor = this@DialogProgressiveTextViewHolder.text
        metrikaProvider = background
    }

    /**
     * Coroutine that collects progressive updates for the bound message. It is replaced on each
     * bind and cancelled by cleanup, so a recycled holder never takes updates meant for an earlier
     * item.
     */
    private var bindingJob: Job? = null
    var textToCopy: String? = null
    private var animatedText: SpannableStringBuilder? = null
    /**
     * Length of the last non-null text given to applyText, including the trailing space added by
     * convert. Zero means no reference length yet, and then convert adds no fading.
     */
    private var originalTextLength = 0

    /**
     * Shows already-parsed markdown through Markwon, or clears the view when given null. A null
     * argument leaves originalTextLength as it was, so the next fade still measures against the
     * last real text.
     */
    fun applyText(spannableString: SpannableStringBuilder?) {
        val textView = text
        if (spannableString != null) {
            (markwon.get() as Markwon).setParsedMarkdown(textView, spannableString)
        } else {
            textView.text = spannableString
        }
        originalTextLength = spannableString?.length ?: originalTextLength
    }

    override fun bind(dialogItem: DialogItem, assistantAnswer: NextDialogItem?): Boolean {
        val result = super.bind(dialogItem, assistantAnswer)
        // The copy-menu holder reads textToCopy lazily, so copying picks up the latest streamed
        // text rather than the text present at bind time.
        val holder = DialogItemHolder(dialogItem) { textToCopy }
        text.setOnLongClickListener {
            dialogItemLongClickHandler.setupPopupMenu(holder, text)
            true
        }

        container.background = viewHolderConfigurator.updateBackgroundViewHolder(
            view.context,
            !dialogItem.isAssistantItem(),
            mIsInGroupWithPreviousItem
        )

        val card = dialogItem.card
        val requestId = card.messageId

        // Reset before the IDLE conversion, so the text drawn at bind gets no fade. applyText
        // below then sets the length to that text's length.
        originalTextLength = 0
        // Uses the controller's current text only when it belongs to this card's message. An empty
        // id never matches, so the card's own text is used instead.
        val currentData = progressiveTextController.data.value.let {
            if (it.messageId.isNotEmpty() && it.messageId == requestId) it else null
        }
        val currentText = if (currentData != null) currentData.text else card.text
        val spannable = convert(currentText, ProgressiveTextController.TypingState.IDLE)
        textToCopy = currentText
        animatedText = spannable
        aliceHintView.visibility = View.GONE

        (text.layoutParams as ViewGroup.LayoutParams).let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            text.layoutParams = it

            applyText(spannable)
            // Cancels the previous collector before starting a new one, so at most one collector
            // updates this holder.
            bindingJob?.cancel()
            bindingJob = scope.launch {
                progressiveTextController.data.collect { data ->
                    if (data.messageId.isNotEmpty() && data.messageId == requestId) {
                        textToCopy = data.text
                        animatedText = convert(data.text, data.typingState)
                        aliceHintView.visibility =
                            if (data.typingState == ProgressiveTextController.TypingState.TYPING && animatedText.isNullOrBlank()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        // The flow can emit after the holder has been rebound to another item. In
                        // that case only the stored text state is updated and nothing is redrawn.
                        if (dialogItem == mBoundDialogItem) {
                            applyText(animatedText)
                        }
                    }
                }
            }
        }

        return result
    }

    override fun cleanup() {
        mBoundDialogItem = null
        bindingJob?.cancel()
    }

    fun convert(
        text: String,
        typingState: ProgressiveTextController.TypingState
    ): SpannableStringBuilder {
        // The trailing space is appended to every result, so each stored length counts one
        // character more than the rendered markdown.
        val markdownString = (markwon.get() as Markwon).toMarkdown(text.toString()) as SpannableStringBuilder
        markdownString.append(" ")

        // When typing is idle, color spans left on the text now on screen are removed so it
        // returns to the default color. The freshly rendered string is returned without spans.
        if (typingState == ProgressiveTextController.TypingState.IDLE) {
            (this.text.text as? SpannableString)?.let {
                it.getSpans(
                    0,
                    this.text.text.length,
                    ForegroundColorSpan::class.java
                ).forEach { span ->
                    it.removeSpan(span)
                }
                this.text.text = it
            }
        } else if (originalTextLength != 0 && originalTextLength < markdownString.length) {
            markdownString.setSpan(
                ForegroundColorSpan(this.text.textColors.defaultColor),
                0, originalTextLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val gray = ColorUtils.setAlphaComponent(this.text.textColors.defaultColor, 102)
            // set text color for unwritten part
            markdownString.setSpan(
                ForegroundColorSpan(gray),
                originalTextLength, markdownString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return markdownString
    }

    /**
     * Theme changes go through the theme holder, which resets the background drawable's colors
     * from resources.
     */
    override fun setTheme(theme: DialogTheme) {
        themeHolder.setTheme(theme)
    }

}
