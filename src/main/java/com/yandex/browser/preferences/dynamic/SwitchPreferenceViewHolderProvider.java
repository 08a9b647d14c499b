/*
 * Builds preference rows of several kinds, chosen by mKind: 0 is a switch row, 1 is a radio-button
 * row, 2 is a language-download row, and any other value is a website row.
 * mOnCheckedChangedListener is a single Object whose expected type depends on the kind: an
 * OnBooleanPreferenceChangedListener for 0, PipVideoOverlayHolderImpl$1 for 1, QrStreamController
 * for 2, and ReportEventBuilder otherwise. createViewHolderInstance casts it to that type, so a
 * value of another type throws ClassCastException, while null passes through. Kinds 0, 1 and the
 * website kind also forward the provider's item click listener to the holder.
 */
package com.yandex.browser.preferences.dynamic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galraro.logging.LayoutInflaterUtility;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.preferences.language.AccessibilityDownloadLanguagePreferenceViewHolder;
import com.yandex.browser.preferences.websitenotifications.OnBooleanPreferenceChangedListener;
import com.yandex.browser.preferences.websitenotifications.WebsitePreferenceViewHolder;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.imagesearch.qr.QrStreamController;
import com.yandex.yazeka.R;

public final class SwitchPreferenceViewHolderProvider extends PreferenceViewHolderProvider {

    public final int mKind;

    /**
     * Public and untyped; whoever sets it must match the type the current kind casts to.
     */
    public Object mOnCheckedChangedListener;

    public SwitchPreferenceViewHolderProvider(int kind) {
        this.mKind = kind;
    }

    /**
     * The controller given here is later used as the row's item click listener, not as a
     * checked-change listener.
     */
    public SwitchPreferenceViewHolderProvider(QrStreamController qrStreamController) {
        this.mKind = 2;
        this.mOnCheckedChangedListener = qrStreamController;
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        switch (this.mKind) {
            case 0:
                // The switch is added to the base row's widget_frame, where
                // SwitchPreferenceViewHolder later looks for it as the first child. If the frame
                // is missing, no switch is added.
                View createView = super.createView(viewGroup);
                ViewGroup viewGroup2 = (ViewGroup) createView.findViewById(R.id.widget_frame);
                if (viewGroup2 != null) {
                    // Inflating against the frame without attaching gives the switch layout params
                    // from the frame, and addView then attaches it.
                    viewGroup2.addView(LayoutInflater.from(createView.getContext()).inflate(R.layout.bro_settings_item_switch_compat, viewGroup2, false));
                }
                return createView;
            case 1:
                return LayoutInflaterUtility.inflate(viewGroup, R.layout.bro_settings_fragment_radio_button, viewGroup, false);
            default:
                return super.createView(viewGroup);
        }
    }

    @Override
    public final PreferenceViewHolder createViewHolderInstance(ViewGroup viewGroup) {
        switch (this.mKind) {
            case 0:
                // Goes through createView so the row already contains the switch when the holder
                // is built.
                SwitchPreferenceViewHolder switchPreferenceViewHolder = new SwitchPreferenceViewHolder(createView(viewGroup));
                switchPreferenceViewHolder.mOnBooleanPreferenceChangedListener = (OnBooleanPreferenceChangedListener) this.mOnCheckedChangedListener;
                switchPreferenceViewHolder.mPreferenceItemClickListener = this.mOnPreferenceItemClickListener;
                return switchPreferenceViewHolder;
            case 1:
                RadioButtonPreferenceViewHolder radioButtonPreferenceViewHolder = new RadioButtonPreferenceViewHolder(createView(viewGroup));
                radioButtonPreferenceViewHolder.mOnBooleanPreferenceChangedListener = (PipVideoOverlayHolderImpl$1) this.mOnCheckedChangedListener;
                radioButtonPreferenceViewHolder.mPreferenceItemClickListener = this.mOnPreferenceItemClickListener;
                return radioButtonPreferenceViewHolder;
            case 2:
                AccessibilityDownloadLanguagePreferenceViewHolder accessibilityDownloadLanguagePreferenceViewHolder = new AccessibilityDownloadLanguagePreferenceViewHolder(LayoutInflaterUtility.inflate(viewGroup, R.layout.bro_settings_manual_selection_language_install_language_item, viewGroup, false));
                // Kind 2 gets no mOnPreferenceItemClickListener; the controller stored at
                // construction takes its place.
                accessibilityDownloadLanguagePreferenceViewHolder.mPreferenceItemClickListener = (QrStreamController) this.mOnCheckedChangedListener;
                return accessibilityDownloadLanguagePreferenceViewHolder;
            default:
                WebsitePreferenceViewHolder websitePreferenceViewHolder = new WebsitePreferenceViewHolder(LayoutInflaterUtility.inflate(viewGroup, R.layout.bro_settings_item_website, viewGroup, false));
                // For website rows, the stored object serves as the holder's icon loader.
                websitePreferenceViewHolder.mWebsiteIconLoader = (ReportEventBuilder) this.mOnCheckedChangedListener;
                websitePreferenceViewHolder.mPreferenceItemClickListener = this.mOnPreferenceItemClickListener;
                return websitePreferenceViewHolder;
        }
    }
}
