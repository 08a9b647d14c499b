/*
 * Lets one class stand in for many unrelated callback and helper roles, with the constructor's
 * classId choosing the role and delegate holding the object that role works on. Each method casts
 * delegate to the exact type its role expects, so an instance should only be called through the
 * role it was built for; any other call fails at the cast. The single-argument constructor builds
 * a default delegate from classId, while the others take the delegate from the caller. Only
 * onSuccess branches on classId itself: kind 1 answers an auth responder, and every other kind
 * sends an ICallStatsResult over Binder.
 */
package com.yandex.io.shared

import android.content.ContentValues
import android.content.Intent
import android.database.SQLException
import android.net.Uri
import android.os.Parcel
import androidx.appcompat.app.AppCompatActivity
import com.evraro.cookies.concept.Either
import com.yandex.browser.base.utils.Callback
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0
import com.yandex.browser.tutorial.video.div.DivStoriesTutorialLogic
import com.yandex.browser.yazeka.attachments.data.AttachmentUploadCallback
import com.yandex.browser.yazeka.attachments.data.FileStreamingRequestBody
import com.yandex.browser.yazeka.attachments.domain.model.PageContentExtractState
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.datasync.internal.database.excpetions.SetToUpdateException
import com.yandex.datasync.internal.database.excpetions.UnknownDatabaseError
import com.yandex.div.evaluable.types.DateTime
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.experiments.LoginInfoProviderImpl
import com.yandex.imagesearch.ImageSearchActivity
import com.yandex.imagesearch.ImageSearchFragment
import com.yandex.imagesearch.ImageSearchResult
import com.yandex.iot.navigation.state.NavigationScreen
import com.yandex.iot.web.domain.WebWindowOpener
import com.yandex.oem.callerid.`ICallStatsCallback$Stub$Proxy`
import com.yandex.oem.callerid.ICallStatsResult
import com.yandex.oem.callerid.common.Callback as CallerIdCallback
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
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
import com.yandex.browser.turboapps.api.mojom.`AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`
import com.yandex.browser.turboapps.api.portalauth.PortalAuthBackendImpl

class SafeAudioTrackWrapper : Callback.WithOneArgAndError<Any?, Any?>, TypeHelper<Any>,
    ImageSearchFragment.Delegate,
    WebWindowOpener.WindowOpenStrategy,
    CallerIdCallback {

    // Selects which of the behaviours below this instance provides.
    @JvmField
    val classId: Int

    /**
     * Target of every role's casts; the (classId, flag) constructor leaves it null, and any method
     * that then casts it throws.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The flag is not stored, so delegate stays null.
     */
    constructor(classId: Int, flag: Boolean) {
        this.classId = classId
    }

    constructor(delegate: Any?, classId: Int) {
        this.classId = classId
        this.delegate = delegate
    }

    /**
     * The extra argument is not kept.
     */
    constructor(classId: Int, delegate: Any?, extra: Any?) {
        this.classId = classId
        this.delegate = delegate
    }

    /**
     * Neither argument sets classId, which is fixed at 17; preferences is not stored.
     */
    constructor(preferences: CommonPreferencesWrapperImpl, delegate: LoginInfoProviderImpl) {
        this.classId = 17
        this.delegate = delegate
    }

    /**
     * Picks a default delegate by kind: 10 gets the regex that handleQueryException uses, 11 a
     * DateTime at epoch 0 in the device's default time zone for typeDefault, 14 a boxed 1, and any
     * other value an empty observer list.
     */
    constructor(classId: Int) {
        this.classId = classId
        delegate = when (classId) {
            // Group 1 takes the run of capitals and underscores after the prefix, so
            // "datatasync_error_code:SET_TO_UPDATE" yields SET_TO_UPDATE.
            10 -> Pattern.compile("datatasync_error_code:([A-Z_]+)")
            11 -> DateTime(0L, TimeZone.getDefault())
            14 -> 1
            else -> SingleIteratorObserverList<Any?>()
        }
    }

    // Cut: the div background role (addBackgroundSubscriptions, getAdditionalLayer, toIntSafely,
    // toBackgroundState, updateBackground, applyDefaultBackground, applyFocusedBackground,
    // toDrawable): no file calls it, and DivBackground and DivBackgroundState are in no file.

    override fun onError(error: Serializable?) {
        // A Serializable that is not a String fails this cast before anything is forwarded.
        val message = error as String?
        (delegate as `ICallStatsCallback$Stub$Proxy`).onError(message)
    }

    // Cut: the legacy div tabs listener role (onTabSelected, onTabReselected on
    // YandexCoreIndicatorTabLayout tabs, delegate a legacy TabTitlesLayoutView): no file creates it,
    // and TabTitlesLayoutView, TabsDivBlockViewBuilder and DivAction are in no file.

    // Kind 25 (both performCommand methods, the finish-with-item sloth command) moved, bodies
    // unchanged, to com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer.

    // Moved: the sloth UI component builder (kind 26, build()) is now
    // com.yandex.passport.sloth.ui.DaggerSlothUiComponent.Builder, body unchanged.

    override fun finish(result: ImageSearchResult) {
        val activity = delegate as ImageSearchActivity
        val intent = Intent()
        // The URL travels under its own key as well as inside the full result.
        intent.putExtra("intent.params.url", result.imageUrl)
        intent.putExtra("intent.params.result", result)
        // -1 is Activity.RESULT_OK; the result is set before finish() so the calling activity
        // receives it.
        activity.setResult(-1, intent)
        activity.finish()
    }

    /**
     * Returns null whenever no body can be built: a file of unknown size or media type, or a page
     * whose content was not extracted.
     */
    fun getRequestBody(attachment: YazekaSsdkOmniboxAttachment, listener: AttachmentUploadCallback): RequestBody? {
        when (attachment) {
            is YazekaSsdkOmniboxAttachment.File -> {
                val activity = delegate as AppCompatActivity
                // The file size comes from the provider's "_size" column; the query may yield no
                // cursor.
                val cursor = Device.safeQuery(activity.contentResolver, attachment.uri, null, null, null, null)
                val size: Long? = if (cursor == null) {
                    null
                } else {
                    // getColumnIndex gives -1 when the provider has no size column, and
                    // moveToFirst fails on an empty cursor; either case gives a null size.
                    val columnIndex = cursor.getColumnIndex("_size")
                    try {
                        if (columnIndex != -1 && cursor.moveToFirst()) cursor.getLong(columnIndex) else null
                    } finally {
                        // Runs even if getLong throws, so the cursor is never left open.
                        cursor.close()
                    }
                }
                // A streaming body needs both the size and the media type of the file.
                if (size == null) {
                    return null
                }
                val mimeType = activity.contentResolver.getType(attachment.uri) ?: return null
                // A type string that okhttp cannot parse gives null rather than an exception.
                val mediaType = mimeType.toMediaTypeOrNull() ?: return null
                // The body receives the size and media type found above, this instance, the
                // attachment and the upload listener.
                return FileStreamingRequestBody(
                    mediaType,
                    size,
                    this,
                    attachment,
                    listener,
                )
            }
            is YazekaSsdkOmniboxAttachment.AskPage -> {
                // Any extract state other than Success ends with null.
                val success = attachment.contentExtractState as? `PageContentExtractState$Success` ?: return null
                // The extracted text is sent as text/plain; okhttp encodes a String body as UTF-8
                // when the type names no charset.
                return success.content.toRequestBody("text/plain".toMediaType())
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only valid for kind 11 or a DateTime delegate; isTypeValid accepts exactly that type.
     */
    override val typeDefault: Any
        get() {
            return delegate as DateTime
        }

    /**
     * Never returns normally: each path ends in a throw that turns a SQLException into a datasync
     * exception.
     */
    fun handleQueryException(
        values: ContentValues?,
        exception: SQLException,
        table: String?,
        whereClause: String?,
        whereArgs: Array<String>?,
    ) {
        // With no cause there is no message to parse, so all context is wrapped unchanged.
        val cause = exception.cause ?: throw UnknownDatabaseError(values, exception, table, whereClause, whereArgs)
        val matcher = (delegate as Pattern).matcher(cause.message)
        if (!matcher.find()) {
            // An unrecognised message keeps only the exception and table.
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
        // Each error keeps different context; for example RECORD_NOT_EXISTS maps to 1 and throws
        // with the table, where clause and args but no values.
        when (errorOrdinal) {
            0 -> throw UnknownDatabaseError(values, null, table, null, null)
            1 -> throw UnknownDatabaseError(null, null, table, whereClause, whereArgs)
            2 -> throw SetToUpdateException(values, null, table, whereClause, whereArgs)
            else -> throw UnknownDatabaseError(values, null, table, whereClause, whereArgs)
        }
    }

    override fun isTypeValid(value: Any): Boolean {
        return value is DateTime
    }

    // Cut: the clear-cache callback role (onCacheCleared, delegate a DataCleaner.RemoveTask): no
    // file creates it, and DataCleaner and its RemoveTask are in no file.

    fun onClickedToLicenseAgreement() {
        // Nothing is reported while the tutorial reporter holds no value.
        if ((delegate as DivStoriesTutorialLogic).yazekaTutorialReporter.value != null) {
            val bundle = ReportBundle()
            bundle.put("screen", "onboarding_welcome_1")
            bundle.put("action", "click_on_termsOfUse")
            ReportManager.getReporter("main").logEvent("Yandex_AI_onboarding", bundle)
        }
    }

    /**
     * finishReason stays 1 only when reason is 1 and the DIV_TUTORIAL
     * close-button-skips-whole-tutorial parameter is true (default false); reason 1 with the flag
     * off, or any other reason, gives 3.
     */
    fun onClose(reason: Int) {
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

    /**
     * The error value is ignored; the responder is always notified with code 1.
     */
    override fun onError(error: Any?) {
        PortalAuthBackendImpl.notifyError(
            1,
            delegate as `AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`,
        )
    }

    override fun onSuccess(result: Any?) {
        when (classId) {
            // Answers the identify request with true and a null second value.
            1 -> {
                (delegate as `AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`).call(true, null)
            }
            else -> {
                // Every other kind expects an ICallStatsResult and a Binder proxy as delegate.
                val callStatsResult = result as ICallStatsResult
                val proxy = delegate as `ICallStatsCallback$Stub$Proxy`
                // Delivers the result to the remote callback over Binder.
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    // The token must match the descriptor the remote stub checks, or the remote
                    // side rejects the call.
                    data.writeInterfaceToken("com.yandex.oem.callerid.ICallStatsCallback")
                    // 1 marks a non-null parcelable ahead of its fields, as AIDL-generated code
                    // expects.
                    data.writeInt(1)
                    callStatsResult.writeToParcel(data, 0)
                    // Transaction code 1 with flags 0 is a synchronous call that blocks until the
                    // reply arrives.
                    proxy.mRemote.transact(1, data, reply, 0)
                    // Rethrows here any exception the remote side wrote into the reply.
                    reply.readException()
                } finally {
                    // Both parcels return to the pool even if the transaction throws.
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }

    // Cut: the div tabs listener role (onTabSelected, onTabReselected on BaseIndicatorTabLayout
    // tabs, delegate a TabTitlesLayoutView): no file creates it, and BaseIndicatorTabLayout's
    // listener and Tab, TabTitlesLayoutView and DivSimpleTab are in no file.

    override fun requestOpenWindow(request: GdprPopupFactoryLambda0): Boolean {
        val opener = delegate as WebWindowOpener
        val webSheetController = opener.webSheetController
        val webWindowManager = opener.webWindowManager
        val uuid = UUID.randomUUID()
        // The request is stored under a fresh UUID so the WebSheet screen can fetch it by that id.
        webWindowManager.windowRequestMap.put(uuid, request)
        webSheetController.router.navigateTo(NavigationScreen.WebSheet(windowRequestId = uuid))
        // Always reports the window request as handled.
        return true
    }

    // serialize (the QR data model to text, kind 22) moved to com.yandex.iot.qr.core.QrDataModelSerializer.

    // Kind 0 (the audio-track role: play, pause, stop, release, toString) moved to SafeAudioTrack.
}
