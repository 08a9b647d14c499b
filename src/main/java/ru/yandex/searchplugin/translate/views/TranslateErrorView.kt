/*
 * Inflates the error layout and wires its close and refresh buttons through AsmOnClick-wrapped
 * listeners. Each click does nothing while listener is null. Otherwise the listener is cast to
 * DivBenderHeader and its data to TranslateControllerImpl, so a listener of another type, or other
 * data, throws ClassCastException. Close asks the host's tab controller to close the tab as a
 * close-button action, and refresh reloads the translate URI.
 */
package ru.yandex.searchplugin.translate.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.CloseTabParams
import com.yandex.yazeka.R

import ru.yandex.searchplugin.portal.api2.DivBenderHeader
import ru.yandex.searchplugin.translate.controllers.TranslateControllerImpl

class TranslateErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Exposed as a plain field for Java callers, so it can be set directly as well as through
     * setTranslateErrorViewListener.
     */
    @JvmField
    var listener: TranslateErrorViewListener? = null

    init {
        inflate(context, R.layout.translate_error_view, this)
        val close = findViewById<View>(R.id.translate_error_close_button)
        val refresh = findViewById<View>(R.id.translate_error_refresh_button)
        close.setOnClickListener(
            AsmOnClick.wrapClickListener(
                View.OnClickListener {
                    // The listener is only checked for null; the controller used below comes from
                    // the listener's data.
                    if (listener != null) {
                        val translateControllerImpl =
                            (listener as DivBenderHeader).data as TranslateControllerImpl

                        val baseTabController: BaseTabController

                        baseTabController = translateControllerImpl.view
                            .translateHostUiController.tabController

                        // CloseTabParams.closeButton() marks the close as coming from a close
                        // button rather than some other close path.
                        baseTabController.requestClose(CloseTabParams.closeButton())
                    }
                })
        )
        refresh.setOnClickListener(
            AsmOnClick.wrapClickListener(
                View.OnClickListener {
                    if (listener != null) {
                        ((listener as DivBenderHeader).data as TranslateControllerImpl).loadTranslateUri()
                    }
                })
        )
    }

    fun setTranslateErrorViewListener(listener: TranslateErrorViewListener?) {
        this.listener = listener
    }
}
