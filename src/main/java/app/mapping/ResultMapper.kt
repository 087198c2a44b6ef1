package app.mapping

/** Maps the API's results to what the reserve screen shows. */
class ResultMapper
