/*
 * Sets up two shared values when the class loads: a lazily computed value backed by
 * LazyValueSupplier, and a task scope running on the main dispatcher under a supervisor job. Two
 * small helpers format a Date and return its epoch milliseconds.
 */
package app.billing;

import async.Dispatch;
import async.Jobs;
import async.SupervisorHandle;

import base.LazyValue;

import dates.DateFormats;

import dispatch.MainDispatchers;
import dispatch.TaskScopeImpl;

import helpers.ContextMerge;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import tasks.TaskContext;

import workers.WorkerPool;

public abstract class DateExtensionsKt {
  public static final LazyValue cachedLazy;
  public static final TaskScopeImpl scope;

  static {
    LazyValueSupplier supplier = LazyValueSupplier.INSTANCE;
    cachedLazy = new LazyValue(supplier);
    SupervisorHandle job = Jobs.supervisorJob();
    WorkerPool defaultPool = Dispatch.DEFAULT;
    // Only the supervisor job and the main dispatcher form this context; the default pool read
    // just above is not merged in.
    TaskContext context = ContextMerge.merge(job, MainDispatchers.main);
    scope = new TaskScopeImpl(context);
  }

  public static final String formatDate(Date date) {
    Intrinsics.checkNotNullParameter(date, "<this>");
    String formatted = DateFormats.format(date);

    Intrinsics.checkNotNullExpressionValue(formatted, "format(this)");
    return formatted;
  }

  public static final long toMillis(Date date) {
    Intrinsics.checkNotNullParameter(date, "<this>");
    return date.getTime();
  }
}
