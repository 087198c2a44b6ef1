/*
 * Holds one view tag resource id as an int constant for navigation code.
 */
package app.navigation.resources;

public final class NavigationResourceIds {
    /**
     * This is a compile-time constant, so callers get the value inlined. A changed value only
     * reaches callers after they are recompiled.
     */
    public static final int nav_controller_view_tag = 2131297085;
}
