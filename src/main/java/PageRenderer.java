import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Handles page layout and painting
 */
public final class PageRenderer {

    /** Graphics used in creating the page buttons. */
    private static Image upActiveImage;
    /**
     * Each image stays null if its resource fails to load, because loadImages discards the error.
     */
    private static Image downActiveImage;
    private static Image updownActiveImage;
    private static Image updownInactiveImage;

    private static Image leftActiveImage;
    private static Image rightActiveImage;
    private static Image leftrightActiveImage;
    private static Image leftrightInactiveImage;

    /** Height of the bottom navigation bar and the current drawing position in it. */
    private static int barHeight;
    /**
     * Shared by every screen. paintScreen resets it to 0 before laying out the bar, and
     * drawImageAdvancing moves it right after each image.
     */
    private static int drawX;

    /**
     * Load the images required for the navigation bar.
     */
    public static void loadImages() {
        // Every load has its own try block, so one missing file does not stop the others from
        // loading.
        try { upActiveImage = Image.createImage("/new/up_active.png"); } 
        catch(Exception e) { }
        try { downActiveImage = Image.createImage("/new/down_active.png"); } 
        catch(Exception e) { }
        try { updownActiveImage = Image.createImage("/new/updown_active.png"); } 
        catch(Exception e) { }
        try { updownInactiveImage = Image.createImage("/new/updown_inactive.png"); } 
        catch(Exception e) { }

        try { leftActiveImage = Image.createImage("/new/left_active.png"); } 
        catch(Exception e) { }
        try { rightActiveImage = Image.createImage("/new/right_active.png"); } 
        catch(Exception e) { }
        try { leftrightActiveImage = Image.createImage("/new/leftright_active.png"); } 
        catch(Exception e) { }
        try { leftrightInactiveImage = Image.createImage("/new/leftright_inactive.png"); } 
        catch(Exception e) { }
    }

    /**
     * Draw an image, then move the drawing location to just after the image.
     */
    private static void drawImageAdvancing(Image image, Graphics g, int h) {
        g.drawImage(image, drawX, h, Graphics.BOTTOM|Graphics.LEFT);
        // Bar images are placed left to right with no gap. Each starts where the previous one
        // ended.
        drawX += image.getWidth();
    }

    /**
     * Initialize the ScreenState for this page: set the screen area for the drawing
     * of the page, select the font and line spacing, locate the position to draw at,
     * and calculate the drawing area available on screen.
     * @param screen the screen to initialize.
     * @param current the Displayable that indicates the available drawing area.
     */
    public static void initLayout(ScreenState screen, Displayable current) {
        // The left margin of 5 matches the x at which drawRow starts each row.
        screen.left = 5;
        screen.top = 0;
        screen.width = current.getWidth();
        screen.height = current.getHeight();

        // lines holds one Vector of ContentItem per row. rowHeights holds that row's height as a
        // decimal string at the same index. Every step that appends a row appends to both, so
        // paintScreen can read a row's height by its index.
        screen.lines = new Vector(10, 10);
        screen.currentRow = new Vector(10, 5);
        screen.lookup = new Hashtable(10);
        // Row 0 is opened here, so content added afterwards with flags 0 goes onto it.
        screen.lines.addElement(screen.currentRow);

        screen.rowHeights = new Vector(10, 5);
        screen.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // The default row height is the font height plus 2, so a 12-pixel font gives 14.
        screen.rowHeight = screen.font.getHeight() + 2;
        screen.rowHeights.addElement(Integer.toString(screen.rowHeight));
        screen.scrollOffset = 0;
        screen.lastDrawnRow = 0;
        screen.cursorRow = 0;
        // upActiveImage is read here, so loadImages must have run first. The bar is the taller of
        // the font and that image, plus 2: a 12-pixel font and a 16-pixel image give 18.
        barHeight = (screen.font.getHeight() > upActiveImage.getHeight() ?
                        screen.font.getHeight() : upActiveImage.getHeight()) + 2;
    }

    /**
     * Paint the current screen.
     * @param screen the screen to draw.
     * @param g the graphics context.
     * @param scroll 1 to move the cursor up, 2 to move it down, anything else for no scrolling.
     * @param hasPrev a flag which indicates there are earlier pages.
     * @param hasNext a flag  which indicates there are later pages.
     */

    public static void paintScreen(ScreenState screen, Graphics g, int scroll, boolean hasPrev, 
            boolean hasNext, int pageNumber, int totalPages) {

        System.out.println("IN showScreen");
        // Prepare for any change in scroll offset
        Vector lines = screen.lines;
        Vector rowHeights = screen.rowHeights;
        int lineCount = lines.size();

        // Up moves the cursor within the view. Once it is on the top row, up scrolls the view by
        // one instead, stopping at offset 0.
        if (scroll == 1) {
            if (screen.cursorRow > screen.scrollOffset) {
                screen.cursorRow = screen.cursorRow - 1;
            } else {
                if (screen.scrollOffset > 0) {
                    screen.scrollOffset--;
                }
                screen.cursorRow = screen.scrollOffset;
            }
        } else if (scroll == 2) {
            // Down moves the cursor while it is above lastDrawnRow, which the previous paint set.
            // Past that, down scrolls only while rows remain below.
            if (screen.cursorRow < screen.lastDrawnRow)
                screen.cursorRow = screen.cursorRow + 1;
            else {
                if (screen.lastDrawnRow < (lineCount - 1)) {
                    screen.scrollOffset++;
                    screen.cursorRow = screen.cursorRow + 1;
                }
            }
        }
        System.out.println("Update Screen");
        // Clear the areas around the drawing area.
        g.setColor(0xffffff);
        // The whole screen is cleared to white, since every paint redraws everything.
        g.fillRect(0, 0, screen.width, screen.height);

        // Set starting position
        g.setColor(0);
        int topPos = 0;
        g.setFont(screen.font);
        int h = 0;
        boolean isCursorDrawn = false;

        // Draw the Items set in the line with the specified offset
        int l;
        // y tracks the top of the current row. Rows are drawn from scrollOffset on, until the next
        // one would run into the bottom bar.
        for (l = screen.scrollOffset; l < lineCount; l++) {
            // Get flag indicating whether this is a button line
            boolean buttonFlag = false;
            // A row counts as a button row when lookup holds a link under its index.
            Object o = screen.lookup.get(Integer.toString(l));

            if (o != null) {
                buttonFlag = true;
            }

            // Get the height of the current line
            h = Integer.parseInt((String) rowHeights.elementAt(l));
            int y = topPos;

            // The highlight is painted before the row's content so the text stays on top. Button
            // rows get a full-width red bar, and other rows get a 3x2 red mark at their
            // bottom-left.
            if (l == screen.cursorRow) {
                // Set that the cursor was drawn
                isCursorDrawn = true;

                // Emphasize the link
                if (buttonFlag == true) {
                    System.out.println("Cursor on a command line");
                    g.setColor(0xff0000);
                    g.fillRect(0, y, screen.width, h);
                    g.setColor(0);
                } else {
                    g.setColor(0xff0000);
                    g.fillRect(0, y + h-2, 3, 2);
                    g.setColor(0);
                }
            }

            // Draw the current line
            y += h;
            // drawRow anchors content at the bottom, so it is given the bottom edge of the row.
            drawRow(screen, (Vector) lines.elementAt(l), y, g, buttonFlag);

            // check if line is visible
            if (l + 1 < lines.size()) {
                // Drawing stops once the next row would pass the top of the bar. With a 160-pixel
                // screen and an 18-pixel bar, rows must end by 142.
                int nextHeight = Integer.parseInt((String) rowHeights.elementAt(l + 1));
                if (y + nextHeight > screen.height - barHeight) {
                    // Draw the cursor if necessary
                    if (!isCursorDrawn) {
                        // The cursor row lies past what fits, so the cursor is pulled back to this
                        // last drawn row. y is moved back to the row's top to draw its highlight,
                        // and a button row is drawn again over its bar.
                        screen.cursorRow = l;
                        y = y - h;

                        if (buttonFlag == true) {
                            System.out.println("Cursor on a command line");
                            g.setColor(0xff0000);
                            g.fillRect(0, y, screen.width, h);
                            g.setColor(0);
                            drawRow(screen, (Vector) lines.elementAt(l), y + h, g, buttonFlag);
                        } else {
                            g.setColor(0xff0000);
                            g.fillRect(0, y + h-2, 3, 2);
                            g.setColor(0);
                        }
                    }
                    break;
                }
            }
            topPos = y;
        }

        // The last row drawn, whether the loop broke there or ran to the end.
        screen.lastDrawnRow = Math.min(l, lineCount - 1);

        // Draw the navigation buttons
        drawX = 0;

        // Up shows active when rows are scrolled off the top, and down when rows lie beyond
        // lastDrawnRow.
        boolean up = screen.scrollOffset > 0;
        boolean down = screen.lastDrawnRow < lines.size() - 1;

        if ((up == true) && (down == true)) {
            drawImageAdvancing(updownActiveImage, g, screen.height);
        } else if ((up == false) && (down == true)) {
            drawImageAdvancing(downActiveImage, g, screen.height);
        } else if ((up == true) && (down == false)) {
            drawImageAdvancing(upActiveImage, g, screen.height);
        } else if ((up == false) && (down == false)) {
            drawImageAdvancing(updownInactiveImage, g, screen.height);
        }

        if (hasPrev && hasNext) {
            drawImageAdvancing(leftrightActiveImage, g, screen.height);
        } else if (hasPrev && !hasNext) {
            drawImageAdvancing(leftActiveImage, g, screen.height);
        } else if (!hasPrev && hasNext) {
            drawImageAdvancing(rightActiveImage, g, screen.height);
        } else if (!hasPrev && !hasNext) {
            drawImageAdvancing(leftrightInactiveImage, g, screen.height);
        }

        // Gives, for example, "Page:2/4", drawn in the bottom-right corner.
        String pageStr = new StringBuffer().append("Page:").append(pageNumber).append("/").append(totalPages).toString();

        int lineHeight = screen.font.getHeight();
        int width = screen.font.stringWidth(pageStr);
        g.setColor(0xf5f500);
        // The box is one pixel wider and taller than the text. It ends at width-1 and height-1,
        // the same point the text is anchored to.
        g.fillRect(screen.width - width - 2, screen.height - lineHeight - 2, width + 1, lineHeight + 1);
        g.setColor(0x1818f2);
        g.drawRect(screen.width - width - 2, screen.height - lineHeight - 2, width + 1, lineHeight + 1);
        g.setColor(0);
        g.drawString(pageStr, screen.width - 1, screen.height - 1, Graphics.BOTTOM|Graphics.RIGHT);
    }

    /**
     * Draw a single row.
     */
    private static void drawRow(ScreenState screen, Vector row, int y, Graphics g, boolean buttonRow) {
        // Starts at the same margin of 5 that layout uses for screen.left.
        int x = 5;

        for (Enumeration e = row.elements(); e.hasMoreElements(); ) {
            ContentItem item = (ContentItem) e.nextElement();
            // w stays 0 for any kind but text or image, so such an item draws nothing and takes no
            // space.
            int w = 0;

            if (item.kind == ContentItem.TEXT_TYPE) {
                // Get the next item and its width
                String str = (String) item.value;
                w = screen.font.stringWidth(str);

                // Draw the text
                if (buttonRow == true) {
                    // Button rows draw text in blue, then the colour goes back to black so later
                    // items are unaffected.
                    g.setColor(0x3548f9);
                }
                g.drawString(str, x, y, Graphics.LEFT|Graphics.BOTTOM);
                if (buttonRow == true) {
                    g.setColor(0);
                }
            } 
            else if (item.kind == ContentItem.IMAGE_TYPE) {
                Image img = (Image) item.value;
                w = img.getWidth();
                g.drawImage(img, x, y, Graphics.LEFT|Graphics.BOTTOM);
            }

            // increment position
            x += w;
        }
    }

    /**
     * Add an image to the content.
     */
    public static void addImage(Image img, ScreenState screen, int flags) {
        // Bit 1 of flags forces the image onto a fresh row.
        int lineH = img.getHeight();
        int lineW = img.getWidth();

        // Check if a newline must be created to place the item
        if ((flags & 1) != 0) {
            screen.currentRow = new Vector(10, 5);
            screen.lines.addElement(screen.currentRow);
            screen.lastRow += 1;
            screen.top += screen.rowHeight;
            screen.left = 5;
            screen.rowHeights.addElement(Integer.toString(screen.rowHeight));
        }

        // check if we must make a newline
        if (lineW + 2 + screen.left < screen.width) {
            // Grow the current line height if the image is taller
            if (lineH + 2 > Integer.parseInt((String) screen.rowHeights.lastElement())) {
                // This path runs when the image width plus a 2-pixel gap ends before the screen
                // edge. The row's height string is replaced when the image is taller, so a
                // 30-pixel image makes it 32.
                screen.rowHeights.removeElementAt(screen.rowHeights.size() - 1);
                screen.rowHeights.addElement(Integer.toString(lineH + 2));
            }

            // Create a new button instance
            ContentItem item = new ContentItem(img);
            screen.currentRow.addElement(item);
        } 
        else {
            screen.currentRow = new Vector(10, 5);
            screen.lines.addElement(screen.currentRow);
            screen.lastRow += 1;
            screen.top += screen.rowHeight;
            screen.left = 5;
            // A new row is as tall as the larger of the default height and the image plus 2.
            // Afterwards left moves on by the image width plus 2.
            screen.rowHeights.addElement(Integer.toString(screen.rowHeight > (lineH + 2) ? screen.rowHeight : (lineH + 2)));

            // Create a new button instance
            ContentItem item = new ContentItem(img);
            screen.currentRow.addElement(item);
        }

        // update position
        screen.left = screen.left + lineW + 2;
    }

    /**
     * Add a hyperlink label to the content.
     */
    public static void addLinkedText(String str, String link, ScreenState screen) {
        // lastRow advances each time a row is appended, so lastRow + 1 is the row that
        // addText opens with flags 1. The link is keyed to that row. If the label wraps, only its
        // first row carries the link.
        int index = screen.lastRow + 1;
        screen.lookup.put(Integer.toString(index), new String(link));
        addText(str, screen, 1);
    }

    /**
     * Add plain text to the content.
     */
    public static void addText(String sentences, ScreenState screen, int flags) {
        // used for aligning buttons
        if (screen.top == 0) {
            screen.top = screen.font.getHeight() + 5;
        }

        // Check if a newline must be created to place the item
        if ((flags & 1) != 0) {
            screen.currentRow = new Vector(10, 5);
            screen.lines.addElement(screen.currentRow);
            screen.lastRow += 1;
            screen.top += screen.rowHeight;
            screen.left = 5;
            screen.rowHeights.addElement(Integer.toString(screen.rowHeight));
        }

        // separate the string into multiple lines
        Vector lines = new Vector(5, 5);

        // Both '\n' and '\r' split lines, so "\r\n" yields an empty line between them. Every empty
        // line still opens a row of its own.
        int index = 0;
        int start = 0;
        int length = sentences.length();

        System.out.println("Find newline");
        for (index = 0; index < length; index++) {
            char c = sentences.charAt(index);
            if ((c == '\n') || (c == '\r')) {
                String str = sentences.substring(start, index);
                lines.addElement(str);
                System.out.println("Sentence: " + str);
                start = index + 1;
            }
        }

        // check if there are any left
        if (start != index) {
            // get the string
            String str = sentences.substring(start, index);
            // Trailing text is kept only if it is non-empty, so a final separator adds no extra
            // row. An empty string yields no lines, leaving only the row forced by flags; that is
            // how blank spacer rows are made.
            lines.addElement(str);
            System.out.println("Sentence: " + str);
        }

        // The first line continues the row the caller chose. Each later line opens a new row.
        boolean firstLine = true;

        // process all lines; every line after the first starts a new row
        for (Enumeration e = lines.elements(); e.hasMoreElements(); ) {
            // get a string
            String str = (String) e.nextElement();

            // add the text
            if (firstLine == true) {
                firstLine = false;
                addWords(str, screen, 0);
            } else {
                addWords(str, screen, 1);
            }
        }
    }

    /**
     * Add words to the content.
     */
    private static void addWords(String str, ScreenState screen, int flags) {
        // Check if a newline must be created to place the item
        if ((flags & 1) != 0) {
            screen.currentRow = new Vector(10, 5);
            screen.lines.addElement(screen.currentRow);
            screen.lastRow += 1;
            screen.top += screen.rowHeight;
            screen.left = 5;
            screen.rowHeights.addElement(Integer.toString(screen.rowHeight));
        }

        // break the lines into words
        int index = 0;
        int start = 0;
        // state 0 means between words and 1 means inside one. Runs of spaces count as one break,
        // and only ' ' separates words.
        int state = 0;
        int length = str.length();

        for (index = 0; index < length; index++) {
            String c = str.substring(index, index+1);

            if (state == 0) {
                if (!c.equals(" ")) {
                    state = 1;
                    start = index;
                }
            } else if (state == 1) {
                if (c.equals(" ")) {
                    state = 0;

                    // get the string
                    String substr = str.substring(start, index);

                    // Each word carries one leading space. Words on a row are therefore spaced by
                    // a space's width, and the width measured in addWord includes that space.
                    substr = new String(" " + substr);
                    substr.concat(substr);
                    addWord(substr, screen, screen.font);
                }
            }
        }

        // check if there are any left
        if (state == 1) {
            // get the string
            String substr = str.substring(start, length);
            substr = new String(" " + substr);
            addWord(substr, screen, screen.font);
        }
    }

    /**
     * Add a word to the content.
     */
    private static void addWord(String str, ScreenState screen, Font font) {
        // wordwrap
        int width = font.stringWidth(str);
        // A word that does not fit moves to a new row of default height. A word wider than the
        // screen still goes there alone and is not split.
        ContentItem item = new ContentItem(str);

        if (width + screen.left > screen.width) {
            screen.rowHeights.addElement(Integer.toString(screen.rowHeight));
            screen.currentRow = new Vector(10, 5);
            screen.currentRow.addElement(item);
            screen.lines.addElement(screen.currentRow);
            screen.lastRow += 1;
            screen.top += font.getHeight();
            screen.left = 5;
        } else {
            screen.currentRow.addElement(item);
        }

        // update the current width
        screen.left += width;
    }

    /**
     * Get the link value stored for the line under the cursor, or null if there is none.
     */
    public static String getSelectedLink(ScreenState screen) {
        // Gives null when the cursor row has no link, including wrapped continuation rows of a
        // linked label.
        return (String) screen.lookup.get(Integer.toString(screen.cursorRow));
    }
}
