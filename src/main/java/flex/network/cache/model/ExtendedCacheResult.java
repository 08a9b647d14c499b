/*
 * Bundles a cache result with its metadata, match fields and per-part metadata map as one
 * immutable value, with equality, hash and string form built from all four fields.
 */
package flex.network.cache.model;

import flex.network.cache.parsing.MatchFields;
import flex.network.cache.repository.MetaData;

import java.util.LinkedHashMap;

public final class ExtendedCacheResult {
    public final CacheResult cacheResult;
    public final MetaData metaData;
    public final MatchFields matchFields;
    public final LinkedHashMap partMetaData;

    public ExtendedCacheResult(
            CacheResult cacheResult,
            MetaData metaData,
            MatchFields matchFields,
            LinkedHashMap partMetaData) {
        this.cacheResult = cacheResult;
        this.metaData = metaData;
        this.matchFields = matchFields;
        this.partMetaData = partMetaData;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two results are equal when they are the same instance, or when all four fields are
        // pairwise equal; each field of this side is dereferenced directly, so all four are
        // expected to be non-null.
        if (this != obj) {
            if (obj instanceof ExtendedCacheResult) {
                ExtendedCacheResult result = (ExtendedCacheResult) obj;
                if (cacheResult.equals(result.cacheResult) && metaData.equals(result.metaData)
                        && matchFields.equals(result.matchFields)
                        && partMetaData.equals(result.partMetaData)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash chains the field hashes in declaration order with multiplier 31, e.g. field hashes
        // 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810, matching the fields equals compares.
        int cacheResultHash = cacheResult.hashCode() * 31;
        int metaDataHash = (metaData.hashCode() + cacheResultHash) * 31;
        int matchFieldsHash = (matchFields.hashCode() + metaDataHash) * 31;
        return partMetaData.hashCode() + matchFieldsHash;
    }

    @Override
    public final String toString() {
        return "ExtendedCacheResult(cacheResult="
                + cacheResult
                + ", metaData="
                + metaData
                + ", matchFields="
                + matchFields
                + ", partMetaData="
                + partMetaData
                + ")";
    }
}
