/*
 * Component that adds the delete-forever Sloth UI, the location-id use case and the delete-account
 * properties on top of ChallengeActivityComponent.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.properties.PassportDeleteAccountPropertiesImpl;
import com.yandex.passport.internal.ui.challenge.ChallengeActivityComponent;
import com.yandex.passport.internal.usecase.GetLocationIdUseCase;

public interface DeleteForeverActivityComponent extends ChallengeActivityComponent {
    DeleteForeverSlothUi getDeleteForeverSlothUi();

    GetLocationIdUseCase getGetLocationIdUseCase();

    PassportDeleteAccountPropertiesImpl getProperties();
}
