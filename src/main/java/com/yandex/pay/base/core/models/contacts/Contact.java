package com.yandex.pay.base.core.models.contacts;

/**
 * Contact information
 * @param id contact identifier
 * @param name first name
 * @param surname last name
 * @param phone phone
 * @param email email
 * @param ownerService identifier of contact information owner service
 */
public interface Contact {

    /**
     * Only getters are declared; no method here changes a contact.
     */
    String getId_3YhfmYc();

    String getName();

    String getSurname();

    String getPhone();

    String getEmail();

    String getOwnerService_kt6qZHg();
}
