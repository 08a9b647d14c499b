/*
 * Runs a bottom-sheet translation dialog that shows source text, its translation, dictionary
 * articles and usage examples, and passes user actions to a TranslatePresenterImpl. The
 * constructor builds the dictionary adapter and registers the dialog as the presenter's listener.
 * setupView finds the layout's views, makes this dialog their click listener and builds the
 * dictionary view controller. show resets the dictionary state and asks the presenter to
 * translate; the presenter then calls back through onTranslatorStart, onTranslatorResult or
 * onTranslatorError, onDictionaryResult and onExamplesResult. destroy clears the listeners it set,
 * drops the presenter and moves the dialog's lifecycle owner to ON_DESTROY, after which
 * requirePresenter throws.
 */
package ru.yandex.mt.translate.translation_dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle

import com.yandex.yazeka.R

import flex.parser.JsonParser

import ru.yandex.mt.ui.MtUiSnackbarListener

import ru.yandex.mt.translate.components.ui.error.NetworkErrorUi

import org.threeten.bp.`LocalTime$1`

import ru.rustore.sdk.appupdate.MultiRoleAdapter
import ru.rustore.sdk.appupdate.SearchLibBridge
import ru.rustore.sdk.appupdate.ServiceAdapterHub
import ru.rustore.sdk.pushclient.b.`b$EnumUnboxingLocalUtility`
import ru.yandex.mt.ui.MtUiSnackbarHelper
import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.rustore.sdk.pushclient.handler.PushClientAdapter
import ru.rustore.sdk.pushclient.app.d
import ru.rustore.sdk.pushclient.app.f
import ru.rustore.sdk.pushclient.app.DelegateHolder
import ru.yandex.json.BlockParser
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.core.CoreUtils
import ru.yandex.mt.core.Listenable
import ru.yandex.mt.fonts.MtUiFontHelper
import ru.yandex.mt.translate.collections.CollectionRecord
import ru.yandex.mt.translate.common.models.LangPair
import ru.yandex.mt.translate.ocr.OcrLoggerImpl
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl
import ru.yandex.mt.ui.MtUiBottomDialog
import ru.yandex.mt.ui.MtUiControlView
import ru.yandex.mt.ui.MtUiInfoPopup
import ru.yandex.mt.ui.MtUiMaxHeightNestedScrollView
import ru.yandex.mt.ui.MtUiProgressBarLayout
import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents
import ru.yandex.mt.ui.dict.MarginItemDecoration
import ru.yandex.mt.ui.dict.MtUiDictAdapter
import ru.yandex.mt.ui.dict.`MtUiDictAdapter$DictAdapterListener` as DictAdapterListener
import ru.yandex.mt.ui.dict.MtUiDictExampleReportDialog
import ru.yandex.mt.ui.dict.MtUiDictView
import ru.yandex.mt.ui.dict.MtUiDictViewController
import ru.yandex.mt.ui.dict.abbr.item.MtUiDictAbbrItemViewHolderFactory
import ru.yandex.mt.ui.dict.idiom.MtUiDictIdiomTextFactory
import ru.yandex.mt.ui.dict.idiom.MtUiDictIdiomViewHolderFactory
import ru.yandex.mt.ui.dict.NonInterceptedTouchRecyclerView
import ru.yandex.mt.ui.dict.examples.text.MtUiDictExamplesTextFactoryIml
import ru.yandex.mt.ui.dict.rv.DefaultBorderItemDecoration
import ru.yandex.mt.views.ViewUtils
import ru.yandex.mt.word_dictionary.Article
import ru.yandex.mt.word_examples.WordExamplesResult
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport
import yads.BorderDecorationProvider
import yads.DictViewHolder
import yads.ExamplesAdapterDelegate

/**
 * One object serves as the presenter's view, the click handler for its own buttons and the
 * listener for the dictionary adapter and the touch-handling recycler view, so all of their
 * callbacks meet here.
 */
class NewTranslateDialog : MtUiBottomDialog, View.OnClickListener, TranslatePresenterListener, Listenable,
    NonInterceptedTouchRecyclerView.DisableInterceptTouchListener, DictAdapterListener {

    /**
     * Created once per dialog, so every examples toast reuses the same popup and its hide
     * debouncer.
     */
    val infoPopup: MtUiInfoPopup
    /**
     * Supplies the special typeface chosen in show and is also shared with the dictionary's
     * content loader and executor adapter.
     */
    val fontHelper: MtUiFontHelper
    /**
     * Built in setupView from the inflated view; until then it is null and every snackbar call
     * here does nothing.
     */
    var snackbarHelper: MtUiSnackbarHelper? = null
    /**
     * Handles the accept action of the favorites-limit snackbar; destroy nulls it, after which
     * onFavLimitError shows nothing.
     */
    var snackbarListener: MtUiSnackbarListener? = null
    var textView: TextView? = null
    var dialogView: View? = null
    var resultView: View? = null
    var pasteButton: View? = null
    var copyButton: View? = null
    var shareButton: View? = null
    var controlsView: View? = null
    var textWrapperView: MtUiMaxHeightNestedScrollView? = null

    var progressBarLayout: MtUiProgressBarLayout? = null
    var textSpeakerView: MtUiControlView? = null
    var favoriteButton: MtUiControlView? = null
    var dictionaryView: MtUiDictViewController? = null
    var dictExampleReportDialog: MtUiDictExampleReportDialog? = null
    var layoutManagerDelegate: f? = null
    /**
     * This owner's lifecycle is handed to the examples delegate and the horizontal tab touch
     * events; destroy moves it to ON_DESTROY.
     */
    var lifecycleOwner: TranslateDialogLifecycleOwner? = null
    var dialogListener: TranslateDialogListener? = null
    var translationView: TextView? = null
    var translationWrapperView: NestedScrollView? = null
    var translateErrorView: ComposeView? = null
    var translationSpeakerView: MtUiControlView? = null
    /**
     * Nullable so destroy can drop it; calls go through requirePresenter, which throws once it is
     * null.
     */
    var presenter: TranslatePresenterImpl? = null
    val examplesToastFormatter: `LocalTime$1`

    /**
     * Created in setupView if absent, and given the dictionary adapter in the constructor when it
     * already exists.
     */
    var borderItemDecoration: DefaultBorderItemDecoration? = null

    /**
     * Each adapter parameter is passed unchanged into MtUiDictAdapter, and the dialog itself is
     * passed once to that adapter and twice to the examples delegate.
     */
    constructor(
        context: Context,
        presenter: TranslatePresenterImpl,
        appsFlyerAdapter: BlockParser,
        handler: PushHandler,
        errorReporterAdapter: MtUiDictIdiomViewHolderFactory,
        callbacks: MtUiDictIdiomTextFactory,
        podAdapter: MtUiDictAbbrItemViewHolderFactory,
        settingsPopupAdapter: MultiRoleAdapter,
        biometricDataObserverAdapter: ServiceAdapterHub,
        serviceFactoryImpl: DelegateHolder
    ) : super(context, R.style.MtUiBottomDialogStyle) {
        infoPopup = MtUiInfoPopup(context)
        fontHelper = MtUiFontHelper(context)
        this.presenter = presenter
        examplesToastFormatter = `LocalTime$1`(18)
        // Has no effect unless dialogView and textWrapperView are already set, because
        // updatePeekHeight checks both.
        updatePeekHeight()

        // Initialize dictionary
        val executorAdapter = PushClientAdapter(fontHelper)
        val contentLoader = JsonParser(fontHelper, executorAdapter)
        val imageProviderAdapter = MultiRoleAdapter(18)
        val suggestionProviderAdapter = SearchLibBridge(18)
        val resources = context.resources
        val dictViewListener = MarginItemDecoration(resources)
        // Created lazily both here and in setupView, so both paths share one instance, whichever
        // runs first.
        if (this.layoutManagerDelegate == null) {
            this.layoutManagerDelegate = f(this.context, 15)
        }
        val layoutManagerDelegate = checkNotNull(this.layoutManagerDelegate)
        val examplesFormatter = `LocalTime$1`(19)
        val examplesTextFactory = MtUiDictExamplesTextFactoryIml(context)
        val contextHelper = ru.rustore.sdk.pushclient.v.f(context, 0.toByte())
        val contextAdapter = PushClientAdapter(contextHelper)
        if (this.lifecycleOwner == null) {
            this.lifecycleOwner = TranslateDialogLifecycleOwner()
        }
        val lifecycleOwner = checkNotNull(this.lifecycleOwner)
        val examplesDelegate = ExamplesAdapterDelegate(
            context,
            this,
            examplesTextFactory,
            this,
            contextAdapter,
            lifecycleOwner
        )
        val dictAdapter = MtUiDictAdapter(
            context,
            contentLoader,
            imageProviderAdapter,
            appsFlyerAdapter,
            handler,
            errorReporterAdapter,
            callbacks,
            podAdapter,
            serviceFactoryImpl,
            executorAdapter,
            suggestionProviderAdapter,
            dictViewListener,
            layoutManagerDelegate,
            examplesFormatter,
            examplesDelegate,
            settingsPopupAdapter,
            biometricDataObserverAdapter,
            this
        )

        // Init dictionary adapter
        this.dictionaryView?.apply {
            // The new adapter is wired in only if a dictionary view controller already exists; the
            // dialog becomes its adapter listener so item events reach this class.
            adapter = dictAdapter
            translateList.setAdapter(dictAdapter)
            dictListener = this@NewTranslateDialog
            adapter?.adapterListener = this@NewTranslateDialog
        }
        this.borderItemDecoration?.adapter = dictAdapter

        // Init presenter
        this.presenter?.apply {
            // From here on the presenter reports results, errors and speaker state through this
            // dialog's TranslatePresenterListener methods.
            listener = this@NewTranslateDialog
        }

        // On accept, the model's pending collectionRecord goes to the model's listener; if either
        // one is null, nothing happens.
        this.snackbarListener = object : MtUiSnackbarListener() {
            override fun onAccept() {
                requirePresenter().model.run {
                    val record = collectionRecord
                    val presenterListener = listener
                    if (presenterListener != null && record != null) {
                        presenterListener.onCollectionRecordReceived(record)
                    }
                }
            }
        }
    }

    /**
     * The model's listener is cleared before the model is destroyed, so the model has no listener
     * left to call during its teardown; after this method, requirePresenter throws
     * IllegalStateException.
     */
    override fun destroy() {
        super.destroy()

        // Deinit presenter
        requirePresenter().apply {
            model.apply {
                listener = null
                destroy()
            }
            listener = null
        }
        presenter = null

        dialogListener = null

        // Clearing the click listeners stops a late click from reaching onClick, which would throw
        // in requirePresenter now that presenter is null.
        pasteButton?.setOnClickListener(null)
        copyButton?.setOnClickListener(null)
        shareButton?.setOnClickListener(null)
        dictionaryView?.apply {
            destroy()
            dictionaryView = null
        }
        favoriteButton?.setOnClickListener(null)
        textSpeakerView?.setOnClickListener(null)

        snackbarListener = null

        snackbarHelper?.clear()
        translationSpeakerView?.setOnClickListener(null)
        dictExampleReportDialog?.apply {
            dictExampleReportDialog?.destroy()
            dictExampleReportDialog = null
        }
        lifecycleOwner?.apply {
            // Components that were given this owner in the constructor or setupView see it reach
            // the destroyed state.
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            lifecycleOwner = null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mt_ui_new_translate_dialog
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.favButton -> {
                // The favorite handler gets two flags from the button state: whether it differs
                // from 3 and whether it equals 2. For example, state 2 gives true and true, and
                // state 3 gives false and false.
                val buttonState = favoriteButton?.state ?: return
                requirePresenter().onFavButtonClick(
                    buttonState != 3,
                    buttonState == 2
                )
            }
            R.id.textSpeaker -> {
                val buttonState = textSpeakerView?.state ?: return
                // The tag holds the value stored by onSourceSpeakerStateReceived; if it is unset
                // or not an Int, 0 is passed. The final true marks this as the source-text
                // speaker.
                requirePresenter().handleSpeakerClick(
                    textSpeakerView?.tag as? Int ?: 0,
                    buttonState == 2,
                    buttonState != 3,
                    true
                )
            }
            R.id.pasteButton -> {
                val model = requirePresenter().model
                val listener = model.listener ?: return
                // The session pairs a LangPair with the text; the casts below throw if the pair
                // holds other types.
                val translateSession = model.translateSession ?: return
                val text = translateSession.second as String
                val langPair = translateSession.first as LangPair
                (listener.listener as TranslatePresenterListener?)?.onPasteDataReceived(text, langPair)
                // Only the OCR logger records the sent text; other logger types skip tracking.
                val logger = model.logger
                if (logger is OcrLoggerImpl) {
                    logger.trackSendTextToTranslate(text.length, langPair, true)
                }
            }
            R.id.copyButton -> {
                requirePresenter().onCopyButtonClick()
            }
            R.id.shareButton -> {
                val model = requirePresenter().model
                val translateSession = model.translateSession
                // With no session nothing is shared, but the share-open event below is still
                // logged.
                if (translateSession != null) {
                    // Share the translation as plain text through the system chooser
                    val translation: CharSequence? = translateSession.getTranslation()
                    val shareContext: Context = model.shareTextController.activity
                    val intent = Intent().setAction(Intent.ACTION_SEND)
                    // The calling package is written under both the androidx and the
                    // support-library keys, so a reader of either key finds it.
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", shareContext.packageName)
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", shareContext.packageName)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    var currentContext: Context? = shareContext
                    var callingActivity: Activity? = null
                    // Unwraps ContextWrapper layers until an Activity is found so it can be
                    // recorded as the caller; a context with no Activity beneath it leaves
                    // callingActivity null, and those extras are skipped.
                    while (currentContext is ContextWrapper) {
                        if (currentContext is Activity) {
                            callingActivity = currentContext
                            break
                        }
                        currentContext = currentContext.baseContext
                    }
                    if (callingActivity != null) {
                        val componentName = callingActivity.componentName
                        intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                        intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
                    }
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, translation)
                    intent.action = Intent.ACTION_SEND
                    // Only plain text is sent: any stream extra, the clip data and the URI
                    // read-grant flag are removed, so no content URI or read permission goes along
                    // with the intent.
                    intent.removeExtra(Intent.EXTRA_STREAM)
                    intent.clipData = null
                    intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
                    val chooserIntent = Intent.createChooser(intent, null)
                    // FLAG_ACTIVITY_NEW_TASK is added when missing, because Android requires it
                    // when an activity is started from a context that is not an Activity.
                    val startIntent = if (chooserIntent.flags and Intent.FLAG_ACTIVITY_NEW_TASK == 0) {
                        Intent(chooserIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        chooserIntent
                    }
                    // Start failures are logged and swallowed rather than thrown out of the click
                    // handler.
                    try {
                        shareContext.startActivity(startIntent, null)
                    } catch (e: SecurityException) {
                        Log.e("IntentUtils", "Can not start activity")
                    } catch (e: ActivityNotFoundException) {
                        Log.e("IntentUtils", "Can not start activity")
                    } catch (e: NullPointerException) {
                        Log.e("IntentUtils", "Can not start activity")
                    }
                }
                // Any logger that is not an OcrLoggerImpl must be a RealtimeOcrLoggerImpl, or the cast
                // throws.
                val unifiedLogger = when (val logger = model.logger) {
                    is OcrLoggerImpl -> logger.logger
                    else -> (logger as RealtimeOcrLoggerImpl).logger
                }
                // Before ocr_results_share_open is sent, the event parameters get the unified
                // logger's environment value under sid.
                val params = `b$EnumUnboxingLocalUtility`.m(unifiedLogger, 0)
                params.put("sid", unifiedLogger.env.value)
                (unifiedLogger.transport as UnifiedLoggerTransport).send("ocr_results_share_open", params)
            }
            R.id.translationSpeaker -> {
                // Mirrors the source speaker branch, but the tag comes from
                // onTargetSpeakerStateReceived and the final false marks the translation side.
                val buttonState = translationSpeakerView?.state ?: return
                requirePresenter().handleSpeakerClick(
                    translationSpeakerView?.tag as? Int ?: 0,
                    buttonState == 2,
                    buttonState != 3,
                    false
                )
            }
        }
    }

    override fun onCollectionRecordReceived(collectionRecord: CollectionRecord) {
        // The record itself is not forwarded; the dialog listener is only asked to open its
        // collection-change dialog.
        dialogListener?.apply { onCollectionChangeDialogRequest() }
    }

    override fun onDictionaryResult(dictResult: Article) {
        dictionaryView?.apply { setDict(dictResult) }
    }

    override fun onExamplesResult(examplesResult: WordExamplesResult) {
        dictionaryView?.apply { setExamples(examplesResult) }
    }

    override fun onExamplesToastRequest(str: String) {
        // The popup text is set even when dialogView is null, but showing needs it. The hide
        // debouncer starts, then the popup is placed at the bottom center of the dialog view's
        // parent.
        val dialogParent = dialogView
        infoPopup.apply {
            infoView?.text = str
            dialogParent ?: return
            hideDebouncer.start()
            val parent1 = dialogParent.parent as View?
            showAtLocation(parent1, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    override fun onFavLengthError() {
        snackbarHelper?.apply {
            showSnackbar(R.string.mt_collections_message_text_limit)
        }
    }

    override fun onFavLimitError() {
        // Needs both the accept listener and the helper; after destroy the listener is null and no
        // snackbar appears.
        snackbarListener?.let { listener ->
            snackbarHelper?.apply {
                showSnackbar(R.string.mt_error_favorites_max_count_msg, listener)
            }
        }
    }

    override fun onPasteDataReceived(text: String, source: LangPair) {
        dialogListener?.apply { onDialogPaste(text, source) }
    }

    override fun onSourceSpeakerStateReceived(tld: Int, flag: Boolean) {
        textSpeakerView?.apply {
            setTag(tld)
            // A true flag sets state 1 and a false one sets 3. The tld becomes the tag that
            // onClick later passes to handleSpeakerClick.
            state = if (flag) {
                1
            } else {
                3
            }
        }
    }

    override fun onSourceSpeakerStatusChanged(flag: Boolean) {
        // A missing view counts as disabled, so nothing changes. Otherwise a speaker that is not
        // disabled moves to state 2 when flag is true and to 1 when false, and a disabled one
        // keeps its state.
        val isDisabled = textSpeakerView?.isDisabledState ?: true
        textSpeakerView?.apply {
            if (!isDisabled) {
                state = if (flag) {
                    2
                } else {
                    1
                }
            }
        }
    }

    override fun onSourceTextUpdated(str: String) {
        val txtView = textView
        // Both views must exist; the wrapper scrolls back to the top so new text is shown from its
        // start.
        if (txtView != null && textWrapperView != null) {
            txtView.apply {
                text = str
                textWrapperView?.scrollTo(0, 0)
            }
        }
    }

    override fun onSpeakerError(messageResId: Int) {
        snackbarHelper?.apply {
            showSnackbar(messageResId)
        }
    }

    override fun onStop() {
        super.onStop()
        // The presenter stops before the dialog listener is told; this throws if destroy has
        // already dropped the presenter.
        requirePresenter().onStop()
        dialogListener?.apply { onDialogStop() }
    }

    override fun onTargetSpeakerStateReceived(tld: Int, flag: Boolean) {
        translationSpeakerView?.apply {
            setTag(tld)
            // Same rule as the source speaker: true gives state 1, false gives 3, and the tld is
            // kept as the tag for onClick.
            state = if (flag) {
                1
            } else {
                3
            }
        }
    }

    override fun onTargetSpeakerStatusChanged(flag: Boolean) {
        // As on the source side, a missing view counts as disabled; otherwise state toggles
        // between 2 and 1.
        val isDisabled = translationSpeakerView?.isDisabledState ?: true
        translationSpeakerView?.apply {
            if (!isDisabled) {
                state = if (flag) {
                    2
                } else {
                    1
                }
            }
        }
    }

    override fun onToggleFavoriteButtonVisibility() {
        ViewUtils.setGone(favoriteButton)
    }

    override fun onTranslationCopied() {
        snackbarHelper?.apply {
            showSnackbar(R.string.mt_translate_copy_tr)
        }
    }

    override fun onTranslatorError() {
        // Loading stops and the Compose error view, which holds the retry action, becomes visible,
        // while the result and controls stay hidden since onTranslatorStart.
        progressBarLayout?.apply {
            setLoadingState(false)
        }
        translateErrorView?.apply {
            visibility = View.VISIBLE
        }
    }

    override fun onTranslatorResult(str: String) {
        progressBarLayout?.apply {
            setLoadingState(false)
        }
        val translationView = translationView
        if (translationView != null) {
            translationView.apply {
                // The text is set and scrolled to the top only when both the translation view and
                // its wrapper exist.
                if (translationWrapperView != null) {
                    text = str
                    translationWrapperView?.scrollTo(0, 0)
                }
            }
        }
        ViewUtils.setVisible(resultView)
        ViewUtils.setVisible(controlsView)
    }

    override fun onTranslatorStart() {
        // Resets the screen for a new request. The spinner turns on, and the error, result and
        // controls are hidden. The adapter's loaded flags and reported item types are cleared and
        // pending visibility reports removed, so item types can be reported again for the new
        // content.
        progressBarLayout?.apply {
            setLoadingState(true)
        }
        translateErrorView?.apply {
            visibility = View.GONE
        }
        ViewUtils.setGone(resultView)
        ViewUtils.setGone(controlsView)
        dictionaryView?.apply {
            adapter?.apply {
                dictLoaded = false
                examplesLoaded = false
                itemTypeAlreadyReported.clear()
                reportItemVisibilityHandler.removeCallbacksAndMessages(null as Any?)
            }
        }
    }

    /**
     * All presenter calls outside the constructor go through this null guard.
     */
    fun requirePresenter(): TranslatePresenterImpl {
        return presenter
            ?: throw IllegalStateException("Presenter is not initialized!")
    }

    /**
     * Passed as a function reference to NetworkErrorUi in setupView, so the retry button reaches
     * the presenter.
     */
    private fun handleRetryButtonClick() {
        requirePresenter().onRetryButtonClick()
    }

    /**
     * Each button found here gets this dialog as its click listener, and onClick dispatches on the
     * view id; optional views missing from the layout stay null.
     */
    override fun setupView(): View {
        val dialogView = super.setupView()
        textView = dialogView.findViewById(R.id.text)
        this.dialogView = dialogView
        resultView = dialogView.findViewById(R.id.result)
        pasteButton = dialogView.findViewById(R.id.pasteButton)
        pasteButton?.setOnClickListener(this)
        copyButton = dialogView.findViewById(R.id.copyButton)
        copyButton?.setOnClickListener(this)
        shareButton = dialogView.findViewById(R.id.shareButton)
        shareButton?.setOnClickListener(this)
        controlsView = dialogView.findViewById(R.id.controls)
        snackbarHelper = MtUiSnackbarHelper(dialogView)
        val viewProvider = DictViewHolder(dialogView)
        if (this.layoutManagerDelegate == null) {
            this.layoutManagerDelegate = f(context, 15)
        }
        val layoutManagerDelegate = checkNotNull(this.layoutManagerDelegate)
        val dictViewReference = d()
        dictViewReference.a = dialogView.findViewById<MtUiDictView>(R.id.dictionary)
        if (this.lifecycleOwner == null) {
            this.lifecycleOwner = TranslateDialogLifecycleOwner()
        }
        val lifecycleOwner = checkNotNull(this.lifecycleOwner)
        val touchEvents = DefaultHorizontalTabsTouchEvents(dictViewReference, lifecycleOwner)
        val resources = dialogView.resources
        if (this.borderItemDecoration == null) {
            this.borderItemDecoration = DefaultBorderItemDecoration(resources, BorderDecorationProvider(context))
        }
        val borderItemDecoration = checkNotNull(this.borderItemDecoration)
        val viewController = MtUiDictViewController(
            viewProvider,
            layoutManagerDelegate,
            touchEvents,
            borderItemDecoration
        )
        // This replaces any controller set earlier; the dialog becomes its dictionary listener and
        // adapter listener, like the wiring in the constructor.
        dictionaryView = viewController
        viewController.dictListener = this
        viewController.adapter?.adapterListener = this
        favoriteButton = dialogView.findViewById(R.id.favButton)
        favoriteButton?.setOnClickListener(this)
        translationView = dialogView.findViewById(R.id.translation)
        textWrapperView = dialogView.findViewById(R.id.textWrapper)
        textSpeakerView = dialogView.findViewById(R.id.textSpeaker)
        textSpeakerView?.setOnClickListener(this)
        progressBarLayout = dialogView.findViewById(R.id.progressBarLayout)
        val errorView: ComposeView = dialogView.findViewById(R.id.error)
        // The error content is drawn inside YandexTheme; onTranslatorStart hides this view and
        // onTranslatorError shows it.
        errorView.setContent {
            YandexTheme {
                NetworkErrorUi(::handleRetryButtonClick)
            }
        }
        translateErrorView = errorView
        translationSpeakerView = dialogView.findViewById(R.id.translationSpeaker)
        translationSpeakerView?.setOnClickListener(this)
        translationWrapperView = dialogView.findViewById(R.id.translationWrapper)
        dictExampleReportDialog = MtUiDictExampleReportDialog(context, R.style.MtUiBottomDialogStyle_AdjustResize)
        return dialogView
    }

    fun show(mode: Int, source: Int, text: String, langPair: LangPair) {
        // Shows the dialog and clears the dictionary, examples and tabs left by an earlier lookup.
        // It then sets the translation font for the target language and asks the presenter to
        // translate, passing false as onShow's last argument.
        show()
        dictionaryView?.apply {
            setExamples(null)
            setDict(null)
            hideTabs()
            adapter?.apply {
                reportItemVisibilityHandler.removeCallbacksAndMessages(null as Any?)
                dictLoaded = false
                examplesLoaded = false
                itemTypeAlreadyReported.clear()
            }
        }
        translationView?.apply {
            // Tengwar needs its own font, every other language uses the default one
            typeface = if (langPair.targetCode == "sjn") fontHelper.tengwarTypeface else null
        }
        requirePresenter().onShow(mode, source, text, langPair, false)
    }

    fun updatePeekHeight() {
        // Does nothing until setupView has set dialogView and textWrapperView.
        if (dialogView != null && textWrapperView != null) {
            val screenHeight = CoreUtils.getScreenSize(context).y
            // Portrait uses half the screen height, and landscape two thirds with the division
            // done first: a height of 1080 gives 1080 / 3 * 2 = 720, and 1000 gives 333 * 2 = 666.
            // The same value becomes the peek height, the dialog's minimum height and the source
            // text's maximum height.
            val height = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                screenHeight / 2
            } else {
                screenHeight / 3 * 2
            }
            dialogBehavior?.apply {
                setPeekHeight(0, false)
                setPeekHeight(height, false)
            }
            dialogView?.minimumHeight = height
            textWrapperView?.setMaxHeight(height)
        }
    }

}
