/*
 * Groups three ModernAccount references used for account linkage: candidate, parent and child.
 */
package com.yandex.passport.internal;

public final class LinkagePair {
    public final ModernAccount candidateModernAccount;
    public final ModernAccount childModernAccount;
    public final ModernAccount parentModernAccount;

    /**
     * Arguments come in the order candidate, parent, child, which differs from the order the
     * fields are declared in.
     */
    public LinkagePair(ModernAccount candidateModernAccount, ModernAccount parentModernAccount, ModernAccount childModernAccount) {
        this.candidateModernAccount = candidateModernAccount;
        this.parentModernAccount = parentModernAccount;
        this.childModernAccount = childModernAccount;
    }
}
