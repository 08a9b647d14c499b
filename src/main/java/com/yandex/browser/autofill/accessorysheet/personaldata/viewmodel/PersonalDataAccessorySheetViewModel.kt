/*
 * Builds the personal-data tab of an autofill accessory sheet from the profiles in a personal data
 * repository. On construction, a coroutine loads the contacts, converts them with
 * toPersonalDataList and publishes the result through the state flow, and a change observer is
 * registered on the repository. Each profile becomes a title plus an ordered list of typed
 * suggestions. The add and edit clicks log an event and open the personal info screen, and
 * onDispose removes the observer that init added.
 */
package com.yandex.browser.autofill.accessorysheet.personaldata.viewmodel


import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Idle`
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Loaded`
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.yandex.browser.autofill.AutofillShortcutHandler
import com.yandex.browser.autofill.AutofillShortcutHandlerImpl
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetDataState
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
import com.yandex.browser.autofill.accessorysheet.personaldata.data.PersonalData
import com.yandex.browser.autofill.accessorysheet.personaldata.data.PersonalDataList
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.personalinfo.models.PersonInfoType
import com.yandex.browser.personalinfo.detail.PersonInfoObserver
import com.yandex.browser.personalinfo.models.PersonalDataRepositoryWrapper
import com.yandex.browser.report.PassmanReportManager
import com.yandex.yazeka.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.chromium.content_public.browser.WebContents

/**
 * Personal-data tab of the accessory sheet. The state stays Idle until the first load finishes,
 * and is then Loaded with one PersonalData per profile.
 */
class PersonalDataAccessorySheetViewModel(
    webContents: WebContents,
    reportManager: PassmanReportManager,
    application: Application,
    private val countryProvider: CacheRequestsQueue,
    private val personalDataRepository: PersonalDataRepositoryWrapper,
    autofillShortcutHandler: AutofillShortcutHandler
) : AccessorySheetViewModel(reportManager, webContents, application, autofillShortcutHandler) {
    /**
     * Sent as the category argument of every logAccessorySheetEvent call in this class.
     */
    override val type: String = "autocomplete"

    /**
     * Public and mutable, so code outside the class can write to it; dataState exposes only a
     * read-only view of the same flow.
     */
    val _dataState: MutableStateFlow<AccessorySheetDataState> =
        MutableStateFlow(`AccessorySheetDataState$Idle`.INSTANCE)
    override val dataState: StateFlow<AccessorySheetDataState> =
        _dataState.asStateFlow()
    // Each change notification replaces the whole Loaded list.
    private val personalDataChangeObserver = PersonInfoObserver(this, 1)

    init {
        // The returned Deferred is not kept, so the load runs in viewModelScope and is cancelled
        // along with that scope; a failure in getContacts leaves the state Idle.
        viewModelScope.async {
            _dataState.value = `AccessorySheetDataState$Loaded`(
                PersonalDataList(toPersonalDataList(personalDataRepository.getContacts()))
            )
        }
        // Registration happens right after the coroutine starts and does not wait for the first
        // load to finish.
        personalDataRepository.callbacks.addObserver(personalDataChangeObserver)
    }

    /**
     * Output order follows the input, and profiles with a null guid are dropped entirely.
     */
    fun toPersonalDataList(infos: Iterable<PersonInfo>): ImmutableList<PersonalData> =
        infos.mapNotNull { info ->
            val guid = info.guid ?: return@mapNotNull null
            // For each name, a non-blank firstName wins via constructFullName, then a non-blank
            // fullName; names with both blank are skipped in favour of the next one.
            val name = info.names.firstNotNullOfOrNull { name ->
                when {
                    name.firstName.isNotBlank() -> name.constructFullName()
                    name.fullName.isNotBlank() -> name.fullName
                    else -> null
                }
            }
            val email = info.emails.firstOrNull { it.email.isNotBlank() }?.email
            val phone = info.phoneNumbers.firstOrNull { it.normalizedNumber.isNotBlank() }?.normalizedNumber
            // getAddress runs twice for the matching entry, once to test it and once to read it.
            val address = info.addresses.firstOrNull { it.getAddress(countryProvider).isNotBlank() }
                ?.getAddress(countryProvider)
            // The title falls back to the first filled e-mail, phone or address when no name is set
            val title = name ?: email ?: phone ?: address ?: ""

            val resources = application.resources
            // Suggestions come in a fixed order: names, phones, addresses, emails, user names,
            // companies, then gender.
            val entries = buildList {
                // distinct only removes repeats inside one name's list, so the same string from
                // two names appears twice.
                addAll(
                    info.names.flatMap { it.getFullNameList().distinct() }
                        .map { PersonInfoType.NAME to it }
                )
                // The blank check uses the untrimmed value, while the stored value is trimmed.
                addAll(
                    info.phoneNumbers.filter { it.normalizedNumber.isNotBlank() }
                        .map { it.normalizedNumber.trim() }
                        .map { PersonInfoType.PHONE to it }
                )
                addAll(
                    info.addresses.flatMap { entry ->
                        val country = countryProvider.getCountryByCode(entry.countryCode, "").orEmpty()
                        // Example: line "Main St 1", city "Paris", state "", country "France", zip
                        // "75001" gives four ADDRESS entries, because the blank state is filtered
                        // out; a city equal to the state would appear once.
                        listOf(entry.addressLine1, entry.city, entry.state, country, entry.zipCode)
                            .filter { it.isNotBlank() }
                            .map { it.trim() }
                            .distinct()
                    }.map { PersonInfoType.ADDRESS to it }
                )
                addAll(
                    info.emails.filter { it.email.isNotBlank() }
                        .map { it.email.trim() }
                        .map { PersonInfoType.EMAIL to it }
                )
                addAll(
                    info.userNames.filter { it.name.isNotBlank() }
                        .map { it.name.trim() }
                        .map { PersonInfoType.USERNAME to it }
                )
                addAll(
                    info.companies.filter { it.name.isNotBlank() }
                        .map { it.name.trim() }
                        .map { PersonInfoType.COMPANY to it }
                )
                // 0 and 1 map to localized strings, and any other value adds no gender entry.
                when (info.gender) {
                    0 -> resources.getString(R.string.personal_info_gender_male)
                    1 -> resources.getString(R.string.personal_info_gender_female)
                    else -> null
                }?.let { add(PersonInfoType.GENDER to it) }
            }

            // The when has no else branch, so each PersonInfoType value must have a key here for
            // the code to compile.
            val suggestions = entries.map { (entryType, value) ->
                val key = when (entryType) {
                    PersonInfoType.NAME -> "name"
                    PersonInfoType.PHONE -> "phone"
                    PersonInfoType.ADDRESS -> "address"
                    PersonInfoType.EMAIL -> "email"
                    PersonInfoType.USERNAME -> "username"
                    PersonInfoType.COMPANY -> "company"
                    PersonInfoType.GENDER -> "gender"
                }
                AccessorySheetSuggestion(key, value, false)
            }.toImmutableList()

            PersonalData(guid, title, suggestions)
        }.toImmutableList()

    /**
     * The cast throws if the handler is not an AutofillShortcutHandlerImpl; null is passed where
     * the edit path passes a profile guid.
     */
    override fun onAddItemClick() {
        PassmanReportManager.logAccessorySheetEvent("my_data_add_data", type, null)
        PersonalInfoActivityImpl.launch(
            (autofillShortcutHandler as AutofillShortcutHandlerImpl).activity,
            null,
            true
        )
    }

    /**
     * Pairs with the addObserver call in init; without it the repository keeps a reference to this
     * observer.
     */
    override fun onDispose() {
        personalDataRepository.callbacks.removeObserver(personalDataChangeObserver)
    }

    override fun onEditItemClick(item: Any, shouldUseBiometric: Boolean) {
        // item must be a PersonalData from the Loaded list, otherwise the cast throws before
        // anything is logged.
        val personalData = item as PersonalData
        PassmanReportManager.logAccessorySheetEvent("my_data_edit", type, false)
        PersonalInfoActivityImpl.launch(
            (autofillShortcutHandler as AutofillShortcutHandlerImpl).activity,
            personalData.guid,
            true
        )
    }
}
