package com.yandex.browser.passman

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.yandex.browser.autofill.service.promotion.ServicePromoPopup
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.config.Config
import com.yandex.browser.popup.PopupViewController
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.theme.dark.popup.DarkThemePopupClickListener
import com.yandex.yazeka.R

/**
 * The autofill service promo popup's inflate listener. Moved, body unchanged, out of
 * com.yandex.alice.quark.impl.AliceQuarkInitializerLambda0 (kind 28), beside its only creator.
 */
class `PasswordFormAuthorizationRouter$PromoInflateListener`(
    @JvmField val target: ServicePromoPopup,
) : PopupWindow.OnInflateListener {

    override fun onViewInflated(view: View) {
        val servicePromoPopup = target
        val popupViewControllerLoadRootView: PopupViewController = servicePromoPopup.viewControllerLazy
        val viewHolder = ServicePromoPopup.ViewHolder()
        viewHolder.enableLayout = ViewUtils.findViewById(R.id.bro_autofill_service_promo_enable_layout, view)
        viewHolder.closeButton = ViewUtils.findViewById(R.id.popup_close_button, view)
        viewHolder.enableButton = ViewUtils.findViewById(R.id.bro_autofill_service_promo_popup_enable_button, view)
        viewHolder.educationLayoutStub = ViewUtils.findViewById(R.id.bro_autofill_service_promo_popup_education_layout_stub, view) as ViewStub
        viewHolder.text = ViewUtils.findViewById(R.id.bro_autofill_service_promo_popup_text, view) as TextView
        viewHolder.description = ViewUtils.findViewById(R.id.bro_autofill_service_promo_popup_description, view) as TextView
        // With an education timer pending, the education view takes over. The close and enable
        // listeners and the texts below are then not set.
        if (servicePromoPopup.mEducationPromoTimer != null) {
            servicePromoPopup.toEducationView(viewHolder)
            return
        }
        (viewHolder.closeButton as View).setOnClickListener(DarkThemePopupClickListener(popupViewControllerLoadRootView, 1))
        // Enabling shows the education view; its first showing reports the act event and starts the timer.
        (viewHolder.enableButton as View).setOnClickListener { servicePromoPopup.toEducationView(viewHolder) }
        Config.isBrowser()
        (viewHolder.text as TextView).setText(R.string.searchapp_autofill_service_promo_popup_text)
        (viewHolder.description as TextView).setText(R.string.searchapp_autofill_service_promo_popup_description_text)
    }
}
