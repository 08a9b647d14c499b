/*
 * Fills the inflated turbo app request dialog: title, description, and the texts of the cancel and
 * action buttons. Each button gets a FieldViewClickListener that holds its action and the popup.
 * The first icon view is filled only when a Drawable was supplied. The second icon view always
 * shows the bundled update icon. Clipping to the outline makes both images take the outline shape
 * their views define in the layout. All values come from the fields captured by
 * TurboAppPopupFactory$$ExternalSyntheticLambda0.
 */
package com.yandex.browser.turboapps.popup;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.personaldata.ui.view.FieldViewClickListener;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.turboapps.api.appforceupdate.ResponderRunnable;
import com.yandex.yazeka.R;

public final class TurboAppPopupFactory$$ExternalSyntheticLambda1 implements PopupWindow.OnInflateListener {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ ResponderRunnable f$4;
    public final /* synthetic */ PopupWindow f$5;
    public final /* synthetic */ ResponderRunnable f$6;
    public final /* synthetic */ Drawable f$7;

    public /* synthetic */ TurboAppPopupFactory$$ExternalSyntheticLambda1(String title, String description, String cancelText, String actionText, ResponderRunnable cancelAction, PopupWindow popupWindow, ResponderRunnable confirmAction, Drawable drawable) {
        this.f$0 = title;
        this.f$1 = description;
        this.f$2 = cancelText;
        this.f$3 = actionText;
        this.f$4 = cancelAction;
        this.f$5 = popupWindow;
        this.f$6 = confirmAction;
        this.f$7 = drawable;
    }

    @Override // com.yandex.browser.popup.PopupWindow.OnInflateListener
    public final void onViewInflated(View view) {
        String title = this.f$0;
        String description = this.f$1;
        String cancelText = this.f$2;
        String actionText = this.f$3;
        ResponderRunnable cancelAction = this.f$4;
        PopupWindow popupWindow = this.f$5;
        ResponderRunnable confirmAction = this.f$6;
        Drawable drawable = this.f$7;
        ((TextView) ViewUtils.findViewById(R.id.bro_dialog_title, view)).setText(title);
        ((TextView) ViewUtils.findViewById(R.id.bro_dialog_description, view)).setText(description);
        // The button views are kept in locals because each needs both its text and a click
        // listener.
        TextView cancelButton = (TextView) ViewUtils.findViewById(R.id.bro_dialog_cancel_button, view);
        cancelButton.setText(cancelText);
        TextView actionButton = (TextView) ViewUtils.findViewById(R.id.bro_dialog_action_button, view);
        actionButton.setText(actionText);
        // The cancel and confirm listeners differ only in the first argument and the action; both
        // also receive the popup.
        cancelButton.setOnClickListener(new FieldViewClickListener(24, cancelAction, popupWindow));
        actionButton.setOnClickListener(new FieldViewClickListener(25, confirmAction, popupWindow));
        ImageView iconView = (ImageView) ViewUtils.findViewById(R.id.bro_dialog_icon, view);
        // With a null drawable, the view keeps whatever the layout sets and clipping is not
        // enabled.
        if (drawable != null) {
            iconView.setClipToOutline(true);
            iconView.setImageDrawable(drawable);
        }
        ImageView secondIconView = (ImageView) ViewUtils.findViewById(R.id.bro_dialog_second_icon, view);
        // Unlike the first icon, this one is set unconditionally from a resource, so it never
        // depends on the fetch.
        secondIconView.setClipToOutline(true);
        secondIconView.setImageResource(R.drawable.bro_icon_update);
    }
}
