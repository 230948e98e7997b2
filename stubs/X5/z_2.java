// Stands in for kotlinx.coroutines.CoroutineScope under its short name.
package X5;

public interface z_2 extends kotlinx.coroutines.CoroutineScope {
}
