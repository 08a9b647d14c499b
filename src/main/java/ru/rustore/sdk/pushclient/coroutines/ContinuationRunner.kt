package ru.rustore.sdk.pushclient.coroutines

import com.yandex.auth.browser.api.result.LoginProperties
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentControllerLinearLayout
import com.yandex.iot.authorization.services.ui.LegalInfoFragment
import com.yandex.iot.splash.state.SplashScreenAction
import com.yandex.iot.splash.state.`SplashScreenAction$Show`
import com.yandex.payment.divkit.usecases.FetchResultScreenUseCaseImpl
import kotlinx.coroutines.delay

/**
 * Runs one of several parameterless suspend blocks on [target]; [classId] selects the block.
 */
class ContinuationRunner(
    val target: Any?,
    val classId: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (classId) {
            0 -> {
                (target as PushComponent).startupTask.value.run()
                return Unit
            }

            // Cut: kind 1 was a dead copy of the datastore library's own SharedPreferences migration
            // cleanup; no file creates it.

            2 -> {
                // The target is itself a suspend block
                return (target as suspend () -> Any?).invoke()
            }

            // Cut: kind 3 (with its (PdfViewerState, pageNumber) constructor) was a dead copy of the PDF
            // viewer library's own scroll-to-page block; no file creates it.

            // Cut: kind 4 (IotFragmentFactory.showFragment() in its UI scope) is created by no file
            // and IotFragmentFactory has no showFragment.

            // Cut: kind 5 (a main-thread fetchDocument() without argument on SovetnikDocumentFetcher)
            // is created by no file and its body is in no file.

            6 -> {
                delay((target as SummarizationContentControllerLinearLayout).thesisDelay)
                return Unit
            }

            7 -> {
                val fragment = target as LegalInfoFragment
                val uiApi = fragment.uiApi
                uiApi.launchersProvider.get<LoginProperties>(uiApi.loginLauncherRegistrar)
                    .launch(LoginProperties("browser_android_login_iot"))
                // The login launch comes first, then the splash screen is shown again.
                fragment.splashIntentHandler.consume(`SplashScreenAction$Show`(3))
                return Unit
            }

            // Cut: kind 8 (ClickHandler.createFromPredefine()) is created by no file and
            // ClickHandler has no such member.

            // Cut: the former default branch was a dead copy of the I/O library's own blocking
            // adapter loop; no file creates it, so kind 9 takes the default.
            else -> {
                return (target as FetchResultScreenUseCaseImpl).createFromPredefine()
            }
        }
    }
}
