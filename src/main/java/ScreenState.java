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
	public Vector currentRow;
	public Vector rowHeights;
	public Hashtable lookup;
	public Font font;
	public int rowHeight;
	/**
	 * These start at 0 in every new instance, so rebuilding a screen starts scrolling and
	 * selection over.
	 */
	public int scrollOffset;
	public int lastDrawnRow;
	public int lastRow;
	public int cursorRow;

}
