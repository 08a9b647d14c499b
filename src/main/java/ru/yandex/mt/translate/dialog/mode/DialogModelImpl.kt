/*
 * Runs a spoken two-way dialog. Voice recognition writes text into the last dialog item, and
 * stopping recognition sends that text for translation. The translation result is written back
 * into the matching item, may be spoken aloud, and is saved and logged. The model registers itself
 * as a listener on the translator, recognizer and synthesizer when it is built, and destroy
 * removes those registrations. Callers read items as copies and change them through updateItem or
 * by removing from items directly, and the presenter's view is redrawn after each change.
 * Callbacks that carry a client id are ignored unless it matches this model's id.
 */
package ru.yandex.mt.translate.dialog.mode

import android.content.Context
import androidx.collection.ArrayMap
import com.yandex.images.ImagesLogger
import ru.yandex.mt.text_translator.TextTranslatorResult
import com.yandex.yazeka.R
import io.noties.markwon.MarkwonVisitorImpl
import java.util.StringTokenizer
import java.util.concurrent.TimeUnit
import ru.rustore.sdk.pushclient.ipc.b
import ru.yandex.mt.android.utils.StringUtils
import ru.yandex.mt.collections.isEmpty
import ru.yandex.mt.collections.of
import ru.yandex.mt.core.BaseListenerHost
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizer
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizerListener
import ru.yandex.mt.speech_synthesizer.YandexSpeechSynthesizer
import ru.yandex.mt.text_translator.TextTranslator
import ru.yandex.mt.text_translator.TextTranslatorData
import ru.yandex.mt.text_translator.TextTranslatorListener
import ru.yandex.mt.timer.Timer
import ru.yandex.mt.translate.common.providers.TranslateSpeechProviderImpl
import ru.yandex.mt.translate.dialog.mode.logger.TranslateDialogLogger
import ru.yandex.mt.translate.dialog.mode.logger.TranslateDialogLoggerImpl
import ru.yandex.mt.translate.lang.chooser.LangChooserItem
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator
import ru.yandex.mt.voice_recognizer.VoiceRecognizer
import ru.yandex.mt.voice_recognizer.VoiceRecognizerListener
import ru.yandex.mt.voice_recognizer.YandexVoiceRecognizer
import ru.yandex.searchplugin.translate.TranslateViewState
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport
import ru.yandex.videoplayer.multiplatform.utils.Signal

class DialogModelImpl(
    val presenter: DialogPresenterImpl,
    val clientId: Int,
    val translator: TextTranslator,
    val recognizer: VoiceRecognizer,
    val synthesizer: SpeechSynthesizer,
    val langProvider: DialogLangProvider,
    val langChooserValidator: LangChooserValidator,
    val langChooserRepository: LangChooserRepository,
    val dataBaseManager: MarkwonVisitorImpl,
    val logger: TranslateDialogLogger,
    val speakingStrategy: SpeakingStrategy,
    val topicProvider: DialogTopicProviderStub
) : Destroyable, TextTranslatorListener,
    VoiceRecognizerListener, SpeechSynthesizerListener
{
    // Measures one translation round trip: it starts right after startTranslate sends its request
    // and stops in onTranslateResult, whose elapsed milliseconds go into the finish log event.
    val trTimer = Timer(0)

    // Holds the dialog items in display order; recognition results always write into the last
    // entry.
    val items = ArrayList<DialogItem>()

    // When true, every arriving translation that is found speakable is spoken at once through
    // startSpeaking with safely set to true.
    var autoplayOn = false

    // Each read returns a new copy, so edits to the returned list never reach items, and code that
    // reads size repeatedly makes one copy per read.
    val dialogItems: ArrayList<DialogItem>
        get() {
            return ArrayList(items)
        }

    var maxItemId = 0

    // Returns the stored source language if the validator accepts it; otherwise the device locale
    // decides.
    val leftLang: LangChooserItem?
        get() {
            val sourceLang = ((langProvider as Signal).listeners as TranslateViewState).sourceLang
            if (sourceLang != null && langChooserValidator.isValidLang(sourceLang)) {
                return langChooserRepository.findItemByLang(sourceLang)
            }
            // Falls back to English, or to Russian when the device language is English
            val englishLangCode = LangChooserItem.ENGLISH
            val findItemByLang = langChooserRepository.findItemByLang(
                ImagesLogger.getCurrentDeviceLocale(
                    ((langProvider as Signal).value as Context).resources.configuration
                ).language
            )
            // Traced cases: device language English gives ENGLISH == ENGLISH and returns RUSSIAN;
            // a device language with no chooser item also becomes ENGLISH through the elvis
            // operator and returns RUSSIAN; any other found language returns ENGLISH.
            if (englishLangCode == (findItemByLang ?: englishLangCode))
                return LangChooserItem.RUSSIAN
            return englishLangCode
        }

    val rightLang: LangChooserItem?
        get() {
            val targetLang = ((langProvider as Signal).listeners as TranslateViewState).targetLang
            if (targetLang != null && langChooserValidator.isValidLang(targetLang)) {
                return langChooserRepository.findItemByLang(targetLang)
            }
            // Falls back to the device language, or to English when it is not supported
            val findItemByLang = langChooserRepository.findItemByLang(
                ImagesLogger.getCurrentDeviceLocale(
                    ((langProvider as Signal).value as Context).resources.configuration
                ).language
            )
            // For example, a device language that has no chooser item yields ENGLISH here.
            return findItemByLang ?: LangChooserItem.ENGLISH
        }

    // Because registration happens during construction, callbacks may arrive as soon as the
    // constructor ends.
    init {
        translator.addListener(this)
        (recognizer as BaseListenerHost<Any?>).addListener(this)
        (synthesizer as BaseListenerHost<Any?>).addListener(this)
        dataBaseManager.blockHandler = this
    }

    // Each engine is stopped or aborted while this model is still its listener, and only then is
    // the listener removed; the block handler's owner is destroyed last.
    override fun destroy() {
        stopSpeaking()
        (synthesizer as BaseListenerHost<Any?>).removeListener(this)
        translator.abortTranslation(clientId)
        translator.removeListener(this)
        stopRecognition()
        (recognizer as BaseListenerHost<Any?>).removeListener(this)
        dataBaseManager.destroy()
    }

    // True for 0 through size minus 1, so every position is invalid when the list is empty.
    fun isValidDialogItemPosition(position: Int) = position in items.indices

    override fun onRecognitionError(clientId: Int, errCode: Int) {
        if (clientId == this.clientId) {
            val view = this.presenter.view
            // Codes 0 and 3 show the same recognition message and 1 and 2 show a network message;
            // any other code shows nothing.
            when (errCode) {
                0 -> {
                    view.showErrorMessage(R.string.mt_error_text_cannot_be_recognized)
                }
                1, 2 -> {
                    view.showErrorMessage(R.string.mt_dialog_network_error_message)
                }
                3 -> {
                    view.showErrorMessage(R.string.mt_error_text_cannot_be_recognized)
                }

            }
        }
    }

    // Both microphone buttons receive the same level, and nothing happens unless both buttons
    // exist.
    override fun onRecognitionPowerUpdate(clientId: Int, power: Float) {
        if (clientId == this.clientId) {
            val view = this.presenter.view
            val leftBtn = view.leftButton
            if (leftBtn != null) {
                val rightBtn = view.rightButton
                if (rightBtn != null) {
                    leftBtn.power = power
                    rightBtn.power = power
                    return
                }
            }
        }
    }

    // This callback has no client id, so any recognizer's readiness triggers it; the languages are
    // read through presenter.model.
    override fun onRecognitionReady() {
        val presenter = this.presenter
        val view = presenter.view
        val model = presenter.model
        val srcLang = model.leftLang
        val dstLang = model.rightLang
        val leftBtn = view.leftButton
        if (leftBtn != null) {
            val rightBtn = view.rightButton
            if (rightBtn != null) {
                leftBtn.setLang(srcLang)
                rightBtn.setLang(dstLang)
            }
        }
    }

    // Every result, partial or final, replaces the last item's text with a copy whose first letter
    // is upper-cased; nothing happens if the dialog is empty.
    override fun onRecognitionResult(clientId: Int, text: String?, isFinal: Boolean) {
        if (clientId == this.clientId) {
            val resultText = StringUtils.upCaseFirstLetter(text)
            val presenter = this.presenter
            val view = presenter.view
            val model = presenter.model
            val dialogItem = model.dialogItems.lastOrNull()
            if (dialogItem != null) {
                val builder = `DialogItem$Builder`.fromItem(dialogItem)
                builder.text = resultText
                model.updateItem(builder.build(), model.dialogItems.size - 1)
                view.setData(model.dialogItems)
                if (view.dialogList != null) {
                    val rwvAdapter = view.adapter
                    if (rwvAdapter != null) {
                        // The adapter's list is read as its item count; when it is empty there is
                        // no position to scroll to, and otherwise the last entry is scrolled into
                        // view.
                        if ((rwvAdapter.itemViewHolderFactory as ArrayList<*>).size == 0) {
                            return
                        }
                        view.dialogList?.scrollToPosition((rwvAdapter.itemViewHolderFactory as ArrayList<*>).size - 1)
                        return
                    }
                }
            }
        }
    }

    override fun onRecognitionStart(clientId: Int) {
    }

    // Restores the idle controls first (swipe allowed, both buttons deactivated, animations off,
    // buttons enabled), so a new turn can start even while a translation is pending.
    override fun onRecognitionStop(clientId: Int) {
        if (clientId == this.clientId) {
            val presenter = this.presenter
            val model = presenter.model
            val view = presenter.view
            val onItemTouchListener = view.onItemTouchListener
            if (onItemTouchListener != null) {
                onItemTouchListener.swipeDisabled = false
            }

            val leftBtn = view.leftButton
            if (leftBtn != null) {
                val rightBtn = view.rightButton
                if (rightBtn != null) {
                    leftBtn.buttonView.isActivated = false
                    leftBtn.animationRunning = false
                    rightBtn.buttonView.isActivated = false
                    rightBtn.animationRunning = false
                }
            }

            presenter.isLeftMicRunning = false
            val leftBtn2 = view.leftButton
            if (leftBtn2 != null) {
                val rightBtn2 = view.rightButton
                if (rightBtn2 != null) {
                    leftBtn2.enable()
                    rightBtn2.enable()
                }
            }

            val dialogItem = model.dialogItems.lastOrNull()
            if (dialogItem != null) {
                val lastItemPos = model.dialogItems.size - 1
                // With non-empty text, the item goes through changeLoadingState, is stored, shown
                // and saved, and is translated last, so the request goes out only after the list
                // holds that item.
                if (dialogItem.text != null && dialogItem.text!!.isNotEmpty()) {
                    presenter.changeLoadingState(dialogItem, true)
                    model.updateItem(dialogItem, lastItemPos)
                    view.setData(model.dialogItems)
                    presenter.scrollToPositionIfNeeded(lastItemPos)
                    presenter.saveData()
                    model.startTranslate(dialogItem)
                } else {
                    // A null or empty recognition leaves a blank last item, which is removed here;
                    // the position check guards the removal.
                    if (model.isValidDialogItemPosition(lastItemPos)) {
                        model.items.removeAt(lastItemPos)
                    }
                    view.setData(model.dialogItems)
                }
            }
        }
    }

    // Sends one event with the session id from the serializer environment, the language, and
    // activated encoded as "1" or "0".
    fun reportMicTapEvent(lang: String?, activated: Boolean) {
        val serializer = (logger as TranslateDialogLoggerImpl).logger
        val map = ArrayMap<String, Any?>(0)
        val env = serializer.env
        map["sid"] = env.value
        map["lang"] = lang
        map["activated"] = if (activated) "1" else "0"
        (serializer.transport as UnifiedLoggerTransport).send("dialog_mic_tap", map)
    }

    override fun onSpeakingError(clientId: Int) {
        if (clientId != this.clientId) return
        this.presenter.view.showErrorMessage(R.string.mt_error_text_cannot_be_played)
    }

    override fun onSpeakingStart(clientId: Int) {}

    override fun onSpeakingStop(clientId: Int) {}

    // Redraws the whole list and scrolls to its end, but only when the dialog already has items.
    override fun onSynthesizerReady() {
        presenter.apply {
            if (!model.dialogItems.isEmpty()) {
                val items = model.dialogItems
                view.setData(items)
                if (view.dialogList != null) {
                    val rwvAdapter = view.adapter
                    if (rwvAdapter != null) {
                        if ((rwvAdapter.itemViewHolderFactory as ArrayList<*>).size == 0) {
                            return
                        }
                        view.dialogList?.scrollToPosition((rwvAdapter.itemViewHolderFactory as ArrayList<*>).size - 1)
                        return
                    }
                }
            }
        }
    }

    // Only the first requested text is checked; errors for a request with no text or empty text
    // are dropped without telling the presenter.
    override fun onTranslateError(clientId: Int, requestParams: TextTranslatorData, e: Throwable) {
        if (clientId != this.clientId) return
        val texts = requestParams.texts
        val inputText: String? = if (texts.isEmpty()) null else texts[0] as String

        if (inputText != null && inputText.isNotEmpty()) {
            val sourceLanguage = requestParams.sourceLang
            val targetLangauge = requestParams.targetLang
            presenter.onTranslationError(inputText, sourceLanguage, targetLangauge)
        }
    }

    // Unlike the error path, this path also stops the timer and logs, after both a usable result
    // and an empty one.
    override fun onTranslateResult(clientId: Int, requestParams: TextTranslatorData, response: TextTranslatorResult) {
        if (clientId != this.clientId) return
        val texts = requestParams.texts
        val inputText: String? = if (texts.isEmpty()) null else texts[0] as String
        if (inputText != null && inputText.isNotEmpty()) {
            val sourceLanguage = requestParams.sourceLang
            val targetLanguage = requestParams.targetLang
            val result = response.firstText

            val presenter = this.presenter

            if (result != null && result.isNotEmpty()) {
                val model = presenter.model
                val items = model.dialogItems
                var itemPos = -1
                // Every item that is loading, has the same text and language pair and has no
                // translation yet is filled, so identical pending items are all updated. itemPos
                // ends at the last match, or stays -1 when nothing matched.
                for (pos in items.indices) {
                    val item = items[pos]
                    if (item.loading &&
                        inputText == item.text &&
                        sourceLanguage == item.recognitionLang &&
                        targetLanguage == item.translationLang &&
                        item.translation.isNullOrEmpty()) {

                        val builder = `DialogItem$Builder`.fromItem(item)
                        builder.translation = result

                        val dialogItem = builder.build()
                        // Cancels the presenter's pending loader job before the loading state is
                        // cleared.
                        presenter.loaderDebounceJob?.cancel()
                        presenter.changeLoadingState(dialogItem, false)

                        run {
                            // The speakable flag is set on the newly built item, so autoplay and
                            // updateItem both see it.
                            val strategy = model.speakingStrategy as b
                            val translation = dialogItem.translation
                            val translationLang = dialogItem.translationLang
                            // The item is speakable only when the provider reports status 2 for its translation
                            dialogItem.speakable = translation != null &&
                                (strategy.a as TranslateSpeechProviderImpl).getStatus(translation, translationLang) == 2
                        }
                        // Speaking starts before updateItem stores the item.
                        if (model.autoplayOn && dialogItem.speakable) {
                            model.startSpeaking(dialogItem, true)
                        }
                        model.updateItem(dialogItem, pos)
                        itemPos = pos
                    }
                }
                // The list is redrawn, scrolled and saved once after the loop, not once per match.
                presenter.view.setData(model.dialogItems)
                presenter.scrollToPositionIfNeeded(itemPos)
                presenter.saveData()

            } else presenter.onTranslationError(inputText, sourceLanguage, targetLanguage)

            // Logging runs for every response with a matching client id whose first text was
            // non-empty, whichever branch ran above.
            val translationId = response.body
            val timer = trTimer
            timer.stop()
            val isOffline = requestParams.offline
            val elapsed = timer.getElapsed(TimeUnit.MILLISECONDS)

            val dialogLogger = logger as TranslateDialogLoggerImpl
            val length = inputText.length
            // StringTokenizer skips runs of separators, so "good  morning\tall" counts 3 words.
            val wordCount = StringTokenizer(inputText, " \t").countTokens()
            val direction = "$sourceLanguage-$targetLanguage"
            val serializer = dialogLogger.logger
            // The source text is reported only for offline translations
            val loggedText = if (isOffline) inputText else null
            // Converts milliseconds to seconds; for example, 1500 ms becomes 1.5.
            val time = elapsed / 1000.0f
            // Android reports portrait as 1; every other value, including undefined, is logged as
            // landscape.
            val orientation =
                if (dialogLogger.context.resources.configuration.orientation == 1) "portrait"
                else "landscape"
            val map = ArrayMap<String, Any?>(0)
            val env = serializer.env
            map["sid"] = env.value
            // The id and text keys are added only when there is a value, so an event may lack
            // either one.
            if (translationId != null) {
                map["id"] = translationId
            }
            map["direction"] = direction
            if (loggedText != null) {
                map["text"] = loggedText
            }
            map["len"] = length
            map["word_count"] = wordCount
            map["time"] = time
            map["offline"] = if (isOffline) "1" else "0"
            map["orientation"] = orientation
            (serializer.transport as UnifiedLoggerTransport).send("dialogue_translation_finished", map)
        }
    }

    // The strategy's b field keeps the id of the last item passed here, and the start counter
    // stored under key 3 is reset when safely is true or a different item is spoken. An item
    // without a translation is ignored, and the stored id stays unchanged.
    fun startSpeaking(item: DialogItem, safely: Boolean) {
        val speakingStrategy = this.speakingStrategy as b
        val source = speakingStrategy.a as TranslateSpeechProviderImpl
        val itemId = item.id
        val translation = item.translation
        if (translation != null) {
            val lang = item.translationLang
            val lastItemId = speakingStrategy.b as Int?
            val isTheSameSpeaking = lastItemId != null && itemId == lastItemId
            if (safely || !isTheSameSpeaking) {
                source.startCounters.put(3, 0)
            }
            speakingStrategy.b = itemId
            source.startSpeaking(3, translation, lang)
        }
    }

    // Only items with non-empty text are sent, as a one-element text list under this model's
    // client id; the timer starts only when a request was actually made.
    fun startTranslate(item: DialogItem) {
        val requestParams: TextTranslatorData?
        val inputText = item.text
        if (inputText != null && inputText.isNotEmpty()) {
            val src = item.recognitionLang
            val dst = item.translationLang
            val texts = of(inputText)
            requestParams = TextTranslatorData(texts, src, dst, "text", false)
        } else requestParams = null

        if (requestParams == null) return
        translator.requestTranslation(requestParams, this.clientId)
        trTimer.start()
    }

    fun stopRecognition() {
        (recognizer as YandexVoiceRecognizer).stopRecognition()
    }

    // Stops the native player and the online player.
    fun stopSpeaking() {
        val synthesizer = this.synthesizer as YandexSpeechSynthesizer
        synthesizer.nativePlayer.cancel(0)
        synthesizer.onlinePlayer.handleVocalizerStop(null)
    }

    // Out-of-range positions such as -1 or size are ignored, so this method can replace items but
    // never append them.
    fun updateItem(item: DialogItem, position: Int) {
        if (!isValidDialogItemPosition(position)) return

        items[position] = item
    }
}
