/*
 * Holds the settings the search library is built with as one immutable bundle. Every field is
 * public and final and is set once by the single constructor, so readers take values straight from
 * the fields, with no getters and no defaults. Nothing is checked or computed here, so a null
 * argument is simply stored as null. Several fields share a type: two Executor fields, two
 * LocalTime$1 fields and two MultiRoleAdapter fields. For each such pair, only the argument's
 * position in the constructor decides which field it fills.
 */
package ru.yandex.searchlib;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import org.threeten.bp.LocalTime$1;

import ru.rustore.sdk.appupdate.MultiRoleAdapter;
import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.search.SearchUi;
import ru.rustore.sdk.appupdate.ServiceAdapterHub;
import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;
import ru.yandex.searchlib.notification.NotificationDelegate;
import ru.yandex.searchplugin.SearchLibInitRunnable$SearchlibBackgroundLogger;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.searchlib.SearchLibBarSplashConfig;
import ru.yandex.searchplugin.searchlib.SearchLibWidgetFeaturesConfig;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

public final class SearchLibConfiguration {
    public final SearchUi mSearchUi;
    public final SLHttpRequestExecutorFactory mRequestExecutorFactory;
    public final UiConfig mUiConfig;
    public final SearchLibBarSplashConfig mBarSplashConfig;
    /**
     * Raw list of widget components. This is the caller's own list object, so later changes the
     * caller makes to it show through this field.
     */
    public final List mWidgetComponents;
    public final MultiRoleAdapter mSplashLauncher;
    public final ServiceAdapterHub mCommunicationConfig;
    public final NotificationConfig mNotificationConfig;
    public final AccountUserInfo mVoiceEngine;
    public final Signal mIdsProvider;
    /**
     * Declared as a Collection but always filled from the constructor's ArrayList argument, so
     * callers can only supply an ArrayList.
     */
    public final Collection mSideInformersProviders;
    /**
     * Filled from the first Executor argument. mClidSerialExecutor takes the second one, so
     * swapping them at a call site still compiles but routes work to the wrong executor.
     */
    public final Executor mJobSerialExecutor;
    public final LocalTime$1 mTimeMachine;
    public final ChooseHolderStrategy mChooseHolderStrategy;
    /**
     * Same type as mTimeMachine. It is filled from the LocalTime$1 argument that comes right after
     * the ChooseHolderStrategy.
     */
    public final LocalTime$1 mMainInformersLaunchStrategyBuilder;
    public final PushHandler mRegionProvider;
    public final SearchLibWidgetFeaturesConfig mWidgetFeaturesConfig;
    public final MultiRoleAdapter mBarComponent;
    public final boolean mIsImageSearchAvailable;
    public final Executor mClidSerialExecutor;
    public final Uri mMainInformersOverrideUrl;
    public final NotificationDelegate mNotificationDelegate;
    public final SearchLibInitRunnable$SearchlibBackgroundLogger mBackgroundLogger;

    /**
     * The argument order differs from the field order. The background logger is the twelfth
     * argument, between the side informers list and the job executor, yet it is assigned last.
     * Call sites must follow this parameter list, not the field declarations.
     */
    public SearchLibConfiguration(SearchUi searchUi, SLHttpRequestExecutorFactory sLHttpRequestExecutorFactory, UiConfig uiConfig, SearchLibBarSplashConfig searchLibBarSplashConfig, List list, MultiRoleAdapter splashLauncher, ServiceAdapterHub communicationConfig, NotificationConfig notificationConfig, AccountUserInfo voiceEngine, Signal signal, ArrayList arrayList, SearchLibInitRunnable$SearchlibBackgroundLogger searchLibInitRunnable$SearchlibBackgroundLogger, Executor executor, LocalTime$1 timeMachine, ChooseHolderStrategy chooseHolderStrategy, LocalTime$1 mainInformersLaunchStrategyBuilder, PushHandler regionProvider, SearchLibWidgetFeaturesConfig searchLibWidgetFeaturesConfig, MultiRoleAdapter barComponent, boolean isImageSearchAvailable, Executor executor2, Uri uri, NotificationDelegate notificationDelegate) {
        this.mSearchUi = searchUi;
        this.mRequestExecutorFactory = sLHttpRequestExecutorFactory;
        this.mUiConfig = uiConfig;
        this.mBarSplashConfig = searchLibBarSplashConfig;
        this.mWidgetComponents = list;
        this.mSplashLauncher = splashLauncher;
        this.mCommunicationConfig = communicationConfig;
        this.mNotificationConfig = notificationConfig;
        this.mVoiceEngine = voiceEngine;
        this.mIdsProvider = signal;
        // Stores the ArrayList reference as passed, without copying it.
        this.mSideInformersProviders = arrayList;
        this.mJobSerialExecutor = executor;
        this.mTimeMachine = timeMachine;
        this.mChooseHolderStrategy = chooseHolderStrategy;
        this.mMainInformersLaunchStrategyBuilder = mainInformersLaunchStrategyBuilder;
        this.mRegionProvider = regionProvider;
        this.mWidgetFeaturesConfig = searchLibWidgetFeaturesConfig;
        this.mBarComponent = barComponent;
        this.mIsImageSearchAvailable = isImageSearchAvailable;
        this.mClidSerialExecutor = executor2;
        // Override address for the main informers; it may be null if the caller passes none.
        this.mMainInformersOverrideUrl = uri;
        this.mNotificationDelegate = notificationDelegate;
        this.mBackgroundLogger = searchLibInitRunnable$SearchlibBackgroundLogger;
    }
}
