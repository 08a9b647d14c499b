/*
 * A single open class supplies fixed, mostly empty behaviour for many unrelated interfaces. Its
 * image-cache, QR, cleanup, menu and logging members store nothing and report misses, while its
 * tracker and button members map a status code or nothing at all to fixed resource ids. The promo
 * members read and write shared boolean preferences, and `classId`, set once at construction,
 * picks which value type the type-helper pair accepts. The companion adds static helpers for
 * report strings, closing a tagged dialog and debug logging.
 */
package com.yandex.images

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.Image
import android.net.Uri
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras.Key

import com.galraro.logging.KLog
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.bookreader.`BookFilesUtil$Delegate` as Delegate
import com.yandex.browser.lib.tabui.group.TabManagerPromo
import com.yandex.browser.lib.tabui.group.TabManagerPromoBaseControllerExternalSyntheticLambda2
import com.yandex.browser.summarization.data.model.SummarizationStateModel.DataType
import com.yandex.browser.tablist.model.TabThumbnailProvider
import com.yandex.browser.tablist.model.`TabThumbnailProvider$ThumbnailCallback`
import com.yandex.browser.tabs.tablist.`TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0`
import com.yandex.browser.theme.strategies.fab.FabStrategy
import com.yandex.browser.ui.popup.menu.base.`AbstractContextMenu$ContextMenuListener` as ContextMenuListener
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem
import com.yandex.browser.ytp.`YtpController$Tracker` as Tracker
import com.yandex.browser.ytp.ui.Block
import com.yandex.browser.ytp.ui.TrackerAction
import com.yandex.browser.ytp.ui.TrackerUiPolicy
import com.yandex.div.evaluable.types.Color
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.legacy.DivAutoLogger
import com.yandex.iot.common.clock.Clock
import com.yandex.iot.media.control.music.data.MusicResponse
import com.yandex.iot.media.control.music.data.MusicRevision
import com.yandex.iot.media.control.music.requests.LikeRequest.Params
import com.yandex.iot.network.BackendResult
import com.yandex.iot.network.BackendResult.Error
import com.yandex.iot.network.BackendResult.Ok
import com.yandex.iot.network.BackendResultTransformer
import com.yandex.qrscanner.model.QrDataModel
import com.yandex.qrscanner.model.QrRecognizer
import com.yandex.yazeka.R

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

import ru.yandex.searchplugin.utils.ConstantFuture
import timber.log.Timber

/**
 * Only `typeDefault` and `isTypeValid` read `classId`; every other member ignores it.
 */
open class EmptyImageCache(val classId: Int) : TabThumbnailProvider, Delegate, TabManagerPromo, FabStrategy,
    ContextMenuListener, TrackerUiPolicy, TypeHelper<Any>, DivAutoLogger,
    ImageCache, QrRecognizer, Key<Any>, Clock,
    BackendResultTransformer<Any?> {

    /**
     * The preferences argument is discarded and `classId` is fixed at 5, so instances built this
     * way take the Long branch of the type helper.
     */
    constructor(preferences: CommonPreferencesWrapperImpl) : this(5)

    override fun putCachedImageToMemoryCache(image: NetImage) {
    }

    /**
     * Always a miss, since neither `storeImage` overload nor `putCachedImageToMemoryCache` keeps
     * anything.
     */
    override fun getImageBitmap(image: NetImage, isScaled: Boolean): CachedBitmap? = null

    override fun storeImage(image: NetImage, imageData: ByteArray) = Unit

    override fun getImageUri(image: NetImage?): Uri? = null

    override fun refineMimeType(mimeType: String?): String = ""

    override fun storeImage(url: String, file: Bitmap, forceStore: Boolean) {
    }

    override fun getImageBitmap(url: String, isScaled: Boolean): CachedBitmap? = null

    override fun removeImage(url: String) {
    }

    /**
     * No file is ever claimed by this cache, so callers treat every file as someone else's.
     */
    override fun isImageCacheFile(file: File): Boolean = false

    override fun trimDiskCache(service: ExecutorService) {
    }

    override fun isBook(url: String, mimeType: String): Boolean = false

    override fun logPopupMenuItemClick(item: View?, groupId: Int, itemId: String?) {
    }

    override fun setId(view: View, id: String) {
    }

    /**
     * Falls back to `equals`, which is reference identity unless a subclass overrides it.
     */
    override fun isSameTab(other: TabThumbnailProvider): Boolean = other == this

    override fun shouldShowPromo(): Boolean {
        // An absent key reads as false, so the promo stays hidden until other code sets this flag.
        return CommonPreferences.getBoolean("should_show_tab_manager_display_promo", false)
    }

    /**
     * All three flags are written before the callback runs, so whatever the callback triggers
     * already sees the grid and ordering options enabled.
     */
    override fun handlePositiveBtnClick(onPositiveBtnClick: TabManagerPromoBaseControllerExternalSyntheticLambda2) {
        CommonPreferences.setBoolean("tab_manager_grid_enabled", true)
        CommonPreferences.setBoolean("default_tabs_order_enabled", true)
        CommonPreferences.setBoolean("should_sort_tabs_in_access_order", true)

        onPositiveBtnClick()
    }

    override fun getPromoResources(): Pair<Int, Int> {
        // The first value is the promo text and the second is the action label.
        return R.string.bro_tab_manager_display_promo_text to
            R.string.bro_tab_manager_display_promo_action
    }

    override fun handleCloseBtnClick(onCloseBtnClick: TabManagerPromoBaseControllerExternalSyntheticLambda2) {
        onCloseBtnClick()
    }

    override fun reportPromoOpened() = Unit

    // Class id 14 is the Color type helper, any other one the Long type helper
    override val typeDefault: Any
        get() = kotlin.run {
            when (classId) {
                // With `classId` 14 the default is `Color(0)`; with 5 (the secondary constructor)
                // it is `0L`.
                14 -> Color(0)
                else -> 0L
            }
        }

    override fun onMenuHide() {}

    override fun onItemClicked(item: ContextMenuItem) {}

    override fun onMenuCanceled() {
    }

    override fun isTypeValid(value: Any): Boolean = kotlin.run {
        // Must match typeDefault.
        when (classId) {
            // With `classId` 5, an Int 0 is rejected because only a Long matches, even though it
            // equals the default numerically.
            14 -> value is Color
            else -> value is Long
        }
    }

    override fun fetchBitmap(callback: `TabThumbnailProvider$ThumbnailCallback`): `TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0`? {
        // The callback fires synchronously with no bitmap before this returns, and no handle is
        // returned for cancelling.
        callback.onThumbnailFetched(null)
        return null
    }

    override fun getStatusIcon(status: Int): Int {
        // Status 3 selects the forever-blocked drawable, and every other status, including unknown
        // ones, gets the allowed drawable.
        return when (status) {
            3 -> R.drawable.bro_ytp_popup_item_forever_blocked_tracker
            else -> R.drawable.bro_ytp_popup_item_allowed_tracker
        }
    }

    override fun getStatusText(tracker: Tracker, context: Context): String {
        return context.getString(if (tracker.status == 3) R.string.bro_ytp_popup_tracker_status_blocked else R.string.bro_ytp_popup_tracker_status_unblocked)
    }

    override fun getDetailedStatusText(tracker: Tracker, context: Context): String {
        // Only status 3 gets a detail line; any other status yields an empty string.
        return if (tracker.status == 3) context.getString(
            R.string.bro_ytp_popup_tracker_status_side_cookies_blocked
        ) else ""
    }

    override fun getAllowedActions(status: Int): Array<TrackerAction> {
        // Status 3 offers only unblocking, and any other status offers only blocking.
        if (status == 3) {
            return arrayOf(Block.UNBLOCK)
        }

        return arrayOf(Block.INSTANCE)
    }

    override fun getPriority(status: Int): Int {
        // Status 3 sorts as 0 and everything else as 1; if lower values come first, blocked
        // trackers lead the list.
        return if (status == 3) 0 else 1
    }

    override fun getTranslatorFabBackgroundResId(): Int {
        return R.drawable.bro_fab_background
    }

    override fun getTranslatorLogoIconResId(): Int {
        return R.drawable.bro_modern_translator_fab_layer_ic
    }

    override fun getTranslatorProgressBarDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.bro_modern_fab_translate_progress)
    }

    /**
     * The theme argument is null, so the color is resolved without theme attributes.
     */
    override fun getTranslatorTextRegularColor(resources: Resources): Int {
        return resources.getColor(R.color.color_text_and_icon_primary_light, null)
    }

    /**
     * This uses the same resource as the regular color, so the text does not change color on
     * success.
     */
    override fun getTranslatorTextSuccessColor(resources: Resources): Int {
        return resources.getColor(R.color.color_text_and_icon_primary_light, null)

    }

    override fun getFabScrollBackgroundResId(): Int {
        return R.drawable.bro_fab_bg_white
    }

    override fun getFabScrollImageResId(): Int {
        return R.drawable.bro_modern_scroll_to_top_fab_ic
    }

    override fun getAliceReaderFabBackgroundResId(): Int {
        return R.drawable.bro_fab_bg_white
    }

    override fun getAliceReaderFabImageHeadphonesResId(): Int {
        return R.drawable.bro_modern_vocalize_fab_ic
    }

    override fun getAliceReaderFabImagePlayResId(): Int {
        return R.drawable.bro_modern_vocalize_fab_play_ic
    }

    override fun getAliceReaderFabImagePauseResId(): Int {
        return R.drawable.bro_modern_vocalize_fab_pause_ic
    }

    // The UtilNativeDelegatesProvider role (its two delegates) stands in
    // com.yandex.browser.utils.UtilNativeDelegatesProvider$Stub; no file used this class as it.

    override fun getCurrentTimeMillis(): Long {
        // This is wall-clock time, so it can jump if the device clock is changed.
        return System.currentTimeMillis()
    }

    /**
     * Every call reports that no QR codes were found.
     */
    override fun tryToRecognizeFromImageMulti(image: Image?): List<QrDataModel> {
        return kotlin.collections.emptyList()
    }

    /**
     * Width, height, rotation and bytes are all ignored, including a null array.
     */
    override fun tryToRecognizeFromBytesMulti(width: Int, height: Int, rotationDegrees: Int, value: ByteArray?): List<QrDataModel> {
        return kotlin.collections.emptyList()
    }

    override fun cleanUp(executor: ExecutorService): Future<*> {
        // The executor is never used; no work is submitted here.
        return ConstantFuture()
    }

    override fun destroy() {
    }

    override fun cleanUpInconstantIfLowFreeSpace(executor: ExecutorService): Future<*> {
        return ConstantFuture()
    }

    override fun transformResult(request: Any?, actual: BackendResult<*>?): Any? {
        // `Ok` responses are cast to `MusicResponse`, so any other response type throws
        // `ClassCastException`. A null `actual` or any subtype other than `Ok` or `Error` reaches
        // the throwing branch.
        return when (actual) {
            is Ok -> (actual.response as MusicResponse<*>).result
            is Error -> {
                // The enabled check comes first, so the error text is formatted only when logging
                // is active; the result is null either way.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(5, null, "Error: ${actual.errorResponse}")
                }
                null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {

        @JvmStatic
        fun toReportable(type: DataType): String = when (type.ordinal) {
            0 -> "site"
            1 -> "video"
            else -> throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun dismissStreamTranslation(activity: FragmentActivity) {
            // The safe cast gives null when no fragment has this tag or it is not a
            // `DialogFragment`, and the call then does nothing.
            val dialogFragment = activity.supportFragmentManager.findFragmentByTag(
                "start_video_translation_dialog_fragment"
            ) as? DialogFragment
            // The state-loss variant avoids the `IllegalStateException` a normal dismiss throws
            // after the activity has saved its state.
            dialogFragment?.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun log(transport: String, message: String) {
            // Timber emits this only if a tree has been planted.
            Timber.d("Analytics event\nTransport: $transport\nMessage: $message")
        }
    }

}
