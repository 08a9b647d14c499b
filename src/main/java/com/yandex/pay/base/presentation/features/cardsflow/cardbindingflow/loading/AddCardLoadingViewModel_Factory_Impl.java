/*
 * Creates AddCardLoadingViewModel instances with no arguments, drawing the store config, the
 * user-details use case and the router from the JasonCodeRunner delegate. Each create call builds
 * and returns a fresh view model.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading;

import androidx.lifecycle.ViewModel;

import com.yandex.alice.io.IOSdk$launch$1;
import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;

import jason.statham.JasonCodeRunner;

import javax.inject.Provider;

public final class AddCardLoadingViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    public final JasonCodeRunner delegateFactory;

    public AddCardLoadingViewModel_Factory_Impl(JasonCodeRunner jasonCodeRunner) {
        this.delegateFactory = jasonCodeRunner;
    }

    @Override
    public final ViewModel create() {
        JasonCodeRunner jasonCodeRunner = this.delegateFactory;
        DefaultStoreConfig defaultStoreConfig = (DefaultStoreConfig) ((Provider) jasonCodeRunner.printer).get();
        // Unlike the other two fields, debugger is cast to AccountTracker_Factory rather than
        // Provider, and its get result must be a GetUserDetailsUseCase.
        GetUserDetailsUseCase getUserDetailsUseCase = (GetUserDetailsUseCase) ((AccountTracker_Factory) jasonCodeRunner.debugger).get();
        BottomSheetRouterImpl bottomSheetRouterImpl = (BottomSheetRouterImpl) ((Provider) jasonCodeRunner.context).get();
        // The concrete bottom-sheet router goes where the constructor takes a plain Router, and
        // the use case moves to last place to match the constructor's parameter order.
        AddCardLoadingViewModel addCardLoadingViewModel = new AddCardLoadingViewModel(defaultStoreConfig, bottomSheetRouterImpl, getUserDetailsUseCase);
        // The new view model queues an intent before it is returned, so this runs once for
        // each create call.
        addCardLoadingViewModel.intent(new IOSdk$launch$1(2, (Object) null, 5));
        return addCardLoadingViewModel;
    }
}
