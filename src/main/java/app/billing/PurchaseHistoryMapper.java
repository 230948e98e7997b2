/*
 * Converts a list of purchase history records into a list of maps as one asynchronous step. invoke
 * binds a fresh copy to the completion handle and runs it at once with Unit. invokeSuspend
 * rethrows a failed result, then maps each record through HistoryConverter, keeping list order.
 */
package app.billing;

import async.TaskScope;

import base.Results;

import collections.CollectionUtils;

import converters.HistoryConverter;

import functions.BinaryFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import steps.StepLambda;

import store.HistoryRecord;

import tasks.ResumeHandle;

public final class PurchaseHistoryMapper extends StepLambda implements BinaryFunction {

  public final List purchaseHistoryRecords;

  public PurchaseHistoryMapper(List purchaseHistoryRecords, ResumeHandle completion) {
    super(2, completion);
    this.purchaseHistoryRecords = purchaseHistoryRecords;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Results.throwIfFailure(result);
    // The capacity hint comes from CollectionUtils.sizeOrDefault with 10 as its fallback; an empty
    // input yields an empty list.
    Collection collection = new ArrayList(CollectionUtils.sizeOrDefault(this.purchaseHistoryRecords, 10));
    for (Object item : ((Iterable) purchaseHistoryRecords)) {
      collection.add(HistoryConverter.historyRecordToMap((HistoryRecord) item));
    }
    return collection;
  }

  @Override
  public final ResumeHandle create(ResumeHandle completion, Object value) {
    return new PurchaseHistoryMapper(this.purchaseHistoryRecords, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    TaskScope scope = (TaskScope) p1;
    return ((PurchaseHistoryMapper) create((ResumeHandle) p2, scope)).invokeSuspend(Unit.INSTANCE);
  }
}
