/*
 * Consumer that, for classId 0, forwards each received QrAction to the holder's performAction, and
 * for any other classId binds a received QrResultData into the result panel. Binding reads the
 * panel views from the DialogInfoProvider held by the lazy component holder, slides the panel in
 * when its root is not yet attached, fills icon, title and both text lines, and refreshes the
 * action adapter. The holder carries the state shared across calls: lastData, which skips a repeat
 * of the same result, the adapter, which is created once and reused, and the listener list
 * notified after each fresh bind. The adapter built here gets a classId 0 instance of this same
 * class, so tapping an action loops back into performAction.
 */
package com.yandex.imagesearch.qr.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.yandex.imagesearch.qr.QrScannerExperiments
import androidx.pdf.widget.`ZoomView$2`
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evraro.cookies.PropertyKt
import com.yandex.alice.DialogInfoProvider
import com.yandex.alicekit.core.interfaces.Consumer
import com.yandex.alicekit.core.lazy.LazyComponentHolder
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.div.DivContainerBlock.Frame
import com.yandex.images.ImageManagerImpl
import com.yandex.imagesearch.preview.AutoShotController
import com.yandex.imagesearch.preview.`AutoShotController$QrControllerListener` as QrControllerListener
import com.yandex.imagesearch.qr.QrViewLogger
import com.yandex.pay.base.api.YPay
import com.yandex.smartcamera.search.view.CropViewV2Lambda1
import com.yandex.yazeka.R
import yads.CameraViewHolder

/**
 * Both constructor values are fixed for the instance; classId picks one of the two branches of
 * accept on every call.
 */
class `QrResultViewController$$ExternalSyntheticLambda2`(private val cameraViewHolder: CameraViewHolder,
                                    private val classId: Int
): Consumer {
    override fun accept(o: Any?) {
        when(classId){
            0 -> cameraViewHolder.performAction(o as QrAction)
            else -> {
                val data = o as QrResultData?
                val activity: Context = cameraViewHolder.activity as FragmentActivity
                val container = cameraViewHolder.container as ViewGroup
                val lazyProvider = cameraViewHolder.lazyProvider as LazyComponentHolder
                // A null result changes nothing: lastData, the panel and the listeners stay as
                // they were.
                if (data == null) return
                val primaryText = data.mPrimaryText
                val value = primaryText.value
                var actions: List<QrAction> = data.mActions
                // Rebinding is skipped when the same result is shown again
                if (data != cameraViewHolder.lastData as QrResultData?) {
                    val screen = lazyProvider.get() as DialogInfoProvider
                    // Comparison above uses equals, so an equal but distinct QrResultData also
                    // skips the bind and the listener notifications. The panel counts as visible
                    // when its root view already has a parent; only a detached root is added to
                    // the container and animated.
                    val visible = (screen.idProvider as ViewGroup).parent != null
                    // Recorded before any view work, so the comparison above sees this result on
                    // the next call.
                    cameraViewHolder.lastData = data
                    if (!visible) {
                        container.addView(screen.idProvider as ViewGroup)
                        val animatorSet = AnimatorSet()
                        // The slide starts one container height below the resting place: with a
                        // 1200 px tall container, translationY runs from 1200 to 0 over 500 ms.
                        val translationEnd = container.height.toFloat()
                        val slideUp = ObjectAnimator.ofFloat(
                            (lazyProvider.get() as DialogInfoProvider).dialogsStorage as ViewGroup, "translationY", translationEnd, 0f)
                            .setDuration(500L)
                        slideUp.addListener(cameraViewHolder.animationListener as `ZoomView$2`)
                        // Runs alongside the slide for the same 500 ms, passing each int from 0 to
                        // 179 to CropViewV2Lambda1 built with the holder and selector 1.
                        val alphaAnimator = ValueAnimator.ofInt(0, 179).setDuration(500L)
                        alphaAnimator.addUpdateListener(CropViewV2Lambda1(cameraViewHolder, 1))
                        animatorSet.playTogether(slideUp, alphaAnimator)
                        animatorSet.start()
                    }
                    if (cameraViewHolder.isReturnActionEnabled) {
                        // Copies the list so the extra action is appended without changing
                        // data.mActions; the return action always lands last.
                        val newActions = ArrayList<QrAction>(actions)
                        val action = QrAction(
                            activity.getString(R.string.qr_action_return_value), null, 22,
                            `QrActionPerformer$CopyTextPerformer`(value, 1))
                        newActions.add(action)
                        actions = newActions
                    }
                    val views = lazyProvider.get() as DialogInfoProvider
                    val icon: YPay? = data.mIcon
                    val secondaryText = data.mSecondaryText
                    val updatedValue = secondaryText.value
                    // Without an icon the resources provider's QR drawable is shown; otherwise the
                    // icon is loaded through the holder's image manager.
                    if (icon == null) {
                        (views.dialogsStorageV2 as ImageView).setImageResource((cameraViewHolder.resourcesProvider as QrResourcesProvider).qrIconDrawable)
                    } else {
                        PropertyKt.setImage(views.dialogsStorageV2 as ImageView, cameraViewHolder.imageManager as ImageManagerImpl, icon)
                    }
                    cameraViewHolder.bindTextView(views.dialogInfo as TextView, data.mTitle, null)
                    // The stub may be absent, so it gets its hide(1) listener only when present;
                    // the background view always gets hide(2).
                    val imageView = views.dialogInfoStub as ImageView?
                    imageView?.setOnClickListener(QrResultViewControllerLambda0(cameraViewHolder, 0))
                    (views.backgroundDispatcher as ViewGroup).setOnClickListener(QrResultViewControllerLambda0(cameraViewHolder, 1))
                    val deepLinkView = views.dialogInfoJob as ViewGroup?
                    if (deepLinkView != null) {
                        // 8 and 0 are View.GONE and View.VISIBLE: the view hides only when both
                        // the primary and secondary values are empty, so "" and "x" keep it shown.
                        deepLinkView.visibility = if (value.isEmpty() && updatedValue.isEmpty()) 8 else 0
                    }
                    cameraViewHolder.bindTextView(views.infoLoadedCallbacks as TextView, value, primaryText.optionalAction)
                    cameraViewHolder.bindTextView(views.infoUpdatedCallbacks as TextView, updatedValue, secondaryText.optionalAction)
                    val actionsObserver = views.dialogUpdateObserver as RecyclerView
                    // A new LinearLayoutManager is set on every bind.
                    actionsObserver.layoutManager = LinearLayoutManager()
                    // The adapter is built once per holder and reused; the redesign experiment
                    // picks the image-manager constructor with selector 0, otherwise the
                    // resources-provider constructor with selector 1.
                    if (cameraViewHolder.actionAdapter as QrActionAdapterSr? == null) {
                        val adapterFactory = cameraViewHolder.reportEventBuilder as ReportEventBuilder
                        val performActionConsumer = `QrResultViewController$$ExternalSyntheticLambda2`(cameraViewHolder, 0)
                        cameraViewHolder.actionAdapter = if ((adapterFactory.callback as QrScannerExperiments).isQrScannerRedesignEnabled())
                            QrActionAdapterSr(adapterFactory.account as ImageManagerImpl, performActionConsumer, 0)
                        else
                            QrActionAdapterSr(adapterFactory.owner as QrResourcesProvider, performActionConsumer, 1)
                    }
                    val actionAdapter = cameraViewHolder.actionAdapter as QrActionAdapterSr
                    // The action list is replaced wholesale and the adapter fully refreshed before
                    // it is attached to the list view.
                    actionAdapter.actions = actions
                    actionAdapter.notifyDataSetChanged()
                    actionsObserver.adapter = cameraViewHolder.actionAdapter as QrActionAdapterSr
                    val listeners = cameraViewHolder.listeners as ArrayList<*>
                    // Listeners run in list order; a selector 0 listener stops its
                    // AutoShotController, any other logs the show with the result type and the
                    // data.
                    for (index in 0 until listeners.size) {
                        val listener = listeners[index] as QrControllerListener
                        val resultType = data.mResultType
                        when (listener.classId) {
                            0 -> (listener.owner as AutoShotController).stopListening()
                            else -> ((listener.owner as Frame).color as QrViewLogger).logShow(resultType, data)
                        }
                    }
                }
            }
        }
    }
}

typealias QrResultViewControllerLambda2 = `QrResultViewController$$ExternalSyntheticLambda2`
