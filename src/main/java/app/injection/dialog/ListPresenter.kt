package app.injection.dialog

/** What [ListFieldInjector] gives each [GeoCheckInSuccessDialog] as its presenter; it holds no state. */
class ListPresenter
