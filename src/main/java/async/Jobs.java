package async;

import kotlinx.coroutines.SupervisorKt;

public final class Jobs {

    /** A new supervisor job with no parent. */
    public static SupervisorHandle supervisorJob() {
        return new SupervisorHandle(SupervisorKt.SupervisorJob(null));
    }
}
