/*
 * Pairs a BigDecimal amount with a start time and an end time, both held as Long values.
 */
package app.buyer

import java.math.BigDecimal

class AmountTimeRange(val amount: BigDecimal, val unsignedStartTime: Long, val unsignedEndTime: Long)
