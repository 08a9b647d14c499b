/*
 * Packs many unrelated one-argument callbacks into one Function1. Each constructor stores up to
 * five captured values in the arg fields together with a classId. invoke casts those fields back
 * and runs the branch for that classId on its argument. The branches cover payment chains built on
 * Kromise (token payment, CVN supply, new card supply, SBP payments, a single network retry),
 * download menu actions, autofill metadata, logout and challenge UI events, cashback state,
 * analytics parameters and history header binding. Some branches build further instances of this
 * class, so the classId 0 flow continues in classId 14 and classId 3 continues in classId 4 once
 * the next value arrives. Each constructor fills the slots in its own order, and invoke must read
 * them from the same slots, or it fails with a ClassCastException or a wrong value.
 */
package com.yandex.xplat.payment.sdk

import J.N
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.autofill.AutofillId
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.TextView
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.`AndroidPopup_androidKtApp$Popup$2$1$invoke$$inlined$onDispose$1` as LauncherDisposeResult
import androidx.pdf.utils.RenderingUtilsKt
import androidx.room.util.DBUtilApp
import com.google.android.exoplayer2.audio.Ac3Util.SyncFrameInfo
import com.yandex.browser.autofill.service.data.AutofillFieldData
import com.yandex.browser.autofill.service.data.FieldType
import com.yandex.browser.autofill.service.data.metadata.`NodeProcessorProviderImpl$AndroidViewNodeProcessor` as AndroidViewNodeProcessor
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.download.manager.DownloadsActivity
import com.yandex.browser.download.manager.data.menu.DownloadMenuItem
import com.yandex.browser.download.manager.ui.DownloadMenuOpener
import com.yandex.browser.download.manager.ui.ExternalAppsHelper
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.pdf.ui.compose.SelectedControl
import com.yandex.browser.utils.makeViewIntent
import com.yandex.browser.utils.Toast
import com.yandex.div.DivTabsBlock.Item.Title
import com.yandex.onboarding.PopupQueueManagerLambda
import com.yandex.passport.common.network.PostRequestBuilder
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetWish
import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewEvent
import com.yandex.passport.sloth.ui.`SlothSlab$$ExternalSyntheticLambda7`
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cashback.CashbackDomainData
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.UserContentState
import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.quark.card.`CardOrigin$EnumUnboxingLocalUtility`
import com.yandex.quark.files.QuarkDirsImpl
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder
import com.yandex.smartcamera.multiplatform.feedback.arch.FormFeature
import com.yandex.smartcamera.multiplatform.history.arch.HistoryHeader
import com.yandex.xplat.common.Kromise
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.reject
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.xflags.VersionVertex
import com.yandex.yazeka.R
import flex.engine.`DocumentEngine$$ExternalSyntheticLambda1`
import flex.network.cache.model.Headers
import flex.utils.android.DimensionKt
import java.io.File
import kotlin.reflect.TypesJVMAppKt as TypesJVMKt
import kotlin.reflect.bboxString
import com.yandex.payment.sdk.core.impl.PaymentProcessingSbpCallback
import org.chromium.base.MultiFunctionAdapter
import org.chromium.base.ContentUriUtils
import org.chromium.base.Log
import org.chromium.chrome.browser.download.MimeUtils
import org.chromium.components.browser_ui.share.ShareParams
import org.chromium.components.offline_items_collection.OfflineContentAggregatorBridge
import org.chromium.components.offline_items_collection.OfflineItem
import org.chromium.ui.base.ActivityWindowAndroid
import org.chromium.url.GURL
import ru.talnetro.bouncycastle.asn1.shareWithSystemShareSheetUi
import ru.rustore.sdk.pushclient.delivery.l
import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * Every field is a val assigned once in a constructor, so an instance can be invoked repeatedly
 * and each call sees the same captured values.
 */
class BillingServiceLambda : Function1<Any?, Any?> {

    /**
     * Selects the invoke branch: values 0 through 18 have their own branch, and any other value
     * runs the final else branch. Three constructors fix it themselves (15, 6 and 9), and the rest
     * take it from the caller.
     */
    @JvmField
    val classId: Int

    /**
     * The five arg slots hold captured values whose meaning depends on classId. Slot order differs
     * by constructor: the all-Any form puts its third parameter in arg4, while the Title form puts
     * its last String there.
     */
    @JvmField
    val arg0: Any?

    @JvmField
    val arg1: Any?

    @JvmField
    val arg4: Any?

    @JvmField
    val arg2: Any?

    @JvmField
    val arg3: Any?

    constructor(
        values: PaymentValues?,
        service: BillingService?,
        cvn: String?,
        challengeCallback: ChallengeCallback?,
        mobileChallengeCallback: MobileChallengeCallback?
    ) {
        // Fixed classId 15 routes invoke to the CVN supply step; values go to arg4 and the service
        // to arg0, the slots that branch reads.
        classId = 15
        arg4 = values
        arg0 = service
        arg1 = cvn
        arg2 = challengeCallback
        arg3 = mobileChallengeCallback
    }

    /**
     * Generic order: first to arg0, second to arg1, third to arg4, then arg2 and arg3. The classId
     * 4 branch relies on this when classId 3 builds it with client, item, queue, onRemoved and
     * features.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, classId: Int) {
        this.classId = classId
        arg0 = first
        arg1 = second
        arg4 = third
        arg2 = fourth
        arg3 = fifth
    }

    /**
     * Kotlin picks this overload over the all-Any one when the fifth argument is typed String?.
     * The classId 0 branch builds its classId 14 continuation here, so extraParam lands in arg1
     * and values in arg4.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, text: String?, classId: Int) {
        this.classId = classId
        arg0 = first
        arg4 = second
        arg2 = third
        arg3 = fourth
        arg1 = text
    }

    /**
     * A String? third argument goes to arg1, and the second argument goes to arg4 instead.
     */
    constructor(first: Any?, second: Any?, text: String?, third: Any?, fourth: Any?, classId: Int) {
        this.classId = classId
        arg0 = first
        arg4 = second
        arg1 = text
        arg2 = third
        arg3 = fourth
    }

    /**
     * Unlike the other String overloads, the trailing String goes to arg4 and the Title to arg3.
     */
    constructor(first: Any?, text: String?, second: Any?, title: Title?, lastText: String?, classId: Int) {
        this.classId = classId
        arg0 = first
        arg1 = text
        arg2 = second
        arg3 = title
        arg4 = lastText
    }

    /**
     * The two leading Strings fill arg1 and arg4, and the three untyped values fill arg0, arg2 and
     * arg3 in order.
     */
    constructor(text: String?, secondText: String?, first: Any?, second: Any?, third: Any?, classId: Int) {
        this.classId = classId
        arg1 = text
        arg4 = secondText
        arg0 = first
        arg2 = second
        arg3 = third
    }

    /**
     * Fixed classId 6: the token, query map, track id, language and secret are written into a
     * request builder when invoke runs.
     */
    constructor(token: String?, query: Map<*, *>?, trackId: String?, language: String?, secret: String?) {
        classId = 6
        arg1 = token
        arg0 = query
        arg4 = trackId
        arg2 = language
        arg3 = secret
    }

    constructor(
        viewModel: CashbackViewModel?,
        userContentState: UserContentState?,
        data: CashbackDomainData?,
        items: List<*>?,
        amount: FinancialAmount?,
        currencyCode: CurrencyCode?
    ) {
        // Fixed classId 9: the cashback data in arg1 decides the state view, and the four other
        // stored values pass unchanged into the CashbackListContentState that invoke returns.
        classId = 9
        arg0 = userContentState
        arg1 = data
        arg4 = items
        arg2 = amount
        arg3 = currencyCode
    }

    /**
     * Casts the arg slots back to the types its classId expects and treats p1 as that branch's
     * input. A wrong type in p1 or in a required slot throws ClassCastException. Results are a
     * Kromise, a new object, Unit, or null when an enum ordinal or event subtype is not matched.
     */
    override fun invoke(p1: Any?): Any? {
        return when (classId) {

            // Starts a token payment for the PaymentValues given as p1. With an order tag, the
            // token is first bound on the backend and the resulting payment method id is used.
            // Without one, the raw token goes straight to googlePayInner.
            0 -> {
                val service = arg0 as BillingService
                val googlePayToken = arg1 as String?
                val headers = arg2 as Headers?
                val title = arg3 as Title?
                val extraParam = arg4 as String?
                val values = p1 as PaymentValues
                val orderTag = values.orderTag
                val promise = if (orderTag != null) {
                    // The bind request combines the payer OAuth token, the merchant service token,
                    // the order tag, the token from arg1 and the region id, all read from
                    // payBinding.
                    val payBinding = service.payBinding
                    val oauthToken = payBinding.payer.oauthToken
                    val serviceToken = payBinding.merchant.serviceToken
                    val regionId = payBinding.regionId
                    val request = BindGooglePayTokenRequest(oauthToken, serviceToken, orderTag, googlePayToken, regionId)
                    val eventReporter = payBinding.eventReporter
                    val map = LinkedHashMap<String, Any?>()
                    // Builds the analytics params builder from a fixed description string, the
                    // "description" key and a fresh LinkedHashMap.
                    val builder = `CardOrigin$EnumUnboxingLocalUtility`.m(
                        "\u041f\u0440\u043e\u0446\u0435\u0441\u0441 \u043f\u0440\u0438\u0432\u044f\u0437\u043a\u0438 GooglePay",
                        map,
                        "description",
                        map
                    )
                    val eventIdProvider = EventusRegistry.eventIdProvider
                    // eventus_id is the current time in milliseconds plus the shared
                    // EventusRegistry provider value, which is updated just before use. Each of
                    // the three event builders in this class updates that same shared provider.
                    eventIdProvider.value = `CardOrigin$EnumUnboxingLocalUtility`.m(1, eventIdProvider.value)
                    builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id")
                    builder.setEventName("bind_google_pay")
                    val event = EventusEvent("bind_google_pay", builder)
                    val diehardBackendAPI = payBinding.diehardBackendAPI
                    // The backend bind call is wrapped by retryDiehardRequestIfNeeded under the
                    // name bind_google_pay_token, and one more handler is attached. The traced
                    // promise is this handled one.
                    val bindPromise = Kromise.`addHandler$xplat_common_release$default`(
                        CardField.retryDiehardRequestIfNeeded(
                            "bind_google_pay_token",
                            diehardBackendAPI.eventReporter,
                            `DocumentEngine$$ExternalSyntheticLambda1`(14, diehardBackendAPI, request)
                        ),
                        `NspkBackendApi$$ExternalSyntheticLambda0`(7),
                        null,
                        5
                    )
                    (eventReporter as Analytics).traceExecution(event, bindPromise)
                    // Continuation for the bound path: classId 14 reads paymethodId from the
                    // PayBindingInfo the bind promise resolves to, and passes a null token.
                    val handler = BillingServiceLambda(service, values, headers, title, extraParam, 14)
                    // This call is the branch's last expression, so the returned promise settles
                    // with googlePayInner's promise rather than with the bind result.
                    Kromise.`addFlatteningHandler$xplat_common_release$default`(bindPromise, handler, null, 5)
                } else {
                    // No order tag: the token itself is passed and the paymethod id is null, the
                    // reverse of the bound path.
                    service.googlePayInner(values, googlePayToken, null, headers, title, extraParam)
                }
                promise
            }

            // Registers an activity result launcher under key with the given contract. Results are
            // written into state, and an object built from the holder is returned.
            1 -> {
                val holder = arg0 as ActivityResultLauncherHolder<Any?>
                val registry = arg4 as ActivityResultRegistry
                val key = arg1 as String
                val contract = arg2 as ActivityResultContract<Any?, Any?>
                val state = arg3 as MutableState<Any?>
                // The holder's launcher is replaced by the newly registered one, so the holder no
                // longer refers to any earlier launcher.
                holder.launcher = registry.register(key, contract, `SlothSlab$$ExternalSyntheticLambda7`(state, 1))
                LauncherDisposeResult(holder, 1)
            }

            // Merges one detected FieldType from p1 into the processor's metadata. The type name
            // is appended, the save-data bits are ORed in, and the field data is stored by
            // autofill id.
            2 -> {
                val processor = arg0 as AndroidViewNodeProcessor
                val id = arg4 as AutofillId?
                val data = arg2 as AutofillFieldData?
                val hintsByKey = arg3 as ArrayMap<String?, String?>
                val key = arg1 as String?
                val type = p1 as FieldType
                val metadata = processor.metadata
                metadata.fieldTypeNames.add(type.mTypeName)
                val saveType = metadata.saveType
                // Bitwise OR accumulates across calls, e.g. an existing saveType of 0b001 and a
                // field with 0b100 gives 0b101. A bit that is already set is never cleared here.
                metadata.saveType = type.mSaveDataType or saveType
                // A repeated id keeps only the data from the most recent call.
                metadata.autofillFieldDataById.put(id, data)
                // Only a hint found for the key is reported. A key absent from the map, including
                // a null key, adds nothing to reportViewNodeHints.
                val hint = hintsByKey[key]
                if (hint == null) {
                    DBUtilApp.assertsAreIgnored()
                } else {
                    metadata.reportViewNodeHints.add(hint)
                }
                Unit
            }

            // Handles a tap on a download row. A cancellable item's namespace and id are passed to
            // the native bridge. Any other item opens a menu whose choices depend on its state,
            // and a classId 4 instance handles the selection.
            3 -> {
                val client = arg0 as MapiClientImpl
                val menuHost = arg1 as DownloadMenuOpener
                val queue = arg4 as CacheRequestsQueue?
                val onRemoved = arg2 as Function0<*>?
                val features = arg3 as ExternalAppsHelper?
                val item = p1 as OfflineItem
                if (DimensionKt.isCancellable(item)) {
                    val bridge = client.baseClient as OfflineContentAggregatorBridge
                    val id = item.id
                    val nativeBridge = bridge.mNativeOfflineContentAggregatorBridge
                    // A native handle of 0 skips the native call, but the action is still reported
                    // afterwards.
                    if (nativeBridge != 0L) {
                        N.Mwk11G0z(nativeBridge, id.namespace, id.id)
                    }
                    (client.requestModifier as TabSyncerReporter).reportAction(4)
                } else {
                    // The menu entries depend on the download state.
                    val state = item.state
                    // State 2 offers open, share and remove. States 0 and 6 offer no entries. Any
                    // other state offers remove only.
                    val menuItems = if (state != 0) {
                        if (state == 2) {
                            listOf(
                                DownloadMenuItem(
                                    R.id.download_menu_item_open,
                                    R.string.bro_download_manager_download_menu_item_open
                                ),
                                DownloadMenuItem(
                                    R.id.download_menu_item_share,
                                    R.string.bro_download_manager_download_menu_item_share
                                ),
                                DownloadMenuItem(
                                    R.id.download_menu_item_remove,
                                    R.string.bro_download_manager_download_menu_item_remove
                                )
                            )
                        } else if (state != 6) {
                            listOf(
                                DownloadMenuItem(
                                    R.id.download_menu_item_remove,
                                    R.string.bro_download_manager_download_menu_item_remove
                                )
                            )
                        } else {
                            emptyList()
                        }
                    } else {
                        emptyList()
                    }
                    // The selection callback is a classId 4 instance that captures the same
                    // client, item, queue, callback and helper, so the chosen item id arrives as
                    // its p1. An empty list is still handed to openMenu.
                    menuHost.openMenu(menuItems, BillingServiceLambda(client, item, queue, onRemoved, features, 4))
                    (client.requestModifier as TabSyncerReporter).reportAction(2)
                }
                Unit
            }

            // Acts on the chosen menu id. queue and features are cast to non-null types, so this
            // branch needs both to have been supplied by the classId 3 caller. Ids other than
            // remove, open and share do nothing and report nothing.
            4 -> {
                val client = arg0 as MapiClientImpl
                val item = arg1 as OfflineItem
                val queue = arg4 as CacheRequestsQueue
                val onRemoved = arg2 as Function0<*>?
                val features = arg3 as ExternalAppsHelper
                val itemId = p1 as Int
                if (itemId == R.id.download_menu_item_remove) {
                    val bridge = client.baseClient as OfflineContentAggregatorBridge
                    val id = item.id
                    val nativeBridge = bridge.mNativeOfflineContentAggregatorBridge
                    if (nativeBridge != 0L) {
                        // The native remove call runs only with a nonzero handle, but the snackbar
                        // and the report run in either case.
                        N.MGbhWq61(nativeBridge, id.namespace, id.id)
                    }
                    // onRemoved may be null and is passed on as it is.
                    queue.showRemoveSnackbar(item.title, onRemoved)
                    (client.requestModifier as TabSyncerReporter).reportAction(8)
                } else {
                    val fallback = ""
                    if (itemId == R.id.download_menu_item_open) {
                        val filePath = item.filePath
                        val mimeType = item.mimeType
                        item.url.spec
                        val activity: Context = features.activity
                        // A content URI path is parsed as is, and a plain file path is converted
                        // to a content URI first.
                        val uri = if (ContentUriUtils.isContentUri(filePath)) {
                            Uri.parse(filePath)
                        } else {
                            Log.getContentUriFromFile(File(filePath))
                        }
                        val intent = makeViewIntent(activity, uri, filePath, mimeType)
                        // Shown when starting the view intent is denied or no activity handles it.
                        // The file extension comes from the URI, and a null extension is replaced
                        // by the fallback value.
                        val showUnknownFormat = {
                            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                            Toast.makeText(
                                activity,
                                activity.getString(
                                    R.string.bro_downloads_unknown_file_format_message,
                                    extension ?: fallback
                                ),
                                0
                            ).show()
                        }
                        // Both failures only show the toast, and the open action is reported
                        // whether or not the activity started.
                        try {
                            activity.startActivity(intent)
                        } catch (e: SecurityException) {
                            showUnknownFormat()
                        } catch (e: ActivityNotFoundException) {
                            showUnknownFormat()
                        }
                        (client.requestModifier as TabSyncerReporter).reportAction(9)
                    } else if (itemId == R.id.download_menu_item_share) {
                        val title = item.title
                        val filePath = item.filePath
                        val mimeType = item.mimeType
                        val spec = item.url.spec
                        // The type given to the share sheet is the result of remapGenericMimeType
                        // over the item's type, url spec and file path, not the raw item type.
                        val remappedMimeType = MimeUtils.remapGenericMimeType(mimeType, spec, filePath)
                        val window = features.windowAndroid
                        // The list holds one URI, built with the same content-or-file rule as the
                        // open action.
                        val uris = arrayListOf(
                            if (ContentUriUtils.isContentUri(filePath)) {
                                Uri.parse(filePath)
                            } else {
                                Log.getContentUriFromFile(File(filePath))
                            }
                        )
                        val shareUrl = if (!TextUtils.isEmpty("") && !TextUtils.isEmpty("")) {
                            (N.M1WDPiaY("") as GURL).spec
                        } else {
                            fallback
                        }
                        // The share parameters carry the window, title, url text, remapped type
                        // and the one-element URI list; the remaining arguments are null or 0.
                        shareWithSystemShareSheetUi(
                            ShareParams(window, title, null, shareUrl, remappedMimeType, uris, null, null, 0, null),
                            null,
                            null
                        )
                        (client.requestModifier as TabSyncerReporter).reportAction(7)
                    }
                }
                Unit
            }

            // Announces the selected control for accessibility before storing it in state, so the
            // announcement runs even when control is null.
            5 -> {
                val tocLabel = arg1 as String?
                val tocDetail = arg4 as String?
                val defaultLabel = arg0 as String?
                val view = arg2 as View
                val state = arg3 as MutableState<Any?>
                val control = p1 as SelectedControl?
                view.announceForAccessibility(
                    if (control == SelectedControl.TOC) {
                        // For TOC, the spoken text is built from tocLabel, the ", " separator and
                        // tocDetail. Any other or null selection speaks defaultLabel.
                        `PendingValue$$ExternalSyntheticOutline0`.m(tocLabel, ", ", tocDetail)
                    } else {
                        defaultLabel
                    }
                )
                // State is updated only after the announcement, so observers see the new control
                // after it has been spoken.
                state.value = control
                Unit
            }

            // Fills the request builder for the commit call: a fixed path, a consumer
            // authorization header built from the token, the query map, then three form fields in
            // order.
            6 -> {
                val token = arg1 as String?
                val query = arg0 as Map<String, String>
                val trackId = arg4 as String?
                val language = arg2 as String?
                val secret = arg3 as String?
                val builder = p1 as PostRequestBuilder
                builder.path("/1/bundle/auth/password/multi_step/magic_link/commit/")
                // The header value is the literal "OAuth " prefix followed by the token.
                builder.header("Ya-Consumer-Authorization", "OAuth " + token)
                builder.query(query)
                builder.form("track_id", trackId)
                builder.form("language", language)
                builder.form("secret", secret)
                Unit
            }

            // Maps the bottom-sheet wish by ordinal. Ordinals 0 and 1 call closeAction, 2 calls
            // logoutAction with DROP_CLIENT_TOKEN, 3 calls it with DROP_X_TOKEN, and 4 calls
            // lastAction.
            7 -> {
                val wish = arg0 as LogoutBottomsheetWish
                val closeAction = arg1 as () -> Any?
                val logoutAction = arg4 as (LogoutBehaviour) -> Any?
                val lastAction = arg2 as () -> Any?
                val visibleState = arg3 as MutableState<Any?>
                val ordinal = wish.ordinal
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                // An ordinal above 4 returns null early, so visibleState is left
                                // unchanged.
                                `bl0$$ExternalSyntheticLambda0`.m()
                                return null
                            }
                            lastAction.invoke()
                        } else {
                            logoutAction.invoke(LogoutBehaviour.DROP_X_TOKEN)
                        }
                    } else {
                        logoutAction.invoke(LogoutBehaviour.DROP_CLIENT_TOKEN)
                    }
                } else {
                    closeAction.invoke()
                }
                // Each handled wish hides the sheet only after its action has returned.
                visibleState.value = false
                Unit
            }

            // Routes one challenge web view event to a callback or a state: OpenUrl,
            // ProcessReturnUrl and ShowToast call functions, while ShowError and PageReady write
            // state.
            8 -> {
                val openUrl = arg0 as (Any?) -> Any?
                val processReturnUrl = arg1 as (Any?) -> Any?
                val showToast = arg4 as (Any?) -> Any?
                val pageReadyState = arg2 as MutableState<Any?>
                val errorState = arg3 as MutableState<Any?>
                val event = p1 as ChallengeWebViewEvent?
                if (event is ChallengeWebViewEvent.OpenUrl) {
                    openUrl.invoke(event.url)
                } else if (event is ChallengeWebViewEvent.ProcessReturnUrl) {
                    val url = event.url
                    // The return url is wrapped in CommonUrl before processing, whereas OpenUrl
                    // passes its url unwrapped.
                    processReturnUrl.invoke(CommonUrl(url))
                } else if (event is ChallengeWebViewEvent.ShowError) {
                    // ShowError stores its message in errorState for the UI to read, instead of
                    // calling a callback as ShowToast does.
                    errorState.value = event.message
                } else if (event is ChallengeWebViewEvent.ShowToast) {
                    showToast.invoke(event.message)
                } else {
                    if (event !is ChallengeWebViewEvent.PageReady) {
                        // A null event or any other subtype returns null before any state write,
                        // so only PageReady sets pageReadyState.
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return null
                    }
                    pageReadyState.value = true
                }
                Unit
            }

            // Derives the cashback list state from the domain amount and its limits.
            9 -> {
                val userContentState = arg0 as UserContentState?
                val data = arg1 as CashbackDomainData
                val items = arg4 as List<*>?
                val amount = arg2 as FinancialAmount?
                val currencyCode = arg3 as CurrencyCode?
                val cashbackAmount = data.amount
                val limits = data.cashbackDomainLimits
                val limit = limits.limit
                val progress = limits.progress
                // Example: amount 0, progress 100, limit 100 gives LIMIT_REACHED. Amount 30,
                // progress 80, limit 100 gives 110 ≥ 100, so LIMIT_INFO. Amount 10, progress 20,
                // limit 100 gives PAY_CARD_PROMO. A limit of 0 never yields LIMIT_INFO, and with a
                // positive amount it falls through to PAY_CARD_PROMO.
                val stateView = if (cashbackAmount <= 0 && progress >= limit) {
                    CashbackListContentState.StateView.LIMIT_REACHED
                } else if (cashbackAmount + progress >= limit && limit > 0) {
                    CashbackListContentState.StateView.LIMIT_INFO
                } else {
                    CashbackListContentState.StateView.PAY_CARD_PROMO
                }
                // Items, user state, amount and currency pass through untouched; only stateView is
                // computed here.
                CashbackListContentState(stateView, items, userContentState, amount, currencyCode)
            }

            // Adds marker analytics params to the ParamsBuilder in p1. Every param call takes the
            // value first and the key second.
            10 -> {
                val type = arg1 as String?
                val cbirId = arg4 as String?
                val markerId = arg0 as String?
                val oldBox = arg2 as RectF?
                val newBox = arg3 as RectF?
                val builder = p1 as ParamsBuilder
                builder.param(type, "type")
                builder.param(cbirId, "cbirId")
                builder.param(markerId, "markerId")
                // Both boxes are turned into strings by bboxString, the old box before the new
                // one.
                builder.param(bboxString(oldBox), "bbox_old")
                builder.param(bboxString(newBox), "bbox_new")
                Unit
            }

            // Adds button analytics params. button_type, blind_type, view and data are always set,
            // even when their values are null.
            11 -> {
                val buttonType = arg1 as String?
                val blindType = arg4 as String?
                val viewName = arg0 as String?
                val text = arg2 as CharSequence?
                val data = arg3 as Map<*, *>?
                val builder = p1 as ParamsBuilder
                builder.param(buttonType, "button_type")
                builder.param(blindType, "blind_type")
                builder.param(viewName, "view")
                // text is the only optional param: a null CharSequence leaves the "text" key out
                // entirely.
                if (text != null) {
                    builder.param(text, "text")
                }
                builder.param(data, "data")
                Unit
            }

            // Adds feedback form params from the captured data, text, blind type and form state.
            12 -> {
                val data = arg1 as String?
                val text = arg4 as String?
                val blindType = arg2 as TypesJVMKt?
                val formState = arg3 as FormFeature.State?
                val builder = p1 as ParamsBuilder
                builder.param(data, "data")
                builder.param(text, "text")
                // blind_type is not the raw captured value but the result of
                // VersionVertex.toBlindType over it.
                builder.param(VersionVertex.toBlindType(blindType), "blind_type")
                // reactions is null when the form state, its content or its categories are null;
                // otherwise toAnalyticsData converts the categories.
                val categories = formState?.formContent?.categories
                val reactions = if (categories != null) {
                    VersionVertex.toAnalyticsData(categories)
                } else {
                    null
                }
                builder.param(reactions, "reactions")
                Unit
            }

            // Binds a history header item. Its ordinal from 0 to 4 selects the header, description
            // and button strings, which go into SyncFrameInfo with the theme provider and the
            // isError flag.
            13 -> {
                val holder = arg0 as AdapterDelegateViewHolder<*>
                val themeProvider = arg1 as ThemeProvider?
                val headerView = arg4 as TextView
                val descriptionView = arg2 as TextView
                val button = arg3 as Button
                val header = holder.mItem as HistoryHeader
                // holder.mItem must be a HistoryHeader. An ordinal outside 0..4 returns null and
                // leaves all three views untouched.
                val info = when (header.ordinal) {
                    0 -> {
                        val error = RenderingUtilsKt.isError(header)
                        SyncFrameInfo(
                            R.string.smartcamera_history_save_disabled_header,
                            R.string.smartcamera_history_save_disabled_description,
                            R.string.smartcamera_history_save_disabled_button,
                            themeProvider,
                            error
                        )
                    }
                    1 -> {
                        val error = RenderingUtilsKt.isError(header)
                        SyncFrameInfo(
                            R.string.smartcamera_history_save_disable_error_header,
                            R.string.smartcamera_history_save_disable_error_description,
                            R.string.smartcamera_history_save_disable_error_button,
                            themeProvider,
                            error
                        )
                    }
                    2 -> {
                        val error = RenderingUtilsKt.isError(header)
                        SyncFrameInfo(
                            R.string.smartcamera_history_save_enabled_header,
                            R.string.smartcamera_history_save_enabled_description,
                            R.string.smartcamera_history_save_enabled_button,
                            themeProvider,
                            error
                        )
                    }
                    3 -> {
                        val error = RenderingUtilsKt.isError(header)
                        SyncFrameInfo(
                            R.string.smartcamera_history_save_enable_error_header,
                            R.string.smartcamera_history_save_enable_error_description,
                            R.string.smartcamera_history_save_enable_error_button,
                            themeProvider,
                            error
                        )
                    }
                    4 -> {
                        val error = RenderingUtilsKt.isError(header)
                        SyncFrameInfo(
                            R.string.smartcamera_history_clear_error_header,
                            R.string.smartcamera_history_clear_error_description,
                            R.string.smartcamera_history_clear_error_button,
                            themeProvider,
                            error
                        )
                    }
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return null
                    }
                }
                // The SyncFrameInfo fields feed the views as follows: sampleRate is the header
                // text, channelCount the description, frameSize the button text, sampleCount its
                // text colour, bitrate its background resource and mimeType its tint list.
                headerView.setText(info.sampleRate)
                descriptionView.setText(info.channelCount)
                button.setText(info.frameSize)
                button.setTextColor(info.sampleCount)
                button.setBackgroundResource(info.bitrate)
                button.setBackgroundTintList(info.mimeType as ColorStateList?)
                Unit
            }

            // Runs after the bind step of classId 0: p1 must be a PayBindingInfo, whose
            // paymethodId replaces the token, which is passed as null.
            14 -> {
                val service = arg0 as BillingService
                val values = arg4 as PaymentValues?
                val headers = arg2 as Headers?
                val title = arg3 as Title?
                val extraParam = arg1 as String?
                service.googlePayInner(values, null, (p1 as PayBindingInfo).paymethodId, headers, title, extraParam)
            }

            // Follows card tokenization. The TokenizeResponse result supplies psd and pmd.
            15 -> {
                val values = arg4 as PaymentValues
                val service = arg0 as BillingService
                val cvn = arg1 as String?
                val challengeCallback = arg2 as ChallengeCallback?
                val mobileChallengeCallback = arg3 as MobileChallengeCallback?
                val response = p1 as TokenizeResponse
                val purchaseToken = values.purchaseToken
                val result = response.result
                val psd = result.psd
                val tokenizationContext = service.tokenizationContext
                val pmd = result.pmd
                // The supply request takes, in order, the purchase token, psd, the service's
                // tokenization context, the CVN and pmd.
                val request = MobileSupplyCvvRequest(purchaseToken, psd, tokenizationContext, cvn, pmd)
                val promise = service.mobileBackendAPI.supply(request)
                // The supply result goes to a BillingService handler that captures values and both
                // challenge callbacks.
                val handler = `BillingService$$ExternalSyntheticLambda12`(
                    service,
                    values,
                    challengeCallback,
                    mobileChallengeCallback,
                    2
                )
                // Flattening makes the returned promise settle with that handler's promise, not
                // with the raw supply response.
                Kromise.`addFlatteningHandler$xplat_common_release$default`(promise, handler, null, 5)
            }

            // Pays with a new card for the PaymentValues in p1, along one of two routes chosen by
            // isPsp.
            16 -> {
                val service = arg0 as BillingService
                val card = arg4 as NewCard
                val extraParam = arg1 as String?
                val headers = arg2 as Headers?
                val title = arg3 as Title?
                val values = p1 as PaymentValues
                // PSP services tokenize the full card first and finish in a handler capturing the
                // card, extra parameter, headers and title. Other services send the card data
                // directly in a SupplyNewCardRequest.
                val promise = if (service.isPsp) {
                    val cardNumber = card.cardNumber
                    val expirationMonth = card.expirationMonth
                    val expirationYear = card.expirationYear
                    val cvn = card.cvn
                    // The fourth tokenization slot is null; number, expiry month, expiry year and
                    // CVN are the only card fields sent.
                    val data = TokenizeCardData(cardNumber, expirationMonth, expirationYear, null, cvn)
                    Kromise.`addFlatteningHandler$xplat_common_release$default`(
                        service.tokenizationService.tokenizeFull(data, service.tokenizationContext),
                        `BillingService$$ExternalSyntheticLambda7`(values, service, card, extraParam, headers, title, 0),
                        null,
                        5
                    )
                } else {
                    val oauthToken = service.payer.oauthToken
                    val purchaseToken = values.purchaseToken
                    val email = values.email
                    val cardNumber = card.cardNumber
                    val expirationMonth = card.expirationMonth
                    val expirationYear = card.expirationYear
                    val cvn = card.cvn
                    val shouldBeStored = card.shouldBeStored
                    // Argument order matters here: OAuth token, purchase token, storage flag and
                    // email, then number, month, year and CVN.
                    val request = SupplyNewCardRequest(
                        oauthToken,
                        purchaseToken,
                        shouldBeStored,
                        email,
                        cardNumber,
                        expirationMonth,
                        expirationYear,
                        cvn
                    )
                    val diehardBackendAPI = service.diehardBackendAPI
                    // The supply call is retried by retryDiehardRequestIfNeeded under the name
                    // supply_new_card before the BillingService handler receives its result.
                    Kromise.`addFlatteningHandler$xplat_common_release$default`(
                        CardField.retryDiehardRequestIfNeeded(
                            "supply_new_card",
                            diehardBackendAPI.eventReporter,
                            `DocumentEngine$$ExternalSyntheticLambda1`(10, diehardBackendAPI, request)
                        ),
                        `BillingService$$ExternalSyntheticLambda8`(service, values, headers, title, 0),
                        null,
                        5
                    )
                }
                promise
            }

            // Decides whether a failed request gets one more attempt, based on the strategy in p1
            // and the one the request originally ran with.
            17 -> {
                val strategy = arg0 as NetworkServiceRetryingStrategy?
                val networkService = arg1 as l
                val request = arg4 as NetworkRequest?
                val parser = arg2 as Function1<Any?, Any?>?
                val error = arg3 as NetworkServiceError?
                // A single retry is allowed unless the request already ran without retries.
                if (p1 as NetworkServiceRetryingStrategy? == NetworkServiceRetryingStrategy.retryOnce) {
                    val noRetry = NetworkServiceRetryingStrategy.noRetry
                    if (strategy != noRetry) {
                        // The new attempt runs with noRetry, e.g. original strategy retryOnce with
                        // p1 retryOnce gives exactly one extra performRequest, and the promise
                        // returned is that attempt's.
                        return networkService.performRequest(request, parser, noRetry)
                    }
                }
                // Every other combination rejects with the stored error wrapped by the service's
                // error processor, e.g. p1 noRetry, or p1 retryOnce when the original strategy was
                // already noRetry.
                reject((networkService.c as NetworkServiceErrorProcessor).wrapError(error))
            }

            // Starts an SBP payment flow. It differs from the final else branch in its event
            // names, its description text, the third captured value (QuarkDirsImpl instead of
            // PaymentProcessingSbpCallback) and the continuation id (24 instead of 25).
            18 -> {
                val synchronizer = arg0 as PaymentRequestSynchronizer
                val purchaseToken = arg1 as String?
                val dirs = arg2 as QuarkDirsImpl?
                val title = arg3 as Title?
                val extraParam = arg4 as String?
                val billingProcessing = synchronizer.billingProcessing
                val eventReporter = billingProcessing.eventReporter
                val isPsp = billingProcessing.isPsp
                val description = "\u041e\u043f\u043b\u0430\u0442\u0430 \u0447\u0435\u0440\u0435\u0437 \u0421\u0438\u0441\u0442\u0435\u043c\u0443 \u0411\u044b\u0441\u0442\u0440\u044b\u0445 \u041f\u043b\u0430\u0442\u0435\u0436\u0435\u0439 \u0441 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e\u0441\u0442\u044c\u044e \u043f\u0440\u0438\u0432\u044f\u0437\u043a\u0438 \u0421\u0411\u041f \u0442\u043e\u043a\u0435\u043d\u0430 " +
                    if (isPsp) "\u0447\u0435\u0440\u0435\u0437 PSP" else "\u0447\u0435\u0440\u0435\u0437 Trust"
                // isPsp picks the _v2 event name: true gives new_sbp_payment_v2, false gives
                // new_sbp_payment.
                val eventName = if (isPsp) "new_sbp_payment_v2" else "new_sbp_payment"
                val map = LinkedHashMap<String, Any?>()
                val builder = `CardOrigin$EnumUnboxingLocalUtility`.m(description, map, "description", map)
                val eventIdProvider = EventusRegistry.eventIdProvider
                // Uses the same eventus_id scheme as the token payment event, so this event also
                // advances the shared provider.
                eventIdProvider.value = `CardOrigin$EnumUnboxingLocalUtility`.m(1, eventIdProvider.value)
                builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id")
                builder.setEventName(eventName)
                val event = EventusEvent(eventName, builder)
                // The required payment values for the purchase token are checked first, and the
                // continuation runs only on that check's result.
                val promise = billingProcessing.checkRequiredPaymentValues(purchaseToken)
                val handler = PopupQueueManagerLambda(billingProcessing, extraParam, dirs, title, 24)
                // The event traces this flattened promise, so the traced span covers both the
                // check and the continuation.
                val paymentPromise = Kromise.`addFlatteningHandler$xplat_common_release$default`(promise, handler, null, 5)
                (eventReporter as Analytics).traceExecution(event, paymentPromise)
                paymentPromise
            }

            else -> {
                // Reached by classId 19 and by any other value not listed above. The arg0 cast
                // throws if the instance was not built for this flow.
                val synchronizer = arg0 as PaymentRequestSynchronizer
                val purchaseToken = arg1 as String?
                val connectionPool = arg2 as PaymentProcessingSbpCallback?
                val title = arg3 as Title?
                val extraParam = arg4 as String?
                val billingProcessing = synchronizer.billingProcessing
                val eventReporter = billingProcessing.eventReporter
                val isPsp = billingProcessing.isPsp
                // The description is a fixed text whose suffix is chosen by isPsp, like the event
                // name on the next line.
                val description = "\u041e\u043f\u043b\u0430\u0442\u0430 \u0447\u0435\u0440\u0435\u0437 \u0421\u0438\u0441\u0442\u0435\u043c\u0443 \u0411\u044b\u0441\u0442\u0440\u044b\u0445 \u041f\u043b\u0430\u0442\u0435\u0436\u0435\u0439 " +
                    if (isPsp) "\u0447\u0435\u0440\u0435\u0437 PSP" else "\u0447\u0435\u0440\u0435\u0437 Trust"
                // isPsp picks the _v2 event name: true gives sbp_payment_v2, false gives
                // sbp_payment.
                val eventName = if (isPsp) "sbp_payment_v2" else "sbp_payment"
                val map = LinkedHashMap<String, Any?>()
                val builder = `CardOrigin$EnumUnboxingLocalUtility`.m(description, map, "description", map)
                val eventIdProvider = EventusRegistry.eventIdProvider
                eventIdProvider.value = `CardOrigin$EnumUnboxingLocalUtility`.m(1, eventIdProvider.value)
                builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id")
                builder.setEventName(eventName)
                val event = EventusEvent(eventName, builder)
                val promise = billingProcessing.checkRequiredPaymentValues(purchaseToken)
                // The continuation uses id 25 and receives the PaymentProcessingSbpCallback, which
                // may be null, in place of the directories object.
                val handler = PopupQueueManagerLambda(
                    billingProcessing,
                    extraParam,
                    connectionPool,
                    title,
                    25
                )
                // As in the classId 18 branch, the check result flows into the continuation, and
                // the combined promise is both traced and returned.
                val paymentPromise = Kromise.`addFlatteningHandler$xplat_common_release$default`(promise, handler, null, 5)
                (eventReporter as Analytics).traceExecution(event, paymentPromise)
                paymentPromise
            }
        }
    }
}
