/*
 * Builds and shows one of three translation promo popups once a lazily supplied bubble controller
 * is handed in. The constructor fixes a branch number and a tab promo controller. accept then gets
 * the bubble controller from the Lazy, wraps close and show callbacks bound to the tab promo
 * controller, and reads the bubble controller's current layout value. That layout's own variant
 * number picks every resource, and each one is written into a params builder from the bubble
 * controller's popup factory. The built params are shown as a new popup, and nothing is shown
 * while the layout value is null.
 */
package com.yandex.browser.tabs.videotranslator;

import androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda0;

import com.galraro.time.TimeKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.onboarding.PopupIdentity$Gdpr;
import com.yandex.onboarding.view.CommonPopupParams;
import com.yandex.onboarding.view.CommonPopupParams$Builder;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional$Consumer;
import com.yandex.yazeka.R;

import javax.inject.Provider;

import org.chromium.base.PowerMonitor$$ExternalSyntheticLambda4;

public final class VideoTranslatePopupShower implements Optional$Consumer {
    /**
     * Selects the branch in accept: 0 builds the TRANSLATE_STREAM popup, 1 builds a
     * TRANSLATE_VIDEO popup from layoutKz, and any other value builds a TRANSLATE_VIDEO popup from
     * layout. It is fixed at construction, so one instance always builds the same kind of popup.
     */
    public final int $r8$classId;
    /**
     * Passed into the listener and action objects that become onClose and onShow, so popup events
     * reach it only through those wrapped callbacks.
     */
    public final VideoTranslateTabPromoController controller;

    /**
     * The controller comes first and the branch number second. A number other than 0 or 1 falls
     * through to the default branch rather than failing.
     */
    public VideoTranslatePopupShower(VideoTranslateTabPromoController videoTranslateTabPromoController, int i) {
        this.$r8$classId = i;
        this.controller = videoTranslateTabPromoController;
    }

    // Builds the promo popup from the current bubble layout and shows it.
    @Override
    public final void accept(Object obj) {
        // The argument must be a Lazy, or this cast throws ClassCastException. get() is called
        // only inside the chosen branch, so the bubble controller is requested when accept runs,
        // not when this consumer is built.
        Provider provider = (Lazy) obj;
        switch (this.$r8$classId) {
            case 0: {
                StreamTranslateBubbleController bubbleController = (StreamTranslateBubbleController) provider.get();
                VideoTranslateTabPromoController videoTranslateTabPromoController = this.controller;
                // onClose takes one argument and onShow takes none, and both pass through
                // TimeKt.wrap before use. This branch uses listener variant 2 and onShow variant
                // 6, while the video branches use other variants, so each popup kind reports
                // through its own callbacks.
                Function1 onClose = TimeKt.wrap(new VideoTranslateStateListener(videoTranslateTabPromoController, 2));
                Function0 onShow = TimeKt.wrap(new PowerMonitor$$ExternalSyntheticLambda4(videoTranslateTabPromoController, 6));
                // This is cleared before the layout check, so it is reset even when no popup ends
                // up shown.
                bubbleController.callbackInvoked = false;
                Object value = bubbleController.layout.value;
                // With a null layout value the method returns without building or showing
                // anything, and the wrapped callbacks are simply dropped.
                if (value != null) {
                    // A non-null value of another type throws ClassCastException here.
                    StreamTranslateBubbleLayoutDefault layoutDefault = (StreamTranslateBubbleLayoutDefault) value;
                    CommonPopupFactoryImpl commonPopupFactory = bubbleController.commonPopupFactory;
                    CommonPopupParams$Builder builder = commonPopupFactory.createParamsBuilder(PopupIdentity$Gdpr.TRANSLATE_STREAM);
                    int titleRes;
                    // Each popup field is picked by its own switch on the layout's variant number:
                    // 0 selects one resource set and every other value selects the second.
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            titleRes = R.string.bro_stream_translate_enable_popup_enable_message;
                            break;
                        default:
                            titleRes = R.string.stream_translate_enable_popup_title_neurobrowser_v2;
                            break;
                    }
                    builder.title(titleRes);
                    Number descriptionRes;
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            descriptionRes = null;
                            break;
                        default:
                            descriptionRes = R.string.bro_stream_translate_enable_popup_description_neurobrowser;
                            break;
                    }
                    // A null entry leaves the builder's own value in place, so variant 0 gets no
                    // description from this method.
                    if (descriptionRes != null) {
                        builder.description = descriptionRes.intValue();
                    }
                    Number positiveTextRes;
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            positiveTextRes = R.string.bro_stream_translate_enable_popup_enable_translation;
                            break;
                        default:
                            positiveTextRes = R.string.bro_stream_translate_enable_popup_enable_translation_neurobrowser;
                            break;
                    }
                    // Unboxing is safe here because both cases above give a non-null resource id.
                    builder.positiveText(positiveTextRes.intValue());
                    Number positiveButtonLayoutRes;
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            positiveButtonLayoutRes = R.layout.bro_stream_translation_promo_alice_accept_button;
                            break;
                        default:
                            positiveButtonLayoutRes = null;
                            break;
                    }
                    // Only variant 0 supplies a custom positive button layout, and other variants
                    // keep the builder's default.
                    if (positiveButtonLayoutRes != null) {
                        builder.positiveButtonLayout = positiveButtonLayoutRes.intValue();
                    }
                    Number imageRes;
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            imageRes = R.drawable.bro_stream_translation_promo_alice;
                            break;
                        default:
                            imageRes = R.drawable.stream_translation_promo_neurobrowser;
                            break;
                    }
                    builder.image = imageRes.intValue();
                    // Variant 0 uses separate light and dark drawables, while the other variant
                    // uses the same drawable for both themes.
                    Number darkImageRes;
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            darkImageRes = R.drawable.bro_stream_translation_promo_alice_dark;
                            break;
                        default:
                            darkImageRes = R.drawable.stream_translation_promo_neurobrowser;
                            break;
                    }
                    builder.darkImage = darkImageRes.intValue();
                    // The positive and negative actions are one lambda class told apart by its
                    // last argument, 0 and 1. Each carries the bubble controller and onClose,
                    // which is how a button press can reach the tab promo controller.
                    builder.positiveAction = new StreamTranslateBubbleController$$ExternalSyntheticLambda0(bubbleController, onClose, 0);
                    builder.negativeAction = new StreamTranslateBubbleController$$ExternalSyntheticLambda0(bubbleController, onClose, 1);
                    // onDismiss also receives onClose, so dismissing the popup is routed through
                    // the same close callback as the buttons.
                    builder.onDismiss = new ComposerKt$$ExternalSyntheticLambda0(22, bubbleController, onClose);
                    // Restrictions are read from the bubble controller at build time, so the popup
                    // uses whatever that controller holds at this moment.
                    builder.restrictions = bubbleController.restrictions;
                    // This is a dimension resource id, not a pixel width, and all three branches
                    // pass the same one.
                    builder.rootLayoutWidth = R.dimen.bro_video_translate_promo_width;
                    builder.neurobrowserDesign = true;
                    builder.onShow = onShow;
                    CommonPopupParams params = builder.build();
                    // A fresh popup object is created on every call. A second accept with a layout
                    // set therefore shows another popup rather than reusing this one.
                    new CommonPopupFactoryImpl.CommonPopup(commonPopupFactory, params).show();
                }
                return;
            }
            case 1: {
                // This branch follows the stream branch's steps with the TRANSLATE_VIDEO identity.
                // It reads layoutKz instead of layout and uses listener variant 0 and onShow
                // variant 4.
                VideoTranslateBubbleController bubbleController = (VideoTranslateBubbleController) provider.get();
                VideoTranslateTabPromoController videoTranslateTabPromoController = this.controller;
                Function1 onClose = TimeKt.wrap(new VideoTranslateStateListener(videoTranslateTabPromoController, 0));
                Function0 onShow = TimeKt.wrap(new PowerMonitor$$ExternalSyntheticLambda4(videoTranslateTabPromoController, 4));
                bubbleController.callbackInvoked = false;
                Object value = bubbleController.layoutKz.value;
                if (value != null) {
                    // A non-null value of another type throws ClassCastException here.
                    VideoTranslateBubbleKzLayoutDefault layoutDefault = (VideoTranslateBubbleKzLayoutDefault) value;
                    CommonPopupFactoryImpl commonPopupFactory = bubbleController.commonPopupFactory;
                    CommonPopupParams$Builder builder = commonPopupFactory.createParamsBuilder(PopupIdentity$Gdpr.TRANSLATE_VIDEO);
                    int titleRes;
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            titleRes = R.string.bro_video_translate_promo_kz_title;
                            break;
                        default:
                            titleRes = R.string.searchapp_video_translate_promo_title_kz_neurobrowser;
                            break;
                    }
                    builder.title(titleRes);
                    Number descriptionRes;
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            descriptionRes = null;
                            break;
                        default:
                            descriptionRes = R.string.bro_video_translate_promo_description_kz_neurobrowser;
                            break;
                    }
                    // As in the stream branch, variant 0 leaves the description unset.
                    if (descriptionRes != null) {
                        builder.description = descriptionRes.intValue();
                    }
                    Number positiveTextRes;
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            positiveTextRes = R.string.bro_video_translate_promo_kz_positive_button;
                            break;
                        default:
                            positiveTextRes = R.string.bro_video_translate_promo_kz_neurobrowser_positive_button;
                            break;
                    }
                    // No positive button layout is chosen in this branch, so every variant keeps
                    // the builder's default button.
                    builder.positiveText(positiveTextRes.intValue());
                    Number imageRes;
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            imageRes = R.drawable.bro_video_translation_kz_promo;
                            break;
                        default:
                            imageRes = R.drawable.searchapp_video_translation_promo_kz_neurobrowser;
                            break;
                    }
                    builder.image = imageRes.intValue();
                    Number darkImageRes;
                    // Both variants use the same drawable for light and dark themes, so the two
                    // switches differ only in which variant gets which image.
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            darkImageRes = R.drawable.bro_video_translation_kz_promo;
                            break;
                        default:
                            darkImageRes = R.drawable.searchapp_video_translation_promo_kz_neurobrowser;
                            break;
                    }
                    builder.darkImage = darkImageRes.intValue();
                    // Action variants 2 and 3 and dismiss variant 1 separate this popup's handlers
                    // from the default branch, which uses 0, 1 and 0 on the same lambda classes.
                    builder.positiveAction = new VideoTranslateBubbleController$$ExternalSyntheticLambda0(bubbleController, onClose, 2);
                    builder.negativeAction = new VideoTranslateBubbleController$$ExternalSyntheticLambda0(bubbleController, onClose, 3);
                    builder.onDismiss = new VideoTranslateBubbleController$$ExternalSyntheticLambda2(bubbleController, onClose, 1);
                    // Unlike the other branches, width and design are set before restrictions, but
                    // each is a plain assignment, so the order does not change the built params.
                    builder.rootLayoutWidth = R.dimen.bro_video_translate_promo_width;
                    builder.neurobrowserDesign = true;
                    builder.restrictions = bubbleController.restrictions;
                    builder.onShow = onShow;
                    CommonPopupParams params = builder.build();
                    new CommonPopupFactoryImpl.CommonPopup(commonPopupFactory, params).show();
                }
                return;
            }
            default: {
                // This branch reads the plain layout field and takes onShow from a
                // VideoTranslateTabPromoActions rather than the lambda used by the other branches.
                VideoTranslateBubbleController bubbleController = (VideoTranslateBubbleController) provider.get();
                VideoTranslateTabPromoController videoTranslateTabPromoController = this.controller;
                Function1 onClose = TimeKt.wrap(new VideoTranslateStateListener(videoTranslateTabPromoController, 1));
                Function0 onShow = TimeKt.wrap(new VideoTranslateTabPromoActions(videoTranslateTabPromoController, 1));
                bubbleController.callbackInvoked = false;
                Object value = bubbleController.layout.value;
                if (value != null) {
                    VideoTranslateBubbleLayoutDefault layoutDefault = (VideoTranslateBubbleLayoutDefault) value;
                    CommonPopupFactoryImpl commonPopupFactory = bubbleController.commonPopupFactory;
                    CommonPopupParams$Builder builder = commonPopupFactory.createParamsBuilder(PopupIdentity$Gdpr.TRANSLATE_VIDEO);
                    int titleRes;
                    // This layout distinguishes three variants: 0, 1, and any other value each get
                    // their own title.
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            titleRes = R.string.bro_video_translate_promo_title;
                            break;
                        case 1:
                            titleRes = R.string.video_translate_promo_title_neurobrowser_v2;
                            break;
                        default:
                            titleRes = R.string.bro_video_translate_promo_title_alice;
                            break;
                    }
                    builder.title(titleRes);
                    // Every variant has a description, so it stays a plain int and is always
                    // assigned without a null check.
                    int descriptionRes;
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            descriptionRes = R.string.bro_video_translate_promo_description;
                            break;
                        case 1:
                            descriptionRes = R.string.video_translate_promo_description_neurobrowser;
                            break;
                        default:
                            descriptionRes = R.string.bro_video_translate_promo_description_alice;
                            break;
                    }
                    builder.description = descriptionRes;
                    Number positiveTextRes;
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            positiveTextRes = R.string.bro_video_translate_promo_positive_button;
                            break;
                        case 1:
                            positiveTextRes = R.string.bro_video_translate_promo_neurobrowser_positive_button;
                            break;
                        default:
                            positiveTextRes = R.string.bro_video_translate_promo_alice_positive_button;
                            break;
                    }
                    builder.positiveText(positiveTextRes.intValue());
                    Number negativeTextRes;
                    // Only variant 0 sets negative button text. The others keep the builder's
                    // default, which this method never sets.
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            negativeTextRes = R.string.bro_video_translate_promo_negative_button;
                            break;
                        default:
                            negativeTextRes = null;
                            break;
                    }
                    if (negativeTextRes != null) {
                        builder.negativeText(negativeTextRes.intValue());
                    }
                    Number positiveButtonLayoutRes;
                    // Worked case: variant 1 yields null here and keeps the default positive
                    // button, while variant 0 and any other variant each get their own custom
                    // button layout.
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            positiveButtonLayoutRes = R.layout.bro_stream_translation_promo_alice_accept_button;
                            break;
                        case 1:
                            positiveButtonLayoutRes = null;
                            break;
                        default:
                            positiveButtonLayoutRes = R.layout.bro_video_translation_promo_alice_accept_button;
                            break;
                    }
                    if (positiveButtonLayoutRes != null) {
                        builder.positiveButtonLayout = positiveButtonLayoutRes.intValue();
                    }
                    Number imageRes;
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            imageRes = R.drawable.video_translation_promo;
                            break;
                        case 1:
                            imageRes = R.drawable.video_translation_promo_neurobrowser;
                            break;
                        default:
                            imageRes = R.drawable.bro_video_translation_promo_alice;
                            break;
                    }
                    builder.image = imageRes.intValue();
                    Number darkImageRes;
                    // For every variant the dark drawable equals the light one, so theme changes
                    // do not swap the image.
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            darkImageRes = R.drawable.video_translation_promo;
                            break;
                        case 1:
                            darkImageRes = R.drawable.video_translation_promo_neurobrowser;
                            break;
                        default:
                            darkImageRes = R.drawable.bro_video_translation_promo_alice;
                            break;
                    }
                    builder.darkImage = darkImageRes.intValue();
                    Boolean crossIcon;
                    // Variant 0 sets crossIcon to false explicitly. For the other variants the
                    // null skips the assignment and the builder's default stays.
                    switch (layoutDefault.$r8$classId) {
                        case 0:
                            crossIcon = Boolean.FALSE;
                            break;
                        default:
                            crossIcon = null;
                            break;
                    }
                    if (crossIcon != null) {
                        builder.crossIcon = crossIcon;
                    }
                    // These handlers use lambda variants 0, 1 and 0, distinct from the layoutKz
                    // branch on the same classes.
                    builder.positiveAction = new VideoTranslateBubbleController$$ExternalSyntheticLambda0(bubbleController, onClose, 0);
                    builder.negativeAction = new VideoTranslateBubbleController$$ExternalSyntheticLambda0(bubbleController, onClose, 1);
                    builder.onDismiss = new VideoTranslateBubbleController$$ExternalSyntheticLambda2(bubbleController, onClose, 0);
                    builder.restrictions = bubbleController.restrictions;
                    builder.rootLayoutWidth = R.dimen.bro_video_translate_promo_width;
                    builder.neurobrowserDesign = true;
                    builder.onShow = onShow;
                    CommonPopupParams params = builder.build();
                    // As in the other branches, each call builds and shows a new popup from the
                    // freshly built params.
                    new CommonPopupFactoryImpl.CommonPopup(commonPopupFactory, params).show();
                }
                return;
            }
        }
    }
}
