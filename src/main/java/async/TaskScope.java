package async;

import kotlinx.coroutines.CoroutineScope;

/**
 * A scope that steps are started in.
 */
public interface TaskScope extends CoroutineScope {
}
