/*
 * Receives contact changes and dispatches on its type to an owner that is passed in as Any. Type 0
 * refreshes InfoDetailPresenter, type 1 pushes a loaded state to
 * PersonalDataAccessorySheetViewModel, and type 2 works through the fields of an a42 instance. Any
 * other type forwards the contacts to every observer in a PersonalDataRepositoryWrapper. The
 * instance must match its type, otherwise the cast throws ClassCastException.
 */
package com.yandex.browser.personalinfo.detail

import android.app.ProgressDialog
import android.view.View
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetDataState
import com.yandex.browser.autofill.accessorysheet.personaldata.data.PersonalDataList
import com.yandex.browser.autofill.accessorysheet.personaldata.viewmodel.PersonalDataAccessorySheetViewModel
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl
import com.yandex.browser.personalinfo.PortalLoginLauncher
import com.yandex.browser.personalinfo.list.InfoListAdapterController
import com.yandex.browser.personalinfo.list.InfoListViewProvider
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.personalinfo.models.PersonalDataRepositoryWrapper
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.profiles.ProfileInfo
import ru.yandex.mt.fonts.MtUiFontHelper
import yads.a42
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Loaded`

internal class PersonInfoObserver(
    private val instance: Any,
    private val type: Int,
) : PersonalDataRepositoryWrapper.Observer {
    /**
     * @param infos the current contacts
     */
    override fun onContactsChanged(infos: Array<PersonInfo>) {
        when (type) {
            0 -> {
                with(instance as InfoDetailPresenter) {
                    val currentDelegate = this.infoDetailView
                    // When config.valid is true, the screen is finished instead of refreshed, and
                    // lastOperation is left untouched.
                    if (config.valid) {
                        val activity = router.a as PersonalInfoActivityImpl
                        activity.finish()
                    } else {
                        // With infos [A, B, C], a create (2) selects C. An edit (1) selects the
                        // contact whose guid matches the old personInfo, or null if none does. A
                        // value of 0 clears the record, and -1 keeps the old object.
                        personInfo =
                            when (lastOperation) {
                                0 -> null
                                1 -> infos.find { it.guid == personInfo?.guid }
                                // infos.last() throws NoSuchElementException if the array is
                                // empty.
                                2 -> infos.last()
                                else -> personInfo
                            }

                        val currentInfo = personInfo
                        // If there is a ProfileInfo, its profile and field list follow the new
                        // record: an empty list for null, otherwise the fields built by
                        // createFields with false.
                        val profileInfo = currentDelegate.h as ProfileInfo?
                        if (profileInfo != null) {
                            profileInfo.mProfile = currentInfo
                            profileInfo.mProfileInfoBridge =
                                if (currentInfo == null) {
                                    emptyList()
                                } else {
                                    (profileInfo.mAccountChangeListener as CallbackHolder)
                                        .createFields(currentInfo, false)
                                }
                        }
                        // Editing is switched off after every refresh in this branch, whatever
                        // operation came before.
                        currentDelegate.disableEditing()

                        // Resetting to -1 means a later change that no action here started keeps
                        // the current record as it is.
                        lastOperation = -1
                    }
                }
            }

            1 -> {
                with(instance as PersonalDataAccessorySheetViewModel) {
                    // Every change replaces the sheet's state with a Loaded state built from the
                    // full contact list, passing null as the first argument.
                    _dataState.updateState(
                        null,
                        `AccessorySheetDataState$Loaded`(PersonalDataList(toPersonalDataList(infos.toList()))),
                    )
                }
            }

            2 -> {
                with(instance as a42) {
                    val portalLoginLauncher = j as PortalLoginLauncher
                    (portalLoginLauncher.progressDialog as ProgressDialog?)?.cancel()
                    // The dialog is cancelled and the reference cleared, so a later change does
                    // not touch a dialog that has already been dismissed.
                    portalLoginLauncher.progressDialog = null
                    val fontHelper = a as MtUiFontHelper
                    val controller = fontHelper.transcriptionTypefaceDelegate as InfoListAdapterController
                    // The controller receives the full list, and the result text view is shown
                    // only when hasData() returns false after that update.
                    controller.updateInfoList(infos.asList())
                    (fontHelper.appContext as InfoListViewProvider).resultTextView.visibility =
                        if (!controller.hasData()) View.VISIBLE else View.GONE
                }
            }

            else -> {
                with(instance as PersonalDataRepositoryWrapper) {
                    // Every observer registered in the wrapper's callbacks receives the same
                    // array, in the order of iteration.
                    callbacks.forEach { observer -> observer.onContactsChanged(infos) }
                }
            }
        }
    }
}
