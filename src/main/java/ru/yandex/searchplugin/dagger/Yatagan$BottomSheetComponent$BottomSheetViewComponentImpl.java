/*
 * Builds and caches the view-layer objects of one bottom sheet: the music player view holder and
 * the recycler view adapter. Collaborators come from the constructor, from the parent bottom sheet
 * component, and from that component's dependency and application components. Which player holder
 * is returned depends on two feature flags read once when the instance is created. The chosen
 * holder and the adapter are stored in fields on first request and returned on later calls.
 * Objects owned by the dependency and application components are created lazily under a lock by
 * whichever caller first needs them.
 */
package ru.yandex.searchplugin.dagger;

import android.app.Application;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.room.MultiInstanceInvalidationClient;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.config.Features;
import com.yandex.browser.speech.alice.player.MusicBarSwitchFactoryImpl;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.div.core.Div2Context;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent$ProviderImpl;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.rustore.sdk.pushclient.i.a;
import ru.rustore.sdk.pushclient.app.b;
import ru.yandex.searchplugin.menu.AvatarManager;
import ru.yandex.searchplugin.menu.model.api.BottomSheetMusicPlayerDelegate;
import ru.yandex.searchplugin.menu.sheet.BottomSheetViewModel;
import ru.yandex.searchplugin.menu.sheet.view.AliceBottomSheetPlayerViewHolder;
import ru.yandex.searchplugin.menu.sheet.view.BottomSheetPlayerViewHolder;
import ru.yandex.searchplugin.menu.sheet.view.BottomSheetPlayerViewHolder$MissingPlayerViewHolder;
import ru.yandex.searchplugin.menu.sheet.view.BottomSheetRecyclerViewAdapter;
import ru.yandex.searchplugin.menu.sheet.view.FullScreenViewHolder;
import ru.yandex.searchplugin.menu.sheet.view.OldBottomSheetPlayerViewHolder$musicDataObserver$1;
import ru.yandex.searchplugin.morda.TypefaceProviderImpl;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.video.player.provider.DrmTypeProvider;

import yads.b41;

public final class Yatagan$BottomSheetComponent$BottomSheetViewComponentImpl {
    public final BottomSheetViewModel mBottomSheetViewModel;
    public final DarkTheme mDarkTheme;
    public final Div2Context mDiv2Context;
    public final StatusBarManager mStatusBarManager;
    public final NavigationBarManagerImpl mNavigationBarManager;
    public final ViewGroup mRootView;
    public final Yatagan$BottomSheetComponent mBottomSheetComponent;
    public final KeyboardController mKeyboardController;
    public final AvatarManager mAvatarManager;
    /**
     * Null until cacheBottomSheetRecyclerViewAdapter first runs; afterwards it holds the one
     * adapter this component hands out.
     */
    public BottomSheetRecyclerViewAdapter mBottomSheetRecyclerViewAdapterInstance;
    /**
     * Both flags are read during field initialization, before the constructor body runs, so a flag
     * change after construction does not alter which player holder this instance returns.
     */
    public final boolean mFeaturesALICE_PLAYER_IN_BOTTOM_SHEET_isEnabled = Features.ALICE_PLAYER_IN_BOTTOM_SHEET.isEnabled();
    public final boolean mFeaturesSHOW_PLAYER_IN_BOTTOM_SHEET_isEnabled = Features.SHOW_PLAYER_IN_BOTTOM_SHEET.isEnabled();
    /**
     * Null until accessBottomSheetPlayerViewHolder builds the holder for the matching flag case;
     * only plain null checks guard these fields, with no lock.
     */
    public AliceBottomSheetPlayerViewHolder mAliceBottomSheetPlayerViewHolderInstance;
    public b41 mOldBottomSheetPlayerViewHolderInstance;
    public final AccessibilityManagerController mAccessibilityManagerController;
    public FullScreenViewHolder mBottomSheetViewHolderInstance;
    public a mBottomSheetDebugOnlyBootstrapperInstance;
    public FullScreenViewHolder mFullScreenViewHolderInstance;


    /**
     * Only stores references; nothing is built until one of the accessor methods is called.
     */
    public Yatagan$BottomSheetComponent$BottomSheetViewComponentImpl(
            final Yatagan$BottomSheetComponent bottomSheetComponent,
            final ViewGroup rootView,
            final BottomSheetViewModel bottomSheetViewModel,
            final KeyboardController keyboardController,
            final Div2Context div2Context,
            final AvatarManager avatarManager,
            final StatusBarManager statusBarManager,
            final NavigationBarManagerImpl navigationBarManager,
            final DarkTheme darkTheme,
            final AccessibilityManagerController accessibilityManagerController
    ) {
        mBottomSheetComponent = bottomSheetComponent;
        mRootView = rootView;
        mBottomSheetViewModel = bottomSheetViewModel;
        mKeyboardController = keyboardController;
        mDiv2Context = div2Context;
        mAvatarManager = avatarManager;
        mStatusBarManager = statusBarManager;
        mNavigationBarManager = navigationBarManager;
        mDarkTheme = darkTheme;
        mAccessibilityManagerController = accessibilityManagerController;
    }

    /**
     * Picks the holder from the two flags, taking ALICE as the first flag and SHOW as the second.
     * With ALICE false and SHOW true it returns the cached old holder. With both true it returns
     * the cached Alice holder. With SHOW false it returns a new MissingPlayerViewHolder on every
     * call, so two calls give two distinct objects.
     */
    public final BottomSheetPlayerViewHolder accessBottomSheetPlayerViewHolder() {
        if (!mFeaturesALICE_PLAYER_IN_BOTTOM_SHEET_isEnabled
                && mFeaturesSHOW_PLAYER_IN_BOTTOM_SHEET_isEnabled) {
            b41 oldPlayerViewHolder = mOldBottomSheetPlayerViewHolderInstance;
            if (oldPlayerViewHolder == null) {
                // The music player delegate is kept in the dependency component, whose field holds
                // an UninitializedLock sentinel until the first caller replaces it.
                final Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl dependencies =
                        mBottomSheetComponent.mBottomSheetDependencies;
                Object musicPlayerDelegate = dependencies.mMusicPlayerDelegateInstance;
                // The unlocked check skips locking once the delegate exists. Inside the lock the
                // field is read again, because another thread may have replaced the sentinel while
                // this one waited, and creating the delegate twice would leave two instances.
                if (musicPlayerDelegate instanceof Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock) {
                    synchronized (musicPlayerDelegate) {
                        Object currentMusicPlayerDelegate = dependencies.mMusicPlayerDelegateInstance;
                        if (currentMusicPlayerDelegate instanceof Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock) {
                            currentMusicPlayerDelegate = dependencies.cacheBottomSheetMusicPlayerDelegate();
                            dependencies.mMusicPlayerDelegateInstance = currentMusicPlayerDelegate;
                        }
                        musicPlayerDelegate = currentMusicPlayerDelegate;
                    }
                }
                // By this point the value is no longer the sentinel, so the cast reads the stored
                // delegate.
                final BottomSheetMusicPlayerDelegate delegate = (BottomSheetMusicPlayerDelegate) musicPlayerDelegate;
                final MultiInstanceInvalidationClient invalidationClient = new MultiInstanceInvalidationClient(
                        mRootView,
                        delegate
                );
                final SdkComponentHolder2 bookPlayerHolder = new SdkComponentHolder2(
                        mRootView,
                        mBottomSheetComponent.mBottomSheetDependencies.mBookPlayerCreator
                );
                // The holder's fields are filled after construction. The two observer objects
                // receive the holder itself, so it must exist before they are made; they differ
                // only in their second argument, 0 or 1.
                oldPlayerViewHolder = new b41();
                oldPlayerViewHolder.a = mBottomSheetViewModel;
                oldPlayerViewHolder.b = invalidationClient;
                oldPlayerViewHolder.c = bookPlayerHolder;
                oldPlayerViewHolder.d = new OldBottomSheetPlayerViewHolder$musicDataObserver$1(oldPlayerViewHolder, 0);
                oldPlayerViewHolder.e = new OldBottomSheetPlayerViewHolder$musicDataObserver$1(oldPlayerViewHolder, 1);
                // Cached so that later calls return the same holder instead of wiring new objects
                // onto mRootView.
                mOldBottomSheetPlayerViewHolderInstance = oldPlayerViewHolder;
            }
            return oldPlayerViewHolder;
        }
        if (mFeaturesALICE_PLAYER_IN_BOTTOM_SHEET_isEnabled
                && mFeaturesSHOW_PLAYER_IN_BOTTOM_SHEET_isEnabled) {
            AliceBottomSheetPlayerViewHolder alicePlayerViewHolder = mAliceBottomSheetPlayerViewHolderInstance;
            if (alicePlayerViewHolder == null) {
                // The Alice holder needs the activity from the parent component and the music bar
                // switch factory cached in the application component.
                final FragmentActivity activity = mBottomSheetComponent.mActivity;
                final MusicBarSwitchFactoryImpl musicBarSwitchFactory =
                        mBottomSheetComponent.mBottomSheetDependencies.mYazekaAppMainApplicationComponent.cacheMusicBarSwitchFactoryImpl();
                alicePlayerViewHolder = new AliceBottomSheetPlayerViewHolder(
                        activity,
                        musicBarSwitchFactory,
                        mRootView
                );
                mAliceBottomSheetPlayerViewHolderInstance = alicePlayerViewHolder;
            }
            return alicePlayerViewHolder;
        }
        // Not cached, unlike the other two cases.
        return new BottomSheetPlayerViewHolder$MissingPlayerViewHolder();
    }

    /**
     * Builds the adapter on the first call and returns the stored one afterwards. The activity is
     * passed twice, for two separate constructor parameters.
     */
    public final BottomSheetRecyclerViewAdapter cacheBottomSheetRecyclerViewAdapter() {
        if (mBottomSheetRecyclerViewAdapterInstance == null) {
            // This provider is bound to the parent bottom sheet component and uses the same
            // arguments, 0 and 6, as the one cacheBottomSheetModel builds.
            final Yatagan$FeedSdkComponent$ProviderImpl componentProvider = new BottomSheetProviderImpl(
                    mBottomSheetComponent,
                    0,
                    6
            );
            // Read once, when the adapter is created, so a later change to the view model's field
            // does not reach this adapter.
            final AccountUserInfo viewDelegate = mBottomSheetViewModel.viewDelegate;
            final b adapterDependency = new b();
            final DrmTypeProvider rootViewProvider = new DrmTypeProvider(mRootView);
            final FragmentActivity activity = mBottomSheetComponent.mActivity;
            final Yatagan$YazekaAppMainApplicationComponent appComponent =
                    mBottomSheetComponent.mBottomSheetDependencies.mYazekaAppMainApplicationComponent;
            // The typeface provider is shared through the application component and uses the same
            // sentinel and double-check pattern. The first adapter or other caller to reach it
            // creates it.
            Object typefaceProvider = appComponent.mTypefaceProviderImplInstance;
            if (typefaceProvider instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                synchronized (typefaceProvider) {
                    Object currentTypefaceProvider = appComponent.mTypefaceProviderImplInstance;
                    if (currentTypefaceProvider instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                        final Application application = appComponent.mApplication;
                        currentTypefaceProvider = new TypefaceProviderImpl();
                        appComponent.mTypefaceProviderImplInstance = currentTypefaceProvider;
                    }
                    typefaceProvider = currentTypefaceProvider;
                }
            }
            final TypefaceProviderImpl typefaceProviderImpl = (TypefaceProviderImpl) typefaceProvider;
            // Unlike componentProvider, this provider is given this view component rather than the
            // parent component.
            final Yatagan$YazekaFlexNtpComponent$ProviderImpl viewComponentProvider = new Yatagan$YazekaFlexNtpComponent$ProviderImpl(
                    this,
                    11
            );
            // Stores and returns in one expression; every later call takes the branch that returns
            // the field.
            return mBottomSheetRecyclerViewAdapterInstance = new BottomSheetRecyclerViewAdapter(
                    componentProvider,
                    adapterDependency,
                    viewDelegate,
                    rootViewProvider,
                    activity,
                    activity,
                    typefaceProviderImpl,
                    viewComponentProvider,
                    mAvatarManager,
                    mDarkTheme
            );
        }
        return mBottomSheetRecyclerViewAdapterInstance;
    }
}
