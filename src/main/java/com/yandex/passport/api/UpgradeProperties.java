/*
 * Value object naming the UID of an account to upgrade. Equality and hashing depend on the UID
 * alone, and the theme printed by toString is a constant.
 */
package com.yandex.passport.api;

public final class UpgradeProperties {
    public final PassportUidImpl uid;

    public UpgradeProperties(PassportUidImpl passportUidImpl) {
        this.uid = passportUidImpl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UpgradeProperties)) {
                return false;
            }
            UpgradeProperties upgradeProperties = (UpgradeProperties) obj;
            if (!this.uid.equals(upgradeProperties.uid)) {
                return false;
            }
        }
        return true;
    }

    // The theme is always FOLLOW_SYSTEM
    @Override
    public int hashCode() {
        // Computes the FOLLOW_SYSTEM hash plus 31 times the uid hash, in wrapping int arithmetic.
        // Equal UIDs always give equal hashes, which matches equals.
        return PassportTheme.FOLLOW_SYSTEM.hashCode() + (this.uid.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "UpgradeProperties(uid=" + this.uid + ", theme=" + PassportTheme.FOLLOW_SYSTEM + ")";
    }
}
