// Stands in for androidx.lifecycle's view models: ViewModel, its store and owners, SavedStateHandlesVM, ViewModelProvider's key.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

abstract class ViewModel {
    protected open fun onCleared() {}

    /**
     * Only calls onCleared; AndroidX's clear first closes attached closeables.
     */
    fun clear() = onCleared()
}

class ViewModelStore {
    val map = LinkedHashMap<String, ViewModel>()
}

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}

interface HasDefaultViewModelProviderFactory {
    val defaultViewModelCreationExtras: CreationExtras
}

class SavedStateHandlesVM : ViewModel()

class ViewModelProvider {
    open class NewInstanceFactory {
        companion object {
            val VIEW_MODEL_KEY = object : CreationExtras.Key<String> {}
        }
    }
}
