/*
 * Builds ChatListViewModel instances for the androidx ViewModelProvider from seventeen
 * dependencies captured once in the constructor. Each create call hands those same instances to a
 * new ChatListViewModel. The one exception is tabPreviewLoader, which is kept as a Yatagan
 * Optional and unwrapped and cast on every create rather than at construction. Create reorders the
 * arguments to match the view model constructor, so the order of the fields and parameters does
 * not match the order the view model receives.
 */
package com.yandex.chatlist.presentation.chatlist.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.browser.rating.TabGridViewHolderFactory;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.tabs.chatlist.imageloading.ChatListTabPreviewLoaderImpl;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.utils.TabMovingDelegate;
import com.yandex.div.DivAction;
import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.div.legacy.DivInternalLogger;
import com.yandex.feedsdk.di.FlexModuleProviders$FiltersFlowUseCase;
import com.yandex.feedsdk.di.FlexModuleProviders$IncognitoStateUseCase;
import com.yandex.feedsdk.di.FlexModuleProviders$OrientationUseCase;
import com.yandex.imagesearch.qr.QrStreamController;
import com.yandex.io.shared.SafeAudioTrackWrapper;
import com.yandex.music.MusicLogger;
import com.yandex.quark.files.QuarkDirsImpl;
import com.yandex.yatagan.Optional;

public final class ChatListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final DivInternalLogger getChatsFlowUseCase;
    public final QuarkDirsImpl warmUpChatsCacheUseCase;
    public final DivContainerBlock$Frame openTabUseCase;
    public final BarrierHolder closeTabUseCase;
    public final DivAction openChatUseCase;
    public final ReportEventBuilder chatListNavigationManager;
    /**
     * Held still wrapped. Its content is read only inside create, at the moment a view model is
     * built, and not when the factory is constructed.
     */
    public final Optional tabPreviewLoader;
    public final SafeAudioTrackWrapper getTabsFlowUseCase;
    /**
     * Shares its type with getChatsFlowUseCase. Swapping these two constructor arguments, here or
     * in create, still compiles and silently exchanges the dependencies.
     */
    public final DivInternalLogger warmUpTabsUseCase;
    public final MusicLogger loadFaviconUseCase;
    public final QrStreamController deleteChatUseCase;
    public final FlexModuleProviders$OrientationUseCase getOrientationUseCase;
    public final AlertDialogBuilder activeFilterUseCase;
    public final FlexModuleProviders$FiltersFlowUseCase getFiltersFlowUseCase;
    public final TabGridViewHolderFactory getTabFiltersUseCase;
    public final TabMovingDelegate switchIncognitoUseCase;
    public final FlexModuleProviders$IncognitoStateUseCase getIncognitoStateUseCase;

    /**
     * Each value is bound to its field by name. Most parameter types are distinct, so a misplaced
     * argument usually fails to compile. The two DivInternalLogger parameters are the exception:
     * they are first and ninth in this list and can be confused without any error.
     */
    public ChatListViewModelFactory( DivInternalLogger getChatsFlowUseCase,
            QuarkDirsImpl warmUpChatsCacheUseCase, DivContainerBlock$Frame openTabUseCase,
            BarrierHolder closeTabUseCase, DivAction openChatUseCase,
            ReportEventBuilder chatListNavigationManager,
            Optional tabPreviewLoader,
            SafeAudioTrackWrapper getTabsFlowUseCase,
            DivInternalLogger warmUpTabsUseCase, MusicLogger loadFaviconUseCase,
            QrStreamController deleteChatUseCase,
            FlexModuleProviders$OrientationUseCase getOrientationUseCase,
            AlertDialogBuilder activeFilterUseCase,
            FlexModuleProviders$FiltersFlowUseCase getFiltersFlowUseCase,
            TabGridViewHolderFactory getTabFiltersUseCase,
            TabMovingDelegate switchIncognitoUseCase,
            FlexModuleProviders$IncognitoStateUseCase getIncognitoStateUseCase ) {
        this.getChatsFlowUseCase = getChatsFlowUseCase;
        this.warmUpChatsCacheUseCase = warmUpChatsCacheUseCase;
        this.openTabUseCase = openTabUseCase;
        this.closeTabUseCase = closeTabUseCase;
        this.openChatUseCase = openChatUseCase;
        this.chatListNavigationManager = chatListNavigationManager;
        this.tabPreviewLoader = tabPreviewLoader;
        this.getTabsFlowUseCase = getTabsFlowUseCase;
        this.warmUpTabsUseCase = warmUpTabsUseCase;
        this.loadFaviconUseCase = loadFaviconUseCase;
        this.deleteChatUseCase = deleteChatUseCase;
        this.getOrientationUseCase = getOrientationUseCase;
        this.activeFilterUseCase = activeFilterUseCase;
        this.getFiltersFlowUseCase = getFiltersFlowUseCase;
        this.getTabFiltersUseCase = getTabFiltersUseCase;
        this.switchIncognitoUseCase = switchIncognitoUseCase;
        this.getIncognitoStateUseCase = getIncognitoStateUseCase;
    }

    @Override
    public <T extends ViewModel> T create( Class<T> modelClass ) {
        // Arguments follow ChatListViewModel's order. The unwrapped preview loader goes ninth,
        // between warmUpTabsUseCase and loadFaviconUseCase, although its field is seventh. The
        // value returned by get is cast to ChatListTabPreviewLoaderImpl on each call, so a
        // different implementation inside the Optional fails here at creation time. As in
        // AllChatsViewModelFactory, modelClass is not read and the result is cast to T unchecked.
        return (T) new ChatListViewModel( getChatsFlowUseCase, warmUpChatsCacheUseCase, openTabUseCase, closeTabUseCase,
                openChatUseCase, chatListNavigationManager, getTabsFlowUseCase, warmUpTabsUseCase,
                (ChatListTabPreviewLoaderImpl) tabPreviewLoader.get(), loadFaviconUseCase, deleteChatUseCase,
                getOrientationUseCase, activeFilterUseCase, getFiltersFlowUseCase, getTabFiltersUseCase,
                switchIncognitoUseCase, getIncognitoStateUseCase );
    }
}
