package ru.rustore.sdk.pushclient.coroutines

import android.graphics.PointF
import androidx.core.os.appendPlaceholders
import androidx.pdf.PdfPoint
import androidx.pdf.view.SelectionStateManager
import androidx.room.util.performSuspending
import com.galraro.cookies.concept.Either
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import com.vk.push.common.clientid.ClientId
import com.vk.push.core.base.exception.HostIsNotMasterException
import com.yandex.alice.history.storage.dao.HistoryDao_Impl
import com.yandex.alice.io.sdk.CommandProcessor
import com.yandex.alice.io.sdk.CompositeCommandProcessor
import com.yandex.alice.io.sdk.IOSdkCommand
import com.yandex.alice.reminders.storage.ReminderDao_Impl
import com.yandex.alice.reminders.storage.ReminderDatabase
import com.yandex.alice.reminders.storage.ReminderStorage
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.session.api.group.TabGroupUpdateData
import com.yandex.browser.session.session2.db.SessionDatabase
import com.yandex.browser.session.session2.db.SessionDatabaseFacade
import com.yandex.browser.session.tab.db.TabDao_Impl
import com.yandex.chatlist.reducer
import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.AuthorizationRequest.BindPhone
import com.yandex.iot.authorization.domain.AuthorizationRequest.ExternalLogin
import com.yandex.iot.authorization.domain.AuthorizationRequest.ExternalLogout
import com.yandex.iot.authorization.domain.AuthorizationRequest.GetAccount
import com.yandex.iot.authorization.domain.AuthorizationRequest.GetAuthToken
import com.yandex.iot.authorization.domain.AuthorizationRequest.GetChildTokenCode
import com.yandex.iot.authorization.domain.AuthorizationRequest.GetCode
import com.yandex.iot.authorization.domain.AuthorizationRequest.Login
import com.yandex.iot.authorization.domain.AuthorizationRequest.Logout
import com.yandex.iot.authorization.domain.AuthorizationRequest.Relogin
import com.yandex.iot.authorization.domain.AuthorizationRequest.Startup
import com.yandex.iot.authorization.domain.AuthorizationRequest.WebSync
import com.yandex.iot.qr.core.toModel
import com.yandex.onboarding.PopupReset
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.api.trust.TrustApiImpl
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.common.NetworkResponse
import com.yandex.pay.core.network.exceptions.NetworkException.BadCodeException
import com.yandex.pay.core.network.exceptions.NetworkException.EmptyBodyException
import com.yandex.pay.core.network.exceptions.NetworkException.YPayApiException
import com.yandex.pay.core.network.models.CheckCardBindingResponseDto
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModel
import com.yandex.quark.notes.sync.internal.storage.NoteDao_Impl
import com.yandex.quark.notes.sync.internal.storage.NoteDatabase_Impl
import com.yandex.quark.notes.sync.internal.storage.NoteEntity
import flex.logger.FlexLogger
import jason.statham.JasonCodeRunner
import kotlin.reflect.typeOf
import kotlinx.coroutines.CompletableDeferred
import okhttp3.ResponseBody
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.rustore.sdk.pushclient.domain.AppInfoStorage
import ru.rustore.sdk.pushclient.domain.MasterHostHandler
import ru.yandex.json.BlockParser
import ru.yandex.video.list_player_manager.model.MediaData
import ru.yandex.video.ott.data.dto.VhVideoData
import ru.yandex.video.ui.ListYandexPlayerView
import yads.FirstFrameLoader

/**
 * Several suspend lambda bodies in one class; [classId] selects the body that runs,
 * [first], [second] and [third] are its captured values.
 */
class SwitchingSuspendLambda(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend () -> Any? {

    /**
     * classId picks the body. Any value without a branch runs the last branch, and every branch
     * casts its captures, so a mismatched capture throws ClassCastException.
     */
    override suspend fun invoke(): Any? {
        when (classId) {
            0 -> {
                // first is unused here. third holds the state and second the current AppInfo.
                val stateHolder = this.third as StateHolder
                val appInfo = this.second as AppInfo
                val storage = stateHolder.appInfoStorage.value as AppInfoStorage
                val storedAppInfo = storage.load()
                return finishZero(appInfo, storedAppInfo, stateHolder)
            }
            // Cut: kinds 1 to 3 were dead copies of the UI toolkits' own anchored-drag loops; no file
            // creates them.
            4 -> {
                val endPoint = this.second as PdfPoint
                val startPoint = this.third as PdfPoint
                val pdfDocument = (this.first as SelectionStateManager).pdfDocument
                // The page number comes from endPoint only, so both points are treated as lying on
                // that page. The result is always a one-element list.
                val bounds = pdfDocument.getSelectionBounds(
                    endPoint.pageNum,
                    PointF(startPoint.x, startPoint.y),
                    PointF(endPoint.x, endPoint.y),
                )
                return listOf(bounds)
            }
            // Cut: kind 5 was a dead copy of the database library's own pass-through transaction;
            // no file creates it.
            6 -> {
                val historyDao = this.first as HistoryDao_Impl
                @Suppress("UNCHECKED_CAST")
                historyDao.rewriteMessagesForDialog(this.second as String, this.third as List<Nothing>)
                return Unit
            }
            7 -> {
                val processor = this.first as CompositeCommandProcessor
                processor.performWithLogging(this.second as CommandProcessor, this.third as IOSdkCommand)
                return Unit
            }
            8 -> {
                val strategy = (this.second as ReminderStorage).database
                @Suppress("UNCHECKED_CAST")
                val guids = this.third as List<String>
                val impl = strategy.reminderDao() as ReminderDao_Impl
                val builder = StringBuilder()
                builder.append("SELECT * FROM reminder WHERE guid in (")
                // There is one placeholder per guid, so the guids bind in order. Three guids give
                // "SELECT * FROM reminder WHERE guid in (?,?,?)".
                appendPlaceholders(guids.size, builder)
                val sql = builder.append(")").toString()
                // The read is read-only and runs outside a transaction. The rows it returns are
                // the ones deleted and also the value returned.
                val list = performSuspending(impl.__db, true, false) { connection ->
                    impl.readByGuids(connection, sql, guids)
                }
                // Delete is skipped for an empty result, so no guid matching any row means no
                // write at all.
                if (list.isNotEmpty()) {
                    strategy.reminderDao().delete(list)
                }
                return list
            }
            9 -> {
                val database = this.first as SessionDatabase
                (this.second as SessionDatabaseFacade).chromiumIdGenerator.commit()
                val impl = database.tab() as TabDao_Impl
                val groupId = this.third as TabGroupId
                // This runs as a write inside a transaction, after the id generator has been
                // committed above.
                performSuspending(impl.__db, false, true) { connection ->
                    impl.writeGroup(connection, groupId)
                }
                return Unit
            }
            10 -> {
                (this.second as SessionDatabaseFacade).updateGroup(this.first as SessionDatabase, this.third as TabGroupUpdateData)
                return Unit
            }
            11 -> {
                val facade = this.first as AuthorizationFacade
                val authorizationRequest = this.second as AuthorizationRequest
                // Pick the processor responsible for this kind of request
                val processor = when (authorizationRequest) {
                    Startup -> facade.startup
                    Login -> facade.login
                    Logout -> facade.logout
                    is ExternalLogin -> facade.externalLogin
                    ExternalLogout -> facade.externalLogout
                    is WebSync -> facade.webSync
                    GetAccount -> facade.getUserInfo
                    is BindPhone -> facade.bindPhone
                    is GetChildTokenCode -> facade.getChildTokenCode
                    is GetAuthToken -> facade.getAuthToken
                    is GetCode -> facade.getCode
                    Relogin -> facade.relogin
                }
                // If process throws, the deferred is never completed and anything awaiting it
                // keeps waiting. complete also has no effect if the deferred was already
                // completed.
                val either = processor.process(authorizationRequest) as Either<*, *>
                @Suppress("UNCHECKED_CAST")
                (this.third as CompletableDeferred<Either<*, *>>).complete(either)
                return Unit
            }
            12 -> {
                val api = this.second as YPayApiImpl
                val request = this.third as Request<*>
                val response = api.networkFacade.executeRequest(request, NetworkName.Pay) as NetworkResponse
                val responseBody: ResponseBody? = response.responseBody
                val requestId = response.requestId
                val requestName = response.requestName
                // The empty-body check runs before the status check, so a failed response with no
                // body throws EmptyBodyException, not YPayApiException.
                if (responseBody == null) {
                    throw EmptyBodyException(requestName, requestId)
                } else {
                    if (!response.isSuccessful) {
                        val serializer = api.serializer as KotlinSerializer
                        // The body is read once per path. Calling string() consumes it, so a
                        // second read of the same ResponseBody cannot return the text again.
                        val string = responseBody.string()
                        val errorPayload = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(string, typeOf<Payload<YPayApiErrorDetails>>())
                        throw YPayApiException(requestName, requestId, response.responseCode, errorPayload.data as YPayApiErrorDetails)
                    } else {
                        val serializer = api.serializer as KotlinSerializer
                        val string = responseBody.string()
                        val payload = serializer.decodeFromJson<Payload<CheckTrxResponseDto>>(string, typeOf<Payload<CheckTrxResponseDto>>())
                        return payload.data
                    }
                }
            }
            13 -> {
                val api = this.second as TrustApiImpl
                val request = this.third as Request<*>
                val response = api.networkFacade.executeRequest(request, NetworkName.Trust) as NetworkResponse
                val responseBody: ResponseBody? = response.responseBody
                val requestId = response.requestId
                val requestName = response.requestName
                if (responseBody == null) {
                    throw EmptyBodyException(requestName, requestId)
                } else {
                    // Unlike the Pay request, a failed Trust response throws without reading the
                    // body, and a successful one is decoded as a bare CheckCardBindingResponseDto
                    // with no Payload wrapper.
                    if (!response.isSuccessful) {
                        throw BadCodeException(requestName, requestId, response.responseCode)
                    } else {
                        val serializer = api.serializer as KotlinSerializer
                        val string = responseBody.string()
                        return serializer.decodeFromJson<CheckCardBindingResponseDto>(string, typeOf<CheckCardBindingResponseDto>())
                    }
                }
            }
            14 -> {
                val intentContext = this.first as IntentContext
                val id_ = this.second as UserCardInfo.Id
                val da = this.third as PaymentViewModel
                intentContext.reducer { id_ to da }
                return Unit
            }
            15 -> {
                val intentContext = this.first as IntentContext
                val id_ = this.second as PlusCardInfo.Id
                val da = this.third as PaymentViewModel
                intentContext.reducer { id_ to da }
                return Unit
            }
            16 -> {
                val noteId = this.third as String
                val popupReset = this.second as PopupReset
                val resets = popupReset.resets as NoteDao_Impl
                // The note is looked up read-only first. A missing note returns null before any
                // write happens.
                val note = performSuspending(resets.__db as NoteDatabase_Impl, true, false) { connection ->
                    resets.readNote(connection, noteId)
                } as NoteEntity?
                if (note == null) {
                    return null
                }
                val writeResets = popupReset.resets as NoteDao_Impl
                // Consuming runs as a write inside a transaction. The returned model is built from
                // the entity read before the consume.
                performSuspending(writeResets.__db as NoteDatabase_Impl, false, true) { connection ->
                    writeResets.consumeNote(connection, noteId)
                }
                return note.toModel()
            }
            17 -> {
                val holder = this.second as SdkComponentHolder2
                val parser = holder.parser as BlockParser
                val result = parser.register(this.third as String)
                val error = result.exceptionOrNull()
                // HostIsNotMasterException is logged and handed to the master host handler, but
                // the failed result is still returned to the caller rather than thrown.
                if (error != null && error is HostIsNotMasterException) {
                    (holder.logger as Logger).warn("Register for pushes has failed, received HostIsNotMasterException")
                    val handler = holder.masterHostHandler as MasterHostHandler
                    handler.delegate.handle()
                }
                return result
            }
            18 -> {
                val jasonCodeRunner = (this.first as FlexLogger).handler as JasonCodeRunner
                val value = this.second as String
                val clientId = this.third as ClientId
                return jasonCodeRunner.execute(value, clientId)
            }
            19 -> {
                val loader = this.second as FirstFrameLoader
                val mediaData = this.first as MediaData
                // The URL and the hash fall back to the cache independently. A URL present in
                // mediaData can still be paired with a cached hash.
                val firstFrameUrl = mediaData.firstFrameUrl
                    ?: loader.getCachedFirstFrameUrl(mediaData.uuid)
                val firstFrameHash = mediaData.firstFrameHash
                    ?: loader.getCachedFirstFrameHash(mediaData.uuid)
                loader.startLoadImageIntoViewIfNecessary(firstFrameUrl, firstFrameHash, mediaData.uuid, this.third as ListYandexPlayerView?)
                return Unit
            }
            else -> {
                val loader = this.second as FirstFrameLoader
                // videoData may be null. The cache lookups and the load then receive a null
                // contentId.
                val videoData = this.first as VhVideoData?
                val firstFrameUrl = videoData?.firstFrameUrl
                    ?: loader.getCachedFirstFrameUrl(videoData?.contentId)
                val firstFrameHash = videoData?.firstFrameHash
                    ?: loader.getCachedFirstFrameHash(videoData?.contentId)
                loader.startLoadImageIntoViewIfNecessary(firstFrameUrl, firstFrameHash, videoData?.contentId, this.third as ListYandexPlayerView?)
                return Unit
            }
        }
    }

    /**
     * The stored value may be null, for example when nothing has been saved yet. It then differs
     * from appInfo, so the delegate is notified. Equal values cause no call.
     */
    private suspend fun finishZero(appInfo: AppInfo, storedAppInfo: Any?, stateHolder: StateHolder): Any? {
        if (appInfo != storedAppInfo) {
            val delegate = stateHolder.adapterDelegate.value as ExamplesAdapterDelegate
            delegate.onAppInfoChanged()
        }
        return Unit
    }
}
