package app.event;

/** Posted when the expense/income items changed (SpendCategoryManageDialog), so open lists reload them. */
public class RefreshEvent2 implements app.action.BaseEvent {
}
