/*
 * Inflates the personal info list layout and looks up its views lazily, caching each one.
 * getRecyclerView finds the list once, and postCreate gives it a vertical LinearLayoutManager.
 * getResultTextView inflates the hint stub on first use and picks another layout when a feature
 * flag is on.
 */
package com.yandex.browser.personalinfo.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.config.Features
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl
import com.yandex.browser.root.`MainRoot$3`
import com.yandex.yazeka.R

/**
 * Main view provider for Personal Info List. Inflates the view from R.layout.personal_info_list.
 */
internal class InfoListViewProvider(
    val activity: PersonalInfoActivityImpl,
    val personalInfoConfig: `MainRoot$3`
) : BaseViewProvider() {

    var _recyclerView: RecyclerView? = null
    var _swipeRefreshView: SwipeRefreshLayout? = null
    var _fab: ImageView? = null
    var _resultTextView: View? = null

    override fun doCreate(): View {
        // With a null parent the view is not attached here, and the root's XML layout params are
        // not applied.
        return LayoutInflater.from(activity).inflate(R.layout.personal_info_list, null)
    }

    fun getRecyclerView(): RecyclerView {
        if (_recyclerView == null) {
            _recyclerView = findViewById(R.id.personal_info_list)
        }
        return _recyclerView
            ?: throw UninitializedPropertyAccessException("lateinit property _recyclerView has not been initialized")
    }

    fun getResultTextView(): View {
        if (_resultTextView == null) {
            // A ViewStub can be inflated only once and then leaves the hierarchy, so the cached
            // result must be reused; a second lookup of this id would return null.
            val vs = findViewById<ViewStub>(R.id.personal_info_list_hint)
            // The layout resource must be set before inflate for the other hint layout to be used.
            if (Features.AUTOFILL_YANDEX_ID.isEnabled) {
                vs.layoutResource = R.layout.personal_info_list_hint_ng
            }
            _resultTextView = vs.inflate()
        }
        return _resultTextView
            ?: throw UninitializedPropertyAccessException("lateinit property _resultTextView has not been initialized")
    }

    override fun postCreate(view: View) {
        getRecyclerView().apply {
            setLayoutManager(LinearLayoutManager(activity))
            // With a fixed size, RecyclerView can skip measuring itself again when the adapter
            // contents change.
            setHasFixedSize(true)
        }
    }
}
