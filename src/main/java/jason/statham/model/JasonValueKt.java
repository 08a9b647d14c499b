/*
 * Shared JasonValue wrapping JasonNodeKt's empty object; reading that field initializes
 * JasonNodeKt first.
 */
package jason.statham.model;

public abstract class JasonValueKt {
    public static final JasonValue EMPTY_JASON_VALUE = new JasonValue(JasonNodeKt.EMPTY_JASON_OBJECT);
}
