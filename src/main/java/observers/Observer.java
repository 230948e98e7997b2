package observers;

import flow.Completion;

/** Collects the values a flow emits. */
public interface Observer {
    Object emit(Object value, Completion completion);
}
