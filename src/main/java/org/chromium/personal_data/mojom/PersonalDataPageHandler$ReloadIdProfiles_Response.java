/*
 * Parameterless callback for a ReloadIdProfiles response; it carries no data.
 */
package org.chromium.personal_data.mojom;

public interface PersonalDataPageHandler$ReloadIdProfiles_Response {

    void call();
}
