/*
 * Base type of the tokens; args starts as an empty array rather than null.
 */
package melvirix.parser.token;

public abstract class MelvirixToken {
    public String[] args = new String[]{};
}
