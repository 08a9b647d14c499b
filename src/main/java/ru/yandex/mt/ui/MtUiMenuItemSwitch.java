/*
 * A menu row with a toggle switch. It swaps in its own layout through getLayoutId and finds the
 * switch once the base setup has inflated it. A tap anywhere on the row flips the switch. The row
 * registers itself as its own click listener and as the switch's checked-change listener.
 */
package ru.yandex.mt.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.yandex.yazeka.R;

public class MtUiMenuItemSwitch extends MtUiMenuItem
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public SwitchCompat switchView;

    public MtUiMenuItemSwitch(final Context context) {
        super(context);
    }

    public MtUiMenuItemSwitch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MtUiMenuItemSwitch(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mt_ui_menu_item_switch;
    }

    @Override
    public final void setupWidget(Context context, AttributeSet attrs) {
        // The base call inflates the layout, so the switch can only be looked up after it.
        super.setupWidget(context, attrs);
        // The switch layout must provide this id, or the next line throws NullPointerException.
        switchView = findViewById(R.id.mt_ui_menu_item_toggler);
        switchView.setOnCheckedChangeListener(this);
        setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // toggle flips the checked state through setChecked, which notifies onCheckedChanged.
        switchView.toggle();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    public void setListener(MtUiMenuItemSwitch$OnSwitchWidgetListener listener) {
    }
}
