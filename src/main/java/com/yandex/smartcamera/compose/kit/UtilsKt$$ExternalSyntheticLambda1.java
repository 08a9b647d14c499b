/*
 * Packs many unrelated two-argument callbacks into one Function2, and the integer stored at
 * construction picks which branch invoke runs. The branches include composable bodies that take a
 * Composer and a changed-flags integer, and view-binding factories that inflate a layout from a
 * LayoutInflater and a parent. Others are reducers that turn a feature state and action into a
 * result with or without an effect, adapters that forward account or skills events to listener
 * methods, and small adapter predicates and a point comparison. Callers must pass the argument
 * types the chosen branch casts to, or the cast throws a ClassCastException. Apart from the
 * selector no state is kept, so an instance can be invoked any number of times.
 */
package com.yandex.smartcamera.compose.kit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleCompatApp;
import androidx.webkit.WebViewFeatureApp;

import com.arkivanov.mvikotlin.core.utils.Lock;
import com.galraro.cookies.CommonKt;
import com.yandex.alice.io.IOSdk$launch$1;
import com.yandex.pay.base.databinding.YpayItemCartTotalAmountBinding;
import com.yandex.pay.base.databinding.YpayItemPaymentResultErrorBinding;
import com.yandex.pay.base.databinding.YpayItemPaymentResultSummaryBinding;
import com.yandex.quark.auth.AccountObserver;
import com.yandex.quark.core.common.internal.consumer.account.AccountEvent;
import com.yandex.quark.core.common.internal.consumer.skills.SkillsEvent;
import com.yandex.quark.skills.SkillsListener;
import com.yandex.smartcam.adapterdelegate.BaseListDelegatesAdapter;
import com.yandex.smartcam.menu.IMenuItem;
import com.yandex.smartcamera.camera.CameraFeature;
import com.yandex.smartcamera.compliments.view.ComplimentsBalloonKt;
import com.yandex.smartcamera.homework.HomeworkModeFacade$15;
import com.yandex.smartcamera.multimodal.arch.ImageCaptureFeature;
import com.yandex.smartcamera.multimodal.arch.RequestPreviewFeature;
import com.yandex.smartcamera.multimodal.view.TextFieldKt;
import com.yandex.smartcamera.multiplatform.arch.ResultKt;
import com.yandex.smartcamera.search2.arch.SearchV2Mode$reducer$11;
import com.yandex.util.Icons;
import com.yandex.yazeka.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.yandex.mt.image_tracker.TrackedPoint;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

/* Several small two-argument lambdas sharing one class; the class id picks the body. */
public final class UtilsKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * Picks the branch of invoke. It is set once by a constructor and never reassigned, so an
     * instance always runs the same body.
     */
    public final int $r8$classId;

    /**
     * Stores the selector directly. Values 0 through 28 pick a numbered case, and any other value
     * runs the default branch.
     */
    public UtilsKt$$ExternalSyntheticLambda1(int i) {
        this.$r8$classId = i;
    }

    /**
     * Only i2 becomes the selector, so an instance built as (x, 5) behaves exactly like one built
     * as (5).
     */
    public UtilsKt$$ExternalSyntheticLambda1(int i, int i2) {
        this.$r8$classId = i2;
    }

    /**
     * Dispatches on the selector. Composable bodies and listener adapters return Unit, layout
     * factories return a binding, adapter predicates return a Boolean, the point comparison
     * returns an Integer, and feature reducers return a reducer result.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Temporary result holder that several branches share before returning.
        Object thisBinding;
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Passes updateChangedFlags(1) instead of the incoming flags, so the callee always
                // gets the same fixed mask. The incoming integer is only unboxed, which still
                // fails on null.
                WebViewFeatureApp.applyThemeChangeToDialog(composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutInflater inflater = (LayoutInflater) first;
                ViewGroup parent = (ViewGroup) second;
                // Inflates with attachToRoot false, so the view is not yet added to parent.
                // Whoever receives the binding must attach it.
                View inflate = inflater.inflate(R.layout.ypay_item_payment_result_summary, parent, false);
                // i always holds the id being checked, so when a lookup fails the error message
                // below names that exact view.
                int i = R.id.ypay_imageview;
                // Required children are looked up in order. The first lookup that returns null
                // leaves the nested checks and skips building the binding.
                ImageView imageView = (ImageView) Icons.findChildViewById(i, inflate);
                if (imageView != null) {
                    i = R.id.ypay_payment_result_container_pluspoints;
                    LinearLayout linearLayout = (LinearLayout) Icons.findChildViewById(i, inflate);
                    if (linearLayout != null) {
                        i = R.id.ypay_payment_result_return_image;
                        ImageView imageView2 = (ImageView) Icons.findChildViewById(i, inflate);
                        if (imageView2 != null) {
                            i = R.id.ypay_payment_result_return_points;
                            TextView textView = (TextView) Icons.findChildViewById(i, inflate);
                            if (textView != null) {
                                i = R.id.ypay_payment_result_return_title;
                                TextView textView2 = (TextView) Icons.findChildViewById(i, inflate);
                                if (textView2 != null) {
                                    i = R.id.ypay_total;
                                    TextView textView3 = (TextView) Icons.findChildViewById(i, inflate);
                                    if (textView3 != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // top element must be one. The found views go into the
                                        // binding's constructor in the order shown.
                                        thisBinding = new YpayItemPaymentResultSummaryBinding((ConstraintLayout) inflate, linearLayout, imageView2, textView, textView2, textView3);
                                        return thisBinding;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after one of the six lookups returned null. The message uses the
                // resource name of i; for example, a missing ypay_total view yields that id's full
                // resource name. After this call the branch returns null.
                mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                thisBinding = null;
                return thisBinding;
            }
            case 2: {
                LayoutInflater inflater2 = (LayoutInflater) first;
                ViewGroup parent2 = (ViewGroup) second;
                View inflate2 = inflater2.inflate(R.layout.ypay_item_cart_total_amount, parent2, false);
                // Unlike case 1, the child lookups and the missing-view check happen inside the
                // binding's bind method.
                return YpayItemCartTotalAmountBinding.bind(inflate2);
            }
            case 3: {
                LayoutInflater inflater3 = (LayoutInflater) first;
                ViewGroup parent3 = (ViewGroup) second;
                View inflate3 = inflater3.inflate(R.layout.ypay_item_payment_result_error, parent3, false);
                // Same inflate-then-bind pattern as case 2, applied to the error item layout.
                return YpayItemPaymentResultErrorBinding.bind(inflate3);
            }
            case 4: {
                // Both arguments are still cast and unboxed, so a wrong type or a null count
                // fails. Otherwise the branch returns Unit and does nothing else.
                String text = (String) first;
                ((Integer) second).intValue();
                return Unit.INSTANCE;
            }
            case 5: {
                AccountObserver accountObserver = (AccountObserver) first;
                AccountEvent accountEvent = (AccountEvent) second;
                // An AccountChanged event forwards its account info, and the singleton
                // AccountDropped event calls onAccountDrop. Both paths return Unit.
                if (accountEvent instanceof AccountEvent.AccountChanged) {
                    accountObserver.onAccountChange(((AccountEvent.AccountChanged) accountEvent).getAccountInfo());
                } else {
                    // Any other account event goes to the fallback call, and the branch returns
                    // null instead of Unit.
                    if (!accountEvent.equals(AccountEvent.AccountDropped.INSTANCE)) {
                        bl0$$ExternalSyntheticLambda0.m();
                        return null;
                    }
                    accountObserver.onAccountDrop();
                }
                thisBinding = Unit.INSTANCE;
                return thisBinding;
            }
            case 6: {
                SkillsListener skillsListener = (SkillsListener) first;
                SkillsEvent skillsEvent = (SkillsEvent) second;
                // Each skills event subtype maps to one listener method. Open and close pass the
                // dialog id, and info updates pass the image URL and title.
                if (skillsEvent instanceof SkillsEvent.OpenSkill) {
                    skillsListener.onOpenSkill(((SkillsEvent.OpenSkill) skillsEvent).getDialogId());
                } else if (skillsEvent instanceof SkillsEvent.CloseSkill) {
                    skillsListener.onCloseSkill(((SkillsEvent.CloseSkill) skillsEvent).getDialogId());
                } else {
                    // Unknown skills event subtypes take the fallback call and return null.
                    if (!(skillsEvent instanceof SkillsEvent.SkillInfoUpdated)) {
                        bl0$$ExternalSyntheticLambda0.m();
                        return null;
                    }
                    SkillsEvent.SkillInfoUpdated skillInfoUpdated = (SkillsEvent.SkillInfoUpdated) skillsEvent;
                    skillsListener.onSkillInfoUpdated(skillInfoUpdated.getImageUrl(), skillInfoUpdated.getTitle());
                }
                thisBinding = Unit.INSTANCE;
                return thisBinding;
            }
            case 7: {
                // Adapter-position predicate that answers true for every position without reading
                // the adapter.
                BaseListDelegatesAdapter baseListDelegatesAdapter = (BaseListDelegatesAdapter) first;
                ((Integer) second).intValue();
                return Boolean.TRUE;
            }
            case 8: {
                BaseListDelegatesAdapter baseListDelegatesAdapter2 = (BaseListDelegatesAdapter) first;
                // Reads the item at the given position and reports its enabled flag. The position
                // must be a valid index into items and the item must be an IMenuItem, or the get
                // or the cast fails.
                return Boolean.valueOf(((IMenuItem) baseListDelegatesAdapter2.items.get(((Integer) second).intValue())).isEnabled());
            }
            case 9: {
                // Camera reducer. Every outcome is wrapped with withNoEffect, so no transition
                // here starts a side effect.
                CameraFeature.State state = (CameraFeature.State) first;
                CameraFeature.Action action = (CameraFeature.Action) second;
                // Error, pause, stop and camera-closed actions each move to a fixed state whatever
                // the current one is. TakePicture keeps the current state.
                if (action.equals(CameraFeature.Action.OnError.INSTANCE)) {
                    thisBinding = ResultKt.withNoEffect(CameraFeature.State.Error.INSTANCE);
                } else if (action.equals(CameraFeature.Action.TakePicture.INSTANCE)) {
                    thisBinding = ResultKt.withNoEffect(state);
                } else if (action.equals(CameraFeature.Action.Pause.INSTANCE)) {
                    thisBinding = ResultKt.withNoEffect(CameraFeature.State.Paused.INSTANCE);
                } else if (action.equals(CameraFeature.Action.Stop.INSTANCE)) {
                    thisBinding = ResultKt.withNoEffect(CameraFeature.State.Closed.INSTANCE);
                } else if (action.equals(CameraFeature.Action.Start.INSTANCE)) {
                    // Start depends on the current state. Closed becomes Starting, Paused resumes
                    // as Running, and Error, Running or Starting stay as they are; for example,
                    // Start while in Error leaves the camera in Error.
                    if (state.equals(CameraFeature.State.Closed.INSTANCE)) {
                        thisBinding = CameraFeature.State.Starting.INSTANCE;
                    } else if (state.equals(CameraFeature.State.Paused.INSTANCE)) {
                        thisBinding = CameraFeature.State.Running.INSTANCE;
                    } else if (state.equals(CameraFeature.State.Error.INSTANCE) || state.equals(CameraFeature.State.Running.INSTANCE) || state.equals(CameraFeature.State.Starting.INSTANCE)) {
                        thisBinding = state;
                    } else {
                        // A state outside the five listed ones takes the fallback call and returns
                        // null without wrapping.
                        bl0$$ExternalSyntheticLambda0.m();
                        return null;
                    }
                    // Wraps whichever state the Start checks above placed in thisBinding.
                    thisBinding = ResultKt.withNoEffect(thisBinding);
                } else if (action.equals(CameraFeature.Action.CameraClosed.INSTANCE)) {
                    thisBinding = ResultKt.withNoEffect(CameraFeature.State.Closed.INSTANCE);
                } else if (action.equals(CameraFeature.Action.OnCameraReady.INSTANCE)) {
                    // A ready signal only promotes Starting to Running. For example, a ready
                    // signal that arrives while Paused keeps Paused.
                    thisBinding = ResultKt.withNoEffect(state instanceof CameraFeature.State.Starting ? CameraFeature.State.Running.INSTANCE : state);
                } else if (action.equals(CameraFeature.Action.PreviewStarted.INSTANCE)) {
                    // PreviewStarted forces Running from any state, including Closed or Error.
                    thisBinding = ResultKt.withNoEffect(CameraFeature.State.Running.INSTANCE);
                } else {
                    // Actions not matched above leave the state untouched.
                    thisBinding = ResultKt.withNoEffect(state);
                }
                return thisBinding;
            }
            case 10: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Same fixed-mask pattern as case 0, but calls the compliments loading content.
                ComplimentsBalloonKt.ComplimentsResultViewContentLoading(composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) first;
                // Nothing to draw; only skips the group when recomposition is not needed.
                if ((((Integer) second).intValue() & 3) == 2) {
                    // Assumes the composer is a ComposerImpl, because the skipping check and
                    // skipToGroupEnd are called on the implementation.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                TrackedPoint point = (TrackedPoint) first;
                TrackedPoint trackedPoint = (TrackedPoint) second;
                // Orders points by ascending id. Ids 3 and 7 give -4, so the first point sorts
                // earlier, and equal ids give 0.
                return point.id - trackedPoint.id;
            }
            case 13: {
                ImageCaptureFeature.State state2 = (ImageCaptureFeature.State) first;
                ImageCaptureFeature.Action action2 = (ImageCaptureFeature.Action) second;
                // Click actions keep the state and attach an effect object. TextClicked and
                // BackPressed share one kind of effect, and ClearClicked builds a different one.
                if (action2.equals(ImageCaptureFeature.Action.ClearClicked.INSTANCE)) {
                    thisBinding = ResultKt.withEffect(state2, new IOSdk$launch$1(2, null, 22));
                } else if (action2 instanceof ImageCaptureFeature.Action.ImageReceived) {
                    // The action itself goes into the effect, so the effect can read the data the
                    // ImageReceived action carries.
                    thisBinding = ResultKt.withEffect(state2, new HomeworkModeFacade$15(action2, null, 20));
                } else if (action2.equals(ImageCaptureFeature.Action.TextClicked.INSTANCE) || action2.equals(ImageCaptureFeature.Action.BackPressed.INSTANCE)) {
                    thisBinding = ResultKt.withEffect(state2, new IOSdk$launch$1(2, null, 23));
                } else {
                    // Delegated actions pass through with no effect. Any other action takes the
                    // fallback call and returns null.
                    if (!(action2 instanceof ImageCaptureFeature.Action.Delegated)) {
                        bl0$$ExternalSyntheticLambda0.m();
                        return null;
                    }
                    thisBinding = ResultKt.withNoEffect(state2);
                }
                return thisBinding;
            }
            case 14: {
                RequestPreviewFeature.State state3 = (RequestPreviewFeature.State) first;
                RequestPreviewFeature.Action action3 = (RequestPreviewFeature.Action) second;
                // Clear, text and voice clicks each keep the state and build their own distinct
                // effect.
                if (action3.equals(RequestPreviewFeature.Action.ClearClicked.INSTANCE)) {
                    thisBinding = ResultKt.withEffect(state3, new SearchV2Mode$reducer$11(2, null, 4));
                } else if (action3.equals(RequestPreviewFeature.Action.TextClicked.INSTANCE)) {
                    thisBinding = ResultKt.withEffect(state3, new SearchV2Mode$reducer$11(2, null, 5));
                } else if (action3.equals(RequestPreviewFeature.Action.VoiceClicked.INSTANCE)) {
                    thisBinding = ResultKt.withEffect(state3, new SearchV2Mode$reducer$11(2, null, 6));
                } else {
                    // Delegated actions pass through with no effect. Unknown actions take the
                    // fallback call and return null.
                    if (!(action3 instanceof RequestPreviewFeature.Action.Delegated)) {
                        bl0$$ExternalSyntheticLambda0.m();
                        return null;
                    }
                    thisBinding = ResultKt.withNoEffect(state3);
                }
                return thisBinding;
            }
            case 15: {
                Composer composer = (Composer) first;
                // Draws unless the low two bits of the changed flags equal 2 and the composer may
                // skip. For example, flags 2 with skipping allowed jump to the group end, while
                // flags 1 always draw.
                if ((((Integer) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Painter painterResource = BundleCompatApp.painterResource(R.drawable.smartcamera_multimodal_back_arrow, composer, 0);
                    String stringResource = CommonKt.stringResource(R.string.smartcamera_multimodal_search_back_button_a11y, composer, 0);
                    // The tint comes from the LocalColors composition local, so it follows
                    // whichever SmartCameraColors the surrounding theme provides.
                    StaticProvidableCompositionLocal providableCompositionLocal = SmartCameraThemeKt.LocalColors;
                    // The trailing 4 is the defaults mask: bit 1 shl 2 marks the third parameter,
                    // the modifier, as defaulted, which is why null is passed in its place.
                    IconKt.Icon_ww6aTOc_2(painterResource, stringResource, (Modifier) null, ((SmartCameraColors) composer.consume(providableCompositionLocal)).getTextAndIconsPrimary_0d7_KjU(), composer, 0, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Clear icon tinted with the tertiary text color, where the back arrow in case
                    // 15 uses the primary color.
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.smartcamera_multimodal_cross_v2, composer, 0), CommonKt.stringResource(R.string.smartcamera_multimodal_search_clear_button_a11y, composer, 0), (Modifier) null, ((SmartCameraColors) composer.consume(SmartCameraThemeKt.LocalColors)).getTextAndIconsTertiary_0d7_KjU(), composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Voice icon with the same tertiary tint and defaulted modifier as the clear
                    // icon.
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.smartcamera_multimodal_voice_thin, composer, 0), CommonKt.stringResource(R.string.smartcamera_multimodal_search_speech_button_a11y, composer, 0), (Modifier) null, ((SmartCameraColors) composer.consume(SmartCameraThemeKt.LocalColors)).getTextAndIconsTertiary_0d7_KjU(), composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Submit icon tinted with the new red accent instead of a text color.
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.smartcamera_multimodal_futuris_submit_button_icon, composer, 0), CommonKt.stringResource(R.string.smartcamera_multimodal_search_submit_button_a11y, composer, 0), (Modifier) null, ((SmartCameraColors) composer.consume(SmartCameraThemeKt.LocalColors)).getAccentsNewRed_0d7_KjU(), composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Image-attach icon drawn in the primary text tint.
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.smartcamera_multimodal_attach_image_icon, composer, 0), CommonKt.stringResource(R.string.smartcamera_multimodal_image_adder_button_a11y, composer, 0), (Modifier) null, ((SmartCameraColors) composer.consume(SmartCameraThemeKt.LocalColors)).getTextAndIconsPrimary_0d7_KjU(), composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    StaticProvidableCompositionLocal providableCompositionLocal2 = SmartCameraThemeKt.LocalColors;
                    // The modifier chain applies the background before the padding, so the primary
                    // background fills the full rectangle and the icon sits 2 inside that fill.
                    long backgroundPrimary = ((SmartCameraColors) composer.consume(providableCompositionLocal2)).getBackgroundPrimary_0d7_KjU();
                    Lock shape = ColorKt.RectangleShape;
                    Modifier paddedModifier = OffsetKt.padding_3ABfNKs(ImageKt.background_bw27NRU(Modifier.Companion.$$INSTANCE, backgroundPrimary, shape), 2);
                    Painter painterResource2 = BundleCompatApp.painterResource(R.drawable.smartcamera_multimodal_cross_icon, composer, 0);
                    // Reads the secondary color from its snapshot state holder instead of through
                    // a getter. Reading it during composition still subscribes this body to
                    // changes of that color.
                    long secondaryColor = ((Color) ((SnapshotMutableStateImpl) ((SmartCameraColors) composer.consume(providableCompositionLocal2)).textAndIconsSecondary$delegate).getValue()).value;
                    // A modifier is supplied here, so the defaults mask is 0 instead of the 4 used
                    // elsewhere.
                    IconKt.Icon_ww6aTOc_2(painterResource2, CommonKt.stringResource(R.string.smartcamera_multimodal_image_adder_remove_photo_a11y, composer, 0), paddedModifier, secondaryColor, composer, 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Same back-arrow content as case 15, under its own selector.
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.smartcamera_multimodal_back_arrow, composer, 0), CommonKt.stringResource(R.string.smartcamera_multimodal_search_back_button_a11y, composer, 0), (Modifier) null, ((SmartCameraColors) composer.consume(SmartCameraThemeKt.LocalColors)).getTextAndIconsPrimary_0d7_KjU(), composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Same back-arrow content as case 15, under its own selector.
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.smartcamera_multimodal_back_arrow, composer, 0), CommonKt.stringResource(R.string.smartcamera_multimodal_search_back_button_a11y, composer, 0), (Modifier) null, ((SmartCameraColors) composer.consume(SmartCameraThemeKt.LocalColors)).getTextAndIconsPrimary_0d7_KjU(), composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Same back-arrow content as case 15, under its own selector.
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.smartcamera_multimodal_back_arrow, composer, 0), CommonKt.stringResource(R.string.smartcamera_multimodal_search_back_button_a11y, composer, 0), (Modifier) null, ((SmartCameraColors) composer.consume(SmartCameraThemeKt.LocalColors)).getTextAndIconsPrimary_0d7_KjU(), composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Uses a different submit drawable from case 18, with the same red accent tint
                    // and accessibility string.
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.smartcamera_multimodal_submit_button_icon, composer, 0), CommonKt.stringResource(R.string.smartcamera_multimodal_search_submit_button_a11y, composer, 0), (Modifier) null, ((SmartCameraColors) composer.consume(SmartCameraThemeKt.LocalColors)).getAccentsNewRed_0d7_KjU(), composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    String stringResource = CommonKt.stringResource(R.string.smartcamera_multimodal_search_ask_a_question, composer, 0);
                    StaticProvidableCompositionLocal providableCompositionLocal4 = SmartCameraThemeKt.LocalColors;
                    // Shows the ask-a-question text as a placeholder in the tertiary tint.
                    TextFieldKt.Placeholder_RPmYEkk(stringResource, ((SmartCameraColors) composer.consume(providableCompositionLocal4)).getTextAndIconsTertiary_0d7_KjU(), composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    String stringResource = CommonKt.stringResource(R.string.smartcamera_multimodal_search_wait_speech, composer, 0);
                    StaticProvidableCompositionLocal providableCompositionLocal5 = SmartCameraThemeKt.LocalColors;
                    // Shows the waiting-for-speech text with the same placeholder styling as case
                    // 25.
                    TextFieldKt.Placeholder_RPmYEkk(stringResource, ((SmartCameraColors) composer.consume(providableCompositionLocal5)).getTextAndIconsTertiary_0d7_KjU(), composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    String stringResource = CommonKt.stringResource(R.string.smartcamera_multimodal_search_speech_network_error, composer, 0);
                    StaticProvidableCompositionLocal providableCompositionLocal6 = SmartCameraThemeKt.LocalColors;
                    // The network-error placeholder uses the red accent where the other
                    // placeholders use the tertiary tint.
                    TextFieldKt.Placeholder_RPmYEkk(stringResource, ((SmartCameraColors) composer.consume(providableCompositionLocal6)).getAccentRed_0d7_KjU(), composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The cross icon is tinted with the quaternary color here, unlike the
                    // secondary tint used for the same drawable in case 20.
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.smartcamera_multimodal_cross_icon, composer, 0), CommonKt.stringResource(R.string.smartcamera_multimodal_search_clear_button_a11y, composer, 0), (Modifier) null, ((SmartCameraColors) composer.consume(SmartCameraThemeKt.LocalColors)).getTextAndIconsQuaternary_0d7_KjU(), composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            // Any selector outside 0 to 28, for example 29 or -1, lands here and draws the empty
            // voice icon in the primary tint.
            default: {
                Composer composer = (Composer) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.smartcamera_multimodal_voice_empty, composer, 0), CommonKt.stringResource(R.string.smartcamera_multimodal_search_speech_button_a11y, composer, 0), (Modifier) null, ((SmartCameraColors) composer.consume(SmartCameraThemeKt.LocalColors)).getTextAndIconsPrimary_0d7_KjU(), composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
