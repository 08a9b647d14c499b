/*
 * Bundles many one-argument functions into one Function1, with the classId chosen at construction
 * deciding which body invoke runs. The bodies format a byte as hex and read fields from state or
 * holder objects. Others unwrap a child action from a parent action, returning null for other
 * subtypes, or wrap a child action back into its parent. The rest configure builders passed in,
 * divide integers, and help with OCR text. Any classId not listed runs the last branch, which
 * tests an OcrSelectedObject's type.
 */
package com.yandex.smartcam.util;

import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import coil.util._Collections;

import com.yandex.div.core.view2.Div2View;
import com.yandex.images.CachedBitmap;
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder;
import com.yandex.smartcam.analytics.LogsProviderLambda44;
import com.yandex.smartcam.screen.controller.tca.Action;
import com.yandex.smartcam.screen.controller.tca.CameraPermissionAction;
import com.yandex.smartcam.screen.controller.tca.DivProFeature;
import com.yandex.smartcam.screen.controller.tca.EducationOnboardingAction$Completed;
import com.yandex.smartcam.screen.controller.tca.OnboardingAction$Completed;
import com.yandex.smartcam.screen.controller.tca.SplashScreenAction$Completed;
import com.yandex.smartcam.screen.controller.tca.State;
import com.yandex.smartcamera.compliments.arch.ComplimentsFeature;
import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature;
import com.yandex.smartcamera.compliments.arch.TcaComplimentsFeatureScopes$$ExternalSyntheticLambda4;
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2Widget;
import com.yandex.smartcamera.onboarding.ButtonElement;
import com.yandex.smartcamera.onboarding.Feature;
import com.yandex.smartcamera.onboarding.OnboardingBuilder;
import com.yandex.smartcamera.onboarding.TextElement;
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject;
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonBuilder;

public final class StringUtilsKt$$ExternalSyntheticLambda0 implements Function1 {
    /**
     * Fixed per instance; any value outside 0 to 28 runs the default branch.
     */
    public final int classId;

    public StringUtilsKt$$ExternalSyntheticLambda0(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Null result returned by the unwrap cases when the action is a different subtype.
        Object noAction = null;
        switch (this.classId) {
            case 0:
                byte b = ((Byte) obj).byteValue();
                // Produces two lowercase hex digits, zero-padded, so 10 gives 0a. A negative byte
                // such as -1 gives ff, because %x formats a Byte as its unsigned 8-bit value.
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            case 1:
                return ((CachedBitmap) obj).mBitmap;
            case 2:
                // Cases 2 to 11 come in pairs. The even case pulls the child action out of its
                // matching Action wrapper, and the next odd case wraps a child action into that
                // wrapper. The pairs are DivPro, CameraPermission, SplashScreen,
                // EducationOnboarding and Onboarding.
                Action action = (Action) obj;
                if (action instanceof Action.DivPro) {
                    noAction = ((Action.DivPro) action).action;
                }
                return noAction;
            case 3:
                return new Action.DivPro((DivProFeature.Action) obj);
            case 4:
                Action action2 = (Action) obj;
                return action2 instanceof Action.CameraPermission ? ((Action.CameraPermission) action2).action : noAction;
            case 5:
                return new Action.CameraPermission((CameraPermissionAction) obj);
            case 6:
                Action action3 = (Action) obj;
                return action3 instanceof Action.SplashScreen ? ((Action.SplashScreen) action3).action : noAction;
            case 7:
                return new Action.SplashScreen((SplashScreenAction$Completed) obj);
            case 8:
                Action action4 = (Action) obj;
                return action4 instanceof Action.EducationOnboarding ? ((Action.EducationOnboarding) action4).action : noAction;
            case 9:
                return new Action.EducationOnboarding((EducationOnboardingAction$Completed) obj);
            case 10:
                Action action5 = (Action) obj;
                return action5 instanceof Action.Onboarding ? ((Action.Onboarding) action5).action : noAction;
            case 11:
                return new Action.Onboarding((OnboardingAction$Completed) obj);
            case 12:
                // Picks the DivPro child state out of the parent State; case 13 wraps such a child
                // state in a LogsProviderLambda44, passing 4 as its second argument.
                return ((State) obj).divProState;
            case 13:
                return new LogsProviderLambda44((DivProFeature.State) obj, 4);
            case 14:
                // Configures the builder in place and returns Unit. It sets the background and
                // spacing resources, empty title and icon elements, and one default button. It
                // then appends three features in the order search, translator, scanner.
                OnboardingBuilder onboardingBuilder = (OnboardingBuilder) obj;
                onboardingBuilder.backgroundRes = R.color.smartcamera_onboarding_background;
                onboardingBuilder.title = new TextElement();
                onboardingBuilder.icon = new TextElement();
                onboardingBuilder.buttons.add(new ButtonElement());
                onboardingBuilder.featuresSpaceRes = R.dimen.smartcamera_screen_onboarding_feature_item_spacing;
                onboardingBuilder.buttonsSpaceRes = R.dimen.smartcamera_screen_onboarding_buttons_vertical_spacing;
                ArrayList features = onboardingBuilder.features;
                features.add(new Feature(R.string.smartcamera_screen_welcome_onboarding_feature_search_title, R.string.smartcamera_screen_welcome_onboarding_feature_search_subtitle, R.drawable.smartcamera_search_mode_icon));
                features.add(new Feature(R.string.smartcamera_screen_welcome_onboarding_feature_translator_title, R.string.smartcamera_screen_welcome_onboarding_feature_translator_subtitle, R.drawable.smartcamera_translate_mode_icon));
                features.add(new Feature(R.string.smartcamera_screen_welcome_onboarding_feature_scanner_title, R.string.smartcamera_screen_welcome_onboarding_feature_scanner_subtitle, R.drawable.smartcamera_scanner_mode_icon));
                return Unit.INSTANCE;
            case 15:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 16:
                UserInfoBuilder userInfoBuilder = (UserInfoBuilder) obj;
                return Unit.INSTANCE;
            case 17:
                // Integer division truncates toward zero: 7 gives 3 here, and 25 gives 2 in case
                // 18.
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            case 18:
                return Integer.valueOf(((Integer) obj).intValue() / 10);
            case 19:
                ((JsonBuilder) obj).setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 20:
                ResultsScreenFeature.State resultsState = (ResultsScreenFeature.State) obj;
                // The state argument is not read; the result depends only on the EffectId entries
                // handed to _Collections.cancel.
                return _Collections.cancel(ResultsScreenFeature.EffectId.$ENTRIES);
            case 21:
                return ((ComplimentsFeature.State) obj).resultsScreenState;
            case 22:
                return new TcaComplimentsFeatureScopes$$ExternalSyntheticLambda4((ResultsScreenFeature.State) obj, 0);
            case 23:
                ComplimentsFeature.Action action6 = (ComplimentsFeature.Action) obj;
                // Cases 23 and 24 form an unwrap and wrap pair like cases 2 to 11, for
                // ResultsScreen actions inside ComplimentsFeature.Action.
                return action6 instanceof ComplimentsFeature.Action.ResultsScreen ? ((ComplimentsFeature.Action.ResultsScreen) action6).action : noAction;
            case 24:
                return new ComplimentsFeature.Action.ResultsScreen((ResultsScreenFeature.Action) obj);
            case 25:
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                ((SemanticsConfiguration) receiver).set(SemanticsProperties.IsDialog, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                return ((FeaturesFeedV2Widget) obj).id;
            case 27:
                AdapterDelegateViewHolder adapterDelegateViewHolder = (AdapterDelegateViewHolder) obj;
                // Finds the div_view child of the item view and stores a binder built from it in
                // mBind, replacing any earlier binder.
                Div2View divView = (Div2View) adapterDelegateViewHolder.itemView.findViewById(R.id.div_view);
                adapterDelegateViewHolder.mBind = new FeaturesFeedV2DivBinder(divView, adapterDelegateViewHolder);
                return Unit.INSTANCE;
            case 28:
                OcrDetectedObject.Word it = (OcrDetectedObject.Word) obj;
                // A hyphenated word loses one trailing hyphen, so "co-" becomes "co"; other words
                // keep their text.
                if (it.isHyphenation()) {
                    return StringsKt.removeSuffix(it.getText(), "-");
                }
                return it.getText();
            default:
                // Calling equals on the literal makes a null type give false rather than throw.
                return "formula".equals(((OcrSelectedObject) obj).detectedObject.getType());
        }
    }
}
