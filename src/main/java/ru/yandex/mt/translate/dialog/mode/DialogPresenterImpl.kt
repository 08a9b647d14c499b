/*
 * Connects a DialogViewAbs to a DialogModelImpl that it creates itself, and turns model results
 * and user actions into view updates, log events and saves. Translation errors, deletions and
 * saves all update the model's item list and then pass it back to the view with setData. The
 * loaderDebounceJob field is shared by changeLoadingState and onTranslationError, so at most one
 * loader coroutine stays referenced. onViewDidAppear must run first, because it registers the
 * presenter with the lifecycle; after that onResume refreshes the view and onPause stops speech
 * and recognition.
 */
package ru.yandex.mt.translate.dialog.mode

import android.Manifest
import android.content.SharedPreferences
import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.galraro.logging.`LogLevel$EnumUnboxingLocalUtility`
import com.yandex.yazeka.R
import io.noties.markwon.MarkwonVisitorImpl
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.zenvovel.text.`TextProvider$$ExternalSyntheticLambda1`
import ru.rustore.sdk.pushclient.coroutines.PushSuspendTask
import ru.rustore.sdk.pushclient.b.`b$EnumUnboxingLocalUtility`
import ru.yandex.mt.asr.logger.AsrReporter
import ru.yandex.mt.async.TinyWorker
import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.mt.permissions.PermissionManagerImpl
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizer
import ru.yandex.mt.text_translator.TextTranslator
import ru.yandex.mt.translate.dialog.mode.logger.TranslateDialogLogger
import ru.yandex.mt.translate.dialog.mode.logger.TranslateDialogLoggerImpl
import ru.yandex.mt.translate.dialog.mode.views.MtDialogMicrophoneView
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator
import ru.yandex.mt.views.ViewUtils
import ru.yandex.mt.voice_recognizer.VoiceRecognizer
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport

class DialogPresenterImpl(
    @JvmField val view: DialogViewAbs,
    dialogMode: Int,
    @JvmField val lifecycle: Lifecycle,
    textTranslator: TextTranslator,
    voiceRecognizer: VoiceRecognizer,
    speechSynthesizer: SpeechSynthesizer,
    dialogLangProvider: DialogLangProvider,
    langChooserValidator: LangChooserValidator,
    langChooserRepository: LangChooserRepository,
    dialogDbManager: MarkwonVisitorImpl?,
    logger: TranslateDialogLogger,
    speakingStrategy: SpeakingStrategy,
    @JvmField val asrReporter: AsrReporter,
    topicProvider: DialogTopicProviderStub,
) : DefaultLifecycleObserver {

    @JvmField
    var editItemPosition = -1
    @JvmField
    var isLeftMicRunning = false
    /**
     * Null until the first loading start; it is cancelled but never set back to null, so a later
     * cancel call acts on an already finished or cancelled job.
     */
    @JvmField
    var loaderDebounceJob: Job? = null

    /**
     * The model gets this presenter as its first argument and is built once, when the presenter is
     * built.
     */
    @JvmField
    val model: DialogModelImpl = DialogModelImpl(
        this,
        dialogMode,
        textTranslator,
        voiceRecognizer,
        speechSynthesizer,
        dialogLangProvider,
        langChooserValidator,
        langChooserRepository,
        dialogDbManager,
        logger,
        speakingStrategy,
        topicProvider
    )

    /**
     * Only items that are loading, match the text and both languages exactly, and have no
     * translation yet are marked failed. If several match, the last one wins: matches at 1 and 4
     * scroll to 4. With no match the position stays -1 and no scroll happens, though the error
     * message is still shown.
     */
    fun onTranslationError(text: String?, fromLang: String?, toLang: String?) {
        view.showErrorMessage(R.string.mt_error_words_cannot_be_translated)
        var translatingItemPosition = -1
        var position = 0
        for (item in model.dialogItems) {
            if (item.loading && text == item.text && fromLang == item.recognitionLang && toLang == item.translationLang) {
                if (item.translation.isNullOrEmpty()) {
                    translatingItemPosition = position
                    item.failed = true
                    loaderDebounceJob?.cancel()
                    changeLoadingState(item, false)
                    model.updateItem(item, position)
                }
            }
            position++
        }
        view.setData(model.dialogItems)
        scrollToPositionIfNeeded(translatingItemPosition)
    }

    /**
     * An invalid position returns before anything is removed or logged.
     */
    fun onDeleteButtonClick(position: Int, eventType: Int) {
        if (!model.isValidDialogItemPosition(position)) {
            return
        }
        // The item is read before it is removed, so its recognition language is still there for
        // the delete event.
        val dialogItem = model.dialogItems[position]
        if (model.isValidDialogItemPosition(position)) {
            model.items.removeAt(position)
        }
        saveData()
        view.setData(model.dialogItems)
        val recognitionLang = dialogItem.recognitionLang
        val serializer = (model.logger as TranslateDialogLoggerImpl).logger
        // Lowercasing with Locale.US makes the event type the same on every device locale.
        val type = `b$EnumUnboxingLocalUtility`.`name$2`(eventType).lowercase(Locale.US)
        val map = ArrayMap<String, Any?>(0)
        val env = serializer.env
        map["sid"] = env.value
        map["lang"] = recognitionLang
        map["type"] = type
        (serializer.transport as UnifiedLoggerTransport).send("dialog_text_delete", map)
    }

    /**
     * The flag is set before any job work, so the item's state is right even if the launch fails.
     */
    fun changeLoadingState(dialogItem: DialogItem, isLoading: Boolean) {
        dialogItem.loading = isLoading
        val debounceJob = loaderDebounceJob
        if (isLoading) {
            debounceJob?.cancel()
            // Debounced loader update, bound to the lifecycle scope
            loaderDebounceJob = lifecycle.coroutineScope.launch(
                block = PushSuspendTask(dialogItem, this, 27) as suspend CoroutineScope.() -> Unit
            )
        } else {
            // Stopping only cancels; the field keeps the old job.
            debounceJob?.cancel()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // refreshView checks RECORD_AUDIO again, so a permission changed while paused shows up
        // here.
        refreshView()
    }

    override fun onPause(owner: LifecycleOwner) {
        model.stopSpeaking()
        model.stopRecognition()
    }

    /**
     * Any worker kept from an earlier save is aborted and cleared before a new one is started and
     * stored. The manager therefore holds at most one worker, the one for the newest item list.
     */
    fun saveData() {
        val dataBaseManager = model.dataBaseManager
        val items = model.items
        val builder = dataBaseManager.builder as TinyWorker?
        if (builder != null) {
            builder.abort()
            dataBaseManager.builder = null
        }
        val worker = TinyWorker.async(`TextProvider$$ExternalSyntheticLambda1`(23, dataBaseManager, items))
        worker.apply()
        dataBaseManager.builder = worker
        val autoplayOn = model.autoplayOn
        // The current autoplay flag is passed with the key AUTOPLAY to the manager's preferences
        // on every save.
        `LogLevel$EnumUnboxingLocalUtility`.m(dataBaseManager.renderProps as SharedPreferences, "AUTOPLAY", autoplayOn)
    }

    fun scrollToPositionIfNeeded(lastTranslatingPosition: Int) {
        // -1, the "nothing found" value from onTranslationError, and positions out of range are
        // ignored; a null dialogList also skips the scroll.
        if (model.isValidDialogItemPosition(lastTranslatingPosition) && lastTranslatingPosition >= 0) {
            view.dialogList?.scrollToPosition(lastTranslatingPosition);
        }
    }

    fun onViewDidAppear() {
        refreshView()
        val serializer = (model.logger as TranslateDialogLoggerImpl).logger
        val map = ArrayMap<String, Any?>(0)
        val env = serializer.env
        map["sid"] = env.value
        (serializer.transport as UnifiedLoggerTransport).send("dialog_mode_open", map)
        // Observers added to a lifecycle that is already resumed get the missed events, so
        // onResume, and with it refreshView, can run a second time right away.
        lifecycle.addObserver(this);
    }

    fun refreshView() {
        val leftLang = model.leftLang
        val rightLang = model.rightLang
        val leftButton: MtDialogMicrophoneView? = view.leftButton
        val rightButton: MtDialogMicrophoneView? = view.rightButton

        // Languages are set, and buttons enabled or disabled below, only when both microphone
        // views exist.
        if (leftButton != null && rightButton != null) {
            leftButton.setLang(leftLang)
            rightButton.setLang(rightLang)
        }

        // Each refresh disables and hides the text editor and shows both microphone buttons,
        // whatever state the view was in before.
        ViewUtils.setEnabled(view.editText, false)
        ViewUtils.setGone(view.editorLayout, view.editDivider)
        ViewUtils.setVisible(view.leftButton, view.rightButton)

        val permissionManager = view.providePermissionManager() as PermissionManagerImpl
        val isGranted = permissionManager.isGranted(Manifest.permission.RECORD_AUDIO)

        if (!isGranted) {
            if (leftButton != null && rightButton != null) {
                ViewUtils.setVisible(view.permissionErrorView)
                leftButton.disable()
                rightButton.disable()
            }
        } else {
            if (leftButton != null && rightButton != null) {
                ViewUtils.setGone(view.permissionErrorView)
                leftButton.enable()
                rightButton.enable()
            }
            // Swipe reset and re-enabling happen only when the permission is granted; without it
            // swipe state is left as it is.
            resetSwipe()
            val onItemTouchListener: DialogOnItemTouchListener? = view.onItemTouchListener
            if (onItemTouchListener != null) {
                onItemTouchListener.swipeDisabled = false
            }
        }
    }

    /**
     * Walks only the child views the RecyclerView has attached right now, not every adapter item.
     * Children whose holder is not a DialogViewHolder are skipped by the safe cast.
     */
    fun resetSwipe() {
        val onItemTouchListener: DialogOnItemTouchListener? = view.onItemTouchListener
        if (onItemTouchListener != null) {
            val recyclerView = onItemTouchListener.recyclerView
            val childCount = recyclerView.childCount
            for (i in 0 until childCount) {
                val view: View? = recyclerView.getChildAt(i)
                val holder =
                    if (view != null) (recyclerView.getChildViewHolder(view) as? DialogViewHolder) else null
                if (holder != null) {
                    val contentView = holder.contentView
                    DialogOnItemTouchListener.animateSwipeableView(contentView, 2000.0f, 0.0f)
                }
            }
        }
    }

}
