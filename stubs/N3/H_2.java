// Stands in for the purchases library's log intent under its short name.
package N3;

public enum H_2 {
    DEBUG
}
