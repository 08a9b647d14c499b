/*
 * Source and target languages, parsed from or formatted as "source-target" strings. create splits
 * at the first dash and getStr joins the codes back. Equality follows Lang, so pairs with an empty
 * code are never equal.
 */
package ru.yandex.mt.translate.common.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.mt.android.utils.StringUtils;

public final class LangPair {

    /**
     * The input must not be null. For example, " en-ru " trims to "en-ru" and splits into en and
     * ru; "zh-Hans-en" splits at the first dash into zh and Hans-en; "en" has no dash and returns
     * null.
     */
    @Nullable
    public static LangPair create(final String langPairStr) {
        final String sourceDtorStr = langPairStr.trim();

        final int dashPosition = sourceDtorStr.indexOf('-');
        if (dashPosition < 0) {
            return null;
        }
        final String sourceCode = sourceDtorStr.substring(0, dashPosition);
        final String targetCode = sourceDtorStr.substring(dashPosition + 1);

        return new LangPair(
                new Lang(sourceCode, null),
                new Lang(targetCode, null)
        );
    }

    @NonNull
    public final Lang source;

    @NonNull
    public final Lang target;

    public LangPair(@NonNull final Lang source, @NonNull final Lang target) {
        this.source = source;
        this.target = target;
    }

    /**
     * Null codes become empty ones through the Lang constructor.
     */
    public LangPair(@NonNull final String sourceCode, @NonNull final String targetCode) {
        source = new Lang(sourceCode, null);
        target = new Lang(targetCode, null);
    }

    /**
     * Builds, for example, "en-ru"; an empty source yields "-ru", which create parses back to an
     * empty source.
     */
    public String getStr() {
        return source.code + "-" + getTargetCode();
    }

    @Override
    public String toString() {
        return getStr();
    }

    /**
     * Requires non-empty codes on both sides, so the pair that create("-ru") returns fails this
     * check.
     */
    public boolean isCorrect() {
        return source != null && target != null &&
                !StringUtils.isNullOrEmpty(source.code) && !StringUtils.isNullOrEmpty(target.code);
    }

    public String getTargetCode() {
        if (target == null) {
            return null;
        }
        return target.code;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines the code hashes as 31 * (31 + h(source)) + h(target), so pairs that equals
        // accepts, having the same codes, also hash alike.
        result = prime * result + ((source.code == null) ? 0 : source.code.hashCode());
        result = prime * result + ((target == null || target.code == null) ? 0 : target.code.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof LangPair
                && source.equals(((LangPair) o).source) && target.equals(((LangPair) o).target);
    }
}
