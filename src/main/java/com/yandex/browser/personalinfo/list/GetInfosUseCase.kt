/*
 * Suspending helpers over the personal data repository. One returns the contacts; the other turns
 * the page handler's callback-based reloadIdProfiles into a coroutine that resumes when the
 * callback runs.
 */
package com.yandex.browser.personalinfo.list

import com.yandex.browser.personaldatamanager.personalinfo.PersonalInfoRepositoryImpl
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.personalinfo.models.PersonalDataRepositoryWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun getContactsAsync(
    dataRepositoryWrapper: PersonalDataRepositoryWrapper
): List<PersonInfo> {
    return dataRepositoryWrapper.getContacts()
}

internal suspend fun reloadIdProfilesAsync(dataRepositoryWrapper: PersonalDataRepositoryWrapper) =
    suspendCoroutine { continuation: Continuation<Unit> ->
        val repository = dataRepositoryWrapper.personalInfoRepository.get() as PersonalInfoRepositoryImpl
        // The caller stays suspended until this callback runs; if the callback runs a second time,
        // resume throws IllegalStateException.
        repository.mPersonalDataPageHandler.reloadIdProfiles {
            continuation.resume(Unit)
        }
    }
