/*
 * Collects the context, providers, logger, services repository, music model and other bottom-sheet
 * collaborators into public final fields. It then builds three objects of its own: a show-menu
 * observer and a services observer, each of which receives this model, and an empty idle-task
 * list. The constructor does nothing beyond these assignments, so behaviour lives in the
 * collaborators that read these fields.
 */
package ru.yandex.searchplugin.menu.sheet;

import android.content.Context;

import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.ytp.ui.DomainsListPopupObserver;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import java.util.concurrent.CopyOnWriteArrayList;

import ru.yandex.searchplugin.log.BottomSheetMissingWhoCallsLogger;
import ru.yandex.searchplugin.menu.BottomSheetDependencyModule$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.menu.BottomSheetDependencyModule$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.menu.BottomSheetDependencyModule$2;
import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.navigation.suggest.SuggestView$1;
import ru.yandex.searchplugin.services.model.ServicesRepository;
import ru.yandex.searchplugin.services.recents.tracking.StubServicesIconUpdater;
import ru.yandex.searchplugin.utils.BottomSheetLoggerImpl;
import ru.yandex.searchplugin.utils.MordaHandlers;

public final class BottomSheetModel {
    public final Context context;
    /**
     * Holds the provider object exactly as passed; no value is taken from it here, despite the
     * field name.
     */
    public final Yatagan$FeedSdkComponent$ProviderImpl imageManager;
    public final ShowMenuAccess showMenuAccess;
    public final MordaHandlers bottomSheetMusicModel;
    public final BottomSheetLoggerImpl logger;
    public final ServicesRepository servicesRepository;
    public final StubServicesIconUpdater servicesRepositoryUpdater;
    public final BottomSheetDependencyModule$$ExternalSyntheticLambda1 openNativeServiceActions;
    public final BottomSheetMissingWhoCallsLogger bottomSheetButtonsSectionDataTracker;
    /**
     * Copy-on-write list: each add copies the backing array, and each iterator walks a snapshot,
     * so tasks added while another thread iterates are left for a later pass. It starts empty, and
     * nothing in this class adds or removes tasks.
     */
    public final CopyOnWriteArrayList idleTasks;
    public final BottomSheetDependencyModule$2 idleTasksRunner;
    public final AlertDialogBuilder changeScreenReporter;
    public final SuggestView$1 showMenuObserver;
    public final DomainsListPopupObserver servicesObserver;

    /**
     * Arguments are stored as given, with no null check. Parameters whose names end in Optional
     * land in fields without that suffix, namely servicesRepositoryUpdater and
     * changeScreenReporter.
     */
    public BottomSheetModel(
            Context context,
            Yatagan$FeedSdkComponent$ProviderImpl imageManagerProvider,
            ShowMenuAccess showMenuAccess,
            BottomSheetDependencyModule$$ExternalSyntheticLambda0 needOpenLinkInTabProvider,
            BottomSheetLoggerImpl logger,
            ServicesRepository servicesRepository,
            MordaHandlers bottomSheetMusicModel,
            BottomSheetDependencyModule$$ExternalSyntheticLambda1 openNativeServiceActions,
            StubServicesIconUpdater iconUpdaterOptional,
            BottomSheetDependencyModule$2 idleTasksRunner,
            BottomSheetMissingWhoCallsLogger bottomSheetButtonsSectionDataTracker,
            AlertDialogBuilder changeScreenOptional
    ) {
        this.context = context;
        this.imageManager = imageManagerProvider;
        this.showMenuAccess = showMenuAccess;
        this.logger = logger;
        this.servicesRepository = servicesRepository;
        this.bottomSheetMusicModel = bottomSheetMusicModel;
        this.openNativeServiceActions = openNativeServiceActions;
        this.servicesRepositoryUpdater = iconUpdaterOptional;
        this.idleTasksRunner = idleTasksRunner;
        this.bottomSheetButtonsSectionDataTracker = bottomSheetButtonsSectionDataTracker;
        this.changeScreenReporter = changeScreenOptional;
        // Created with this model before idleTasks and servicesObserver are assigned, so any read
        // of those two fields from inside SuggestView$1's constructor would see null.
        this.showMenuObserver = new SuggestView$1(this);
        this.idleTasks = new CopyOnWriteArrayList<>();
        // Assigned last, after idleTasks exists, so every other field of this model is already set
        // when DomainsListPopupObserver is constructed with it.
        this.servicesObserver = new DomainsListPopupObserver(this, 7);
    }
}
