/*
 * Shared integer codes for the GUI: component states, component type tags, event ids passed to
 * EventListener.eventCallback, alignment flags and a few tuning values. Components implement this
 * interface to use the names without qualification.
 */
package gui;

public interface Constants {
    /**
     * The states in use are 0, 2 and 3; no state has the value 1.
     */
    public final static int COMPONENT_STATE_NORMAL               = 0;
    public final static int COMPONENT_STATE_PRESSED              = 2;
    public final static int COMPONENT_STATE_DISABLED             = 3;
    /**
     * Each Component subclass writes one of these into its type field; for example Button uses 1
     * and BooleanSlider uses 4.
     */
    public final static int COMPONENT_TYPE_BUTTON                = 1;
    public final static int COMPONENT_TYPE_SLIDER                = 2;
    public final static int COMPONENT_TYPE_LABEL                 = 3;
    public final static int COMPONENT_TYPE_BOOLEAN_SLIDER        = 4;
    public final static int COMPONENT_TYPE_TEXT_FIELD        = 5;
    public final static int COMPONENT_TYPE_PANEL                 = 6;
    public final static int COMPONENT_TYPE_POPUP_WINDOW          = 7;
    public final static int COMPONENT_TYPE_SCROLLBAR             = 8;
    public final static int COMPONENT_TYPE_PROGRESSBAR           = 9;
    public final static int COMPONENT_TYPE_SCREEN_TITLE          = 10;
    public final static int COMPONENT_TYPE_ARROW_BUTTON          = 11;
    public final static int COMPONENT_TYPE_GOB_BUTTON            = 12;
    public final static int COMPONENT_TYPE_SHOP_ITEM             = 13;
    public final static int COMPONENT_TYPE_STATISTIC_ITEM        = 14;
    public final static int COMPONENT_TYPE_MESSAGE_BOX           = 15;
    public final static int COMPONENT_TYPE_SWITCH_BUTTON         = 16;
    public final static int COMPONENT_TYPE_CHECK_BUTTON          = 17;
    public final static int COMPONENT_TYPE_PLAYER_ITEM          = 18;
    public final static int COMPONENT_TYPE_PREVIEW_ITEM         = 19;
    public final static int COMPONENT_TYPE_AVATAR_EDIT_ITEM     = 20;
    /**
     * Passed as the id argument of EventListener.eventCallback; ids 0 to 6 cover component events.
     */
    public final static int EVENT_ID_BUTTON_TRIGGERED            = 0;
    public final static int EVENT_ID_SLIDER_VALUE_CHANGED        = 1;
    public final static int EVENT_ID_BOOLEAN_SLIDER_VALUE_CHANGED = 2;
    public final static int EVENT_ID_TEXT_FIELD_VALUE_CHANGED = 3;
    public final static int EVENT_ID_DIALOG_CLOSED               = 4;
    public final static int EVENT_ID_DOUBLE_TAP               = 5;
    public final static int EVENT_ID_SKIP               = 6;
    /**
     * Effect events sit at 100 and 101, apart from the component event ids.
     */
    public final static int EVENT_ID_EFFECT_STARTED = 100;
    public final static int EVENT_ID_EFFECT_ENDED = 101;
    /**
     * Example: a 120-pixel scroll at this rate lasts 1800 ms.
     */
    public final static int SCROLL_RATE_MS_PER_PIXEL             = 15;
    public final static String VERSION = "1.0.0";
    /**
     * Each alignment is a separate bit, so flags combine with bitwise OR; ALIGN_HCENTER |
     * ALIGN_TOP is 17.
     */
    public static final int ALIGN_HCENTER = 1;
    public static final int ALIGN_VCENTER = 2;
    public static final int ALIGN_LEFT = 4;
    public static final int ALIGN_RIGHT = 8;
    public static final int ALIGN_TOP = 16;
    public static final int ALIGN_BOTTOM = 32;    
    public static final int NUMBER_OF_TROPHIES = 12;
}
