/*
 * Token carrying width, height and corner Size values, each null until set.
 */
package melvirix.parser.token;

import melvirix.parser.util.Size;

public final class Bone extends MelvirixToken {
    public Size width = null;
    public Size height = null;
    public Size corners = null;
}
