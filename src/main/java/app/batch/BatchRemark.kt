/*
 * Pairs a batch id with its remark text; both are read-only.
 */
package app.batch

class BatchRemark(val batchId:Long,val remark:String) {
}
