package app.purchases;

/**
 * Text helpers that finish a message started in a StringBuilder.
 */
public final class Dispatcher {

    /** sb's text followed by format filled with the first count args. */
    public static String appendFormat(Object[] args, int count, String format, StringBuilder sb) {
        sb.append(String.format(format, java.util.Arrays.copyOf(args, count)));
        return sb.toString();
    }

    public static String format(Object[] args, int count, String format, StringBuilder sb) {
        return appendFormat(args, count, format, sb);
    }

    /** sb's text followed by text and the closing char. */
    public static String appendClosing(StringBuilder sb, String text, char end) {
        sb.append(text);
        sb.append(end);
        return sb.toString();
    }

    /** sb's text followed by the level's name, giving a tag such as "[Purchases] - WARN". */
    public static String appendLevelTag(LogLevel level, StringBuilder sb) {
        sb.append(level.name());
        return sb.toString();
    }

    public static String appendLevel(LogLevel level, StringBuilder sb) {
        return appendLevelTag(level, sb);
    }

    /** Hands msg to the handler at level, tagged with sb's text and the level's name. */
    public static void log(LogLevel level, StringBuilder sb, LogHandler handler, String msg) {
        String tag = appendLevelTag(level, sb);
        switch (level) {
            case ERROR -> handler.error(msg, null);
            case WARN -> handler.warn(tag, msg);
            case INFO -> handler.info(tag, msg);
            default -> handler.debug(tag, msg);
        }
    }
}
