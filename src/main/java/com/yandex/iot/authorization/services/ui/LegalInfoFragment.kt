package com.yandex.iot.authorization.services.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.LoggerApp
import androidx.core.view.updatePadding
import androidx.lifecycle.coroutineScope
import com.yandex.browser.iot.ui.IotAuthorizationUiApiJavaCompat
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.navigation.domain.Router
import com.yandex.iot.navigation.domain.navigator.FragmentEventBus
import com.yandex.iot.navigation.domain.navigator.NavigationFragment
import com.yandex.iot.navigation.state.NavigationScreen
import com.yandex.iot.splash.state.SplashScreenAction
import com.yandex.iot.splash.state.`SplashScreenAction$Show`
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LegalInfoFragment : NavigationFragment() {

    lateinit var router: Router

    override lateinit var eventBus: FragmentEventBus

    lateinit var backPressHandler: LegalInfoBackPressHandler

    lateinit var splashIntentHandler: SuspendConsumer<SplashScreenAction>

    lateinit var uiApi: IotAuthorizationUiApiJavaCompat

    /**
     * Built once per fragment. requireActivity throws if this is first read before the fragment is
     * attached.
     */
    private val ui: LegalInfoUi by lazy { LegalInfoUi(requireActivity()) }

    override fun onAttach(context: Context) {
        // super.onAttach must run first so that `ui`, which needs the context, can be created
        // here.
        super.onAttach(context)
        LoggerApp.onClick(ui.buttonAct) {
            // consume runs before setRooted, so the navigation happens only after the intent has
            // been handled. If consume throws, no navigation happens.
            // The splash screen is shown again with reason 3 (LOGIN) while the account is chosen.
            splashIntentHandler.consume(`SplashScreenAction$Show`(3))
            router.setRooted(NavigationScreen.SplashLogic)
        }
        val insetsStateFlow = insetsWrapper.insetsStateFlow
        // Only the top and bottom padding follow insets. The collection stops when the fragment's
        // lifecycle is destroyed.
        lifecycle.coroutineScope.launch {
            insetsStateFlow.collect { insets ->
                // The flow is typed nullable; a null value changes nothing.
                if (insets != null) ui.root.updatePadding(top = insets.top, bottom = insets.bottom)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the same View each time the view is created.
        return ui.root
    }

    override fun onBackPressed() {
        // onBackPressed returns at once. The emit runs outside the fragment's lifecycle, so it
        // completes even after the fragment is gone.
        GlobalScope.launch {
            backPressHandler._legalInfoClosed.emit(Unit)
        }
    }

}
