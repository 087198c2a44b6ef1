package com.caldano.gritty.repository.models

/** A finished piece of work that carries no data. */
object Completion
