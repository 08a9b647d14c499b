/*
 * Builds, for one activity, the bottom sheet's model and its services highlight model, and keeps
 * each for the life of this component. Each model lives in a volatile field that starts as an
 * UninitializedLock sentinel. The first caller locks on that sentinel, checks again, builds the
 * object and replaces the sentinel, so later calls return the same instance without locking.
 * Building the BottomSheetModel pulls objects from the dependency and application components,
 * creating several of them lazily with the same pattern on their own fields. It also makes sure
 * the highlight model exists first.
 */
package ru.yandex.searchplugin.dagger;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import flex.command.Command;

import io.noties.markwon.MarkwonVisitorImpl;

import ru.yandex.searchplugin.log.BottomSheetMissingWhoCallsLogger;
import ru.yandex.searchplugin.menu.BottomSheetDependencyModule$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.menu.BottomSheetDependencyModule$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.menu.BottomSheetDependencyModule$2;
import ru.yandex.searchplugin.menu.MusicMenuAccess;
import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.menu.model.api.BottomMenuMusicApiImpl;
import ru.yandex.searchplugin.menu.sheet.BottomSheetModel;
import ru.yandex.searchplugin.menu.sheet.account.BottomSheetAccountBinder;
import ru.yandex.searchplugin.menu.sheet.api.plus.BottomSheetPlusApiImpl;
import ru.yandex.searchplugin.menu.sheet.model.BottomSheetServicesHighlightModel;
import ru.yandex.searchplugin.menu.sheet.model.api.BottomSheetAccountApiImpl;
import ru.yandex.searchplugin.services.model.ServicesRepository;
import ru.yandex.searchplugin.services.recents.tracking.StubServicesIconUpdater;
import ru.yandex.searchplugin.utils.BottomSheetLoggerImpl;
import ru.yandex.searchplugin.utils.MordaHandlers;
import ru.yandex.searchplugin.utils.UiThreadExecutorImpl;

public final class Yatagan$BottomSheetComponent {
    public final FragmentActivity mActivity;
    public final BottomSheetMissingWhoCallsLogger mButtonsSectionDataTracker;
    /**
     * Source of most objects the model needs; its URI handler, logger and native-service-actions
     * fields are filled lazily from cacheBottomSheetModel.
     */
    public final Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl mBottomSheetDependencies;

    /**
     * Volatile so that the unlocked first read sees the fully constructed model that another
     * thread stored inside the lock, rather than a reference whose object state is not yet
     * visible.
     */
    public volatile Object mBottomSheetModelInstance;

    public volatile Object mBottomSheetServicesHighlightModelInstance;
    /**
     * Declared as the interface but cast to the concrete Yatagan class where it is used, so any
     * other implementation passed in would fail with ClassCastException in cacheBottomSheetModel.
     */
    public final YazekaAppMainApplicationComponent mServicesComponent;

    public Yatagan$BottomSheetComponent(
            final Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl bottomSheetDependencies,
            final YazekaAppMainApplicationComponent servicesComponent,
            final FragmentActivity activity,
            final BottomSheetMissingWhoCallsLogger buttonsSectionDataTracker
    ) {
        // Each field gets its own new sentinel, so the two models lock on different objects and a
        // new component always starts with neither model built.
        mBottomSheetModelInstance = new Yatagan$BottomSheetComponent$UninitializedLock();
        mBottomSheetServicesHighlightModelInstance = new Yatagan$BottomSheetComponent$UninitializedLock();
        mBottomSheetDependencies = bottomSheetDependencies;
        mServicesComponent = servicesComponent;
        mActivity = activity;
        mButtonsSectionDataTracker = buttonsSectionDataTracker;
    }

    /**
     * Returns the single BottomSheetModel of this component. If any constructor inside the lock
     * throws, the field keeps its sentinel and the next call tries again from the start.
     */
    public final BottomSheetModel cacheBottomSheetModel() {
        Object bottomSheetModel = mBottomSheetModelInstance;
        if (bottomSheetModel instanceof Yatagan$BottomSheetComponent$UninitializedLock) {
            synchronized (bottomSheetModel) {
                Object currentBottomSheetModel = mBottomSheetModelInstance;
                // Rechecked under the lock because another thread may have finished building while
                // this one waited. Without the recheck a second model would replace the first.
                if (currentBottomSheetModel instanceof Yatagan$BottomSheetComponent$UninitializedLock) {
                    final Yatagan$YazekaAppMainApplicationComponent appComponent =
                            mBottomSheetDependencies.mYazekaAppMainApplicationComponent;
                    final Application application = appComponent.mApplication;
                    final Yatagan$FeedSdkComponent$ProviderImpl componentProvider = new BottomSheetProviderImpl(
                            this,
                            0,
                            6
                    );
                    final ShowMenuAccess showMenuAccess = appComponent.cacheShowMenuAccess();

                    // Same sentinel pattern on the dependency component's field, so the handler is
                    // created once there and reused by later models.
                    Object uriHandler = mBottomSheetDependencies.mBottomSheetUriHandlerInstance;
                    if (uriHandler instanceof Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock) {
                        synchronized (uriHandler) {
                            Object currentUriHandler = mBottomSheetDependencies.mBottomSheetUriHandlerInstance;
                            if (currentUriHandler instanceof Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock) {
                                mBottomSheetDependencies.mYazekaAppMainApplicationComponent.accessUriHandlerManager();
                                currentUriHandler = new BottomSheetDependencyModule$$ExternalSyntheticLambda0();
                                mBottomSheetDependencies.mBottomSheetUriHandlerInstance = currentUriHandler;
                            }
                            uriHandler = currentUriHandler;
                        }
                    }
                    final BottomSheetDependencyModule$$ExternalSyntheticLambda0 bottomSheetUriHandler =
                            (BottomSheetDependencyModule$$ExternalSyntheticLambda0) uriHandler;

                    // The logger is built from Command.getLogsProvider() only on first use and
                    // then kept in the dependency component.
                    Object logger = mBottomSheetDependencies.mBottomSheetLoggerInstance;
                    if (logger instanceof Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock) {
                        synchronized (logger) {
                            Object currentLogger = mBottomSheetDependencies.mBottomSheetLoggerInstance;
                            if (currentLogger instanceof Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock) {
                                currentLogger = new BottomSheetLoggerImpl(Command.getLogsProvider());
                                mBottomSheetDependencies.mBottomSheetLoggerInstance = currentLogger;
                            }
                            logger = currentLogger;
                        }
                    }
                    final BottomSheetLoggerImpl bottomSheetLogger = (BottomSheetLoggerImpl) logger;

                    final ServicesRepository servicesRepository =
                            ((Yatagan$YazekaAppMainApplicationComponent) mServicesComponent).cacheServicesRepository();
                    // Bound to this component like componentProvider, but with 1 instead of 0 as
                    // its second argument.
                    final Yatagan$FeedSdkComponent$ProviderImpl visitorProvider = new BottomSheetProviderImpl(
                            this,
                            1,
                            6
                    );
                    final BottomSheetPlusApiImpl plusApi = mBottomSheetDependencies.provideBottomSheetPlusApi();
                    final FragmentActivity visitorActivity = mActivity;
                    final ShowMenuAccess visitorShowMenuAccess =
                            mBottomSheetDependencies.mYazekaAppMainApplicationComponent.cacheShowMenuAccess();
                    final UiThreadExecutorImpl visitorExecutor =
                            mBottomSheetDependencies.mYazekaAppMainApplicationComponent.cacheUiThreadExecutor();
                    // The instance is created but not kept.
                    new MarkwonVisitorImpl(visitorProvider, plusApi, visitorShowMenuAccess, visitorActivity, visitorExecutor);

                    final MusicMenuAccess musicMenuAccess =
                            mBottomSheetDependencies.mYazekaAppMainApplicationComponent.cacheMusicMenuAccess();
                    final BottomMenuMusicApiImpl musicApi = mBottomSheetDependencies.provideBottomMenuMusicApi();
                    final MordaHandlers mordaHandlers = new MordaHandlers(
                            2,
                            musicMenuAccess,
                            musicApi
                    );

                    final BottomSheetAccountApiImpl accountApi =
                            mBottomSheetDependencies.mYazekaAppMainApplicationComponent.cacheBottomSheetAccountApi();
                    final FragmentActivity loggerActivity = mActivity;
                    final UiThreadExecutorImpl loggerExecutor =
                            mBottomSheetDependencies.mYazekaAppMainApplicationComponent.cacheUiThreadExecutor();
                    // The instance is created but not kept.
                    new BottomSheetAccountBinder(accountApi, loggerActivity, loggerExecutor);

                    // Same lazy pattern; the first caller stores the actions object in the
                    // dependency component and later callers reuse it.
                    Object nativeServiceActions = mBottomSheetDependencies.mOpenNativeServiceActionsInstance;
                    if (nativeServiceActions instanceof Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock) {
                        synchronized (nativeServiceActions) {
                            Object currentNativeServiceActions = mBottomSheetDependencies.mOpenNativeServiceActionsInstance;
                            if (currentNativeServiceActions instanceof Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock) {
                                currentNativeServiceActions = new BottomSheetDependencyModule$$ExternalSyntheticLambda1();
                                mBottomSheetDependencies.mOpenNativeServiceActionsInstance = currentNativeServiceActions;
                            }
                            nativeServiceActions = currentNativeServiceActions;
                        }
                    }
                    final BottomSheetDependencyModule$$ExternalSyntheticLambda1 openNativeServiceActions =
                            (BottomSheetDependencyModule$$ExternalSyntheticLambda1) nativeServiceActions;

                    final StubServicesIconUpdater recentsItemApiUpdater =
                            ((Yatagan$YazekaAppMainApplicationComponent) mServicesComponent).getRecentsItemApiUpdater();
                    final BottomSheetDependencyModule$2 idleTasksRunner = mBottomSheetDependencies.provideIdleTasksRunner();
                    final BottomSheetMissingWhoCallsLogger buttonsSectionDataTracker = mButtonsSectionDataTracker;
                    // Ensures the highlight model exists before the BottomSheetModel is built.
                    // This runs while holding the model sentinel's lock and takes the highlight
                    // sentinel's lock, which is a different object.
                    cacheBottomSheetServicesHighlightModel();
                    final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(
                            mBottomSheetDependencies.mYazekaAppMainApplicationComponent.cacheScreenStorage()
                    );
                    // The volatile write replaces the sentinel. Threads blocked on the old
                    // sentinel then find the model on their recheck instead of building another.
                    currentBottomSheetModel = mBottomSheetModelInstance = new BottomSheetModel(
                            application,
                            componentProvider,
                            showMenuAccess,
                            bottomSheetUriHandler,
                            bottomSheetLogger,
                            servicesRepository,
                            mordaHandlers,
                            openNativeServiceActions,
                            recentsItemApiUpdater,
                            idleTasksRunner,
                            buttonsSectionDataTracker,
                            alertDialogBuilder
                    );
                }
                // Covers both the thread that built the model and one that waited and found it
                // already built.
                bottomSheetModel = currentBottomSheetModel;
            }
        }
        return (BottomSheetModel) bottomSheetModel;
    }

    /**
     * Same double-checked pattern as cacheBottomSheetModel. The highlight model takes no arguments
     * and is created by whichever comes first: a direct call or cacheBottomSheetModel.
     */
    public final BottomSheetServicesHighlightModel cacheBottomSheetServicesHighlightModel() {
        Object highlightModel = mBottomSheetServicesHighlightModelInstance;
        if (highlightModel instanceof Yatagan$BottomSheetComponent$UninitializedLock) {
            synchronized (highlightModel) {
                Object currentHighlightModel = mBottomSheetServicesHighlightModelInstance;
                if (currentHighlightModel instanceof Yatagan$BottomSheetComponent$UninitializedLock) {
                    currentHighlightModel = new BottomSheetServicesHighlightModel();
                    mBottomSheetServicesHighlightModelInstance = currentHighlightModel;
                }
                highlightModel = currentHighlightModel;
            }
        }
        return (BottomSheetServicesHighlightModel) highlightModel;
    }
}
