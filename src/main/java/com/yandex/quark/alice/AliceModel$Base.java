/*
 * Value object implementing AliceModel that carries two trial request counters, and equality and
 * hashing compare both of them.
 */
package com.yandex.quark.alice;

public final class AliceModel$Base implements AliceModel {
        public final long trialProRequestsLeft;
        public final long trialProRequestsLimit;

        /**
         * Neither counter is range-checked, so negative values or a left count above the limit are
         * stored as given.
         */
        public AliceModel$Base(long trialProRequestsLeft, long trialProRequestsLimit) {
            this.trialProRequestsLeft = trialProRequestsLeft;
            this.trialProRequestsLimit = trialProRequestsLimit;
        }

        /** A base model whose trial counters are not known yet: no requests left, limit 0. */
        public AliceModel$Base() {
            this(0L, 0L);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AliceModel$Base)) {
                return false;
            }
            AliceModel$Base base = (AliceModel$Base) obj;
            return this.trialProRequestsLeft == base.trialProRequestsLeft && this.trialProRequestsLimit == base.trialProRequestsLimit;
        }

        public int hashCode() {
            // Combines the two long hashes as left times 31 plus limit, so swapped values usually
            // hash differently; for example, left 3 and limit 10 give 3*31+10 = 103.
            return (Long.hashCode(this.trialProRequestsLeft) * 31) + Long.hashCode(this.trialProRequestsLimit);
        }

        @Override
        public String toString() {
            return "Base(trialProRequestsLeft=" + this.trialProRequestsLeft + ", trialProRequestsLimit=" + this.trialProRequestsLimit + ')';
        }
    }
