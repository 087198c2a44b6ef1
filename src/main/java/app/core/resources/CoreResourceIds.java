/*
 * Plain int constants, one for each resource name, all with distinct values. Fields are declared
 * in name order, and their values rise strictly with that order, from 2131296275 to 2131297601,
 * with uneven gaps. Because the fields are constant variables, they can serve as switch case
 * labels, where two equal values would not compile, so every value must stay unique when edited.
 * The class holds no state, and nothing here uses an instance.
 */
package app.core.resources;

/**
 * All ids are compile-time constants inlined into callers. Changing one here does not reach
 * classes already compiled against the old value.
 */
public final class CoreResourceIds {
    /**
     * This is the only accessibility id below the custom action block, one less than action_0.
     */
    public static final int accessibility_action_clickable_span = 2131296275;
    /**
     * The 32 custom action ids 0 to 31 fill 2131296276..2131296307 in name order, where 10 to 19
     * sort after 1 and before 2. So action_1 is 2131296277, action_10 is 2131296278 and action_2
     * is 2131296288. An id cannot be computed as a base plus the action number.
     */
    public static final int accessibility_custom_action_0 = 2131296276;
    public static final int accessibility_custom_action_1 = 2131296277;
    public static final int accessibility_custom_action_10 = 2131296278;
    public static final int accessibility_custom_action_11 = 2131296279;
    public static final int accessibility_custom_action_12 = 2131296280;
    public static final int accessibility_custom_action_13 = 2131296281;
    public static final int accessibility_custom_action_14 = 2131296282;
    public static final int accessibility_custom_action_15 = 2131296283;
    public static final int accessibility_custom_action_16 = 2131296284;
    public static final int accessibility_custom_action_17 = 2131296285;
    public static final int accessibility_custom_action_18 = 2131296286;
    public static final int accessibility_custom_action_19 = 2131296287;
    public static final int accessibility_custom_action_2 = 2131296288;
    public static final int accessibility_custom_action_20 = 2131296289;
    public static final int accessibility_custom_action_21 = 2131296290;
    public static final int accessibility_custom_action_22 = 2131296291;
    public static final int accessibility_custom_action_23 = 2131296292;
    public static final int accessibility_custom_action_24 = 2131296293;
    public static final int accessibility_custom_action_25 = 2131296294;
    public static final int accessibility_custom_action_26 = 2131296295;
    public static final int accessibility_custom_action_27 = 2131296296;
    public static final int accessibility_custom_action_28 = 2131296297;
    public static final int accessibility_custom_action_29 = 2131296298;
    public static final int accessibility_custom_action_3 = 2131296299;
    public static final int accessibility_custom_action_30 = 2131296300;
    public static final int accessibility_custom_action_31 = 2131296301;
    public static final int accessibility_custom_action_4 = 2131296302;
    public static final int accessibility_custom_action_5 = 2131296303;
    public static final int accessibility_custom_action_6 = 2131296304;
    public static final int accessibility_custom_action_7 = 2131296305;
    public static final int accessibility_custom_action_8 = 2131296306;
    /**
     * Last of the block: 2131296276 + 31 = 2131296307, matching the 32 ids counted from action_0.
     */
    public static final int accessibility_custom_action_9 = 2131296307;
    /**
     * Past the custom action block the values have gaps: action_container is 2131296329 and
     * action_divider is 2131296331. No id can be derived from its neighbour.
     */
    public static final int action_container = 2131296329;
    public static final int action_divider = 2131296331;
    public static final int action_image = 2131296332;
    public static final int action_text = 2131296339;
    /**
     * actions sorts after action_text because "_" precedes "s"; its value is one higher.
     */
    public static final int actions = 2131296340;
    public static final int async = 2131296391;
    public static final int blocking = 2131296414;
    public static final int chronometer = 2131296535;
    public static final int dialog_button = 2131296654;
    public static final int forever = 2131296777;
    public static final int icon = 2131296837;
    /**
     * icon_group is 7 above icon, and info follows at 2131296869.
     */
    public static final int icon_group = 2131296844;
    public static final int info = 2131296869;
    public static final int italic = 2131296901;
    /**
     * item_touch_helper_previous_elevation is italic plus one, though the names share no prefix.
     */
    public static final int item_touch_helper_previous_elevation = 2131296902;
    /**
     * line1 and line3 are adjacent values; no line2 id is declared here.
     */
    public static final int line1 = 2131296977;
    public static final int line3 = 2131296978;
    public static final int normal = 2131297112;
    /**
     * notification_background is two above normal, and main_column and its container follow at
     * steps of one.
     */
    public static final int notification_background = 2131297114;
    public static final int notification_main_column = 2131297115;
    public static final int notification_main_column_container = 2131297116;
    /**
     * right_icon and right_side are consecutive, 115 and 116 above
     * notification_main_column_container.
     */
    public static final int right_icon = 2131297231;
    public static final int right_side = 2131297232;
    /**
     * The four tag_accessibility ids run from 2131297398 to 2131297401 in a row;
     * tag_screen_reader_focusable then skips three values.
     */
    public static final int tag_accessibility_actions = 2131297398;
    public static final int tag_accessibility_clickable_spans = 2131297399;
    public static final int tag_accessibility_heading = 2131297400;
    public static final int tag_accessibility_pane_title = 2131297401;
    public static final int tag_screen_reader_focusable = 2131297405;
    /**
     * One value is skipped after tag_screen_reader_focusable; the two tag_unhandled ids then
     * follow at steps of one.
     */
    public static final int tag_transition_group = 2131297407;
    public static final int tag_unhandled_key_event_manager = 2131297408;
    public static final int tag_unhandled_key_listeners = 2131297409;
    public static final int text = 2131297415;
    public static final int text2 = 2131297416;
    /**
     * time and title are 2131297600 and 2131297601 while text2 is 2131297416. Name order does not
     * imply a fixed step between values.
     */
    public static final int time = 2131297600;
    public static final int title = 2131297601;
}
