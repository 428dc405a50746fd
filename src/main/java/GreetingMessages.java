/**
 * Holds a fixed set of eighteen friendship greeting texts in one public static array and has no
 * methods. No entry contains a line break, so PageRenderer.addText would keep each one as a single
 * paragraph and wrap it only at spaces.
 */
public final class GreetingMessages {
    /**
     * The array is neither final nor copied on read, so any code can replace the reference or
     * overwrite an entry, and every reader sees the change. Paged five per screen as
     * MessageCanvas2 does, its 18 entries would give a last page index of (18 - 1) / 5 = 3, which
     * is four pages showing 5, 5, 5 and 3 messages.
     */
    public static String[] greetings = 
    {
		"I'm glad friendship doesn't come with price tags. For if it does, I'd never afford someone as great as you.",
		"God in heaven, God above, please protect the friend I love. Sent with a smile, sealed with a kiss, I love my friend who's reading this.",
		"A friend is sweet when it is new. And it is sweeter when it is true. But you know what? It is sweetest when it is you.",
		"A smile makes us look younger while prayers make us feel stronger and friends? They make us enjoy life forever.",
		"God sprinkles tiny but wonderful seeds of blessings on earth each day...and I just caught one that's so nice and true...It's you!",
		"A single candle can illuminate an entire room. A true friend lights up an entire lifetime. Thanks for the bright lights of your friendship.",
		"If you open my heart, guess what you are gonna see? It's you. True friends are hard to find so I kept you.",
		"I have a pen which is blue, I have a friend which is you. Flowers will die, waters will dry, but our friendship will never say goodbye.",
		"I might run out of cute graphics to send you, but I'll never run out of this: care for you.",
		"When you're down, I'll be there to cheer you up. When you're tired, I'll be there to lift you up. I'll be your friend no matter what!",
		"If you want to be happy for a day, get a date. Happy for a week, get a lover. Happy till the end, keep me.",
		"I won't promise to be your friend forever, coz I won't live that long. But let me be your friend as long as I live.",
		"I thank the Lord for the gift of friendship where I can be myself and be accepted as I am and for finding a home in the heart of a friend.",
		"Keep me as a friend and I will keep you in my heart and lock it up. I'll throw away the key so that no one can take you away from me.",
		"If all my friends were to jump off a bridge, I wouldn't jump with them; I'd be at the bottom to catch them.",
		"If one day you feel like crying, call me. I can't promise to make you laugh, but I'm willing to cry with you.",
		"A man should keep his friends in a constant repair. The difficulty is not so great to die for a friend, as to find a friend worth dying for.",
		"One tree can start a forest, one smile can start a friendship. One touch can show you care, one friend can make life worth living for."
	};
}
