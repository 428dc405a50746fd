/**
 * Keeps two parallel arrays, seven each: occasion name i titles message array i, so both need the
 * same order and length.
 */
public final class GreetingCategories
{
    public static String[] occasionNames={
	"Baby/New Born",
	"Birthday",
	"Friendship",
	"Love",
	"Sympathy",
	"Wedding",
	"Wisdom"
    };

    public static String[][] categoryMessages = {
	BabyMessages.messages,
	BirthdayMessages.messages,
	GreetingMessages.greetings,
	LoveMessages.messages,
	SympathyMessages.messages,
	WeddingMessages.messages,
	WisdomQuotes.quotes
    };
}
