/*
 * Shows a native ad in a view inflated from a stub inside the parent and reports its visibility
 * through LiveData. The wasShown and wasHidden flags make the first show with a non-blank block id
 * start a load, while later show and hide calls only toggle the inflated view. When an ad arrives,
 * the load listener binds it, logs it and installs a close handler. That handler cancels the
 * current loader and loads a new ad for the stored block id in place of the closed one.
 */
package com.yandex.alice.ui.ads

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.room.weak
import com.yandex.alice.impl.TelUriHandler
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.setupClickHandler
import com.yandex.yazeka.R

internal class PinnedSkillAdController(
    private val parent: ViewGroup,
    private val uriHandler: TelUriHandler,
    private val dialogLogger: AliceDialogLogger,
    private val adRequestFactory: AdRequestFactory,
) : SkillAdController {

    /**
     * Reaches the controller only through the weak delegate; when that yields null, onAdLoaded
     * does nothing at all.
     */
    private class AdLoaderListener(pinnedSkillAdController: PinnedSkillAdController) : NativeAdLoadListener {

        private val pinnedSkillAdController by weak(pinnedSkillAdController)

        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            // pass
        }

        override fun onAdLoaded(nativeAd: NativeAd) {
            pinnedSkillAdController?.run {
                nativeAd.setupClickHandler(uriHandler, dialogLogger, DialogStage.AD_CLICK)
                viewController.bindAd(nativeAd)
                dialogLogger.log(DialogStage.AD_SHOWN)
                // LiveData.setValue must run on the main thread, so this load callback has to
                // arrive there.
                _visibility.value = true
                nativeAd.setNativeAdEventListener(object : ClosableNativeAdEventListener {

                    // Closing replaces the ad rather than hiding it: the running loader is
                    // cancelled, the view reset, and a new loader for the same block id becomes
                    // adLoader. Only when no block id was ever stored does it fall back to hide().
                    override fun closeNativeAd() {
                        adLoader?.cancelLoading()

                        blockId?.let { blockId ->
                            viewController.reset()

                            NativeAdLoader(parent.context).apply {
                                setNativeAdLoadListener(AdLoaderListener(this@run))
                                loadAd(adRequestFactory.buildRequestConfiguration(blockId))
                                this@run.adLoader = this
                            }
                        } ?: hide()
                    }

                    // pass
                    override fun onAdClicked() = Unit

                    // pass
                    override fun onImpression(impressionData: ImpressionData?) = Unit

                })
            }
        }

    }

    private var wasShown = false
    private var wasHidden = false

    /**
     * Set by the first show with a non-blank id and reused to reload after the ad is closed.
     */
    private var blockId: String? = null
    private var adLoader: NativeAdLoader? = null

    /**
     * Inflates the stub the first time it is read, and the lazy wrapper keeps inflate from being
     * called twice on the same ViewStub, which would throw. With thread safety off it must be
     * touched from one thread only. Detaching the view cancels any pending load.
     */
    private val viewController by lazy(LazyThreadSafetyMode.NONE) {
        val pinnedSkillAdStub: ViewStub = parent.findViewById(R.id.alice_ad_stub)
        val pinnedSkillAdView: View = pinnedSkillAdStub.inflate()

        AdViewController(pinnedSkillAdView).apply {
            attachTo(pinnedSkillAdView)

            onDetachCallback = {
                adLoader?.cancelLoading()
            }
        }
    }

    /**
     * Null until the ad is first shown or hidden, then true or false.
     */
    private val _visibility = MutableLiveData<Boolean?>(null)
    val visibility: LiveData<Boolean?> = _visibility

    /**
     * Acts only while the ad is visible; a hide before any show, or a second hide in a row, does
     * nothing.
     */
    override fun hide() = when {
        wasShown && !wasHidden -> {
            wasHidden = true

            _visibility.value = false
            viewController.view.visibility = View.GONE
        }
        else -> Unit
    }

    /**
     * Already visible does nothing; after a hide the existing view is shown again and the blockId
     * argument is ignored; before any show, a non-blank id is stored, marked shown and loaded,
     * while a blank id changes nothing.
     */
    override fun show(blockId: String) = when {
        wasShown && !wasHidden -> {
        }
        wasHidden -> {
            viewController.view.visibility = View.VISIBLE

            _visibility.value = true
            wasHidden = false
        }
        !wasShown || !wasHidden -> {
            when {
                blockId.isNotBlank() -> {
                    this.blockId = blockId
                    wasShown = true

                    adLoader = NativeAdLoader(parent.context).apply {
                        setNativeAdLoadListener(AdLoaderListener(this@PinnedSkillAdController))
                        loadAd(adRequestFactory.buildRequestConfiguration(blockId))
                    }
                    // Reading viewController here inflates the stub on first use, so the view
                    // exists before the load callback binds into it.
                    viewController.reset()
                }
                wasShown -> {
                    viewController.view.visibility = View.GONE

                    _visibility.value = false
                    wasHidden = true
                }
                else -> Unit
            }
        }
        else -> Unit
    }

}
