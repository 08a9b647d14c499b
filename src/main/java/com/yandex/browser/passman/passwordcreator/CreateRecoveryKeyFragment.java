/*
 * A Fragment whose view is the create recovery key layout, inflated anew on each onCreateView
 * call.
 */
package com.yandex.browser.passman.passwordcreator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.yandex.yazeka.R;

public class CreateRecoveryKeyFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.bro_password_manager_create_recovery_key, container, false);
    }
}
