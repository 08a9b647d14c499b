package com.yandex.contacts

import com.squareup.moshi.Moshi
import com.yandex.contacts.data.Contact
import com.yandex.contacts.json.ContactIdentityJsonAdapter
import com.yandex.contacts.json.ContactJsonAdapter
import com.yandex.contacts.json.SnapshotJsonAdapter
import com.yandex.contacts.storage.ContactStorage
import com.yandex.contacts.sync.SyncApiAdapter
import com.yandex.contacts.sync.SyncClient
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.iot.qr.ui.QrActivityModule
import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Kind 2 of [`Yatagan$FeedSdkComponent$ProviderImpl`], which resolves through the contact manager
 * configuration, moved here unchanged so that the shared provider does not depend on that
 * component: [mIndex] tells which of its bindings get() resolves.
 */
class ContactManagerProviderImpl(
        mDelegate: Any,
        mIndex: Int,
        classId: Int,
) : `Yatagan$FeedSdkComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any? = when (classId) {
        2 -> {
            val component: QrActivityModule = mDelegate as QrActivityModule
            val configuration = component.qrData as ContactManagerConfiguration
            when (mIndex) {
                0 -> {
                    ContactStorage.Companion
                    // A new ContactStorage is created on every call, with no caching in the
                    // component.
                    ContactStorage(configuration.context, configuration.databaseName)
                }
                1 -> {
                    SyncClient.CONTENT_TYPE_PROTOBUF
                    val apiUrl = configuration.apiUrl
                    val uploadPath = configuration.uploadPath
                    SyncApiAdapter.TYPE_CONTACTS_SNAPSHOT
                    val builder = Moshi.Builder()
                    val snapshotType = SyncApiAdapter.TYPE_CONTACTS_SNAPSHOT
                    val contactAdapter = ContactJsonAdapter()
                    val identityAdapter = ContactIdentityJsonAdapter()
                    builder.add(snapshotType, SnapshotJsonAdapter(contactAdapter, identityAdapter))
                    // Contact gets its own adapter instance, separate from the one wrapped by
                    // SnapshotJsonAdapter above.
                    builder.add(Contact::class.java, ContactJsonAdapter())
                    // The built Moshi instance is not handed to the client.
                    builder.build()
                    // The client is built from configuration values alone. A new SyncClient comes
                    // back on each call.
                    SyncClient(apiUrl, uploadPath, configuration.uploadRetryParams)
                }
                else -> {
                    // An unknown index gives null if m$1() returns. Callers cannot tell this apart
                    // from a binding that resolves to null, such as index 0 of class 4 when
                    // exposedFlagLogs is null.
                    `vc$$ExternalSyntheticLambda0`.`m$1`()
                    null
                }
            }
        }
        else -> throw AssertionError()
    }
}
