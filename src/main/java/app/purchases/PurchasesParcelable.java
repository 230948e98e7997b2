/*
 * Marker interface that adds no members to Parcelable.
 */
package app.purchases;

import android.os.Parcelable;

public interface PurchasesParcelable extends Parcelable {
}
