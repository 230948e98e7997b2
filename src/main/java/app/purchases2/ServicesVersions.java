package app.purchases2;

public final class ServicesVersions {
    /** The lowest Play services version code this app works with: any installed one. */
    public static int clientVersion = 1;

    private ServicesVersions() {
    }
}
