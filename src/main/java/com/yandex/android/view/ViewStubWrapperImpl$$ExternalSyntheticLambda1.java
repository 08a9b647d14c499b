/*
 * Handles a stub wrapper's inflation with one of four behaviours picked by $r8$classId, using the
 * single captured object f$0. Id 0 records the inflated view on its holder and forwards it to a
 * pending listener. Id 1 sets up a scrolling container around a div view, and id 2 caches the
 * music panel's child views. Every other id connects a bottom navigation toolbar to a state
 * provider. Each branch casts the inflated view to the type its layout must have, so a mismatch
 * throws ClassCastException.
 */
package com.yandex.android.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.room.MultiInstanceInvalidationClient;

import com.google.android.material.chip.Chip$2;
import com.google.crypto.tink.subtle.PrfHmacJce;
import com.yandex.alice.DialogInfoProvider;
import com.yandex.browser.turboapps.view.RoundedCornersImageView;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.div.core.view2.Div2View;
import com.yandex.yazeka.R;

import kotlin.Lazy;

import ru.yandex.common.util.Views;
import ru.yandex.searchplugin.divsheet.DivSheetViewHolderImpl$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$State;
import ru.yandex.searchplugin.lib.ntp.bottombar.NtpBottomBarStateProvider;
import ru.yandex.searchplugin.menu.BottomSheetViewControllerFactory$initializeProfile$vh$1;
import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.navigation.toolbar.BottomOffsetObserver$OffsetConsumer;
import ru.yandex.searchplugin.navigation.toolbar.NtpBottomNavigationProxyImpl;

public final class ViewStubWrapperImpl$$ExternalSyntheticLambda1 implements ViewStubWrapper$OnInflateListener {
    public final int $r8$classId;
    public final Object f$0;

    public ViewStubWrapperImpl$$ExternalSyntheticLambda1(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // com.yandex.android.view.ViewStubWrapper$OnInflateListener
    public final void onInflate(View view) {
        switch (this.$r8$classId) {
            case 0:
                PrfHmacJce viewStubWrapperImpl = (PrfHmacJce) this.f$0;
                // The view is stored before the pending listener in key runs, so the holder
                // already has it during that call. key is then cleared so that listener runs only
                // once. With no pending listener, nothing else happens.
                viewStubWrapperImpl.algorithm = view;
                ViewStubWrapper$OnInflateListener onInflateListener = (ViewStubWrapper$OnInflateListener) viewStubWrapperImpl.key;
                if (onInflateListener != null) {
                    onInflateListener.onInflate(view);
                    viewStubWrapperImpl.key = null;
                    return;
                }
                return;
            case 1:
                DialogInfoProvider dialogInfoProvider = (DialogInfoProvider) this.f$0;
                ViewGroup viewGroup = (ViewGroup) view;
                // The scroll container comes from a Kotlin Lazy, so it is created on first access
                // and the same instance is reused afterwards.
                NestedScrollView nestedScrollView = (NestedScrollView) ((Lazy) dialogInfoProvider.infoUpdatedCallbacks).getValue();
                BottomSheetViewControllerFactory$initializeProfile$vh$1 offsetHolder = (BottomSheetViewControllerFactory$initializeProfile$vh$1) dialogInfoProvider.dialogInfo;
                // The holder's class id chooses the consumer slot: 0 registers the scroll
                // container as PROFILE, and any other value registers it as SERVICES.
                if (offsetHolder.$r8$classId == 0) {
                    offsetHolder.$offsetController.onContainerCreate(nestedScrollView, BottomOffsetObserver$OffsetConsumer.PROFILE);
                } else {
                    offsetHolder.$offsetController.onContainerCreate(nestedScrollView, BottomOffsetObserver$OffsetConsumer.SERVICES);
                }
                LiveData liveData = (LiveData) ((Yatagan$PilotServiceComponent$ProviderImpl) dialogInfoProvider.dialogsStorageV2).get();
                // The provider may yield no LiveData. In that case no lifecycle-bound observer is
                // added, and the rest of the setup still runs.
                if (liveData != null) {
                    liveData.observe((LifecycleOwner) dialogInfoProvider.idProvider, (DivSheetViewHolderImpl$$ExternalSyntheticLambda0) dialogInfoProvider.infoLoadedCallbacks);
                }
                nestedScrollView.addView((Div2View) dialogInfoProvider.dialogInfoJob);
                nestedScrollView.setOnScrollChangeListener(new BottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda0(dialogInfoProvider, 8));
                // The outline provider together with setClipToOutline clips the container's
                // content to the outline shape.
                nestedScrollView.setOutlineProvider(new Chip$2(dialogInfoProvider, 5));
                // The observer registered right after with observeForever is not bound to any
                // lifecycle, so it stays registered until it is explicitly removed.
                nestedScrollView.setClipToOutline(true);
                ((LiveData) dialogInfoProvider.dialogInfoStub).observeForever((DivSheetViewHolderImpl$$ExternalSyntheticLambda0) dialogInfoProvider.dialogUpdateObserver);
                return;
            case 2:
                MultiInstanceInvalidationClient multiInstanceInvalidationClient = (MultiInstanceInvalidationClient) this.f$0;
                ViewGroup viewGroup2 = (ViewGroup) view;
                // Each child is looked up inside the inflated group and cached on the client's
                // fields.
                View found = Views.findViewAndCast(R.id.bottom_menu_music_cover, viewGroup2);
                RoundedCornersImageView roundedCornersImageView = (RoundedCornersImageView) found;
                multiInstanceInvalidationClient.appContext = roundedCornersImageView;
                // getDimension yields the radius as a float pixel value, whereas the panel height
                // below uses getDimensionPixelSize, which returns an int.
                roundedCornersImageView.setCornerRadius(viewGroup2.getResources().getDimension(R.dimen.bottom_menu_music_cover_corner_radius));
                multiInstanceInvalidationClient.coroutineScope = (TextView) Views.findViewAndCast(R.id.bottom_menu_music_title, viewGroup2);
                multiInstanceInvalidationClient.stopped = (TextView) Views.findViewAndCast(R.id.bottom_menu_music_artist, viewGroup2);
                multiInstanceInvalidationClient.invalidationService = (ImageView) Views.findViewAndCast(R.id.bottom_menu_music_play_pause, viewGroup2);
                multiInstanceInvalidationClient.invalidatedTables = (ImageView) Views.findViewAndCast(R.id.bottom_menu_music_next, viewGroup2);
                View found2 = Views.findViewAndCast(R.id.bottom_menu_music_progress, viewGroup2);
                ProgressBar progressBar = (ProgressBar) found2;
                multiInstanceInvalidationClient.observer = progressBar;
                // The progress bar starts GONE (8). The view of the object held in
                // invalidationTracker is hidden the same way once the panel is bound.
                progressBar.setVisibility(8);
                multiInstanceInvalidationClient.clientId = viewGroup2.getResources().getDimensionPixelSize(R.dimen.music_panel_height);
                ((PrfHmacJce) multiInstanceInvalidationClient.invalidationTracker).getView().setVisibility(8);
                return;
            default:
                // Any id other than 0, 1 and 2 lands here, and the inflated view must be a
                // BottomNavigationToolbar.
                NtpBottomNavigationProxyImpl ntpBottomNavigationProxyImpl = (NtpBottomNavigationProxyImpl) this.f$0;
                BottomNavigationToolbar bottomNavigationToolbar = (BottomNavigationToolbar) view;
                // The toolbar keeps a reference to the proxy's provider. The toolbar's current
                // state is pushed into the provider immediately, so the provider matches the
                // toolbar from the moment it inflates.
                NtpBottomBarStateProvider stateProvider = bottomNavigationToolbar.mStateController = ntpBottomNavigationProxyImpl.mNtpBottomBarStateProvider;
                BottomNavigationToolbar$State state = bottomNavigationToolbar.mState;
                stateProvider.mutableState.setValue(state);
                return;
        }
    }
}
