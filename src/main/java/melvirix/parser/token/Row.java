/*
 * Token with a Size, an untyped child list and an int mode; same fields and defaults as Col.
 */
package melvirix.parser.token;

import java.util.ArrayList;

import melvirix.parser.util.Size;

public final class Row extends MelvirixToken {
    public Size size = null;
    public ArrayList children = null;
    public int mode = 0;
}
