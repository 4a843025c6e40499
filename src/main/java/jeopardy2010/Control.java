/*
 * Builds readable key hints from localized texts and substitutes them for the %...% tokens in help
 * strings. initKeyString must run before replaceTokens, because it creates the shared StringBuffer
 * sb and fills the key strings. globalStaticReset sets them back to null, after which
 * initKeyString is needed again. One buffer serves both for collecting key names and for token
 * replacement, so the two uses must not interleave.
 */
package jeopardy2010;

import jg.util.text.StringHelper;

public class Control
{
    public static final String KEY_TOKEN_UP     = "%UP%";
    public static final String KEY_TOKEN_DOWN   = "%DOWN%";
    public static final String KEY_TOKEN_LEFT   = "%LEFT%";
    public static final String KEY_TOKEN_RIGHT  = "%RIGHT%";
    public static final String KEY_TOKEN_BACK   = "%BACK%";
    public static final String KEY_TOKEN_SELECT = "%SELECT%";
    public static final String KEY_TOKEN_SKSELECT = "%SKS%";
    public static final String KEY_TOKEN_SKCANCEL = "%SKC%";
    public static final String TOKEN_VERSION    = "%VERSION%";
    public static String keyUp;
    public static String keyDown;
    public static String keyLeft;
    public static String keyRight;
    public static String keyAction;
    public static String keySoftkeySelect;
    public static String keySoftkeyCancel;
    public static String keyBack;
    public static StringBuffer sb;
    private static int keyLength=0;
    

    /**
     * Appends a key name, separated by '/' from any previous one
     */
    private static void addKey( String aString )
    {
        // The counter decides whether a '/' separator is needed: the first key is appended bare
        // and each later one gets a '/' before it.
        if( keyLength > 0 )sb.append( '/' );
        sb.append( aString );
        ++keyLength;
    }

    /**
     * Returns the collected key names and clears the buffer
     */
    private static String getKeys( )
    {
        String str = sb.toString();
        // Clearing the length and the counter lets the next key group start fresh in the same
        // buffer.
        sb.setLength(0);
        keyLength = 0;
        return str;
    }


    public static void globalStaticReset( )
    {
        Control.keyUp = null;
        Control.keyDown = null;
        Control.keyLeft = null;
        Control.keyRight = null;
        Control.keyAction = null;
        Control.keySoftkeySelect = null;
        Control.keySoftkeyCancel = null;
        Control.keyBack = null;
        Control.sb = null;
        Control.keyLength = 0;
    }

    public static void initKeyString( )
    {
        sb = new StringBuffer(32);
        keyLength = 0;

        // Each direction pairs a localized key name with its keypad digit; for example, up becomes
        // text 48 followed by "/2".
        addKey(JeopardyCanvas.texts.get(48));
        addKey("2");
        keyUp = getKeys();

        addKey(JeopardyCanvas.texts.get(49));
        addKey("8");
        keyDown = getKeys();

        addKey(JeopardyCanvas.texts.get(50));
        addKey("4");
        keyLeft = getKeys();

        addKey(JeopardyCanvas.texts.get(51));
        addKey("6");
        keyRight = getKeys();
        
        addKey(JeopardyCanvas.texts.get( 52 ));
        addKey("5");
        keyAction = getKeys();


        // Soft keys and back have no digit, so their strings hold a single name with no separator.
        addKey(JeopardyCanvas.texts.get( 57 ));
        keySoftkeySelect = getKeys();

        addKey(JeopardyCanvas.texts.get( 58 ));
        keySoftkeyCancel = getKeys();

        addKey(JeopardyCanvas.texts.get( 55 ));
        keyBack = getKeys();
    }

    /**
     * Replaces the key and version tokens in the given text
     */
    public static String replaceTokens( String aString, String aVersion )
    {
        // Reuses sb, so any text collected with addKey but not yet taken by getKeys is discarded.
        sb.setLength(0);
        sb.append( aString );

        StringHelper.replaceAll(sb, KEY_TOKEN_UP, keyUp);
        StringHelper.replaceAll(sb, KEY_TOKEN_DOWN, keyDown );
        StringHelper.replaceAll(sb, KEY_TOKEN_LEFT, keyLeft );
        StringHelper.replaceAll(sb, KEY_TOKEN_RIGHT, keyRight );
        StringHelper.replaceAll(sb, KEY_TOKEN_SELECT, keyAction );
        StringHelper.replaceAll(sb, KEY_TOKEN_SKSELECT, keySoftkeySelect );
        StringHelper.replaceAll(sb, KEY_TOKEN_SKCANCEL, keySoftkeyCancel );
        StringHelper.replaceAll(sb, KEY_TOKEN_BACK, keyBack );
        // The version is replaced last and comes from the caller rather than from initKeyString.
        StringHelper.replaceAll(sb, TOKEN_VERSION, aVersion );

        return sb.toString();
    }
}
