/*
 * Renders the "create profile" button at the bottom of the account list. It owns an
 * AccountListBottomButtonUi, reports a show event when first attached, and gives the button fixed
 * bottom and side margins. On bind it sets the title text, a click handler and an accessibility
 * description. The title must be set before the description is built, because the description is
 * read back from the title's text.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.animation.core.Animatable$snapTo$2;
import com.yandex.passport.internal.ui.util.ViewHelpersApp;

import com.evraro.size.MetricsKt;
import com.evraro.slab.BindableSlab;
import com.evraro.visum.ui.Ui;
import com.yandex.passport.R;
import com.yandex.passport.internal.report.Events$CreateProfile$Show;
import com.yandex.passport.internal.report.reporters.CreateProfileReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.yandex.passport.internal.report.reporters.AbstractReporter;

public final class CreateProfileSlab extends BindableSlab {
    public final CreateProfileReporter createProfileReporter;
    public final AccountListBottomButtonUi ui;
    public final BouncerWishSource wishSource;

    public CreateProfileSlab(Activity activity, BouncerWishSource bouncerWishSource, CreateProfileReporter createProfileReporter) {
        this.wishSource = bouncerWishSource;
        this.createProfileReporter = createProfileReporter;
        // One UI instance is created per slab with the activity as context and is returned by
        // getUi.
        this.ui = new AccountListBottomButtonUi(activity);
    }

    @Override
    public final Ui getUi() {
        return this.ui;
    }

    @Override
    public final void onAttach(Bundle bundle) {
        // Report the show event only on first attach, not after state restore
        if (bundle == null) {
            AbstractReporter eventReporter = this.createProfileReporter;
            eventReporter.reportWithoutParams(Events$CreateProfile$Show.INSTANCE);
        }
    }

    @Override
    public final ViewGroup.LayoutParams overrideLayoutParams(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Existing margin params are reused so that fields set elsewhere, such as the top margin,
        // survive; otherwise new MATCH_PARENT width and WRAP_CONTENT height params are used.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        }
        // Bottom, start and end margins are each 24dp in pixels, truncated, so density 3 gives 72
        // px; the top margin is left as it was.
        marginLayoutParams.bottomMargin = (int) (24 * MetricsKt.metrics.density);
        marginLayoutParams.setMarginStart((int) (24 * MetricsKt.metrics.density));
        marginLayoutParams.setMarginEnd((int) (24 * MetricsKt.metrics.density));
        return marginLayoutParams;
    }

    @Override
    public final Object performBind(Object obj, Continuation continuation) {
        AccountListBottomButtonUi accountListBottomButtonUi = this.ui;
        accountListBottomButtonUi.title.setText(accountListBottomButtonUi.ctx.getResources().getString(R.string.passport_acc_list_create_new_profile));
        TextView textView = accountListBottomButtonUi.title;
        // The bound object must be a RoundaboutItem.CreateProfile; the handler is given this slab
        // and that item.
        ViewHelpersApp.onClick(textView, new Animatable$snapTo$2(this, (RoundaboutItem.CreateProfile) obj, null, 8));
        String string = accountListBottomButtonUi.ctx.getResources().getString(R.string.passport_recyclerview_item_description);
        // The description joins the title and a generic item description with full stops, so a
        // title "A" and description "B" give "A. B.".
        textView.setContentDescription(((Object) textView.getText()) + ". " + string + ".");
        return Unit.INSTANCE;
    }
}
