/*
 * Holds a fixed int identifier that other code reads by name.
 */
package app.savedstate.resources;

public final class SavedStateResourceIds {
    public static final int view_tree_saved_state_registry_owner = 2131297668;
}
