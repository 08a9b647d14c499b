/*
 * Adds an omnibox button that is hidden while the omnibox is in voice_recording mode and, on
 * request, opens a popup menu of attachment options anchored above it. showAttachmentsPopup reads
 * the button view from the inherited currentView reference and asks
 * omniboxAttachmentPickersProvider which capture sources exist. It builds one picker configuration
 * per usable option, turns each into a menu item view state, and inflates those into a
 * PopupWindow. Before showing the popup it logs an event when attachmentsMenuPopupController holds
 * a present reporter. It does nothing until a live, enabled view is held in currentView.
 */
package com.yandex.browser.yazeka.attachments.presentation;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat$Impl30$$ExternalSyntheticApiModelOutline0;
import androidx.room.TransactorKtUnresolvedKt;

import coil.util._Lifecycles;

import com.yandex.browser.base.ui.view.SafePopupWindow;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.perf.MiscHelpers;
import com.yandex.browser.personaldata.ui.view.FieldViewClickListener;
import com.yandex.browser.report.reporter.suggest.SuggestReporterImpl;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment;
import com.yandex.browser.yazeka.browsing.LinkTypeProvider;
import com.yandex.bubbles.PopupBubbleClickListener;
import com.yandex.bubbles.PopupBubble$$ExternalSyntheticLambda2;
import com.yandex.pay.feature.splitview.anim.AnimationExtKt$$ExternalSyntheticLambda6;
import com.yandex.report.ReportManager;
import com.yandex.suggest.attachments.SsdkOmniboxImageCapture;
import com.yandex.suggest.attachments.SsdkOmniboxImagePicker;
import com.yandex.suggest.attachments.SsdkOmniboxVideoCapture;
import com.yandex.suggest.features.ButtonShowCondition;
import com.yandex.suggest.features.ButtonShowStrategy;
import com.yandex.suggest.omnibox.OmniboxButtonConfiguration;
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentPickerConfiguration;
import com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature;
import com.yandex.suggest.omnibox.menu.OmniboxMenuItemViewState;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;

import ru.yandex.searchlib.InstallManager;

public final class YazekaOmniboxAttachmentsCustomFeature extends OmniboxCustomFeature {
    public final NavigationBarSystemState attachmentsMenuPopupController;
    public final InstallManager omniboxAttachmentPickersProvider;

    public YazekaOmniboxAttachmentsCustomFeature(NavigationBarSystemState attachmentsMenuPopupController, InstallManager omniboxAttachmentPickersProvider) {
        // The show condition negates the voice_recording mode strategy, so the button is offered
        // in every other omnibox mode.
        super(
                8,
                new OmniboxButtonConfiguration(
                        new ButtonShowCondition.Not(new ButtonShowCondition.Applies(
                                new ButtonShowStrategy.WithOmniboxMode("voice_recording"))),
                        null
                ),
                R.layout.yazeka_attachments_button,
                false
        );
        this.attachmentsMenuPopupController = attachmentsMenuPopupController;
        this.omniboxAttachmentPickersProvider = omniboxAttachmentPickersProvider;
    }

    @Override
    public final void configureView(View view) {
        super.configureView(view);
        // The listener is built with this feature and the value 4; the click target is the button
        // view passed in here.
        view.setOnClickListener(new PopupBubbleClickListener(this, 4));
    }

    public final void showAttachmentsPopup() {
        Reference currentView = this.currentView;
        // With no stored reference, or one whose view has been cleared or disabled, the method
        // returns without building or showing anything.
        if (currentView != null) {
            View view = (View) currentView.get();
            if (view == null || !view.isEnabled()) {
                return;
            }
            InstallManager omniboxAttachmentPickersProvider = this.omniboxAttachmentPickersProvider;
            // Both capture sources are Optionals, so absent video or photo support only drops that
            // option from the menu.
            Optional videoCapture = (Optional) omniboxAttachmentPickersProvider.mBarSplashConfig;
            Optional imageCapture = (Optional) omniboxAttachmentPickersProvider.mExecutor;
            List pickerConfigBuilder = CollectionsKt.createListBuilder();
            ((SsdkOmniboxImagePicker) omniboxAttachmentPickersProvider.mClidManager).getClass();
            // Without the newer system picker the image option is offered only when the fallback picker is enabled
            boolean isImagePickerAvailable =
                    !((Build.VERSION.SDK_INT < 33)
                            && (Build.VERSION.SDK_INT < 30 || WindowInsetsCompat$Impl30$$ExternalSyntheticApiModelOutline0.m_2() < 2))
                            || ConfigCore.getParam_gJ3kvFI(Features.OMNIBOX_ATTACHMENTS, "enable_fallback_image_picker", false);
            // Worked cases for the check above: on API 33 or higher the image option is always
            // added; on API 30 to 32 it is added when m_2() returns at least 2; below API 30 only
            // the enable_fallback_image_picker flag can add it. For example, API 31 with m_2()
            // equal to 1 and the flag false leaves add_image out.
            if (isImagePickerAvailable) {
                pickerConfigBuilder.add(new OmniboxAttachmentPickerConfiguration(
                        "add_image",
                        Reflection.getOrCreateKotlinClass(YazekaSsdkOmniboxAttachment.File.class),
                        new YazekaSsdkOmniboxAttachmentPickersProvider$$ExternalSyntheticLambda0(
                                omniboxAttachmentPickersProvider,
                                0
                        )
                ));
            }
            // A present capture source is not enough; its helper must also report canCapture,
            // otherwise take_photo is skipped.
            boolean isImageCapturePresentAndCapable = imageCapture.isPresent() && ((SsdkOmniboxImageCapture) imageCapture.get()).helper.canCapture();
            if (isImageCapturePresentAndCapable) {
                pickerConfigBuilder.add(new OmniboxAttachmentPickerConfiguration(
                        "take_photo",
                        Reflection.getOrCreateKotlinClass(YazekaSsdkOmniboxAttachment.File.class),
                        new YazekaSsdkOmniboxAttachmentPickersProvider$$ExternalSyntheticLambda0(
                                omniboxAttachmentPickersProvider,
                                1
                        )
                ));
            }
            // Same rule for video: take_video needs a present source whose helper can capture.
            boolean isVideoCapturePresentAndCapable = videoCapture.isPresent() && ((SsdkOmniboxVideoCapture) videoCapture.get()).helper.canCapture();
            if (isVideoCapturePresentAndCapable) {
                pickerConfigBuilder.add(new OmniboxAttachmentPickerConfiguration(
                        "take_video",
                        Reflection.getOrCreateKotlinClass(YazekaSsdkOmniboxAttachment.File.class),
                        new YazekaSsdkOmniboxAttachmentPickersProvider$$ExternalSyntheticLambda0(
                                omniboxAttachmentPickersProvider,
                                2
                        )
                ));
            }
            // add_file has no condition, so the menu always has at least this entry, and it is
            // always last. The resulting order is add_image, take_photo, take_video, add_file.
            pickerConfigBuilder.add(new OmniboxAttachmentPickerConfiguration(
                    "add_file",
                    Reflection.getOrCreateKotlinClass(YazekaSsdkOmniboxAttachment.File.class),
                    new YazekaSsdkOmniboxAttachmentPickersProvider$$ExternalSyntheticLambda0(
                            omniboxAttachmentPickersProvider,
                            3
                    )
            ));
            List pickerConfigList = CollectionsKt.build(pickerConfigBuilder);
            // The capacity comes from the list size and is then raised to at least 16. For four
            // entries Kotlin's mapCapacity gives 6, which the clamp lifts to 16.
            int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(pickerConfigList, 10));
            int initialCapacity = mapCapacity < 16 ? 16 : mapCapacity;
            LinkedHashMap linkedHashMap = new LinkedHashMap(initialCapacity);
            ListIterator it = pickerConfigList.listIterator(0);
            while (it.hasNext()) {
                Object next = it.next();
                // Entries are keyed by id in insertion order. A repeated id would keep its first
                // position but take the later configuration. The four ids here are distinct, so
                // the map keeps the list order.
                linkedHashMap.put(((OmniboxAttachmentPickerConfiguration) next).id, next);
            }
            ArrayList menuItemStates = new ArrayList(linkedHashMap.size());
            Set entrySet = linkedHashMap.entrySet();
            for (Object entryObject : entrySet) {
                Map.Entry entry = (Map.Entry) entryObject;
                OmniboxAttachmentPickerConfiguration pickerConfig2 = (OmniboxAttachmentPickerConfiguration) entry.getValue();
                // Each configuration's own provider builds its menu state, called with the
                // configuration and a null second argument.
                OmniboxMenuItemViewState omniboxMenuItemViewStateInvoke = (OmniboxMenuItemViewState) pickerConfig2.viewStateProvider.invoke(pickerConfig2, null);
                menuItemStates.add(omniboxMenuItemViewStateInvoke);
            }
            // The button is marked activated while the popup is being built. The listener created
            // next, holding the view and this feature, is attached as the popup's dismiss callback
            // below.
            view.setActivated(true);
            AnimationExtKt$$ExternalSyntheticLambda6 dismissListener = new AnimationExtKt$$ExternalSyntheticLambda6(view, this);
            NavigationBarSystemState attachmentsMenuPopupController2 = this.attachmentsMenuPopupController;
            Object window = attachmentsMenuPopupController2.window;
            LayoutInflater inflater = LayoutInflater.from(view.getContext());
            ViewGroup menuRoot = (ViewGroup) inflater.inflate(R.layout.yazeka_attachments_popup_menu, (ViewGroup) null, false);
            // -2 is WRAP_CONTENT in both directions, so the popup takes the measured size of the
            // menu. Outside touches are enabled so that tapping elsewhere can close it.
            PopupWindow popupWindow = new SafePopupWindow(menuRoot, -2, -2);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setElevation(_Lifecycles.dpToPx(4));
            for (Object menuItemSelected : menuItemStates) {
                OmniboxMenuItemViewState menuItemViewState = (OmniboxMenuItemViewState) menuItemSelected;
                menuItemViewState.getClass();
                // Each row is inflated against menuRoot for layout parameters but not attached
                // until addView below.
                ViewGroup menuItemRoot = (ViewGroup) inflater.inflate(R.layout.yazeka_attachments_popup_menu_item, menuRoot, false);
                ImageView icon = (ImageView) menuItemRoot.findViewById(R.id.yazeka_attachments_popup_menu_item_icon);
                TextView title = (TextView) menuItemRoot.findViewById(R.id.yazeka_attachments_popup_menu_item_title);
                title.setText(menuItemViewState.title);
                // iconRes is unboxed, so a view state with a null icon resource would throw here.
                icon.setImageDrawable(menuItemRoot.getContext().getDrawable(menuItemViewState.iconRes.intValue()));
                // 0 is View.VISIBLE. Rows are reset to enabled and fully opaque regardless of the
                // layout's defaults.
                icon.setVisibility(0);
                menuItemRoot.setEnabled(true);
                menuItemRoot.setAlpha(1.0f);
                // Each row's listener gets its view state and the popup window, so the row's
                // action can reach the popup.
                menuItemRoot.setOnClickListener(new FieldViewClickListener(29, menuItemViewState, popupWindow));
                menuRoot.addView(menuItemRoot);
            }
            // Mode 0 is UNSPECIFIED, so the menu measures at its natural size. This is needed
            // because its measured height feeds the vertical offset before the popup has ever been
            // laid out.
            menuRoot.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            int xOffsetPx = -_Lifecycles.dpToPx(4);
            // showAsDropDown places the popup below the anchor, so a negative y of 4dp plus the
            // menu and anchor heights lifts it above the button with a 4dp gap. For example, at
            // density 3 with a 48px button and a 300px menu, y is -(12+300+48) = -360, and x is
            // -12.
            int yOffsetPx = _Lifecycles.dpToPx(4) + menuRoot.getMeasuredHeight() + view.getHeight();
            int yOffsetNegated = -yOffsetPx;
            boolean hasSuggestReporter = (SuggestReporterImpl) ((Optional) attachmentsMenuPopupController2.navBar).value != null;
            // The analytics event is sent only when the controller's optional reporter has a
            // value. Building the menu and showing it do not depend on it.
            if (hasSuggestReporter) {
                ActiveTabProvider activeTabProvider = (ActiveTabProvider) attachmentsMenuPopupController2.windowInsetsController;
                TabController activeTab = activeTabProvider.getValue();
                String url = activeTab != null ? activeTab.getUrl() : null;
                // With no active tab or no URL, an empty string is passed to URL cleaning instead
                // of null.
                String safeUrl = url == null ? "" : url;
                IncognitoStateHelperImpl incognitoStateHelper = (IncognitoStateHelperImpl) ((Lazy) attachmentsMenuPopupController2.animator).get();
                boolean isIncognito = incognitoStateHelper.isIncognito();
                LinkTypeProvider linkTypeProvider = (LinkTypeProvider) ((Optional) attachmentsMenuPopupController2.contrastEnforcer).value;
                int screenType = TransactorKtUnresolvedKt.toBrowsingScreenType(linkTypeProvider != null ? linkTypeProvider.getLinkType() : null);
                LinkedHashMap eventParams = new LinkedHashMap();
                String screenName = MiscHelpers.getScreenName(screenType);
                eventParams.put("screen", screenName);
                // The incognito state is passed in so that the URL is cleaned for logging
                // according to whether the tab is incognito.
                String cleanUrl = UrlUtils.cleanUrlForLogging(safeUrl, isIncognito);
                eventParams.put("url", cleanUrl);
                ReportManager.getReporter("main").logEvent("innerBrowser/omnibox/attachmentButton", eventParams);
            }
            // The earlier listener runs through this wrapper when the popup closes, however it is
            // closed.
            popupWindow.setOnDismissListener(new PopupBubble$$ExternalSyntheticLambda2(dismissListener, 4));
            // Gravity 0 is Gravity.NO_GRAVITY. The popup is shown last, after all rows exist and
            // the offsets are known.
            popupWindow.showAsDropDown(view, xOffsetPx, yOffsetNegated, 0);
        }
    }
}
