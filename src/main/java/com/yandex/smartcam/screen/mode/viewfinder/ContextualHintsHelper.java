/*
 * Combines two helpers that share one set of Object fields, each filled by a different constructor
 * and read by one method through casts. The viewfinder constructor builds a RealInterceptorChain,
 * a main-thread Handler and a runnable, then calls showFistHint to post that runnable after
 * firstHintTimeout milliseconds. The context search constructor stores the incognito Optional and
 * an OrientationController, reads the stored onboarding count into firstHintTimeout and observes
 * the bottom sheet state. addOnboardingIfNecessary then inserts an onboarding or placeholder
 * suggest into a SuggestsContainer, or reverses it. Calling a method on an instance built by the
 * other constructor fails its casts.
 */
package com.yandex.smartcam.screen.mode.viewfinder;

import android.os.Handler;
import android.os.Looper;

import androidx.room.RoomDatabase$$ExternalSyntheticLambda5;

import coil.intercept.RealInterceptorChain;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.iot.view.IotFragmentUi$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;
import com.yandex.browser.lib.contextsearch.ContextSearchReporter;
import com.yandex.browser.lib.contextsearch.suggest.OnboardingSuggest$Default;
import com.yandex.browser.lib.contextsearch.suggest.OnboardingSuggest$Placeholder;
import com.yandex.browser.lib.contextsearch.suggest.OnboardingSuggest$PlaceholderIncognito;
import com.yandex.browser.ui.OrientationController;
import com.yandex.promopopup.PromoPopupView$$ExternalSyntheticLambda2;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.yatagan.Optional;

import io.appmetrica.analytics.impl.C0$$ExternalSyntheticLambda0;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ContextualHintsHelper {
    /**
     * Set true only when the first-run onboarding suggest is inserted.
     */
    public boolean hasData;
    /**
     * These three hold the chain, Handler and runnable for the viewfinder path, or the incognito
     * Optional, reporter and OrientationController for the context search path.
     */
    public final Object controller;
    public final Object handler;
    public final Object showSecondHintRunnable;
    /**
     * Only the context search constructor sets this, from respect_incognito; there it selects the
     * incognito placeholder.
     */
    public boolean isDestroyed;
    /**
     * Delay in milliseconds on the viewfinder path; stored count of onboarding shows on the
     * context search path.
     */
    public long firstHintTimeout;

    public void addOnboardingIfNecessary(SuggestsContainer suggestsContainer) {
        Optional optional = (Optional) this.controller;
        long timesShown = this.firstHintTimeout;
        FabTabFeature feature = Features.CONTEXT_SEARCH_SERP;
        int showTimes = feature.isEnabled() ? feature.getIntParamUnchecked("onboarding_show_times") : 0;
        String title = "";
        // Example: with a limit of 3 and a count of 2, the onboarding suggest goes to index 0
        // unless incognito mode is on.
        if (timesShown < showTimes && (!optional.isPresent() || !((IncognitoStateHelperImpl) optional.get()).isIncognito())) {
            OnboardingSuggest$Default onboardingSuggest = new OnboardingSuggest$Default("", "Onboarding");
            suggestsContainer.addSuggestInternal(0, Collections.singletonList(onboardingSuggest));
            this.hasData = true;
            return;
        }
        // The placeholder branches run only when enable_custom_omnibox is false; the param
        // defaults to true.
        if (!ConfigCore.getParam_gJ3kvFI(feature, "enable_custom_omnibox", true)) {
            int placeholderPosition = !((OrientationController) this.showSecondHintRunnable).isLandscape() ? 1 : 0;
            List suggests = suggestsContainer.mSuggests;
            // With zero or one suggest, a placeholder titled with the first suggest's text, or
            // empty text, is inserted at the orientation slot.
            if (Collections.unmodifiableList(suggests).size() <= 1) {
                BaseSuggest baseSuggest = (BaseSuggest) CollectionsKt.firstOrNull(Collections.unmodifiableList(suggests));
                if (baseSuggest != null) {
                    String text = baseSuggest.mText;
                    if (text != null) {
                        title = text;
                    }
                }
                suggestsContainer.addSuggestInternal(placeholderPosition, Collections.singletonList(this.isDestroyed && optional.isPresent() && ((IncognitoStateHelperImpl) optional.get()).isIncognito() ? new OnboardingSuggest$PlaceholderIncognito(title, "Placeholder") : new OnboardingSuggest$Placeholder(title, "Placeholder")));
                return;
            }
            // Finds the index of the first OnboardingSuggest$Placeholder, or -1 when there is
            // none.
            Iterator it = Collections.unmodifiableList(suggests).iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                } else if ((BaseSuggest) it.next() instanceof OnboardingSuggest$Placeholder) {
                    break;
                } else {
                    i++;
                }
            }
            // The backing lists are reversed in place, not the unmodifiable views, which moves the
            // placeholder to its mirrored index.
            if (i > -1 && i != placeholderPosition) {
                Collections.reverse(suggests);
                List groups = suggestsContainer.mGroups;
                // The loop below runs downward so each group reads its predecessor's old start
                // before that is overwritten. Example: 5 suggests in groups A at 0 and B at 2
                // reverse to B, A; A gets 5 - 2 = 3 and B gets 0.
                Collections.reverse(groups);
                // Recompute group start positions for the reversed order
                for (int groupIndex = groups.size() - 1; groupIndex >= 0; groupIndex--) {
                    ((SuggestsContainer.Group) groups.get(groupIndex)).mStartPosition = groupIndex == 0 ? 0
                            : suggests.size() - ((SuggestsContainer.Group) groups.get(groupIndex - 1)).mStartPosition;
                }
            }
        }
    }

    public void showFistHint(boolean showAnyway) {
        PromoPopupView$$ExternalSyntheticLambda2 runnable = (PromoPopupView$$ExternalSyntheticLambda2) this.showSecondHintRunnable;
        Handler handler2 = (Handler) this.handler;
        RealInterceptorChain chain = (RealInterceptorChain) this.controller;
        // Skipped once destroyed, and skipped while chain.index is 2 unless showAnyway is true.
        if ((this.isDestroyed || (!showAnyway && chain.index == 2)) ? false : true) {
            // Removing the pending runnable first keeps a repeated call from queueing a second
            // run.
            handler2.removeCallbacks(runnable);
            chain.setState$smartcam_viewfinder_release(2);
            handler2.postDelayed(runnable, this.firstHintTimeout);
        }
    }

    public ContextualHintsHelper(SmartCameraViewfinderController viewfinderController, String firstHint, String secondHint, long firstHintTimeout, boolean isPlaceholderCached, RoomDatabase$$ExternalSyntheticLambda5 callback) {
        this.firstHintTimeout = firstHintTimeout;
        RealInterceptorChain chain = new RealInterceptorChain();
        chain.initialRequest = viewfinderController;
        chain.request = firstHint;
        chain.interceptors = secondHint;
        chain.isPlaceholderCached = isPlaceholderCached;
        chain.size = callback;
        chain.eventListener = new C0$$ExternalSyntheticLambda0(chain, 2);
        // Starting at 1 lets the constructor's showFistHint(false) call pass its guard.
        chain.index = 1;
        this.controller = chain;
        this.handler = new Handler(Looper.getMainLooper());
        this.showSecondHintRunnable = new PromoPopupView$$ExternalSyntheticLambda2(this, 29);
        showFistHint(false);
    }

    public ContextualHintsHelper(YandexBrowserMainActivity yandexBrowserMainActivity, ContextSearchBottomSheetState contextSearchBottomSheetState, Optional optional, ContextSearchReporter contextSearchReporter, OrientationController orientationController) {
        this.controller = optional;
        this.handler = contextSearchReporter;
        this.showSecondHintRunnable = orientationController;
        FabTabFeature feature = Features.CONTEXT_SEARCH_SERP;
        this.isDestroyed = ConfigCore.getParam_gJ3kvFI(feature, "respect_incognito", true);
        // Defaults to 0 when never stored; compared against onboarding_show_times.
        this.firstHintTimeout = CommonPreferences.getLong("TIMES_ONBOARDING_SHOWN_KEY", 0L);
        contextSearchBottomSheetState.state.observe(yandexBrowserMainActivity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(new IotFragmentUi$$ExternalSyntheticLambda0(this, 9), 20));
    }
}
