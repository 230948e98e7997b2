/*
 * Represents a purchase failure as an error code plus an optional underlying message, usable as a
 * value and transportable as a Parcelable or Serializable. Equality and hashing both cover exactly
 * these two fields.
 */
package app.purchases

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class PurchasesError(
    val code: ErrorCode,
    val underlyingErrorMessage: String?
) : Parcelable, Serializable {

    override fun equals(other: Any?): Boolean {
        // Requiring the same runtime class means a subclass instance never equals a base instance.
        return this === other || other?.javaClass == javaClass &&
                code == (other as PurchasesError).code &&
                underlyingErrorMessage == other.underlyingErrorMessage
    }

    override fun hashCode(): Int = 31 * code.hashCode() + (underlyingErrorMessage?.hashCode() ?: 0)

    override fun toString(): String =
        "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='${code.message}')"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The code is written by its name and then the message, so a reader must consume them
            // in this order.
            writeString(code.name)
            writeString(underlyingErrorMessage)
        }
    }

    companion object {
        @Suppress("unused") @JvmField val CREATOR: Parcelable.Creator<PurchasesError> = ErrorParcelCreator(6)
    }
}
