/*
 * Token wrapping one child with an Integer shimmer, a corner Size and a color string, all
 * initially null.
 */
package melvirix.parser.token;

import melvirix.parser.util.Size;

public final class Theme extends MelvirixToken {
    public Integer shimmer = null;
    public Size corners = null;
    public String color = null;
    public MelvirixToken child = null;
}
