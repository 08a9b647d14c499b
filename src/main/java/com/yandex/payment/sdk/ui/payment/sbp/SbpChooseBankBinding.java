/*
 * Shared view accessors for the choose-bank screen, which let the SBP fragment drive the sheet or
 * the full-screen layout through one type.
 */
package com.yandex.payment.sdk.ui.payment.sbp;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public interface SbpChooseBankBinding extends ViewBinding {
    /**
     * The sheet implementation returns null here, so callers must null-check.
     */
    @Nullable ImageView getBankChooseBackButton();
    TextInputLayout getSearchInputLayout();
    TextView getInfoCard();
    RecyclerView getBanksListRecyclerView();
    TextView getPayText();
}
