/*
 * Fills a manual-entry card from its state: performBind casts the bound value, copies its text
 * into the title, puts a PopupBubbleClickListener built from this slab on the background, and
 * queues a Coil load of the image URL into the image view. getUi hands the framework the same view
 * object the bind writes into.
 */
package com.yandex.iot.qr.ui.manual;

import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.galraro.slab.BindableSlab;
import com.galraro.visum.ui.Ui;
import com.yandex.bubbles.PopupBubbleClickListener;
import com.yandex.iot.qr.ui.QrWishSource;
import com.yandex.iot.qr.ui.model.QrUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Binds a QrUiState.Manual to ManualUi by setting the title text, the tap handler and the image.
 */
public final class ManualSlab extends BindableSlab {
    public final ManualUi ui;
    public final QrWishSource wishSource;

    public ManualSlab(ManualUi manualUi, QrWishSource wishSource) {
        this.ui = manualUi;
        this.wishSource = wishSource;
    }

    @Override
    public final Ui getUi() {
        return this.ui;
    }

    @Override // com.galraro.slab.BindableSlab
    public final Object performBind(Object obj, Continuation continuation) {
        // Any state other than QrUiState.Manual fails here with a ClassCastException before any
        // view is touched.
        QrUiState.Manual manual = (QrUiState.Manual) obj;
        this.ui.title.setText(manual.getText());
        this.ui.clickableBackground.setOnClickListener(new PopupBubbleClickListener(this, 23));
        // Load the manual's image into the view with Coil
        ImageView image = this.ui.image;
        ImageLoader imageLoader = Coil.imageLoader(image.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(image.getContext());
        builder.data(manual.getImageUrl());
        builder.target(image);
        // enqueue returns at once, so the image arrives later while the bind finishes immediately.
        imageLoader.enqueue(builder.build());
        // Returning Unit without using the continuation tells the coroutine caller the bind
        // finished without suspending.
        return Unit.INSTANCE;
    }
}
