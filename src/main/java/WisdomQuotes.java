/**
 * Holds the one-line quotations for the last category, matched to "Wisdom" in GreetingCategories,
 * which reads this array through the field name quotes rather than messages as used by the other
 * lists. Most entries end in " - " and an attribution, but some use "..." or a period instead,
 * spacing around the dash varies, and several have no attribution, so the separator is not
 * uniform. The array is public and not final, and no constructor is declared, so the default
 * public one applies.
 */
public final class WisdomQuotes
{
    public static String[] quotes = 
    {
	"Wisdom begins in wonder - Socrates",
		"Not everything that can be counted counts, and not everything that counts can be counted. - Albert Einstein",
		"To give up the task of reforming society is to give up one's responsibility as a free man - Alan Paton",
		"Make the most of yourself, for that is all there is of you. - Ralph Waldo Emerson",
		"Beware the wrath of a quiet man. - Chinese Proverb",
		"When you ain't got nothing you got nothing to lose. - Bob Dylan",
		"Ignorance is the mother of fear. - Harry Homes",
		"A good listener is not only popular everywhere, but awhile he knows something.- Wilson Mizner",
		"You get the best out of others when you give the best of yourself. - Harry Firestone",
		"Success is that old ABC - ability, breaks, and courage. - Charles Luckman",
		"Imagination is more important than knowledge ... Albert Einstein (1879 - 1955)",
		"For what I have received, may the Lord make me truly thankful. And more truly for what I have not received. - Storm Jameson",
		"If you can attain repose and calm, believe that you have seized happiness.",
		"Eat before shopping. If you go to the store hungry, you are likely to make unnecessary purchases. - American Heart Association Cookbook",
		"Silent gratitude isn't much use to anyone. - Gladys Bronwyn Stern",
		"Deal with the consequences of your actions, 'cause life ain't no video game.",
		"When men are scared of a woman, they always accuse her of being mannish.",
		"So you see, imagination needs moodling - long, inefficient, happy idling, dawdling and puttering. - Brenda Ueland",
		"There shall be eternal summer in the grateful heart. - Celia Thaxter",
		"There are two ways of spreading light: to be the candle or the mirror that reflects it. Edith Wharton (1862 - 1937), Vesalius in Zante"
    };
}
