package com.caldano.gritty.ui.reserve

/** What the class detail screen asks of its state machine. */
sealed class ClassDetailAction {
    /** Show the class [classId]. */
    data class Init(val classId: String) : ClassDetailAction()
}
