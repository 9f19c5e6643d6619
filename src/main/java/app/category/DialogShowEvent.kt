package app.category

import app.action.BaseEvent

/**
 * Posted when a buyer category was created or renamed, so the open category management reloads.
 */
class DialogShowEvent : BaseEvent
