// Stands in for the media library's Consumer under its short name.
package e0;

public interface f_2 {
    void accept(Object value);
}
