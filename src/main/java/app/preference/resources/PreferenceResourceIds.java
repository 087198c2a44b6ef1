/*
 * Gathers as int constants the view ids that preference layouts use: the icon frame, the list, the
 * seek bar and its value label, the spinner, the switch, and the header and detail panes of a
 * sliding layout.
 */
package app.preference.resources;

/**
 * All fields are compile-time constants inlined into callers. A new value here does not reach
 * classes compiled against the old one.
 */
public final class PreferenceResourceIds {
    public static final int icon_frame = 2131296843;
    public static final int preferences_detail = 2131297168;
    public static final int preferences_header = 2131297169;
    public static final int preferences_sliding_pane_layout = 2131297170;
    public static final int recycler_view = 2131297190;
    public static final int seekbar = 2131297287;
    public static final int seekbar_value = 2131297288;
    public static final int spinner = 2131297334;
    public static final int switchWidget = 2131297383;
}
