/*
 * Defines navigation for the billing contacts feature: a fixed start route, a graph inflated from
 * a navigation resource, and a route to the contact creation screen that may carry an existing
 * contact as a parcelable argument.
 */
package com.yandex.pay.base.presentation.navigation.data;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.NavType;

import com.yandex.pay.base.core.models.contacts.BillingContact;
import com.yandex.pay.base.core.models.contacts.Contact;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.ContactArgument;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.ScreenRoute;
import com.yandex.pay.core.navigation.arguments.NavigationArg;
import com.yandex.yazeka.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BillingContactsDestination implements FeaturesGraph {

    @Override
    public final String getStartRoute() {
        return "yandex-pay://billing/contact";
    }

    @Override
    public final NavGraph provideFeaturesGraph(
            NavHostController navHostController) {
        // The graph is built from the XML navigation resource by the given controller's inflater
        // rather than being assembled in code.
        return navHostController.getNavInflater().inflate(R.navigation.ypay_billing_contacts_grpah);
    }

    public final ScreenRoute createOnPayScreen(
            BillingContact contact) {
        // LinkedHashMap keeps insertion order; when the contact is null the map stays empty, so
        // the route carries no arguments.
        Map args = new LinkedHashMap<>();
        if (contact != null) {
            Contact baseContact = contact.getBaseContact();
            // Missing contact fields are passed on as empty strings.
            String name = baseContact.getName();
            if (name == null) {
                name = "";
            }
            String surname = baseContact.getSurname();
            if (surname == null) {
                surname = "";
            }
            String email = baseContact.getEmail();
            if (email == null) {
                email = "";
            }
            String phone = baseContact.getPhone();
            if (phone == null) {
                phone = "";
            }
            // Id and owner service are read through static helpers on Contact. Wrapping the
            // argument in a ParcelableType lets the navigation layer store it in a bundle under
            // the key contact_arg.
            args.put(
                    "contact_arg",
                    new NavigationArg(
                            new NavType.ParcelableType(ContactArgument.class),
                            new ContactArgument(
                                    Contact.idValue(baseContact),
                                    Contact.ownerServiceValue(baseContact),
                                    name,
                                    surname,
                                    email,
                                    phone)));
        }
        // Only the creation URI and the argument map are supplied; the middle constructor argument
        // is null.
        return new ScreenRoute(
                "yandex-pay://billing/contact/create",
                null,
                args);
    }
}
