package com.yandex.io.shared

import android.content.ContentValues
import android.content.Intent
import android.database.SQLException
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Parcel
import android.util.DisplayMetrics
import android.util.StateSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.LoggerApp
import androidx.pdf.util.PreconditionsApp
import androidx.room.util.DBUtilApp
import com.facebook.internal.Utility
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.evraro.cookies.concept.Either
import com.yandex.passport.sloth.ui.dependencies.SlothUiDependencies
import com.yandex.alicekit.core.widget.YandexCoreIndicatorTabLayout
import com.yandex.android.common.logger.Log as CommonLog
import com.yandex.browser.base.utils.Callback
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.cache.ClearCacheCallback
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.rating.UserFeedbackPopup
import com.yandex.browser.tutorial.video.div.DivStoriesTutorialLogic
import com.yandex.browser.utils.DataCleaner
import com.yandex.browser.yazeka.attachments.data.YazekaAttachmentsUploadRequestBodyProvider
import com.yandex.browser.yazeka.attachments.domain.model.PageContentExtractState
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.camera.CameraApi
import com.yandex.chatlist.UtilsKt
import com.yandex.datasync.internal.database.excpetions.SetToUpdateException
import com.yandex.datasync.internal.database.excpetions.UnknownDatabaseError
import com.yandex.div.DivAction
import com.yandex.div.core.images.DivImageLoader
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.DivBackgroundState
import com.yandex.div.core.view2.divs.`DivBackgroundState$Image$getDivImageBackground$loadReference$1`
import com.yandex.div.core.view2.divs.`DivGifImageBinder$applyGifImage$reference$1`
import com.yandex.div.core.view2.divs.tabs.DivSimpleTab
import com.yandex.div.core.view2.divs.tabs.DivTabsAdapter
import com.yandex.div.evaluable.types.DateTime
import com.yandex.div.internal.KLog
import com.yandex.div.internal.Log
import com.yandex.div.internal.core.ExpressionSubscriber
import com.yandex.div.internal.drawable.LinearGradientDrawable
import com.yandex.div.internal.drawable.NinePatchDrawable
import com.yandex.div.internal.drawable.RadialGradientDrawable
import com.yandex.div.internal.drawable.ScalingDrawable
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.div.legacy.view.tab.TabTitlesLayoutView
import com.yandex.div.legacy.view.tab.TabsDivBlockViewBuilder
import com.yandex.div2.DivBackground
import com.yandex.div2.DivFilter
import com.yandex.div2.DivRadialGradientRadius
import com.yandex.experiments.LoginInfoProviderImpl
import com.yandex.images.ImagesLogger
import com.yandex.imagesearch.ImageSearchActivity
import com.yandex.imagesearch.ImageSearchFragment
import com.yandex.imagesearch.ImageSearchResult
import com.yandex.iot.flavor.config.FlavorConfig
import com.yandex.iot.js.JsParsers
import com.yandex.iot.navigation.state.NavigationScreen
import com.yandex.iot.web.domain.WebWindowOpener
import com.yandex.oem.callerid.ICallStatsCallback
import com.yandex.oem.callerid.ICallStatsResult
import com.yandex.oem.callerid.common.Callback as CallerIdCallback
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEvent
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender
import com.yandex.passport.sloth.SlothCoroutineScope_Factory
import com.yandex.passport.sloth.command.JsExternalCommandPerformer
import com.yandex.passport.sloth.command.NoResult
import com.yandex.passport.sloth.command.data.FinishWithItemData
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothSlab_Factory
import com.yandex.passport.sloth.ui.SlothUiController_Factory
import com.yandex.passport.sloth.ui.SlothUi_Factory
import com.yandex.passport.sloth.ui.SlothWebScreenKt
import com.yandex.passport.sloth.ui.dependencies.SlothUiDependencies_GetActivityFactory
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.util.observeRadialGradientCenter
import com.yandex.yazeka.R
import dagger.internal.DoubleCheck
import dagger.internal.Providers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.yandex.searchplugin.utils.Device
import java.io.Serializable
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern
import com.yandex.browser.yazeka.attachments.domain.model.`PageContentExtractState$Success`
import com.evraro.cookies.concept.`Either$Left`
import com.yandex.browser.turboapps.api.mojom.`AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`

class SafeAudioTrackWrapper : Callback.WithOneArgAndError<Any?, Any?>, ClearCacheCallback, TypeHelper<Any>,
    BaseIndicatorTabLayout.OnTabSelectedListener,
    YandexCoreIndicatorTabLayout.OnTabSelectedListener,
    ImageSearchFragment.Delegate,
    WebWindowOpener.WindowOpenStrategy,
    CallerIdCallback<Any?, Serializable?>,
    JsExternalCommandPerformer<Any?> {

    // Selects which of the behaviours below this instance provides.
    @JvmField
    val classId: Int

    @JvmField
    var delegate: Any? = null

    constructor(classId: Int, flag: Boolean) {
        this.classId = classId
    }

    constructor(delegate: Any?, classId: Int) {
        this.classId = classId
        this.delegate = delegate
    }

    constructor(classId: Int, delegate: Any?, extra: Any?) {
        this.classId = classId
        this.delegate = delegate
    }

    constructor(preferences: CommonPreferencesWrapperImpl, delegate: LoginInfoProviderImpl) {
        // This constructor always uses classId 17.
        this.classId = 17
        this.delegate = delegate
    }

    /**
     * The delegate depends on classId. 10 gives the error-name pattern used by
     * handleQueryException, and 11 gives the default DateTime returned by typeDefault.
     */
    constructor(classId: Int) {
        this.classId = classId
        delegate = when (classId) {
            10 -> Pattern.compile("datatasync_error_code:([A-Z_]+)")
            11 -> DateTime(0L, TimeZone.getDefault())
            14 -> 1
            else -> SingleIteratorObserverList()
        }
    }

    companion object {

        @JvmStatic
        fun addBackgroundSubscriptions(
            backgrounds: List<DivBackground?>?,
            resolver: ExpressionResolver,
            subscriber: ExpressionSubscriber,
            callback: (Any) -> Unit,
        ) {
            if (backgrounds == null) {
                return
            }
            // Every expression that changes the drawn background gets a subscription, so the
            // callback runs again when any of them changes. Null entries in the list are skipped.
            for (background in backgrounds) {
                if (background == null) {
                    continue
                }
                when (background) {
                    is DivBackground.Solid -> {
                        subscriber.addSubscription(background.value.color.observe(resolver, callback))
                    }
                    is DivBackground.Image -> {
                        val value = background.value
                        subscriber.addSubscription(value.alpha.observe(resolver, callback))
                        subscriber.addSubscription(value.imageUrl.observe(resolver, callback))
                        subscriber.addSubscription(value.contentAlignmentHorizontal.observe(resolver, callback))
                        subscriber.addSubscription(value.contentAlignmentVertical.observe(resolver, callback))
                        subscriber.addSubscription(value.preloadRequired.observe(resolver, callback))
                        subscriber.addSubscription(value.scale.observe(resolver, callback))
                        val filters = value.filters
                        if (filters != null) {
                            for (filter in filters) {
                                // Blur is the only filter whose expression is observed here.
                                if (filter is DivFilter.Blur) {
                                    subscriber.addSubscription(filter.value.radius.observe(resolver, callback))
                                }
                            }
                        }
                    }
                    is DivBackground.LinearGradient -> {
                        val value = background.value
                        subscriber.addSubscription(value.angle.observe(resolver, callback))
                        subscriber.addSubscription(value.colors?.observe(resolver, callback))
                        val colorMap = value.colorMap
                        if (colorMap != null) {
                            for (point in colorMap) {
                                if (point == null) {
                                    continue
                                }
                                subscriber.addSubscription(point.color.observe(resolver, callback))
                                subscriber.addSubscription(point.position.observe(resolver, callback))
                            }
                        }
                    }
                    is DivBackground.RadialGradient -> {
                        val value = background.value
                        subscriber.addSubscription(value.colors?.observe(resolver, callback))
                        observeRadialGradientCenter(subscriber, value.centerX, resolver, callback)
                        observeRadialGradientCenter(subscriber, value.centerY, resolver, callback)
                        when (val radius = value.radius) {
                            is DivRadialGradientRadius.FixedSize -> {
                                subscriber.addSubscription(radius.value.unit.observe(resolver, callback))
                                subscriber.addSubscription(radius.value.value.observe(resolver, callback))
                            }
                            is DivRadialGradientRadius.Relative -> {
                                subscriber.addSubscription(radius.value.value.observe(resolver, callback))
                            }
                            else -> {}
                        }
                        val colorMap = value.colorMap
                        if (colorMap != null) {
                            for (point in colorMap) {
                                if (point == null) {
                                    continue
                                }
                                subscriber.addSubscription(point.color.observe(resolver, callback))
                                subscriber.addSubscription(point.position.observe(resolver, callback))
                            }
                        }
                    }
                    is DivBackground.NinePatch -> {
                        val value = background.value
                        subscriber.addSubscription(value.imageUrl.observe(resolver, callback))
                        // A nine-patch without insets still observes its image URL; continue moves
                        // on to the next background rather than leaving the loop.
                        val insets = value.insets ?: continue
                        subscriber.addSubscription(insets.left.observe(resolver, callback))
                        subscriber.addSubscription(insets.top.observe(resolver, callback))
                        subscriber.addSubscription(insets.right.observe(resolver, callback))
                        subscriber.addSubscription(insets.bottom.observe(resolver, callback))
                    }
                    else -> {}
                }
            }
        }

        @JvmStatic
        fun getAdditionalLayer(view: View): Drawable? {
            // This is null when the tag is unset or holds something other than a Drawable.
            return view.getTag(R.id.div_additional_background_layer_tag) as? Drawable
        }

        // Values outside the Int range are clamped to the nearest bound.
        private fun toIntSafely(value: Long): Int {
            // A Long fits in an Int exactly when its bits from 31 upward are all copies of the
            // sign, so shifting right by 31 leaves 0 or -1. For example, 2147483648 (2^31) shifts
            // to 1 and is clamped to Int.MAX_VALUE, while -2147483648 shifts to -1 and converts
            // unchanged.
            val high = value shr 31
            return if (high != 0L && high != -1L) {
                if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
            } else {
                value.toInt()
            }
        }

        @JvmStatic
        fun toBackgroundState(
            background: DivBackground,
            divView: Div2View,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver,
        ): DivBackgroundState {
            return when (background) {
                is DivBackground.LinearGradient -> {
                    // The angle is clamped to the Int range before building the gradient state.
                    val angle = toIntSafely(background.value.angle.evaluate(resolver).toLong())
                    val colormap = Utility.toColormap(background.value, resolver)
                    colormap.checkIsNotEmpty(divView)
                    DivBackgroundState.LinearGradient(angle, colormap)
                }
                is DivBackground.RadialGradient -> {
                    val centerX = Utility.toRadialGradientDrawableCenter(background.value.centerX, metrics, resolver)
                    val centerY = Utility.toRadialGradientDrawableCenter(background.value.centerY, metrics, resolver)
                    val colormap = Utility.toColormap(background.value, resolver)
                    colormap.checkIsNotEmpty(divView)
                    val radius = Utility.toRadialGradientDrawableRadius(background.value.radius, metrics, resolver)
                    DivBackgroundState.RadialGradient(centerX, centerY, colormap, radius)
                }
                is DivBackground.Image -> {
                    DivBackgroundState.Image(
                        background.value.alpha.evaluate(resolver).toDouble(),
                        background.value.contentAlignmentHorizontal.evaluate(resolver),
                        background.value.contentAlignmentVertical.evaluate(resolver),
                        background.value.imageUrl.evaluate(resolver),
                        background.value.preloadRequired.evaluate(resolver),
                        background.value.scale.evaluate(resolver),
                        background.value.filters?.let { ImagesLogger.toFilters(it, resolver) },
                    )
                }
                is DivBackground.Solid -> {
                    DivBackgroundState.Solid(background.value.color.evaluate(resolver).toInt())
                }
                is DivBackground.NinePatch -> {
                    val imageUrl = background.value.imageUrl.evaluate(resolver)
                    // Inset values outside the Int range are clamped before they go into the Rect.
                    val left = toIntSafely(background.value.insets.left.evaluate(resolver).toLong())
                    val top = toIntSafely(background.value.insets.top.evaluate(resolver).toLong())
                    val right = toIntSafely(background.value.insets.right.evaluate(resolver).toLong())
                    val bottom = toIntSafely(background.value.insets.bottom.evaluate(resolver).toLong())
                    DivBackgroundState.NinePatch(imageUrl, Rect(left, top, right, bottom))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun updateBackground(view: View, drawable: Drawable?) {
            val layers = ArrayList<Drawable>()
            if (drawable != null) {
                layers.add(drawable)
            }
            val background = view.background as? LayerDrawable
            // Keeps the native animation layer on top of the new background.
            val hasNativeAnimation =
                background?.findDrawableByLayerId(R.drawable.native_animation_background) != null
            // The animation drawable is added after the new background, so it is drawn on top of
            // it.
            if (hasNativeAnimation) {
                val animationDrawable = view.context.getDrawable(R.drawable.native_animation_background)
                if (animationDrawable != null) {
                    layers.add(animationDrawable)
                }
            }
            view.background = LayerDrawable(layers.toTypedArray())
            // A freshly built LayerDrawable has no layer ids, so the id is put back on the last
            // layer; the next call finds the animation layer only through this id.
            if (hasNativeAnimation) {
                (view.background as LayerDrawable).setId(
                    (view.background as LayerDrawable).numberOfLayers - 1,
                    R.drawable.native_animation_background,
                )
            }
        }
    }

    override fun onError(error: Serializable?) {
        val message = error as String?
        (delegate as ICallStatsCallback.Stub.Proxy).onError(message)
    }

    override fun onTabSelected(tab: YandexCoreIndicatorTabLayout.Tab) {
        // Nothing happens until the titles view has a host.
        val host = (delegate as TabTitlesLayoutView).mHost ?: return
        ((host as JsParsers).unitParser as TabsDivBlockViewBuilder.DivTabsUiImpl).mPager.setCurrentItem(tab.mPosition)
    }

    override fun onTabReselected(tab: YandexCoreIndicatorTabLayout.Tab) {
        val titlesView = delegate as TabTitlesLayoutView
        // Reselecting a tab acts only when the host and data list exist and the tab has a title
        // action.
        val host = titlesView.mHost ?: return
        val position = tab.mPosition
        val dataList = titlesView.mDataList ?: return
        val simpleTab = dataList[position] as TabsDivBlockViewBuilder.DivSimpleTab?
        val action = if (simpleTab == null) null else simpleTab.mItem.title.action as DivAction?
        if (action != null) {
            val clickListener = ((host as JsParsers).unitParser as TabsDivBlockViewBuilder.DivTabsUiImpl).mActiveTabClickListener
            val divView = clickListener.divView
            // The action URL is passed to the host's URI handler with the div view.
            val url = action.url as Uri
            ((divView.mComponent.callbacks as FlavorConfig).captiveUrl as PreconditionsApp).handleUri(url, divView)
        }
    }

    override suspend fun performCommand(params: SlothParams, data: Any?): Any {
        // The data must be a FinishWithItemData, or the cast throws.
        return performCommand(data as FinishWithItemData)
    }

    fun applyDefaultBackground(
        additionalLayer: Drawable?,
        view: View,
        context: BindingContext,
        backgrounds: List<DivBackground>?,
    ) {
        val displayMetrics = view.resources.displayMetrics
        val resolver = context.expressionResolver
        val states: List<DivBackgroundState> = backgrounds?.map {
            toBackgroundState(it, context.divView, displayMetrics, resolver)
        } ?: emptyList()

        val oldStates = view.getTag(R.id.div_default_background_list_tag) as? List<*>
        val oldAdditionalLayer = getAdditionalLayer(view)
        // Rebuilding is skipped only when both the state list (compared element by element) and
        // the additional layer equal what was applied last, so repeated binds with unchanged data
        // keep the existing drawable.
        if (oldStates == states && oldAdditionalLayer == additionalLayer) {
            return
        }
        // The drawable is built before the tags are written, so the tags always describe the
        // background that is currently set.
        updateBackground(view, toDrawable(additionalLayer, view, context, states))
        view.setTag(R.id.div_default_background_list_tag, states)
        // The focused list is cleared so that a later applyFocusedBackground cannot match stale
        // tags and skip its rebuild.
        view.setTag(R.id.div_focused_background_list_tag, null)
        view.setTag(R.id.div_additional_background_layer_tag, additionalLayer)
    }

    fun applyFocusedBackground(
        view: View,
        context: BindingContext,
        additionalLayer: Drawable?,
        defaultBackgrounds: List<DivBackground>?,
        focusedBackgrounds: List<DivBackground>,
    ) {
        val displayMetrics = view.resources.displayMetrics
        val divView = context.divView
        val resolver = context.expressionResolver
        val defaultStates: List<DivBackgroundState> = defaultBackgrounds?.map {
            toBackgroundState(it, divView, displayMetrics, resolver)
        } ?: emptyList()
        val focusedStates = focusedBackgrounds.map { toBackgroundState(it, divView, displayMetrics, resolver) }

        val oldDefaultStates = view.getTag(R.id.div_default_background_list_tag) as? List<*>
        val oldFocusedStates = view.getTag(R.id.div_focused_background_list_tag) as? List<*>
        val oldAdditionalLayer = getAdditionalLayer(view)
        // All three stored values must match for the rebuild to be skipped. A change to the
        // focused list alone still rebuilds the whole state list drawable.
        if (oldDefaultStates == defaultStates && oldFocusedStates == focusedStates &&
            oldAdditionalLayer == additionalLayer
        ) {
            return
        }
        val stateListDrawable = StateListDrawable()
        // StateListDrawable uses the first entry whose state matches, so the focused entry must be
        // added before the wildcard entry, which matches every state.
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_focused),
            toDrawable(additionalLayer, view, context, focusedStates),
        )
        // With neither default backgrounds nor an additional layer there is no wildcard entry, so
        // the unfocused view shows no background from this drawable.
        if (defaultBackgrounds != null || additionalLayer != null) {
            stateListDrawable.addState(StateSet.WILD_CARD, toDrawable(additionalLayer, view, context, defaultStates))
        }
        updateBackground(view, stateListDrawable)
        view.setTag(R.id.div_default_background_list_tag, defaultStates)
        view.setTag(R.id.div_focused_background_list_tag, focusedStates)
        view.setTag(R.id.div_additional_background_layer_tag, additionalLayer)
    }

    fun build(): ProfileInfo {
        // The dependencies are checked before the cast, so a missing delegate fails in the
        // requirement check.
        UtilsKt.checkBuilderRequirement(SlothUiDependencies::class.java, delegate as SlothUiDependencies)
        val dependencies = delegate as SlothUiDependencies
        val info = ProfileInfo()
        val dependencyFactory0 = SlothUiDependencies_GetActivityFactory(dependencies, 0)
        info.mLifecycle = dependencyFactory0
        val dependencyFactory7 = SlothUiDependencies_GetActivityFactory(dependencies, 7)
        info.mPassportAccountsProvider = dependencyFactory7
        val dependencyFactory4 = SlothUiDependencies_GetActivityFactory(dependencies, 4)
        // Each DoubleCheck provider creates its value once and returns the same instance
        // afterwards. The providers that others depend on are built first.
        val observersProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(SlothUi_Factory(dependencyFactory0, dependencyFactory7, dependencyFactory4, 0))
        )
        info.mObservers = observersProvider
        val webScreenProvider = DoubleCheck.provider(Providers.asDaggerProvider(SlothWebScreenKt.INSTANCE))
        info.mAccountChangeListener = webScreenProvider
        val profileProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                SlothUiController_Factory(observersProvider, dependencyFactory7, webScreenProvider, 0)
            )
        )
        info.mProfile = profileProvider
        val dependencyFactory9 = SlothUiDependencies_GetActivityFactory(dependencies, 9)
        val coroutineScopeProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(SlothCoroutineScope_Factory(dependencyFactory9, webScreenProvider, 12))
        )
        val dependencyFactory2 = SlothUiDependencies_GetActivityFactory(dependencies, 2)
        val controllerFactory = SlothUiController_Factory(profileProvider, coroutineScopeProvider, webScreenProvider, 20)
        val dependencyFactory3 = SlothUiDependencies_GetActivityFactory(dependencies, 3)
        val dependencyFactory1 = SlothUiDependencies_GetActivityFactory(dependencies, 1)
        val dependencyFactory6 = SlothUiDependencies_GetActivityFactory(dependencies, 6)
        val dependencyFactory8 = SlothUiDependencies_GetActivityFactory(dependencies, 8)
        val dependencyFactory5 = SlothUiDependencies_GetActivityFactory(dependencies, 5)
        info.mProfileInfoBridge = DoubleCheck.provider(
            Providers.asDaggerProvider(
                SlothSlab_Factory(
                    dependencyFactory0,
                    profileProvider,
                    dependencyFactory7,
                    coroutineScopeProvider,
                    dependencyFactory2,
                    controllerFactory,
                    webScreenProvider,
                    dependencyFactory3,
                    dependencyFactory1,
                    dependencyFactory6,
                    dependencyFactory8,
                    dependencyFactory5,
                )
            )
        )
        return info
    }

    override fun finish(result: ImageSearchResult) {
        val activity = delegate as ImageSearchActivity
        val intent = Intent()
        intent.putExtra("intent.params.url", result.imageUrl)
        intent.putExtra("intent.params.result", result)
        // -1 is Activity.RESULT_OK. The image URL is also put in a separate extra next to the
        // whole result.
        activity.setResult(-1, intent)
        activity.finish()
    }

    fun getRequestBody(attachment: YazekaSsdkOmniboxAttachment, listener: UserFeedbackPopup.Listener): RequestBody? {
        when (attachment) {
            is YazekaSsdkOmniboxAttachment.File -> {
                val activity = delegate as AppCompatActivity
                // The cursor is closed in finally, even when reading the size throws.
                val cursor = Device.safeQuery(activity.contentResolver, attachment.uri, null, null, null, null)
                val size: Long? = if (cursor == null) {
                    null
                } else {
                    val columnIndex = cursor.getColumnIndex("_size")
                    try {
                        // A missing "_size" column or an empty cursor gives a null size.
                        if (columnIndex != -1 && cursor.moveToFirst()) cursor.getLong(columnIndex) else null
                    } finally {
                        cursor.close()
                    }
                }
                // A streaming body needs both the size and the media type of the file.
                if (size == null) {
                    return null
                }
                val mimeType = activity.contentResolver.getType(attachment.uri) ?: return null
                val mediaType = mimeType.toMediaTypeOrNull() ?: return null
                return YazekaAttachmentsUploadRequestBodyProvider.FileStreamingRequestBody(
                    mediaType,
                    size,
                    this,
                    attachment,
                    listener,
                )
            }
            is YazekaSsdkOmniboxAttachment.AskPage -> {
                // A page gives a body only after its content extraction has succeeded. Any other
                // state yields null.
                val success = attachment.contentExtractState as? `PageContentExtractState$Success` ?: return null
                return success.content.toRequestBody("text/plain".toMediaType())
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override val typeDefault: Any
        get() {
            // This is valid only for instances whose delegate is a DateTime, as set up for classId
            // 11.
            return delegate as DateTime
        }

    fun handleQueryException(
        values: ContentValues?,
        exception: SQLException,
        table: String?,
        whereClause: String?,
        whereArgs: Array<String>?,
    ) {
        // A SQLException with no cause carries no error name to match, so every argument is
        // reported as it is.
        val cause = exception.cause ?: throw UnknownDatabaseError(values, exception, table, whereClause, whereArgs)
        // The delegate is the pattern built for classId 10; group 1 captures an upper-case name
        // such as RECORD_NOT_EXISTS.
        val matcher = (delegate as Pattern).matcher(cause.message)
        // A cause message without a "datatasync_error_code:NAME" part gives an error that keeps
        // only the exception and the table.
        if (!matcher.find()) {
            throw UnknownDatabaseError(null, exception, table, null, null)
        }
        val errorName = matcher.group(1)
        // Position of the reported error among the DatabaseErrors constants.
        val errorOrdinal = when (errorName) {
            null -> throw NullPointerException("Name is null")
            "RECORD_ALREADY_EXISTS" -> 0
            "RECORD_NOT_EXISTS" -> 1
            "SET_TO_UPDATE" -> 2
            else -> throw IllegalArgumentException(
                "No enum constant com.yandex.datasync.internal.database.sql.DatabaseErrors.$errorName"
            )
        }
        // Each known error keeps only the arguments it needs. RECORD_ALREADY_EXISTS keeps the
        // values, RECORD_NOT_EXISTS keeps the where clause and its arguments, and SET_TO_UPDATE
        // keeps both.
        when (errorOrdinal) {
            0 -> throw UnknownDatabaseError(values, null, table, null, null)
            1 -> throw UnknownDatabaseError(null, null, table, whereClause, whereArgs)
            2 -> throw SetToUpdateException(values, null, table, whereClause, whereArgs)
            else -> throw UnknownDatabaseError(values, null, table, whereClause, whereArgs)
        }
    }

    override fun isTypeValid(value: Any): Boolean {
        // Only DateTime values are accepted.
        return value is DateTime
    }

    override fun onCacheCleared() {
        val removeTask = delegate as DataCleaner.RemoveTask
        (removeTask.dataCleaner.updateListener as CameraApi).updateData("Cache removed")
        removeTask.onRemoveCallback()
    }

    fun onClickedToLicenseAgreement() {
        // The event is reported only when the tutorial reporter has a value.
        if ((delegate as DivStoriesTutorialLogic).yazekaTutorialReporter.value != null) {
            val bundle = ReportBundle()
            bundle.put("screen", "onboarding_welcome_1")
            bundle.put("action", "click_on_termsOfUse")
            ReportManager.getReporter("main").logEvent("Yandex_AI_onboarding", bundle)
        }
    }

    fun onClose(reason: Int) {
        // The finish reason is 1 only when the reason is 1 and the tutorial config enables the
        // close button to skip the whole tutorial. Otherwise it is 3.
        var finishReason = 1
        if (reason != 1 || !ConfigCore.getParam(
                Features.DIV_TUTORIAL,
                Features.DIV_TUTORIAL.paramCloseButtonSkipsWholeTutorial,
                false,
            )
        ) {
            finishReason = 3
        }
        (delegate as DivStoriesTutorialLogic).finish(finishReason)
    }

    override fun onError(error: Any?) {
        LeftSheetDelegate.notifyError(
            1,
            delegate as `AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`,
        )
    }

    /**
     * classId 1 answers the auth responder with true. Every other id treats the result as an
     * ICallStatsResult sent to the remote callback.
     */
    override fun onSuccess(result: Any?) {
        when (classId) {
            1 -> {
                (delegate as `AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`).call(true, null)
            }
            else -> {
                val callStatsResult = result as ICallStatsResult
                val proxy = delegate as ICallStatsCallback.Stub.Proxy
                // Delivers the result to the remote callback over Binder.
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.yandex.oem.callerid.ICallStatsCallback")
                    data.writeInt(1)
                    callStatsResult.writeToParcel(data, 0)
                    // Transaction code 1 with flags 0 is a blocking call. readException rethrows
                    // on this side any exception that the remote side reported.
                    proxy.mRemote.transact(1, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }

    override fun onTabReselected(tab: BaseIndicatorTabLayout.Tab) {
        val titlesView = delegate as com.yandex.div.internal.widget.tabs.TabTitlesLayoutView
        val host = titlesView.mHost ?: return
        val position = tab.mPosition
        val dataList = titlesView.mDataList ?: return
        val simpleTab = dataList[position] as DivSimpleTab?
        val action = if (simpleTab == null) null else simpleTab.item.titleClickAction
        if (action != null) {
            val eventManager = ((host as DivInternalLogger).reporterLazy as DivTabsAdapter).mActiveTabClickListener
            val context = eventManager.context
            val resolver = context.expressionResolver
            val divView = context.divView
            // Menu items on a title click action are ignored; this is only logged.
            if (action.menuItems != null && Log.isAtLeast(2)) {
                KLog.print(5, "DivTabsEventManager", "non-null menuItems ignored in title click action")
            }
            // The click is logged before the action is handled.
            eventManager.div2Logger.logActiveTabTitleClick(divView, resolver, position, action)
            eventManager.actionBinder.handleAction(divView, resolver, action, divView.actionHandler)
        }
    }

    override fun onTabSelected(tab: BaseIndicatorTabLayout.Tab) {
        // Selecting a tab moves the pager to the same position.
        val host = (delegate as com.yandex.div.internal.widget.tabs.TabTitlesLayoutView).mHost ?: return
        ((host as DivInternalLogger).reporterLazy as DivTabsAdapter).mPager.setCurrentItem(tab.mPosition)
    }

    fun pause() {
        val audioTrack = delegate as AudioTrack
        if (CommonLog.isEnabled()) {
            audioTrack.state
        }
        // Any Exception from the track is caught, so pause never throws to the caller.
        try {
            audioTrack.pause()
        } catch (e: Exception) {
            DBUtilApp.assertsAreIgnored()
        } finally {
            if (CommonLog.isEnabled()) {
                audioTrack.state
            }
        }
    }

    suspend fun performCommand(data: FinishWithItemData): Any {
        val sender = delegate as UserMenuEventSender
        sender.events.emit(UserMenuEvent.FinishItem(data.item, data.params))
        // This always returns Left(NoResult) after emitting the event.
        return `Either$Left`(NoResult)
    }

    fun play() {
        val audioTrack = delegate as AudioTrack
        if (CommonLog.isEnabled()) {
            audioTrack.state
        }
        // Any Exception from the track is caught, so play never throws to the caller.
        try {
            audioTrack.play()
        } catch (e: Exception) {
            DBUtilApp.assertsAreIgnored()
        } finally {
            if (CommonLog.isEnabled()) {
                audioTrack.state
            }
        }
    }

    fun release() {
        val audioTrack = delegate as AudioTrack
        if (CommonLog.isEnabled()) {
            audioTrack.state
        }
        // Any Exception from the track is caught, so release never throws to the caller.
        try {
            audioTrack.release()
        } catch (e: Exception) {
            DBUtilApp.assertsAreIgnored()
        } finally {
            if (CommonLog.isEnabled()) {
                audioTrack.state
            }
        }
    }

    override fun requestOpenWindow(request: GdprPopupFactoryLambda0): Boolean {
        val opener = delegate as WebWindowOpener
        val webSheetController = opener.webSheetController
        val webWindowManager = opener.webWindowManager
        val uuid = UUID.randomUUID()
        // The request is stored under a fresh UUID before navigating, so the web sheet screen
        // opened with that UUID can look it up.
        webWindowManager.windowRequestMap.put(uuid, request)
        webSheetController.router.navigateTo(NavigationScreen.WebSheet(windowRequestId = uuid))
        // Always returns true.
        return true
    }

    // serialize (the QR data model to text, kind 22) moved to com.yandex.iot.qr.core.QrDataModelSerializer.

    fun stop() {
        val audioTrack = delegate as AudioTrack
        if (CommonLog.isEnabled()) {
            audioTrack.state
        }
        // Any Exception from the track is caught, so stop never throws to the caller.
        try {
            audioTrack.stop()
        } catch (e: Exception) {
            DBUtilApp.assertsAreIgnored()
        } finally {
            if (CommonLog.isEnabled()) {
                audioTrack.state
            }
        }
    }

    fun toDrawable(
        additionalLayer: Drawable?,
        view: View,
        context: BindingContext,
        states: List<DivBackgroundState>?,
    ): LayerDrawable? {
        // The additional layer is mutated so that changes made through this LayerDrawable do not
        // reach other drawables sharing its constant state.
        additionalLayer?.mutate()
        if (states == null) {
            // A null state list still yields a drawable when an additional layer exists. With
            // neither, the result is null.
            return if (additionalLayer != null) LayerDrawable(arrayOf(additionalLayer)) else null
        }

        val layers = ArrayList<Drawable>()
        for (state in states) {
            // The delegate must be a DivImageLoader whenever the list holds any state; an empty
            // list never casts it.
            val imageLoader = delegate as DivImageLoader
            val drawable: Drawable = when (state) {
                is DivBackgroundState.Image -> {
                    val scalingDrawable = ScalingDrawable()
                    // Alpha in 0..1 becomes 0..255, truncated; for example, 0.5 gives 127.
                    scalingDrawable.alpha = (state.alpha * 255).toInt()
                    scalingDrawable.customScaleType = when (state.scale.ordinal) {
                        0 -> 3
                        2 -> 2
                        3 -> 4
                        else -> 1
                    }
                    val isRtl = LoggerApp.isLayoutRtl(view)
                    scalingDrawable.alignmentHorizontal = when (state.contentAlignmentHorizontal.ordinal) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        // Ordinals 3 and 4 resolve to opposite sides depending on layout
                        // direction, so they follow RTL. Ordinals 0 to 2 are fixed.
                        3 -> if (isRtl) 3 else 1
                        4 -> if (isRtl) 1 else 3
                        else -> throw NoWhenBranchMatchedException()
                    }
                    scalingDrawable.alignmentVertical = when (state.contentAlignmentVertical.ordinal) {
                        1 -> 2
                        2 -> 3
                        else -> 1
                    }
                    val density = view.resources.displayMetrics.density
                    // Density is passed as extra scale so that image pixels are scaled by the
                    // screen density.
                    scalingDrawable.additionalScale = density
                    val divView = context.divView
                    divView.addLoadReference(
                        imageLoader.loadImage(
                            state.imageUrl.toString(),
                            `DivBackgroundState$Image$getDivImageBackground$loadReference$1`(
                                divView,
                                state,
                                scalingDrawable,
                                view,
                                density,
                            ),
                        )
                    )
                    scalingDrawable
                }
                is DivBackgroundState.NinePatch -> {
                    val divView = context.divView
                    val ninePatchDrawable = NinePatchDrawable()
                    divView.addLoadReference(
                        imageLoader.loadImage(
                            state.imageUrl.toString(),
                            `DivGifImageBinder$applyGifImage$reference$1`(divView, ninePatchDrawable, state),
                        )
                    )
                    ninePatchDrawable
                }
                is DivBackgroundState.Solid -> ColorDrawable(state.color)
                is DivBackgroundState.LinearGradient -> LinearGradientDrawable(state.angle, state.colormap)
                is DivBackgroundState.RadialGradient -> RadialGradientDrawable(
                    state.radius,
                    state.centerX,
                    state.centerY,
                    state.colormap.colors,
                    state.colormap.positions,
                )
                else -> throw NoWhenBranchMatchedException()
            }

            val mutated = drawable.mutate()
            if (mutated != null) {
                layers.add(mutated)
            }
        }

        // The additional layer goes last, so it is drawn above every background layer.
        val allLayers = ArrayList<Drawable>(layers)
        if (additionalLayer != null) {
            allLayers.add(additionalLayer)
        }
        // An empty state list and no additional layer give null rather than an empty
        // LayerDrawable.
        return if (allLayers.isNotEmpty()) LayerDrawable(allLayers.toTypedArray()) else null
    }

    override fun toString(): String {
        return when (classId) {
            // Only classId 0 shows the wrapped AudioTrack.
            0 -> "SafeAudioTrack(${delegate as AudioTrack})"
            else -> super.toString()
        }
    }
}
