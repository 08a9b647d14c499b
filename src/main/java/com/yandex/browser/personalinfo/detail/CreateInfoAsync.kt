/*
 * Suspends the caller until the personal-data page handler finishes creating or updating a contact
 * converted from newPersonInfo, and returns the Int the continuation is resumed with. run reaches
 * the handler by casting the use case's reader to PersonalDataRepositoryWrapper and its repository
 * to PersonalInfoRepositoryImpl. An actionType of 0 selects createContact; any other value selects
 * updateContact.
 */
package com.yandex.browser.personalinfo.detail

import com.yandex.browser.personaldatamanager.personalinfo.PersonalInfoRepositoryImpl
import com.yandex.browser.personalinfo.models.ContactConverter
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.personalinfo.models.PersonalDataRepositoryWrapper
import com.yandex.browser.popup.`PopupWindow$$ExternalSyntheticLambda0` as PopupWindowCallback
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.utils.TabMovingDelegate
import ru.yandex.searchplugin.cookie.CookieAsyncContinuation
import kotlin.coroutines.suspendCoroutine

internal class CreateInfoAsync(
    private val editInfoUseCase: TabMovingDelegate,
    private val newPersonInfo: PersonInfo?,
    private val actionType: Int,
) {
    suspend fun run() =
        suspendCoroutine<Int> {
            // If either object is another implementation, these casts throw ClassCastException,
            // and run rethrows it.
            val wrapper = editInfoUseCase.reader as PersonalDataRepositoryWrapper
            val personalInfoRepository = wrapper.personalInfoRepository.get() as PersonalInfoRepositoryImpl
            // Only exactly 0 creates a contact, so both 1 and -1 update one.
            if (actionType == 0) {
                // The continuation goes to the handler inside the callback, so run stays suspended
                // until something resumes it.
                val network = JvmNetwork(it)
                personalInfoRepository.mPersonalDataPageHandler.createContact(
                    ContactConverter.convert(newPersonInfo),
                    PopupWindowCallback(network, 5),
                )
            } else {
                val resumeCallback = CookieAsyncContinuation(it)
                personalInfoRepository.mPersonalDataPageHandler.updateContact(
                    ContactConverter.convert(newPersonInfo),
                    PopupWindowCallback(resumeCallback, 6),
                )
            }
        }
}
