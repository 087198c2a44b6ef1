package booking

/** Where the fields of a reservation being made come from. */
class ReserveFieldsSource

/** The parameters a reservation is made with. */
class ReserveParams
