/*
 * Builds the view for a single Chromium infobar, choosing both a layout resource and a view holder
 * from the infobar's identifier. createInfoBarLayout first wraps the infobar in a
 * RealInterceptorChain that carries the reporter, the infobar and its identifier. It then sets
 * animation, gravity and clickability for that identifier and resolves a layout through the
 * RoundedInfoBarLayoutResolver tables. Identifiers with an entry in the popup override table
 * become configurable common popups whose texts and button actions come from the infobar, while
 * the others become rounded or plain infobar view holders. The root view and its message text view
 * are returned together.
 */
package com.yandex.browser.infobars;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.room.util.DBUtilApp;

import coil.intercept.RealInterceptorChain;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda1;
import com.yandex.browser.infobars.popupoverriders.AddShortcutAutoInfoBarOverrider;
import com.yandex.browser.onboarding.popups.TabGridDragAndDropPopupFactoryImpl$$ExternalSyntheticLambda1;
import com.yandex.browser.report.reporter.InfoBarReporter;
import com.yandex.onboarding.view.CommonPopupParams;
import com.yandex.onboarding.view.CommonPopupParams$Builder;
import com.yandex.onboarding.view.CommonPopupViewHolderFactory;
import com.yandex.onboarding.view.CommonPopupViewHolderWrapper;
import com.yandex.passport.internal.report.ParamKt$$ExternalSyntheticLambda0;
import com.yandex.qrscanner.google.QrTextData;
import com.yandex.yazeka.R;

import flex.utils.kotlin.CoroutinesDispatchers;

import kotlin.Unit;

import org.chromium.components.infobars.IInfoBarLayout;
import org.chromium.components.infobars.InfoBar;
import org.chromium.components.infobars.InfoBarLayoutFactory;

/**
 * Holds only three final collaborators set at construction, and createInfoBarLayout writes none of
 * them, so one instance can serve any number of infobars.
 */
public final class YandexInfoBarLayoutFactory implements InfoBarLayoutFactory {

    /**
     * Attached as the event listener of every content object this factory creates.
     */
    public final InfoBarReporter infoBarReporter;
    /**
     * Supplies the identifier-to-layout tables and the rounded check consulted on each call.
     */
    public final RoundedInfoBarLayoutResolver layoutResolver;
    /**
     * Used only when building common popup wrappers.
     */
    public final CommonPopupViewHolderFactory commonPopupViewHolderFactory;

    public YandexInfoBarLayoutFactory(InfoBarReporter infoBarReporter, RoundedInfoBarLayoutResolver layoutResolver, CommonPopupViewHolderFactory commonPopupViewHolderFactory) {
        this.infoBarReporter = infoBarReporter;
        this.layoutResolver = layoutResolver;
        this.commonPopupViewHolderFactory = commonPopupViewHolderFactory;
    }

    @Override
    public final CoroutinesDispatchers createInfoBarLayout(Context context, InfoBar infoBar, int infoBarAnchor, String pageUrl, boolean isTablet) {
        // A fresh container on each call, handed to whichever holder is built below.
        FrameLayout frameLayout = new FrameLayout(context);
        IInfoBarLayout infoBarLayout;
        // One content object per infobar links the reporter, the infobar and its identifier. The
        // popup button actions, the dismiss handler and the close listener all call back into this
        // same object.
        RealInterceptorChain infoBarContent = new RealInterceptorChain();
        infoBarContent.eventListener = this.infoBarReporter;
        infoBarContent.initialRequest = infoBar;
        // The identifier is stored here and read back below, and every later branch keys off it.
        infoBarContent.index = infoBar.getInfoBarIdentifier();
        infoBarContent.isPlaceholderCached = false;
        // Closing the infobar is routed to the content object created above.
        infoBar.mOnCloseListener = new SplitInstallReporter(infoBarContent, 5);
        // Computed from the page URL and the tablet flag, which has no other use in this method.
        infoBarContent.size = InfoBarReporter.getSchemeAndHost(pageUrl, isTablet);
        int infoBarIdentifier = infoBarContent.index;

        // Per-infobar animation, gravity and click handling of the infobar view.
        int animationType = 5;
        // Identifiers the switch does not list keep these defaults: animation 5, gravity -1 and
        // not clickable.
        int gravity = -1;
        boolean clickable = false;
        switch (infoBarIdentifier) {
            case 4119:
                gravity = 5;
                break;
            case 8201:
                animationType = 0;
                // Orientation 2 is landscape in Android's Configuration. Identifier 8201 therefore
                // gets gravity 1 in landscape and 2 otherwise, and in both cases animation 0 and
                // clickable.
                if (context.getResources().getConfiguration().orientation == 2) {
                    gravity = 1;
                } else {
                    gravity = 2;
                }
                clickable = true;
                break;
            case 8203:
            case 8205:
            case 8208:
            case 8241:
                clickable = true;
                break;
            case 8204:
                Config.isBrowser();
                gravity = 3;
                break;
            case 8224:
                gravity = 3;
                break;
            case 8227:
            case 8228:
            case 8238:
            case 8239:
                animationType = 7;
                break;
            default:
                break;
        }

        RoundedInfoBarLayoutResolver roundedInfoBarLayoutResolver = this.layoutResolver;
        SparseIntArray phoneOnlySnackBars = roundedInfoBarLayoutResolver.phoneOnlySnackBars;
        SparseIntArray snackBars = roundedInfoBarLayoutResolver.snackBars;
        SparseIntArray customLayouts = roundedInfoBarLayoutResolver.customLayouts;
        SparseIntArray messageUiInfoBars = roundedInfoBarLayoutResolver.messageUiInfoBars;
        // This default root is kept when the identifier is in either neurobrowser snackbar
        // override table, so those tables outrank every other table.
        int infoBarRoot = R.layout.bro_infobar_snackbar_common_neurobrowser;
        if (!RoundedInfoBarLayoutResolver.contains(roundedInfoBarLayoutResolver.neurobrowserSnackBarsOverride, infoBarIdentifier)
                && !RoundedInfoBarLayoutResolver.contains(roundedInfoBarLayoutResolver.neurobrowserOneLineSnackBarsOverride, infoBarIdentifier)) {
            // Otherwise the first match wins in this order: popup override, message UI, custom
            // layouts, snackbars, phone-only snackbars, and finally the round popup layout. For
            // example, an identifier present in both customLayouts and snackBars gets its
            // customLayouts resource.
            if (roundedInfoBarLayoutResolver.neurobrowserPopupsOverride.get(infoBarIdentifier) != null) {
                infoBarRoot = R.layout.popup_layout;
            } else if (RoundedInfoBarLayoutResolver.contains(messageUiInfoBars, infoBarIdentifier)) {
                infoBarRoot = messageUiInfoBars.get(infoBarIdentifier);
            } else if (RoundedInfoBarLayoutResolver.contains(customLayouts, infoBarIdentifier)) {
                infoBarRoot = customLayouts.get(infoBarIdentifier);
            } else if (RoundedInfoBarLayoutResolver.contains(snackBars, infoBarIdentifier)) {
                infoBarRoot = snackBars.get(infoBarIdentifier);
            } else {
                Config.isBrowser();
                infoBarRoot = RoundedInfoBarLayoutResolver.contains(phoneOnlySnackBars, infoBarIdentifier)
                        ? phoneOnlySnackBars.get(infoBarIdentifier) : R.layout.bro_infobar_popup_round;
            }
        }

        // The choice to build a common popup depends only on this table, not on the root chosen
        // above. An identifier in both a snackbar override and this table still becomes a popup,
        // but with the common snackbar root. Every value here must be an
        // AddShortcutAutoInfoBarOverrider, or the cast throws ClassCastException.
        AddShortcutAutoInfoBarOverrider addShortcutAutoInfoBarOverrider = (AddShortcutAutoInfoBarOverrider) this.layoutResolver.neurobrowserPopupsOverride.get(infoBarIdentifier);
        if (addShortcutAutoInfoBarOverrider != null) {
            // The identifier is passed as a string, so 8201 becomes "8201".
            QrTextData qrTextData = new QrTextData(String.valueOf(infoBarContent.index), false);
            CommonPopupParams$Builder commonPopupParams$Builder = new CommonPopupParams$Builder(new ParamKt$$ExternalSyntheticLambda0(1), qrTextData);
            // The providers are lambdas, so the infobar's texts are read when the popup invokes
            // them, not here, except where a case below invokes one early.
            commonPopupParams$Builder.titleProvider = () -> infoBar.getMessageText(context);
            commonPopupParams$Builder.textCenterGravity = true;
            commonPopupParams$Builder.descriptionProvider = () -> infoBar.getInfoText(context);
            commonPopupParams$Builder.positiveTextString = () -> infoBar.getPrimaryButtonText(context);
            commonPopupParams$Builder.negativeTextString = () -> infoBar.getSecondaryButtonText(context);
            // Both buttons report to the shared content object, passing true for positive and
            // false for negative.
            commonPopupParams$Builder.positiveAction = () -> {
                infoBarContent.onButtonClicked(true);
                return Unit.INSTANCE;
            };
            commonPopupParams$Builder.negativeAction = () -> {
                infoBarContent.onButtonClicked(false);
                return Unit.INSTANCE;
            };
            commonPopupParams$Builder.onDismiss = new YandexInfoBarLayoutFactory$DismissHandler(infoBarContent);
            commonPopupParams$Builder.checkBoxText = infoBar.getCheckboxText(context);
            commonPopupParams$Builder.checkBoxValue = infoBar.getCheckboxValue();
            commonPopupParams$Builder.verticalButtons = true;
            commonPopupParams$Builder.checkBoxValueChanged = new GdprPopupFactoryLambda0(infoBar, 27);
            // The width overrides apply only when the feature flag is on and the device is
            // foldable. Otherwise the builder keeps its own widths.
            if (Features.LAYOUT_SUPPORT_ON_FOLDABLE_DEVICES.isEnabled() && Config.sConfigCore.isDeviceFoldable()) {
                commonPopupParams$Builder.rootLayoutWidth = R.dimen.match_parent;
                commonPopupParams$Builder.layoutMaxWidth = R.dimen.bro_infobar_layout_max_width;
            }
            // The overrider's class id selects the final adjustments. Ids 0 and 4 keep the
            // settings above, while 5 and any unlisted id get the star rating view.
            switch (addShortcutAutoInfoBarOverrider.$r8$classId) {
                case 0:
                case 4:
                    break;
                case 1: {
                    // The current title, which is the infobar message text, is read before the
                    // title provider is replaced. It survives as a fixed description under the
                    // R.string.bro_popup_download_file_title title.
                    CharSequence charSequence = (CharSequence) commonPopupParams$Builder.titleProvider.invoke();
                    // String.valueOf turns a null checkbox text into the text "null" before HTML
                    // parsing.
                    Spanned fromHtml = Html.fromHtml(String.valueOf(commonPopupParams$Builder.checkBoxText), 63);
                    commonPopupParams$Builder.descriptionProvider = new YandexInfoBarLayoutFactory$FixedDescription(charSequence);
                    commonPopupParams$Builder.checkBoxText = fromHtml;
                    commonPopupParams$Builder.title(R.string.bro_popup_download_file_title);
                    commonPopupParams$Builder.verticalButtons = false;
                    commonPopupParams$Builder.titleProvider = new GdprPopupFactoryLambda1(17);
                    break;
                }
                case 2: {
                    // Invoking the description provider here fetches the infobar's info text once,
                    // at build time. Its parsed HTML is captured and returned on every later call.
                    Spanned fromHtml2 = Html.fromHtml(String.valueOf(commonPopupParams$Builder.descriptionProvider.invoke()), 63);
                    commonPopupParams$Builder.crossIcon = false;
                    commonPopupParams$Builder.verticalButtons = false;
                    commonPopupParams$Builder.descriptionProvider = () -> fromHtml2;
                    break;
                }
                case 3:
                    commonPopupParams$Builder.crossIcon = false;
                    commonPopupParams$Builder.verticalButtons = false;
                    break;
                case 5:
                default: {
                    commonPopupParams$Builder.viewLayout = R.layout.bro_star_rating_view;
                    TabGridDragAndDropPopupFactoryImpl$$ExternalSyntheticLambda1 starRatingViewInflateListener = new TabGridDragAndDropPopupFactoryImpl$$ExternalSyntheticLambda1();
                    commonPopupParams$Builder.customViewLayoutInflateListener = starRatingViewInflateListener;
                    commonPopupParams$Builder.verticalButtons = false;
                    break;
                }
            }
            CommonPopupParams commonPopupParams = commonPopupParams$Builder.build();
            // The wrapper gets the root resolved above, which is R.layout.popup_layout for
            // identifiers found only in the popup table.
            infoBarLayout = new CommonPopupViewHolderWrapper(context, infoBarRoot, frameLayout, this.commonPopupViewHolderFactory, commonPopupParams);
        } else if (this.layoutResolver.isRoundedInfoBar(infoBarIdentifier)) {
            // Rounded holders always pass false for the last argument. Plain holders pass whether
            // the identifier is in the one-line snackbar override table.
            infoBarLayout = new RoundInfoBarViewHolder(context, infoBarContent, infoBarAnchor, infoBarRoot, frameLayout, animationType, gravity, false);
        } else {
            infoBarLayout = new InfoBarViewHolder(context, infoBarContent, infoBarAnchor, infoBarRoot, frameLayout, animationType, gravity, RoundedInfoBarLayoutResolver.contains(this.layoutResolver.neurobrowserOneLineSnackBarsOverride, infoBarIdentifier));
        }
        if (infoBarLayout instanceof InfoBarViewHolder) {
            // Content is created only after the holder exists, because the holder is passed to it.
            infoBarContent.createContent(infoBarLayout);
            InfoBarViewHolder infoBarViewHolder = (InfoBarViewHolder) infoBarLayout;
            // A clickable view uses the holder itself as its click listener. Otherwise any
            // listener is removed and the view is made non-clickable.
            infoBarViewHolder.mView.setOnClickListener(clickable ? infoBarViewHolder : null);
            infoBarViewHolder.mView.setClickable(clickable);
        } else if (infoBarLayout instanceof CommonPopupViewHolderWrapper) {
            // Popup wrappers get content but no click setup, so the switch's clickable flag has no
            // effect on them.
            infoBarContent.createContent(infoBarLayout);
        } else {
            DBUtilApp.assertsAreIgnored();
        }
        // findViewById returns null when the chosen layout has no view with the message text id,
        // so the second view in the result may be null.
        View infoBarView = infoBarLayout.asView();
        View messageTextView = infoBarView.findViewById(R.id.bro_infobar_message_text);
        return new CoroutinesDispatchers(10, infoBarView, messageTextView);
    }
}
