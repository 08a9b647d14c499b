package com.yandex.browser.tabs;

import com.yandex.alicekit.core.lazy.LazyProvider$1;
import com.yandex.browser.ILoadingProgressListener;
import com.yandex.browser.base.ui.animators.AlphaAnimator;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.progress.GenericProgressController;
import com.yandex.browser.progress.ProgressBarAnimator;
import com.yandex.browser.progress.ProgressController$1;
import com.yandex.div.DivBaseBlock;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

import melvirix.render.Measures;

public final class ProgressManager {
    public Measures mInjectedFakeLoadingState;
    public Measures mRealLoadingState;
    public final SingleIteratorObserverList mListeners = new SingleIteratorObserverList();
    public final Measures mOwnedLoadingState = new Measures('\u0000', 17);

    public final void addListener(ILoadingProgressListener iLoadingProgressListener) {
        this.mListeners.addObserver(iLoadingProgressListener);
        if (getReceivedLoadingState() != null) {
            Measures measures = this.mOwnedLoadingState;
            if (measures.height == 1) {
                iLoadingProgressListener.onLoadingProgressStart(measures);
                iLoadingProgressListener.onLoadingProgressUpdate(measures);
            }
        }
    }

    public final Measures getReceivedLoadingState() {
        Measures measures = this.mRealLoadingState;
        return measures != null ? measures : this.mInjectedFakeLoadingState;
    }

    public final void initLoading(Measures measures) {
        if (this.mRealLoadingState != measures) {
            Measures measures2 = this.mInjectedFakeLoadingState;
            Measures measures3 = this.mOwnedLoadingState;
            if (measures2 == null && measures3.height == 1) {
                Iterator iterator = this.mListeners.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) iterator;
                    if (!observerListIterator.hasNext()) {
                        break;
                    }
                    ILoadingProgressListener iLoadingProgressListener = (ILoadingProgressListener) observerListIterator.next();
                    if (iLoadingProgressListener instanceof GenericProgressController) {
                        GenericProgressController genericProgressController = (GenericProgressController) iLoadingProgressListener;
                        if (!genericProgressController.mFinished) {
                            genericProgressController.mFinished = true;
                            genericProgressController.notifyObserversOfLoadingStatus();
                            DivBaseBlock viewController = genericProgressController.mViewController;
                            ProgressController$1 endAnimationListener = genericProgressController.mEndAnimationListener;
                            ProgressBarAnimator progressBarAnimator = (ProgressBarAnimator) ((LazyProvider$1) viewController.paddingModifier).get();
                            progressBarAnimator.cancelPreviousAnimation();
                            AlphaAnimator alphaAnimator = progressBarAnimator.mAlphaAnimator;
                            float alpha = progressBarAnimator.mProgressBar.getAlpha();
                            alphaAnimator.animateFloat(0, progressBarAnimator.mSimplifyFadeOut ? 0 : 200, alpha, 0.0f);
                            progressBarAnimator.mCurrentAnimatorSet = progressBarAnimator.createAnimatorSet();
                            progressBarAnimator.mCurrentAnimatorSet.addListener(endAnimationListener);
                            progressBarAnimator.mCurrentAnimatorSet.play(progressBarAnimator.mAlphaAnimator.mAnimator);
                            progressBarAnimator.mCurrentAnimatorSet.start();
                        }
                        genericProgressController.updateProgressDrawable();
                    } else {
                        iLoadingProgressListener.onLoadingProgressFinish(measures3);
                    }
                }
                measures3.height = 0;
            }
            this.mRealLoadingState = measures;
            if (measures == null) {
                measures3.height = 0;
                return;
            }
            Measures measures4 = this.mInjectedFakeLoadingState;
            int i2 = measures.width;
            if (measures4 == null) {
                measures3.setProgress(i2);
            } else {
                measures3.setProgress(Math.max(i2, measures4.width));
                this.mInjectedFakeLoadingState = null;
            }
            int i3 = measures3.width;
            if (i3 > 0 && i3 < 100 && getReceivedLoadingState().height == 1) {
                onLoadingProgressStart(getReceivedLoadingState());
                onLoadingProgressUpdate(getReceivedLoadingState());
            }
        }
    }

    public final void onLoadingProgressFinish(Measures measures) {
        if (getReceivedLoadingState() == measures) {
            int i = measures.width;
            Measures measures2 = this.mOwnedLoadingState;
            measures2.setProgress(i);
            if (measures2.height != 0) {
                measures2.height = 0;
                Iterator iterator = this.mListeners.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) iterator;
                    if (!observerListIterator.hasNext()) {
                        return;
                    } else {
                        ((ILoadingProgressListener) observerListIterator.next()).onLoadingProgressFinish(measures2);
                    }
                }
            }
        }
    }

    public final void onLoadingProgressStart(Measures measures) {
        if (getReceivedLoadingState() == measures) {
            int i = measures.width;
            Measures measures2 = this.mOwnedLoadingState;
            measures2.setProgress(i);
            if (measures2.height == 0) {
                measures2.height = 1;
                Iterator iterator = this.mListeners.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) iterator;
                    if (!observerListIterator.hasNext()) {
                        return;
                    } else {
                        ((ILoadingProgressListener) observerListIterator.next()).onLoadingProgressStart(measures2);
                    }
                }
            }
        }
    }

    public final void onLoadingProgressUpdate(Measures measures) {
        if (getReceivedLoadingState() == measures) {
            int i = measures.width;
            Measures measures2 = this.mOwnedLoadingState;
            measures2.setProgress(i);
            Iterator iterator = this.mListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) iterator;
                if (!observerListIterator.hasNext()) {
                    return;
                } else {
                    ((ILoadingProgressListener) observerListIterator.next()).onLoadingProgressUpdate(measures2);
                }
            }
        }
    }
}
