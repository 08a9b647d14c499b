/*
 * Supplies the attachment-options suggest list asynchronously. Each request launches a coroutine
 * in the UI scope that asks the attach-image controller for question strings. It then sends one
 * group to the listener: a description item, a smart-camera item, and one Alice-style item per
 * question. If fetching fails, one question from a string resource is used instead, and the
 * exception is attached as a source error. The running job is kept in loadingJob so that
 * cancelLastGetSuggests can stop it; only the most recent job is tracked.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions

import android.content.res.Resources

import com.yandex.browser.kotlin.UiScope
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.composite.SuggestsSourceException
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.composite.async.AsyncSuggestSource
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.DataForLog
import com.yandex.yazeka.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.alice.AttachmentOptionsAliceSuggest
import ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.description.AttachmentOptionsDescriptionSuggest
import ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.smartcamera.AttachmentOptionsSmartCameraSuggest
import ru.yandex.searchplugin.smartcamera.attachimage.SmartCameraAttachImageController

public final class AttachmentOptionsSuggestSource(
 public final val attachImageController: SmartCameraAttachImageController,
 private val uiScope: UiScope,
 private val resources: Resources
) : AsyncSuggestSource() {
    private var loadingJob: Job? = null

    /**
     * Wraps all suggests in a single group of this source's type, delivers them, and only then
     * calls onFinish, so the listener sees the result before the end signal.
     */
    private fun emitSuggests(listener: SuggestsSourceListener, suggests: List<BaseSuggest>, errors: List<SuggestsSourceException>?): Unit {
        listener.onResultReady(
         SuggestsSourceResult(
             SuggestsContainer.Builder(getType()).startGroup().apply { addSuggests(suggests) }.endGroup().build(),
             errors))
        listener.onFinish()
    }

    public override fun cancelLastGetSuggests(): Unit {
        // A null cause makes the coroutine library cancel with its default CancellationException.
        this.loadingJob?.cancel(null as java.util.concurrent.CancellationException?)
        // Dropping the reference means the source holds no finished or cancelled job.
        this.loadingJob = null
    }

    /**
     * The request text and cursor position are not used, so every query gets the same kind of
     * list.
     */
    public override fun getSuggestsAsync(request: String, selectionStart: Int, listener: SuggestsSourceListener): Unit {
        this.loadingJob = this.uiScope.launch {
            provideImageAttachedSuggests(listener)
        }
    }

    /**
     * A success emits the fetched questions with no errors. A failure emits the same layout built
     * from the fallback question, paired with an error.
     */
    private suspend fun provideImageAttachedSuggests(listener: SuggestsSourceListener): Unit {
        val sugestsResult = this.attachImageController.getSuggests()
        if (sugestsResult.isSuccess) {
            emitSuggests(listener,
                buildAttachmentOptionsSuggests(sugestsResult.getOrThrow()),
                null)
        }
        val exception = sugestsResult.exceptionOrNull()
        if (exception != null) {
            // The error is tagged with this source's type and "GET", and it carries the original
            // exception as its cause.
            emitSuggests(listener, buildAttachmentOptionsSuggests(listOf(
                this
                    .resources
                    .getString(R.string.attach_options_alice_suggest_text))),
                listOf(SuggestsSourceException(getType(),
                    "GET",
                    exception)))
        }
    }

    /**
     * The order is fixed: description first, smart camera second, then the questions in input
     * order. For example, three questions give five items, and an empty list still gives two.
     */
    private fun buildAttachmentOptionsSuggests(questions: List<String>): List<BaseSuggest> {
        val topSuggest: AttachmentOptionsDescriptionSuggest = AttachmentOptionsDescriptionSuggest(
            this.resources.getString(R.string.attach_options_suggest_description),
            getType(),
            "local",
            false)
        val smartCameraSuggest: AttachmentOptionsSmartCameraSuggest = AttachmentOptionsSmartCameraSuggest(
            this.resources.getString(R.string.attach_options_smart_camera_suggest_text),
            1.0,
            getType(),
            "external",
            DataForLog("nav", getType(), "external"),
            -1)
        val questionSuggests: List<AttachmentOptionsAliceSuggest> = questions.map {
            question -> AttachmentOptionsAliceSuggest(question, null)
        }
        return buildList {
            add(topSuggest)
            add(smartCameraSuggest)
            addAll(questionSuggests)
        }
    }

    /**
     * The same type string labels the container, the description and smart-camera items, their log
     * data, and any reported error.
     */
    public override fun getType(): String {
        return "ATTACHMENT_OPTIONS_SUGGEST"
    }

    /**
     * This does nothing, so a running job is stopped only through cancelLastGetSuggests.
     */
    public override fun unsubscribe(): Unit {
    }
}
