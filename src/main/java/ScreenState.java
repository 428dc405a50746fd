import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Data structure that holds information on the current state of the renderer engine.
 *
 */
public final class ScreenState {
	public int left;
	public int top;
	public int width;
	public int height;	
	public Vector lines;
	public Vector buttons;
	public Vector items;
	public Hashtable lookup;
	public Font font;
	public int lineCount;
	/**
	 * These start at 0 in every new instance, so rebuilding a screen starts scrolling and
	 * selection over.
	 */
	public int scrollOffset;
	public int itemCount;
	public int selectedIndex;
	public int maxVisible;

}
