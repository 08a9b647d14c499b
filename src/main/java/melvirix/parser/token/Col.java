/*
 * Token with a Size, an untyped child list and an int mode, starting null, null and 0.
 */
package melvirix.parser.token;

import java.util.ArrayList;

import melvirix.parser.util.Size;

public final class Col extends MelvirixToken {
    public Size size = null;
    public ArrayList children = null;
    public int mode = 0;
}
