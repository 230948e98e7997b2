// Stands in for Kotlin's CoroutineSingletons under its short name: the marker of a suspended call.
package G5;

public enum a_2 {
    COROUTINE_SUSPENDED
}
