/*
 * ViewModelProvider.Factory backed by two class-keyed maps. factories is tried first: its values
 * are component-bound factory entries, and each one builds a new view model from the creation
 * extras and the dependency component. creators is tried only when no factory matches, and its
 * values are Providers called without extras. Each map is searched first by exact class, then by
 * the first entry whose key is a subtype of the requested class. If neither map matches, an
 * "Unknown model class" message is reported and null is returned.
 */
package com.yandex.browser.profile.login.impl.internal;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.work.EnumUnboxingLocalUtility;

import coil.request.Parameters;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProfileLoginSuggestBalloonViewModelFactoryImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthScreenViewModel;
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonViewModelImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Provider;

import ru.yandex.searchplugin.datasync.DatasyncUriAppBridge;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ProfileLoginViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Maps view model classes to Providers; whatever get() returns is used as is, without the
     * creation extras.
     */
    public final HashMap creators;
    /**
     * Maps view model classes to factory entries whose classId picks which view model to
     * construct.
     */
    public final HashMap factories;

    public ProfileLoginViewModelFactory(HashMap creators, HashMap factories) {
        this.creators = creators;
        this.factories = factories;
    }

    @Override
    public final ViewModel create(Class cls) {
        // Without extras this delegates with CreationExtras.Empty, so view models built from
        // factories get empty extras.
        return create(cls, CreationExtras.Empty.INSTANCE);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        ViewModel viewModel;
        Object entry;
        Object creatorEntry;
        Provider provider;
        HashMap factories = this.factories;
        Yatagan$YazekaAppMainApplicationComponent$ProfileLoginSuggestBalloonViewModelFactoryImpl factoryImpl = (Yatagan$YazekaAppMainApplicationComponent$ProfileLoginSuggestBalloonViewModelFactoryImpl) factories.get(cls);
        if (factoryImpl == null) {
            // Fall back to the first registered subclass of the requested class
            Iterator it = ((Iterable) factories.entrySet()).iterator();
            // HashMap iteration order is unspecified, so when several keys are subtypes of the
            // requested class, which one wins is not defined.
            while (true) {
                if (!it.hasNext()) {
                    entry = null;
                    break;
                }
                entry = it.next();
                // isAssignableFrom(key) is true when the key equals cls or is a subtype of it;
                // asking for ViewModel.class matches any entry.
                if (cls.isAssignableFrom((Class) ((Map.Entry) entry).getKey())) {
                    break;
                }
            }
            if (entry != null) {
                factoryImpl = (Yatagan$YazekaAppMainApplicationComponent$ProfileLoginSuggestBalloonViewModelFactoryImpl) ((Map.Entry) entry).getValue();
            }
        }
        if (factoryImpl != null) {
            int i = factoryImpl.classId;
            Yatagan$YazekaAppMainApplicationComponent component = factoryImpl.component;
            // classId 0 builds the suggest balloon view model, and any other value builds the
            // change-auth screen view model. Every call creates a new instance, and the
            // creationExtras are passed to its constructor.
            switch (i) {
                case 0:
                    viewModel = new ProfileLoginSuggestBalloonViewModelImpl(component.cacheProfileLoginUiStateProviderImpl(), component.cacheProfileLoginPromoStateHolder(), component.cacheProfileLoginAuthFlowControllerImpl(), creationExtras, component.accessProfileLoginStateReportManager(), new MordaStateNotifierImpl(0), new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 10, 0), new DatasyncUriAppBridge(new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 66, 0)));
                    break;
                default:
                    viewModel = new ProfileLoginChangeAuthScreenViewModel(creationExtras, component.mApplication, component.cacheProfileLoginLocalDataCounterProvider(), component.cacheProfileLoginAccountModel(), new Parameters.Builder(1), new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 347, 0), new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 348, 0));
                    break;
            }
            return viewModel;
        }
        HashMap creators = this.creators;
        // This is reached only when neither the exact lookup nor the subtype search found a
        // factory entry.
        Provider creator = (Provider) creators.get(cls);
        if (creator == null) {
            Iterator creatorIterator = ((Iterable) creators.entrySet()).iterator();
            while (true) {
                if (!creatorIterator.hasNext()) {
                    creatorEntry = null;
                    break;
                }
                creatorEntry = creatorIterator.next();
                if (cls.isAssignableFrom((Class) ((Map.Entry) creatorEntry).getKey())) {
                    break;
                }
            }
            Map.Entry matchedEntry = (Map.Entry) creatorEntry;
            if (matchedEntry != null) {
                provider = (Provider) matchedEntry.getValue();
            } else {
                provider = null;
            }
            if (provider == null) {
                // No creator matched either. A message naming the class is handed to a reporting
                // helper, and null is returned if that helper returns.
                bl0$$ExternalSyntheticLambda0.m$1(EnumUnboxingLocalUtility.INSTANCE.appendClassName(cls, "Unknown model class "));
                return null;
            }
            creator = provider;
        }
        // Whether this is a fresh or a shared instance depends on the Provider, not on this
        // factory.
        return (ViewModel) creator.get();
    }
}
