import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Greeting Message Canvas
 */
public final class MessageCanvas2 extends Canvas implements CommandListener, Refreshable {

    /** The display for this MIDlet. */
    private Display display;

    /** The current screen. */
    private ScreenState screen = null;

    /** Currently selected Button */
    private String selectedKey = null;

    /** Pending scroll action: 0 none, 1 up, 2 down. */
    private int scrollAction;

    /** Commands. */
    private Command backCommand;
    private Command selectCommand;

    /** Images. */
    private Image bannerImage;

    /** Messages array. */
    String[] messages = null;
    /**
     * category stays null when there is no occasion name, and the heading then falls back to a
     * generic title.
     */
    String category = null;

    /** Page control. */
    private int pageIndex = 0;
    /**
     * The index of the last page. For example, 18 messages give 3, so pages 0 to 3 exist and
     * paint shows "Page:1/4" to "Page:4/4".
     */
    private int lastPage = 0;

    public MessageCanvas2(Display display, int index) {
        this.backCommand = new Command("Back", Command.BACK, 1);
        this.selectCommand = new Command("Select", Command.ITEM, 1);
        new Command("Download New", Command.ITEM, 2);
        new Command("Download Next", Command.ITEM, 2);
        new Command("Memory", Command.ITEM, 3);
        new Command("Delete", Command.ITEM, 4);
        new Command("UserAgent", Command.ITEM, 5);
        new Command("Yes", Command.ITEM, 1);
        new Command("No", Command.ITEM, 2);
        this.display = display;
        pageIndex = 0;
        if (GreetingCategories.categoryMessages[index] != null) {
            messages  = GreetingCategories.categoryMessages[index];
            // Five messages per page, matching the slice in buildScreen; 20 messages end on page 3.
            lastPage = (messages.length - 1)/5;
        } 
        if (GreetingCategories.occasionNames[index] != null) {
            category = GreetingCategories.occasionNames[index];
        }

        // Set commands for the canvas
        setCommandListener(this);
        addCommand(backCommand);
        addCommand(selectCommand);

        // Load images used for building the screen
        PageRenderer.loadImages();

        try { bannerImage = Image.createImage("/banner.png"); } 
        catch(Exception e) { System.out.println("Loading banner image error!!!"); }

        // Build the screen for this instance.
        buildScreen();

        // Add this screen to the screen stack and make it the current one
        MobileGreet.screens.addElement(this);
        this.display.setCurrent(this);
    }

    /**
     * Rebuild the screen and make this canvas current again.
     */
    public final void refresh() {
        // Rebuilding puts the cursor and scroll offset back at the top of the current page.
        buildScreen();

        if (selectedKey != null){
            System.out.println("SelectedKey=" + selectedKey);
        }

        display.setCurrent(this);
    }

    /**
     * Paint or repaint the page.
     * @param g the Graphics object to use for painting.
     */
    protected final void paint(Graphics g) {
        boolean hasPrev = false;
        if (pageIndex != 0) hasPrev = true;
        boolean hasNext = false;
        // Next is offered until pageIndex reaches lastPage.
        if (pageIndex != lastPage) hasNext = true;
        System.out.println("In paint:" + screen.scrollOffset);
        // If there is a screen to paint, paint it
        if (screen != null) {
            // Both page numbers are shown 1-based. scrollAction applies to this paint only and is
            // cleared afterwards, so a repaint not caused by a key does not move the cursor again.
            PageRenderer.paintScreen(screen, g, scrollAction, hasPrev, hasNext, pageIndex + 1, lastPage + 1);
        }

        // Reset any scroll action...
        scrollAction = 0;
    }  

    /**
     * Handle any command events.
     * @param command the Command that triggered this action
     * @param displayable the Displayable where the command was triggered
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command == backCommand) {
            MobileGreet.goBack();
        } else if (command == selectCommand) {
            selectItem();
        }
    }

    /**
     * Handle key presses: up and down move the cursor, left and right change
     * the page, and fire selects the item under the cursor.
     *
     * @param keyCode the number of the key pressed
     */
    protected final void keyPressed(int keyCode) {
        // Get game action for the key
        int gameAction = getGameAction(keyCode);
        System.out.println("keyPressed() is called " + getKeyName(keyCode));
        if (gameAction == Canvas.UP) {
            // scroll the canvas up
            System.out.println("Key UP pressed");
            // The scroll is stored here and applied during the next paint.
            scrollAction = 1;
            repaint();
        } else if (gameAction == Canvas.DOWN) {
            // scroll the canvas down
            System.out.println("Key DOWN pressed");
            scrollAction = 2;
            repaint();
        } else if (gameAction == Canvas.LEFT) {
            // go to the previous page
            if (pageIndex != 0) {
                pageIndex--;
                scrollAction = 0;

                // A fresh screen resets the scroll offset and cursor to the top of the new page.
                buildScreen();
                repaint();
            }
            System.out.println("Key LEFT pressed");
        } else if (gameAction == Canvas.RIGHT) {
            // go to the next page
            if (pageIndex != lastPage) {
                pageIndex++;
                scrollAction = 0;

                buildScreen();
                repaint();
            }

            System.out.println("Key RIGHT pressed");
        } else if (gameAction == Canvas.FIRE) {
            selectItem();
        }
    }

    /**
     * Open the send form for the message whose link is under the cursor.
     */
    private void selectItem() {
        scrollAction = 0;
        System.out.println("Key FIRE pressed");
        String link = PageRenderer.getSelectedLink(screen);
        // if selected some button, then go to the dest
        if (link != null) {
            // message
            String message = new String(messages[Integer.parseInt(link)]);
            new SendForm(display, message);
        }
    }

    /**
     * Build the screen contents.
     */
    private void buildScreen() {
        // Reset the existing screen
        screen = null;

        // Create a new screen instance
        screen = new ScreenState();

        // A new ScreenState is built every time, so row indices and links start over for each
        // page.
        PageRenderer.initLayout(screen, this);

        // Add the heading
        PageRenderer.addImage(bannerImage, screen, 0);
        // Empty text with flags 1 gives a blank spacer row.
        PageRenderer.addText(""  , screen, 1);
        PageRenderer.addText(category == null ? "Greeting Messages:" : "Category:" + category, screen, 1);
        PageRenderer.addText(""  , screen, 1);

        // Page 2 covers messages 10 to 14. end is clamped, so a short last page holds fewer.
        int start = pageIndex * 5;
        int end = start + 5;
        if (end > messages.length) end = messages.length;

        for (int i = start; i < end; i++) {
            // Each message gets a linked label row, then its text starting on the row below.
            PageRenderer.addLinkedText("[SEND MSG]", Integer.toString(i), screen);
            PageRenderer.addText( messages[i], screen, 1);
        }
    }
}
