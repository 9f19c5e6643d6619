package app.event

import app.action.BaseEvent

/** Posted after goods management changes categories or goods, so lists reload. */
class CategoryListRefreshEvent : BaseEvent
