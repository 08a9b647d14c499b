/*
 * Exposes KidsModeFacade as a single enabled flag that starts from whether the account in the
 * login model's accountFlow is a child account. The constructor seeds the flag from the flow's
 * current value, then launches a collection of that flow in the given scope, handing this facade
 * to the collector. All three KidsModeFacade queries return the same flag, and observer
 * registration is delegated to the ObservableDelegate.
 */
package com.yandex.browser.profile.login.impl.kids;

import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.auth.browser.utils.PassportAccountUtils;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.kidsmode.KidsModeFacade;
import com.yandex.browser.kidsmode.KidsModeFacade$Observer;
import com.yandex.browser.kotlin.SingletonCoroutineScope;
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel;
import com.yandex.browser.utils.FlowUtils$first$1$1;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__MergeKt$flatMapConcat$$inlined$map$1;
import kotlinx.coroutines.flow.StateFlow;

public final class ProfileLoginKidsModeFacade implements KidsModeFacade, Observable {
    /**
     * Mutable and read directly by all three queries, so any update made after construction shows
     * up in each of them at once.
     */
    public boolean enabled;
    public final ObservableDelegate observableDelegate;

    @Override
    public final void addObserver(Object observer) {
        addObserver((KidsModeFacade$Observer) observer);
    }

    @Override
    public final void removeObserver(Object observer) {
        removeObserver((KidsModeFacade$Observer) observer);
    }

    public ProfileLoginKidsModeFacade(ProfileLoginAccountModel socialAccountModel, SingletonCoroutineScope coroutineScope, ObservableDelegate observableDelegate) {
        this.observableDelegate = observableDelegate;
        StateFlow<PassportAccountInfo> accountFlow = socialAccountModel.accountFlow;
        PassportAccountInfo value = accountFlow.getValue();
        // Starts enabled only when the current account is a child account.
        this.enabled = value != null && PassportAccountUtils.isChild(value);
        // The returned Job is discarded, so the collection runs for as long as coroutineScope
        // does.
        FlowKt.launchIn(new FlowKt__MergeKt$flatMapConcat$$inlined$map$1(14, accountFlow, new FlowUtils$first$1$1(this, null, 17)), coroutineScope);
    }

    @Override
    public final void addObserver(KidsModeFacade$Observer observer) {
        this.observableDelegate.addObserver(observer);
    }

    @Override // com.yandex.browser.kidsmode.KidsModeFacade
    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override // com.yandex.browser.kidsmode.KidsModeFacade
    public final boolean isContentFilterPreferenceBlocked() {
        return this.enabled;
    }

    @Override // com.yandex.browser.kidsmode.KidsModeFacade
    public final boolean isIncognitoBlocked() {
        return this.enabled;
    }

    @Override
    public final void removeObserver(KidsModeFacade$Observer observer) {
        this.observableDelegate.removeObserver(observer);
    }
}
