/*
 * Pairs a value with its kind: the String constructor stores a copy with kind TEXT_TYPE, and the
 * Image constructor stores the reference with IMAGE_TYPE.
 */
import javax.microedition.lcdui.Image;

public final class ContentItem {

    // Content item type constants.
    public static final int TEXT_TYPE = 0;
    public static final int IMAGE_TYPE = 1;

    public int kind;
    public Object value;

    public ContentItem( String text ) {
	kind = TEXT_TYPE;
	value = new String( text );
    }

    public ContentItem( Image image ) {
	kind = IMAGE_TYPE;
			value = image;
	    }
	}
