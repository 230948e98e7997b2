package media;

/**
 * The format of a media track.
 */
public class TrackFormat {
}
