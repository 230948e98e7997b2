// Stands in for the purchases library's API source type.
package X3;

public enum Z_2 {
    API
}
