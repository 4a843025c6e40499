package bedrock;

/**
 * Softkey labels are stored only through setSoftkeys, so any configured prefix or suffix is
 * already applied to the stored strings.
 */
public abstract class BRCanvasSoftkeys extends BRCanvasPlatformRequest
{

public static final boolean NEED_TO_RENDER_SOFTKEYS = true;

public static String softkey_add_back, softkey_add_fwrd; // for non-native softkeys

public static void globalStaticReset()
{
    softkey_add_back = softkey_add_fwrd = null;
}

// for non-native softkeys, add a string before or after the actual softkey label
public String adjustGraphicalSoftkeyLabel( String softkey_str, boolean isBack)
{
   // Null or empty labels pass through unchanged, so a missing softkey never shows a bare prefix
   // or suffix.
   if (softkey_str != null && softkey_str.length() > 0) {
       String adjust = isBack ? softkey_add_back : softkey_add_fwrd;
       if (adjust != null)
            if (isBack)
                 softkey_str = adjust + softkey_str;
            else softkey_str += adjust;
   }
   return softkey_str; // could be null
    
}

public void setSoftkeys( String back_softkey, String fwrd_softkey )
{
       // adjust labels first, then compare the strings
    back_softkey = adjustGraphicalSoftkeyLabel( back_softkey, true );
    fwrd_softkey = adjustGraphicalSoftkeyLabel( fwrd_softkey, false );
    // Null-safe comparison of both labels; the stored strings are replaced only when at least one
    // differs.
    if (!( (back_softkey == back_softkey_string || (back_softkey != null && back_softkey.equals(back_softkey_string))) && (fwrd_softkey == fwrd_softkey_string || (fwrd_softkey != null && fwrd_softkey.equals( fwrd_softkey_string )))))
    {
      back_softkey_string = back_softkey;
      fwrd_softkey_string = fwrd_softkey;
    }

}

}
