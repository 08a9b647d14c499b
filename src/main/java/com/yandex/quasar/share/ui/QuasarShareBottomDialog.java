/*
 * Shows the share screen's bottom sheet: a title, an optional description and an optional single
 * action button, all filled from a JasonCodeRunner state. displayMessage builds the button from
 * the state's Cursor when one is present and passes it, or null, to changeState. changeState
 * updates the texts, swaps the options container, adjusts padding and shows the dialog, so it can
 * be called again to replace what is displayed. Cancelling the dialog also finishes the owning
 * activity, and each start forces the sheet fully expanded.
 */
package com.yandex.quasar.share.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.room.util.DBUtilApp;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.alicekit.core.interfaces.UriHandler;
import com.yandex.alicekit.core.utils.AnimationUtils;
import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.lib.alice.ExperimentConfigImpl;
import com.yandex.quasar.share.QuasarShareActivity;
import com.yandex.smartcam.menu.MenuControllerImpl$$ExternalSyntheticLambda4;
import com.yandex.yazeka.R;

import flex.network.cache.model.Headers;

import jason.statham.JasonCodeRunner;
import jason.statham.core.Cursor;

public final class QuasarShareBottomDialog extends BottomSheetDialog {
    public final QuasarShareActivity activity;
    public final View baseView;
    public final ExperimentConfig experimentConfig;
    public final Headers imageLoader;
    public final FrameLayout options;
    public final TextView titleView;
    public final UriHandler uriHandler;
    public final TextView descriptionView;

    /**
     * The child views are looked up once here and reused by every later changeState call, so the
     * layout must contain all three ids.
     */
    public QuasarShareBottomDialog(QuasarShareActivity activity, UriHandler uriHandler, ExperimentConfigImpl experimentConfig) {
        super(activity, R.style.QuasarShare_BottomSheetDialog);
        this.activity = activity;
        this.uriHandler = uriHandler;
        this.experimentConfig = experimentConfig;
        this.imageLoader = new Headers(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View content = layoutInflater.inflate(R.layout.quasar_share_bottom_dialog_content, null);
        this.baseView = content;
        View title = content.findViewById(R.id.quasar_share_bottom_dialog_title);
        this.titleView = (TextView) title;
        View description = content.findViewById(R.id.quasar_share_bottom_dialog_description);
        this.descriptionView = (TextView) description;
        View optionsView = content.findViewById(R.id.quasar_share_bottom_dialog_options);
        this.options = (FrameLayout) optionsView;
        setContentView(content);
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public final void cancel() {
        // Cancelling, which the platform also does on back press or an outside touch when the
        // dialog is cancelable, ends the whole share activity instead of leaving it empty behind
        // the sheet.
        super.cancel();
        this.activity.finish();
    }

    public final void changeState(JasonCodeRunner vm, View view) {
        String title = (String) vm.printer;
        TextView textView = this.titleView;
        textView.setText(title);
        // The description must be non-null because its length is read. An empty string hides the
        // view (8 is View.GONE), while any text shows it (0 is View.VISIBLE).
        String description = (String) vm.debugger;
        int length = description.length();
        TextView descriptionText = this.descriptionView;
        if (length > 0) {
            descriptionText.setText(description);
            descriptionText.setVisibility(0);
        } else {
            descriptionText.setVisibility(8);
        }
        View contentView = this.baseView;
        FrameLayout frameLayout = this.options;
        // A non-null view replaces any button from an earlier call. The top padding is 32dp in
        // both cases, but the bottom gets 14dp only when there are no options.
        if (view != null) {
            frameLayout.removeAllViews();
            frameLayout.addView(view);
            frameLayout.setVisibility(0);
            contentView.setPadding(0, SizeKt.dp(32), 0, 0);
        } else {
            frameLayout.setVisibility(8);
            contentView.setPadding(0, SizeKt.dp(32), 0, SizeKt.dp(14));
        }
        // show throws BadTokenException when the activity's window token is no longer valid. It is
        // ignored, so a late state update cannot crash the screen.
        try {
            show();
        } catch (WindowManager.BadTokenException unused) {
        }
    }

    public final void displayMessage(JasonCodeRunner vm) {
        TextView textView = null;
        Cursor cursor = (Cursor) vm.context;
        // With no Cursor, textView stays null and changeState hides the options area.
        if (cursor != null) {
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            View button = inflater.inflate(R.layout.quasar_share_button, null);
            textView = (TextView) button;
            textView.setText(cursor.count);
            // Only the left slot takes a drawable; the zeros leave the other sides empty.
            textView.setCompoundDrawablesWithIntrinsicBounds(cursor.position, 0, 0, 0);
            textView.setOnClickListener(AsmOnClick.wrapClickListener(new MenuControllerImpl$$ExternalSyntheticLambda4(cursor, 1)));
            AnimationUtils.attachTouchAnimation(textView);
        }
        changeState(vm, textView);
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetDialog, androidx.appcompat.app.AppCompatDialog, android.app.Dialog
    public final void onStart() {
        super.onStart();
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
            // The value 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead
            // of at its peek height.
            behavior.setState(3);
        } else {
            DBUtilApp.assertsAreIgnored();
        }
    }
}
