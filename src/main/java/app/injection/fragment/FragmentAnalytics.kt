package app.injection.fragment

/** The analytics of a fragment. */
class FragmentAnalytics
