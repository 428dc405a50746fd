/*
 * Runs the MIDlet and keeps the stack of screens: each screen appends itself to screens, goBack
 * removes the last entry and calls refresh on the new last one, and exitApp destroys the MIDlet
 * through the instance saved in the constructor.
 */
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MobileGreet extends MIDlet
{

  private Display display;
  public static Vector screens;
  private static MobileGreet instance; 

  public MobileGreet()  
  {
	instance = this;
  }
  public void startApp()
  {
	// A resume after pauseApp calls this again; the screens, and the one shown, are kept.
	if (display != null) return;
	screens = new Vector(10, 10);
	display = Display.getDisplay(this);
	new SplashCanvas(display, "/splash.png", 1000); 
  }
  public void pauseApp()
  {
  }
  public void destroyApp(boolean unconditional)
  {
	notifyDestroyed();
  }
  static void exitApp()
  {
	instance.destroyApp(true); 
  }
  public static void goBack()
  {
	int removeObjAt = screens.size() - 1;
	System.out.println("removeObjAt=" + removeObjAt);
	screens.removeElementAt(removeObjAt);
	
	Refreshable screen = (Refreshable) screens.lastElement();
	screen.refresh();

  }
   
}
