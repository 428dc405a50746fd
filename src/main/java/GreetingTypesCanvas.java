/*
 * Builds and shows the occasion menu: the banner, a heading, and one link per occasion name, each
 * keyed by its index as a string. UP and DOWN set scrollDirection to 1 or 2 and repaint, and paint
 * hands that value to PageRenderer.paintScreen and then zeroes it. FIRE or Select opens
 * MessageCanvas2 with the selected link's index, About opens MessageCanvas, and Exit ends the
 * MIDlet. The constructor adds this canvas to MobileGreet.screens, and refresh, run when goBack
 * returns here, rebuilds the layout before showing it again.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GreetingTypesCanvas extends Canvas implements CommandListener, Refreshable
{

    private Display display;
    private ScreenState state = null ;
    private String selectedKey = null;
    private int scrollDirection;
    private Command selectCommand;
    private Command aboutCommand;
    private Command exitCommand;
    private Image banner ;

    public GreetingTypesCanvas( Display display ) {
	super();
	Command backCommand, downloadCommand1, downloadCommand2, memCommand, deleteCommand, agentCommand, okCommand, noCommand;
	backCommand =   new Command( "Back", Command.BACK, 1 );;
	selectCommand =  new Command( "Select", Command.ITEM, 1 );;
	aboutCommand =  new Command( "About", Command.ITEM, 1 );;
	exitCommand = new Command("Exit", Command.ITEM, 2);;
	downloadCommand1 = new Command( "Download New", Command.ITEM, 2 );
	downloadCommand2 = new Command( "Download Next", Command.ITEM, 2 );
	memCommand = new Command( "Memory", Command.ITEM, 3 );
	deleteCommand =  new Command("Delete", Command.ITEM, 4);
	agentCommand =   new Command( "UserAgent", Command.ITEM, 5 );
	okCommand = new Command("Yes", Command.ITEM, 1);
	noCommand = new Command("No", Command.ITEM, 2);
	this.display = display;
	setCommandListener( this );
	addCommand(selectCommand);
	addCommand(exitCommand);
	addCommand(aboutCommand);
	PageRenderer.loadImages() ;
	try {
	    banner = Image.createImage( "/banner.png" );
	} catch ( Exception e ) {
	    System.out.println( "Loading banner image error!!!" );
	}
	buildScreen();
	// This entry lets a later goBack pop back to this menu and call its refresh.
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
	System.out.println("In paint:" + state.scrollOffset);

	if ( state != null ) {
	    PageRenderer.paintScreen( state, g, scrollDirection, false, false, 0, 0);
	}
	// Zeroed after each paint so that a repaint not caused by a key, such as the canvas being
	// shown again, does not scroll.
	scrollDirection = 0;
    }

    public void commandAction( Command c, Displayable d )
    {

	   if ( c == selectCommand  ) {
	    selectType();

	} else if ( c == exitCommand  ) {
	    MobileGreet.exitApp();

		} else if ( c == aboutCommand  ) {
	    new MessageCanvas(display);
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
	    System.out.println("Key LEFT pressed");

	} else if( gameAction == Canvas.RIGHT ) {
	    System.out.println("Key RIGHT pressed");
	} else if( gameAction == Canvas.FIRE ) {
	    selectType();
	}
    }

    private void selectType() {
	scrollDirection = 0;
	System.out.println("Key FIRE pressed");
	String selectedLink;
	if ((selectedLink = PageRenderer.getSelectedLink(state)) != null ) {
				// Keys are the strings "0" to "6" set in buildScreen, so occasionId is a
				// zero-based index into occasionNames; a non-numeric key would make parseInt throw
				// NumberFormatException.
				int occasionId = Integer.parseInt(selectedLink);
				new MessageCanvas2(display, occasionId);
	}
	}

    /**
     * Replaces the whole ScreenState, so each rebuild drops the scroll position held by the old
     * one.
     */
    private void buildScreen()
    {
	state =  null;

	state = new ScreenState();
	PageRenderer.initLayout(state, this);
	PageRenderer.addImage(banner, state,0);
	PageRenderer.addText("Greeting Types:",state, 1);
	for(int i=0; i<GreetingCategories.occasionNames.length; i++){
	    // For example, i = 0 gives the label "1>Baby/New Born" with link key "0": the label counts
	    // from 1 and the key counts from 0.
	    PageRenderer.addLinkedText((Integer.toString(i+1) + ">"+GreetingCategories.occasionNames[i]),Integer.toString(i), state);
	}

    }


}
