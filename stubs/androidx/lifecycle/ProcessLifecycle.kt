// Stands in for androidx.lifecycle's process lifecycle owner (B_2), its registry (t_2) and events (k_2).
package androidx.lifecycle

enum class k_2 { ON_PAUSE, ON_STOP }

/**
 * The registry: e hands on an event, and a keeps the last one handled.
 */
class t_2 {
    @JvmField
    var a: k_2? = null

    fun e(event: k_2) {
        a = event
    }
}

/**
 * Counts of started (a) and resumed (b) activities; c and d tell whether pause and stop were sent.
 */
class B_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = false
    @JvmField var d = false
    @JvmField val f = t_2()
}
