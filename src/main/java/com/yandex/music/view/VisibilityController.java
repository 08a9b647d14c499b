/*
 * Manages a small music panel view inside a parent ViewGroup: it builds the panel lazily, fits its
 * margins to window insets, and removes it with or without an exit animation. On first access the
 * panel is created and given the theme. If the player model reports support, the panel is also
 * wired to a SmallMusicPresenter whose ClickHandler routes taps to the model's play, onClose,
 * pause, next and onClick methods. hideMusic uses isShown, the isResumed supplier and outMode to
 * choose between animating out and removing the panel at once.
 */
package com.yandex.music.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.yandex.io.all.AllLauncher$initialize$2;
import com.yandex.io.all.AllLauncher$stop$2;
import com.yandex.iot.qr.core.QrValueType$EnumUnboxingLocalUtility;
import com.yandex.images.ImageManagerImpl;
import com.yandex.yazeka.R;

import flex.engine.document.DocumentExtKt$createAnimatorListener$1;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.datetime.format.DateTimeComponents$hour$2;

public final class VisibilityController {

    public final ViewGroup parent;
    public final SmallPlayerModel smallPlayerModel;
    public final DateTimeComponents$hour$2 isResumed;
    public final AllLauncher$initialize$2 onVisibilityChanged;
    public final AllLauncher$initialize$2 onBarHeightChanged;
    public final SmallMusicTheme theme;
    public final PlayerContentDescription playerContentDescription;
    /**
     * Pixel height of the panel. hideMusic uses it as the slide-down distance and passes it to
     * onBarHeightChanged on every animation frame.
     */
    public final int musicHeight;
    public final Context context;
    /**
     * Guards hideMusic: once it is false, further hideMusic calls return at once.
     */
    public boolean isShown;
    /**
     * Holds the panel view, which is built on the first getMusicView call and reused by every
     * later call.
     */
    public final Lazy musicView$delegate;


    public VisibilityController(ViewGroup viewGroup, SmallPlayerModel smallPlayerModel, DateTimeComponents$hour$2 isResumed, AllLauncher$initialize$2 onVisibilityChanged, AllLauncher$initialize$2 onBarHeightChanged, SmallMusicTheme theme, PlayerContentDescription playerContentDescription) {
        context = viewGroup.getContext();
        musicView$delegate = LazyKt.lazy(() -> {
            SmallMusicView smallMusicView = new SmallMusicView(context, null, 0, 6, null);
            smallMusicView.setId(R.id.music_panel_view);
            SmallPlayerModel smallPlayerModel2 = smallPlayerModel;
            // An unsupported model gets a bare view with no presenter or click routing, but the
            // theme is still applied below.
            if (smallPlayerModel2.isSupported()) {
                // Each AllLauncher$stop$2 binds one model method by its name and JVM signature, in
                // the order play, onClose, pause, next, onClick.
                ClickHandler clickHandler = new ClickHandler(new AllLauncher$stop$2(0, smallPlayerModel2, SmallPlayerModel.class, "play", "play()V", 0, 15), new AllLauncher$stop$2(0, smallPlayerModel2, SmallPlayerModel.class, "onClose", "onClose()V", 0, 18), new AllLauncher$stop$2(0, smallPlayerModel2, SmallPlayerModel.class, "pause", "pause()V", 0, 16), new AllLauncher$stop$2(0, smallPlayerModel2, SmallPlayerModel.class, "next", "next()V", 0, 17), new AllLauncher$stop$2(0, smallPlayerModel2, SmallPlayerModel.class, "onClick", "onClick()V", 0, 19));
                ImageManagerImpl imageManager = smallPlayerModel2.getImageManager();
                AvailablePlayerControls availablePlayerControls = smallPlayerModel2.getAvailablePlayerControls();
                ButtonAnimationController buttonAnimationController = new ButtonAnimationController(smallMusicView, availablePlayerControls, playerContentDescription);
                StandbyAnimationController requestDetailsBuilder = new StandbyAnimationController(smallMusicView, theme);
                SmallMusicPresenter smallMusicPresenter = new SmallMusicPresenter(smallMusicView, smallPlayerModel2, clickHandler, imageManager, buttonAnimationController, requestDetailsBuilder);
                // When the lifecycle controller can handle lifecycle events, it attaches the
                // presenter. Otherwise the presenter attaches itself directly to its view.
                if (smallPlayerModel2.getViewLifecycleController().canHandleLifecycleEvents()) {
                    smallPlayerModel2.getViewLifecycleController().attachTo(smallMusicPresenter.view, smallMusicPresenter);
                } else {
                    smallMusicPresenter.attachTo(smallMusicPresenter.view);
                }
            }
            smallMusicView.theme = theme;
            return smallMusicView;
        });
        parent = viewGroup;
        this.smallPlayerModel = smallPlayerModel;
        this.isResumed = isResumed;
        this.onVisibilityChanged = onVisibilityChanged;
        this.onBarHeightChanged = onBarHeightChanged;
        this.theme = theme;
        this.playerContentDescription = playerContentDescription;
        Resources resources = context.getResources();
        // getDimensionPixelSize converts the dimension to a whole number of pixels.
        musicHeight = resources.getDimensionPixelSize(R.dimen.small_music_height);
    }
    /**
     * Null insets leave the margins unchanged.
     */
    public final void applyInsets(View view, WindowInsetsCompat insets) {
        if (insets == null) {
            return;
        }
        // 8 = IME, 519 = system bars, 128 = display cutout
        Insets imeInsets = insets.getInsets(8);
        Insets systemBarsInsets = insets.getInsets(519);
        Insets displayCutoutInsets = insets.getInsets(128);
        // The bottom margin uses the keyboard inset while it is positive and otherwise the system
        // bar inset. For example, IME 600 and bars 48 give 600, while IME 0 and bars 48 give 48.
        int bottom = imeInsets.bottom;
        if (bottom <= 0) {
            bottom = systemBarsInsets.bottom;
        }
        // Each side adds the system bar and display cutout insets. For example, a left bar of 0
        // and a left cutout of 80 give a left margin of 80.
        int _start = systemBarsInsets.left + displayCutoutInsets.left;
        int _end = systemBarsInsets.right + displayCutoutInsets.right;
        android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null);
        // Views whose layout params are not MarginLayoutParams keep their layout untouched.
        if (marginLayoutParams == null) return;
        // setLayoutParams runs only when a margin actually differs, which avoids needless
        // relayouts. The top margin is always forced to 0.
        if (!(marginLayoutParams.leftMargin == _start && marginLayoutParams.topMargin == 0 && marginLayoutParams.rightMargin == _end && marginLayoutParams.bottomMargin == bottom)) {
            marginLayoutParams.leftMargin = _start;
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.rightMargin = _end;
            marginLayoutParams.bottomMargin = bottom;
            view.setLayoutParams(marginLayoutParams);
        }
    }

    public final SmallMusicView getMusicView() {
        return (SmallMusicView) musicView$delegate.getValue();
    }

    public final void hideMusic(int outMode) {
        if (!isShown) {
            return;
        }
        isShown = false;
        // The listener hears about the hide before any animation or removal happens.
        onVisibilityChanged.invoke(false);
        // Stops any animation already running on the panel before a new one starts or the view is
        // removed.
        getMusicView().animate().cancel();
        // The panel animates only if the isResumed supplier returns true and outMode is not 1. In
        // every other case it is removed at once below.
        if (((Boolean) isResumed.get()).booleanValue() && outMode != 1) {
            ViewPropertyAnimator animator = getMusicView().animate();
            // Translation and fade are checked independently, so one outMode can apply both.
            if (QrValueType$EnumUnboxingLocalUtility.getTranslate(outMode)) {
                animator.translationY(musicHeight);
            }
            if (QrValueType$EnumUnboxingLocalUtility.getFade(outMode)) {
                animator.alpha(0.0f);
            }
            // Removal from the parent is deferred to the animator listener, which runs this
            // Function0.
            animator.setListener(new DocumentExtKt$createAnimatorListener$1(1, new Function0() {
                @Override
                public final Unit invoke() {
                    parent.removeView(getMusicView());
                    return Unit.INSTANCE;
                }
            })).setUpdateListener(animation -> {
                // Each frame reports the fixed musicHeight, not the panel's current translation.
                onBarHeightChanged.invoke(musicHeight);
            }).start();
            // Returning here keeps the panel attached until the animation's listener removes it.
            return;
        }
        parent.removeView(getMusicView());
    }
}
