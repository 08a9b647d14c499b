/*
 * Single-method callback that receives an int result for RemoveContact.
 */
package org.chromium.personal_data.mojom;

public interface PersonalDataPageHandler$RemoveContact_Response {
    void call(int result);
}
