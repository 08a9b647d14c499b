package com.yandex.io

import android.content.SharedPreferences

import androidx.collection.ArraySet
import androidx.compose.runtime.MutableState

import com.evraro.visum.layouts.LinearLayoutBuilder
import com.yandex.browser.root.`MainRoot$7` as MainRootTask
import com.yandex.images.ImageDownloadCallback
import com.yandex.experiments.ExperimentsLoader
import com.yandex.music.view.MusicBarSwitch
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem
import com.yandex.omnibarmenu.sliding.items.SlidingMenuItemsController
import com.yandex.overlayview.OverlaySwipeViewController
import com.yandex.qrscanner.model.QrRecognizer

import java.util.concurrent.ConcurrentHashMap


/**
 * One Runnable that runs one of many unrelated actions chosen by classId. The target must be of
 * the type the chosen branch casts to, or run() throws ClassCastException.
 */
class JniAliceCapabilityLambda9(@JvmField val target: Any, @JvmField val classId: Int) : Runnable {
    override fun run() {
        when (this.classId) {
            0 -> {
                target as CompositeAliceCapabilityListener
                target.onAliceTtsCompleted()
            }

            1 -> {
                // Queues a MainRootTask on the idle task scheduler with zero delay.
                target as ExperimentsLoader
                (target as ExperimentsLoader).mIdleTaskSchedulerLazy.addTask(
                    MainRootTask(target, 3),
                    0L
                )
            }

            // Kind 3 moved to com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$RealtimeEventsSender.
            4 -> {
                target as MusicBarSwitch
                // Keys of entries that are not a timestamp in the future
                val libraryMusicControllers = ArraySet<String>(0)
                val sharedPreferences = (target as MusicBarSwitch).controllers as SharedPreferences
                for (entry: Map.Entry<*, *> in sharedPreferences.all.entries) {
                    // Only Long values later than now are kept in memory. With now = 1000, a value
                    // of 1500 is kept, while 1000, 900 or a non-Long value is marked for removal.
                    if (entry.value is Long && (entry.value as Long) > System.currentTimeMillis()
                    ) {
                        ((target as MusicBarSwitch).supportedControllers as ConcurrentHashMap<String, Long>).put(
                            entry.key as String,
                            entry.value as Long
                        )
                    } else {
                        libraryMusicControllers.add(entry.key as String)
                    }
                }
                // Skips opening an editor when nothing expired.
                if (!libraryMusicControllers.isEmpty()) {
                    val editor = sharedPreferences.edit()
                    val it: Iterator<*> = libraryMusicControllers.iterator()
                    while (it.hasNext()) {
                        editor.remove(it.next() as String)
                    }
                    // apply() writes asynchronously, and the removals show in memory at once.
                    editor.apply()
                }
            }

            // With a null target this throws a RuntimeException with no cause.
            5 -> throw RuntimeException(target as Exception?)
            6 -> (target as ImageDownloadCallback).onScheduling()
            9 -> (target as QrRecognizer).destroy()
            11 -> (target as MutableState<Boolean>).value = java.lang.Boolean.TRUE
            // Kind 15 moved to com.yandex.omnibarmenu.DraggableMenu$ExpandRunnable, beside its only creator.
            16 -> {
                target as SlidingMenuItemsController
                val menuItems =
                    (target as SlidingMenuItemsController).menuItems
                // Extension items are rebound one by one and the list is refreshed once at the
                // end.
                menuItems.onShowMenu()
                val extensionItem =
                    (target as SlidingMenuItemsController).extensionItem
                val it: Iterator<*> = extensionItem.currentList.iterator()
                while (it.hasNext()) {
                    (it.next() as BaseOmnibarMenuItem).onBind()
                }
                extensionItem.notifyDataSetChanged()
            }

            17 -> {
                target as OverlaySwipeViewController
                (target as OverlaySwipeViewController).showSwipeBar()
            }

            18 -> throw target as IllegalStateException
            24 -> (target as LinearLayoutBuilder).setVisibility(0)
            // Kinds 2, 7, 8, 10, 12-14, 19-23, 25-28 and the default branch are cut: no file
            // creates them, and their classes (UtilsKtAction, CameraApiControllerCallback,
            // ClidStorageRunnable, CameraUiCallback, DivPopupObserver, IotUiSdkAction, FlagsLogger, NotificationImpl,
            // BrandIdHolderAction, DaggerWrapper, Events, GoogleNativeSocialAuthActivity,
            // AuthSdkPresenter, BaseBottomSheetDialogFragment, SocialBrowserActivity, BaseDomikFragment,
            // SocialBindingFragment, SocialFragment, TemporaryErrorView) exist in no file.
        }
    }
}
