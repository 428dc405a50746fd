/**
 * Holds four one-line birthday messages in a public, non-final static array, second in
 * GreetingCategories.categoryMessages to match "Birthday".
 */
public final class BirthdayMessages
{

    public static String[] messages =
    {
	"The best birthdays of all are those that haven't arrived yet - Robert Orben",
	"Age is a high price to pay for maturity. - Tom Stoppard",
	"Many happy returns in your birthday and may you have many more.",
	"Let the GOD decorate GOLDEN RAYS OF THE SUN reaching YOU with wishes of Success, Happiness"
    };

    public BirthdayMessages()
    {
    }



}
