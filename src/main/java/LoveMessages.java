/**
 * Holds the love messages, fourth in GreetingCategories.categoryMessages to match "Love". Unlike
 * the baby and wedding verses, each entry is a single line with no \n, and its apostrophes are
 * plain ASCII. Some entries mix in non-English words and texting shorthand such as "coz", kept as
 * written. The array is public and not final, so any code can replace its entries. An entry's
 * position is its index, so inserting one in the middle shifts every later index. The empty public
 * constructor does nothing, and the messages are read through the static field.
 */
public final class LoveMessages
{

    public static String[] messages = 	
    {
	"There are 12 months a year...30 days a month...7 days a week...24 hours a day...60 minutes an hour...but only one like you in a lifetime.",

	"There are two reasons why I wake up in the morning: my alarm clock and you.",

	"Great minds contain ideas, solutions and reasons; scientific minds contain formulas, theories and figures; my mind contains only you!",

	"Love can be expressed in many ways. One way I know is to send it across the distance to the person who is reading this." ,

	"If I could change the alphabet, I would put U and I together!",

	"Minsan caring is better than loving. Minsan tea is better than coffee. Minsan smile is better than laughter. Pero nobody is better than you.",

	"There is night so we can appreciate day, sorrow so we can appreciate joy, evil so we can appreciate good, you so I can appreciate love.",

	"You look great today. How did I know? Because you look great everyday.",

	"What is love? It is what makes your cell phone ring every time I send text messages.",

	"I used to think that dreams do not come true, but this quickly changed the moment I laid my eyes on you.",

	"A lady is a woman who makes a man behave like a gentleman. You're such a lady to me.",

	"To forget you is hard to do and to forget me is up to you. Forget me not, forget me never. Forget this text, but not the sender.",

	"Words begin with ABC. Numbers begin with 123. Music begins with do, re, mi. And friendship begins with you and me!",

	"If, out of time, I could pick one moment and keep it shining, always new, of all the days that I have lived, I'd pick the moment I met you.",

	"I'm on a mission to get over you, in other words mission impossible.",

	"Love. All my life I have read about it, dreamt of it, waited for it, cried for it, needed it. Now with you, I have found it.",

	"Ah-- I forgot your name. Can I call you mine? And, in case you forget my name too, call me yours!",

	"There are 4 steps to happiness: 1. you, 2. me, 3. our hearts, 4. together!",

	"Roses are red, violets are blue. I am waiting to hear from a cute guy like you.",

	"They told me I could do anything if I put my mind into it. Yet no matter how hard I try in all that I do, I just can't take my mind off you.",

	"Hatred infects the mind; love dissolves it. You dissolve my mind.",

	"Don't say you love me unless you really mean it cause I might do something crazy like believe it.",

	"Caring for someone is easy but making someone care for you is hard. Now I keep wondering how did you make it so easy for me to care for you.",

	"Every part of me wants you, maybe because I was made just for you!",

	"When you love someone, draw a circle around their name instead of a heart coz hearts can be broken but circles never end.",

	"Nobody tells fish to swim, birds to fly, cows to moo, dogs to bark - they just do. Just like nobody tells me to remember you. I just do!",

	"If you were a wound inside my heart, I'd rather leave it there with all the pain locked inside than leave it without a trace of you.",

	"What good is beauty without brains, looks without charm, money without happiness, a smile without feelings, a life without you?",

	"I have you! If you hate me, shoot me with an arrow, but please not on the heart coz that's were you are!",

	"It was a simple crush, done and over with, then you looked at me.",

	"Why do birds fall from the sky every time you walk by? Maybe because like me they want to be near you!",

	"Do you take me to be your lawfully wedded text mate, in sickness or in health, through metering or not, till low bat do us part?",

	"True love is hard to find, special one, one of a kind. I know because it appeared to me on a strange day I met you.",

	"I've been wondering why you're not texting... Multiple Choice: a. busy b. dedma c. tired d. thrifty e. want me to miss you.",

	"An angel asked me a reason why I care for you so much. I told her I care for you so much coz there's no reason not to."
    };

    public LoveMessages()
    {
    }


}
