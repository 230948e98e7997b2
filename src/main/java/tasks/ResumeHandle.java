package tasks;

import kotlin.coroutines.Continuation;

/**
 * Where a suspended step goes on: it is resumed with the step's value or failure.
 */
public interface ResumeHandle extends Continuation<Object> {
}
