package result

import app.action.BaseEvent

/** Posted when a dock centre opened from the home menu (from = "MENU_HOME") closes its view. */
class HomeReturnEvent : BaseEvent
