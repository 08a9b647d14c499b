/*
 * Sets up the rows of a model-choice list and their accessibility text. The second constructor
 * highlights the active model's row, gives every row a content description saying whether it is
 * selected, and attaches a click listener to each row. setItemContentDescription builds that text
 * from three parts: the model description, any visible disclaimer, and an on/off state string. For
 * the pro row, the model name is read from the stored experiment config each time, which is why
 * both constructors keep it in a field.
 */
package ru.yandex.searchplugin.dialog;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.room.util.DBUtilApp;

import com.yandex.alice.DialogModelType;
import com.yandex.alice.experiments.Alice2Flags;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.yazeka.R;

import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.collections.AbstractMap$$ExternalSyntheticLambda0;

import ru.yandex.searchplugin.dialog.ui.choosemodel.ChooseAliceModelBottomSheet$OptionsController$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.dialog.ui.choosemodel.ChooseAliceModelBottomSheet;

public final class AliceFeatures {

    public final ExperimentConfig experimentConfig;

    public AliceFeatures(final ExperimentConfig experimentConfig) {
        super();
        this.experimentConfig = experimentConfig;
    }

    public AliceFeatures(final DialogModelType activeModelType, final Map<DialogModelType, ChooseAliceModelBottomSheet.ViewControl> modelControls, final Drawable inactiveItemBackground, final Drawable activeItemBackground, final ExperimentConfig experimentConfig, final AbstractMap$$ExternalSyntheticLambda0 itemsController) {
        super();
        this.experimentConfig = experimentConfig;
        // A missing entry for the active type throws NoSuchElementException, and the catch below
        // absorbs it, so no row is highlighted but the loop still runs.
        try {
            ChooseAliceModelBottomSheet.ViewControl activeControl = modelControls.get(activeModelType);
            if (activeControl == null) {
                throw new NoSuchElementException((String) null);
            }
            activeControl.stateHolderView.setBackground(activeItemBackground);
        } catch (Throwable e) {
            // Any failure from the lookup or setBackground is swallowed here, so the constructor
            // never stops before wiring the rows.
            DBUtilApp.assertsAreIgnored();
        }
        for (Map.Entry entry : modelControls.entrySet()) {
            final DialogModelType type = (DialogModelType) entry.getKey();
            final ChooseAliceModelBottomSheet.ViewControl viewControl = (ChooseAliceModelBottomSheet.ViewControl) entry.getValue();
            // Only the key that is the same reference as activeModelType is described as selected;
            // all other rows get the off string.
            setItemContentDescription(viewControl, type == activeModelType);
            // Each listener captures its own type and view control, along with the shared map,
            // both backgrounds, the items controller and this instance.
            viewControl.clickableContainer.setOnClickListener(AsmOnClick.wrapClickListener(new ChooseAliceModelBottomSheet$OptionsController$$ExternalSyntheticLambda0(itemsController, type, modelControls, viewControl, activeItemBackground, inactiveItemBackground, this)));
        }
    }

    public void setItemContentDescription(ChooseAliceModelBottomSheet.ViewControl viewControl, boolean isSelected) {
        String description;
        String disclaimer;
        Resources resources = viewControl.clickableContainer.getContext().getResources();
        View container = viewControl.clickableContainer;
        // The pro row is recognised by the container's view id, not by the model type.
        if (container.getId() == R.id.pro_container) {
            description = resources.getString(R.string.alice_alice_choose_pro_model_description, experimentConfig.getStringValue(Alice2Flags.PRO_MODEL_NAME));
        } else {
            description = resources.getString(R.string.alice_alice_choose_base_model_description);
        }
        TextView textView = (TextView) container.findViewById(R.id.alice_pro_disclaimer);
        if (textView != null) {
            // Visibility 0 is View.VISIBLE, so a hidden disclaimer yields an empty string, while a
            // missing view yields null.
            disclaimer = (textView.getVisibility() == 0) ? textView.getText() + "." : "";
        } else {
            disclaimer = null;
        }
        // Example: description "D" with a visible disclaimer "X" on a selected row gives "D. X. "
        // followed by the on string; with no disclaimer view, it gives "D.  " (two spaces)
        // followed by the on string.
        container.setContentDescription(description + ". " + (disclaimer != null ? disclaimer : "") + " " + resources.getString(isSelected ? R.string.alice_toggle_on_content_description : R.string.alice_toggle_off_content_description));
    }
}
