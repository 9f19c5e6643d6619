package textutil

/** The text as handed to a FormValidator: its plain string, "" for none. Not trimmed. */
fun CharSequence?.toValidateInput(): String = this?.toString() ?: ""
