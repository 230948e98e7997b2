package blockstore;

public final class ParcelHelper {
    /** The flags a parcelable is written with. */
    public static final int FLAGS = 0;
    public static final int flags = FLAGS;
}
