/*
 * Connects a lazily obtained personal info repository to this wrapper and exposes its contact
 * lookup as a suspend call. The constructor installs a PersonInfoObserver on the repository,
 * either right away or once the browser process starts. getContacts turns the page handler's
 * callback into a coroutine result and drops contacts that ContactConverter maps to null.
 */
package com.yandex.browser.personalinfo.models

import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import com.yandex.browser.personaldatamanager.personalinfo.PersonalInfoRepositoryImpl
import com.yandex.browser.personalinfo.detail.PersonInfoObserver
import com.yandex.yatagan.Lazy
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.chromium.base.ObserverList

class PersonalDataRepositoryWrapper(
    val personalInfoRepository: Lazy<PersonalInfoRepositoryImpl>,
    loadingController: BrowserLoadingController,
) {
    /** Gets the whole contact list after each change. */
    fun interface Observer {
        fun onContactsChanged(infos: Array<PersonInfo>)
    }

    /**
     * ObserverList allows observers to be added or removed while the list is being iterated.
     */
    val callbacks = ObserverList<Observer>()

    init {
        // Both branches assign the same observer, so it is installed whether the process is ready
        // now or starts later.
        if (loadingController.isBrowserProcessReady) {
            personalInfoRepository.get().mPersonalDataChangeObserver = PersonInfoObserver(this, 3)
        } else {
            loadingController.addLoadingListener(object : `BrowserLoadingListener$Stub`() {
                override fun onBrowserProcessStarted() {
                    // The qualified this is needed because a plain this here would be the
                    // anonymous listener.
                    personalInfoRepository.get().mPersonalDataChangeObserver =
                        PersonInfoObserver(this@PersonalDataRepositoryWrapper, 3)
                }
            })
        }
    }
    /**
     * Suspends until the handler answers with the contacts. suspendCoroutine throws if it is
     * resumed twice.
     */
    suspend fun getContacts(): List<PersonInfo> = suspendCoroutine { cont ->
        personalInfoRepository.get().mPersonalDataPageHandler.getContacts { _, contacts ->
            cont.resume(contacts.mapNotNull { ContactConverter.convert(it) })
        }
    }
}
