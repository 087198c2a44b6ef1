/*
 * Four event kinds, each carrying only a place id: select and deselect for checkable rows, and
 * their exclusive counterparts.
 */
package injectors

/**
 * A tap on a place row of a filter list: a checkable place is picked alongside others, an
 * exclusive one stands for a choice that excludes the rest.
 */
sealed class PlaceSelectionEvent {
    data class SelectedId(val placeId: String) : PlaceSelectionEvent()
    data class DeselectedId(val placeId: String) : PlaceSelectionEvent()
    data class ExclusiveSelectedId(val placeId: String) : PlaceSelectionEvent()
    data class ExclusiveDeselectedId(val placeId: String) : PlaceSelectionEvent()
}
