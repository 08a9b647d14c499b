/*
 * Drives four unrelated jobs that share one set of loosely typed fields, and which job an instance
 * does depends on the constructor that built it. As a floating-button helper it fades the button
 * view in and out with AnimatorSets and tells the registered show observers. As a parameter brick
 * it writes language and country parameters and builds an expiry getter. As an animator set it
 * starts and cancels a list of ViewPropertyAnimatorCompat objects. As a split-install session
 * callback it forwards updates to a FakeSplitInstallManager. Only the methods that match the
 * constructor may be called; any other call fails its casts.
 */
package com.yandex.browser.tabs.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.appcompat.view.ViewPropertyAnimatorCompatSet$1;
import androidx.camera.core.impl.utils.futures.Futures$$ExternalSyntheticLambda0;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.work.impl.WorkerWrapper$1;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.splitinstall.internal.zzak;
import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager;
import com.google.android.play.core.splitinstall.zzf;
import com.google.android.play.core.splitinstall.zzo;
import com.evraro.cookies.CommonKt;
import com.yandex.android.websearch.net.HelperUrlParamsWriter;
import com.yandex.android.websearch.net.LocaleBrick;
import com.yandex.android.websearch.net.ParamLegoBrick$ExpireTimeGetter;
import com.yandex.android.websearch.net.ParamLegoBrick$RawData;
import com.yandex.browser.base.utils.SimpleAnimatorListener;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.progress.ProgressBarViewProvider;
import com.yandex.browser.tabs.fab.alicereader.FabAliceReaderViewController;
import com.yandex.browser.tabs.fab.container.FabContainerViewController;
import com.yandex.browser.tabs.fab.container.FabRightContainerOnTabViewController;

import java.util.ArrayList;
import java.util.Iterator;

import yads.mx$$ExternalSyntheticLambda0;

// The fields are shared by several unrelated uses; what each holds depends on the constructor used.
public final class ShowHideHelper implements zzf, ParamLegoBrick$RawData {
    /**
     * In the button role this is the fade length in milliseconds. In the animator-set role it is a
     * per-animator duration, applied only when it is zero or more, with -1 from the no-argument
     * constructor. In the split role it is the long passed on to zzs.
     */
    public long mFadeDurationMs;
    public Object mAnimator;
    public final Object mFabContainerViewController;
    public Object mFabViewProvider;
    /**
     * Means visible for the button role, "1"/"0" auto_country for the brick role, running for the
     * animator set, and ingested for the split session, where zzc acts only while it is false.
     */
    public boolean mIsShowing;
    public Object mListeners;

    /**
     * Brick constructor; lang, deviceCountryCode and autoCountry feed write, and localeBrick,
     * lastUpdatedParamName and fadeDurationMs feed getExpireTimeGetter.
     */
    public ShowHideHelper(String lang, String deviceCountryCode, boolean autoCountry, LocaleBrick localeBrick, String lastUpdatedParamName, long fadeDurationMs) {
        mFabContainerViewController = lang;
        mFabViewProvider = deviceCountryCode;
        mIsShowing = autoCountry;
        mListeners = localeBrick;
        mAnimator = lastUpdatedParamName;
        mFadeDurationMs = fadeDurationMs;
    }

    /**
     * Button constructor; mAnimator starts null and mIsShowing false, so the first show call goes
     * ahead.
     */
    public ShowHideHelper(FabRightContainerOnTabViewController fabContainerViewController, BaseFabViewProvider baseFabViewProvider, long fadeDurationMs) {
        mFabViewProvider = baseFabViewProvider;
        mListeners = new SingleIteratorObserverList();
        mFadeDurationMs = fadeDurationMs;
        mFabContainerViewController = fabContainerViewController;
    }

    /**
     * Animator-set constructor; mAnimator holds one shared listener bound to this, which start()
     * gives to each animator.
     */
    public ShowHideHelper() {
        mFadeDurationMs = -1L;
        mAnimator = new ViewPropertyAnimatorCompatSet$1(this);
        mFabContainerViewController = new ArrayList<>();
    }

    public ShowHideHelper(FakeSplitInstallManager installManager, ArrayList modules, ArrayList languages,
            long totalBytes, boolean ingested, ArrayList splitFiles) {
        mAnimator = installManager;
        mFabContainerViewController = modules;
        mFabViewProvider = languages;
        mFadeDurationMs = totalBytes;
        mIsShowing = ingested;
        mListeners = splitFiles;
    }

    /**
     * Skips any listener whose controller reports the button expanded, and logs a "default" show
     * only when that controller has active web contents.
     */
    public void notifyOnFabShown() {
        Iterator observer = ((SingleIteratorObserverList) mListeners).iterator();
        while (observer.hasNext()) {
            FabAliceReaderViewController.FabShowHideListener next = (FabAliceReaderViewController.FabShowHideListener) observer.next();
            FabAliceReaderViewController controller = next.controller;

            if (((ExpandHelper) controller.mEducationModeController.erasures).isFabExpanded()) {
                continue;
            }

            if (controller.mActiveWebContents.getActiveWebContents() != null) {
                controller.mReaderReporter.logFabShown("default");
            }
        }
    }

    /**
     * Any running set is stripped of its listeners before it is cancelled, because
     * AnimatorSet.cancel would otherwise fire their cancel and end callbacks. Type 1 builds a show
     * animator and type 2 builds a fade using mFadeDurationMs. Any other type returns after the
     * cancel and leaves mIsShowing as it was.
     */
    public void animateInitialization(int animationType, SimpleAnimatorListener listener) {
        BaseFabViewProvider mFabViewProvider = (BaseFabViewProvider) this.mFabViewProvider;
        Animator animator = (AnimatorSet) mAnimator;
        if (animator != null) {
            animator.removeAllListeners();
            ((AnimatorSet) mAnimator).cancel();
            mAnimator = null;
        }
        if (animationType == 1) {
            mAnimator = CommonKt.createShowAnimator(mFabViewProvider.getView(), listener);
        } else if (animationType == 2) {
            mAnimator = CommonKt.createFadeShowAnimation(mFabViewProvider.getView(), mFadeDurationMs, listener);
        } else {
            return;
        }
        // The flag is set before the animation starts, so hideFab or showFabInternal calls made
        // during the animation see the button as showing.
        mIsShowing = true;
        ((AnimatorSet) mAnimator).addListener(new ShowHideHelper$HideAnimatorListener(this, 1));
        ((AnimatorSet) mAnimator).start();
    }

    /**
     * Cancels every animator in the list, but only while the set is running; a second call does
     * nothing.
     */
    public void cancel() {
        if (mIsShowing) {
            final Iterator<ViewPropertyAnimatorCompat> iterator = ((ArrayList<ViewPropertyAnimatorCompat>) mFabContainerViewController).iterator();
            while (iterator.hasNext()) {
                iterator.next().cancel();
            }
            mIsShowing = false;
        }
    }

    @Override
    public ParamLegoBrick$ExpireTimeGetter getExpireTimeGetter() {
        // Hands the locale brick, the parameter-name string and the stored long to the expiry
        // getter.
        return new Futures$$ExternalSyntheticLambda0((LocaleBrick) mListeners, (String) mAnimator, mFadeDurationMs, 4);
    }

    /**
     * Hides only when the view is prepared, the container is prepared, the view's parent is that
     * container's view, and mIsShowing is true. For example, a view detached from its container is
     * left alone even if mIsShowing is still true.
     */
    public void hideFab() {
        BaseFabViewProvider mFabViewProvider = (BaseFabViewProvider) this.mFabViewProvider;
        boolean showing;
        if (mFabViewProvider.isViewPrepared()) {
            View fabView = mFabViewProvider.getView();
            ProgressBarViewProvider containerProvider = ((FabContainerViewController) mFabContainerViewController).mViewProvider;
            if (containerProvider.isViewPrepared() && containerProvider.getContainerView() == fabView.getParent()) {
                showing = mIsShowing;
            } else {
                showing = false;
            }
        } else {
            showing = false;
        }
        if (showing) {
            // The flag is cleared before the fade-out, so a show request made mid-fade starts a
            // new show instead of being ignored.
            mIsShowing = false;
            Animator animator = (AnimatorSet) mAnimator;
            if (animator != null) {
                animator.removeAllListeners();
                ((AnimatorSet) mAnimator).cancel();
                mAnimator = null;
            }
            // The listener is tagged 0 here, while both show paths use tag 1.
            AnimatorSet set = CommonKt.createFadeHideAnimation(mFabViewProvider.getView(), mFadeDurationMs, new ShowHideHelper$HideAnimatorListener(this, 0));
            mAnimator = set;
            set.start();
        }
    }

    /**
     * Requires the prepared view to sit in the container's view, then acts only when not already
     * showing. The view is made VISIBLE before any animation so the fade-in can be seen. The
     * animated path returns without calling notifyOnFabShown; the instant path sets alpha to 1 and
     * notifies at once.
     */
    public void showFabInternal(boolean animated) {
        BaseFabViewProvider mFabViewProvider = (BaseFabViewProvider) this.mFabViewProvider;
        if (mFabViewProvider.isViewPrepared()) {
            final View view = mFabViewProvider.getView();
            final ProgressBarViewProvider containerProvider = ((FabContainerViewController) mFabContainerViewController).mViewProvider;
            if (containerProvider.isViewPrepared() && containerProvider.getContainerView() == view.getParent()) {
                boolean showing;
                if (mFabViewProvider.isViewPrepared()) {
                    View view2 = mFabViewProvider.getView();
                    final ProgressBarViewProvider containerProvider2 = ((FabContainerViewController) mFabContainerViewController).mViewProvider;
                    if (containerProvider2.isViewPrepared() && containerProvider2.getContainerView() == view2.getParent()) {
                        showing = mIsShowing;
                    } else {
                        showing = false;
                    }
                } else {
                    showing = false;
                }
                if (!showing) {
                    mIsShowing = true;
                    view.setVisibility(View.VISIBLE);
                    // Removing the listeners before cancelling keeps a pending hide animation from
                    // reporting its end after this show.
                    if (((AnimatorSet) mAnimator) != null) {
                        ((AnimatorSet) mAnimator).removeAllListeners();
                        ((AnimatorSet) mAnimator).cancel();
                        mAnimator = null;
                    }
                    if (animated) {
                        AnimatorSet set = CommonKt.createFadeShowAnimation(view, mFadeDurationMs, new ShowHideHelper$HideAnimatorListener(this, 1));
                        mAnimator = set;
                        set.start();
                        return;
                    }
                    view.setAlpha(1.0f);
                    notifyOnFabShown();
                }
            }
        }
    }

    /**
     * Does nothing while already running; otherwise it configures and starts each animator in list
     * order, then marks the set running.
     */
    public void start() {
        if (mIsShowing) {
            return;
        }
        Iterator<ViewPropertyAnimatorCompat> it = ((ArrayList<ViewPropertyAnimatorCompat>) ShowHideHelper.this.mFabContainerViewController).iterator();
        while (true) {
            long mFadeDurationMs = this.mFadeDurationMs;
            if (!it.hasNext()) {
                break;
            }
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = (ViewPropertyAnimatorCompat) it.next();
            // With the default -1 each animator keeps its own duration; with 0 every animator is
            // set to zero length.
            if (mFadeDurationMs >= 0) {
                viewPropertyAnimatorCompat.setDuration(mFadeDurationMs);
            }
            // When mFabViewProvider is set, it is used as an interpolator on the view's own
            // animator, but only while the animator still holds its view.
            Interpolator interpolator = (Interpolator) this.mFabViewProvider;
            if (interpolator != null) {
                View view = (View) viewPropertyAnimatorCompat.mView.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The shared listener from mAnimator is attached only when mListeners is non-null.
            if (((ViewPropertyAnimatorListener) this.mListeners) != null) {
                viewPropertyAnimatorCompat.setListener((ViewPropertyAnimatorCompatSet$1) this.mAnimator);
            }
            viewPropertyAnimatorCompat.start();
        }
        mIsShowing = true;
    }

    @Override
    public void write(HelperUrlParamsWriter deviceInfo) {
        // Writes exactly three parameters; auto_country is "1" when the flag is set and "0"
        // otherwise.
        deviceInfo.addParameter("lang", (String) mFabContainerViewController);
        deviceInfo.addParameter("device_country_code", (String) mFabViewProvider);
        deviceInfo.addParameter("auto_country", mIsShowing ? "1" : "0");
    }

    @Override
    public void zza_4() {
        // Appends this session's two lists to the manager's lists, then calls zzs with 5, 0 and
        // the stored long, boxed once and passed twice.
        FakeSplitInstallManager mAnimator = (FakeSplitInstallManager) this.mAnimator;
        final ArrayList mFabContainerViewController = (ArrayList) this.mFabContainerViewController;
        final ArrayList mFabViewProvider = (ArrayList) this.mFabViewProvider;
        final long mFadeDurationMs = this.mFadeDurationMs;
        mAnimator.zzn.addAll(mFabContainerViewController);
        mAnimator.zzo_2.addAll(mFabViewProvider);
        Long boxedDuration;
        mAnimator.zzs(5, 0, boxedDuration = mFadeDurationMs, boxedDuration, null, null, null);
    }

    /**
     * Passes n to the manager's zzs with code 6 and null for every other argument.
     */
    @Override
    public void zzb(final int n) {
        ((FakeSplitInstallManager) mAnimator).zzs(6, n, null, null, null, null, null);
    }

    /**
     * Runs only for a session not yet ingested. It builds a copy marked ingested, submits it on
     * the runner's executor only when SplitCompat.zzb holds a value, and otherwise passes the mode
     * message to m$2.
     */
    @Override
    public void zzc() {
        if (!mIsShowing) {
            final FakeSplitInstallManager mAnimator = (FakeSplitInstallManager) this.mAnimator;
            final ArrayList mListeners = (ArrayList) this.mListeners;
            final ArrayList mFabContainerViewController = (ArrayList) this.mFabContainerViewController;
            final ArrayList mFabViewProvider = (ArrayList) this.mFabViewProvider;
            final long mFadeDurationMs = this.mFadeDurationMs;
            mAnimator.zzk.getClass();
            final zzak runner = (zzak) zzo.zzb.get();
            // The copy is built with the flag true, so a later zzc call on the copy does nothing.
            final ShowHideHelper session = new ShowHideHelper(mAnimator, (ArrayList) mFabContainerViewController, (ArrayList) mFabViewProvider, mFadeDurationMs, true, (ArrayList) mListeners);
            runner.getClass();
            if (SplitCompat.zzb.get() != null) {
                runner.zzd.execute(new WorkerWrapper$1(10, runner, (ArrayList) mListeners, session, false));
            } else {
                mx$$ExternalSyntheticLambda0.m$2("Ingestion should only be called in SplitCompat mode.");
            }
        }
    }
}
