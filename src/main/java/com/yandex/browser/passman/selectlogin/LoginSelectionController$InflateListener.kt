package com.yandex.browser.passman.selectlogin

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.yandex.alice.DialogInfoProvider
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.popup.PopupWindow
import com.yandex.yazeka.R

/**
 * The login panel's inflate role, moved with its body unchanged from the shared
 * com.yandex.browser.root.ClidProviderHolder.
 */
class `LoginSelectionController$InflateListener`(
    @JvmField val controller: LoginSelectionController,
) : PopupWindow.OnInflateListener {

    override fun onViewInflated(view: View) {
        val logins = controller.mLogins
        val selectLoginListener = controller.mSelectLoginListener
        val context = view.context
        val listener = `LoginsListViewController$1`(selectLoginListener)
        val adapter: RecyclerView.Adapter<*> = LoginsListAdapter(context, logins, listener)
        adapter.notifyDataSetChanged()
        val recyclerView = ViewUtils.findViewById(R.id.bro_password_manager_existing_logins, view) as RecyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = `LoginsListViewController$LayoutManagerWithMaxHeight`(context)
        val loginCreationDialogController: DialogInfoProvider = controller.mLoginCreationDialogController
        // The callback is set before the click listener is attached, so it is in place before the
        // add-login button can be clicked.
        loginCreationDialogController.infoLoadedCallbacks = controller.mLoginCreationDialogListener
        (ViewUtils.findViewById(R.id.bro_password_manager_add_login, view) as LinearLayout)
            .setOnClickListener(`LoginSelectionController$AddLoginClickListener`(loginCreationDialogController))
    }
}
