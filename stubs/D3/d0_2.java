// Stands in for the purchases library's log level under its short name.
package D3;

public enum d0_2 {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
