package state

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owns a saved state whose view model store holds the SavedStateHandlesVM.
 */
class ViewModelOwner(val savedState: ViewModelStoreOwner)
