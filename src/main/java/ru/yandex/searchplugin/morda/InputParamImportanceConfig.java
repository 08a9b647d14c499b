/*
 * Immutable value holding five boolean flags, one each for region id, auth token, home host,
 * dialog onboarding show count and location permission. Two instances are equal when all five
 * flags match.
 */
package ru.yandex.searchplugin.morda;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class InputParamImportanceConfig {
    public final boolean authToken;
    public final boolean dialogOnboardingShowsCount;
    public final boolean homeHost;
    public final boolean locationPermission;
    public final boolean regionId;

    /**
     * Returns true for the same reference. Otherwise it returns false for any object of another
     * type, or when any of the five flags differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InputParamImportanceConfig)) {
                return false;
            }
            InputParamImportanceConfig inputParamImportanceConfig = (InputParamImportanceConfig) obj;
            if (this.regionId != inputParamImportanceConfig.regionId || this.authToken != inputParamImportanceConfig.authToken || this.homeHost != inputParamImportanceConfig.homeHost || this.dialogOnboardingShowsCount != inputParamImportanceConfig.dialogOnboardingShowsCount || this.locationPermission != inputParamImportanceConfig.locationPermission) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts from Boolean.hashCode(regionId) times 31 and passes authToken, homeHost and
     * dialogOnboardingShowsCount, each with 31, through PendingValue$$ExternalSyntheticOutline0.m.
     * It then adds Boolean.hashCode(locationPermission), which is 1231 for true and 1237 for
     * false. It uses the same five fields, in the same order, as equals compares them.
     */
    @Override
    public final int hashCode() {
        int hash = PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(Boolean.hashCode(this.regionId)
                * 31, 31, this.authToken), 31, this.homeHost), 31, this.dialogOnboardingShowsCount);
        return Boolean.hashCode(this.locationPermission) + hash;
    }

    /**
     * Hands the field labels and values to the helpers in field order, from regionId to
     * locationPermission, and closes with ")".
     */
    @Override
    public final String toString() {
        StringBuilder builder = CachePolicy$EnumUnboxingLocalUtility.m("InputParamImportanceConfig(regionId=",
                ", authToken=", ", homeHost=", this.regionId, this.authToken);
        ToNumberPolicy$EnumUnboxingLocalUtility.appendBooleans(builder, this.homeHost, ", dialogOnboardingShowsCount=",
                this.dialogOnboardingShowsCount, ", locationPermission=");
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(builder, this.locationPermission, ")");
    }

    public InputParamImportanceConfig(boolean regionId, boolean authToken, boolean homeHost, boolean dialogOnboardingShowsCount, boolean locationPermission) {
        this.regionId = regionId;
        this.authToken = authToken;
        this.homeHost = homeHost;
        this.dialogOnboardingShowsCount = dialogOnboardingShowsCount;
        this.locationPermission = locationPermission;
    }
}
