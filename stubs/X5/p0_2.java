// Stands in for kotlinx.coroutines.CompletableJob under its short name: holds the job.
package X5;

import kotlinx.coroutines.CompletableJob;

public final class p0_2 {
    public final CompletableJob a;

    public p0_2(CompletableJob job) {
        this.a = job;
    }
}
