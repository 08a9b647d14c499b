/*
 * One Dagger factory class whose get() builds one of four unrelated objects, chosen by classId,
 * from three providers and one fixed instance. Id 0 assembles a StoriesViewController, id 1 a
 * chain of payment-method decorators, id 2 a GooglePayWrapper, and any other id a
 * PromoDivActionHandler. The field names fit only id 0: in the other branches the same slots carry
 * different types. The casts in get() therefore have to match the order in which the caller passed
 * its providers.
 */
package com.yandex.divpro.stories;

import coil.util._FileSystems;

import com.yandex.divpro.stories.pager.StoriesPagerAdapter;
import com.yandex.divpro.stories.pager.StoriesPagerViewController;
import com.yandex.divpro.stories.pager.StoriesPagerViewProvider;
import com.yandex.divpro.stories.view.DivStoriesViewProvider;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.payment.sdk.core.data.BrowserCard;
import com.yandex.payment.sdk.core.data.DefaultPaymentMethodsDecorator;
import com.yandex.payment.sdk.core.data.GooglePayAllowedCardNetworks;
import com.yandex.payment.sdk.core.data.GooglePayData;
import com.yandex.payment.sdk.core.data.PaymentMethodsFilter;
import com.yandex.payment.sdk.core.impl.google.GooglePayWrapper;
import com.yandex.payment.sdk.core.impl.google.GooglePaymentModel$AvailabilityChecker;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.ui.BaseActivity.GooglePayActivityHandler;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.promo.PromoDivActionHandlerDelegateImpl;
import com.yandex.smartcamera.promo.div.PromoDivActionHandler;
import com.yandex.smartcamera.promo.impl.view.PromoViewControllerImpl;
import com.yandex.xplat.payment.sdk.ConcatPaymentMethodsDecorator;
import com.yandex.xplat.payment.sdk.EnableCashDecorator;
import com.yandex.xplat.payment.sdk.PaymentMethod;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;

public final class StoriesViewController_Factory implements Factory {
    // Several factories share this class; classId selects which object get() builds.
    public final int classId;
    public final Provider pagerAdapterProvider;
    public final Provider pagerViewControllerProvider;
    public final Provider pagerViewProvider;
    /**
     * Read through its instance field rather than get(), so every call to get() receives the same
     * object in the fourth slot.
     */
    public final InstanceFactory storiesViewProvider;

    /**
     * classId is stored unchecked, so any value other than 0, 1 or 2 goes to the default branch of
     * get().
     */
    public StoriesViewController_Factory(Provider pagerAdapterProvider, Provider pagerViewProvider, Provider pagerViewControllerProvider, InstanceFactory storiesViewProvider, int classId) {
        this.classId = classId;
        this.pagerAdapterProvider = pagerAdapterProvider;
        this.pagerViewProvider = pagerViewProvider;
        this.pagerViewControllerProvider = pagerViewControllerProvider;
        this.storiesViewProvider = storiesViewProvider;
    }

    /**
     * This constructor always selects branch 1. Its providers then carry, in order, the
     * availability checker, the cash flag, the browser card list and the methods filter. The
     * module argument is not stored.
     */
    public StoriesViewController_Factory(WebUiModule module, Provider pagerAdapterProvider, InstanceFactory pagerViewProvider, InstanceFactory pagerViewControllerProvider, InstanceFactory storiesViewProvider) {
        this.classId = 1;
        this.pagerAdapterProvider = pagerAdapterProvider;
        this.pagerViewProvider = pagerViewProvider;
        this.pagerViewControllerProvider = pagerViewControllerProvider;
        this.storiesViewProvider = storiesViewProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // Every call builds a new object and pulls fresh values from the providers at that moment.
        switch (classId) {
            case 0:
                return new StoriesViewController((StoriesPagerAdapter) pagerAdapterProvider.get(), (StoriesPagerViewProvider) pagerViewProvider.get(), (StoriesPagerViewController) pagerViewControllerProvider.get(), (DivStoriesViewProvider) storiesViewProvider.get());
            case 1: {
                GooglePaymentModel$AvailabilityChecker availabilityChecker = (GooglePaymentModel$AvailabilityChecker) pagerAdapterProvider.get();
                boolean cashEnabled = (Boolean) pagerViewProvider.get();
                List browserCards = (List) pagerViewControllerProvider.get();
                PaymentMethodsFilter methodsFilter = (PaymentMethodsFilter) storiesViewProvider.get();
                // The outer decorator's list receives four decorators in this fixed order: default
                // methods from the availability checker, the converted methods filter, the browser
                // card methods, and finally the cash switch.
                ConcatPaymentMethodsDecorator decorator = new ConcatPaymentMethodsDecorator();
                ArrayList decorators = new ArrayList();
                decorator.methodsToAdd = decorators;
                decorators.add(new DefaultPaymentMethodsDecorator(availabilityChecker));
                decorators.add(new ConcatPaymentMethodsDecorator(_FileSystems.toXPaymentMethodsFilter(methodsFilter), 2));
                Iterable cards = (Iterable) browserCards;
                ArrayList cardMethods = new ArrayList();
                // Cards that convert to null are dropped. For example, three cards of which one
                // cannot be converted give two methods.
                for (BrowserCard card : (Iterable<BrowserCard>) cards) {
                    PaymentMethod method = _FileSystems.toPaymentMethod(card);
                    if (method != null) {
                        cardMethods.add(method);
                    }
                }
                // The card decorator receives a new list holding the converted methods, not the
                // list built in the loop.
                ArrayList cardMethodsCopy = new ArrayList(cardMethods);
                ConcatPaymentMethodsDecorator cardsDecorator = new ConcatPaymentMethodsDecorator(cardMethodsCopy, 0);
                ((ArrayList) decorator.methodsToAdd).add(cardsDecorator);
                EnableCashDecorator cashDecorator = new EnableCashDecorator(cashEnabled);
                ((ArrayList) decorator.methodsToAdd).add(cashDecorator);
                return decorator;
            }
            case 2:
                return new GooglePayWrapper((GooglePayData) pagerAdapterProvider.get(), (GooglePayActivityHandler) pagerViewProvider.get(), (LibraryBuildConfig) pagerViewControllerProvider.get(), (GooglePayAllowedCardNetworks) storiesViewProvider.get());
            // Reached for every classId other than 0, 1 and 2, negative values included.
            default:
                return new PromoDivActionHandler((PromoViewControllerImpl) pagerAdapterProvider.get(), (SmartCameraScreenLogger) pagerViewProvider.get(), (SearchAppBrowserLauncher) pagerViewControllerProvider.get(), (PromoDivActionHandlerDelegateImpl) storiesViewProvider.get());
        }
    }
}
