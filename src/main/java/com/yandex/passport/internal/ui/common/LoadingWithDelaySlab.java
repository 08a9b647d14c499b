/*
 * Holds back a loading layout so it only appears when loading is slow. onCreate hides the root
 * LinearLayout and wraps it in a LoadingWithDelayShowView runnable, each bind posts that runnable
 * to fire after 1000 ms, and onDestroy removes any pending post.
 */
package com.yandex.passport.internal.ui.common;

import android.view.View;
import android.widget.LinearLayout;

import com.evraro.slab.BindableSlab;
import com.evraro.visum.ui.Ui;
import com.yandex.passport.R;
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel$State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LoadingWithDelaySlab extends BindableSlab {
    public final LoadingUi ui;
    public LoadingWithDelayShowView onShowView;

    public LoadingWithDelaySlab(LoadingUi loadingUi) {
        this.ui = loadingUi;
    }

    @Override
    public final Ui getUi() {
        return this.ui;
    }

    @Override
    public final void onCreate() {
        View view = (View) this.ui.getRoot();
        LinearLayout linearLayout = (LinearLayout) view;
        this.onShowView = new LoadingWithDelayShowView(linearLayout);
        // 8 is View.GONE, so the layout takes no space and stays unseen from creation until the
        // delayed runnable runs.
        linearLayout.setVisibility(8);
        linearLayout.setBackgroundResource(R.color.passport_transparent);
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        ((LinearLayout) ((View) this.ui.getRoot())).removeCallbacks(this.onShowView);
        super.onDestroy();
    }

    @Override
    public final Object performBind(Object obj, Continuation continuation) {
        ChallengeViewModel$State state = (ChallengeViewModel$State) obj;
        // Show the loader only if loading lasts longer than a second
        ((LinearLayout) ((View) this.ui.getRoot())).postDelayed(this.onShowView, 1000L);
        return Unit.INSTANCE;
    }
}
