/*
 * Parcelable value pairing a non-null rule id with an integer revision, compared, hashed and
 * printed by both fields and written to a parcel in a fixed order.
 */
package app.purchases;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TargetingContext implements Parcelable {
    public static final Parcelable.Creator<TargetingContext> CREATOR = new ErrorParcelCreator(5);
    public final int revision;
    public final String ruleId;

    public TargetingContext(String ruleId, int revision) {
        Intrinsics.checkNotNullParameter(ruleId, "ruleId");
        this.revision = revision;
        this.ruleId = ruleId;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TargetingContext)) {
            return false;
        }
        TargetingContext targetingContext = (TargetingContext) obj;
        // Two contexts are equal only when both the revision and the rule id match.
        if (this.revision != targetingContext.revision) {
            return false;
        }
        return Intrinsics.areEqual(this.ruleId, targetingContext.ruleId);
    }

    @Override
    public final int hashCode() {
        // For revision 2 the hash is the rule id's hash plus 62; the constructor's null check
        // keeps this call from throwing.
        return this.ruleId.hashCode() + (this.revision * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TargetingContext(revision=");
        sb.append(this.revision);
        sb.append(", ruleId=");
        return Dispatcher.appendClosing(sb, this.ruleId, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Fields go out as an int then a string, so any reader must take them back in that same
        // order.
        parcel.writeInt(this.revision);
        parcel.writeString(this.ruleId);
    }
}
