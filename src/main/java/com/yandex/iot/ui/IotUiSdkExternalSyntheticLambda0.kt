package com.yandex.iot.ui

import android.graphics.Bitmap
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.dfm.SplitInstallManagerWrapper
import com.yandex.div.storage.RawDataAndMetadata
import com.yandex.feedback.dialog.FeedbackFormState
import com.yandex.iot.qr.ui.scanner.ScannerSlab
import com.yandex.iot.ui.di.IotSdkUiDependencies
import com.yandex.lib.dfm.foreground.task.DfmBackgroundInstallTask
import com.yandex.omnibarmenu.MenuAdapter
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem
import com.yandex.onboarding.view.CommonPopupViewHolder
import com.yandex.onboarding.view.CommonPopupViewHolderWrapper
import com.yandex.onboarding.view.`CommonPopupViewHolderWrapper$$ExternalSyntheticLambda1` as CommonPopupViewHolderWrapperExternalSyntheticLambda1
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish
import com.yandex.passport.internal.ui.bouncer.model.CreateProfileData
import com.yandex.pay.base.databinding.YpayViewContactItemBinding
import java.lang.ref.WeakReference
import org.chromium.base.Callback

/**
 * Merged function object: [classId] selects the behaviour, [captured] is the bound value it works on.
 */
class IotUiSdkExternalSyntheticLambda0(
    @JvmField val captured: Any?,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {

    /**
     * Returns whatever the selected branch yields: the captured value for 0, a new state for 4,
     * a Boolean for 15 and 19, and Unit for the rest. A branch that stops early returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Each id expects its own type for captured and for o; a mismatch fails with
        // ClassCastException at that branch's first cast. Any id outside 0..28 falls through to
        // the else branch.
        return when (classId) {
            // Ignores o and hands back the captured dependencies unchanged.
            0 -> captured as IotSdkUiDependencies
            1 -> {
                val binding = captured as YpayViewContactItemBinding
                (binding.ypayEditHandler as Button).isEnabled = o as Boolean
                Unit
            }
            // Kind 2 (the bookmark dialog's dismiss observer) is cut: no file creates it;
            // EditBookmarkBottomSheetDialog observes with its own lambda.
            // Kind 3 (a feedback-form state mapping) is cut: no file creates it; FeedbackFormStateController
            // builds its first state in its own init.
            4 -> {
                val bitmap = captured as Bitmap
                val feedbackFormState2 = o as FeedbackFormState
                val screenshot = FeedbackFormState.Screenshot(bitmap, false, null)
                // Copies the list so the incoming state's images are not mutated.
                val mutableList = ArrayList(feedbackFormState2.images)
                // Replace the screenshot that was not added by the user, if there is one.
                val index = mutableList.indexOfFirst { !it.isByUser }
                val num: Int? = if (index < 0) null else index
                // set returns the element it replaced, so a found slot is normally overwritten in
                // place. Example: [user A, auto B] becomes [user A, new], while [user A] becomes
                // [user A, new] by appending.
                if (num == null || mutableList.set(num, screenshot) == null) {
                    mutableList.add(screenshot)
                }
                feedbackFormState2.copy(images = mutableList)
            }
            // Kind 5 (removing a feedback image) is cut: no file creates it; its body stands in
            // FeedbackAttachClickListener.onImageChecked.
            6 -> {
                val callback = captured as Callback<Int>
                // Always reports 1, whatever o holds.
                callback.onResult(1)
                Unit
            }
            // Kind 7 (the camera-mode change) moved to
            // com.yandex.imagesearch.uistates.CameraModeChangeListener; CameraApiController$1, its only
            // creator, builds that now.
            // Kind 8 is cut: no file creates it.
            // Kind 9 (the payment dialog's result callback) moved to
            // com.yandex.iot.payment.presentation.PaymentDialogResultCallback.
            11 -> {
                val scannerSlab = captured as ScannerSlab
                val num2 = o as Int?
                scannerSlab.ui.flashlightButton.setImageResource(
                    if (num2 != null && num2 == 1) {
                        com.yandex.yazeka.R.drawable.disable_flashlight
                    } else {
                        com.yandex.yazeka.R.drawable.enable_flashlight
                    }
                )
                Unit
            }
            // Kind 12 (the QR screen's action sink) is cut: no file creates it; QrMultipleActivity
            // hands its actions to the view model in its own lambdas.
            // Kind 13 is cut: no file creates it.
            14 -> {
                val task = captured as DfmBackgroundInstallTask
                val num3 = o as Int?
                if (task.isCancelled) {
                    val splitInstallManager: SplitInstallManagerWrapper = task.splitInstallManager
                    // A cancelled task cancels the install session right away; a null id throws
                    // here. Otherwise the id is only stored on the task.
                    splitInstallManager.instance.cancelInstall(num3!!)
                } else {
                    task.sessionId = num3
                }
                Unit
            }
            15 -> {
                val recyclerView = captured as RecyclerView
                val referencedView = (o as WeakReference<*>).get() as RecyclerView?
                referencedView == null || referencedView == recyclerView
            }
            // Kind 17 is cut: its only creator, IslandBottomBarLambda kind 12, is created by no file.
            // Kind 18 is cut: no file creates it.
            19 -> {
                val seq = (captured as HashSet<Any?>)
                // True only for items whose id is not in the set.
                !seq.contains((o as RawDataAndMetadata).id)
            }
            20 -> {
                val menuAdapter = captured as MenuAdapter
                val customization = o as BaseOmnibarMenuItem
                // Focus is forgotten before the click runs, so the item's own action sees the
                // cleared focus.
                if (customization.forgetFocusAfterClose) {
                    (menuAdapter.accessibilityManagerController as AccessibilityManagerController).forgetLastFocus()
                }
                customization.onClick()
                Unit
            }
            21 -> {
                val wrapper = captured as CommonPopupViewHolderWrapper
                val holder = o as CommonPopupViewHolder
                // Listener ids 0..3 bind the cross, action, secondary action and cancel buttons,
                // in that order.
                holder.crossIcon.setOnClickListener(CommonPopupViewHolderWrapperExternalSyntheticLambda1(wrapper, 0))
                holder.actionButton.setOnClickListener(CommonPopupViewHolderWrapperExternalSyntheticLambda1(wrapper, 1))
                holder.secondaryActionButton.setOnClickListener(CommonPopupViewHolderWrapperExternalSyntheticLambda1(wrapper, 2))
                holder.cancelButton.setOnClickListener(CommonPopupViewHolderWrapperExternalSyntheticLambda1(wrapper, 3))
                Unit
            }
            // Kind 22 moved to com.yandex.passport.internal.analytics.DomikStatefulReporter$AnalyticsExtension.
            // Kind 23 moved to com.yandex.passport.internal.analytics.LifecycleObserverEventReporter$AnalyticsExtension.
            // Kind 27 moved to com.yandex.passport.internal.sloth.performers.RequestSavedExperimentsCommandPerformer$SavedExperimentsWriter.
            // Kinds 10, 16, 24-26 and 28 are cut: no file creates them, and their classes
            // (QrResultViewControllerExternalSyntheticLambda5, WebMessengerComponent, AnnouncingHelper,
            // Events, UidParam, FilterRulesStorage, EsiaBindViewModel) exist in no file.
            else -> {
                // Also reached by every id not listed above.
                val bouncerWishSource = captured as BouncerWishSource
                val profileData = o as CreateProfileData
                bouncerWishSource.wish(BouncerWish.AddNewAccount(profileData))
                Unit
            }
        }
    }
}
