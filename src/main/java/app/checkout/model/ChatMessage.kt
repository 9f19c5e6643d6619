/*
 * Immutable holder pairing a chat message's text with its time and integer type code.
 */
package app.checkout.model

class ChatMessage(val message: String, val messageTime: Long, val messageType: Int)
