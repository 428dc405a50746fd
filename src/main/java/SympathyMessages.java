/**
 * Holds two short sympathy lines, fifth in GreetingCategories.categoryMessages under "Sympathy".
 */
public final class SympathyMessages
{
    public static String[] messages = 
    {
	"A great man who will be missed",
	
	"I am really sorry for your loss , Our thoughts and prayers are always with you"
    };
    
    public SympathyMessages()
    {
    }
    

}
