package yads

import com.yandex.browser.notifications.phone.PhoneNotificationsController
import com.yandex.browser.utils.ActivityHandlerImpl
import java.lang.ref.WeakReference
import java.util.LinkedList
import org.chromium.components.infobars.InfoBar
import org.chromium.components.infobars.`InfoBarListeners$Dismiss`

/**
 * Shows the video translator's infobars one at a time (VideoTranslateInfoBarController): while one
 * is shown, the next wait in [pendingInfoBars]; each infobar's dismissal shows the next. The next
 * is shown from the activity's handler, so a hide that clears the queue right after dismissing
 * leaves none shown.
 */
class VideoTranslateInfoBarHolder(
    private val activityHandler: ActivityHandlerImpl,
    private val notificationsController: PhoneNotificationsController,
) : `InfoBarListeners$Dismiss` {
    @JvmField
    var infoBar: WeakReference<InfoBar> = WeakReference(null)

    @JvmField
    var isInfoBarShowing: Boolean = false

    @JvmField
    val pendingInfoBars: LinkedList<InfoBar> = LinkedList()

    fun showInfoBar(bar: InfoBar) {
        if (isInfoBarShowing) {
            pendingInfoBars.add(bar)
            return
        }
        isInfoBarShowing = true
        infoBar = WeakReference(bar)
        notificationsController.getInfoBarContainer().addInfoBar(bar)
    }

    override fun onInfoBarDismissed(infoBar: InfoBar) {
        this.infoBar.clear()
        isInfoBarShowing = false
        activityHandler.getHandler().post {
            pendingInfoBars.poll()?.let { showInfoBar(it) }
        }
    }
}
