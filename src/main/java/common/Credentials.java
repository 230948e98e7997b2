package common;

/**
 * The user name and password given in an RTSP URI.
 */
public final class Credentials {
    public final String username;
    public final String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
