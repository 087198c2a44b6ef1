package tracking

/** The screens the menu leads to. */
class NavigationRepository

/** The menu's look. */
class Theme
