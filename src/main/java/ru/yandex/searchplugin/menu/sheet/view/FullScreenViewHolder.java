/*
 * Binds a bottom-sheet view model and a player view holder to one of two controller types and
 * records which one in classId: 1 for BottomSheetMenuController, 0 for InstallManager. Each
 * constructor creates a show-data observer. It then subscribes a second, callback-wrapping
 * observer forever to a LiveData taken from the controller.
 */
package ru.yandex.searchplugin.menu.sheet.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SafeObserver;

import com.yandex.browser.utils.SealOnWriteMutableLiveData;
import com.yandex.omnibarmenu.DivMenuNotificationSuspender$observer$1;

import ru.yandex.json.BlockParser;
import ru.yandex.searchlib.InstallManager;
import ru.yandex.searchplugin.menu.sheet.BottomSheetContentDemonstrator1;
import ru.yandex.searchplugin.menu.sheet.BottomSheetViewModel;

import unicorn.core.Store$$ExternalSyntheticLambda1;

public final class FullScreenViewHolder {

    public final BottomSheetViewModel bottomSheetViewBindings;
    public final Object fullScreenController;
    public final BottomSheetPlayerViewHolder bottomSheetPlayerViewHolder;
    /**
     * Created in each constructor but not registered there; the int passed with this holder is 2
     * or 3, depending on which constructor ran.
     */
    public final SafeObserver showDataObserver;
    /**
     * Tells which concrete controller type fullScreenController holds, since that field is
     * declared as Object.
     */
    public final int classId;

    public FullScreenViewHolder(final BottomSheetViewModel bottomSheetViewBindings,
                                final BottomSheetMenuController fullScreenController,
                                final BottomSheetPlayerViewHolder bottomSheetPlayerViewHolder) {
        this.classId = 1;
        this.bottomSheetViewBindings = bottomSheetViewBindings;
        this.fullScreenController = fullScreenController;
        this.bottomSheetPlayerViewHolder = bottomSheetPlayerViewHolder;
        this.showDataObserver = new DivMenuNotificationSuspender$observer$1(this, 2);
        final LiveData data = fullScreenController.offsetData;
        final Store$$ExternalSyntheticLambda1 lambda = new Store$$ExternalSyntheticLambda1(this, 4);
        final BottomSheetContentDemonstrator1 observer = new BottomSheetContentDemonstrator1(lambda, 12);
        // observeForever needs no lifecycle owner, so this subscription lasts until removeObserver
        // is called; nothing in this class calls it.
        data.observeForever(observer);
    }

    public FullScreenViewHolder(final BottomSheetViewModel bottomSheetViewBindings,
            final InstallManager fullScreenController,
            final BottomSheetPlayerViewHolder bottomSheetPlayerViewHolder) {
        this.classId = 0;
        this.bottomSheetViewBindings = bottomSheetViewBindings;
        this.fullScreenController = fullScreenController;
        this.bottomSheetPlayerViewHolder = bottomSheetPlayerViewHolder;
        this.showDataObserver = new DivMenuNotificationSuspender$observer$1(this, 3);
        // This is the same field that the full-screen menu Runnable sets to 1.0 or 0.0, so this
        // observer receives those changes.
        final LiveData data = (SealOnWriteMutableLiveData) fullScreenController.mSplashLauncher;
        final Store$$ExternalSyntheticLambda1 lambda = new Store$$ExternalSyntheticLambda1(this, 5);
        final BottomSheetContentDemonstrator1 observer = new BottomSheetContentDemonstrator1(lambda, 13);
        data.observeForever(observer);
    }

    private void setBottomOffsetResolvers(final BottomOffsetResolver resolver, final BlockParser parser) {
    }
}
