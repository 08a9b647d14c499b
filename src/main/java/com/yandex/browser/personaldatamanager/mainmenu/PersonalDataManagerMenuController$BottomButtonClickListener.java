/*
 * Toggles the adding popup behind the bottom button of the personal data menu. The first click
 * replaces the EMPTY placeholder with a PersonalDataAddingPopup built on a view stub and the
 * manager taken from the factory, and caches the logo, grid and button views. After that, each
 * click flips the popup. Showing it hides the cached views from accessibility and gives the button
 * a description. Hiding it restores the views, clears the description and announces the close
 * through the optional helper.
 */
package com.yandex.browser.personaldatamanager.mainmenu;

import android.view.View;
import android.view.ViewStub;

import com.yandex.browser.accessibility.utils.AccessibilityManagerHelper;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.books.reader.BookReaderFragmentLambda24;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;

import ru.yandex.searchlib.InstallManager;

public final class PersonalDataManagerMenuController$BottomButtonClickListener implements View.OnClickListener {
    public View mButton;
    public final Optional mAccessibilityManagerHelper;
    public final InsideView2 mAddingPopupFactory;
    /**
     * Starts as the EMPTY sentinel; onClick compares it by identity to decide whether the real
     * popup still has to be built.
     */
    public AddingPopupFactory$AddingPopup mAddingPopup = AddingPopupFactory$AddingPopup.EMPTY;
    /**
     * Logo and grid views whose accessibility importance is switched while the popup is open;
     * filled only on the first click.
     */
    public final ArrayList mList = new ArrayList();
    public final View mRootView;

    public PersonalDataManagerMenuController$BottomButtonClickListener(View rootView, InsideView2 addingPopupFactory, Optional accessibilityManagerHelper) {
        this.mRootView = rootView;
        this.mAddingPopupFactory = addingPopupFactory;
        this.mAccessibilityManagerHelper = accessibilityManagerHelper;
    }

    @Override
    public final void onClick(View view) {
        AddingPopupFactory$AddingPopup currentPopup = this.mAddingPopup;
        PaymentKitFactory emptyPopup = AddingPopupFactory$AddingPopup.EMPTY;
        // The popup is created lazily on the first click.
        if (currentPopup == emptyPopup) {
            View rootView = this.mRootView;
            ViewStub stub = (ViewStub) ViewUtils.findViewById(R.id.bro_personal_data_adding_popup_stub, rootView);
            InsideView2 addingPopupFactory = this.mAddingPopupFactory;
            InstallManager manager = (InstallManager) addingPopupFactory.mFragmentTag;
            PersonalDataAddingPopup popup = new PersonalDataAddingPopup();
            popup.stub = stub;
            popup.manager = manager;
            // The inflate listener is set on the stub before the popup is first shown, so it is
            // already in place whenever the stub inflates.
            stub.setOnInflateListener(new BookReaderFragmentLambda24(popup, 1));
            this.mAddingPopup = popup;
            this.mList.add(ViewUtils.findViewById(R.id.bro_personal_data_logo, rootView));
            this.mList.add(ViewUtils.findViewById(R.id.gridLayout, rootView));
            this.mButton = ViewUtils.findViewById(R.id.bro_personal_data_menu_bottom_button, rootView);
        }
        // On the first click this queries the popup that was just created, so the first tap
        // normally takes the show branch.
        if (this.mAddingPopup.visible()) {
            this.mAddingPopup.hide();
            Iterator it = this.mList.iterator();
            while (it.hasNext()) {
                ((View) it.next()).setImportantForAccessibility(1);
            }
            View button = this.mButton;
            // The button lookup can yield null, so both branches check it before changing its
            // description.
            if (button != null) {
                button.setContentDescription(null);
            }
            Object helper = this.mAccessibilityManagerHelper.value;
            if (helper != null) {
                ((AccessibilityManagerHelper) helper).sendMessage(view.getContext().getString(R.string.descr_personal_data_menu_popup_closed));
                return;
            }
            return;
        }
        this.mAddingPopup.show();
        Iterator it2 = this.mList.iterator();
        while (it2.hasNext()) {
            ((View) it2.next()).setImportantForAccessibility(4);
        }
        View button = this.mButton;
        if (button != null) {
            button.setContentDescription(view.getContext().getString(R.string.descr_personal_data_menu_popup_button));
        }
    }
}
