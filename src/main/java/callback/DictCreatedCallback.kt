package callback

/** Told by the dict create dialogs once a new item (expense/income item, fee type) was saved, so the opener reloads. */
interface DictCreatedCallback {
    fun onCreated()
}
