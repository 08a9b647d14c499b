/*
 * Token wrapping one child token with four Size values, all null until assigned.
 */
package melvirix.parser.token;

import melvirix.parser.util.Size;

public final class Padded extends MelvirixToken {
    public Size first = null;
    public Size second = null;
    public Size third = null;
    public Size fourth = null;
    public MelvirixToken child = null;
}
