package rtsp;

import android.net.Uri;

import collections.StringList;

import common.Credentials;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.SessionId;

import parsing.ParseException;

/**
 * RTSP/1.0 message syntax. Methods go by code, 1 to 12 in the order of METHODS.
 */
public final class RtspUtils {
    public static final String lineSeparator = "\r\n";
    /** "RTSP/1.0 200 OK": group 1 is the status code. */
    public static final Pattern statusLinePattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    /** "OPTIONS rtsp://host/path RTSP/1.0": group 1 is the method, group 2 the URI. */
    public static final Pattern requestLinePattern = Pattern.compile("([A-Z_]+) (\\S+) RTSP/1\\.0");

    private static final String[] METHODS = {"ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
        "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};
    private static final Pattern SESSION = Pattern.compile("([\\w$\\-.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern CHALLENGE = Pattern.compile("(Basic|Digest) (.+)");
    private static final Pattern PARAMETER = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    public static String methodName(int method) {
        return METHODS[method - 1];
    }

    /** The code of a method name; an unknown name throws IllegalArgumentException. */
    public static int parseMethod(String name) {
        for (int i = 0; i < METHODS.length; i++) {
            if (METHODS[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("Unknown RTSP method " + name);
    }

    /** The codes of the methods that a Public header lists; none when it is absent. */
    public static StringList parsePublicHeader(String header) {
        List<Object> methods = new ArrayList<>();
        if (header != null) {
            for (String name : header.split(",\\s*")) {
                methods.add(parseMethod(name));
            }
        }
        return StringList.copyOf(methods);
    }

    /** The user name and password in the URI, or null when it gives none. */
    public static Credentials parseCredentials(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null || !userInfo.contains(":")) {
            return null;
        }
        String[] parts = userInfo.split(":", 2);
        return new Credentials(parts[0], parts[1]);
    }

    /** The URI as it goes on the wire: without user name and password. */
    public static Uri withoutCredentials(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        String authority = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        return uri.buildUpon().encodedAuthority(authority).build();
    }

    /** "id" or "id;timeout=30": the session id; the timeout is not kept. */
    public static SessionId parseSessionHeader(String header) throws ParseException {
        Matcher m = SESSION.matcher(header);
        if (!m.matches()) {
            throw ParseException.create("Malformed Session header: " + header, null);
        }
        return new SessionId(m.group(1));
    }

    /** A WWW-Authenticate value: Basic, or Digest, which needs a nonce. */
    public static Challenge parseChallenge(String header) throws ParseException {
        Matcher m = CHALLENGE.matcher(header);
        if (!m.matches()) {
            throw ParseException.create("Unsupported authentication: " + header, null);
        }
        Map<String, String> parameters = new HashMap<>();
        Matcher p = PARAMETER.matcher(m.group(2));
        while (p.find()) {
            parameters.put(p.group(1).toLowerCase(Locale.ROOT), p.group(2));
        }
        int scheme = m.group(1).equals("Digest") ? 2 : 1;
        if (scheme == 2 && parameters.get("nonce") == null) {
            throw ParseException.create("Digest challenge without nonce: " + header, null);
        }
        return new Challenge(scheme, parameters.getOrDefault("realm", ""), parameters.get("nonce"), parameters.get("opaque"));
    }
}
