/*
 * Shows the autofill-service promo popup, reports its outcome to the ServicePromoPopupController
 * held in mStateChangeListener's mDivData, and can swap to an education view that counts down and
 * then accepts on its own. onDismissed unhooks the controller and picks an action from the dismiss
 * code: 2 opens the autofill settings and 0 reports a close event. toEducationView starts a single
 * EducationPromoTimer, or hands the running one a new view holder. The timer's ticks rewrite the
 * accept button label, and its finish dismisses with code 2.
 */
package com.yandex.browser.autofill.service.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import coil.ComponentRegistry$Builder;

import com.yandex.alice.model.DivContent;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.autofill.service.logging.AutofillActivityReporter;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.popup.BasePopup;
import com.yandex.browser.popup.PopupViewController;
import com.yandex.browser.popup.PopupViewControllerFactory;
import com.yandex.browser.popup.PopupViewParams;
import com.yandex.yazeka.R;

import com.yandex.browser.autofill.service.AutofillServiceStateHelper;

import java.util.concurrent.TimeUnit;

public final class ServicePromoPopup extends BasePopup {
    public EducationPromoTimer mEducationPromoTimer;
    /**
     * Total countdown length of the education view, read once from the AUTOFILL_SERVICE feature
     * parameter "promo_popup_close_delay_sec".
     */
    public final int mEducationCloseDelaySec;
    public final DivContent mStateChangeListener;

    public ServicePromoPopup(PopupViewControllerFactory popupViewControllerFactory, Activator activator, DivContent divContent) {
        super(popupViewControllerFactory, activator, new PopupViewParams(R.layout.bro_autofill_service_promo_popup, -1, -1, -1, -1, R.style.SentryPopupAnimation, 0, false, true, null, null));
        this.mStateChangeListener = divContent;
        this.mEducationCloseDelaySec = Features.AUTOFILL_SERVICE.getIntParam("promo_popup_close_delay_sec");
    }

    @Override // com.yandex.browser.popup.BasePopup
    public final void onDismissed(int i, String str) {
        // Unregister the web contents observer and clear mShownPopup first, so the controller
        // holds no reference to this popup whatever the dismiss code.
        ServicePromoPopupController servicePromoPopupController = (ServicePromoPopupController) this.mStateChangeListener.mDivData;
        servicePromoPopupController.mActiveWebContents.removeObserver(servicePromoPopupController.mWebContentsSwitchObserver);
        servicePromoPopupController.mShownPopup = null;
        if (i == 2) {
            // Accepted: open the system autofill settings, the result comes back with request code 13.
            Activity activity = servicePromoPopupController.mActivity;
            Intent intent = AutofillServiceStateHelper.getAutoFillIntent(activity);
            activity.startActivityForResult(intent, 13);
        } else if (i == 0) {
            AutofillActivityReporter autofillActivityReporter = servicePromoPopupController.mReporter;
            autofillActivityReporter.mEventReporter.reportEvent("autofill service passwords promo balun close");
        }
        // Cancelling stops further ticks from relabelling a button on a popup that is already
        // gone; clearing the field lets a later education view start a new timer.
        EducationPromoTimer educationPromoTimer = this.mEducationPromoTimer;
        if (educationPromoTimer != null) {
            educationPromoTimer.cancel();
            this.mEducationPromoTimer = null;
        }
    }

    /**
     * Hides the enable layout, inflates the education layout, and wires its views so that the
     * accept button (or the interceptors view when there is no button) dismisses with code 2 and
     * the mappers view dismisses with code 0.
     */
    public final void toEducationView(ViewHolder viewHolder) {
        viewHolder.enableLayout.setVisibility(8);
        View inflate = viewHolder.educationLayoutStub.inflate();
        Context context = inflate.getContext();
        // Each call builds a new holder over the freshly inflated view, so a running timer has to
        // be pointed at it again below.
        ComponentRegistry$Builder educationViewHolder = new ComponentRegistry$Builder(26, inflate);
        Button button = (Button) educationViewHolder.decoderFactories;
        if (button != null) {
            button.setOnClickListener(view -> {
                PopupViewController viewControllerLazy = getViewControllerLazy();
                // The isShowing check keeps a late click from dismissing a popup that is already
                // closed.
                if (viewControllerLazy.isShowing()) {
                    viewControllerLazy.dismissAndNotify(2);
                }
            });
        } else {
            ((View) educationViewHolder.interceptors).setOnClickListener(view -> {
                PopupViewController viewControllerLazy = getViewControllerLazy();
                if (viewControllerLazy.isShowing()) {
                    viewControllerLazy.dismissAndNotify(2);
                }
            });
        }
        ((View) educationViewHolder.mappers).setOnClickListener(view -> {
            PopupViewController viewControllerLazy = getViewControllerLazy();
            if (viewControllerLazy.isShowing()) {
                viewControllerLazy.dismissAndNotify(0);
            }
        });
        ImageView imageView = (ImageView) educationViewHolder.keyers;
        Config.isBrowser();
        imageView.setImageResource(R.drawable.searchapp_autofill_service_promo_popup_education);
        TextView textView = (TextView) educationViewHolder.fetcherFactories;
        Config.isBrowser();
        textView.setText(R.string.searchapp_autofill_promo_education_popup_description);
        // Only the first switch to the education view reports the "act" event and starts the
        // countdown, because mEducationPromoTimer stays non-null until onDismissed clears it.
        EducationPromoTimer educationPromoTimer = this.mEducationPromoTimer;
        if (educationPromoTimer == null) {
            ServicePromoPopupController servicePromoPopupController = (ServicePromoPopupController) this.mStateChangeListener.mDivData;
            AutofillActivityReporter autofillActivityReporter = servicePromoPopupController.mReporter;
            autofillActivityReporter.mEventReporter.reportEvent("autofill service passwords promo balun act");
            this.mEducationPromoTimer = new EducationPromoTimer(this, this.mEducationCloseDelaySec, educationViewHolder, context);
            this.mEducationPromoTimer.start();
            return;
        }
        // A timer that is already running keeps its remaining time; the new button gets the last
        // label at once rather than waiting up to a second for the next tick.
        educationPromoTimer.mEducationViewHolder = educationViewHolder;
        if (button == null) {
            return;
        }
        button.setText(educationPromoTimer.mButtonText);
    }

    /**
     * The popup's inflated views, found by the popup view controller's inflate listener.
     */
    public static final class ViewHolder {
        public View enableLayout;
        public View closeButton;
        public View enableButton;
        public ViewStub educationLayoutStub;
        public TextView text;
        public TextView description;
    }

    /**
     * Counts down mEducationCloseDelaySec seconds in one-second steps, writing the remaining
     * seconds into the education button and dismissing with code 2 when it ends.
     */
    public static final class EducationPromoTimer extends CountDownTimer {
        /**
         * The most recent label, kept so a re-inflated education view can show it straight away.
         */
        public String mButtonText;
        public final Context mContext;
        public ComponentRegistry$Builder mEducationViewHolder;
        public final ServicePromoPopup popup;

        public EducationPromoTimer(ServicePromoPopup servicePromoPopup, int i, ComponentRegistry$Builder educationViewHolder, Context context) {
            super(TimeUnit.SECONDS.toMillis(i), 1000L);
            this.popup = servicePromoPopup;
            this.mEducationViewHolder = educationViewHolder;
            this.mContext = context;
        }

        @Override
        public final void onFinish() {
            PopupViewController viewControllerLazy = this.popup.getViewControllerLazy();
            // The timer may outlive a dismissal that happened without onDismissed, so it only
            // dismisses while the popup is showing.
            if (viewControllerLazy.isShowing()) {
                viewControllerLazy.dismissAndNotify(2);
            }
        }

        @Override
        public final void onTick(long j) {
            // Integer division rounds down, so the +1 keeps the label from showing zero before
            // finish; for example, j = 4998 gives 4 + 1 = 5, and j = 300 gives 0 + 1 = 1.
            String string = this.mContext.getString(R.string.bro_autofill_promo_education_popup_button_ok, Long.valueOf((j / 1000) + 1));
            this.mButtonText = string;
            ComponentRegistry$Builder educationViewHolder = this.mEducationViewHolder;
            Button button = (Button) educationViewHolder.decoderFactories;
            if (button != null) {
                button.setText(string);
            }
        }
    }
}
