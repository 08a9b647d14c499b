/*
 * Keeps a foreground service alive while a book is being read aloud, and mirrors the reading state
 * into a media session and a media-style notification. Once onCreate confirms that vocalization is
 * enabled, it collects vocalizer states on the main dispatcher. Each state rewrites the session
 * metadata, the playback state and the notification, then moves the service into or out of the
 * foreground. Notification buttons come back through onStartCommand as a PLAYER_ACTION extra and
 * are routed by handlePlayerAction to the vocalizer. onDestroy cancels the notification and the
 * listener and releases the session.
 */
package com.yandex.browser.books.tts.service


import com.yandex.browser.books.tts.`BookVocalizerState$InProgress`
import com.yandex.browser.books.tts.`BookVocalizerState$Paused`
import com.yandex.browser.books.tts.`BookVocalizerState$Playing`
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.yandex.android.common.logger.Log
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.books.data.BooksRepository
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.books.reader.BookReaderActivity
import com.yandex.browser.books.tts.BookVocalizer
import com.yandex.browser.books.tts.BookVocalizerState
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.tabs.books.BooksUrlHelper
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.yazeka.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Освобождает процесс от убийства при попытке очистить память.
 * Управление вокалайзером из уведомления через MediaSession Callback.
 */
internal class BookVocalizerService : Service() {

    /**
     * Every dependency below is a lazy value with no synchronization, so each is built on its
     * first access from whatever thread touches it first.
     */
    val component: RootComponent by lazy(LazyThreadSafetyMode.NONE) {
        RootComponent.getInstance()
    }

    val vocalizer: BookVocalizer by lazy(LazyThreadSafetyMode.NONE) {
        (component as `Yatagan$RootComponent`).cacheBookVocalizer()
    }

    private val booksRepository: BooksRepository by lazy(LazyThreadSafetyMode.NONE) {
        (component as `Yatagan$RootComponent`).cacheBooksRepository()
    }

    /**
     * The instance is cached on the root component, so later service instances reuse the same
     * notifications object instead of building a new one.
     */
    val notifications: BookVocalizerNotifications by lazy(LazyThreadSafetyMode.NONE) {
        val rootComponent = component as `Yatagan$RootComponent`
        rootComponent.mBookVocalizerNotificationsInstance
            ?: BookVocalizerNotifications(rootComponent.mContext, rootComponent.mWith).also {
                rootComponent.mBookVocalizerNotificationsInstance = it
            }
    }

    val reporter: BooksReporter by lazy(LazyThreadSafetyMode.NONE) {
        (component as `Yatagan$RootComponent`).mWith.reporter as BooksReporter
    }

    private val mainDispatcher by lazy(LazyThreadSafetyMode.NONE) {
        (component as `Yatagan$RootComponent`).cacheBooksCoroutineDispatchers().main
    }

    /**
     * This is assigned only when onCreate passes the vocalization check, which is why onDestroy
     * tests isInitialized before cancelling it.
     */
    private lateinit var stateListener: Job

    private val mediaSession: MediaSessionCompat by lazy(LazyThreadSafetyMode.NONE) {
        @SuppressLint("InlinedApi")
        MediaSessionCompat(this, "BookVocalizerService").apply {
            // These flags let the session receive hardware media buttons and transport controls,
            // such as those from a headset or the lock screen.
            setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
            )
        }
    }

    override fun onCreate() {
        ComponentsUsage.setComponentsUsed()
        super.onCreate()
        // When vocalization is disabled, the service reports the error and stops without
        // subscribing to state, leaving stateListener uninitialized.
        if ((component as `Yatagan$RootComponent`).mWith.isVocalizationEnabled().not()) {
            reporter.reportTechnicalError("BookVocalizerService used when vocalization is disabled")
            stopSelf()
            return
        }

        // States are collected on the main dispatcher, because onStateChanged calls the service
        // and notification APIs.
        stateListener = GlobalScope.launch(mainDispatcher) {
            vocalizer.collectLatestState { state ->
                onStateChanged(state)
            }
        }
    }

    /**
     * Builds the whole player presentation from a single state. A state that is not InProgress, or
     * that has no book, ends the service instead of showing a player.
     */
    suspend fun onStateChanged(state: BookVocalizerState) {
        Log.v("[BookVocalizerService] state: $state")
        val inProgress = state as? `BookVocalizerState$InProgress`
        val book = inProgress?.book
        if (book == null) {
            stopSelf() // не вопрос отписки, onDestroy сам отменит stateListener
            return
        }

        val isPlaying = state is `BookVocalizerState$Playing`
        val bookId = book.id
        val title = book.title
        val authors = book.authorsString(", ")
        // The first PreviewData field is skipped. When the repository has no preview, the bundled
        // player icon is converted to a bitmap and marked as generated.
        val (_, image, wasGenerated) = booksRepository.getBookPreview(book.id)
            ?.let { PreviewData(bookId = bookId, image = it, wasGenerated = false) }
            ?: PreviewData(
                bookId = bookId,
                image = ContextCompat.getDrawable(this, R.drawable.ic_notification_player).drawableToBitmap(),
                wasGenerated = true
            )

        mediaSession.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, authors)
                .apply {
                    if (!wasGenerated) { // для заглушки не ставим иконку
                        putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, image)
                    }
                }
                .build()
        )

        // Position and speed are passed as 0, so the session reports only play or pause and no
        // progress. The four actions declare which transport commands the session accepts.
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY or
                            PlaybackStateCompat.ACTION_PAUSE or
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                ).setState(
                    if (isPlaying) {
                        PlaybackStateCompat.STATE_PLAYING
                    } else {
                        PlaybackStateCompat.STATE_PAUSED
                    },
                    0L,
                    0f
                ).build()
        )

        // A new callback is set on every state change and receives this service, so session
        // commands end up in handlePlayerAction.
        mediaSession.setCallback(BookVocalizerMediaSessionCallback(this))

        // While audio is playing, the middle button shows pause. While it is paused, the button
        // shows play.
        val ongoing = isPlaying

        val mediaSessionToken = mediaSession.sessionToken
        val delegates = notifications.delegates
        val context = notifications.context
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // The channel is created only if it does not already exist. Its low importance keeps the
        // updates that follow each state change silent.
        if (notificationManagerCompat.getNotificationChannelCompat("com.yandex.browser.books.tts.service") == null) {
            notificationManagerCompat.createNotificationChannel(
                NotificationChannelCompat.Builder(
                    "com.yandex.browser.books.tts.service",
                    NotificationManagerCompat.IMPORTANCE_LOW
                )
                    .setName(context.getString(R.string.bro_books_notifications_player_channel_name))
                    .setDescription(context.getString(R.string.bro_books_notifications_player_channel_description))
                    .build()
            )
        }

        // Indices 0, 1 and 2 refer to the three actions added below in order: previous, play or
        // pause, and next.
        val mediaStyle = MediaStyle()
            .setShowActionsInCompactView(0, 1, 2)
            .setMediaSession(mediaSessionToken)

        val booksLibBridge = delegates.libBridge as BooksLibBridge
        // With request code 0 and FLAG_UPDATE_CURRENT, each rebuild replaces the extras of the
        // existing pending intent, so tapping the notification opens the book currently being
        // read.
        val contentIntent = if (delegates.isReaderAsTab()) {
            PendingIntent.getActivity(
                context,
                0,
                BooksUrlHelper.makeIntent(booksLibBridge.app, "notification player", bookId, null),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            if ((RootComponent.getInstance() as `Yatagan$RootComponent`).mWith.isReaderAsTab()) {
                error("Reader cannot be opened as activity in this mode")
            }
            // The reader opens with start_vocalization and expand_controls both false, so tapping
            // the notification does not restart playback.
            val readerIntent = Intent(context, BookReaderActivity::class.java)
                .putExtra("book_id_key", bookId)
                .putExtra("start_vocalization", false)
                .putExtra("expand_controls", false)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val libraryIntent = BooksUrlHelper.makeIntent(booksLibBridge.app, "notification player", null, null)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // в стеке под читалкой открывается библиотека
            TaskStackBuilder.create(context)
                .addNextIntent(libraryIntent)
                .addNextIntent(readerIntent)
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        val notification = NotificationCompat.Builder(context, "com.yandex.browser.books.tts.service")
            .setStyle(mediaStyle)
            .addAction(notifications.prevAction)
            .addAction(if (ongoing) notifications.pauseAction else notifications.playAction)
            .addAction(notifications.nextAction)
            .setContentTitle(title)
            .setContentText(authors)
            .setContentIntent(contentIntent)
            // смахивание уведомления отправляет действие закрытия
            .setDeleteIntent(notifications.actionIntent(Long.MIN_VALUE + 1))
            .setSmallIcon(R.drawable.ic_reader_notification_icon)
            .setLargeIcon(image)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setVibrate(longArrayOf(0L))
            .build()

        // 3584720 - идентификатор уведомления плеера
        if (state is `BookVocalizerState$Playing` && state.toggleService) {
            // Only a Playing state with toggleService promotes the service to the foreground under
            // the fixed player id, so later notify calls with that id update the same
            // notification.
            startForeground(3584720, notification)
        } else if (state is `BookVocalizerState$Paused` && state.toggleService) {
            // Passing false drops foreground status but keeps the notification, which notify then
            // refreshes with the paused controls. The system may now kill the service while it is
            // paused.
            @Suppress("DEPRECATION")
            stopForeground(false)
            notifications.notificationManager.notify(3584720, notification)
        } else {
            notifications.notificationManager.notify(3584720, notification)
        }
    }

    internal data class PreviewData(
        val bookId: Long,
        val image: Bitmap,
        val wasGenerated: Boolean
    )

    /**
     * Binding is not supported, so clients communicate only through start intents and the media
     * session.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        Log.v("[BookVocalizerService] onStartCommand intent=$intent")

        // A missing intent gives null, and a missing extra gives Long.MIN_VALUE. In both cases no
        // action is dispatched.
        val playerAction = intent?.getLongExtra(
            "PLAYER_ACTION",
            Long.MIN_VALUE
        )
        if (playerAction != null && playerAction != Long.MIN_VALUE) {
            handlePlayerAction(playerAction)
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it. A new
        // start or state change is needed to bring the player back.
        return START_NOT_STICKY
    }

    /**
     * Each branch reports a button click and then forwards the action to the vocalizer. Any value
     * not listed here throws an exception.
     */
    fun handlePlayerAction(action: Long) {
        when (action) {
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT -> {
                reporter.reportButtonClicked(4, 1)
                vocalizer.getStateMachine().playNext()
            }
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS -> {
                reporter.reportButtonClicked(1, 1)
                vocalizer.getStateMachine().playPrevious()
            }
            PlaybackStateCompat.ACTION_PLAY -> {
                reporter.reportButtonClicked(3, 1)
                // Play and pause both call the same toggle, so the resulting state depends on the
                // vocalizer's current state rather than on which button was pressed.
                vocalizer.playOrPause()
            }
            PlaybackStateCompat.ACTION_PAUSE -> {
                reporter.reportButtonClicked(2, 1)
                vocalizer.playOrPause()
            }
            // действие закрытия уведомления
            Long.MIN_VALUE + 1 -> {
                reporter.reportButtonClicked(6, 1)
                // Cancelling is expected to produce a state without a book, which stops the
                // service through onStateChanged.
                vocalizer.cancel()
            }
            else -> throw IllegalStateException()
        }
    }

    override fun onDestroy() {
        // Accessing notifications or mediaSession here creates them if they were never used, for
        // example after the disabled-vocalization exit in onCreate.
        notifications.notificationManager.cancel(3584720)
        if (::stateListener.isInitialized) {
            stateListener.cancel()
        }
        mediaSession.release()

        super.onDestroy()
    }
}
