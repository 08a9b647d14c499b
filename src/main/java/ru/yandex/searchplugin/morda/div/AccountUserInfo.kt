/*
 * Routes each call to one target object held in missingCardReporter, casting it to the type the
 * member needs, such as a bottom toolbar for offset animations, a chats use case for chat
 * suggestions, a translate view, video decoder stats, an account uid, an image view, a stream
 * manager, an omnibox or a metrics logger. The target must be set before any instance member runs.
 * The no-argument constructor leaves it null, and each cast throws when the target is null or of
 * another type. Members keep no state besides the target, so each result reflects the target at
 * the moment of the call; only the companion helper needs no target.
 */
package ru.yandex.searchplugin.morda.div

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import androidx.collection.arrayMapOf
import coil.util._Collections
import com.yandex.alice.voice.ui.VoiceInputButton
import com.yandex.android.appanalytics.UserInfo
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.config.Config
import com.yandex.browser.yazeka.YazekaUriUtils
import com.yandex.yazeka.chats.domain.ChatsFromLocalUseCaseImpl
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.common.util.AnimationUtils
import ru.yandex.se.scarab.api.common.ScarabLogsProvider
import ru.yandex.searchlib.stat.ApplicationLaunchStat
import ru.yandex.searchlib.stat.MetricaLogger
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar
import ru.yandex.searchplugin.lib.ntp.bottombar.`BottomNavigationToolbar$AnimationBuilder$2`
import ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayButton
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.ZeroPrefixYazekaSuggest
import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.settings.config.`ConfigUpdater$Callback`
import ru.yandex.searchplugin.translate.TranslateViewImpl
import ru.yandex.video.player.DecoderCounter
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.RepeatMode
import ru.yandex.video.player.tracking.StrmEventLogger
import ru.yandex.video.player.tracking.StrmManager
import yads.VideoDecoderStats
import ru.yandex.searchplugin.lib.ntp.bottombar.`BottomNavigationToolbar$State`
import ru.yandex.mt.camera.`SizeChooser$SizeComparator`

/**
 * Adapter bound to a single target object; each member casts the target to the type it serves.
 */
class AccountUserInfo(@JvmField var missingCardReporter: Any?) : ApplicationLaunchStat, UserInfo,
    KeyboardOverlayButton, `ConfigUpdater$Callback`, DecoderCounter, StrmEventLogger {

    constructor() : this(null)

    /**
     * Animates mToolbarOffset from its current value to the target for the state: 0 for EXPANDED,
     * maxOffset for any other state. Fast mode runs 150 ms with a linear interpolator, otherwise
     * 500 ms with fast-out-slow-in; for example, a fast collapse from offset 0 sweeps to maxOffset
     * in 150 ms. The animator is returned unstarted, so the caller must start it.
     */
    fun buildBntAnimation(state: `BottomNavigationToolbar$State`, fast: Boolean): ValueAnimator {
        val toolbar = missingCardReporter as BottomNavigationToolbar
        val targetOffset = if (state == `BottomNavigationToolbar$State`.EXPANDED) {
            0.0f
        } else {
            toolbar.maxOffset
        }
        val animator = ValueAnimator.ofFloat(toolbar.mToolbarOffset, targetOffset)
        animator.duration = if (fast) 150L else 500L
        animator.interpolator =
            if (fast) AnimationUtils.LINEAR_INTERPOLATOR else AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR
        // Writes each frame's value straight back to the toolbar, so a cancelled run leaves the
        // offset where it stopped.
        animator.addUpdateListener { animation ->
            toolbar.mToolbarOffset = animation.animatedValue as Float
        }
        animator.addListener(`BottomNavigationToolbar$AnimationBuilder$2`(this, targetOffset))
        return animator
    }

    /**
     * Shorthand for the fast collapse: 150 ms, linear, towards maxOffset.
     */
    fun buildCollapseAnimation(): Animator {
        return buildBntAnimation(`BottomNavigationToolbar$State`.COLLAPSED, true)
    }

    /**
     * Turns locally stored chats into zero-prefix suggests. Result.map transforms only a success,
     * so a failed load comes back as the same failure, and an empty chat list yields an empty
     * list. Chats are sorted with the given comparator before conversion. Each suggest carries the
     * chat's update time, title and last-message hint, plus a chat URI whose dialog_id query
     * parameter is the chat id.
     */
    suspend fun convertAndProvide(): Result<List<ZeroPrefixYazekaSuggest>> {
        val chatsUseCase = missingCardReporter as ChatsFromLocalUseCaseImpl
        return chatsUseCase.loadChats().map { chats ->
            chats.sortedWith(`SizeChooser$SizeComparator`(19)).map { model ->
                val chatUri = YazekaUriUtils.getYazekaChatUri().buildUpon()
                    .appendQueryParameter("dialog_id", model.chatId)
                    .build().toString()
                ZeroPrefixYazekaSuggest(
                    2,
                    model.lastUpdateTsMs,
                    model.title,
                    model.lastMessageTextHint,
                    chatUri,
                    null
                )
            }
        }
    }

    /**
     * Serializes both languages into a JSON object under sourceLang and targetLang and dispatches
     * it to the translate view as a langsUpdated event. If serialization throws JSONException, the
     * event is still sent, with an empty detail string.
     */
    fun dispatchLangsUpdated(sourceLang: String?, targetLang: String?) {
        val langs = arrayMapOf("sourceLang" to sourceLang, "targetLang" to targetLang)
        val detail = try {
            JSONObject(langs).toString()
        } catch (e: JSONException) {
            ""
        }
        (missingCardReporter as TranslateViewImpl).dispatchJsDetailEvent("langsUpdated", detail)
    }

    /**
     * Reads the dropped-frame count from the target's decoder stats at call time; the other
     * counter getters below do the same for their own fields, with no caching.
     */
    override fun getDroppedFrames(): Int {
        return (missingCardReporter as VideoDecoderStats).droppedFrames
    }

    /**
     * Returns the account uid's value in string form.
     */
    override fun getId(): String {
        return (missingCardReporter as AccountUid).value.toString()
    }

    override fun getInitCount(): Int {
        return (missingCardReporter as VideoDecoderStats).initCount
    }

    override fun getReleaseCount(): Int {
        return (missingCardReporter as VideoDecoderStats).releaseCount
    }

    override fun getShownFrames(): Int {
        return (missingCardReporter as VideoDecoderStats).shownFrames
    }

    fun getVoiceEngineType(): Int {
        if ((missingCardReporter as AppPreferencesManagerImpl).isDialogEnabled) {
            Config.isSearchApp()
        }
        return 0
    }

    /**
     * The target must be an ImageView or the cast throws; null is returned when that view is not a
     * VoiceInputButton.
     */
    override fun getVoiceInputButtonView(): VoiceInputButton? {
        val view = missingCardReporter as ImageView
        return view as? VoiceInputButton
    }

    /**
     * Forwards only when the stream manager has a logger; a null logger makes this a no-op.
     */
    override fun logError(exception: PlaybackException) {
        (missingCardReporter as StrmManager).strmEventLogger?.logError(exception)
    }

    /**
     * Both this and onSuccess pass their argument unchanged to the omnibox target.
     */
    override fun onFailure(exception: Exception) {
        (missingCardReporter as DivBenderOmnibox).onFailure(exception)
    }

    // onSearch and onShare (the screenshot share dialog's actions) moved to
    // SmartCameraScreenshotShareController$ActionListener.

    override fun onSuccess(logsProvider: ScarabLogsProvider) {
        (missingCardReporter as DivBenderOmnibox).onSuccess(logsProvider)
    }

    /**
     * Only type is forwarded; the reported source is always "bar", whatever source the caller
     * gives.
     */
    override fun reportApplicationLaunch(source: String, type: String) {
        (missingCardReporter as MetricaLogger).reportApplicationLaunch("bar", type)
    }

    override fun setDrawable(drawableRes: Int) {
        _Collections.setImageDrawableRes(missingCardReporter as ImageView, drawableRes)
    }

    /**
     * The view receives the wrapper returned by AsmOnClick.wrapClickListener, not the given
     * listener object itself.
     */
    override fun setOnClickListener(listener: View.OnClickListener) {
        (missingCardReporter as ImageView).setOnClickListener(AsmOnClick.wrapClickListener(listener))
    }

    /**
     * Tints the image by colorRes alone; colorOverride is not read.
     */
    override fun setTheme(colorRes: Int, colorOverride: Int?) {
        _Collections.setImageTintColorRes(missingCardReporter as ImageView, colorRes)
    }

    /**
     * Always hides the view with GONE, which also frees its layout space.
     */
    override fun setVisibility() {
        (missingCardReporter as ImageView).visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun getCurrentRepetitions(mode: RepeatMode): Int? {
            return when (mode) {
                is RepeatMode.None -> null
                is RepeatMode.Infinity -> 0
                is RepeatMode.Fixed -> mode.watched
            }
        }
    }
}
