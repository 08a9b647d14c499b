package ru.rustore.sdk.pushclient.coroutines

import android.os.Looper
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.pdf.compose.PdfViewerState
import com.yandex.auth.browser.api.result.LoginProperties
import com.yandex.browser.iot.view.IotFragmentFactory
import com.yandex.browser.lib.slidepanel.details.flex.document.SovetnikDocumentFetcher
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentControllerLinearLayout
import com.yandex.iot.authorization.services.ui.LegalInfoFragment
import com.yandex.iot.splash.state.SplashScreenAction
import com.yandex.iot.splash.state.`SplashScreenAction$Show`
import com.yandex.music.view.ClickHandler
import com.yandex.payment.divkit.usecases.FetchResultScreenUseCaseImpl
import io.ktor.utils.io.jvm.javaio.BlockingAdapter
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Runs one of several parameterless suspend blocks on [target]; [classId] selects the block.
 */
class ContinuationRunner(
    val target: Any?,
    val classId: Int
) : suspend () -> Any? {
    /**
     * Read only by block 3, and set only through the secondary constructor.
     */
    private var pageNumber = 0

    /**
     * Always selects block 3, the scroll-to-page block.
     */
    constructor(state: PdfViewerState, pageNumber: Int) : this(state as Any?, 3) {
        this.pageNumber = pageNumber
    }

    override suspend fun invoke(): Any? {
        when (classId) {
            0 -> {
                (target as PushComponent).startupTask.value.run()
                return Unit
            }

            1 -> {
                val migration = target as SharedPreferencesMigration<*>
                val editor = migration.sharedPrefs.edit()
                val keySet = migration.keySet
                // A null key set means every key was migrated, so the whole file is cleared.
                if (keySet == null) {
                    editor.clear()
                } else {
                    for (key in keySet) {
                        editor.remove(key)
                    }
                }
                // commit() writes synchronously and returns false on failure. The migration then
                // fails instead of leaving keys behind.
                if (!editor.commit()) {
                    throw IOException("Unable to delete migrated keys from SharedPreferences.")
                }
                // The file is deleted only when it is empty and a context is known.
                if (migration.sharedPrefs.all.isEmpty()) {
                    val context = migration.context
                    if (context != null) {
                        SharedPreferencesMigration.Api24Impl.deleteSharedPreferences(context, migration.name)
                    }
                }
                // Reached only after a successful commit.
                keySet?.clear()
                return Unit
            }

            2 -> {
                // The target is itself a suspend block
                return (target as suspend () -> Any?).invoke()
            }

            3 -> {
                // Without a view there is nothing to scroll, so the result is null.
                val pdfView = (target as PdfViewerState).pdfView ?: return null
                val page = pageNumber
                // Must run on the main thread, or IllegalStateException.
                check(Looper.myLooper() == Looper.getMainLooper())
                val pageMetadataLoader = checkNotNull(pdfView.pageMetadataLoader) {
                    "Can't scrollToPage without PdfDocument"
                }
                // With no document the bound is Int.MIN_VALUE, so every page fails. With 5 pages,
                // page 5 fails.
                require(page < (pdfView.pdfDocument?.pageCount ?: Int.MIN_VALUE)) {
                    "Page $page not in document"
                }
                // reach is the last laid-out page. Pages within it can be scrolled to at once.
                if (pageMetadataLoader.paginationModel.reach >= page) {
                    pdfView.gotoPage(page)
                } else {
                    // Page not laid out yet: load up to it and scroll once it is ready
                    pageMetadataLoader.increaseReach(page)
                    pdfView.deferredScrollPage = page
                    pdfView.deferredScrollPosition = null
                }
                return Unit
            }

            4 -> {
                val iotFragmentFactory = target as IotFragmentFactory
                withContext(iotFragmentFactory.uiScope.coroutineContext) {
                    iotFragmentFactory.showFragment()
                }
                return Unit
            }

            5 -> {
                val sovetnikDocumentFetcher = target as SovetnikDocumentFetcher
                return withContext(Dispatchers.Main) {
                    sovetnikDocumentFetcher.fetchDocument()
                }
            }

            6 -> {
                delay((target as SummarizationContentControllerLinearLayout).thesisDelay)
                return Unit
            }

            7 -> {
                val fragment = target as LegalInfoFragment
                val uiApi = fragment.uiApi
                uiApi.launchersProvider.get(uiApi.loginLauncherRegistrar)
                    .launch(LoginProperties("browser_android_login_iot"))
                // The login launch comes first, then the splash screen is shown again.
                fragment.splashIntentHandler.consume(`SplashScreenAction$Show`(3))
                return Unit
            }

            8 -> {
                return (target as ClickHandler).createFromPredefine()
            }

            9 -> {
                return (target as FetchResultScreenUseCaseImpl).createFromPredefine()
            }

            else -> {
                (target as BlockingAdapter).loop()
                return Unit
            }
        }
    }
}
