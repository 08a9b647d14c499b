/*
 * Decides whether the phone render view is shown by combining several independent reasons to hide
 * it, and freezes its web content for some transparent activations. Each hide reason is a bit
 * index in mHiddenBy: hideFor and showFor flip one bit, and updateVisibility shows the view only
 * when no bit is set. On activity creation it installs its activation listener on the ordered
 * activator dispatcher and checks the current activation. An opaque activation hides the view
 * under reason 0, a transparent one may freeze content, and with no activation the visibility is
 * simply recomputed. Activity destruction removes the listener again.
 */
package com.yandex.browser.render;

import com.yandex.browser.tabs.books.ActivationListenerAdapter;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.activator.util.OrderedActivatorDispatcher;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.Features;
import com.yandex.browser.linklibrary.ModernLinkLibrary;
import com.yandex.browser.linklibrary.ModernLinkLibraryDeactivationListener;
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher;
import com.yandex.browser.tabs.tablist.TabListController$3;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.suggest.SuggestTransparencyPolicy;
import com.yandex.yazeka.YazekaSuggestTransparencyPolicy;

import java.util.BitSet;

import org.chromium.content_public.browser.WebContents;

public final class PhoneRenderViewVisibilityController implements ActivityCreate, ActivityDestroy {
    public final RenderView mRenderView;
    /**
     * Set of active hide reasons by index; for example, hideFor(0), hideFor(2), showFor(0) leaves
     * bit 2 set, so the view stays hidden until showFor(2).
     */
    public final BitSet mHiddenBy = new BitSet();
    public final OrderedActivatorDispatcher mActivatorDispatcher;
    public final ActivationListenerAdapter mActivationListener;
    public final Activator mActivator;
    /**
     * Read once at construction, so a feature change later in the activity's life does not affect
     * freezing.
     */
    public final boolean mInstantSerpEnabled = Features.INSTANT_SERP.isEnabled();
    public final SuggestTransparencyPolicy mSuggestTransparencyPolicy;

    public PhoneRenderViewVisibilityController(
            OrderedActivatorDispatcher orderedActivators,
            UniRenderView renderView,
            Activator activator,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            TabSwitcherActivationDispatcher tabSwitcherActivationDispatcher,
            ModernLinkLibrary mLinkLibrary,
            YazekaSuggestTransparencyPolicy suggestTransparencyPolicy) {
        // Installed on the dispatcher only between onActivityCreate and onActivityDestroy.
        mActivationListener = new ActivationListenerAdapter(this, 3);
        mRenderView = renderView;
        mActivatorDispatcher = orderedActivators;
        mActivator = activator;
        mSuggestTransparencyPolicy = suggestTransparencyPolicy;
        // This registration is what makes onActivityCreate and onActivityDestroy run.
        activityCallbackDispatcher.addListener(this);
        tabSwitcherActivationDispatcher.addObserver(new ModernLinkLibraryDeactivationListener(this, 1));
        mLinkLibrary.addStateListener(
                new TabListController$3(this, 2));
    }

    /**
     * Freezing is skipped entirely when instant SERP is on or the activation is opaque; otherwise
     * it happens unless action flag 4 is enabled and the suggest policy also wants a transparent
     * background.
     */
    public final void freezeContentIfNeeded(ActivationInfo activationInfo) {
        if (!mInstantSerpEnabled && activationInfo.isTransparent()) {
            boolean actionEnabled = activationInfo.isActionEnabled(4L);
            boolean shouldUseTransparentBackground =
                    ((YazekaSuggestTransparencyPolicy) mSuggestTransparencyPolicy)
                            .shouldUseTransparentBackground();
            if (!actionEnabled || !shouldUseTransparentBackground) {
                RenderView renderView = mRenderView;
                // Bit 1 records this reason in the render view's frozenFor mask.
                renderView.frozenFor |= 1;
                final int frozenFor = renderView.frozenFor;
                WebContents frozenWebContents = renderView.frozenWebContents;
                // Only the first freeze captures the web contents; if some are already held,
                // updating the mask above is all that happens. Web contents that are no longer
                // alive are not captured.
                if (frozenWebContents == null && frozenFor != 0) {
                    if (renderView.isWebContentsAlive()) {
                        renderView.frozenWebContents = renderView.getWebContents();
                        WebContents webContents = renderView.getWebContents();
                        if (webContents != null) {
                            webContents.setKeepFrontBufferState(2);
                        }
                        renderView.updateActiveTabVisibility();
                    }
                }
            }
        }
    }

    public final void hideFor(int i) {
        mHiddenBy.set(i);
        updateVisibility();
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        mActivatorDispatcher.mRenderViewVisibilityControllerListener =
                mActivationListener;
        Activator activator = mActivator;
        if (activator.isActive()) {
            ActivationInfo activationInfo = activator.provideActivationInfo();
            // An opaque activation hides the view under reason 0 until showFor(0) is called. A
            // transparent one leaves visibility untouched and may only freeze content.
            if (!activationInfo.isTransparent()) {
                hideFor(0);
                return;
            } else {
                freezeContentIfNeeded(activationInfo);
                return;
            }
        }
        // Reached only when no activation is active; it applies any hide reasons set before
        // creation.
        updateVisibility();
    }

    @Override
    public final void onActivityDestroy() {
        // Undoes the assignment made in onActivityCreate.
        mActivatorDispatcher.mRenderViewVisibilityControllerListener =
                null;
    }

    public final void showFor(int i) {
        mHiddenBy.clear(i);
        updateVisibility();
    }

    /**
     * Recomputed from the whole bit set on every change, so the order of hideFor and showFor calls
     * for different reasons does not matter.
     */
    public final void updateVisibility() {
        boolean empty = mHiddenBy.isEmpty();
        RenderView renderView = mRenderView;
        if (empty) {
            renderView.setVisibility(0);
            return;
        }
        renderView.setVisibility(4);
    }
}
