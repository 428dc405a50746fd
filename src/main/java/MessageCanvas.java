/*
 * Shows the About page: the banner, an empty text item and fixed lines of text, laid out through
 * PageRenderer into a fresh ScreenState. UP and DOWN scroll through paintScreen, with
 * scrollDirection zeroed after each paint. LEFT and RIGHT step a page index between 0 and lastPage
 * and rebuild the layout, and paint passes the arrow flags and a 1-based page count to
 * paintScreen. Back, the one command added, pops this canvas off MobileGreet.screens and refreshes
 * the screen below it.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MessageCanvas extends Canvas implements CommandListener, Refreshable
{

    private Display display;
    private ScreenState screen = null ;
    private String selectedKey = null;
    private int scrollDirection;
    private Command backCommand = new Command("Back", Command.BACK, 1);;
    private Command selectCommand =  new Command("Select", Command.ITEM, 1);;
    private Image banner ;
    String[] messages  =  null;
    /**
     * index and lastPage bound the pages; paint reports page index+1 of lastPage+1, so with both
     * at 0 it shows 1 of 1 and LEFT/RIGHT do nothing.
     */
    private int index = 0;
    private int lastPage = 0;

    public MessageCanvas( Display display ) {
	super();
	Command downloadCommand1, downloadCommand2, memCommand, deleteCommand, agentCommand, okCommand, noCommand;
	downloadCommand1 = new Command( "Download New", Command.ITEM, 2 );
	downloadCommand2 = new Command( "Download Next", Command.ITEM, 2 );
	memCommand = new Command( "Memory", Command.ITEM, 3 );
	deleteCommand =  new Command("Delete", Command.ITEM, 4);
	agentCommand =   new Command( "UserAgent", Command.ITEM, 5 );
	okCommand = new Command("Yes", Command.ITEM, 1);
	noCommand = new Command("No", Command.ITEM, 2);
	this.display = display;
	index = 0;
	setCommandListener( this );
	addCommand( backCommand);
	PageRenderer.loadImages() ;
	try {
	    banner = Image.createImage( "/banner.png" );
	} catch ( Exception e ) {
	    System.out.println( "Loading banner image error!!!" );
	}
	buildScreen();
	// Back depends on this entry: goBack removes the last element of screens, which is this canvas
	// while it is on top, and refreshes the one beneath.
	MobileGreet.screens.addElement(this);

	display.setCurrent(this);
    }

    public void refresh()
    {
	buildScreen();
	if (selectedKey != null)
	{
	    System.out.println("SelectedKey=" + selectedKey);
	}
	display.setCurrent(this);

    }

    protected void paint( Graphics g ) {
	// The arrows follow the page bounds: with index 1 and lastPage 2, hasPrevious and hasNext are
	// both true, and paintScreen gets page 2 of 3.
	boolean hasPrevious = false;
	if( index != 0){
	    hasPrevious = true;
	}
	boolean hasNext = false;
	if( index != lastPage){
	    hasNext = true;
	}
	System.out.println("In paint:" + screen.scrollOffset);

	if ( screen != null ) {
	    PageRenderer.paintScreen( screen, g, scrollDirection, hasPrevious, hasNext, index+1 , lastPage+1);
	}
	scrollDirection = 0;
    }

    public void commandAction( Command c, Displayable d )
    {

	if ( c == backCommand )
	{
	    MobileGreet.goBack();
	    return;

	} else if ( c == selectCommand  ) {

	    selectMessage();
		}

    }

    protected void keyPressed( int keyCode )
    {

	int gameAction = getGameAction( keyCode );

	System.out.println("keyPressed() is called " + getKeyName(keyCode));
	if( gameAction == Canvas.UP ) {
	    System.out.println( "Key UP pressed" );
	    scrollDirection = 1;
	    repaint();
	} else if( gameAction == Canvas.DOWN ) {
	    System.out.println("Key DOWN pressed");
	    scrollDirection = 2;
	    repaint();
	} else if( gameAction == Canvas.LEFT ) {
	    // This guard stops index from going below 0, and a page change rebuilds the layout into a
	    // fresh ScreenState.
	    if( index != 0){
		index --;
		scrollDirection = 0;
		buildScreen();
		repaint();
	    }
	    System.out.println("Key LEFT pressed");

	} else if( gameAction == Canvas.RIGHT ) {
	    // The same guard holds at the top, so index never passes lastPage.
	    if( index != lastPage){
		index ++;
		scrollDirection = 0;
		buildScreen();
		repaint();
	    }
	    System.out.println("Key RIGHT pressed");
	}


    }
    private void selectMessage() {
	scrollDirection = 0;
	System.out.println("Key FIRE pressed");
	String selectedLink;
	if ((selectedLink = PageRenderer.getSelectedLink(screen)) != null ) {
	    String message = new String(messages[Integer.parseInt( selectedLink)]);
	    new SendForm(display, message );
	}
    }

    /**
     * Each call makes a new ScreenState, so refresh and page changes discard the old one along
     * with its scroll position; the text is the same for every index.
     */
    private void buildScreen()
    {
	screen =  null;

	screen = new ScreenState();
	PageRenderer.initLayout(screen, this);
	PageRenderer.addImage(banner, screen,0);
	PageRenderer.addText("",screen, 1);
	PageRenderer.addText("About:", screen, 1);
	PageRenderer.addText("Send a thoughtful message to your friends and loved ones. Show them you care. Thanks for using MobileGreet.", screen, 1);
	PageRenderer.addText("Warm Regards,", screen, 1);
	PageRenderer.addText("Example Studio", screen, 1);
    }


}
