package app.action

/** The hand-over picked in the sale statistics page ("0": the shift on duty). */
class ModeChangeEvent(val handId: String) : BaseEvent
