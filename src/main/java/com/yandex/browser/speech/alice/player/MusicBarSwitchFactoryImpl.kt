/*
 * Builds a music bar switch from small bar controllers. The music controller is always added; the
 * voice reader and book reader controllers are added only when their optional dependencies hold a
 * value. Before building, the shared players coordinator gets its listeners registered once,
 * guarded by its initialized flag. create is the entry point for an activity: it fixes the player
 * case to "alice" and opens tabs through openBrowser.
 */
package com.yandex.browser.speech.alice.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alicekit.core.interfaces.Supplier
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.dataimport.ImportGoogleDataNotificationResourcesProvider
import com.yandex.browser.lib.alice.ExperimentConfigImpl
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.browser.speech.alice.cloud.second.BrickLifecycleControllerFactory
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.tabs.alicereader.VoiceReaderListener
import com.yandex.browser.tabs.books.AliceBookPlayerControllerImpl
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.div.DivPaddingModifier
import com.yandex.images.ImageManager
import com.yandex.images.ImageManagerImpl
import com.yandex.music.StubMusicManager
import com.yandex.music.view.MusicBarController
import com.yandex.music.view.DefaultMusicBarSwitch
import com.yandex.music.view.MusicBarSwitchController
import com.yandex.music.view.MusicBarSwitchFactory
import com.yandex.music.view.SmallMusicBarController
import com.yandex.music.view.SmallMusicTheme
import com.yandex.music.view.VoiceReaderBarController
import com.yandex.voicereader.VoiceReaderManager
import com.yandex.yatagan.Optional
import java.util.UUID
import javax.inject.Provider
import ru.rustore.sdk.pushclient.app.n

class MusicBarSwitchFactoryImpl(
    private val musicManager: StubMusicManager,
    private val voiceReaderManager: Optional<VoiceReaderManager>,
    private val bookPlayer: Optional<AliceBookPlayerControllerImpl>,
    private val imageManager: Provider<ImageManager>,
    private val experimentConfig: ExperimentConfigImpl,
    private val musicPlayersCoordinator: Provider<MusicPlayersCoordinator>,
    private val contentDescription: n,
    private val voiceReaderContentDescriptionProvider: ImportGoogleDataNotificationResourcesProvider,
) : MusicBarSwitchFactory {

    /**
     * Uses the default brick lifecycle factory and maximum width, and passes the activity itself
     * as the context for opening tabs.
     */
    override fun create(
        activity: BroAliceActivity,
        supplier: Supplier<*>,
        theme: SmallMusicTheme
    ): MusicBarSwitchController {
        return createImpl(
            activity,
            supplier,
            theme,
            "alice",
            openTab = { uuid, uri -> openBrowser(activity, uuid, uri) }
        )
    }

    /**
     * playerCase goes into every controller's DivPaddingModifier together with that controller's
     * own key: "music", "site_reader" or "book_reader". The default getMaxWidth returns
     * Int.MAX_VALUE / 2, which is 1073741823.
     */
    fun createImpl(
        context: Context,
        supplier: Supplier<*>,
        theme: SmallMusicTheme,
        playerCase: String,
        brickLifecycleControllerFactory: BrickLifecycleControllerFactory = FabPopupLayout(),
        getMaxWidth: () -> Int = { Int.MAX_VALUE / 2 },
        openTab: (UUID?, Uri) -> Unit
    ): MusicBarSwitchController {
        val musicPlayersCoordinator = musicPlayersCoordinator.get()
        // Registers the coordinator's player listeners only once
        val musicPlayerObserver = musicPlayersCoordinator.musicPlayerObserver
        // The flag is set only after all registrations, so they run on the first call that finds
        // it false. Later calls on the same coordinator instance skip them.
        if (!musicPlayersCoordinator.initialized) {
            // The music listener is added only when the observer reports support. The voice reader
            // and book registrations depend only on whether the coordinator's optional values are
            // present.
            if (musicPlayerObserver.isSupported()) {
                musicPlayerObserver.addMusicListener(XmlStartupInfoParser())
            }
            musicPlayersCoordinator.voiceReaderManager.value?.addListener(
                VoiceReaderListener(musicPlayersCoordinator, 1)
            )
            musicPlayersCoordinator.booksBridge.value?.let { bridge ->
                (bridge as BooksLibBridge).listeners.addObserver(`MusicPlayersCoordinator$BookListener`(musicPlayersCoordinator))
            }
            musicPlayersCoordinator.initialized = true
        }

        // Controllers are added in a fixed order: music, voice reader, book. Each controller gets
        // its own brick lifecycle controller from the factory.
        val musicBarControllers = mutableListOf<SmallMusicBarController>().apply {
            add(
                MusicBarController(
                    context,
                    musicManager,
                    supplier,
                    theme,
                    DivPaddingModifier("music", playerCase, 3),
                    contentDescription = contentDescription,
                    brickLifecycleControllerFactory.create(),
                    getMaxWidth = getMaxWidth
                )
            )

            voiceReaderManager.value?.let { readerManager ->
                val faviconUrlTemplate =
                    experimentConfig.getStringValue(AliceFlags.FAVICON_URL_TEMPLATE)
                add(
                    VoiceReaderBarController(
                        context,
                        readerManager,
                        supplier,
                        theme,
                        Provider { imageManager.get() as ImageManagerImpl },
                        faviconUrlTemplate,
                        openTab,
                        DivPaddingModifier("site_reader", playerCase, 3),
                        brickLifecycleControllerFactory.create(),
                        voiceReaderContentDescriptionProvider = voiceReaderContentDescriptionProvider
                    )
                )
            }


            // Unlike the voice reader, the book controller receives the original image manager
            // provider without a cast.
            bookPlayer.value?.let { bookPlayer ->
                add(
                    BookReaderMusicBarController(
                        context,
                        supplier,
                        bookPlayer,
                        theme,
                        imageManager,
                        DivPaddingModifier("book_reader", playerCase, 3),
                        contentDescription,
                        brickLifecycleControllerFactory.create()
                    )
                )
            }
        }

        // The list holds one to three controllers. For example, with a voice reader present and no
        // book player, it holds music then voice reader.
        return DefaultMusicBarSwitch(musicBarControllers)
    }

    companion object {
        /**
         * A null uuid puts a null string extra under "uuid". A context that is not an Activity
         * gets FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from
         * such a context.
         */
        internal fun openBrowser(context: Context, alicePlayerOpenTabUuid: UUID?, uri: Uri) {
            val intent = Intent(context, YandexBrowserMainActivity::class.java)
            intent.data = uri
            intent.action = "ACTION_OPEN_EXISTING_TAB"
            intent.putExtra("uuid", alicePlayerOpenTabUuid?.toString())
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
