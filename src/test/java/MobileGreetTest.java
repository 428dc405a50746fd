/*
 * Runs MobileGreet inside MicroEmulator's headless host and checks its screens the way a user
 * would drive them. Each test first launches the MIDlet, moves through the menu and message pages
 * with game-action keys, fires labelled commands through the host, and then reads the rows and
 * link table of a ScreenState. The app reacts on the host's event thread, so every key and command
 * is followed by settle, which lets queued events and paints finish before current() is read.
 * Sending is checked by capturing standard output, where SmsNetwork prints one line per message.
 * Some tests call PageRenderer directly on a fresh ScreenState to check wrapping, link rows and
 * cursor limits.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MobileGreet in MicroEmulator's headless host, as the README's start command does in the
 * window, and drives its real screens: keys through the canvas's game actions, commands through
 * the host's commandAction.
 */
public class MobileGreetTest {

    @Before
    public void start() throws Exception {
        Headless.main(new String[] { "--appclassloader", "system", "--impl", "SmsNetwork", "MobileGreet" });
        // The splash replaces itself with the menu on its own, so startup polls until the menu
        // canvas is current.
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof MobileGreet
                && current() instanceof GreetingTypesCanvas);
        // waitFor returns without failing after its time runs out, so this assertion is what
        // catches a menu that never came.
        assertTrue("the menu follows the splash", current() instanceof GreetingTypesCanvas);
        // Lets the events and paints queued by the switch to the menu finish before a test sends
        // keys.
        settle();
    }

    /** Waits up to five seconds for what the app does on threads of its own. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 100 polls of 50 ms give the five seconds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    private static Display display() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet());
    }

    private static Displayable current() {
        // Guards the null MIDlet left after Exit, so polling after the app ends yields null rather
        // than throwing.
        return MIDletBridge.getCurrentMIDlet() == null ? null : display().getCurrent();
    }

    /** Presses the key of this game action, through the host's event queue. */
    private static void key(int gameAction, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            // Key codes vary by emulated device, so each game action is mapped by the current
            // canvas; the cast fails if a form or alert is current.
            int keyCode = ((Canvas) current()).getKeyCode(gameAction);
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
            settle();
        }
    }

    /**
     * Waits until the events queued so far, those they queue in turn (setCurrent takes a few),
     * and the paints they ask for, are done.
     */
    private static void settle() throws Exception {
        // Four rounds, because handling one event can queue more: each callSerially runnable runs
        // only after the events queued before it, so its notify shows that those are done.
        for (int i = 0; i < 4; i++) {
            final Object done = new Object();
            synchronized (done) {
                display().callSerially(new Runnable() {
                    public void run() {
                        synchronized (done) {
                            done.notify();
                        }
                    }
                });
                // wait releases the lock the runnable needs, so notify cannot come before this
                // wait; the 5000 ms cap keeps a stuck queue from hanging the test.
                done.wait(5000);
            }
            // serviceRepaints makes any pending paint of the canvas finish now, so state that
            // painting updates is current when the test reads it.
            if (current() instanceof Canvas) {
                ((Canvas) current()).serviceRepaints();
            }
        }
    }

    /** Runs the command with this label on the current screen, as its soft key or menu would. */
    private static void command(String label) throws Exception {
        Displayable d = current();
        // Displayable offers no public list of its commands, so the host's declared getCommands is
        // called through reflection; it returns a Vector of Command.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        for (Enumeration e = ((Vector) getCommands.invoke(d)).elements(); e.hasMoreElements();) {
            Command c = (Command) e.nextElement();
            if (c.getLabel().equals(label)) {
                // Only the first command with a matching label is run, sent to the screen's
                // listener as the host does for a soft key.
                MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(c, d);
                settle();
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + d);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's own class, so the field must be declared
        // there and not in a superclass.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The text of each row of a laid-out screen, words joined as they are drawn. */
    private static Vector rows(ScreenState state) {
        // Each element of lines is a Vector of ContentItem for one drawn row; only TEXT items add
        // to the row, so a row without text gives "".
        Vector rows = new Vector();
        for (Enumeration e = state.lines.elements(); e.hasMoreElements();) {
            StringBuffer row = new StringBuffer();
            for (Enumeration items = ((Vector) e.nextElement()).elements(); items.hasMoreElements();) {
                ContentItem item = (ContentItem) items.nextElement();
                if (item.kind == ContentItem.TEXT_TYPE) {
                    row.append(item.value);
                }
            }
            // trim drops spaces left at row ends, so rows compare equal to plain labels.
            rows.addElement(row.toString().trim());
        }
        return rows;
    }

    private static String join(Vector rows) {
        StringBuffer text = new StringBuffer();
        for (Enumeration e = rows.elements(); e.hasMoreElements();) {
            String row = (String) e.nextElement();
            // A space goes only between two non-empty rows, so empty rows add nothing to the
            // joined text.
            text.append(text.length() > 0 && row.length() > 0 ? " " : "").append(row);
        }
        return text.toString();
    }

    private static ScreenState layout() {
        ScreenState state = new ScreenState();
        // initLayout sizes the state from the current screen, so this needs a displayed MIDlet,
        // which start provides.
        PageRenderer.initLayout(state, current());
        return state;
    }

    @Test
    public void splashGivesMenuOfSevenOccasions() throws Exception {
        ScreenState state = (ScreenState) field(current(), "state");
        Vector rows = rows(state);
        // Row 1 is the heading and rows 2 to 8 the seven occasions; lookup maps each row number as
        // a string to its occasion index, e.g. "4" to "2".
        assertEquals("Greeting Types:", rows.elementAt(1));
        for (int i = 0; i < 7; i++) {
            assertEquals((i + 1) + ">" + GreetingCategories.occasionNames[i], rows.elementAt(2 + i));
            assertEquals(Integer.toString(i), state.lookup.get(Integer.toString(2 + i)));
        }
        assertEquals(9, rows.size());
        // A second splash shown over the menu and painted twice must still leave four entries on
        // screens once it has gone; the extra half second lets any late thread add its screen.
        Canvas splash = new SplashCanvas(display(), "/splash.png", 1000);
        settle();
        splash.repaint();
        settle();
        waitFor(() -> current() != splash);
        Thread.sleep(500);
        assertEquals("a splash painted twice gives one menu", 4, MobileGreet.screens.size());
    }

    @Test
    public void downAndFireOpensThatOccasion() throws Exception {
        key(Canvas.DOWN, 4);
        key(Canvas.FIRE, 1);
        MessageCanvas2 messages = (MessageCanvas2) current();
        assertEquals("Friendship", messages.category);
        assertSame(GreetingMessages.greetings, messages.messages);
        Vector rows = rows((ScreenState) field(messages, "screen"));
        assertEquals("Category:Friendship", rows.elementAt(2));
        assertEquals("[SEND MSG]", rows.elementAt(4));
        // A pause and resume must keep the same canvas current and leave three entries on screens.
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        settle();
        assertSame("a resume keeps the screen", messages, current());
        assertEquals(3, MobileGreet.screens.size());
    }

    /** The message indices that the current page links to, in row order. */
    private static String links() throws Exception {
        // lookup keys are row numbers as strings and only linked rows have one, so this lists
        // message indices in row order.
        ScreenState state = (ScreenState) field(current(), "screen");
        StringBuffer links = new StringBuffer();
        for (int row = 0; row < state.lines.size(); row++) {
            Object link = state.lookup.get(Integer.toString(row));
            if (link != null) {
                links.append(links.length() > 0 ? " " : "").append(link);
            }
        }
        return links.toString();
    }

    @Test
    public void pagesStepToTheLastMessagesAndBack() throws Exception {
        Displayable menu = current();
        key(Canvas.DOWN, 8);
        key(Canvas.FIRE, 1);
        // Pages hold five messages: three RIGHT presses go from 0-4 to 15-19, a fourth stays on
        // that last page, and LEFT goes back one page.
        assertEquals("0 1 2 3 4", links());
        key(Canvas.RIGHT, 3);
        assertEquals("15 16 17 18 19", links());
        key(Canvas.RIGHT, 1);
        assertEquals("15 16 17 18 19", links());
        key(Canvas.LEFT, 1);
        assertEquals("10 11 12 13 14", links());
        command("Back");
        assertSame(menu, current());
    }

    @Test
    public void lastPageHoldsTheRemainder() throws Exception {
        key(Canvas.DOWN, 4);
        key(Canvas.FIRE, 1);
        key(Canvas.RIGHT, 4);
        // This occasion's last page holds only three messages: pages start at 0, 5, 10 and 15, so
        // the fourth RIGHT press lands on 15 to 17.
        assertEquals("15 16 17", links());
    }

    @Test
    public void aboutAndBack() throws Exception {
        Displayable menu = current();
        command("About");
        assertTrue(current() instanceof MessageCanvas);
        command("Back");
        assertSame(menu, current());
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        command("Exit");
        // After Exit the host no longer runs MobileGreet, and current() returns null instead of
        // throwing.
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MobileGreet);
    }

    @Test
    public void sendMsgOpensFormAndPreview() throws Exception {
        key(Canvas.DOWN, 5);
        key(Canvas.FIRE, 1);
        Displayable messages = current();
        key(Canvas.DOWN, 4);
        key(Canvas.FIRE, 1);
        Form form = (Form) current();
        assertEquals("Send As Text Message", form.getTitle());
        assertEquals(10, form.size());
        command("Edit message");
        TextBox preview = (TextBox) current();
        assertEquals(LoveMessages.messages[0], preview.getString());
        command("Return");
        assertSame(form, current());
        command("Back");
        assertSame(messages, current());
    }

    /** Opens the send form of the first message of the occasion on this menu row. */
    private static Form sendForm(int menuRow) throws Exception {
        // On the message screen, four DOWN presses reach the [SEND MSG] row, as in the Friendship
        // layout checked earlier.
        key(Canvas.DOWN, menuRow);
        key(Canvas.FIRE, 1);
        key(Canvas.DOWN, 4);
        key(Canvas.FIRE, 1);
        return (Form) current();
    }

    /**
     * Runs Send on the current screen and gives what the SMS network stand-in printed, once the
     * screen shown after it has come up: an alert, or, when none comes, the form again.
     */
    private static String send(String alertTitle) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Standard output is swapped only around Send and the wait for its alert, and the finally
        // block restores it even when that fails.
        System.setOut(new PrintStream(sent, true));
        try {
            command("Send");
            if (alertTitle != null) {
                waitFor(() -> current() instanceof Alert);
            }
        } finally {
            System.setOut(out);
        }
        if (alertTitle != null) {
            assertEquals(alertTitle, ((Alert) current()).getTitle());
        }
        StringBuffer lines = new StringBuffer();
        // Only lines starting "SMS to " are kept, so other output during the send is ignored; ""
        // means nothing was sent.
        String[] all = sent.toString().split("\n");
        for (int i = 0; i < all.length; i++) {
            if (all[i].startsWith("SMS to ")) {
                lines.append(all[i]).append('\n');
            }
        }
        return lines.toString();
    }

    /** Leaves an alert for the screen below it before its timeout, as a user's key would. */
    private static void dismiss(Displayable below) throws Exception {
        // Making the screen below current ends the alert early, so the next step does not wait for
        // its timeout.
        display().setCurrent(below);
        settle();
    }

    @Test
    public void sendGoesToEachNumber() throws Exception {
        Form form = sendForm(5);
        // The screen just below the form on screens is the message list that the success alert
        // should return to.
        Displayable messages = (Displayable) MobileGreet.screens.elementAt(MobileGreet.screens.size() - 2);
        ((TextField) form.get(0)).setString("5551234");
        ((TextField) form.get(3)).setString("5556789");
        assertEquals("SMS to sms://5551234: " + LoveMessages.messages[0] + "\n"
                + "SMS to sms://5556789: " + LoveMessages.messages[0] + "\n", send("Success"));
        assertEquals("Msg Sent", ((Alert) current()).getString());
        waitFor(() -> current() == messages);
        assertSame(messages, current());
    }

    @Test
    public void sendChecksNumbersCharactersAndEditedText() throws Exception {
        Form form = sendForm(2);
        command("Edit message");
        // Send on the edit box with no number sends nothing and brings the form back with no
        // alert.
        assertEquals("", send(null));
        assertSame(form, current());
        assertEquals("", send("No Number!"));
        dismiss(form);
        ((TextField) form.get(0)).setString("5551234");
        // With a number set, this occasion's first message is refused for its characters and
        // nothing is sent.
        assertEquals("", send("Non supported character"));
        dismiss(form);
        command("Edit message");
        ((TextBox) current()).setString("Welcome, little one");
        ((TextField) form.get(1)).setString("441*");
        // After editing the text, 441* fails SmsNetwork's address check and throws, so only the
        // first number's line prints and the alert reads Failed.
        assertEquals("SMS to sms://5551234: Welcome, little one\n", send("Failed"));
    }

    @Test
    public void longTextWrapsAndOnlyFirstRowCarriesLink() {
        ScreenState state = layout();
        PageRenderer.addLinkedText(LoveMessages.messages[0], "7", state);
        assertTrue(state.lines.size() > 3);
        // The wrapped message takes several rows, but only its first, row 1, gets a lookup entry,
        // so the cursor on row 2 selects no link.
        assertEquals("7", state.lookup.get("1"));
        assertEquals(1, state.lookup.size());
        assertEquals(LoveMessages.messages[0], join(rows(state)));
        state.cursorRow = 2;
        assertNull(PageRenderer.getSelectedLink(state));
    }

    @Test
    public void cursorStopsAtFirstAndLastRows() {
        ScreenState state = layout();
        for (int i = 0; i < 5; i++) {
            PageRenderer.addText(LoveMessages.messages[i], state, 1);
        }
        // An off-screen image the size of the layout gives paintScreen a Graphics without a
        // display.
        Image image = Image.createImage(state.width, state.height);
        PageRenderer.paintScreen(state, image.getGraphics(), 0, false, false, 1, 1);
        PageRenderer.paintScreen(state, image.getGraphics(), 1, false, false, 1, 1);
        // Paints with third argument 0 and then 1 leave both cursor and scroll on row 0.
        assertEquals(0, state.cursorRow);
        assertEquals(0, state.scrollOffset);
        int last = state.lines.size() - 1;
        assertTrue("the rows overflow the screen", state.lastDrawnRow < last);
        for (int i = 0; i < 2 * last; i++) {
            // 2 * last paints with argument 2 are more than enough to move the cursor down every
            // row; it stops on the last, and the view has scrolled so that row is drawn.
            PageRenderer.paintScreen(state, image.getGraphics(), 2, false, false, 1, 1);
        }
        assertEquals(last, state.cursorRow);
        assertEquals(last, state.lastDrawnRow);
    }
}
