import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class SplashCanvas extends GameCanvas implements Runnable, Refreshable
{

    protected Image image = null;
    protected long paintTime = 0;
    private long delay = 0;
    private Display display ;

    public SplashCanvas(Display display, String filename, long delay)
    {
	// false keeps key events delivered to this canvas instead of suppressing them.
	super(false);
	setFullScreenMode(true);
	this.delay = delay;
	this.display = display;
	try {
	    image = Image.createImage(filename);
	} catch (Exception e) {

	}
	display.setCurrent(this);
	MobileGreet.screens.addElement(this);
	System.out.println("Exit splash construct");
    }

    public final void refresh()
    {
	display.setCurrent(this);
    }

    public final void paint(Graphics g)
    {
	g.setColor(0xFEFEFE); //background color. 
	g.fillRect(0, 0, getWidth(), getHeight());

	if (image != null)
	{
	    g.drawImage(image, getWidth() / 2,
		    (getHeight() - image.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
	}
	// Only the first paint starts the wait; a later one, as after repaint, draws the splash alone.
	if (paintTime != 0) return;
	//save time of completion of painting
	paintTime = System.currentTimeMillis();

	//splash has drawn, now wait delay milliseconds
	Thread t = new Thread(this);
	t.start();
    }

    public final synchronized void run()
    {//wait for delay milliseconds, then show the greeting types
	//now determine how much time has passed since the paint
	long remainingDelay = delay;
	if (paintTime != 0)
	{
	    // Subtracts the time already spent since paint; with delay 1000 and 300 ms gone, 700 ms
	    // remain.
	    remainingDelay = remainingDelay + (paintTime - System.currentTimeMillis());
	}
	//wait for the remainingDelay
	if (remainingDelay > 0)
	{
	    try
	    {
		// wait needs this object's monitor, which the synchronized method holds. No notify is
		// issued on this object, so the wait lasts the full timeout.
		this.wait(remainingDelay);
	    }
	    catch (Exception ex)
	    {
	    }
	}
	// Drops the splash image once the menu takes over.
	image = null;
	new GreetingTypesCanvas(display);

    }


}
