public final class BabyMessages
{
    /**
     * Index 0 in GreetingCategories.categoryMessages, so the order there must match. Each message
     * keeps its line breaks as newline characters.
     */
    public static String[] messages = 
    {
	"Like the woven perfection\n" +
	"of a spider\u2019s creation\n" +
	"A child is the perfect image of innocence\n" +
	"And untarnished affection." ,

	"Like the peacock's tail \n"  +
	"that's like no other does excel.\n" +
	"You strive to keep your \n" +
	"child safe and well.",

	"You once may have lead your life\n" +
	"with unsatisfied desires.\n" +
	"Look into the child's eyes \n" +
	"and see you have all that life requires",

	"Sunshine in your life\n" +
	"This new baby will bring\n" +
	"Giving you much pleasure\n" +
	"With a new song to sing" 
    };

    public BabyMessages()
    {
    }

}
