// Stands in for the purchases library's request key: the endpoint key and the backgrounded flag.
package N3;

public record l_2(Object a, boolean b) {
}
