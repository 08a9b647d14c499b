package com.yandex.searchapp.flexntp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.singletab.UtilsKt$$ExternalSyntheticLambda1;
import com.yandex.browser.startup.StartupInfoFetcher$1;
import com.yandex.browser.sync.signin.portal.account.AuthenticationDivUpdatesProvider;

import java.util.List;

import ru.yandex.searchplugin.datasync.DisabledTopicsObservable;
import ru.yandex.searchplugin.dialog.markwon.AliceStore$1;
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;
import ru.yandex.searchplugin.morda.standalone.div.TopicsDivVariableSetter$disabledTopicsObserver$1;
import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpFragment;
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl;

public final class FlexNtpFragmentCreateViewListener implements SearchappFragmentOnCreateViewListener {

    public final int type;

    public final Object first;

    public final Object second;

    /**
     * One class serves two listeners. The type picks the branch in onCreateView, and the branch
     * casts first and second, so both must match what that branch expects.
     */
    public FlexNtpFragmentCreateViewListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener
    public void onCreateView(Lifecycle lifecycle) {
        // The type selects which listener this instance stands for.
        switch (this.type) {
            // Type 0: first must be a BaseUrlsManagerImpl and second the lifecycle to watch. The
            // observer is registered first. If a list is already known, it is delivered at once
            // instead of waiting for the next change.
            case 0: {
                BaseUrlsManagerImpl impl = (BaseUrlsManagerImpl) this.first;
                Lifecycle targetLifecycle = (Lifecycle) this.second;
                DisabledTopicsObservable observable = (DisabledTopicsObservable) ((Yatagan$YazekaAppMainApplicationComponent$ProviderImpl) impl.baseUrls).get();
                TopicsDivVariableSetter$disabledTopicsObserver$1 observer = (TopicsDivVariableSetter$disabledTopicsObserver$1) impl.baseUrlsManagerByTrackType;
                observable.observers.addObserver(observer);
                List disabledTopicsIds = observable.disabledTopicsIds;
                if (disabledTopicsIds != null) {
                    observer.onChanged(disabledTopicsIds);
                }
                targetLifecycle.addObserver(new AliceStore$1(impl, 3));
                return;
            }
            // Any other type: first must be a StartupInfoFetcher$1 and second a FlexNtpFragment.
            // Observing is bound to the fragment's view lifecycle owner, not to the fragment
            // itself.
            default: {
                StartupInfoFetcher$1 callbackHolder = (StartupInfoFetcher$1) this.first;
                LifecycleOwner viewLifecycleOwner = ((FlexNtpFragment) this.second).getViewLifecycleOwner();
                ((AuthenticationDivUpdatesProvider) callbackHolder.this$0)
                        .startObserving(viewLifecycleOwner, new UtilsKt$$ExternalSyntheticLambda1(callbackHolder, 24));
                return;
            }
        }
    }
}
