/**
 * Holds the wedding verses, sixth in GreetingCategories.categoryMessages to match "Wedding". Each
 * verse is one string whose lines are joined with \n, with no trailing newline. Most verses have
 * four lines, but "Sending wedding wishes your way" adds a fifth, "Congratulations!". The array is
 * public and not final, so any code can replace entries. An entry's position is its index, so
 * inserting one shifts every later index.
 */
public final class WeddingMessages
{

    public static String[] messages = 
    {
	"May you both have\n" 
	+ "A wonderful life\n" +
	"Living together\n" +
	"As husband and wife",

	"May the love you two have\n" +
	"Keep your marriage strong\n" +
	"May it always be present\n" +
	"Even when things go wrong",

	"May your love together\n" +
	"Continue to succeed\n" +
	"Because each other\n" +
	"You both need",

	"Truly in love\n" +
	"Are the both of you\n" +
	"May your marriage be blessed\n" +
	"In all that you do",

	"I wish you weren't\n" +
	"So far away\n" +
	"Then I could help celebrate\n" +
	"Your wedding day",

	"Even though\n" +
	"We're far apart\n" +
	"You're always close\n" +
	"In my heart",

	"I'm sending hugs and kisses\n" +
	"And lot's of love your way\n" +
	"To wish you a very\n" +
	"Happy Wedding Day!",

	"Marriage is a blessing\n" +
	"You'll have throughout your life\n" +
	"It gives much joy and pleasure\n" +
	"As you live as man and wife",

	"May your marriage be filled\n" +
	"With joy and pure delight\n" +
	"And may the love you have\n" +
	"Forever be bound tight",

	"Sending wedding wishes your way\n" +
	"Wishing you both the best\n" +
	"May your love last forever\n" +
	"And your marriage be truly blessed\n" +
	"Congratulations!",

	"You've finally found that special love\n" +
	"You'll love for ever more\n" +
	"I wish you the very best\n" +
	"That life holds in store"
    };

    public WeddingMessages()
    {
    }


}
