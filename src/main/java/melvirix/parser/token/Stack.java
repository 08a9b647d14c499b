/*
 * Token holding only an untyped child list, null until assigned.
 */
package melvirix.parser.token;

import java.util.ArrayList;

public final class Stack extends MelvirixToken {
    public ArrayList children = null;
}
