package helpers

import androidx.lifecycle.ViewModelStoreOwner
import app.tasks.DispatchLambda
import state.ViewModelOwner

/**
 * The SavedStateHandlesVM of the saved state, got or created under the owner's lock.
 */
fun viewModelHelper(owner: ViewModelOwner, savedState: ViewModelStoreOwner) =
    synchronized(owner) { DispatchLambda(10, savedState).invoke() }
