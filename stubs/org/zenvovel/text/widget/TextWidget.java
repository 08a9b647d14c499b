// Stand-in for the e-book engine's text widget, the view that lays out, paints and turns a book's
// pages. The engine isn't rebuilt: no book can be opened (setBook fails with a BookException saying
// so), so the widget holds no text, paints nothing, and its page turns, scrolls and selections
// find nothing to act on. What the reader app asks of the subclass (its per-book controller and its
// touch listener) is kept.
package org.zenvovel.text.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.zenvovel.book.Book;
import org.zenvovel.book.Bookmark;
import org.zenvovel.config.BooleanOption;
import org.zenvovel.config.IntOption;
import org.zenvovel.config.RGBOption;
import org.zenvovel.format.BookException;
import org.zenvovel.text.FixedPosition;
import org.zenvovel.text.Position;
import org.zenvovel.text.TextInterface;
import org.zenvovel.text.entity.Entity;
import org.zenvovel.text.view.Highlighting;
import org.zenvovel.text.view.Page;
import org.zenvovel.text.view.Region;
import org.zenvovel.toc.TOCTree;
import org.zenvovel.util.PageIndex;
import org.zenvovel.view.PageInText;
import org.zenvovel.widget.GestureListener;

public abstract class TextWidget extends View {

    /** The texts a widget shows: the book's main text (and, in the engine, its footnotes). */
    public enum ContentType { main }

    /** The base text style: alignment code, use of CSS side margins, font size (px), line spacing. */
    public static final class BaseStyle {
        public final IntOption alignment = new IntOption(0);
        public final BooleanOption useCSSLeftRightMarginsPaddings = new BooleanOption(true);
        public final IntOption fontSize = new IntOption(0);
        public final IntOption lineSpace = new IntOption(0);
    }

    /** The page colours. */
    public static final class ColorProfile {
        public final RGBOption background = new RGBOption(0L);
        public final RGBOption regularText = new RGBOption(0L);
    }

    /** The laid-out text: the current page, the highlightings over it and the text model. */
    public static final class BookTextView {
        public Page myCurrentPage = new Page(new FixedPosition(0, 0, 0), new FixedPosition(0, 0, 0));
        public TextInterface.Model model;
        public final List<Highlighting> highlightings = new ArrayList<>();

        public void addHighlighting(Highlighting highlighting) {
            highlightings.add(highlighting);
        }

        public void removeHighlightings(Class<? extends Highlighting> kind) {
            highlightings.removeIf(kind::isInstance);
        }

        /** The page number out of the total; null while no text is laid out. */
        public PageInText pageInText(boolean exact) {
            return null;
        }

        /** Ends a page turn in the given direction; with no text there is no page to move to. */
        public void onScrollingFinished(PageIndex index) {
        }
    }

    public final BookTextView bookTextView = new BookTextView();
    private final BaseStyle baseStyle = new BaseStyle();
    private final ColorProfile colorProfile = new ColorProfile();
    private final HashMap<String, Integer> resourceFonts = new HashMap<>();
    private final List<EntityOpener> openers = new ArrayList<>();
    private final GestureListener gestureListener;
    private final GestureDetector gestureDetector;
    private Book book;
    private TextBookController controller;

    public TextWidget(Context context) {
        this(context, null);
    }

    public TextWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureListener = createGestureListener();
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    /** The per-book controller the app keeps for [book]. */
    public abstract TextBookController createController(Book book);

    /** The listener of this widget's touches. */
    public abstract GestureListener createGestureListener();

    /** Touches go to the gesture listener; those the detector reports to no callback, to onMissingEvent. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureDetector.onTouchEvent(event)) {
            gestureListener.onMissingEvent(event);
        }
        return true;
    }

    public BaseStyle baseStyle() {
        return baseStyle;
    }

    public ColorProfile colorProfile() {
        return colorProfile;
    }

    /** Registers the font resource [fontRes] under the family name [family]. */
    public void registerResourcesFont(String family, int fontRes) {
        resourceFonts.put(family, fontRes);
    }

    public void registerOpener(EntityOpener opener) {
        openers.add(opener);
    }

    /** The registered openers of the given entity kinds, in registration order. */
    @SafeVarargs
    public final List<EntityOpener> openersFor(Class<? extends Entity>... kinds) {
        List<Class<? extends Entity>> wanted = Arrays.asList(kinds);
        List<EntityOpener> result = new ArrayList<>();
        for (EntityOpener opener : openers) {
            if (wanted.contains(opener.entityClass)) result.add(opener);
        }
        return result;
    }

    /** Opening a book needs the engine, which isn't available. */
    public void setBook(Book book) throws BookException {
        throw new BookException("The e-book engine is not available");
    }

    /** Makes [book] the one [ti] reads. */
    public void setGlobalBook(TextInterface ti, Book book) {
        if (ti != null && book != null) ti.setBookBlocking(book);
    }

    public Book book() {
        return book;
    }

    public TextBookController controller() {
        return controller;
    }

    public TOCTree tableOfContents() {
        return null;
    }

    public TOCTree currentTOCElement() {
        return null;
    }

    public Position currentPosition(ContentType type) {
        return bookTextView.myCurrentPage.StartCursor;
    }

    public void clearTextCaches() {
    }

    public void repaint() {
        invalidate();
    }

    public void gotoPosition(Position position) {
    }

    public void gotoBookmark(Bookmark bookmark, boolean open) {
        gotoPosition(bookmark);
    }

    public void gotoPage(int page) {
    }

    public void jumpToFootnote(String id) {
    }

    /** False: the main text is already shown. */
    public boolean returnToMainContent() {
        return false;
    }

    /** False: no jump was made to go back from. */
    public boolean jumpBack() {
        return false;
    }

    public boolean openBookmark(Bookmark bookmark) {
        return false;
    }

    public Highlighting findHighlighting(Point point) {
        return null;
    }

    public Region findRegion(Point point) {
        return null;
    }

    public boolean captureSelectionCursorAt(Point point) {
        return false;
    }

    public boolean moveSelectionCursorTo(Point point) {
        return false;
    }

    public boolean releaseSelectionCursor() {
        return false;
    }

    public boolean clearSelection() {
        return false;
    }

    public void showTouchFeedback(Point point) {
    }

    public void cancelTouchFeedback() {
    }

    public void startManualScrolling(Point point) {
    }

    public void scrollManuallyTo(Point point) {
    }

    public void startAnimatedScrolling(Point point) {
    }

    public void startAnimatedScrolling(PageIndex index) {
    }

    public void onAnimationEnd(PageIndex index) {
    }

    public void setScreenBrightness(int brightness, boolean showLevel) {
    }
}
