/*
 * Controls the bottom-bar player: it gets its view model from a ViewModelLazy built from the
 * activity, inflates the player layout from a view stub only on first access, and turns the
 * model's player data into visibility. When the model is enabled, the constructor observes
 * bottomBarPlayerData with the given lifecycle owner. updateVisibility shows the view only while
 * that data is non-null and isShowAllowed is true, and publishes the same decision in isShown.
 */
package com.yandex.browser.books.tts.bbar;

import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.yandex.browser.base.utils.Vibrator$$ExternalSyntheticLambda0;
import com.yandex.browser.books.databinding.BottomBarPlayerBinding;
import com.yandex.browser.books.library.list.BooksPreviewLoader;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

public final class BottomBarPlayerViewController {
    public final FragmentActivity activity;
    public final int reportSource;
    public final ViewModelLazy model$delegate;
    public final Object previewLoader$delegate;
    public final MutableLiveData isShown;
    public final Object height$delegate;
    public final MutableLiveData theme;
    public final Lazy<BottomBarPlayerBinding> viewLazy;
    /**
     * Starts true. Clearing it hides the player at the next updateVisibility, even while player
     * data is present.
     */
    public boolean isShowAllowed;

    public BottomBarPlayerViewController(FragmentActivity activity, LifecycleOwner owner, ViewStub viewStub, final boolean vibrationEnabled, int reportSource) {
        this.activity = activity;
        this.reportSource = reportSource;
        BottomBarPlayerViewController$ViewModelFactory factory = new BottomBarPlayerViewController$ViewModelFactory();
        this.model$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BottomBarPlayerViewModel.class), new BottomBarPlayerViewController$ViewModelSource(activity, 0), factory, new BottomBarPlayerViewController$ViewModelSource(activity, 1));
        // LazyThreadSafetyMode.NONE adds no locking, so first access must come from one thread or
        // the value may be built twice.
        this.previewLoader$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BottomBarPlayerViewController$PreviewLoader());
        // Stays false until the first updateVisibility call.
        this.isShown = new MutableLiveData(false);
        this.height$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new Vibrator$$ExternalSyntheticLambda0(this, 20));
        // Forces the view model to be created now rather than on first use, and the returned value
        // is discarded.
        getModel();
        this.theme = new MutableLiveData();
        // The player view is inflated from the stub on first access.
        this.viewLazy = (Lazy) LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BottomBarPlayerViewController$ViewInflater(viewStub, vibrationEnabled, this));
        // This is set before the observer is attached, because LiveData can deliver an existing
        // value to a new observer as soon as the owner is active.
        this.isShowAllowed = true;
        // When the model is disabled, no observer is registered and the controller never reacts to
        // player data.
        if (getModel().isEnabled) {
            LiveData bottomBarPlayerData = getModel().bottomBarPlayerData;
            BottomBarPlayerDataObserver observer = new BottomBarPlayerDataObserver(this);
            bottomBarPlayerData.observe(owner, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(observer, 8));
        }
    }

    /**
     * The shared books preview loader, fetched from the root component on first use.
     */
    public final BooksPreviewLoader getPreviewLoader() {
        return (BooksPreviewLoader) ((Lazy) this.previewLoader$delegate).getValue();
    }

    public final BottomBarPlayerViewModel getModel() {
        return (BottomBarPlayerViewModel) this.model$delegate.getValue();
    }

    /**
     * Returns null until the stub has been inflated. Checking isInitialized first avoids inflating
     * the layout just to query it.
     */
    public final ConstraintLayout getView() {
        Lazy lazy = (Lazy) this.viewLazy;
        if (lazy.isInitialized()) {
            return ((BottomBarPlayerBinding) lazy.getValue()).rootView;
        }
        return null;
    }

    public final void updateVisibility() {
        BottomBarPlayerViewModel model = getModel();
        // For example, when data is present but isShowAllowed is false, the result is false and
        // the player is hidden.
        boolean shouldBeShown = model.bottomBarPlayerData.getValue() != null && this.isShowAllowed;
        View view = getView();
        // An uninflated view is left alone, but isShown is still updated so its observers get the
        // decision.
        if (view != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden player takes no layout space.
            view.setVisibility(shouldBeShown ? 0 : 8);
        }
        this.isShown.setValue(Boolean.valueOf(shouldBeShown));
    }
}
