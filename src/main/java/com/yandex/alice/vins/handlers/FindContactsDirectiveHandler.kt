/*
 * Answers a contacts-search directive: handle stores the directive payload and asks for the
 * read-contacts permission, and the nested listener does the work once the permission result
 * arrives. On a grant, a background task parses the payload's requests and mimetype whitelist,
 * looks up matching contacts in the platform contacts provider, and posts an UPDATE_FORM directive
 * with the results back to the engine on the UI thread. On a denial it shows a blocked message and
 * may send a fallback form update taken from the payload. The mutable state that handle and the
 * listener share is mPayload, so handle must run before the listener can do anything.
 */
package com.yandex.alice.vins.handlers

import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteException
import android.provider.ContactsContract
import android.text.TextUtils
import androidx.core.os.BundleCompatApp
import com.squareup.moshi.JsonAdapter
import com.yandex.alice.AlicePermissionManager
import com.yandex.alice.contacts.ContactFinder
import com.yandex.alice.contacts.ContactInfo
import com.yandex.alice.contacts.ContactSyncController
import com.yandex.alice.contacts.FindContactsRequest
import com.yandex.alice.contacts.FindContactsResponse
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.alicekit.core.permissions.Permission
import com.yandex.alicekit.core.permissions.PermissionRequest
import com.yandex.alicekit.core.permissions.PermissionRequestListener
import com.yandex.alicekit.core.permissions.PermissionRequestResult
import com.yandex.alicekit.core.utils.UiThreadHandler
import com.yandex.android.common.logger.Log
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.yatagan.Lazy
import com.yandex.yazeka.R
import java.util.Collections
import java.util.concurrent.Executor
import org.json.JSONObject

class FindContactsDirectiveHandler internal constructor(
    val mBackgroundExecutor: Executor,
    val mContactFinder: ContactFinder,
    internal val mAliceEngine: IOAliceEngine,
    val mPermissionsManager: AlicePermissionManager,
    val mLogger: AliceDialogLogger,
    val mContactsAdapter: `Yatagan$FeedSdkComponent$ProviderImpl`,
    val mContactSyncController: Lazy<ContactSyncController>
) : VinsDirectiveHandler(VinsDirectiveKind.FIND_CONTACTS) {
    /**
     * Payload of the latest handled directive. It stays null until handle sees a non-null payload,
     * and the listener returns early while it is null.
     */
    var mPayload: JSONObject? = null

    /**
     * Registers the listener under the same request ID that handle passes to requestPermissions,
     * so the result of that request comes back to this handler.
     */
    init {
        mPermissionsManager.setListener(
            READ_CONTACTS_PERMISSION_REQUEST_ID,
            ContactsPermissionListener()
        )
    }

    inner class ContactsPermissionListener : PermissionRequestListener {
        override fun onResult(result: PermissionRequestResult) {
            // Captured here for the denied branch. The granted branch rereads mPayload inside the
            // background task, so it uses whatever payload the latest handle call stored by the
            // time the task runs.
            val payload = mPayload ?: return
            if (result.isPermissionGranted) {
                // Provider queries run on the background executor; only the final directive and
                // the sync call go back to the UI thread.
                mBackgroundExecutor.execute {
                    val currentPayload = mPayload ?: return@execute
                    val requests: Array<FindContactsRequest> = Companion.parseRequest(currentPayload)
                    // Maps each mimetype to the data column to read. With the default whitelist,
                    // phone rows read the phone number column.
                    val mimetypesWhitelist = Companion.parseMimetypesWhitelist(
                        mLogger,
                        currentPayload.optJSONObject("mimetypes_whitelist")
                    )

                    // Requests are tried in order until one of them yields contacts
                    val context = mContactFinder.mContext
                    var response: FindContactsResponse? = null
                    var index = 0
                    // The loop stops at the first request whose queries produce at least one
                    // ContactInfo. If none do, response stays null and an empty result is sent.
                    while (index < requests.size && response == null) {
                        val request = requests[index]
                        val values = request.mValues.copyOf()
                        val tag = request.mTag

                        // Builds a name match on structured-name rows. For example, values [Ann,
                        // Bob] give (display_name LIKE 'Ann' OR display_name LIKE 'Bob') AND
                        // (mimetype == '...'). Values are quoted by sqlEscapeString but no
                        // wildcards are added, so a value must match a whole display name, with
                        // SQLite LIKE ignoring ASCII case.
                        val idSelection = if (values.isEmpty()) "" else ("("
                                + values.joinToString(" OR ") {
                                    ContactsContract.Data.DISPLAY_NAME + " LIKE " + DatabaseUtils.sqlEscapeString(it)
                                }
                                + ") AND (mimetype == "
                                + DatabaseUtils.sqlEscapeString("vnd.android.cursor.item/name")
                                + ")")
                        // queryData yields null when the query cannot run, and the code below
                        // treats that like an empty result.
                        val idCursor = queryData(context, ContactFinder.PROJECTION_ID, idSelection)
                        val contactIds: List<Int> = try {
                            if (idCursor != null && idCursor.moveToFirst()) {
                                val ids = ArrayList<Int>()
                                do {
                                    // Adds one id per matching name row. A contact matched by
                                    // several values appears more than once, and the repeated OR
                                    // terms in the next query then match the same rows.
                                    ids.add(idCursor.getInt(idCursor.getColumnIndex("contact_id")))
                                } while (idCursor.moveToNext())
                                ids
                            } else {
                                emptyList()
                            }
                        } finally {
                            // The cursor is closed even if reading throws, before the second query
                            // opens another one.
                            if (idCursor != null && !idCursor.isClosed) {
                                idCursor.close()
                            }
                        }

                        if (contactIds.isNotEmpty()) {
                            // The second query fetches rows of those contacts whose mimetype is a
                            // whitelist key. For example, ids [3, 7] with the default whitelist
                            // give (contact_id == 3 OR contact_id == 7) AND (mimetype IN ('<phone
                            // item type>')).
                            val dataSelection = ("("
                                    + contactIds.joinToString(" OR ") { "contact_id == $it" }
                                    + ") AND (mimetype IN ("
                                    + mimetypesWhitelist.keys.joinToString(",") { DatabaseUtils.sqlEscapeString(it) }
                                    + "))")
                            val dataCursor = queryData(context, ContactFinder.PROJECTION_CONTACT_DATA, dataSelection)
                            val contacts: List<ContactInfo> = try {
                                if (dataCursor != null && dataCursor.moveToFirst()) {
                                    val infos = ArrayList<ContactInfo>(contactIds.size)
                                    do {
                                        // createContactInfo reads the current row using the
                                        // whitelist and the request tag. Rows it returns null for
                                        // are dropped, so a contact with only such rows adds
                                        // nothing for this request.
                                        val info = ContactFinder.createContactInfo(dataCursor, mimetypesWhitelist, tag)
                                        if (info != null) {
                                            infos.add(info)
                                        }
                                    } while (dataCursor.moveToNext())
                                    infos
                                } else {
                                    emptyList()
                                }
                            } finally {
                                if (dataCursor != null && !dataCursor.isClosed) {
                                    dataCursor.close()
                                }
                            }
                            // An empty list leaves response null, so the loop tries the next
                            // request.
                            if (contacts.isNotEmpty()) {
                                response = FindContactsResponse(contacts)
                            }
                        }
                        index++
                    }

                    // When no request found a match, the result is an empty list.
                    val contactInfo = (response ?: FindContactsResponse(ArrayList<ContactInfo>())).mContactInfo
                    if (Log.isEnabled()) {
                        contactInfo.size
                    }
                    val form = BundleCompatApp.getRequiredString("form", currentPayload)
                    // The result goes back as a resubmitted form update with one
                    // contact_search_results slot and the form name read from the payload. The
                    // slot value is [] when nothing was found; otherwise it is the list serialized
                    // by the adapter obtained from mContactsAdapter.
                    val payload: String =
                        if (
                            Collections.unmodifiableList(contactInfo).isEmpty()
                        ) ("{\"resubmit\":true,"
                                + "\"form_update\":{"
                                + "\"slots\":[{\"type\":\"contact_search_results\",\"name\":\"contact_search_results\",\"value\":[]}],"
                                + "\"name\":\"" + form + "\""
                                + "}"
                                + "}") else ("{\"resubmit\":true,"
                                + "\"form_update\":{\"slots\":[{"
                                + "\"type\":\"contact_search_results\","
                                + "\"name\":\"contact_search_results\","
                                + "\"value\":" + (mContactsAdapter.get() as JsonAdapter<List<ContactInfo>>)
                            .toJson(Collections.unmodifiableList(contactInfo))
                                + "}],"
                                + "\"name\":\"" + form + "\""
                                + "}"
                                + "}")
                    // The directive is sent on the UI thread, and the contact sync request is
                    // posted after it.
                    UiThreadHandler.post {
                        val vinsDirective = VinsDirective.from(VinsDirectiveKind.UPDATE_FORM, payload)
                        mAliceEngine.sendDirective(vinsDirective, null)
                    }
                    UiThreadHandler.post {
                        mContactSyncController.get().synchronizeInitiallyIfNeeded()
                    }
                }
            } else {
                // The denied branch runs on the caller's thread and does no contact lookup.
                mPermissionsManager.showBlockedMessage(R.string.read_contacts_permission_blocked_message)
                // optString gives an empty string when the key is missing, so the fallback
                // directive is sent only when the payload holds a non-empty value.
                val directivePayload = payload.optString("on_permission_denied_payload")
                if (!TextUtils.isEmpty(directivePayload)) {
                    mAliceEngine.sendDirective(
                        VinsDirective.from(VinsDirectiveKind.UPDATE_FORM, directivePayload),
                        null
                    )
                }
            }
        }
    }

    override fun handle(directive: VinsDirective) {
        val payload = directive.mPayload
        // Without a payload there is nothing to search, so no permission is requested and mPayload
        // keeps its previous value.
        if (payload == null) {
            mLogger.logDirectiveError(directiveKind, "Payload is null")
            return
        }
        mPayload = payload

        // READ_CONTACTS is the only required permission, and the optional list is passed empty.
        val permissions: MutableList<Permission> = ArrayList()
        val notImportantPermissions: MutableList<Permission> = ArrayList()
        permissions.add(Permission.READ_CONTACTS)

        val enabledPermissions = permissions.toList()
        val notImportantEnabledPermissions: List<Permission> = notImportantPermissions.toList()

        // The result arrives later through ContactsPermissionListener, which init registered under
        // the same ID.
        mPermissionsManager.requestPermissions(
            PermissionRequest(
                READ_CONTACTS_PERMISSION_REQUEST_ID,
                null,
                enabledPermissions,
                notImportantEnabledPermissions
            )
        )
    }

    companion object {
        private const val READ_CONTACTS_PERMISSION_REQUEST_ID = 44551

        /** Queries the contacts data table, returning null when the query cannot be run. */
        private fun queryData(context: Context, projection: Array<String>, selection: String): Cursor? {
            // A null resolver is reported the same way as a failing query.
            val contentResolver = context.contentResolver ?: return null
            return try {
                contentResolver.query(ContactsContract.Data.CONTENT_URI, projection, selection, null, null)
            } catch (e: SQLiteException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /**
         * Builds the mimetype-to-column map from the parallel 'name' and 'column' arrays. For
         * example, name [a, b] and column [x, y] give {a=x, b=y}. A missing object falls back to
         * the default without logging. A missing, empty or mismatched array logs an error and also
         * falls back. A repeated name keeps the column from its last occurrence.
         */
        private fun parseMimetypesWhitelist(
            logger: AliceDialogLogger,
            mimetypeWhitelistObject: JSONObject?
        ): HashMap<String, String> {
            if (mimetypeWhitelistObject == null) {
                return defaultWhiteList
            }

            val column = mimetypeWhitelistObject.optJSONArray("column")
            if (column == null || column.length() == 0) {
                logger.logDirectiveError("FIND_CONTACTS", "'column' array is empty")
                return defaultWhiteList
            }

            val name = mimetypeWhitelistObject.optJSONArray("name")
            if (name == null || name.length() == 0) {
                logger.logDirectiveError("FIND_CONTACTS", "'name' array is empty")
                return defaultWhiteList
            }

            if (column.length() != name.length()) {
                logger.logDirectiveError(
                    "FIND_CONTACTS",
                    "'column' and 'name' arrays have different size"
                )
                return defaultWhiteList
            }
            val m = HashMap<String, String>(name.length())
            for (i in 0..<name.length()) {
                m[name.optString(i)] = column.optString(i)
            }
            return m
        }

        /**
         * The getter builds a new map on each read, so callers may change the returned map without
         * affecting later reads.
         */
        @JvmStatic
        val defaultWhiteList: HashMap<String, String>
            get() {
                val defaultMimetypeWhiteList = HashMap<String, String>()
                defaultMimetypeWhiteList[ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE] =
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                return defaultMimetypeWhiteList
            }

        /**
         * Turns the payload's 'request' array into requests in array order, which is the order
         * they are tried. Entries that are not objects, have an empty or missing tag, or have no
         * values are skipped. For example, [{tag:a, values:[x]}, {tag:'', values:[y]}] yields one
         * request. A missing or empty 'request' array yields no requests, so the search sends an
         * empty result.
         */
        private fun parseRequest(payload: JSONObject): Array<FindContactsRequest> {
            val requestArray = payload.optJSONArray("request")
            if (requestArray == null || requestArray.length() == 0) {
                return arrayOf()
            }

            val length = requestArray.length()
            val requests = ArrayList<FindContactsRequest>()
            for (i in 0..<length) {
                val requestObject = requestArray.optJSONObject(i)
                if (requestObject == null) {
                    continue
                }
                val tag = requestObject.optString("tag")
                val valuesArray = requestObject.optJSONArray("values")
                val valueLength = valuesArray?.length() ?: 0

                val values = Array(valueLength) { valuesArray?.optString(it).orEmpty() }
                if (TextUtils.isEmpty(tag) || valueLength == 0) {
                    continue
                }

                requests.add(FindContactsRequest(tag, values))
            }
            return requests.toTypedArray()
        }
    }
}
