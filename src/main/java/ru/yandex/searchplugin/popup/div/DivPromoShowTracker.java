/*
 * Hooks promo display tracking into activity creation: each onActivityCreate registers a
 * DivVisibilityChangeHandler in promo mode with the visibility dispatcher. That handler passes
 * every visibility action of each visible div, together with its view and this tracker, to a
 * lambda. The persistence, scratch Rect and triggered set are injected or created here and exposed
 * as public fields.
 */
package ru.yandex.searchplugin.popup.div;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.promo.div.DivPromoPersistenceImpl;

import java.util.HashSet;

import ru.yandex.searchplugin.morda.div.DivVisibilityDispatcher;

public final class DivPromoShowTracker implements ActivityCreate {

    public final DivPromoPersistenceImpl persistence;

    public final DivVisibilityDispatcher divVisibilityDispatcherProvider;

    public final Rect tmpRect;

    public final HashSet triggered;

    public DivPromoShowTracker(DivPromoPersistenceImpl persistence, DivVisibilityDispatcher divVisibilityDispatcherProvider) {
        this.persistence = persistence;
        this.divVisibilityDispatcherProvider = divVisibilityDispatcherProvider;
        this.tmpRect = new Rect();
        this.triggered = new HashSet<>();
    }

    @Override  // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Variant 0 selects the promo branch, which casts the target to DivPromoShowTracker, so
        // the target and the variant must match.
        DivVisibilityChangeHandler handler = new DivVisibilityChangeHandler(this, 0);
        // Every call adds one more observer that holds this tracker, so repeated activity
        // creations register one handler each.
        this.divVisibilityDispatcherProvider.addObserver(handler);
    }
}
