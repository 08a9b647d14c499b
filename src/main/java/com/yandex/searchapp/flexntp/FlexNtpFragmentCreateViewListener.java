/*
 * One listener class carries two behaviours, chosen by type when onCreateView runs. The objects in
 * first and second are cast to the types the chosen branch expects, so whoever constructs it must
 * pair the type with matching objects or the casts throw ClassCastException. Type 0 hooks a
 * disabled-topics observer to its observable and a lifecycle, and any other type starts
 * authentication div updates on a fragment's view lifecycle.
 */
package com.yandex.searchapp.flexntp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.singletab.DispatchingFunction;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.browser.sync.signin.portal.account.AuthenticationDivUpdatesProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.yandex.searchplugin.datasync.DisabledTopicsObservable;
import ru.yandex.searchplugin.dialog.markwon.AliceStore$1;
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;
import ru.yandex.searchplugin.morda.standalone.div.DisabledTopicsObserver;
import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpFragment;
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl;

public final class FlexNtpFragmentCreateViewListener implements SearchappFragmentOnCreateViewListener {

    /**
     * 0 selects the disabled-topics branch and every other value, negative ones included, selects
     * the authentication branch.
     */
    public final int type;

    /**
     * Type 0 needs a BaseUrlsManagerImpl here; other types need a CallbackHolder.
     */
    public final Object first;

    /**
     * Type 0 needs a Lifecycle here; other types need a FlexNtpFragment.
     */
    public final Object second;

    public FlexNtpFragmentCreateViewListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener
    public void onCreateView(Lifecycle lifecycle) {
        // The type selects which listener this instance stands for.
        switch (this.type) {
            case 0: {
                BaseUrlsManagerImpl impl = (BaseUrlsManagerImpl) this.first;
                Lifecycle targetLifecycle = (Lifecycle) this.second;
                // The observable is obtained through the Lazy in impl.baseUrls, and the observer
                // is taken from impl.baseUrlsManagerByTrackType.
                DisabledTopicsObservable observable = (DisabledTopicsObservable) ((Lazy) impl.baseUrls).get();
                DisabledTopicsObserver observer = (DisabledTopicsObserver) impl.baseUrlsManagerByTrackType;
                // The observer is registered before the current list is pushed, so it receives
                // later changes as well as the present state.
                observable.observers.addObserver(observer);
                List disabledTopicsIds = observable.disabledTopicsIds;
                // A null list means no ids are known yet, so nothing is pushed and the observer
                // waits for the first change.
                if (disabledTopicsIds != null) {
                    observer.onChanged(disabledTopicsIds);
                }
                // The observer added here goes on the Lifecycle given at construction, not on the
                // one passed to onCreateView.
                targetLifecycle.addObserver(new AliceStore$1(impl, 3));
                return;
            }
            // Any other type: first must be the authentication div updater (a CallbackHolder
            // holding the updates provider) and second a FlexNtpFragment. Observing is bound to
            // the fragment's view lifecycle owner, not to the fragment itself.
            default: {
                CallbackHolder callbackHolder = (CallbackHolder) this.first;
                LifecycleOwner viewLifecycleOwner = ((FlexNtpFragment) this.second).getViewLifecycleOwner();
                ((AuthenticationDivUpdatesProvider) callbackHolder.other)
                        .startObserving(viewLifecycleOwner, (Function1) new DispatchingFunction(callbackHolder, 24));
                return;
            }
        }
    }
}
