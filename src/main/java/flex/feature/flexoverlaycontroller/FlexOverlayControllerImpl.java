/*
 * Shows a document as a full-size overlay on the current decor view and later tears it down. The
 * constructor takes a DocumentEngine from the supplied factory and adds a
 * FlexOverlayDecorViewListener to the provider's primary map, under the current decor view id.
 * hideOverlay reverses that work in a fixed order: it drops the card's entry from lastFocusState,
 * detaches the view, cancels and destroys the engine, then unregisters the listener.
 */
package flex.feature.flexoverlaycontroller;

import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.accessibility.LastFocusHolder;

import flex.engine.DocumentEngine;
import flex.engine.ui.content.ContentController;
import flex.feature.flexoverlaycontroller.decorviewprovider.DecorViewProviderImpl;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.commonmark.node.NodeApp;

public final class FlexOverlayControllerImpl {
    /**
     * Holds the overlay's root layout; hideOverlay sets it to null as its last step.
     */
    public FrameLayout overlayView;
    public final DecorViewProviderImpl decorViewProvider;
    public final OkHttpCallbackApp overlayListener;
    public final DocumentEngine documentEngine;

    public final FlexOverlayDecorViewListener decorViewLifecycleListener;

    public FlexOverlayControllerImpl(DecorViewProviderImpl decorViewProvider, LifecycleOwner lifecycleOwner, OkHttpCallbackApp overlayListener, Function0 invoke) {
        this.decorViewProvider = decorViewProvider;
        this.overlayListener = overlayListener;
        // The factory runs once per controller, so each controller owns exactly one engine, and
        // hideOverlay destroys it.
        this.documentEngine = (DocumentEngine)invoke.invoke();

        this.decorViewLifecycleListener = new FlexOverlayDecorViewListener(this);

        View view = (View)decorViewProvider.getCurrentDecorView();
        // With no decor view at construction, the listener is never registered, so the later
        // removal in hideOverlay finds nothing.
        if (view != null) {
            // primary maps a decor view id to a list of listeners. The list is created on the
            // first registration for an id, and later controllers for the same id append to it.
            LinkedHashMap primary = (LinkedHashMap)decorViewProvider.primary;
            Object lambda = primary.get(view.getId());
            if (lambda == null) {
                lambda = new ArrayList();
                primary.put(view.getId(), lambda);
            }
            ((List)lambda).add(this.decorViewLifecycleListener);
        }
    }

    public final void hideOverlay(boolean animated) {
        LastFocusHolder prev = (LastFocusHolder)((NodeApp)this.overlayListener.requestData).prev;
        String cardId = (String)this.overlayListener.continuation;
        // The map key is the card id held in the listener's continuation field.
        FlexOverlayControllerImpl flexOverlayControllerImpl = (FlexOverlayControllerImpl) prev.lastFocusState.remove(cardId);

        ViewGroup decorView = (ViewGroup)this.decorViewProvider.getCurrentDecorView();
        // Returning here skips all remaining teardown: the engine stays alive and the listener
        // stays registered.
        if (decorView == null) {
            return;
        }

        if (animated) {
            // The 150 ms fade captures the change to GONE, so the overlay fades before it is
            // removed; when animated is false it disappears at once.
            TransitionManager.beginDelayedTransition(decorView, new Fade().setDuration(150));
            FrameLayout overlay = this.overlayView;
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
        }

        decorView.removeView(this.overlayView);

        DocumentEngine documentEngine = this.documentEngine;
        ContentController contentController = documentEngine.contentController;
        if (contentController != null) {
            contentController.onCancel();
        }

        documentEngine.destroy();

        LinkedHashMap primary = (LinkedHashMap)this.decorViewProvider.primary;
        View currentDecorView = (ViewGroup)this.decorViewProvider.getCurrentDecorView();
        // The list is found by the id of the decor view that is current now, which matches the
        // constructor's key only if the decor view has not changed.
        List list = (List)primary.get((currentDecorView != null) ? Integer.valueOf(currentDecorView.getId()) : null);
        if (list != null) {
            list.remove(this.decorViewLifecycleListener);
        }

        this.overlayView = null;
    }
}
