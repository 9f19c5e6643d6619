/*
 * Carries a buyer's uid, phone and plate number, plus a name and category id that may be null.
 */
package app.buyer

data class UpdateBuyerEntity(
    val buyerUid: Int,
    val phone: String,
    val plateNumber: String,
    val buyerName: String?,
    val categoryId: Int?
){
    /**
     * Replaces the generated toString and prints every field under the RequestUpdateBuyerEntity
     * label.
     */
    override fun toString(): String {
        return "RequestUpdateBuyerEntity(buyerUid=$buyerUid, phone=$phone, plateNumber=$plateNumber, buyerName=$buyerName, categoryId=$categoryId)"
    }
}
