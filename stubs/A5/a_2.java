// Stands in for javax.inject.Provider under its short name.
package A5;

public interface a_2 {
    Object get();
}
