/*
 * Pairs one topic string with a list of order number strings.
 */
package app.buyer

class TopicOrderNoList(val topic: String, val orderNoList: List<String>)
