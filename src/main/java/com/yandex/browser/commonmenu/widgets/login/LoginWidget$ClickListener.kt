package com.yandex.browser.commonmenu.widgets.login

import android.view.View
import androidx.lifecycle.`BlockRunner$cancel$1`
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.utils.unwrap
import com.yandex.omnibarmenu.widgets.onelogin.LoginSource
import kotlinx.coroutines.launch

/**
 * Click on the menu's login widget; moved out of
 * com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 4), beside its only creator.
 */
class `LoginWidget$ClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val controller = target as LoginWidget
        controller.menuFacade.collapseMenu(5)
        // The feature flag chooses between the profile login flow run in a coroutine and
        // the older login page. With the flag on and no auth flow controller present, the
        // click does nothing.
        if (ConfigCore.getParam(Features.SEARCHAPP_PROFILE_LOGIN, "page_menu_redesign", false)) {
            if (controller.profileLoginAuthFlowController.isPresent())
                controller.singletonCoroutineScope.launch(block = `BlockRunner$cancel$1`((controller.profileLoginAuthFlowController as com.yandex.yatagan.Optional<out com.yandex.yatagan.Lazy<ProfileLoginAuthFlowController>>).unwrap(), null, 29))
        } else {
            controller.loginFacade.openLoginPage(LoginSource.MENU_WIDGET)
        }
    }
}
