package com.yandex.browser.personalinfo.models

import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.personaldatamanager.personalinfo.PersonalInfoRepositoryImpl
import com.yandex.yatagan.Lazy
import kotlin.coroutines.suspendCoroutine
import org.chromium.base.ObserverList

class PersonalDataRepositoryWrapper(
    val personalInfoRepository: Lazy<PersonalInfoRepositoryImpl>,
    loadingController: BrowserLoadingController,
) {
    val callbacks = ObserverList<Observer>()

    /**
     * The repository is taken from the Lazy only when the browser process is already ready.
     * Otherwise only a LoadingListener is registered here.
     */
    init {
        if (loadingController.isBrowserProcessReady) {
            personalInfoRepository.get().mPersonalDataChangeObserver = PersonalDataChangeObserver(this)
        } else {
            loadingController.addLoadingListener(LoadingListener(this))
        }
    }
    /**
     * Suspends until ContactsCallback resumes the continuation. suspendCoroutine throws if it is
     * resumed twice.
     */
    suspend fun getContacts(): PersonInfo = suspendCoroutine { cont ->
        personalInfoRepository.get().mPersonalDataPageHandler.getContacts(ContactsCallback(SafePdfLoader(cont)))
    }
}
