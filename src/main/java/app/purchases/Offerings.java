package app.purchases;

/** The offerings fetched for the app. */
public final class Offerings {
}
