/*
 * Runs one small deferred action per instance, picking the branch from classId and casting target
 * to the type that branch expects, so a classId paired with the wrong target type fails with
 * ClassCastException when run() executes. The branches share no state; each reads or changes only
 * its own target and whatever that target reaches. The work ranges from dismissing popups and
 * dropping task references to placing a translation card over a recognised word and publishing
 * launcher shortcuts. Any classId not matched by a listed branch falls to the else branch, which
 * expects a ConfigUpdateObserver.
 */
package ru.yandex.mt.ui

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.room.util.DBUtilApp
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent` as MainProcApplicationStartComponent
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.yazeka.R
import java.util.Locale
import java.util.function.IntConsumer
import kotlin.math.max
import kotlin.math.min
import okhttp3.logging.getPinnedShortcut
import okhttp3.logging.getShortcutIcon
import okhttp3.logging.getShortcutLabel
import ru.yandex.mt.camera.CameraBaseModelAbs
import org.chromium.chrome.browser.yandex.UserCountryService
import org.chromium.ui.widget.ViewRectProvider
import ru.yandex.mt.translate.lang.chooser.LangChooserItemFilter
import ru.yandex.mt.translate.ocr.OcrRecognitionModelImpl
import ru.yandex.mt.translate.ocr.OcrRecognitionViewAbs
import ru.yandex.mt.translate.realtime.ocr.benchmark.RealtimeOcrPolicyBenchmark
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraLiteModelImpl
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.RealtimeOcrSnackbarImpl
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.TranslationCardPopupImpl
import ru.yandex.mt.views.ViewUtils
import ru.yandex.searchlib.SearchLibImpl
import ru.yandex.searchlib.notification.DeviceBan
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchlib.notification.NotificationStarter.Params
import ru.yandex.searchplugin.`AppStarter$1`
import ru.yandex.searchplugin.CookieSyncActivityLifecycleCallbacks
import ru.yandex.searchplugin.CreateAliceShortcutActivity
import ru.yandex.searchplugin.SearchLibControllerImpl
import ru.yandex.searchplugin.SearchlibHelper
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.config.ConfigUpdateObserver
import ru.yandex.searchplugin.config.YandexSearchCountryProviderImpl
import kotlin.getApplicationComponent

// Runs one of several deferred actions on the target, selected by classId.
class MtUiActionRunnable(val target: Any, val classId: Int) : Runnable {

    override fun run() {
        when (classId) {
            0 -> (target as MtUiInfoPopup).dismiss()

            // Kinds 1, 2, 3, 5, 6, 7, 9, 14, 18, 22, 23 and 27: no file creates them, and their
            // classes are in no file or they are dead copies of library (engine) code; cut.
            4 -> (target as IntConsumer).accept(2)

            // The safe call makes this a no-op when mObserver is null.
            8 -> (target as ViewRectProvider).mObserver?.updatePopupLayout()

            // Only the cropTask reference is dropped here; nothing in this branch cancels or stops
            // the task itself.
            10 -> (target as CameraLiteModelImpl).cropTask = null

            11 -> (target as CameraBaseModelAbs).cropTask = null

            12 -> (target as LangChooserItemFilter).startFilter()

            13 -> (target as OcrRecognitionModelImpl).previewTaskWorker = null

            15 -> OcrRecognitionViewAbs.runPostedAction(target as OcrRecognitionViewAbs)

            16 -> {
                (target as RealtimeOcrPolicyBenchmark).let { benchmark ->
                    benchmark.worker = null

                    // The worker is cleared before the listener runs, so a listener that inspects
                    // the benchmark already sees worker as null.
                    benchmark.listener?.run()
                }
            }

            17 -> (target as AnimatedVectorDrawableCompat).let {
                it.start()
            }

            19 -> (target as RealtimeOcrSnackbarImpl).dismiss()

            20 -> {
                val widget = target as TranslationCardPopupImpl

                // wordBounds gives the word's rectangle; the card is centred horizontally on it
                // and placed just above it.
                val wordBounds = widget.wordBounds
                val rootView = widget.rootView

                val rootPos = widget.viewLocation
                // getLocationInWindow fills the existing rootPos array in place, and its values
                // offset both x and y below.
                rootView.getLocationInWindow(rootPos)

                val card = widget.contentView
                val width: Int
                val height: Int

                // A card that has not been laid out yet reports zero size, so it is measured with
                // unspecified specs to get its wanted size instead.
                if (card.width > 0 && card.height > 0) {
                    width = card.width
                    height = card.height
                } else {
                    card.measure(
                        View.MeasureSpec.makeMeasureSpec(0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0)
                    )

                    width = card.measuredWidth
                    height = card.measuredHeight
                }

                // leftMargin is the largest x that keeps the card's right edge inside the root
                // view; it is negative when the card is wider than the root.
                val leftMargin = rootView.width - width
                // Example: word left 300 and width 200 with card width 400 gives (200 - 400) / 2 +
                // 300 = 200. The max stops the card from starting left of zero.
                val insetX = max(0, (wordBounds.width() - width) / 2 + wordBounds.left)
                // With root width 1080, leftMargin is 680, so min(680, 200) = 200 before the
                // window offset rootPos[0] is added.
                val x = min(leftMargin, insetX) + rootPos[0]
                // Example: word top 500 and card height 150 put the card at 350. With word top
                // 100, 100 - 150 = -50 is clamped to 0, so the card may then overlap the word.
                val y = max(0, wordBounds.top - height) + rootPos[1]

                card.translationX = x.toFloat()
                card.translationY = y.toFloat()

                // This card fades in over 100 ms, while the progress layout in branch 21 takes 250
                // ms.
                ViewUtils.fadeIn(card, 100L)
            }

            21 -> ViewUtils.fadeIn(target as MtUiProgressBarLayout, 250L)

            24 -> {
                val lib = target as SearchLibImpl
                DeviceBan.maybeStartNotification(lib.mAppContext, Params.DEFAULT, true)
            }

            // A ShortcutManager result is tried first. The legacy extras-based shortcut result is
            // built only when that path is skipped or yields no intent.
            25 -> (target as CreateAliceShortcutActivity).let { activity: CreateAliceShortcutActivity ->
                val isHuawei = Build.MANUFACTURER.lowercase(Locale.US).contains("huawei")
                var handled = false

                // Devices whose manufacturer string matches this check never use ShortcutManager
                // here and always get the legacy result.
                if (!isHuawei) {
                    val sm = activity.getSystemService<ShortcutManager?>(ShortcutManager::class.java)

                    if (sm != null) {
                        activity.application
                        val dialog = (getApplicationComponent() as YazekaAppMainApplicationComponent)
                            .getAppPreferencesManager().isDialogEnabled
                        val info = activity.getPinnedShortcut(dialog)
                        // createShortcutResultIntent may return null. handled then stays false and
                        // the legacy path runs.
                        val intent = sm.createShortcutResultIntent(info)

                        if (intent != null) {
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                            handled = true
                        }
                    }
                }

                if (!handled) {
                    val appContext = activity.applicationContext
                    // The launch intent is redirected to the assistant activity alias and tagged
                    // with a voice-search source extra of 1.
                    val intent = Device.getLaunchIntent(appContext)

                    intent.setComponent(
                        ComponentName(appContext, "ru.yandex.searchplugin.AssistantActivityAlias")
                    )

                    intent.putExtra("EXTRA_REQUEST_VOICE_SEARCH_FROM", 1)
                    val iconResource = Intent.ShortcutIconResource.fromContext(activity, R.drawable.ic_alice_or_voice)

                    intent.setAction(DBUtilApp.makeSearchappAliceShortcutAction(activity))

                    // The legacy result wraps the launch intent with a name and icon resource
                    // under the EXTRA_SHORTCUT keys, then finishes the activity with RESULT_OK.
                    val result = Intent()
                    result.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent)
                    result.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.alice_voice_label))
                    result.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource)

                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }
            }

            26 -> {
                val controller = target as SearchLibControllerImpl
                val context = controller.context

                // Both checks must pass: the bar is reported installed and notifications are
                // enabled for the app.
                if (SearchlibHelper.isBarInstalled() && NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    for (sbn in manager.activeNotifications) {
                        // A single active notification with this tag ends run() at once, so the
                        // manual install status is not written.
                        if ("SEARCHLIB_BAR" == sbn.tag) return
                    }

                    val appComponent = getApplicationComponent() as YazekaAppMainApplicationComponent

                    // Reached only when no matching notification is showing. It records the bar's
                    // install status as true through the application component's cached provider.
                    SearchlibHelper.setBarInstallStatusManually(
                        context, appComponent.cacheSearchLibProviderImpl(), true
                    )
                }
            }

            // The target is an anonymous object; its enclosing instance, reached through this$0,
            // supplies the application and start component.
            28 -> ((target as `AppStarter$1`).`this$0` as CookieSyncActivityLifecycleCallbacks).let { activity: CookieSyncActivityLifecycleCallbacks ->
                val searchLib = activity.mYandexApplication as YandexApplicationLib
                val appContext = searchLib.mApplication as Application

                // If ShortcutManager is unavailable (null), the branch does nothing.
                val sm = appContext.getSystemService<ShortcutManager?>(ShortcutManager::class.java)

                if (sm != null) {
                    val startComponent = searchLib.mStartComponent as MainProcApplicationStartComponent
                    val dialog = startComponent.cacheAppPreferencesManager().isDialogEnabled

                    val intent = Device.getLaunchIntent(appContext)
                    intent.setComponent(
                        ComponentName(appContext, "ru.yandex.searchplugin.AssistantActivityAlias")
                    )

                    // Unlike branch 25, this shortcut intent carries a boolean voice-search extra
                    // rather than a numeric source value.
                    intent.putExtra("EXTRA_REQUEST_VOICE_SEARCH", true)
                    intent.setAction(DBUtilApp.makeSearchappAliceShortcutAction(appContext))

                    val label = appContext.getShortcutLabel(dialog)
                    val icon = appContext.getShortcutIcon(dialog)
                    // The fixed ID means each run rebuilds the same dynamic shortcut rather than
                    // adding a new one.
                    val shortcutInfo = ShortcutInfo.Builder(
                        appContext, "aliceDynamicShortcut"
                    )
                        .setShortLabel(label)
                        .setLongLabel(label)
                        .setIcon(icon)
                        .setIntent(intent)
                        .build()

                    // setDynamicShortcuts replaces the app's whole dynamic set with this single
                    // shortcut.
                    sm.setDynamicShortcuts(listOf(shortcutInfo))
                    // updateShortcuts refreshes any published shortcut whose ID matches the one
                    // built by getPinnedShortcut, using the same dialog flag as the label and
                    // icon.
                    sm.updateShortcuts(listOf(appContext.getPinnedShortcut(dialog)))
                }
            }

            else -> UserCountryService.setUserCountryForever(
                ((target as ConfigUpdateObserver).countryProvider.get() as YandexSearchCountryProviderImpl)
                    .country.uppercase(Locale.getDefault())
            )
        }
    }
}
