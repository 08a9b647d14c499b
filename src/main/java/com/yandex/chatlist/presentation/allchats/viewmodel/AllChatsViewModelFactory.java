/*
 * Builds AllChatsViewModel instances for the androidx ViewModelProvider. The constructor captures
 * eight dependencies once, and each create call passes those same instances into a new
 * AllChatsViewModel. Every view model made by one factory therefore shares them. No view model
 * exists until the provider calls create.
 */
package com.yandex.chatlist.presentation.allchats.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.div.DivAction;
import com.yandex.div.legacy.DivInternalLogger;
import com.yandex.feedsdk.di.FlexModuleProviders$FiltersFlowUseCase;
import com.yandex.imagesearch.qr.QrStreamController;
import com.yandex.quark.files.QuarkDirsImpl;

public final class AllChatsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final BarrierHolder closeTabUseCase;
    public final ReportEventBuilder navigationManager;
    public final DivInternalLogger getChatsFlowUseCase;
    public final QrStreamController deleteChatUseCase;
    public final QuarkDirsImpl warmUpChatsCacheUseCase;
    public final DivAction openChatUseCase;
    public final AlertDialogBuilder activeFilterUseCase;
    public final FlexModuleProviders$FiltersFlowUseCase getFiltersFlowUseCase;

    /**
     * Parameters arrive in a different order from the fields and from the AllChatsViewModel
     * arguments, and each is bound by name below. All eight parameter types differ, so a caller
     * that swaps two arguments fails to compile instead of passing the wrong dependency.
     */
    public AllChatsViewModelFactory( BarrierHolder closeTabUseCase,
            ReportEventBuilder navigationManager, AlertDialogBuilder activeFilterUseCase,
            DivAction openChatUseCase, DivInternalLogger getChatsFlowUseCase,
            QrStreamController deleteChatUseCase,
            FlexModuleProviders$FiltersFlowUseCase getFiltersFlowUseCase,
            QuarkDirsImpl warmUpChatsCacheUseCase ) {
        this.getChatsFlowUseCase = getChatsFlowUseCase;
        this.openChatUseCase = openChatUseCase;
        this.navigationManager = navigationManager;
        this.deleteChatUseCase = deleteChatUseCase;
        this.warmUpChatsCacheUseCase = warmUpChatsCacheUseCase;
        this.closeTabUseCase = closeTabUseCase;
        this.activeFilterUseCase = activeFilterUseCase;
        this.getFiltersFlowUseCase = getFiltersFlowUseCase;
    }

    @Override
    public <T extends ViewModel> T create( Class<T> modelClass ) {
        return (T) new AllChatsViewModel(
                closeTabUseCase, navigationManager, activeFilterUseCase, openChatUseCase, getChatsFlowUseCase,
                deleteChatUseCase, getFiltersFlowUseCase, warmUpChatsCacheUseCase );
    }
}
