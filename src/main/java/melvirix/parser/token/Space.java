/*
 * Token holding a single Size value, null until assigned.
 */
package melvirix.parser.token;

import melvirix.parser.util.Size;

public final class Space extends MelvirixToken {
    public Size value;
}
