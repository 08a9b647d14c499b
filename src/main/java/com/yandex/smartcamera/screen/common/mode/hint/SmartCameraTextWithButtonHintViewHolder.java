/*
 * Fills one of two hint layouts from a Hint, with classId choosing which: a short layout with an
 * image button or a long-text layout with a text button. The constructor looks up the text and
 * button views by id once. bind sets their text and click listeners from the hint, and unbind
 * clears those listeners so the holder can be bound again.
 */
package com.yandex.smartcamera.screen.common.mode.hint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.yandex.smartcam.menu.MenuControllerImpl$$ExternalSyntheticLambda4;
import com.yandex.smartcam.screen.mode.viewfinder.hint.Hint;
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewHolder;
import com.yandex.yazeka.R;

public final class SmartCameraTextWithButtonHintViewHolder implements HintViewHolder {
    /**
     * The two shared factory instances differ only in the integer passed to the lambda.
     */
    public static final SmartCameraButtonHintViewHolder$$ExternalSyntheticLambda0 Factory = new SmartCameraButtonHintViewHolder$$ExternalSyntheticLambda0(1);
    public static final SmartCameraButtonHintViewHolder$$ExternalSyntheticLambda0 LongTextFactory = new SmartCameraButtonHintViewHolder$$ExternalSyntheticLambda0(2);
    /**
     * The constructor tests this for 1, while getView, bind and unbind test it for 0.
     */
    public final int classId;
    public final View view;
    public final TextView textView;
    /**
     * This is an ImageView in the short layout and a TextView in the long one, so bind and unbind
     * cast it back in each branch.
     */
    public final View buttonView;

    public SmartCameraTextWithButtonHintViewHolder(int i, View view) {
        this.classId = i;
        // Only value 1 reads the short-layout ids; every other value, 0 and 2 included, reads the
        // long-text ids.
        switch (i) {
            case 1:
                this.view = view;
                this.textView = (TextView) view.findViewById(R.id.viewfinder_hint_text);
                this.buttonView = (ImageView) view.findViewById(R.id.viewfinder_hint_button);
                return;
            default:
                this.view = view;
                this.textView = (TextView) view.findViewById(R.id.viewfinder_hint_long_text);
                this.buttonView = (TextView) view.findViewById(R.id.viewfinder_hint_long_button);
                return;
        }
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewHolder
    public final View getView() {
        // Both branches return the same root view.
        switch (this.classId) {
            case 0:
                return this.view;
            default:
                return this.view;
        }
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewHolder
    public final void bind(Hint hint) {
        // Branch 0 casts the hint to Hint.TextWithButton and buttonView to TextView; any other
        // value casts them to Hint.TextWithIconButtonSingleLine and ImageView. A hint or layout of
        // another type throws ClassCastException.
        switch (this.classId) {
            case 0:
                Hint.TextWithButton textWithButtonHint = (Hint.TextWithButton) hint;
                this.textView.setText(textWithButtonHint.getText());
                ((TextView) this.buttonView).setText(textWithButtonHint.getButtonText());
                this.view.setOnClickListener(new MenuControllerImpl$$ExternalSyntheticLambda4(textWithButtonHint, 18));
                return;
            default:
                Hint.TextWithIconButtonSingleLine singleLineHint = (Hint.TextWithIconButtonSingleLine) hint;
                String text = singleLineHint.getText();
                TextView textView = this.textView;
                textView.setText(text);
                View view = this.view;
                // This runs before the new content description is set below, so it sees the value
                // left by an earlier bind. From the second bind on, the text view is marked not
                // important for accessibility and only the root's description is read.
                if (view.getContentDescription() != null) {
                    textView.setImportantForAccessibility(2);
                }
                view.setOnClickListener(new SmartCameraTextWithIconButtonSingleLineHintViewHolder$$ExternalSyntheticLambda1(singleLineHint, 0));
                view.setContentDescription(singleLineHint.getContentDescription());
                String actionDescription = singleLineHint.getActionDescription();
                // With a null action description no delegate is set, and any delegate from an
                // earlier bind stays on the view.
                if (actionDescription != null) {
                    ViewCompat.setAccessibilityDelegate(view, new HintClickActionDelegate(actionDescription));
                }
                ImageView imageView = (ImageView) this.buttonView;
                // The close icon is set on every bind, and the button gets its own listener and
                // description, apart from the root view's.
                imageView.setImageResource(R.drawable.smartcamera_multimodal_search_hint_close);
                imageView.setOnClickListener(new SmartCameraTextWithIconButtonSingleLineHintViewHolder$$ExternalSyntheticLambda1(singleLineHint, 1));
                imageView.setContentDescription(singleLineHint.getButtonContentDescription());
                return;
        }
    }

    @Override // com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewHolder
    public final void unbind() {
        switch (this.classId) {
            case 0:
                this.view.setOnClickListener(null);
                return;
            default:
                // Only this branch sets a listener on the button in bind, so only this branch
                // clears it.
                this.view.setOnClickListener(null);
                ((ImageView) this.buttonView).setOnClickListener(null);
                return;
        }
    }
}
