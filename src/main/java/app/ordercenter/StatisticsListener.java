/*
 * Single-method listener that receives one ShiftRecord per call.
 */
package app.ordercenter;

import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.ShiftRecord;

public interface StatisticsListener {

    void onStatistics(ShiftRecord shiftRecord);
}
