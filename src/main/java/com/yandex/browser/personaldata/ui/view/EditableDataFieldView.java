/*
 * Builds one personal-data field from an inflated container layout, holding its description, text
 * input and icon row. A replaceable state object drives how the field looks: disableEditing picks
 * a new state from the text and applies it through disable(). Clicks on the field area or the text
 * input go to the onClick function, and focus changes go to a separate listener. updateIcons
 * rebuilds the icon row from an optional toggle button and the icon sequence for the current mode.
 */
package com.yandex.browser.personaldata.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.session.tab.TabDataCollector$$ExternalSyntheticLambda1;
import com.yandex.yazeka.R;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.chromium.ui.base.WindowAndroid$$ExternalSyntheticLambda3;

public final class EditableDataFieldView {
    public final Context context;
    public final View container;
    /**
     * Icons for the non-editing mode; mutable and empty until assigned from outside.
     */
    public Sequence disabledViewIcons;
    public final String hint;
    public final RelativeLayout view;
    public final TextView descriptionView;
    public final EditText textInputView;
    public final ViewGroup iconsContainer;
    public String textBeforeEditing;
    /**
     * Captured right after inflation, before the initial state's disable() runs.
     */
    public final KeyListener textInputViewKeyListener;
    public final View toggleButton;
    /**
     * Current mode; replaced as a whole rather than mutated, then applied with disable().
     */
    public EditableDataFieldView$State state;
    public final String description;
    /**
     * Default handlers exist so the click listeners never invoke a null function before a caller
     * assigns its own.
     */
    public Function1 onClick = new TabDataCollector$$ExternalSyntheticLambda1(4);
    public Function1 onIconClick = new TabDataCollector$$ExternalSyntheticLambda1(5);
    /**
     * Editing-mode icons; fixed empty here, so updateIcons adds no extra icons while the cursor is
     * visible.
     */
    public final Sequence enabledViewIcons = SequencesKt.emptySequence();
    public final boolean showHintOnEmpty = true;
    public final boolean changeHeight = true;
    /**
     * Same EditText object as textInputView, kept under a second name.
     */
    public final EditText editText;

    public EditableDataFieldView(Context context, String hint, View toggleButton, String description) {
        this.context = context;
        this.hint = hint;
        this.toggleButton = toggleButton;
        this.description = description;
        // Inflated with no parent, so the container gets no parent-specific layout params here.
        View containerView = LayoutInflater.from(this.context).inflate(R.layout.bro_personal_data_field_container, (ViewGroup) null);
        this.container = containerView;
        View fieldView = this.container.findViewById(R.id.bro_personal_data_field);
        this.view = (RelativeLayout) fieldView;
        this.descriptionView = (TextView) this.view.findViewById(R.id.bro_personal_data_field_description);
        this.textInputView = (EditText) this.view.findViewById(R.id.bro_personal_data_field_text);
        this.textInputViewKeyListener = this.textInputView.getKeyListener();
        this.iconsContainer = (ViewGroup) this.view.findViewById(R.id.bro_personal_data_field_icons_container);
        // The initial state is created before the listeners are attached and is then disabled at
        // the end of the constructor.
        this.state = new PushTokenHistograms(this);
        this.disabledViewIcons = SequencesKt.emptySequence();
        this.editText = this.textInputView;
        this.view.setOnClickListener(new EditableDataFieldView$$ExternalSyntheticLambda2(this, 0));
        this.editText.setOnClickListener(new EditableDataFieldView$$ExternalSyntheticLambda2(this, 1));
        // Focus changes on the text input go to a listener bound to this field.
        this.editText.setOnFocusChangeListener(new WindowAndroid$$ExternalSyntheticLambda3(this, 4));
        // Start in the non-editable state
        this.state.disable();
    }

    // Sets the field's height from a dimension resource
    public static final void _access$setHeight(EditableDataFieldView editableDataFieldView, int heightRes) {
        View fieldView = editableDataFieldView.view;
        ViewGroup.LayoutParams layoutParams = fieldView.getLayoutParams();
        if (layoutParams != null) {
            // Converts the dimension resource to pixels; the height is only written when layout
            // params already exist.
            layoutParams.height = editableDataFieldView.context.getResources().getDimensionPixelSize(heightRes);
        }
        fieldView.setLayoutParams(layoutParams);
    }

    /**
     * Public entry point delegating to the static helper.
     */
    public final void setHeight(int heightRes) {
        _access$setHeight(this, heightRes);
    }

    public final void disableEditing(String text) {
        // showHintOnEmpty is always true, so null or "" selects the PushTokenHistograms state. For
        // example, "abc" gives an EditableDataFieldTextState holding "abc".
        if (this.showHintOnEmpty && (text == null || text.length() == 0)) {
            this.state = new PushTokenHistograms(this);
        } else {
            this.state = new EditableDataFieldTextState(this, text == null ? "" : text);
        }
        // The new state is applied at once, so the field shows the given text or the empty look as
        // soon as this returns.
        this.state.disable();
    }

    /**
     * Never returns null: a missing Editable or a null string both become "".
     */
    public final String getText() {
        Editable text = this.textInputView.getText();
        String value = text == null ? null : text.toString();
        return value == null ? "" : value;
    }

    public final void updateIcons() {
        // Clearing first also detaches the toggle button, so adding it again below does not fail
        // because it already has a parent.
        this.iconsContainer.removeAllViews();
        Context context = this.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View toggleButton = this.toggleButton;
        // The toggle button goes first in the row, and only when one was given and the text input
        // has no hint.
        if (toggleButton != null && this.editText.getHint() == null) {
            this.iconsContainer.addView(toggleButton);
        }
        // The visible cursor marks the editing mode, which has its own set of icons
        Iterator it = SequencesKt.filter(this.textInputView.isCursorVisible() ? this.enabledViewIcons : this.disabledViewIcons, new DivPopup$$ExternalSyntheticLambda0(this, 23)).iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            EditableTextView$Icon icon = (EditableTextView$Icon) it.next();
            // Inflated unattached and added explicitly below, so each icon gets the container's
            // layout params.
            View iconView = inflater.inflate(R.layout.bro_personal_data_field_icon, this.iconsContainer, false);
            ImageView imageView = (ImageView) iconView;
            imageView.setImageDrawable(AppCompatResources.getDrawable(context, icon.imageRes));
            imageView.setContentDescription(imageView.getContext().getString(icon.description));
            // Each icon's click goes to a FieldViewClickListener that carries both this field and
            // that icon.
            imageView.setOnClickListener(new FieldViewClickListener(8, this, icon));
            this.iconsContainer.addView(iconView);
        }
    }
}
