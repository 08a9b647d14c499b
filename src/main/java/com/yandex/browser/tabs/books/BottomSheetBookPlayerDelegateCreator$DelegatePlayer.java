/*
 * Adapts a bottom-bar player view controller to the BottomSheetBookPlayer interface and builds
 * that controller lazily. The controller is built from the bridge, activity, view stub and this
 * object the first time getHeight, getView or isShown is called, and later calls reuse it.
 * onDestroy only detaches the dark-theme observer held in darkThemeObserver, if one is set.
 */
package com.yandex.browser.tabs.books;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.yandex.browser.books.tts.bbar.BottomBarPlayerViewController;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeUtilsAsFlowObserver;
import com.yandex.music.view.RealStrategy$$ExternalSyntheticLambda0;

import kotlin.Lazy;

import ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer;

public final class BottomSheetBookPlayerDelegateCreator$DelegatePlayer implements BottomSheetBookPlayer {
    public DarkThemeUtilsAsFlowObserver darkThemeObserver;
    public final DarkTheme darkTheme;
    public final Object playerController$delegate;

    public BottomSheetBookPlayerDelegateCreator$DelegatePlayer(BooksLibBridge bridge, FragmentActivity activity, ViewStub viewStub, DarkTheme darkTheme) {
        this.darkTheme = darkTheme;
        // LazyThreadSafetyMode.NONE does no locking, so the first read must not race between
        // threads or the controller could be built twice.
        this.playerController$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RealStrategy$$ExternalSyntheticLambda0(bridge, activity, viewStub, this, 5));
    }

    @Override // ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer
    public final int getHeight() {
        // The height is a second lazy value on the controller, so the first call builds the
        // controller and then computes and caches the height.
        return ((Number) ((Lazy) ((BottomBarPlayerViewController) ((Lazy) this.playerController$delegate).getValue()).height$delegate).getValue()).intValue();
    }

    @Override // ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer
    public final View getView() {
        return ((BottomBarPlayerViewController) ((Lazy) this.playerController$delegate).getValue()).getView();
    }

    @Override // ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer
    public final MutableLiveData isShown() {
        return ((BottomBarPlayerViewController) ((Lazy) this.playerController$delegate).getValue()).isShown;
    }

    @Override // ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer
    public final void onDestroy() {
        // The null check lets onDestroy run more than once, and clearing the field stops a second
        // removal of the same observer.
        if (this.darkThemeObserver != null) {
            this.darkTheme.removeObserver(this.darkThemeObserver);
            this.darkThemeObserver = null;
        }
    }
}
