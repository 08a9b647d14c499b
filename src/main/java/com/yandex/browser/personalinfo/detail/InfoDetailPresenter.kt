/*
 * Holds the collaborators and state of the person info detail screen and shows the delete
 * confirmation popup. When it is built, it registers a type-0 PersonInfoObserver with the
 * repository wrapper, so contact changes replace personInfo according to lastOperation.
 * AddInfoAction sets lastOperation before a create or edit, and the observer resets it to -1 once
 * it has applied the change. onMenuDeleteClicked inflates a full-screen popup whose submit button
 * carries a DeleteInfoCallback for the current record.
 */
package com.yandex.browser.personalinfo.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.base.ui.view.SafePopupWindow
import com.yandex.browser.inside.view.InsideViewListener
import com.yandex.browser.newfavorites.DeleteInfoCallback
import com.yandex.browser.personaldata.ui.view.FieldClickListener
import com.yandex.browser.personaldata.ui.view.ToolbarAdapter
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl
import com.yandex.browser.personalinfo.PersonalInfoReporter
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.personalinfo.models.PersonalDataRepositoryWrapper
import com.yandex.browser.root.MainRootCallback
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.TabMovingDelegate
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import ru.rustore.sdk.appupdate.e0
import ru.yandex.se.scarab.api.common.RequestId
import yads.hn2

internal class InfoDetailPresenter(
    val infoDetailView: e0,
    val config: RequestId,
    val router: hn2,
    val toolbarAdapter: ToolbarAdapter,
    val uiScope: CoroutineScope,
    val editInfoUseCase: TabMovingDelegate,
    val eventReporter: PersonalInfoReporter,
    val personalInfoConfig: MainRootCallback,
    val portalTabOpener: Barrier,
    wrapper: PersonalDataRepositoryWrapper,
) {
    val toolbarListener = InsideViewListener(this, 29)
    /**
     * -1 means no change is pending. AddInfoAction sets 2 for a create and 1 for an edit, and the
     * value 0 makes the observer clear personInfo.
     */
    var lastOperation = -1
    /**
     * The record currently shown, or null when there is none; the observer replaces it whenever
     * the contacts change.
     */
    var personInfo: PersonInfo? = null

    init {
        // The observer is registered as soon as the presenter is built, so contact changes reach
        // it before any user action.
        wrapper.callbacks.addObserver(PersonInfoObserver(this, 0))
    }

    fun onMenuDeleteClicked() {
        // Nothing happens when there is no current record or when isNew() is true for it.
        personInfo?.let { currentInfo ->
            if (currentInfo.isNew()) {
                return
            }
            val deleteCallback = DeleteInfoCallback(15, this, currentInfo)
            val view = LayoutInflater.from(infoDetailView.a as PersonalInfoActivityImpl)
                .inflate(R.layout.bro_personal_data_popup, null)
            // Passing -1 for both sizes gives the Android MATCH_PARENT value, and true makes the
            // popup focusable.
            val window = SafePopupWindow(view, -1, -1, true)
            // A gravity of 17 is Gravity.CENTER, with no offset.
            window.showAtLocation(infoDetailView.g as RecyclerView, 17, 0, 0)
            val textView = view.findViewById<TextView>(R.id.bro_personal_data_popup_text)
            textView.text = textView.context.getString(R.string.personal_info_popup_delete_info)
            textView.setTextColor(textView.context.getColor(R.color.bro_personal_data_popup_description_light))
            view.findViewById<View>(R.id.bro_personal_data_popup_container)
                .setOnClickListener(PopupClickListener(window, 0))
            view.findViewById<View>(R.id.bro_personal_data_popup_button_close)
                .setOnClickListener(PopupClickListener(window, 1))
            // Only the submit button receives deleteCallback. The container, close and cancel
            // buttons each get a PopupClickListener that is given only the window.
            view.findViewById<View>(R.id.bro_personal_data_popup_button_submit)
                .setOnClickListener(FieldClickListener(11, window, deleteCallback))
            view.findViewById<View>(R.id.bro_personal_data_popup_button_cancel)
                .setOnClickListener(PopupClickListener(window, 2))
        }
    }
}
