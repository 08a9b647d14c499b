/*
 * Balloon holder whose content is rendered by a Div2View. Four Kotlin lazies, for the div context,
 * palette, inflater and view, are created in the constructor but run only on first access through
 * their getters or each other. The context initializer receives the context factory, the theme
 * provider and this holder; the view initializer receives the root view and this holder. The
 * content container is looked up from the root view lazily, once.
 */
package com.yandex.smartcamera.search.view.balloon;

import android.view.View;

import androidx.annotation.NonNull;

import com.yandex.chatlist.UtilsKt$$ExternalSyntheticLambda1;
import com.yandex.div.core.view2.Div2View;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.div.DivContextFactoryImpl;
import com.yandex.smartcamera.palette.DivPalette;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda1;
import com.yandex.xplat.common.DefaultNetwork$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class DivBalloonViewHolder extends BalloonViewHolder {

    /**
     * Each delegate field holds a Kotlin Lazy typed as Object; the getters cast it back before
     * calling getValue.
     */
    public final Object divContext$delegate;
    public final Object divPalette$delegate;
    public final Object divInflater$delegate;
    public final Object divView$delegate;

    // Container for actual Balloon content
    public final Lazy balloonContentContainer$delegate;

    /**
     * The lookup runs on the first call; later calls return the cached view.
     */
    @NonNull
    @Override
    public final View getBalloonContentContainer() {
        return (View) balloonContentContainer$delegate.getValue();
    }

    public final Div2View getDivView() {
        return (Div2View) ((Lazy) divView$delegate).getValue();
    }

    public final DivPalette getDivPalette() {
        return (DivPalette) ((Lazy) divPalette$delegate).getValue();
    }

    public DivBalloonViewHolder(@NonNull View view, @NonNull BalloonViewHolder$ClickListener clickListener, @NonNull DivContextFactoryImpl divContextFactory, @NonNull ThemeProvider themeProvider) {
        super(view, clickListener, themeProvider);

        // LazyThreadSafetyMode.NONE adds no locking, so first access from two threads at once may
        // run an initializer twice.
        divContext$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new UtilsKt$$ExternalSyntheticLambda1(divContextFactory, themeProvider, this, 25));
        divPalette$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DefaultNetwork$$ExternalSyntheticLambda0(themeProvider, 12));
        divInflater$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DefaultNetwork$$ExternalSyntheticLambda0(this, 13));
        divView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TcaModule$$ExternalSyntheticLambda1(23, view, this));


        // Unlike the four above, this uses the default synchronized lazy mode.
        balloonContentContainer$delegate = LazyKt.lazy(new BalloonViewHolder$ContentContainerLookup(view));
    }
}
