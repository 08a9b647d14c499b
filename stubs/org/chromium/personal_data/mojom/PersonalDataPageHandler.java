// Stand-in for the browser engine's mojom interface PersonalDataPageHandler (its native library is not available).
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.Interface;

/** The page's calls to the browser side; each answer comes back through its Response callback. */
public interface PersonalDataPageHandler extends Interface {

    void createContact(Contact contact, PersonalDataPageHandler$CreateContact_Response callback);
    void removeContact(String guid, PersonalDataPageHandler$RemoveContact_Response callback);
    void updateContact(Contact contact, PersonalDataPageHandler$UpdateContact_Response callback);
    void getContact(String guid, PersonalDataPageHandler$GetContact_Response callback);
    void getContacts(PersonalDataPageHandler$GetContacts_Response callback);
    void reloadIdProfiles(PersonalDataPageHandler$ReloadIdProfiles_Response callback);
}
