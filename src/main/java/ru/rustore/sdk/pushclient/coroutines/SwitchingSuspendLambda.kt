/*
 * Runs one of several suspend bodies chosen by an integer kind fixed at construction, with up to
 * three untyped captured values passed in as constructor arguments. Calling invoke dispatches on
 * the kind, casts the captures to the types that body needs, and then either returns a result or
 * Unit. The bodies cover rewriting a dialog's history messages, reading and deleting reminders by
 * guid, and updating a tab group. They also route an authorization request to its processor and
 * complete a deferred with the outcome, and execute two network requests whose responses are
 * decoded or turned into exceptions. An instance holds only its kind and captures, so each call of
 * invoke repeats the same work.
 */
package ru.rustore.sdk.pushclient.coroutines

import androidx.core.os.appendPlaceholders
import androidx.room.util.performSuspending
import com.galraro.cookies.concept.Either
import com.yandex.alice.history.storage.dao.HistoryDao_Impl
import com.yandex.alice.reminders.storage.ReminderDao_Impl
import com.yandex.alice.reminders.storage.ReminderDatabase
import com.yandex.alice.reminders.storage.ReminderStorage
import com.yandex.browser.session.api.group.TabGroupUpdateData
import com.yandex.browser.session.session2.db.SessionDatabase
import com.yandex.browser.session.session2.db.SessionDatabaseFacade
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
import com.yandex.iot.authorization.domain.processing.AuthorizationRequestProcessor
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
import kotlin.reflect.typeOf
import kotlinx.coroutines.CompletableDeferred
import okhttp3.ResponseBody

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
     * classId picks the body. Any value without a branch throws IllegalStateException, and every
     * branch casts its captures, so a mismatched capture throws ClassCastException.
     */
    override suspend fun invoke(): Any? {
        // Each branch ends in a return or a throw: kinds 6 and 10 return Unit, 8 returns the
        // reminders it found, 11 returns Unit after passing its result out through the deferred,
        // and 12 and 13 return decoded response data.
        when (classId) {
            // Cut: kinds 1 to 3 were dead copies of the UI toolkits' own anchored-drag loops; no file
            // creates them.
            // Cut: kind 5 was a dead copy of the database library's own pass-through transaction;
            // no file creates it.
            6 -> {
                // Capture roles differ per kind: here first is the receiver, whereas kind 10 calls
                // on second and passes first as an argument, and kinds 8, 12 and 13 do not read
                // first at all.
                val historyDao = this.first as HistoryDao_Impl
                @Suppress("UNCHECKED_CAST")
                historyDao.rewriteMessagesForDialog(this.second as String, this.third as List<Nothing>)
                return Unit
            }
            8 -> {
                // The storage's database supplies the DAO used both for the read and for the
                // delete below.
                val strategy = (this.second as ReminderStorage).database
                @Suppress("UNCHECKED_CAST")
                val guids = this.third as List<String>
                val impl = strategy.reminderDao() as ReminderDao_Impl
                val builder = StringBuilder()
                builder.append("SELECT * FROM reminder WHERE guid in (")
                // One placeholder is appended per guid, so three guids give a clause with three
                // placeholders; an empty list gives an empty clause. The guids travel with the SQL
                // to readByGuids.
                appendPlaceholders(guids.size, builder)
                val sql = builder.append(")").toString()
                // The read runs through the database library's suspending helper on the
                // implementation's own database handle, with the two flags passed as shown, and
                // the connection it provides goes to readByGuids.
                val list = performSuspending(impl.__db, true, false) { connection ->
                    impl.readByGuids(connection, sql, guids)
                }
                // Delete is skipped when nothing matched, so an empty guid list or unknown guids
                // leave the table untouched and return an empty list.
                if (list.isNotEmpty()) {
                    strategy.reminderDao().delete(list)
                }
                // The returned rows are the ones just deleted, read before the delete, so callers
                // still get their contents.
                return list
            }
            // second is the facade that does the update and first is the database it updates, the
            // reverse of kind 6's roles.
            10 -> {
                (this.second as SessionDatabaseFacade).updateGroup(this.first as SessionDatabase, this.third as TabGroupUpdateData)
                return Unit
            }
            11 -> {
                val facade = this.first as AuthorizationFacade
                // Singleton requests match by equality and request classes carrying data match by
                // type; because the when is used as a value it must cover every request kind, so a
                // new kind needs a branch here.
                val authorizationRequest = this.second as AuthorizationRequest
                // Pick the processor responsible for this kind of request
                val processor = when (authorizationRequest) {
                    Startup -> facade.startup
                    Login -> facade.login
                    Logout -> facade.logout
                    is ExternalLogin -> facade.externalLogin
                    ExternalLogout -> facade.externalLogout
                    is WebSync -> facade.webSync
                    // GetAccount is served by the facade's user-info processor, the one pairing
                    // whose names differ.
                    GetAccount -> facade.getUserInfo
                    is BindPhone -> facade.bindPhone
                    is GetChildTokenCode -> facade.getChildTokenCode
                    is GetAuthToken -> facade.getAuthToken
                    is GetCode -> facade.getCode
                    Relogin -> facade.relogin
                }
                // The processor is cast to accept any request so the matched request can be passed
                // back in; only the pairing chosen above keeps that request and processor
                // consistent.
                @Suppress("UNCHECKED_CAST")
                val either = (processor as AuthorizationRequestProcessor<AuthorizationRequest>).process(authorizationRequest) as Either<*, *>
                // The result leaves through the deferred in third, not the return value; complete
                // returns false and drops the value if the deferred is already completed, and that
                // return is ignored.
                @Suppress("UNCHECKED_CAST")
                (this.third as CompletableDeferred<Either<*, *>>).complete(either)
                return Unit
            }
            // A missing body is checked first, so even a failed response with no body throws
            // EmptyBodyException rather than YPayApiException.
            12 -> {
                val api = this.second as YPayApiImpl
                val request = this.third as Request
                val response = api.networkFacade.executeRequest(request, NetworkName.Pay) as NetworkResponse
                val responseBody: ResponseBody? = response.responseBody
                val requestId = response.requestId
                val requestName = response.requestName
                if (responseBody == null) {
                    throw EmptyBodyException(requestName, requestId)
                } else {
                    if (!response.isSuccessful) {
                        val serializer = api.serializer as KotlinSerializer
                        // string() reads the whole body; on failure it is parsed as an error
                        // payload, and its details, the request name, id and status code go into
                        // the thrown exception.
                        val string = responseBody.string()
                        // typeOf keeps the type arguments that erasure would drop, so the
                        // serializer knows the payload's data type.
                        val errorPayload = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(string, typeOf<Payload<YPayApiErrorDetails>>())
                        throw YPayApiException(requestName, requestId, response.responseCode, errorPayload.data as YPayApiErrorDetails)
                    } else {
                        val serializer = api.serializer as KotlinSerializer
                        val string = responseBody.string()
                        val payload = serializer.decodeFromJson<Payload<CheckTrxResponseDto>>(string, typeOf<Payload<CheckTrxResponseDto>>())
                        // Success returns only the data field of the decoded payload, not the
                        // wrapper.
                        return payload.data
                    }
                }
            }
            // Same flow as kind 12 against the other network, with two differences: a failed
            // status throws BadCodeException without reading the body, and a success body is
            // decoded directly as the DTO with no payload wrapper.
            13 -> {
                val api = this.second as TrustApiImpl
                val request = this.third as Request
                val response = api.networkFacade.executeRequest(request, NetworkName.Trust) as NetworkResponse
                val responseBody: ResponseBody? = response.responseBody
                val requestId = response.requestId
                val requestName = response.requestName
                if (responseBody == null) {
                    throw EmptyBodyException(requestName, requestId)
                } else {
                    if (!response.isSuccessful) {
                        throw BadCodeException(requestName, requestId, response.responseCode)
                    } else {
                        val serializer = api.serializer as KotlinSerializer
                        val string = responseBody.string()
                        return serializer.decodeFromJson<CheckCardBindingResponseDto>(string, typeOf<CheckCardBindingResponseDto>())
                    }
                }
            }
            // Cut: kind 18 (JasonCodeRunner.execute(String, ClientId), a member in no file) is created
            // by no file.
            // Cut: kinds 0, 4, 7, 9, 14-17, 19 and the else branch are created by no file, and
            // each reads classes or members that are in no file (or private to their library).
            else -> throw IllegalStateException("kind $classId: built by no file")
        }
    }
}
