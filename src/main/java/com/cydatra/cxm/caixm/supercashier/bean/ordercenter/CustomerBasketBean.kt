/*
 * Carries a basket's type, name and credit count between Android components as a Parcelable:
 * writeToParcel flattens the three fields and CREATOR rebuilds them, so both sides must keep the
 * same field order.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CustomerBasketBean(
    val basketType: Int,
    val basketName: String,
    val creditCount: BigDecimal
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerBasketBean> = object :
            Parcelable.Creator<CustomerBasketBean> {
            override fun createFromParcel(parcel: Parcel): CustomerBasketBean {
                // Reads in writeToParcel's order: int, string, then the serialized BigDecimal.
                return CustomerBasketBean(
                    basketType = parcel.readInt(),
                    basketName = parcel.readString()!!,
                    creditCount = parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<CustomerBasketBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(basketType)
            writeString(basketName)
            // BigDecimal has no Parcel writer of its own, so it goes through Java serialization.
            writeSerializable(creditCount)
        }
    }
}
