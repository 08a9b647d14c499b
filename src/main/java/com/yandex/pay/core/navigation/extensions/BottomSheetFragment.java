/*
 * Gives implementers a default container-holder lookup that passes the current destination
 * fragment to BottomSheetFragmentExtensionsKt; implementers may override it.
 */
package com.yandex.pay.core.navigation.extensions;

import androidx.fragment.app.Fragment;

import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavFragment;

public interface BottomSheetFragment {
    default BottomSheetNavFragment getBottomSheetContainerHolder(Fragment currentDestination) {
        return BottomSheetFragmentExtensionsKt.getBottomSheetContainerHolder(currentDestination);
    }
}
