/*
 * Three subscription categories, each carrying a string value equal to its constant name, e.g.
 * "SUBSCRIPTION".
 */
package app.billing;

public enum SubscriptionType {

  SUBSCRIPTION("SUBSCRIPTION"),

  NON_SUBSCRIPTION("NON_SUBSCRIPTION"),

  UNKNOWN("UNKNOWN");

  private final String value;

  private SubscriptionType(final String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
