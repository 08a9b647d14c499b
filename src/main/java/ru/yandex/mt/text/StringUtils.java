/*
 * Static text helpers: HTML entity encoding and decoding over a fixed set of five characters,
 * expansion of numbered placeholders in templates, whitespace tokenizing, and appending text to a
 * SpannableStringBuilder with spans that cover only the appended range. The methods share the
 * precompiled patterns. tokenize uses TRIM_PATTERN and then TOKENIZE_PATTERN, and expandTemplate
 * uses TEMPLATE_PATTERN. decodeHtml and encodeHtml both use isEmpty to return null or empty input
 * unchanged. encodeHtml reads TEXT_TO_HTML_MAP, while decodeHtml has its own switch over the same
 * five names, so the two must be changed together.
 */
package ru.yandex.mt.text;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StringUtils {

    /**
     * Maps each character that encodeHtml escapes to the entity name written between '&' and ';'.
     * decodeHtml turns the same five names back through its switch.
     */
    public static final ArrayMap<Character, String> TEXT_TO_HTML_MAP;

    public static final Pattern TRIM_PATTERN;
    public static final Pattern NUMBER_PATTERN;
    public static final Pattern VERSION_PATTERN;
    public static final Pattern TEMPLATE_PATTERN;
    public static final Pattern TOKENIZE_PATTERN;
    public static final Pattern NORMALIZE_PATTERN;

    static {
        TEXT_TO_HTML_MAP = new ArrayMap<>(5);

        TEXT_TO_HTML_MAP.put('<', "lt");
        TEXT_TO_HTML_MAP.put('>', "gt");
        TEXT_TO_HTML_MAP.put('&', "amp");
        TEXT_TO_HTML_MAP.put('\'', "apos");
        TEXT_TO_HTML_MAP.put('"', "quot");
    }

    static {
        // Matches a run of whitespace, or of the two extra code points in the class, anchored at
        // the start or at the end. replaceAll with "" therefore strips both ends in one pass, as
        // tokenize does.
        TRIM_PATTERN = Pattern.compile("^[\\s\\uFEFF\\xA0]+|[\\s\\uFEFF\\xA0]+$");
    }

    static {
        // Captures each run of ASCII digits as group 1.
        NUMBER_PATTERN = Pattern.compile("([0-9]+)");
    }

    static {
        // Accepts only digit groups separated by single dots: "1.2.10" matches, while "1..2", ".1"
        // and "1." do not.
        VERSION_PATTERN = Pattern.compile("^[0-9]+(\\.[0-9]+)*$");
    }

    static {
        // Matches a placeholder such as "{3}" and captures its digits as group 1 for
        // expandTemplate.
        TEMPLATE_PATTERN = Pattern.compile("\\{([0-9]+)\\}");
    }

    static {
        TOKENIZE_PATTERN = Pattern.compile("\\s+");
    }

    static {
        // Matches runs of whitespace other than CR and LF, because the negated class excludes all
        // non-whitespace and also \r and \n. For example, "a \t b\nc" has one match, the run
        // between a and b.
        NORMALIZE_PATTERN = Pattern.compile("[^\\S\\r\\n]+");
    }

    /**
     * @param builder    SpannableStringBuilder to append
     * @param charSequence Text to append
     * @param objects    null objects ignored
     */
    public static void appendWithSpans(
            @NonNull SpannableStringBuilder builder,
            @NonNull CharSequence charSequence,
            @NonNull Object... objects) {
        // The start offset is taken before appending, so spans cover only the new segment:
        // appending "cd" to "ab" gives the range 2 to 4.
        int segmentLength = builder.length();
        builder.append(charSequence);
        int segmentComputedLength = builder.length();
        for (Object object : objects) {
            if (object != null) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing when text is inserted at
                // either of its ends, so the next appendWithSpans call does not extend earlier
                // spans.
                builder.setSpan(object, segmentLength, segmentComputedLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Buffers from '&' up to ';'. A second '&' flushes the open entity as literal text. "&;",
     * unknown names and unparsable numbers are kept as written. Example: "a &lt; &x &#65;" gives
     * "a < &x A".
     */
    public static String decodeHtml(@NonNull String other) {
        if (isEmpty(other)) {
            return other;
        }

        StringBuilder entity = new StringBuilder();
        StringBuilder result = new StringBuilder();
        char[] chars = other.toCharArray();
        for (char ch : chars) {
            if (ch == '&') {
                if (entity.length() > 0) {
                    result.append(entity);
                    entity.setLength(0);
                }
                entity.append(ch);
            } else if (ch == ';' && entity.length() > 0) {
                entity.append(ch);
                String s = entity.toString();
                // The substring drops the leading '&' and the trailing ';', so "&#x41;" gives the
                // code "#x41". A bare "&;" has length 2 and skips the lookup.
                if (s.length() > 2) {
                    String code = s.substring(1, s.length() - 1);
                    switch (code) {
                        case "gt":
                            s = ">";
                            break;
                        case "lt":
                            s = "<";
                            break;
                        case "amp":
                            s = "&";
                            break;
                        case "apos":
                            s = "\'";
                            break;
                        case "quot":
                            s = "\"";
                            break;
                        default:
                            // If parseInt fails, or if Character.toChars rejects a value outside
                            // the Unicode range such as "#-5", the exception is swallowed and s
                            // keeps the entity as written.
                            try {
                                // "#x" is checked first because it also starts with "#". "&#x41;"
                                // parses hex 41 = 65, the same value as "&#65;".
                                if (code.startsWith("#x")) {
                                    int codePoint = Integer.parseInt(code.substring(2), 16);
                                    s = new String(Character.toChars(codePoint));
                                } else if (code.startsWith("#")) {
                                    int codePoint = Integer.parseInt(code.substring(1));
                                    s = new String(Character.toChars(codePoint));
                                }
                            } catch (Exception ignored) {
                            }
                            break;
                    }
                }

                // s is either the decoded text or the original entity text. The buffer is then
                // cleared so the next character goes straight to result.
                result.append(s);
                entity.setLength(0);
            } else if (entity.length() > 0) {
                // Characters between '&' and ';' stay buffered, spaces included. For example, "a &
                // b;" buffers "& b;", whose code " b" matches nothing, so it is emitted unchanged.
                entity.append(ch);
            } else {
                result.append(ch);
            }
        }

        // An unterminated entity at the end, such as "&amp", is kept as typed.
        if (entity.length() > 0) {
            result.append(entity);
        }

        return result.toString();
    }

    /**
     * Example: "a<b" gives "a&lt;b". Null or empty input is returned unchanged.
     */
    public static String encodeHtml(@NonNull String text) {
        if (isEmpty(text)) {
            return text;
        }

        StringBuilder result = new StringBuilder();
        char[] chars = text.toCharArray();
        for (char ch : chars) {
            // Characters outside the five keys pass through. An existing "&lt;" therefore becomes
            // "&amp;lt;".
            if (TEXT_TO_HTML_MAP.containsKey(ch)) {
                result.append("&");
                result.append(TEXT_TO_HTML_MAP.get(ch));
                result.append(";");
            } else {
                result.append(ch);
            }
        }
        return result.toString();
    }

    /**
     * Replaces each "{n}" with String.valueOf(args[n]), so expandTemplate("{0}-{1}", "a", null)
     * gives "a-null". A placeholder with an out-of-range index stays in the output:
     * appendReplacement is skipped, and later text is copied from the last replaced position.
     */
    public static String expandTemplate(String template, Object... args) {
        int maxIndex = args.length;
        StringBuffer buffer = new StringBuffer();
        Matcher matcher = StringUtils.TEMPLATE_PATTERN.matcher(template);
        while (matcher.find()) {
            // Digits beyond int range, such as "{9999999999}", make parseInt throw
            // NumberFormatException out of this method.
            int argIndex = Integer.parseInt(matcher.group(1));
            if (argIndex >= 0 && argIndex < maxIndex) {
                // quoteReplacement keeps any '$' or '\' in an argument literal instead of reading
                // it as a group reference.
                matcher.appendReplacement(buffer, Matcher.quoteReplacement(String.valueOf(args[argIndex])));
            }
        }
        return matcher.appendTail(buffer).toString();
    }

    public static boolean isEmpty(@Nullable String other) {
        return other == null || other.isEmpty();
    }

    @NonNull
    public static String[] tokenize(String other) {
        // Trimming first keeps split from producing a leading empty token: "  a b " becomes "a b"
        // and then ["a", "b"]. Null, empty or all-whitespace input yields an empty array.
        if (!isEmpty(other)) {
            other = TRIM_PATTERN.matcher(other).replaceAll("");
        }

        return isEmpty(other) ? new String[0] : TOKENIZE_PATTERN.split(other);
    }
}
