package db

import helpers.ErrorMessageHelper
import logging.Logger

/** The name some callers use for [ErrorMessageHelper]. */
object ErrorMessages {
    fun message(t: Throwable): String {
        Logger.logCall()
        return ErrorMessageHelper.getErrorMessage(t)
    }
}
