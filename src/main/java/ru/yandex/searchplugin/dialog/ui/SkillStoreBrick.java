/*
 * Builds the skill store toolbar button and runs its lifecycle as a brick. The constructor decides
 * once whether the button is shown. It is visible, clickable and registered as the SKILL_STORE
 * tutorial anchor only when the promotion's renderProps string is non-empty. Brick callbacks are
 * passed on as events to the brick's own LifecycleRegistry, which makes the brick a LifecycleOwner
 * itself. Attach and detach work as a pair. Attach observes the host context's lifecycle, styles
 * the image and subscribes mPromotionListener to the promotion. Detach undoes those subscriptions
 * and resets the registry for the next attach.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.galraro.slab.Slab$$ExternalSyntheticLambda0;
import com.yandex.alicekit.core.Disposable;
import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.bricks.Brick$$ExternalSyntheticLambda1;
import com.yandex.bricks.Brick$1;
import com.yandex.bricks.BrickLifecycle;
import com.yandex.bricks.SaveStateView;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.yazeka.R;

import io.noties.markwon.MarkwonVisitorImpl;

import ru.yandex.mt.ui.MtUiErrorView$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.dialog.ui.bubbles.TutorialFeature;
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl;

import yads.AlicengerResourcesProvider;

public final class SkillStoreBrick implements BrickLifecycle, LifecycleOwner {

    public final MarkwonVisitorImpl mPromotion;

    public final AlicengerResourcesProvider mResourcesProvider;

    public Disposable mActivityDestroyListener = Disposable.NULL;

    public final Brick$1 mBrickController = new Brick$1(this, true);

    public ImageView mView;

    public String mUniqueInstanceId;

    public SaveStateView mSaveStateView;

    /**
     * Added to the promotion's observer list in onBrickAttach and removed in onBrickDetach, so it
     * is subscribed only while the brick is attached.
     */
    public final SkillStoreBrick$SkillPromotionListener mPromotionListener = new SkillStoreBrick$SkillPromotionListener(this);

    /**
     * Replaced with a fresh registry on every detach, so getLifecycle returns a different object
     * after each detach.
     */
    public LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    public final ImageView mSkillStore;

    public SkillStoreBrick(BroAliceActivity activity, MarkwonVisitorImpl promotion, BaseUrlsManagerImpl promoGuideShowHelper, AlicengerResourcesProvider resourcesProvider) {
        this.mPromotion = promotion;
        this.mSkillStore = new ImageView(activity);
        this.mResourcesProvider = resourcesProvider;
        // TextUtils.isEmpty also treats null as empty. Either case hides the button: visibility 8
        // is View.GONE and the click listener is cleared. Visibility 0 is View.VISIBLE.
        if (TextUtils.isEmpty((String) promotion.renderProps)) {
            this.mSkillStore.setVisibility(8);
            Object obj = AsmOnClick.log$delegate;
            this.mSkillStore.setOnClickListener(null);
        } else {
            this.mSkillStore.setVisibility(0);
            this.mSkillStore.setOnClickListener(AsmOnClick.wrapClickListener(new MtUiErrorView$$ExternalSyntheticLambda0(promotion, 23)));
            // The tutorial anchor is registered only when the button is visible.
            promoGuideShowHelper.registerAnchor(TutorialFeature.SKILL_STORE, this.mSkillStore, null);
        }
        this.mSkillStore.setContentDescription(activity.getString(R.string.accessibility_skill_store_alice_v2));
    }

    @Override // com.yandex.bricks.BrickLifecycle
    public final void onBrickAttach() {
        // ON_CREATE is dispatched before the host observer and the promotion subscription are set
        // up.
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        Lifecycle controllerLifecycle = null;
        if (this.mView != null) {
            Context context = this.mView.getContext();
            if (context instanceof LifecycleOwner) {
                controllerLifecycle = ((LifecycleOwner) context).getLifecycle();
            }
        }
        // When mView is null or its context is not a LifecycleOwner, no host observer is added.
        // Disposable.NULL is stored instead, so onBrickDetach can close mActivityDestroyListener
        // in every case.
        if (controllerLifecycle == null) {
            this.mActivityDestroyListener = Disposable.NULL;
        } else {
            // Observe the host lifecycle; the disposable removes the observer again
            Slab$$ExternalSyntheticLambda0 destroyObserver = new Slab$$ExternalSyntheticLambda0(this, 8);
            controllerLifecycle.addObserver(destroyObserver);
            this.mActivityDestroyListener = new Brick$$ExternalSyntheticLambda1(0, controllerLifecycle, destroyObserver);
        }
        // The icon, background and tint are applied again on every attach, not only once.
        updateImage();
        ((ObserverList) this.mPromotion.blockHandler).addObserver(this.mPromotionListener);
    }

    @Override
    // com.yandex.bricks.BrickLifecycle
    public final void onBrickDetach() {
        try {
            // ON_DESTROY reaches the current registry's observers before that registry is
            // replaced. A destroyed LifecycleRegistry cannot move back up, so the fresh one lets
            // the next attach start again from ON_CREATE.
            this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            this.mLifecycleRegistry = new LifecycleRegistry(this);
            this.mActivityDestroyListener.close();
            ((ObserverList) this.mPromotion.blockHandler).removeObserver(this.mPromotionListener);
        } catch (Throwable th) {
            // Any throwable from the steps above propagates unchanged, and the steps after the
            // failing one do not run.
            throw sneakyThrow(th);
        }
    }

    @Override
    // com.yandex.bricks.BrickLifecycle
    public final void onBrickPause() {
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    // com.yandex.bricks.BrickLifecycle
    public final void onBrickResume() {
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    // com.yandex.bricks.BrickLifecycle
    public final void onBrickStart() {
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    // com.yandex.bricks.BrickLifecycle
    public final void onBrickStop() {
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return this.mLifecycleRegistry;
    }

    public final void updateImage() {
        // The getClass() call only throws a NullPointerException when mResourcesProvider is null;
        // its result is discarded.
        this.mResourcesProvider.getClass();
        this.mSkillStore.setImageResource(R.drawable.alice_toolbar_skill_store_alice_v2);
        // The ripple background is resolved against the button context's theme.
        this.mSkillStore.setBackground(this.mSkillStore.getResources().getDrawable(R.drawable.alice_dialog_button_ripple, this.mSkillStore.getContext().getTheme()));
        this.mResourcesProvider.getClass();
        // SRC_ATOP tints only the icon's drawn pixels with the toolbar button color and keeps the
        // icon's shape.
        this.mSkillStore.setColorFilter(this.mSkillStore.getResources().getColor(R.color.alice_toolbar_buttons_color_v2), PorterDuff.Mode.SRC_ATOP);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // checked or not. The RuntimeException return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
