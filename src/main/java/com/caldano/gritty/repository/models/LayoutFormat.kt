package com.caldano.gritty.repository.models

/** How a class's room is laid out: PAS classes have named spots. */
enum class LayoutFormat { PAS, FIRST_COME }
