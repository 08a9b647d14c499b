/*
 * A fragment whose behaviour is fixed by the int given to its constructor. Variant 1 schedules its
 * own removal from the parent fragment manager in onCreate, and variant 0 builds the misc settings
 * screen in onCreateView. For variant 0, four required child views are checked in a fixed order,
 * the header's button pops the parent back stack, and the header text becomes the screen title.
 * Other values use the default Fragment behaviour.
 */
package com.yandex.browser.videotranslate.configurator.misc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.pay.base.databinding.YpayViewCardInputBinding;
import com.yandex.util.Icons;
import com.yandex.yazeka.R;

public final class MiscSettingsFragment extends Fragment {
    // 0 shows the misc settings screen, 1 removes itself from its parent as soon as it is created.
    public final int variant;

    public MiscSettingsFragment(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        switch (variant) {
            case 1: {
                super.onCreate(savedInstanceState);
                FragmentManager parentFragmentManager = getParentFragmentManager();
                FragmentTransaction record = parentFragmentManager.beginTransaction();
                record.remove(this);
                // Committing while allowing state loss lets the removal go through even after the
                // fragment manager has saved its state, instead of throwing; the removal may then
                // be absent after a state restore.
                record.commitAllowingStateLoss();
                return;
            }
            default:
                super.onCreate(savedInstanceState);
                return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        switch (variant) {
            case 0: {
                View rootView = inflater.inflate(R.layout.misc_settings_fragment, container, false);
                // Holds the id being checked, so the exception at the end names the first missing
                // view; e.g. with header and on_for_kz found but show_for_ru absent, it is
                // show_for_ru when the throw is reached.
                int missingId = R.id.header;
                View headerView = Icons.findChildViewById(R.id.header, rootView);
                if (headerView != null) {
                    YpayViewCardInputBinding header = YpayViewCardInputBinding.bindHeader(headerView);
                    // The header binding's ypayNfcIcon view is used as the title text view.
                    TextView rootTitle = (AppCompatTextView) header.ypayNfcIcon;
                    missingId = R.id.on_for_kz;
                    if (Icons.findChildViewById(R.id.on_for_kz, rootView) != null) {
                        missingId = R.id.show_for_ru;
                        if (Icons.findChildViewById(R.id.show_for_ru, rootView) != null) {
                            missingId = R.id.show_subtitles;
                            if (Icons.findChildViewById(R.id.show_subtitles, rootView) != null) {
                                // The layout root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                LinearLayout layout = (LinearLayout) rootView;
                                ((AppCompatImageButton) header.ypayCardBindingLayout)
                                        .setOnClickListener((backButton) -> getParentFragmentManager().popBackStack());
                                rootTitle.setText(R.string.bro_video_translate_misc_settings_title);
                                // Marks the title as a heading so accessibility services can
                                // navigate to it.
                                ViewCompat.setAccessibilityHeading(rootTitle, true);
                                return layout;
                            }
                        }
                    }
                }
                // Reached only when a required view lookup returned null; getResourceName turns
                // the id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(missingId)));
            }
            default:
                // Used by every variant other than 0, including 1.
                return super.onCreateView(inflater, container, savedInstanceState);
        }
    }
}
