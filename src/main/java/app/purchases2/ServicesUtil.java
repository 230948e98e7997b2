package app.purchases2;

public final class ServicesUtil {
    /** The Play services version code the availability check is made against. */
    public static int versionCode = ServicesVersions.clientVersion;

    private ServicesUtil() {
    }
}
