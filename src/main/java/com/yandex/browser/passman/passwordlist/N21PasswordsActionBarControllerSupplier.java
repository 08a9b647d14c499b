/*
 * Builds, for one kind, an object that N21PasswordsActionBarController defers: the header root
 * view, a layout holder around it, or a toolbar adapter with the branded password-list menu. The
 * holder and the adapter take the header view from the controller's headerViewLazy and do not look
 * it up again themselves.
 */
package com.yandex.browser.passman.passwordlist;

import com.yandex.browser.personaldata.ui.view.N21ToolbarAdapterImpl;
import com.yandex.browser.tabs.search2bro.N21HeaderLayoutHolder;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.yazeka.R;

import java.util.function.Supplier;

public final class N21PasswordsActionBarControllerSupplier implements Supplier {
    public final int kind;
    public final N21PasswordsActionBarController controller;

    public N21PasswordsActionBarControllerSupplier(N21PasswordsActionBarController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    // Creates the header view (0), its layout holder (1) or the toolbar adapter (other).
    @Override
    public final Object get() {
        // Any kind other than 0 or 1 falls to the adapter branch, and the controller uses 2.
        switch (this.kind) {
            case 0:
                return (SearchAppOmniboxView) this.controller.activity.findViewById(R.id.n21_header_root);
            case 1:
                return new N21HeaderLayoutHolder((SearchAppOmniboxView) this.controller.headerViewLazy.get());
            default: {
                N21ToolbarAdapterImpl toolbarAdapter = new N21ToolbarAdapterImpl(this.controller.activity,
                        (SearchAppOmniboxView) this.controller.headerViewLazy.get(),
                        R.menu.n21_bro_personal_data_password_list_menu_with_branding);
                // This needs the controller's constructor to have finished, because that is where
                // the listener is assigned.
                toolbarAdapter.listener = this.controller.popupMenuItemClickListener;
                return toolbarAdapter;
            }
        }
    }
}
