/*
 * Holds the game's drawing colors as 24-bit RGB values packed as 0xRRGGBB. Several names are
 * aliases that reuse another constant, so related screens share one color.
 */
package jeopardy2010;

public interface ColorConstants 
{    
    /**
     * No alpha is encoded; the top byte of every value is zero.
     */
    public static final int AVATAR_EDIT_SLIDER_BACKGROUND_COLOR                   = 0x3D80C5;
    public static final int CAREER_STATS_BACKGROUND_COLOR                         = 0x19168C;
    public static final int COLOR_BLACK                                           = 0x000000;
    public static final int COLOR_BLUE                                            = 0x2406BC;
    public static final int COLOR_DAILY_DOUBLE_SPIN_BLUE                          = 0x224CB5;
    public static final int COLOR_DARKER_BLUE                                     = 0x1D0598;
    public static final int COLOR_DARK_GRAY                                       = 0x444444;
    public static final int COLOR_GOLDEN_YELLOW                                   = 0xE7B552;
    public static final int COLOR_GRAY                                            = 0x888888;
    public static final int COLOR_PALE_MEDIUM_BLUE                                = AVATAR_EDIT_SLIDER_BACKGROUND_COLOR;
    public static final int COLOR_RED                                             = 0xff0000;
    /**
     * COLOR_ROYAL_BLUE, the loading gradient bottom and the text screen background all reuse
     * CAREER_STATS_BACKGROUND_COLOR, so changing that one constant recolors all three.
     */
    public static final int COLOR_ROYAL_BLUE                                      = CAREER_STATS_BACKGROUND_COLOR;
    public static final int COLOR_WHITE                                           = 0xffffff;
    public static final int DAILY_DOUBLE_BLUE_COLOR                               = 0x294AC6;
    public static final int DAILY_DOUBLE_DARK_BLUE_COLOR                          = 0x102163;
    /**
     * The loading screen gradient runs from black at the top to the career-stats blue at the
     * bottom.
     */
    public static final int LOADING_SCREEN_BACKGROUND_GRADIENT_BOTTOM_COLOR       = CAREER_STATS_BACKGROUND_COLOR;
    public static final int LOADING_SCREEN_BACKGROUND_GRADIENT_TOP_COLOR          = COLOR_BLACK;
    public static final int QUESTION_BG_BORDER_COLOR                              = 0xADADA5;
    /**
     * This has the same value as CAREER_STATS_BACKGROUND_COLOR but is a separate literal, so it
     * will not follow changes to that constant.
     */
    public static final int QUESTION_BG_COLOR                                     = 0x19168C;
    public static final int SIGNATURE_PODIUM_SCREEN_SHADOW_COLOR                  = 0x000000;
    public static final int SIGNATURE_PODIUM_SCREEN_TEXT_COLOR                    = 0xE6E6FF;
    public static final int SIGNATURE_PODIUM_SCREEN_UNOCCUPIED                    = 0x18108C;
    public static final int SIGNATURE_PREVIEW_BORDER_COLOR                        = 0x000000;
    public static final int SIGNATURE_SCREEN_BACKGROUND_BOTTOM_COLOR              = 0x104ACE;
    public static final int SIGNATURE_SCREEN_BACKGROUND_TOP_COLOR                 = 0x3851EE;
    public static final int TEXT_SCREEN_BACKGROUND_COLOR                          = CAREER_STATS_BACKGROUND_COLOR;
    public static final int TEXT_SCREEN_IMAGE_BORDER_COLOR                        = COLOR_BLACK;
    public static final int TEXT_SCREEN_SCROLLBAR_HANDLE_COLOR                    = 0x2139B5;
    public static final int TEXT_SCREEN_SCROLLBAR_TRACK_BORDER_COLOR              = COLOR_WHITE;
    public static final int TEXT_SCREEN_SCROLLBAR_TRACK_COLOR                     = 0x9DAFC3;
}
