/*
 * Turns a FrameLayout into a configurable search field: until configureAndInflate runs it holds
 * only attribute defaults, and afterwards it holds an inflated layout with a query edit, clear and
 * action buttons, optional feature buttons, attachments, modes and hints. Text, selection,
 * editor-action and click events from those views go to the presenter stored in the inner MVP
 * view. Programmatic updates arrive back through that inner view. The flags mIsUserInput,
 * mIsUserSelection and mForcedSelection let the listeners tell those programmatic updates apart
 * from user edits. Whenever the text, the attachments or the current mode change,
 * renderButtonFeatures recomputes which buttons are visible and, in complex-query constraint
 * layouts, their order. The attachment, mode and hint observers are bound to a lifecycle owner
 * that is destroyed and replaced whenever a different configuration object is passed in.
 */
package com.yandex.suggest.omnibox

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams
import androidx.core.util.keyIterator
import androidx.core.util.valueIterator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.suggest.OmniboxViewConfiguration
import com.yandex.suggest.SsdkInflateException
import com.yandex.suggest.SsdkViewExceptionLogger
import com.yandex.suggest.analitics.controlaction.base.ControlActionEventFactory
import com.yandex.suggest.analitics.controlaction.legacy.LegacyControl
import com.yandex.suggest.analitics.controlaction.legacy.LegacyControlActionEvent
import com.yandex.suggest.analitics.controlaction.legacy.LegacyControlActionEventFactory
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.model.NavigationSuggest
import com.yandex.suggest.mvp.OmniboxMvpView
import com.yandex.suggest.mvp.OmniboxPresenter
import com.yandex.suggest.mvp.RichViewPresenter
import com.yandex.suggest.omnibox.attachments.DefaultOmniboxAttachmentState
import com.yandex.suggest.omnibox.attachments.OmniboxAttachment
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentState
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentViewConfigurator
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentViewRenderer
import com.yandex.suggest.omnibox.buttons.OmniboxButtonViewWrapper
import com.yandex.suggest.omnibox.buttons.OmniboxButtonsRenderer
import com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature
import com.yandex.suggest.omnibox.modes.DefaultOmniboxModesState
import com.yandex.suggest.omnibox.modes.OmniboxModeConfiguration
import com.yandex.suggest.omnibox.modes.OmniboxModesState
import com.yandex.suggest.richview.view.RichViewController
import com.yandex.suggest.utils.FontsInflater
import com.yandex.suggest.utils.ViewUtils
import com.yandex.suggest.view.OmniboxController
import com.yandex.suggest.view.OmniboxView
import com.yandex.suggest.view.SuggestController
import com.yandex.yazeka.R
import java.util.Objects

/**
 * The one- and two-argument constructors below chain into this primary constructor with a null
 * attribute set and a zero default style.
 */
open class Omnibox(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle), OmniboxView {
    var mExceptionLogger: SsdkViewExceptionLogger? = null
    /**
     * Starts at 1 and is then overwritten from the styled attributes and from a nonzero
     * configuration ViewMode; dividerResource picks its style entry by whether this equals 1.
     */
    var mViewMode = 1
    var mBlueLinkEnabled = false
    var mShowShadow = false
    /**
     * Zero or less keeps the text size from the inflated layout; only a positive pixel size is
     * applied to the edit and the blue link.
     */
    var mTextPixelSize = 0
    var mOmniboxViewConfiguration: OmniboxViewConfiguration? = null
    /**
     * Only the value 1 turns on clipping of the edit's last visible line at the end of
     * configureAndInflate.
     */
    var mClipEditTextLastLine = 0
    /**
     * Kept across configurations, because a configuration value of 0 leaves it untouched; the
     * value 2 selects the complex layout and enables button reordering.
     */
    var mComplexQueries: Int = 1
    /**
     * The value 2 leaves the editor action listener off, so IME actions are not turned into
     * searches.
     */
    var mTextInputAction: Int = 1

    var mSearchEdit: OmniboxEditText? = null

    var mBlueLink: TextView? = null

    var mClearButton: View? = null

    var mActionButton: OmniboxActionButton? = null

    var mSeparator: View? = null

    var mOmniboxLayout: LinearLayout? = null

    var mButtonsFeaturesRenderer: OmniboxButtonsRenderer? = null
    var mShowTextPlaceholder = false
    /**
     * Holds a separator change that was posted during a layout pass, so that a later request can
     * cancel it before it runs.
     */
    var mSeparatorPendingVisibility: Runnable? = null
    /**
     * Stays null until it is set, which configureAndInflate does from the separator's
     * ColorDrawable color.
     */
    var mOmniboxBackgroundColor: Int? = null
    /**
     * Set to false at the end of configureAndInflate and by setText with allowLearning false;
     * afterTextChanged sets it back to true. renderButtonFeatures passes it to every visibility
     * check.
     */
    var mIsUserInput = true
    /**
     * False only while the inner setSelection is moving the cursor, so the selection listener can
     * skip updating the presenter's query.
     */
    var mIsUserSelection = true
    /**
     * -1 means no forced value; setText holds selEnd here while it replaces the text, and
     * afterTextChanged reports that position instead of the field's own selectionEnd.
     */
    var mForcedSelection = -1
    /**
     * The text watcher installs this delegate only while the field is empty, so accessibility
     * services read the currently drawn hint as the node's text.
     */
    val mDefaultSearchEditA11yDelegate: View.AccessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text = mSearchEdit!!.mHintDrawer.mCurrentHint
        }
    }
    /**
     * Every attachment, mode and hint observer is bound to this owner. It is set to STARTED at the
     * end of configureAndInflate and to DESTROYED when a different configuration replaces it.
     */
    @JvmField var mConfigurationBoundLifecycleOwner = OmniboxLifecycleOwner()
    val mOmniboxAttachmentState = DefaultOmniboxAttachmentState()
    /**
     * Created the first time a configuration carries a modes provider; later configurations reuse
     * the existing state instead of replacing it.
     */
    var mOmniboxModesState: DefaultOmniboxModesState? = null

    var mOmniboxAttachmentViewRenderer: OmniboxAttachmentViewRenderer<OmniboxAttachment>? = null

    var mOmniboxEditTextOverlayViewController: OmniboxEditTextOverlayViewController? = null

    var mOmniboxContainerForBackground: View? = null

    /**
     * Replaced by the configuration's controller when that is non-null; showBlueLinkSuggest casts
     * it to BaseOmniboxActionButtonStyleController.
     */
    var mActionButtonStyleController: OmniboxActionButtonStyleController = BaseOmniboxActionButtonStyleController()

    val mInputType: Int
    val mImeOptions: Int
    val mButtonsFeaturesGap: Int
    var mAlicePosition = 2
    var mAliceMargin = 0
    val mAliceDrawable: Drawable?
    var mClearButtonDrawable: Drawable? = null


    /**
     * The default omnibox styles are applied to the theme without forcing them, so styles already
     * in the theme win. The attributes are then read with the default widget style as fallback,
     * and recycle runs in finally even when a read throws.
     */
    init {
        context.theme.applyStyle(R.style.Suggest_DefaultStyles_Omnibox, false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.SuggestOmnibox, defStyle, R.style.Suggest_Widget_Omnibox_View)
        try {
            mViewMode = a.getInt(11, 1)
            mBlueLinkEnabled = a.getBoolean(6, false)
            mShowShadow = a.getBoolean(13, false)
            mShowTextPlaceholder = a.getBoolean(14, false)
            mTextPixelSize = a.getDimensionPixelSize(0, 0)
            mInputType = a.getInt(1, 0)
            mImeOptions = a.getInt(2, 2)
            mButtonsFeaturesGap = a.getDimensionPixelSize(7, 0)
            mAlicePosition = a.getInt(5, 2)
            mAliceMargin = a.getDimensionPixelSize(4, 0)
            mAliceDrawable = a.getDrawable(3)
            mClearButtonDrawable = a.getDrawable(8)
        } finally {
            a.recycle()
        }
    }

    /**
     * Can be called more than once. Each call keeps the current query, removes all child views,
     * inflates a layout chosen by the configuration, and rebinds the edit, the buttons and the
     * feature views. It ends by registering observers and starting the lifecycle owner. Nonzero
     * configuration values override the attribute defaults, and zero keeps them.
     */
    fun configureAndInflate(configuration: OmniboxViewConfiguration) {
        val interceptorRegistry = configuration.ActionButtonClickInterceptorRegistry
        // The check is by identity, so passing the same configuration object again re-inflates the
        // views but keeps the current lifecycle owner.
        if (mOmniboxViewConfiguration !== configuration) {
            mOmniboxViewConfiguration = configuration

            //clean up livedata subscription
            mConfigurationBoundLifecycleOwner.registry.currentState = Lifecycle.State.DESTROYED
            // A fresh owner starts in its initial state, so observers added to it later do not
            // receive values until it is moved to STARTED at the end.
            mConfigurationBoundLifecycleOwner = OmniboxLifecycleOwner()
        }
        // The Editable is saved and the watcher detached from the old edit before its views are
        // removed; the text is restored into the new edit further down.
        var queryText: Editable? = null
        if (mSearchEdit != null) {
            mSearchEdit!!.removeTextChangedListener(mSearchEditTextWatcher)
            queryText = mSearchEdit!!.text
        }
        // Removes the previous inflation without requesting a layout pass; the views added next
        // trigger layout on their own.
        removeAllViewsInLayout()
        val omniboxViewConfiguration = mOmniboxViewConfiguration!!
        // Applied with force, so the configuration's custom style overrides the defaults put into
        // the theme by init.
        context.theme.applyStyle(omniboxViewConfiguration.CustomStyle, true)
        // With attachments enabled, the custom style names a further style resource that is
        // applied on top; a missing entry reads as 0.
        if (omniboxViewConfiguration.EnableAttachments) {
            val ta =
                context.obtainStyledAttributes(omniboxViewConfiguration.CustomStyle, R.styleable.SuggestColorStyle)
            val attachmentStyle = ta.getResourceId(1, 0)
            ta.recycle()
            context.theme.applyStyle(attachmentStyle, true)
        }
        // The getter wraps the platform inflater with the configuration's font provider, so it
        // only works after mOmniboxViewConfiguration has been assigned above.
        val layoutInflater = layoutInflater
        // в view может быть уже задано значение, но конфигурация пришла с DEFAULT-значением
        if (configuration.ComplexQueries != 0) {
            // если из конфигурации пришло не DEFAULT-значение, то задаём его явно
            mComplexQueries = configuration.ComplexQueries
        }
        // Complex queries take priority over the attach-image layout. For example, mComplexQueries
        // 2 together with SmartCameraAttachImage 2 still picks the complex layout.
        val layoutResId: Int
        if (mComplexQueries == 2) {
            layoutResId = R.layout.suggest_complex_omnibox_layout
        } else if (configuration.SmartCameraAttachImage == 2) {
            layoutResId = R.layout.suggest_attach_image_omnibox_layout
        } else {
            layoutResId = R.layout.suggest_omnibox_layout
        }
        // If inflation fails, the error is reported through the presenter's event reporter when a
        // logger is set, and a stub layout is inflated instead.
        try {
            //main inflate
            layoutInflater.inflate(layoutResId, this)
        } catch (e: InflateException) {
            if (mExceptionLogger != null) {
                (mExceptionLogger as RichViewPresenter).mSuggestEventReporter
                    .reportError("View couldn't be inflated or bound", SsdkInflateException(e, context))
            }
            // сдохнем, но будем работать
            layoutInflater.inflate(R.layout.suggest_omnibox_layout_stub, this)
        }
        // These lookups run against whichever layout was inflated; the casts accept null, but
        // later code dereferences the edit, the blue link and the clear button with !!.
        mOmniboxLayout = findViewById<View>(R.id.suggest_omnibox_layout) as LinearLayout?
        mClearButton = findViewById(R.id.suggest_omnibox_clear_button)
        mSearchEdit = findViewById<View>(R.id.suggest_omnibox_query_edit) as OmniboxEditText?
        mBlueLink = findViewById(R.id.suggest_omnibox_query_edit_blue_link)
        mOmniboxContainerForBackground =
            findViewById(R.id.suggest_omnibox_layout_for_background)
        if (mTextPixelSize > 0) {
            mSearchEdit!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextPixelSize.toFloat())
            mBlueLink!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextPixelSize.toFloat())
        }
        // A length of 0 or less installs an empty filter array. For example, 50 installs a
        // LengthFilter of 50. Either way, any filters from the layout are replaced.
        val maxTextLength = omniboxViewConfiguration.MaxTextLength
        val filters = if (maxTextLength > 0) arrayOf<InputFilter>(
            InputFilter.LengthFilter(maxTextLength)
        ) else arrayOf<InputFilter>()
        mSearchEdit!!.filters = filters
        // The saved text is restored before the watcher is attached, so restoring it sends no
        // query to the presenter; the new length filter still applies to it.
        mSearchEdit!!.setText(queryText)
        // The layout's input type is ORed with the attribute flags, whereas the IME options below
        // are replaced outright.
        val inputType = mSearchEdit!!.inputType or mInputType
        mSearchEdit!!.inputType = inputType
        mSearchEdit!!.imeOptions = mImeOptions
        mSearchEdit!!.addTextChangedListener(mSearchEditTextWatcher)
        mSearchEdit!!.onFocusChangeListener = mFocusChangeListener
        if (configuration.TextInputAction != 0) {
            mTextInputAction = configuration.TextInputAction
        }
        if (mTextInputAction != 2) mSearchEdit!!.setOnEditorActionListener(
            mEditorActionListener
        )
        mSearchEdit!!.mSelectionListener = mSelectionListener
        // From API 33, back presses are handled through an insets listener; older versions get a
        // back-key listener on the edit instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mBackPressInsetsListener =
                BackPressInsetsListener(
                    mSearchEdit!!,
                    OmniboxBackPressSupplier(this, 0)
                )
        } else {
            mSearchEdit!!.mBackKeyPressListener =
                `Omnibox$$ExternalSyntheticLambda2`(this)
        }
        // The initial button render below therefore treats the state as non-user input until the
        // next text change completes.
        mIsUserInput = false


        if (configuration.ActionButtonStyleController != null) {
            mActionButtonStyleController = configuration.ActionButtonStyleController
        }
        val actionButtonState = omniboxViewConfiguration.ActionButtonState
        // A custom feature registered under id 0 takes the action button's place; the mapping
        // below sends id 0 to the action button's placeholder.
        val actionButtonStateFeature =
            omniboxViewConfiguration.CustomFeatures[0]
        val isFeatureActionButtonStatePresents = actionButtonStateFeature != null
        // если есть кастомная фича на состояние кнопки струм, то она управляет разметкой кнопки струм
        // и ручная боткма каких-либо состояний через кастомные стили не принимается
        if (!isFeatureActionButtonStatePresents) {
            // A ViewGroup gets the complex wrapper; any other view must be a Button, or the cast
            // throws.
            val actionButton = findViewById<View>(R.id.suggest_omnibox_action_button)
            mActionButton = if (actionButton is ViewGroup) {
                ComplexOmniboxActionButton(
                    actionButton,
                    configurationBoundLifecycleOwner,
                    mActionButtonStyleController,
                    interceptorRegistry
                )
            } else (actionButton as Button).let {
                BaseOmniboxActionButton(
                    it,
                    configurationBoundLifecycleOwner,
                    mActionButtonStyleController,
                    interceptorRegistry
                )
            }
            val actionButton1 = mActionButton
            actionButton1!!.setOnClickListener(mSearchButtonClickListener)
            // A configuration ActionButtonState of 4 starts the button selected.
            if (actionButtonState == 4) {
                actionButton1.setSelected()
            }
        }
        mClearButton!!.setOnClickListener(AsmOnClick.wrapClickListener(mClearButtonClickListener))
        // 0 keeps the value from the attributes, 2 shows the placeholder, and any other value
        // hides it.
        if (omniboxViewConfiguration.ShowTextPlaceholder != 0) {
            setShowTextPlaceholder(omniboxViewConfiguration.ShowTextPlaceholder == 2)
        } else {
            setShowTextPlaceholder(mShowTextPlaceholder)
        }
        // Each of these settings follows the same rule: 0 keeps the current value, and for boolean
        // settings 2 means true.
        if (omniboxViewConfiguration.ViewMode != 0) {
            setViewMode(omniboxViewConfiguration.ViewMode)
        }
        if (omniboxViewConfiguration.BlueLink != 0) {
            setBlueLinkEnabled(omniboxViewConfiguration.BlueLink == 2)
        }
        if (omniboxViewConfiguration.Shadow != 0) {
            setShowShadow(omniboxViewConfiguration.Shadow == 2)
        }
        if (omniboxViewConfiguration.AlicePosition != 0) {
            setAlicePosition(omniboxViewConfiguration.AlicePosition)
        }
        if (omniboxViewConfiguration.ClearButtonDrawable != null) {
            mClearButtonDrawable = omniboxViewConfiguration.ClearButtonDrawable
        }
        // Same rule as the text watcher: the clear button is visible only when its visibility
        // setting is 2 or there is no configuration, and the text is not empty.
        val editEmpty = TextUtils.isEmpty(mSearchEdit!!.text)
        val clearButtonVisibility = mOmniboxViewConfiguration == null || mOmniboxViewConfiguration!!
                .ClearButtonVisibility == 2
        ViewUtils.changeVisibility(mClearButton, clearButtonVisibility && !editEmpty)
        // The custom drawable is applied only when the clear button is an ImageButton; other view
        // types keep their layout look.
        if (mClearButtonDrawable != null && mClearButton is ImageButton) {
            (mClearButton as ImageButton).setImageDrawable(mClearButtonDrawable)
        }
        if (omniboxViewConfiguration.ClipEditTextLastLine != 0) {
            mClipEditTextLastLine = omniboxViewConfiguration.ClipEditTextLastLine
        }
        // The blue link controller is bound to the views of this inflation each time.
        mOmniboxMvpView.mBlueLinkViewController.init(mSearchEdit!!, mBlueLink!!)
        if (configuration.OmniboxModesProvider != null && mOmniboxModesState == null) {
            mOmniboxModesState = DefaultOmniboxModesState(configuration.OmniboxModesProvider)
        }
        if (omniboxViewConfiguration.EnableAttachments) {
            if (configuration.OmniboxAttachmentViewRenderer != null) {
                mOmniboxAttachmentViewRenderer = configuration.OmniboxAttachmentViewRenderer!!
            }
            OmniboxAttachmentViewConfigurator(this).configureView()
        }
        if (configuration.OmniboxEditTextOverlayViewRenderer != null) {
            mOmniboxEditTextOverlayViewController = OmniboxEditTextOverlayViewController(
                this, configuration.OmniboxEditTextOverlayViewRenderer
            )
        }
        // Hides whatever view mSeparator holds from an earlier call before a separator for the
        // current configuration is chosen.
        ViewUtils.changeVisibility(mSeparator, false)
        // ViewMode 2 uses the top separator, and any other mode uses the bottom one. A separator
        // with a ColorDrawable background also sets the main background color.
        if (omniboxViewConfiguration.ShowSeparator) {
            mSeparator = if (omniboxViewConfiguration.ViewMode == 2) {
                findViewById<View>(R.id.suggest_omnibox_top_separator)
            } else {
                findViewById<View>(R.id.suggest_omnibox_bottom_separator)
            }
            ViewUtils.changeVisibility(mSeparator, true)
            if (mSeparator != null && mSeparator!!.background is ColorDrawable) {
                setMainBackgroundColor((mSeparator!!.background as ColorDrawable).color)
            }
        }
        configureHint()


        // The configurator provides the sparse arrays that are filled below and handed to the
        // renderer, plus the listener attached to each custom feature.
        mOmniboxViewConfiguration?.let {
            val omniboxVisibilityListener = OmniboxVisibilityListener(this)
            val styleAttributes = OmniboxButtonsStyleAttributes(
                mAliceDrawable, mAlicePosition, mAliceMargin
            )
            val configurator =
                OmniboxButtonsConfigurator(this, mOmniboxViewConfiguration!!, styleAttributes, omniboxVisibilityListener)
            val styleAttributes1 = configurator.styleAttributes
            val buttonsFeatures = configurator.buttonsFeatures

            val customFeatures = configurator.customFeatures
            val customCustomFeaturesVisibilityListener = configurator.customFeaturesVisibilityListener

            //////// Configuration from custom features ////////
            val featuresList = omniboxViewConfiguration.CustomFeatures
            // Each custom feature is placed by its featureId through the mapping to placeholder
            // view ids; ids that are missing from the mapping are skipped.
            if (featuresList.size() != 0) {
                for (i in 0 until featuresList.size()) {
                    featuresList.keyAt(i)
                    val value = featuresList.valueAt(i) as OmniboxCustomFeature
                    val extraFeaturesResAndBtnIdsMapping = mapOf(
                        0 to R.id.suggest_omnibox_action_button,
                        1 to R.id.suggest_omnibox_alice_button_right,
                        6 to R.id.suggest_omnibox_reasoning_toggle,
                        7 to R.id.suggest_omnibox_modes_button,
                        9 to R.id.suggest_omnibox_mode_chip,
                        8 to R.id.suggest_omnibox_attachments_button,
                        10 to R.id.suggest_omnibox_attach_image_layout,
                        11 to R.id.suggest_omnibox_voice_waveform,
                        12 to R.id.suggest_omnibox_stop_button,
                        1000 to R.id.suggest_omnibox_customizable,
                        3 to R.id.suggest_omnibox_recognize_button,
                        4 to R.id.suggest_omnibox_back_button,
                        5 to R.id.suggest_omnibox_voice_search_button,
                        2 to R.id.suggest_omnibox_mic_button
                    )
                    val placeholderId = extraFeaturesResAndBtnIdsMapping[value.featureId]
                    if (placeholderId != null) {
                        val placeholder = findViewById<View>(placeholderId)
                        val featureView: View
                        // A ViewStub placeholder is inflated in place, using the feature's own
                        // layout unless useStubLayout asks to keep the stub's layout.
                        if (placeholder is ViewStub) {
                            if (!value.useStubLayout) {
                                placeholder.layoutResource = value.layoutRes
                            }
                            featureView = placeholder.inflate()
                        } else {
                            // the feature layout replaces the placeholder view in its parent
                            val parent = placeholder?.parent as? ViewGroup ?: this
                            featureView = this.layoutInflater.inflate(value.layoutRes, parent, false)
                            if (placeholder != null) {
                                featureView.layoutParams = placeholder.layoutParams
                                featureView.id = placeholder.id
                                val placeholderParent = placeholder.parent as ViewGroup
                                val index = placeholderParent.indexOfChild(placeholder)
                                placeholderParent.removeView(placeholder)
                                placeholderParent.addView(featureView, index)
                            }
                        }
                        // The renderer reads these pairs by feature id to configure the views and
                        // compute their visibility on every render.
                        customFeatures.put(value.featureId, Pair(value, featureView))
                        value.configureView(featureView)
                        value.visibilityListeners.add(customCustomFeaturesVisibilityListener)
                    }
                }
            }
            //////// Configuration from buttons features ////////
            val buttonFeatures = omniboxViewConfiguration.ButtonFeatures

            // Buttons are processed only when the configuration has a ButtonFeatures map;
            // otherwise buttonsFeatures keeps only what the configurator put in.
            if (buttonFeatures != null) {
                val aliceIsLeft = styleAttributes1.aliceIsLeft
                val aliceButton = if (aliceIsLeft) {
                    findViewById<View>(R.id.suggest_omnibox_alice_button_left)
                } else {
                    findViewById<View>(R.id.suggest_omnibox_alice_button_right)
                }
                // These entries overwrite any configurator entries with the same keys; ids whose
                // view is missing become null and are skipped in the loop.
                val extraButtonsIdMap: Map<Int, View?> = mapOf(
                    1 to aliceButton,
                    2 to findViewById(R.id.suggest_omnibox_mic_button),
                    3 to findViewById(R.id.suggest_omnibox_recognize_button),
                    10 to findViewById(R.id.suggest_omnibox_attach_image_button),
                    4 to findViewById(R.id.suggest_omnibox_back_button),
                    5 to findViewById(R.id.suggest_omnibox_voice_search_button),
                )
                for (entry: Map.Entry<Int, View?> in extraButtonsIdMap) buttonsFeatures.put(
                    entry.key,
                    entry.value
                )
                for (i: Int in 0 until buttonsFeatures.size()) {
                    val buttonTypeId = buttonsFeatures.keyAt(i)
                    val buttonView = buttonsFeatures.valueAt(i) as View? ?: continue
                    // A button is configured only when it has a configuration and is still
                    // attached. A ViewStub loses its parent once inflated, so the parent check
                    // stops a stub from being inflated twice. Views that are not stubs are kept as
                    // found.
                    val buttonConfiguration = buttonFeatures[buttonTypeId] as OmniboxButtonConfiguration?
                    if (buttonConfiguration != null && (buttonView.getParent() != null)) {
                        // если настраиваемая кнопка отсутствует, то она показана не будет.
                        if (buttonView is ViewStub) {
                            val stub = buttonView
                            val inflated = stub.inflate()

                            // Configure alice button according drawable and margin
                            if (buttonTypeId == 1) {
                                val aliceDrawable = styleAttributes1.aliceDrawable
                                if (aliceDrawable != null) {
                                    if (inflated is ImageButton) {
                                        inflated.setImageDrawable(aliceDrawable)
                                    } else {
                                        inflated.setBackground(aliceDrawable)
                                    }
                                }
                                val margin = styleAttributes1.aliceMargin
                                val margins = if (aliceIsLeft) Pair<Int, Int>(
                                    margin,
                                    0
                                ) else Pair<Int, Int>(0, margin)
                                val start = margins.first
                                val end = margins.second
                                // The cast requires the Alice button's parent to be a
                                // LinearLayout.
                                val params =
                                    inflated.layoutParams as LinearLayout.LayoutParams
                                params.setMargins(start, params.topMargin, end, params.bottomMargin)
                                inflated.layoutParams = params
                            }
                            val cloudModelVoiceSearch =
                                omniboxViewConfiguration.MicrophoneOpensCloud == 2
                            // The voice search button (id 5) gets the Alice description when the
                            // microphone opens the cloud model.
                            if (buttonTypeId == 5 && cloudModelVoiceSearch) {
                                inflated.contentDescription =
                                    context.getString(R.string.suggest_omnibox_alice_description)
                            }
                            inflated.setOnClickListener(AsmOnClick.wrapClickListener(buttonConfiguration.onClickListener))
                            // The inflated view replaces the stub in the map, so the renderer
                            // shows and hides the real button.
                            buttonsFeatures.put(buttonTypeId, inflated)
                        }
                    }
                }
            }

            mButtonsFeaturesRenderer = OmniboxButtonsRenderer(
                mOmniboxViewConfiguration!!,
                buttonsFeatures,
                customFeatures,
                mActionButton,
                mOmniboxAttachmentState,
                mOmniboxModesState,
                mButtonsFeaturesGap
            )
            //и для всех остальных изначально установим их позицию
            renderButtonFeatures()
        }

        // Caps the height at (maxLines − 0.5) line spacings plus vertical padding. For example,
        // with 4 lines and a spacing of 40 px the cap is 140 px plus padding, so half of the
        // fourth line shows and signals that the field scrolls.
        if (mClipEditTextLastLine == 1) {
            //отсекаем кусочек последней строки, чтобы намекнуть на скрол
            val lines: Int = mSearchEdit!!.getMaxLines()
            if (lines > 1) {
                val approxHeight = ((lines - 0.5f) * mSearchEdit!!.getPaint().fontSpacing).toInt()
                val maxHeight: Int = approxHeight + mSearchEdit!!.getPaddingTop() + mSearchEdit!!.getPaddingBottom()
                mSearchEdit!!.setMaxHeight(maxHeight)
            }
        }
        // LiveData delivers values only to active owners, so these observers fire once the owner
        // turns STARTED below, after all views are bound.
        mOmniboxAttachmentState._attachments
            .observe(mConfigurationBoundLifecycleOwner, AttachmentsObserver())

        mOmniboxModesState?.let {
            mOmniboxModesState!!._currentMode
                .observe(mConfigurationBoundLifecycleOwner, ModeObserver())
        }

        mConfigurationBoundLifecycleOwner.registry.currentState = Lifecycle.State.STARTED
    }

    /**
     * Throws before configuration. Otherwise it moves accessibility focus to the edit if it is not
     * already there, then delegates input focus to the edit.
     */
    final override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        checkInflated()
        if (!mSearchEdit!!.isAccessibilityFocused()) {
            mSearchEdit!!.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            mSearchEdit!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
        return mSearchEdit!!.requestFocus(direction, previouslyFocusedRect)
    }

    open fun setInputConnectionDelegate(delegate: InputConnectionDelegate) {
        checkInflated()
    }

    open val controller: OmniboxController?
        get() = mOmniboxMvpView.mOmniboxController

    open fun getMainBackgroundColor(): Int? {
        return mOmniboxBackgroundColor
    }

    open fun setMainBackgroundColor(color: Int) {
        mOmniboxBackgroundColor = color
    }

    /**
     * Does nothing when there is no separator or its visibility already matches. Any posted change
     * is cancelled so that the latest request wins. During a layout pass the change is posted, and
     * the posted runnable reads mSeparator when it runs.
     */
    fun updateSeparatorVisibilityIfHas(visible: Boolean) {
        val separator = mSeparator
        if (separator == null || (separator.visibility == View.VISIBLE) == visible) {
            return
        }
        separator.removeCallbacks(mSeparatorPendingVisibility)
        mSeparatorPendingVisibility = null
        if (mOmniboxLayout!!.isInLayout) {
            // visibility can't be changed during a layout pass, so it is postponed
            val pendingVisibility = Runnable { ViewUtils.changeVisibility(mSeparator, visible) }
            mSeparatorPendingVisibility = pendingVisibility
            separator.post(pendingVisibility)
            return
        }
        ViewUtils.changeVisibility(separator, visible)
    }

    /**
     * The shadow is reapplied because the divider resource depends on the view mode.
     */
    private fun setViewMode(viewMode: Int) {
        mViewMode = viewMode
        setShowShadow(mShowShadow)
    }

    /**
     * Disabling hides the link immediately; enabling only sets the flag, and showBlueLinkSuggest
     * decides later whether the link appears.
     */
    private fun setBlueLinkEnabled(blueLinkEnabled: Boolean) {
        mBlueLinkEnabled = blueLinkEnabled
        val blueLinkViewController = mOmniboxMvpView.mBlueLinkViewController
        blueLinkViewController.mEnabled = blueLinkEnabled
        if (!blueLinkEnabled) {
            blueLinkViewController.mBlueLink?.visibility = View.GONE
        }
    }

    /**
     * A resource id of 0 clears the background, so turning the shadow off removes the divider.
     */
    private fun setShowShadow(showShadow: Boolean) {
        mShowShadow = showShadow
        setBackgroundResource(dividerResource)
    }

    /**
     * Returns 0 without a shadow. Otherwise it reads one of two SuggestColorStyle entries from the
     * custom style, chosen by whether the view mode is 1, and a missing entry gives 0. It needs a
     * configuration whenever the shadow is on.
     */
    private val dividerResource: Int
        get() {
            if (!mShowShadow) {
                return 0
            }
            val dividerResId = if (mViewMode == 1) 5 else 20
            val customStyle = context.obtainStyledAttributes(
                mOmniboxViewConfiguration!!.CustomStyle,
                R.styleable.SuggestColorStyle
            )
            val resId = customStyle.getResourceId(dividerResId, 0)
            customStyle.recycle()
            return resId
        }

    open val configuration: OmniboxViewConfiguration?
        get() = mOmniboxViewConfiguration

    /**
     * Built only from attribute-derived values. Blue link and shadow are set to 2 when enabled and
     * otherwise left at the builder's defaults, and the color style is always the default omnibox
     * color.
     */
    open val defaultViewConfiguration: OmniboxViewConfiguration
        get() {
            val builder = OmniboxViewConfiguration.Builder()
            builder.mViewMode = mViewMode
            builder.mAlicePosition = mAlicePosition
            builder.mCustomStyle = R.style.Suggest_OmniboxColor_Default
            if (mBlueLinkEnabled) {
                builder.mBlueLink = 2
            }
            if (mShowShadow) {
                builder.mShadow = 2
            }
            return builder.build()
        }

    private fun setAlicePosition(position: Int) {
        mAlicePosition = position
    }

    /**
     * Creates a new font-aware wrapper on each access and throws if no configuration has been set.
     */
    open val layoutInflater: LayoutInflater
        get() {
            val insets = mOmniboxViewConfiguration!!.FontProvider
            val inflater = LayoutInflater.from(context)
            return FontsInflater(inflater, insets)
        }

    /**
     * Requires a prior configureAndInflate; the hint drawer reads this flag to decide whether the
     * placeholder is drawn.
     */
    private fun setShowTextPlaceholder(showTextPlaceholder: Boolean) {
        checkInflated()
        mShowTextPlaceholder = showTextPlaceholder
        mSearchEdit!!.mHintDrawer.mShowHint = showTextPlaceholder
    }

    override fun getOmniboxMvpView(): OmniboxMvpView {
        return mOmniboxMvpView
    }

    /**
     * Does nothing without a presenter; otherwise it logs the submit control and asks the
     * presenter to act with the source "button_by_mouse".
     */
    fun performAction() {
        if (mOmniboxMvpView.mPresenter != null) {
            logControlActionEvent(LegacyControl.SUBMIT_BUTTON)
            (mOmniboxMvpView.mPresenter as RichViewPresenter).performAction("button_by_mouse")
        }
    }

    /**
     * The presenter is cast to RichViewPresenter, and the event is sent only when its reporter is
     * enabled.
     */
    fun logControlActionEvent(control: LegacyControl) {
        val presenter = mOmniboxMvpView.mPresenter
        if (presenter != null) {
            val event = LegacyControlActionEvent(control)
            val eventReporter = (presenter as RichViewPresenter).mSuggestEventReporter
            if (eventReporter.enabled()) {
                eventReporter.reportEvent(event)
            }
        }
    }

    private val controlActionEventFactory: ControlActionEventFactory
        get() = DEFAULT_CONTROL_ACTION_EVENT_FACTORY

    /**
     * The state object exists from construction, but the getter still requires a prior
     * configureAndInflate.
     */
    open val omniboxAttachmentState: OmniboxAttachmentState
        get() {
            checkInflated()
            return mOmniboxAttachmentState
        }

    open fun getOmniboxAttachmentViewRenderer(): OmniboxAttachmentViewRenderer<OmniboxAttachment>? {
        checkInflated()
        return mOmniboxAttachmentViewRenderer
    }

    open val modesState: OmniboxModesState?
        get() {
            checkInflated()
            return mOmniboxModesState
        }

    open val configurationBoundLifecycleOwner: LifecycleOwner
        get() = mConfigurationBoundLifecycleOwner

    open val actionButtonStyleController: OmniboxActionButtonStyleController
        get() = mActionButtonStyleController

    @Deprecated("")
    open val searchEdit: EditText
        get() {
            checkInflated()
            return mSearchEdit!!
        }

    /**
     * Does nothing before the first configureAndInflate has created the renderer. It sets the
     * visibility of the action button, the configured buttons and the custom features from the
     * current text and input flag, and collects the visible views by id. In complex-query
     * constraint layouts with a left or right order, it then rearranges those views.
     */
    fun renderButtonFeatures() {
        mButtonsFeaturesRenderer?.let {
            val text = mSearchEdit!!.text
            val isUserInput = mIsUserInput
            val visibilityApplier = it.visibilityApplier
            val omniboxViewConfiguration = visibilityApplier.omniboxViewConfiguration
            val visibleViews = SparseArray<View>()

            val actionButton = visibilityApplier.actionButton
            if (actionButton != null) {
                // The action button is checked with the configuration's ActionButtonShowCondition
                // and no click listener, and a visible action button goes in under key 0.
                val actionButtonConfiguration =
                    OmniboxButtonConfiguration(omniboxViewConfiguration.ActionButtonShowCondition, null)
                actionButton.isVisible = (
                    visibilityApplier.shouldBeVisibleByOmniboxState(
                        OmniboxButtonViewWrapper(actionButton.asView()),
                        text,
                        isUserInput,
                        actionButtonConfiguration
                    )
                )
                if (actionButton.isVisible) {
                    visibleViews.put(0, actionButton.asView())
                }
            }

            val buttonFeatures = visibilityApplier.buttonFeatures
            for (i in 0 until buttonFeatures.size()) {
                val buttonTypeId = buttonFeatures.keyAt(i)
                val buttonView = buttonFeatures.valueAt(i) as View? ?: continue
                // A button without a configuration is set to GONE, and so is any button that fails
                // the state check.
                val buttonConfiguration =
                    omniboxViewConfiguration.ButtonFeatures?.get(buttonTypeId) as OmniboxButtonConfiguration?
                val shouldBeVisible = buttonConfiguration != null &&
                        visibilityApplier.shouldBeVisibleByOmniboxState(
                            OmniboxButtonViewWrapper(buttonView),
                            text,
                            isUserInput,
                            buttonConfiguration
                        )
                buttonView.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
                if (buttonView.visibility == View.VISIBLE) {
                    visibleViews.append(buttonTypeId, buttonView)
                }
            }

            // Each render reconfigures every custom feature and notifies its listeners. The
            // OMNIBOX restriction is added or removed from the state check, and the feature counts
            // as visible for ordering only when no restriction of any kind remains.
            val customFeatures = visibilityApplier.customFeatures
            for (i in 0 until customFeatures.size()) {
                val pair = customFeatures.valueAt(i) as Pair<*, *>
                val feature = pair.first as OmniboxCustomFeature
                val featureView = pair.second as View
                feature.configureView(featureView)
                val visibilityRestrictions = feature.visibilityRestrictions
                val shouldBeVisibleByOmniboxState = visibilityApplier.shouldBeVisibleByOmniboxState(
                    feature,
                    text,
                    isUserInput,
                    feature.configuration
                )
                val restriction = OmniboxCustomFeature.VisibilityRestriction.OMNIBOX
                if (shouldBeVisibleByOmniboxState) {
                    visibilityRestrictions.remove(restriction)
                } else {
                    visibilityRestrictions.add(restriction)
                }
                feature.notifyVisibilityChanged()
                if (visibilityRestrictions.isEmpty()) {
                    visibleViews.append(feature.featureId, featureView)
                }
            }

            val orderApplier = it.orderApplier
            val orderConfiguration = orderApplier.omniboxViewConfiguration
            // The ConstraintLayout check uses only the first visible view's parent.
            val firstVisibleView = visibleViews.valueIterator().asSequence().firstOrNull()
            val isInConstraintLayout = firstVisibleView?.parent is ConstraintLayout
            val isComplexQueries = orderConfiguration.ComplexQueries == 2
            val leftOrder = orderConfiguration.ButtonsLeftOrder
            val rightOrder = orderConfiguration.ButtonsRightOrder
            if (isInConstraintLayout && isComplexQueries && (leftOrder != null || rightOrder != null) && visibleViews.size() != 0) {
                val visibleIds = visibleViews.keyIterator().asSequence().toSet()
                // the order is rebuilt only when the set of visible buttons changes
                if (visibleIds != orderApplier.currentVisibleIds) {
                    orderApplier.currentVisibleIds = visibleIds
                    val leftIds: List<Int> = leftOrder ?: emptyList()
                    val rightIds: List<Int> = rightOrder ?: emptyList()
                    // All horizontal constraints and side margins of the visible views are cleared
                    // first, so that no stale links from a previous order survive.
                    for (i in 0 until visibleViews.size()) {
                        val view = visibleViews.valueAt(i)
                        val params = view.layoutParams as ConstraintLayoutParams
                        params.endToEnd = ConstraintLayoutParams.UNSET
                        params.endToStart = ConstraintLayoutParams.UNSET
                        params.startToEnd = ConstraintLayoutParams.UNSET
                        params.startToStart = ConstraintLayoutParams.UNSET
                        params.leftMargin = 0
                        params.rightMargin = 0
                        view.layoutParams = params
                    }
                    val leftViews = ArrayList<View>()
                    val rightViews = ArrayList<View>()
                    val placedIds = LinkedHashSet<Int>()
                    // Left ids are placed before right ids, and each id is placed once. For
                    // example, with visible keys {0,1,2,3}, left [1,2] and right [2,3], the left
                    // group is [1,2] and the right group is [3].
                    for (id in leftIds) {
                        val view = visibleViews.get(id)
                        if (view != null && !placedIds.contains(id)) {
                            leftViews.add(view)
                            placedIds.add(id)
                        }
                    }
                    for (id in rightIds) {
                        val view = visibleViews.get(id)
                        if (view != null && !placedIds.contains(id)) {
                            rightViews.add(view)
                            placedIds.add(id)
                        }
                    }
                    // buttons missing from both orders go to the left group
                    for (i in 0 until visibleViews.size()) {
                        val id = visibleViews.keyAt(i)
                        if (!placedIds.contains(id)) {
                            leftViews.add(visibleViews.valueAt(i))
                        }
                    }
                    orderApplier.applyOrderToViews(leftViews, false)
                    orderApplier.applyOrderToViews(rightViews, true)
                    // When either group is empty, the render ends here without linking the two
                    // groups.
                    val lastLeftView = leftViews.lastOrNull() ?: return
                    val lastRightView = rightViews.lastOrNull() ?: return
                    // The last left view's end is constrained to the last right-list view; a bias
                    // of 0 packs the left group toward its start, separated by the feature gap.
                    val params = lastLeftView.layoutParams as ConstraintLayoutParams
                    params.endToStart = lastRightView.id
                    params.horizontalBias = 0f
                    params.marginEnd = orderApplier.buttonsFeaturesGap
                    lastLeftView.layoutParams = params
                }
            }
        }
    }

    val mSearchEditTextWatcher: TextWatcher = EditTextTextWatcher()
    /**
     * Search, null, done and go actions make the presenter act with the source "keyboard". The
     * listener returns true for every action, including when no presenter is set.
     */
    val mEditorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (mOmniboxMvpView.mPresenter != null) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                (mOmniboxMvpView.mPresenter as RichViewPresenter).performAction("keyboard")
            }
        }
        true
    }
    val mSearchButtonClickListener: View.OnClickListener = OmniboxClickListener(this, 0)
    var mBackPressInsetsListener: BackPressInsetsListener? = null
    val mOmniboxInputFocusChangeNotifier = OmniboxInputFocusChangeNotifierImpl().apply {
        listeners.add(OmniboxInputFocusListener(this@Omnibox))
    }
    val mFocusChangeListener: View.OnFocusChangeListener = OmniboxFocusChangeListener(this)
    /**
     * A presenter logs the clear control first. Setting null text then runs the text watcher,
     * which hides the clear button and reports the empty query.
     */
    val mClearButtonClickListener =
        View.OnClickListener {
            if (mOmniboxMvpView.mPresenter != null) {
                logControlActionEvent(LegacyControl.CLEAR)
            }
            mSearchEdit!!.setText(null)
        }
    /**
     * Every selection change is forwarded to the presenter together with the user flag.
     */
    val mSelectionListener: OmniboxEditText.OnSelectionChangedListener =
        object : OmniboxEditText.OnSelectionChangedListener {
            override fun onSelectionChanged(selStart: Int, selEnd: Int) {
                if (mOmniboxMvpView.mPresenter != null) {
                    (mOmniboxMvpView.mPresenter as RichViewPresenter).setSelection(selStart, selEnd, mIsUserSelection)
                }
                // Programmatic selections (mIsUserSelection false) do not change the presenter's
                // query.
                if (mIsUserSelection && mOmniboxMvpView.mPresenter != null) {
                    val text =
                        mSearchEdit!!.text.toString()
                    (mOmniboxMvpView.mPresenter as RichViewPresenter).setUserQuery(selEnd, text, true, false)
                }
            }
        }

    /**
     * Property initializers run in declaration order, so this is assigned after the listener
     * fields above; those read it only when they are invoked.
     */
    @JvmField val mOmniboxMvpView = InnerOmniboxView()

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    ) {
    }

    /**
     * Handles the two halves of a text change. onTextChanged updates the view side: clear button,
     * accessibility delegate and button visibility. afterTextChanged updates the model side: blue
     * link position and the presenter's query.
     */
    inner class EditTextTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val isEmpty = TextUtils.isEmpty(s)
            val clearButtonVisibility = mOmniboxViewConfiguration == null || mOmniboxViewConfiguration!!
                    .ClearButtonVisibility == 2
            ViewUtils.changeVisibility(mClearButton, clearButtonVisibility && !isEmpty)
            checkInflated()

            // A null delegate restores default accessibility behaviour once text is present, so
            // the typed text is read instead of the hint.
            if (isEmpty) {
                mSearchEdit!!.accessibilityDelegate = mDefaultSearchEditA11yDelegate
            } else {
                mSearchEdit!!.accessibilityDelegate = null
            }
            renderButtonFeatures()
        }

        override fun afterTextChanged(s: Editable) {
            val omniboxMvpView = mOmniboxMvpView
            if (mBlueLinkEnabled) {
                omniboxMvpView.mBlueLinkViewController.updatePosition()
            }
            if (omniboxMvpView.mPresenter != null) {
                // During setText this reports the selEnd passed by the caller; otherwise it
                // reports the field's selectionEnd.
                val selectionStart =
                    if (mForcedSelection == -1) mSearchEdit!!.selectionEnd else mForcedSelection
                (omniboxMvpView.mPresenter as RichViewPresenter)
                    .setUserQuery(
                        selectionStart,
                        mSearchEdit!!.text.toString(),
                        true,
                        false
                    )
            }
            // Reset after the presenter is updated, so a programmatic setText counts as non-user
            // input only for that one change.
            mIsUserInput = true
        }
    }

    /**
     * A non-null mode must be a NonSelectableByUser configuration, or the casts throw. Its
     * emptyQuerySupported flag becomes the forced non-empty input state, and the suggest presenter
     * is updated only when that flag changes. The presenter's state also records the last mode id.
     */
    inner class ModeObserver : Observer<Any?> {
        override fun onChanged(newModeConfig: Any?) {
            renderButtonFeatures()
            val controller = this@Omnibox.controller
            if (controller != null) {
                val isModeForced = newModeConfig != null &&
                        (newModeConfig as OmniboxModeConfiguration.NonSelectableByUser).emptyQuerySupported
                val suggestPresenter = (controller as RichViewController).mSuggestPresenter
                val suggestState = suggestPresenter.mSuggestState
                if (suggestState.mIsForcedNonEmptyInputState != isModeForced) {
                    suggestState.mIsForcedNonEmptyInputState = isModeForced
                    suggestPresenter.onStateUpdated()
                }
            }
            val basePresenter = mOmniboxMvpView.mPresenter
            if (basePresenter != null) {
                val modeId =
                    if (newModeConfig == null) null else (newModeConfig as OmniboxModeConfiguration.NonSelectableByUser).id
                val state = (basePresenter as RichViewPresenter).mSuggestState
                state.mLastOmniboxModeId = modeId
                // Sticky: once a mode different from the start mode has been seen, the flag stays
                // true even if the start mode returns.
                state.mHadDifferentOmniboxModeThanOnStart = state.mHadDifferentOmniboxModeThanOnStart ||
                        !Objects.equals(modeId, state.mOmniboxModeIdOnStart)
            }
        }
    }

    /**
     * Runs only while a controller is set. The first change, or a flip between empty and
     * non-empty, sets the forced non-empty input state to "has attachments". A change that keeps
     * the same emptiness resends the current query instead. For example, {} to {a} sets forced
     * true, while {a} to {a, b} resends the query.
     */
    inner class AttachmentsObserver : Observer<Any?> {
        var lastAttachmentIsEmptyState: Boolean? = null
        override fun onChanged(attachments: Any?) {
            attachments as Map<*, *>
            renderButtonFeatures()
            val controller = this@Omnibox.controller
            if (controller != null) {
                val isCurrentAttachmentEmpty = attachments.isEmpty()
                // Avoid duplicate state setting
                if (lastAttachmentIsEmptyState == null || lastAttachmentIsEmptyState != isCurrentAttachmentEmpty) {
                    val isForced = !attachments.isEmpty()
                    val suggestPresenter = (controller as RichViewController).mSuggestPresenter
                    val suggestState = suggestPresenter.mSuggestState
                    if (suggestState.mIsForcedNonEmptyInputState != isForced) {
                        suggestState.mIsForcedNonEmptyInputState = isForced
                        suggestPresenter.onStateUpdated()
                    }
                } else {
                    val isItSuggestController = controller is SuggestController
                    // Also, emulate user input to trigger the state update
                    if (isItSuggestController) {
                        val presenter = (controller as RichViewController).mSuggestPresenter
                        if (presenter.isSessionStarted()) {
                            val query = presenter.mCurrentQuery
                            val cursorPosition = presenter.mCurrentCursorPosition
                            presenter.setUserQuery(
                                cursorPosition,
                                query,
                                true,
                                true
                            )
                        }
                    }
                }
                lastAttachmentIsEmptyState = isCurrentAttachmentEmpty
            }
        }
    }

    /**
     * mSearchEdit is null until the first configureAndInflate, so public calls that need the edit
     * fail with this message before that.
     */
    fun checkInflated() {
        if (mSearchEdit == null) throw IllegalStateException(
            "Omnibox is not configured. Call Omnibox.configureAndInflate() before"
        )
    }

    /**
     * Gives the presenter and controller their handle on the omnibox, and receives the text,
     * selection, focus and suggest updates they push back.
     */
    inner class InnerOmniboxView : OmniboxMvpView {
        val mBlueLinkViewController = BlueLinkController(context, this)
        var mOmniboxController: OmniboxController? = null

        @JvmField var mPresenter: OmniboxPresenter? = null
        var mDefaultSuggest: FullSuggest? = null

        override fun setController(controller: OmniboxController?) {
            mOmniboxController = controller
        }

        /**
         * A presenter that also implements the exception logger is kept as the logger used when
         * inflation fails.
         */
        override fun setPresenter(omniboxPresenter: OmniboxPresenter?) {
            mPresenter = omniboxPresenter
            if (omniboxPresenter is SsdkViewExceptionLogger) {
                mExceptionLogger = omniboxPresenter
            }
        }

        /**
         * Skips work when the value is unchanged. Otherwise -0x1000001 is the complement of
         * 0x1000000, so allowing learning clears exactly that IME option bit and disallowing sets
         * it, leaving the other options intact.
         */
        override fun allowKeyboardLearning(allow: Boolean) {
            checkInflated()

            //ничего не делаем, если значение не изменилось
            if (allow == mSearchEdit!!.mAllowKeyboardLearning) {
                return
            }

            //применить
            mSearchEdit!!.mAllowKeyboardLearning = allow

            //обновить состояние
            val origOptions = mSearchEdit!!.imeOptions
            val adjustedOptions =
                if (mSearchEdit!!.mAllowKeyboardLearning) origOptions and -0x1000001 else origOptions or 0x1000000
            mSearchEdit!!.imeOptions = adjustedOptions
        }

        override fun showDefaultSuggest(defaultSuggest: FullSuggest?) {
            mDefaultSuggest = defaultSuggest
        }

        /**
         * The link text is set and repositioned first. The link is shown only when it is enabled,
         * the URL is not empty, and the right edge of the field's text ends before the link's x
         * translation. The default suggest is replaced only when the link is shown.
         */
        override fun showBlueLinkSuggest(defaultSuggest: NavigationSuggest?): Boolean {
            val url = defaultSuggest?.mShortUrl
            val blueLinkViewController = mBlueLinkViewController
            val blueLink = blueLinkViewController.mBlueLink
            val wasShown: Boolean
            if (blueLink == null) {
                wasShown = false
            } else {
                blueLink.text = url
                blueLinkViewController.updatePosition()
                // the link is shown only when it doesn't overlap the typed text
                wasShown = blueLinkViewController.mEnabled && blueLinkViewController.mBlueLink != null &&
                        blueLinkViewController.mSearchEdit != null && !TextUtils.isEmpty(url) &&
                        blueLinkViewController.getFieldTextRight() <= blueLinkViewController.mBlueLink.translationX
                blueLinkViewController.mBlueLink.visibility = if (wasShown) View.VISIBLE else View.GONE
            }
            if (wasShown) {
                mDefaultSuggest = defaultSuggest
            }
            // The style controller is refreshed only after configuration has created the renderer;
            // the cast requires BaseOmniboxActionButtonStyleController or a subclass.
            if (mOmniboxViewConfiguration != null && mButtonsFeaturesRenderer != null) {
                val styleController = actionButtonStyleController as BaseOmniboxActionButtonStyleController
                styleController.defaultSuggest = mDefaultSuggest
                styleController.updateStyle(false)
            }
            return wasShown
        }

        override fun clearInputFocus() {
            checkInflated()
            // From API 33 the insets listener is told that the keyboard is hidden before focus is
            // cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && mBackPressInsetsListener != null) {
                mBackPressInsetsListener!!.keyboardVisible = false
            }
            mSearchEdit!!.clearFocus()
        }

        /**
         * allowLearning decides whether the next text change counts as user input. When filters
         * change the text, the actual text is returned. For example, with MaxTextLength 10 and a
         * 15-character text at selection 15,15, the result holds the 10-character text and
         * selection 10,10. With null text and a presenter set, the result carries an empty string.
         */
        override fun setText(
            text: String?,
            allowLearning: Boolean,
            selStart: Int,
            selEnd: Int
        ): OmniboxMvpView.OmniViewUpdates? {
            checkInflated()
            mIsUserInput = allowLearning
            mForcedSelection = selEnd
            mSearchEdit!!.setText(text)
            mForcedSelection = -1
            val actualText =
                if (mSearchEdit!!.text != null) mSearchEdit!!.text.toString() else ""
            val selectionUpdates =
                setSelection(selStart, selEnd, mIsUserInput)
            return if (actualText != text && mPresenter != null) {
                OmniboxMvpView.OmniViewUpdates(
                    selectionUpdates?.mSelectionStart ?: 0,
                    selectionUpdates?.mSelectionEnd ?: 0,
                    actualText
                )
            } else {
                selectionUpdates
            }
        }

        /**
         * Clamps both ends to the range 0..text length. Moving the cursor here does not update the
         * presenter's query. It returns null when nothing was clamped; otherwise only the clamped
         * ends are set. For example, with a 4-character text, (2, 9) becomes (2, 4) and returns
         * (null, 4).
         */
        override fun setSelection(
            selStart: Int,
            selEnd: Int,
            allowLearning: Boolean
        ): OmniboxMvpView.OmniViewUpdates? {
            checkInflated()
            mIsUserSelection = allowLearning
            val oldText = if (mSearchEdit!!.text != null) mSearchEdit!!.text.toString() else ""
            val newSelStart = Math.max(0, Math.min(selStart, oldText.length))
            val newSelEnd = Math.max(0, Math.min(selEnd, oldText.length))
            mSearchEdit!!.setSelection(newSelStart, newSelEnd)
            mIsUserSelection = true

            //computing selection update
            return if (newSelStart != selStart || newSelEnd != selEnd) {
                OmniboxMvpView.OmniViewUpdates(
                    if (newSelStart != selStart) newSelStart else null,
                    if (newSelEnd != selEnd) newSelEnd else null,
                    null
                )
            } else {
                null
            }
        }
    }

    /**
     * Builds a hint controller from the configured hint resource list, which may be null. It
     * refreshes the hint on every mode change through an observer bound to the current lifecycle
     * owner, and applies the current mode, or null without modes, once right away.
     */
    fun configureHint() {
        val hintResIds = mOmniboxViewConfiguration?.TextInputHintListSupplier?.get()

        val hintController = OmniboxHintController(
            mConfigurationBoundLifecycleOwner,
            mSearchEdit!!,
            mOmniboxModesState,
            hintResIds
        )

        val pair = mOmniboxModesState
        pair?._currentMode?.observe(mConfigurationBoundLifecycleOwner) {
            hintController.updateHint(it)
        }
        hintController.updateHint(pair?._currentMode?.value)
    }

    companion object {
        /**
         * Shared by all instances and returned by the private controlActionEventFactory getter.
         */
        @JvmField
        val DEFAULT_CONTROL_ACTION_EVENT_FACTORY: LegacyControlActionEventFactory =
            LegacyControlActionEventFactory()
    }
}
