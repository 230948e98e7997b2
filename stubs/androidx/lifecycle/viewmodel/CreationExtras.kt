// Stands in for androidx.lifecycle.viewmodel's CreationExtras and MutableCreationExtras.
package androidx.lifecycle.viewmodel

/**
 * No get here, unlike AndroidX's CreationExtras.
 */
abstract class CreationExtras {
    val map = LinkedHashMap<Key<*>, Any?>()

    interface Key<T>

    object Empty : CreationExtras()
}

class MutableCreationExtras(initial: CreationExtras) : CreationExtras() {
    init {
        map.putAll(initial.map)
    }

    fun <T> set(key: Key<T>, value: T) {
        map[key] = value
    }
}
