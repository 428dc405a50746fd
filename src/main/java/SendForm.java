import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public final class SendForm  implements CommandListener,Refreshable
{

    Form form;
    private TextBox preview;
    private Command   exitCommand = new Command( "Exit", Command.EXIT, 1 );
    private Command   backCommand = new Command( "Back", Command.ITEM, 1 );
    private Command   sendCommand = new Command( "Send", Command.ITEM, 1 );
    private Command   editCommand = new Command( "Edit message", Command.ITEM, 1 );
    private Command   returnCommand = new Command( "Return", Command.ITEM, 1 );
    private Vector phoneFields;
    private Display display;
    /**
     * editing is 1 while the preview is shown and 0 while the form is shown; it decides what Send
     * does when no number was entered.
     */
    private int editing;
    public SendForm( Display display , String message)
    {
	this.display = display;
	form = new Form("Send As Text Message");
	// The preview holds at most 150 characters, and ANY allows any text; a longer message
	// makes the TextBox constructor throw.
	preview =  new TextBox("Preview", message, 150, TextField.ANY);
	phoneFields = new Vector(10);
	for(int i=0 ; i<10; i++){
	    TextField field = new TextField("Phone No " + Integer.toString(i+1), "", 20, TextField.PHONENUMBER);
	    form.append(field);
	    phoneFields.addElement(  field);
	}

	    form.addCommand( exitCommand );
	    form.addCommand( sendCommand );
	    form.addCommand( backCommand );
	form.addCommand( editCommand );
	    preview.addCommand( exitCommand );
	    preview.addCommand( sendCommand );
	preview.addCommand( returnCommand );
	    preview.setCommandListener( this );
	form.setCommandListener( this );
	display.setCurrent(form);
	// refresh always shows the form, even if the preview was current when this screen was covered.
	MobileGreet.screens.addElement(this);
	editing = 0;
    }

    public void refresh()
    {
	display.setCurrent(form);
    }

    public void commandAction( Command c, Displayable d )
    {

	if ( c == exitCommand )
	{
	    MobileGreet.exitApp();
	    return;
	} else if ( c == backCommand )
	{
	    MobileGreet.goBack();
	    return;
	}else if ( c == sendCommand )
	{
	    Vector toRecipients = new Vector(10);
	    Enumeration e = phoneFields.elements();
	    while (e.hasMoreElements() ){
		TextField tempField = (TextField ) e.nextElement();
		if(tempField.getString().length() > 0){
		    toRecipients.addElement(new String("sms://" + tempField.getString()));
		}
	    }
	    if (!toRecipients.isEmpty() ){
		String message = preview.getString();
		for(int i=0; i<message.length(); i++){
		    // Any char above 255, outside the Latin-1 range, ends the send with a three-second
		    // alert, after which the display returns to the screen that was shown before it.
		    if(message.charAt(i) > 255){
			Alert alert = new Alert("Non supported character");
			alert.setString("Many apologies..only english characters supported");
			alert.setTimeout(3000);
			display.setCurrent(alert);
			return;
		    }
		}
		// The array always has ten slots, so with two recipients, slots 2 to 9 stay null.
		String[] recipients = new String[10];
		toRecipients.copyInto(recipients);
		// This form is popped, and the previous screen shown again, before the message is handed
		// off, so SmsSender's alert comes up over that screen rather than being replaced by it.
		MobileGreet.goBack();
		new SmsSender( recipients, preview.getString(), display); 
		return;
	    }
	    // With no numbers entered, Send from the preview only returns to the form, and Send from
	    // the form shows an alert.
	    if(editing == 0){
		Alert alert = new Alert("No Number!");
		alert.setString("No number entered! Please try again.");
		alert.setTimeout(3000);
		display.setCurrent(alert);
	    }else{
		editing = 0;
		display.setCurrent(form);
	    }

	}else if (c == editCommand)
	{
	    editing = 1;
	    display.setCurrent(preview);
	}else if (c == returnCommand)
	{
	    editing = 0;
	    display.setCurrent(form);
	}

    }

}
