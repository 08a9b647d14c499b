/*
 * Runs a tracker popup's lifecycle through a shared ProfileInfo. On inflation it wires the close
 * button, gathers the popup views into a holder, sets the top margin from the screen height,
 * registers two LiveData observers and reopens the submenu for a domain still pending. On
 * dismissal it removes both observers and finishes the queued client. A click applies the chosen
 * action to the pending domain and clears it.
 */
package com.yandex.browser.ytp.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.android.utils.UiUtils;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.popup.PopupWindow.OnDismissListener;
import com.yandex.browser.popup.PopupWindow.OnInflateListener;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.ytp.YtpController$Tracker;
import com.yandex.bubbles.PopupCloseListener;
import com.yandex.div.core.view2.errors.VariableAdapter;
import com.yandex.div.video.ExoDivPlayer$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import ru.rustore.sdk.pushclient.credentials.d;

public final class TrackerPopupListener
        implements OnInflateListener, OnDismissListener, DomainsList$ActionsAdapter$Listener {

    /**
     * Holds the shared state: mProfile gets the view holder, mAccountChangeListener and mObservers
     * hold the two subscriptions, mProfileInfoBridge holds the pending domain and
     * mPassportAccountsProvider holds the client that applies actions.
     */
    public final ProfileInfo profileInfo;

    public TrackerPopupListener(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }

    @Override
    public void onViewInflated(View view) {
        ViewUtils.findViewById(R.id.popup_close_button, view)
                .setOnClickListener(new PopupCloseListener(profileInfo, 6));
        ExoDivPlayer$$ExternalSyntheticLambda0 clickListener = new ExoDivPlayer$$ExternalSyntheticLambda0(profileInfo, 16);
        d popupViews = new d();
        popupViews.a = (LinearLayout) ViewUtils.findViewById(R.id.bro_ytp_popup_layout, view);
        popupViews.b = (ImageView) ViewUtils.findViewById(R.id.bro_ytp_popup_left_button, view);
        popupViews.c = (TextView) ViewUtils.findViewById(R.id.bro_ytp_popup_title, view);
        popupViews.d = (TextView) ViewUtils.findViewById(R.id.bro_ytp_popup_subtitle, view);
        popupViews.e = (RecyclerView) ViewUtils.findViewById(R.id.bro_ytp_popup_items, view);
        popupViews.f = clickListener;
        // Stored so that later calls can reach the popup views through profileInfo.
        profileInfo.mProfile = popupViews;
        LinearLayout layout = (LinearLayout) popupViews.a;
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) layout.getLayoutParams();
        Context context = layout.getContext();
        int screenHeight = UiUtils.getScreenSize(context).y;
        // The top margin is a fraction of the screen height, truncated to an int: a 2000 px screen
        // with a 10% fraction gives 200 px. The parent base is 0, so only a base-relative fraction
        // yields a nonzero margin.
        params.topMargin =
                (int) context.getResources().getFraction(R.fraction.bro_ytp_popup_top_margin,
                        screenHeight, 0);
        layout.setLayoutParams(params);
        d profileViews = (d) this.profileInfo.mProfile;
        TrackerPopupListener$SummaryClickTarget jsParsers = new TrackerPopupListener$SummaryClickTarget(this.profileInfo);
        // The same adapter instance goes both to the view holder and to the observer created
        // below.
        VariableAdapter variableAdapter = new VariableAdapter(jsParsers);
        profileViews.setupGenericView(variableAdapter);
        ProfileInfo info = this.profileInfo;
        YtpLiveDataSubscription adapter = (YtpLiveDataSubscription) info.mAccountChangeListener;
        LiveData openQr = (LiveData) adapter.liveData;
        DomainsListPopupObserver observer2 = new DomainsListPopupObserver(variableAdapter, 2);
        // The observer is recorded before observing so that onDismiss can find and remove it.
        adapter.observer = observer2;
        openQr.observe((LifecycleOwner) adapter.owner, observer2);
        YtpLiveDataSubscription module = (YtpLiveDataSubscription) profileInfo.mObservers;
        DomainsListPopupObserver observer = new DomainsListPopupObserver(profileInfo, 0);
        DomainsListPopupObserver observer2_ = (DomainsListPopupObserver) module.observer;
        LiveData liveData = (LiveData) module.liveData;
        // Any observer left from an earlier inflation is removed first, so only one stays
        // registered on this LiveData.
        if (observer2_ != null) {
            liveData.removeObserver(observer2_);
            module.observer = null;
        }
        module.observer = observer;
        liveData.observe((LifecycleOwner) module.owner, observer);
        DomainsList$Domain domainsListEntry = (DomainsList$Domain) this.profileInfo.mProfileInfoBridge;
        // A domain still pending from before this inflation gets its submenu shown again.
        if (domainsListEntry != null) {
            this.profileInfo.showSubmenu(domainsListEntry);
        }
    }

    @Override
    public void onDismiss() {
        ProfileInfo profileInfo = this.profileInfo;
        YtpLiveDataSubscription adapter = (YtpLiveDataSubscription) profileInfo.mAccountChangeListener;
        LiveData openQr = (LiveData) adapter.liveData;
        DomainsListPopupObserver resultObserver = (DomainsListPopupObserver) adapter.observer;
        // These null checks let a dismiss with no registered observer, or a repeated dismiss, skip
        // the removal.
        if (resultObserver != null) {
            openQr.removeObserver(resultObserver);
            adapter.observer = null;
        }
        YtpLiveDataSubscription module = (YtpLiveDataSubscription) profileInfo.mObservers;
        DomainsListPopupObserver observer = (DomainsListPopupObserver) module.observer;
        if (observer != null) {
            ((LiveData) module.liveData).removeObserver(observer);
            module.observer = null;
        }
        ((DomainsListPopup$QueuedClient) profileInfo.mPassportAccountsProvider).finish();
    }

    @Override
    public void onClick(int trackerAction) {
        ProfileInfo profileInfo = this.profileInfo;
        DomainsListPopup$QueuedClient divAction = (DomainsListPopup$QueuedClient) profileInfo.mPassportAccountsProvider;
        DomainsList$Domain domainsListEntry = (DomainsList$Domain) profileInfo.mProfileInfoBridge;
        // With no pending domain there is nothing to act on.
        if (domainsListEntry == null) {
            return;
        }
        String domain = ((YtpController$Tracker) domainsListEntry.tracker).domain;
        // The domain is cleared before acting, so any code, even an unknown one, ends the
        // selection and a later inflation won't reopen the submenu.
        this.profileInfo.mProfileInfoBridge = null;
        // Code 0 blocks, 2 whitelists and 3 blacklists; any other code, such as 1, only clears the
        // pending domain.
        if (trackerAction == 0) {
            divAction.blockTracker(domain);
            return;
        }
        if (trackerAction == 2) {
            divAction.whitelistTracker(domain);
        } else if (trackerAction == 3) {
            divAction.blacklistTracker(domain);
        }
    }
}
