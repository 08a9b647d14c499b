/*
 * Static helpers for Android views, collections, files, parcels and network info, plus a small
 * brace-expansion parser. For brace expansion, expandList splits the input on commas and parses
 * each trimmed item with parseTailRecursive into a chain of literal nodes, each optionally
 * followed by alternatives. expandRecursive then walks that chain depth-first, building every
 * combination in one shared StringBuilder and collecting finished strings. The remaining helpers
 * are independent of one another.
 */
package com.yandex.android.websearch.util;

import android.app.Activity;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import yads.mx$$ExternalSyntheticLambda0;

public abstract class Safe {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewAndCast(int id, View root) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException at the
        // caller's assignment, not here. A missing id fails with the resource name in the message.
        View view = root.findViewById(id);
        if (view != null) {
            return (T) view;
        } else {
            throw new NullPointerException("View with id [" + root.getResources().getResourceName(id) + "] doesn't exists!");
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewAndCast(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view != null) {
            return (T) view;
        } else {
            throw new NullPointerException("View with id [" + activity.getResources().getResourceName(id) + "] doesn't exists!");
        }
    }

    public static <T> void addNonNull(T object, ArrayList<? super T> target) {
        if (object != null) {
            target.add(object);
        }
    }

    /**
     * Deletes depth-first, children before the directory, so the directory is empty when its own
     * delete runs. If listFiles returns null, no children are removed and the later delete fails.
     */
    public static void deleteDir(File dir) {
        if (dir.exists()) {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        deleteDir(f);
                    }
                }
            }
            // A failed delete is passed with a "Can't delete" message to this call instead of
            // being thrown, so deletion of sibling entries continues.
            if (!dir.delete()) {
                mx$$ExternalSyntheticLambda0.m(Fragment$5$$ExternalSyntheticOutline0.m(dir, "Can't delete "));
            }
        }
    }

    /**
     * Returns null, not an empty string, for a null or empty collection.
     */
    public static String join(String glue, Collection<?> iterable) {
        if (isEmpty(iterable)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : iterable) {
            sb.append(o).append(glue);
        }
        // Drops the glue appended after the last element: glue ", " over [a, b] builds "a, b, "
        // and cutting 2 chars leaves "a, b".
        sb.setLength(sb.length() - glue.length());
        return sb.toString();
    }

    /**
     * The flag is stored as an int: only 1 reads as true, and 0, 2 or a missing key (-1) all read
     * as false.
     */
    public static boolean getBoolean(PersistableBundle bundle, String key) {
        int value = bundle.getInt(key, -1);
        if (value == -1) {
            return false;
        }
        return value == 1;
    }

    public static boolean equal(Object left, Object right) {
        return left == null ? right == null : left.equals(right);
    }

    /**
     * Commas are split before braces are parsed, so a comma inside braces still ends an item. For
     * example "a{b|c}d, e" yields "abd", "acd", "e".
     */
    public static ArrayList<String> expandList(String input) throws BraceExpansionFormat$BadFormatException {
        String[] itemStrings = input.split(",");
        List<BraceExpansionFormat$Ast$CommaSeparatedItem> items = new ArrayList(itemStrings.length);
        for (String itemString : itemStrings) {
            String trimmed = itemString.trim();
            items.add(new BraceExpansionFormat$Ast$CommaSeparatedItem(trimmed, parseTailRecursive(0, trimmed)));
        }
        ArrayList<String> result = new ArrayList();
        StringBuilder tmpBuilder = new StringBuilder();
        for (BraceExpansionFormat$Ast$CommaSeparatedItem item : items) {
            expandRecursive(item.source, item.headLiteralNode, tmpBuilder, result);
            // Clears the shared builder so the next item does not start with this item's text.
            tmpBuilder.setLength(0);
        }
        return result;
    }

    /**
     * The builder must already hold the prefix built by callers. The literal appended here is
     * removed by the caller's setLength, not by this call.
     */
    public static void expandRecursive(String source, BraceExpansionFormat$Ast$LiteralNode node, StringBuilder tmpBuilder, ArrayList<String> result) throws BraceExpansionFormat$BadFormatException {
        tmpBuilder.append(source, node.start, node.end);
        BraceExpansionFormat$Ast$Alternatives alternatives = node.alternatives;
        if (alternatives == null) {
            // The check runs before adding, so up to 201 strings can be collected before the 202nd
            // throws.
            if (result.size() > 200) {
                throw new BraceExpansionFormat$BadFormatException("The input expanded over 200 items");
            }
            result.add(tmpBuilder.toString());
            return;
        }
        for (String itemContentInCurrentNode : alternatives.items) {
            // Restoring the length after each branch lets every alternative start from the same
            // prefix; without it, alternatives would pile up in one string.
            int originLength = tmpBuilder.length();
            tmpBuilder.append(itemContentInCurrentNode);
            expandRecursive(source, alternatives.tail, tmpBuilder, result);
            tmpBuilder.setLength(originLength);
        }
    }

    /**
     * Finds the first '{' from the given index and the first '}' after it, so braces do not nest.
     * For "x{1|2}y" it returns literal [0,1), alternatives ["1","2"], then a terminal literal
     * [6,7).
     */
    public static BraceExpansionFormat$Ast$LiteralNode parseTailRecursive(int from, String source) throws BraceExpansionFormat$BadFormatException {
        int openBrace = source.indexOf(123, from);
        if (openBrace == -1) {
            BraceExpansionFormat$Ast$LiteralNode terminalNode = new BraceExpansionFormat$Ast$LiteralNode(from, source.length(), null);
            return terminalNode;
        }
        int closeBrace = source.indexOf(125, openBrace + 1);
        if (closeBrace == -1) {
            throw new BraceExpansionFormat$BadFormatException("Closing brace expected at " + openBrace + "1");
        }
        // String.split drops trailing empty strings, so "{a|}" gives only "a", while "{}" gives
        // one empty alternative.
        return new BraceExpansionFormat$Ast$LiteralNode(from, openBrace, new BraceExpansionFormat$Ast$Alternatives(source.substring(openBrace + 1, closeBrace).split("\\|"), parseTailRecursive(closeBrace + 1, source)));
    }

    public static boolean notEmpty(List<?> list) {
        return (list == null || list.isEmpty()) ? false : true;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Breadth-first and iterative: the processor sees the root, then each level in child order,
     * and every view is processed, not only groups. Children are read when a group is dequeued, so
     * changes the processor makes before then are seen.
     */
    public static void traverseViewTree(View view, Views$ViewProcessor processor) {
        Queue<ViewGroup> queue = new ArrayDeque();
        processor.process(view);
        if (view instanceof ViewGroup) {
            queue.add((ViewGroup) view);
        }
        while (!queue.isEmpty()) {
            ViewGroup vg = (ViewGroup) queue.remove();
            int childCount = vg.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = vg.getChildAt(i);
                processor.process(child);
                if (child instanceof ViewGroup) {
                    queue.add((ViewGroup) child);
                }
            }
        }
    }

    /**
     * Writes a count followed by that many strings; null and empty both write 0, so a reader
     * cannot tell them apart.
     */
    public static void writeCollection(Parcel dest, Collection<String> collection) {
        int size = collection == null ? 0 : collection.size();
        dest.writeInt(size);
        if (size != 0) {
            for (String s : collection) {
                dest.writeString(s);
            }
        }
    }

    /**
     * Reverses in place by swapping mirrored pairs; with length 5 it swaps 0↔4 and 1↔3 and leaves
     * 2 alone.
     */
    public static <T> void reverse(T[] list) {
        for (int i = 0; i < list.length / 2; i++) {
            T tmp = list[i];
            list[i] = list[(list.length - i) - 1];
            list[(list.length - i) - 1] = tmp;
        }
    }

    /**
     * Returns 1 when there is no network or it is not connected or connecting. Type 0 is graded by
     * subtype into 3, 4 or 5, with 2 for unlisted subtypes. Types 1 and 6 give 6, type 9 gives 7,
     * and other types keep the default 2.
     */
    public static int getConnectionStrength(NetworkInfo ni) {
        int i = 2;
        if (ni == null || !ni.isConnectedOrConnecting()) {
            return 1;
        }
        switch (ni.getType()) {
            case 0:
                switch (ni.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                    case 16:
                        return 3;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        return 4;
                    case 13:
                    case 18:
                    case 19:
                        return 5;
                }
                return 2;
            case 1:
            case 6:
                i = 6;
                break;
            case 9:
                i = 7;
                break;
        }
        return i;
    }

    /**
     * paddingEdge is a bit set: 1 is bottom, 2 is left and 4 is right, and top is never changed.
     * For example, 6 sets left and right to pixelSize and keeps top and bottom.
     */
    public static void setPaddingPixelSize(View view, int pixelSize, int paddingEdge) {
        int i;
        int paddingLeft = (paddingEdge & 2) != 0 ? pixelSize : view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        if ((paddingEdge & 4) != 0) {
            i = pixelSize;
        } else {
            i = view.getPaddingRight();
        }
        view.setPadding(paddingLeft, paddingTop, i, (paddingEdge & 1) == 0 ? view.getPaddingBottom() : pixelSize);
    }
}
