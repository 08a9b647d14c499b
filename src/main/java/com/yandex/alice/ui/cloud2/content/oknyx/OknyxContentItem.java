/*
 * Builds the two assistant button views for the cloud2 dialog and ties them to the dialog's
 * lifecycle: the OknyxView found in the layout, with its OknyxController and swing animator, and a
 * DefaultOknyxView made by quarkOknyxController and moved into the quark_oknyx_container frame.
 * Feature flags pick the animation version, whether a BrickLifecycleController drives the
 * controller, and the decoration colours of the quark view. The constructor subscribes this object
 * to viewLifecycleDispatcher, and onDestroy undoes the wiring in reverse. It releases the
 * lifecycle controller, the animator and its listener, the view state and the prefs reference held
 * by quarkOknyxController.
 */
package com.yandex.alice.ui.cloud2.content.oknyx;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.room.util.DBUtilApp;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder;
import com.yandex.alice.experiments.Alice2Flags;
import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alice.experiments.CoralAliceDecoration;
import com.yandex.alice.io.TtsTracker;
import com.yandex.alice.io.engine.IOAliceEngine;
import com.yandex.alice.oknyx.AnimationVersion;
import com.yandex.alice.oknyx.OknyxConfig;
import com.yandex.alice.oknyx.OknyxController;
import com.yandex.alice.oknyx.DispatchingConsumer;
import com.yandex.alice.oknyx.OknyxView;
import com.yandex.alice.quark.api.oknyx.OknyxControllerImpl$QuarkOknyxClickListenerImpl;
import com.yandex.alice.quark.api.oknyx.OknyxDecoration;
import com.yandex.alice.quark.api.oknyx.OknyxDecoration$Default;
import com.yandex.alice.ui.cloud2.OnDestroy;
import com.yandex.alice.ui.cloud2.content.title.TextContentItem;
import com.yandex.alicekit.core.cloud2.BrickLifecycleController;
import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.android.geo.PrefsProvider;
import com.yandex.quark.oknyx.DefaultOknyxView;
import com.yandex.quark.oknyx.OknyxStyle$Regular;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import jason.statham.JasonCodeRunner;

import org.chromium.base.CallbackController;

import yads.ExpiringProtectionModule;

public final class OknyxContentItem implements OnDestroy {

    @NonNull
    public final TtsTracker listener;

    @NonNull
    public final IOAliceEngine aliceEngine;

    @NonNull
    public final OknyxConfig oknyxConfig;

    @NonNull
    public final OknyxView oknyxView;

    @NonNull
    public final OknyxController oknyxController;

    @NonNull
    public final OknyxSwingAnimatorController oknyxSwingAnimatorController;

    @NonNull
    public final BrickLifecycleController oknyxLifecycleController;

    /**
     * Its prefs field is read in the constructor as the view that gets the click listener, and
     * onDestroy sets it to null.
     */
    @NonNull
    public final PrefsProvider quarkOknyxController;

    @NonNull
    public final DefaultOknyxView quarkOknyxView;

    public OknyxContentItem(
            @NonNull final TtsTracker ttsTracker,
            @NonNull IOAliceEngine aliceEngine,
            @NonNull AliceCloud2ViewHolder dialogInfoProvider,
            @NonNull TextContentItem titleContentItem,
            @NonNull ExperimentConfig flags,
            @NonNull CallbackController viewLifecycleDispatcher,
            @NonNull BrickLifecycleController oknyxLifecycleController,
            @NonNull PrefsProvider quarkOknyxController,
            @NonNull Optional cloud2LoweredOknyxAppearance) {
        // All lookups by id below search this container, and the cast throws ClassCastException if
        // dialogsStorage is not a ViewGroup.
        ViewGroup dialogsStorage = (ViewGroup) dialogInfoProvider.dialogsStorage;
        this.listener = ttsTracker;
        this.aliceEngine = aliceEngine;
        this.oknyxLifecycleController = oknyxLifecycleController;
        this.quarkOknyxController = quarkOknyxController;
        // SPIRIT when the SPIRIT_OKNYX flag is true, otherwise CLASSIC.
        AnimationVersion animationVersion =
                flags.getBooleanValue(AliceFlags.SPIRIT_OKNYX)
                        ? AnimationVersion.SPIRIT : AnimationVersion.CLASSIC;
        boolean customLifecycleManagement = flags.getBooleanValue(AliceFlags.CUSTOM_OKNYX_LIFECYCLE);
        // The lifecycle flag is stored in the config so that onDestroy reads the same value back
        // and detach runs only when attach did.
        oknyxConfig = new OknyxConfig(1,
                null, null, customLifecycleManagement, animationVersion, false);
        // The cast throws if the id resolves to a view of another type, and a missing id yields
        // null, which is then handed to the controller.
        View findViewById = dialogsStorage.findViewById(R.id.alice_oknyx);
        oknyxView = (OknyxView) findViewById;
        OknyxController impl = new OknyxController(oknyxView, oknyxConfig);
        // Attaching happens only under the flag, so it stays paired with the detach in onDestroy.
        if (customLifecycleManagement) {
            DBUtilApp.assertsAreIgnored();
            oknyxLifecycleController.attachTo(oknyxView, impl);
        }
        oknyxController = impl;
        // Built after the controller exists because it registers a state listener on it, which
        // onDestroy removes after cancelling its animator.
        OknyxSwingAnimatorController swingAnimatorController =
                new OknyxSwingAnimatorController(oknyxView, oknyxController, titleContentItem);
        oknyxSwingAnimatorController = swingAnimatorController;
        Context context = dialogsStorage.getContext();
        CoralAliceDecoration coralDecor =
                (CoralAliceDecoration) flags.getEnumValue(AliceFlags.CORAL);
        OknyxDecoration oknyxDecoration =
                Alice2Flags.toOknyxDecoration(dialogsStorage.getContext(), coralDecor);
        com.yandex.quark.oknyx.OknyxConfig quarkConfig;
        // A default decoration reuses the shared DEFAULT config. Any other decoration builds a
        // gradient from primary then secondary colour in the decoration's direction with CLAMP
        // tiling, plus its error colour.
        if (oknyxDecoration instanceof
                OknyxDecoration$Default) {
            quarkConfig = com.yandex.quark.oknyx.OknyxConfig.DEFAULT;
        } else {
            int errorColor = oknyxDecoration.getErrorColor();
            ExpiringProtectionModule errorColorProvider = new ExpiringProtectionModule(errorColor);

            int[] gradientColors = {
                    oknyxDecoration.getPrimaryColor(),
                    oknyxDecoration.getSecondaryColor()};
            GradientDrawable.Orientation gradientDirection = oknyxDecoration.getGradientDirection();
            JasonCodeRunner gradient = new JasonCodeRunner();
            gradient.printer = gradientColors;
            gradient.debugger = gradientDirection;
            gradient.context = Shader.TileMode.CLAMP;
            OknyxStyle$Regular oknyxStyle = OknyxStyle$Regular.INSTANCE;

            quarkConfig = new com.yandex.quark.oknyx.OknyxConfig(1, -1,
                    gradient, errorColorProvider, -1, 1, 1.0f, oknyxStyle);
        }
        DefaultOknyxView quarkView = quarkOknyxController.createOknyx(context,
                0.6f,
                R.id.alice_quarknyx,
                quarkConfig);

        // Screen readers visit the quark view before the cloud2 scroller.
        quarkView.setAccessibilityTraversalBefore(R.id.alice_cloud2_scroller);

        quarkOknyxView = quarkView;
        FrameLayout frameLayout = (FrameLayout) dialogsStorage.findViewById(R.id.quark_oknyx_container);
        DefaultOknyxView oknyxView2 = quarkOknyxView;
        // If the view already has a parent, every child of that parent is removed, not only this
        // view. addView would throw IllegalStateException for a view that still has a parent.
        ViewParent parent2 = oknyxView2.getParent();
        ViewParent viewParent = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeAllViews();
        }
        // Without the container the quark view stays unattached, and the lowered offset below is
        // skipped as well.
        if (frameLayout != null) {
            frameLayout.addView(quarkOknyxView);
        }
        OknyxController oknyxController2 = oknyxController;
        // Assigning the field replaces any callback set on this controller earlier.
        oknyxController2.mOnStateChangedCallback = new DispatchingConsumer(this, 5);
        Object value = cloud2LoweredOknyxAppearance.value;
        // Only whether the optional holds a value matters here. The top margin is increased, not
        // set, and only when the container exists and has MarginLayoutParams, so each run on the
        // same layout adds the offset again.
        if (value != null) {
            LoweredOknyxAppearance data = (LoweredOknyxAppearance) value;
            if (frameLayout != null) {
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof
                        ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams != null) {
                    marginLayoutParams.topMargin += SizeKt.dimen(frameLayout.getContext(),
                            R.dimen.alice_cloud2_title_oknyx_lowered_offset);
                }
            }
        }

        zza clickHandler = new zza(this, 9);
        // The click listener goes on whatever view prefs holds at this point, not necessarily
        // quarkView; when prefs is null no listener is installed.
        DefaultOknyxView quarkOknyx = (DefaultOknyxView) this.quarkOknyxController.prefs;
        if (quarkOknyx != null) {
            quarkOknyx.setClickListener(new OknyxControllerImpl$QuarkOknyxClickListenerImpl(clickHandler));
        }
        // INVISIBLE hides the layout's OknyxView but keeps its space in the layout, unlike GONE.
        oknyxView.setVisibility(View.INVISIBLE);
        // Subscribing here is what makes onDestroy run when the view lifecycle ends.
        viewLifecycleDispatcher.subscribe(this);
    }

    @Override
    public void onDestroy() {
        if (oknyxConfig.mCustomLifecycleManagement) {
            oknyxLifecycleController.detach();
        }
        OknyxSwingAnimatorController swingAnimatorController = this.oknyxSwingAnimatorController;
        // Cancelling first stops the running animation before its listener is removed, so no
        // further state changes reach the animator.
        swingAnimatorController.animator.cancel();
        swingAnimatorController.oknyxController.mStateListeners
                .removeObserver(swingAnimatorController.oknyxStateListener);
        OknyxView oknyxView = this.oknyxView;
        // Clearing the child references and the initialized flag, and forcing a layout, makes the
        // view rebuild its children if it is initialized again.
        oknyxView.mAnimationView = null;
        oknyxView.mIdlerBackgroundView = null;
        oknyxView.mIsInitialized = false;
        oknyxView.mShouldForceLayout = true;
        oknyxView.removeAllViews();
        oknyxView.setOnClickListener(null);
        // Dropping the reference leaves quarkOknyxController holding no view after destruction.
        this.quarkOknyxController.prefs = null;
    }
}
