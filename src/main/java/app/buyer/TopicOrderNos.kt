/*
 * Pairs a topic string with its order number list, using the same fields as TopicOrderNoList.
 */
package app.buyer

class TopicOrderNos(val topic: String, val orderNoList: List<String>)
