package com.yandex.browser.tabs.alicereader

import J.N

import android.os.SystemClock

import com.yandex.browser.newfavorites.NavigationWaiter
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder
import com.yandex.browser.omnibar.bars.address.tray.icons.MenuAwareIconStateHolder
import com.yandex.browser.omnibar.bars.address.tray.icons.SummarizationReaderIcon
import com.yandex.browser.passman.cardman.GoldenCardHintController
import com.yandex.browser.passman.cardman.GoldenCardHintControllerBridge
import com.yandex.browser.summarization.SummarizationReaderControllerImpl
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.fab.scroll.FabOnTabScrollController
import com.yandex.browser.tabs.ChromiumTabUuid

import org.chromium.content_public.browser.LoadCommittedDetails
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver
import com.yandex.browser.tabs.`ActiveWebContents$Observer`


class BlockedAdCountWebContentsObserver(private val holder: BlockedAdCountHolder) : `ActiveWebContents$Observer` {
    override fun onBeforeActiveWebContentsChanged(contents: WebContents?) {}

    override fun onAfterActiveWebContentsChanged(contents: WebContents?) {
        val count = holder.mCount
        val handler = count.mHandler
        count.mCurrentStep = count.mStepCount
        count.mFinalValue = 0
        count.mUpdateStepRunnable?.let {
            handler.removeCallbacks(it)
            count.mUpdateStepRunnable = null
        }
        count.setImmediately(0)
        holder.mNavigationObserver?.let {
            it.observe(null)
            holder.mNavigationObserver = null
        }
        if (contents != null) {
            holder.mNavigationObserver = NavigationWaiter(holder, contents, 10)
            if (contents.isLoading) {
                count.mCurrentStep = 0
                count.mFinalValue = 0
                count.mUpdateStepRunnable?.let {
                    handler.removeCallbacks(it)
                    count.mUpdateStepRunnable = null
                }
                count.setImmediately(0)
            }
        }
    }
}

class GoldenCardHintWebContentsObserver(private val controller: GoldenCardHintController) : `ActiveWebContents$Observer` {
    override fun onBeforeActiveWebContentsChanged(contents: WebContents?) {
        val activeWebContents = (controller.mActiveWebContents.get() as ActiveWebContents).activeWebContents ?: return
        controller.hideBubble()
        val bridge = if (!activeWebContents.isDestroyed) {
            N.`MDMRbEQ$`(activeWebContents) as GoldenCardHintControllerBridge?
        } else null
        bridge?.mDelegate = null
    }

    override fun onAfterActiveWebContentsChanged(contents: WebContents?) {
        if (contents != null) {
            val bridgeDelegate = controller.mBridgeDelegate
            val bridge = if (!contents.isDestroyed) {
                N.`MDMRbEQ$`(contents) as GoldenCardHintControllerBridge?
            } else null
            bridge?.mDelegate = bridgeDelegate
        }
    }
}

class SummarizationReaderWebContentsObserver(private val impl: SummarizationReaderControllerImpl) : `ActiveWebContents$Observer` {
    override fun onBeforeActiveWebContentsChanged(contents: WebContents?) {
        val holder = impl.menuAwareIconStateHolder.value as MenuAwareIconStateHolder? ?: return
        val currentTab = impl.activeTabProvider.currentTab
        if (currentTab != null && impl.traySummarizationReaderIcon.value != null) {
            holder.put(currentTab, "summarization_reader", SystemClock.elapsedRealtime())
        }
    }

    override fun onAfterActiveWebContentsChanged(contents: WebContents?) {
        val icon = impl.traySummarizationReaderIcon.value as SummarizationReaderIcon? ?: return
        if (contents != null) {
            impl.navigationObserver?.observe(null)
            impl.navigationObserver = object : WebContentsObserver(contents) {
                override fun navigationEntryCommitted(details: LoadCommittedDetails?) {
                    icon.requestHide()
                }
            }
            val voiceReaderModel = (impl.broVoiceReaderManagerWrapper.get() as BroVoiceReaderManagerWrapper).mVoiceReaderModel
            val readerTabUuid = if (voiceReaderModel != null) voiceReaderModel.metadata.tabUuid else null
            val tabUuid = ChromiumTabUuid.getUuid(contents)
            val shown = (impl.summarizationStateModel.get() as SummarizationStateInternalModel).isShown
            if (impl.currentState is SummarizationReaderControllerImpl.Playing &&
                tabUuid == readerTabUuid && !shown
            ) {
                if (!icon.mIsShown) {
                    icon.requestShow()
                }
            } else {
                icon.requestHide()
            }
        }
    }
}

class FabOnTabScrollWebContentsObserver(private val controller: FabOnTabScrollController) : `ActiveWebContents$Observer` {
    override fun onBeforeActiveWebContentsChanged(contents: WebContents?) {
        controller.unbindWebContents()
    }

    override fun onAfterActiveWebContentsChanged(contents: WebContents?) {
        controller.bindWebContents(contents)
    }
}
