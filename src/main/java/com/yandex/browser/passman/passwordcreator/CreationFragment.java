/*
 * Inflates the master password creation layout as this fragment's view; CreationController places
 * the fragment into the creator activity's container.
 */
package com.yandex.browser.passman.passwordcreator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.yandex.yazeka.R;

public class CreationFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.bro_password_manager_create_master_password, viewGroup, false);
    }
}
