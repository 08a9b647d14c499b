/*
 * Declares a fixed set of shared references, each an instance of one of six types built from a
 * single integer argument. All of them are created together, in declaration order, when the class
 * is first initialized, and are then read through the static fields.
 */
package jason.statham.interpreter.function;

import com.yandex.xplat.xflags.EqOperation;
import com.yandex.xplat.xflags.FlagsSync;

import io.noties.markwon.LinkResolverDefApp;

import okio.AsyncTimeout;
import okio.Path;

/**
 * Has no instance fields or methods, so callers work with its static fields rather than an object
 * of this class.
 */
public abstract class Functions {
    /**
     * Within each of the six types every constant gets a distinct integer, so type and number
     * together tell entries apart. The same number recurs across types: 22 appears for bool, int_,
     * str, pop, load and reverse.
     */
    public static final LinkResolverDefApp print = new LinkResolverDefApp(21);
    public static final FlagsSync bool = new FlagsSync(22);
    public static final LinkResolverDefApp int_ = new LinkResolverDefApp(22);
    public static final Functions$Builtin float_ = new Functions$Builtin(23);
    public static final EqOperation str = new EqOperation(22);

    /**
     * A new entry of an existing type needs a number that type has not used yet, or the per-type
     * uniqueness above no longer holds.
     */
    public static final AsyncTimeout.Companion json = new AsyncTimeout.Companion(23);

    /**
     * Path.Companion has eight entries, numbered 20 through 27; each other type has seven.
     */
    public static final Path.Companion list = new Path.Companion(24);
    public static final FlagsSync dict = new FlagsSync(23);

    public static final LinkResolverDefApp abs = new LinkResolverDefApp(23);
    public static final AsyncTimeout.Companion max = new AsyncTimeout.Companion(24);
    public static final Path.Companion min = new Path.Companion(25);
    public static final EqOperation empty = new EqOperation(19);
    public static final AsyncTimeout.Companion count = new AsyncTimeout.Companion(20);

    public static final FlagsSync contains = new FlagsSync(24);
    public static final LinkResolverDefApp index = new LinkResolverDefApp(24);
    public static final Path.Companion blank = new Path.Companion(21);
    public static final FlagsSync upper = new FlagsSync(20);
    public static final LinkResolverDefApp lower = new LinkResolverDefApp(20);
    public static final Functions$Builtin trim = new Functions$Builtin(21);
    public static final EqOperation trimstart = new EqOperation(20);
    public static final AsyncTimeout.Companion trimend = new AsyncTimeout.Companion(21);
    public static final Functions$Builtin startswith = new Functions$Builtin(25);
    public static final EqOperation endswith = new EqOperation(24);
    public static final Path.Companion remove = new Path.Companion(20);
    public static final LinkResolverDefApp replace = new LinkResolverDefApp(25);
    public static final Functions$Builtin substring = new Functions$Builtin(26);

    public static final EqOperation sublist = new EqOperation(25);

    /**
     * Each field is final, so its reference is fixed once class initialization finishes, and
     * assigning to it elsewhere will not compile.
     */
    public static final Path.Companion load = new Path.Companion(22);
    public static final AsyncTimeout.Companion store = new AsyncTimeout.Companion(26);
    public static final FlagsSync delete = new FlagsSync(21);
    public static final AsyncTimeout.Companion copy = new AsyncTimeout.Companion(25);
    public static final Path.Companion same = new Path.Companion(26);

    public static final FlagsSync dispatch = new FlagsSync(25);

    public static final Functions$Builtin now = new Functions$Builtin(20);

    public static final FlagsSync random = new FlagsSync(19);

    /**
     * push and pop share the Functions$Builtin type and are told apart only by 24 and 22.
     */
    public static final Functions$Builtin push = new Functions$Builtin(24);
    public static final Functions$Builtin pop = new Functions$Builtin(22);
    public static final Path.Companion insert = new Path.Companion(27);

    public static final EqOperation clone = new EqOperation(21);
    public static final LinkResolverDefApp sort = new LinkResolverDefApp(19);
    public static final AsyncTimeout.Companion reverse = new AsyncTimeout.Companion(22);
    public static final Path.Companion distinct = new Path.Companion(23);

    /**
     * With 23, EqOperation's numbers cover 19 through 25 with no gap.
     */
    public static final EqOperation lastindex = new EqOperation(23);
}
