/*
 * A Parcelable.Creator shared by two parcelable types, where kind picks which type is built.
 */
package app.purchases;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what writeToParcel wrote: kind 5 a TargetingContext, kind 6 a PurchasesError.
 */
public final class ErrorParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ErrorParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 5:
                // A Parcel is read in sequence, so revision, the first field, must be read before
                // the string, even though the constructor takes the string first.
                int revision = parcel.readInt();
                return (T) new TargetingContext(parcel.readString(), revision);
            default:
                // Every kind other than 5 reads an ErrorCode by name and then its message, and a
                // name that is not a constant makes valueOf throw IllegalArgumentException.
                ErrorCode code = ErrorCode.valueOf(parcel.readString());
                return (T) new PurchasesError(code, parcel.readString());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T[] newArray(int size) {
        // The element type of the array matches what createFromParcel builds for the same kind.
        switch (this.kind) {
            case 5:
                return (T[]) new TargetingContext[size];
            default:
                return (T[]) new PurchasesError[size];
        }
    }
}
