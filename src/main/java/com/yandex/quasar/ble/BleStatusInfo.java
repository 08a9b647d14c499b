/*
 * Immutable holder of two BleAuthStatus values and one BlePowerStatus value, with value-based
 * equality and kotlinx serialization. Application code uses the two-argument constructor, and the
 * generated serializer uses the four-argument constructor that checks the field mask.
 */
package com.yandex.quasar.ble;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class BleStatusInfo {
    @NotNull
    public static final BleStatusInfo$Companion Companion = new BleStatusInfo$Companion();
    /**
     * Index order is auth, location, power. The first two entries are the same BleAuthStatus
     * serializer, and the array is shared with BleStatusInfo$$serializer.
     */
    public static final KSerializer[] $childSerializers;
    public final BleAuthStatus auth;

    static {
        BleAuthStatus$Companion companion = BleAuthStatus.Companion;
        $childSerializers = new KSerializer[]{companion.serializer(), companion.serializer(), BlePowerStatus.Companion.serializer()};
    }

    /**
     * auth is always set to AUTHORIZED here, and the first argument becomes location rather than
     * auth.
     */
    public BleStatusInfo(BleAuthStatus bleAuthStatus, BlePowerStatus blePowerStatus) {
        this.auth = BleAuthStatus.AUTHORIZED;
        this.location = bleAuthStatus;
        this.power = blePowerStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BleStatusInfo)) {
            return false;
        }
        BleStatusInfo bleStatusInfo = (BleStatusInfo) obj;
        // Enum constants are singletons, so identity comparison gives value equality for all three
        // fields.
        return this.auth == bleStatusInfo.auth && this.location == bleStatusInfo.location && this.power == bleStatusInfo.power;
    }

    @Override
    public final int hashCode() {
        // Expands to (auth*31 + location)*31 + power. It combines the same three fields that
        // equals compares, keeping equal objects' hashes equal.
        return this.power.hashCode() + ((this.location.hashCode() + (this.auth.hashCode() * 31)) * 31);
    }

    @NotNull
    @Override
    public final String toString() {
        return "BleStatusInfo(auth=" + this.auth + ", location=" + this.location + ", power=" + this.power + ')';
    }

    // Used by the generated serializer; seenFields has one bit per decoded field.
    public BleStatusInfo(int seenFields, BleAuthStatus bleAuthStatus, BleAuthStatus bleAuthStatus2, BlePowerStatus blePowerStatus) {
        // Extra high bits are masked off, so only bits 1, 2 and 4 matter. For example, 3 (auth and
        // location only) fails because 3 ≠ 7.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, BleStatusInfo$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.auth = bleAuthStatus;
        this.location = bleAuthStatus2;
        this.power = blePowerStatus;
    }
    public final BleAuthStatus location;
    public final BlePowerStatus power;
}
