/*
 * Hands its list delegates and DiffUtil item callback straight to the VariableAdapter superclass;
 * it has no fields or overrides beyond that constructor.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.yandex.div.core.view2.errors.VariableAdapter;
import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate;

public final class WizardSettingsAdapter extends VariableAdapter {
    public WizardSettingsAdapter(
            DslViewBindingListAdapterDelegate[] delegates,
            DiffUtil.ItemCallback diffUtil) {
        super(
                delegates,
                diffUtil);
    }
}
