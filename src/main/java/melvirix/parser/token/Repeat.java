/*
 * Token pairing one child token with a boxed Integer times value; both start null.
 */
package melvirix.parser.token;

public final class Repeat extends MelvirixToken {
    public Integer times;
    public MelvirixToken child;
}
