/*
 * Builds a plain map view of a purchases state as one step of an asynchronous task. invoke makes a
 * fresh copy bound to the given completion handle and runs invokeSuspend on it at once with Unit.
 * invokeSuspend rethrows a failed result, converts each purchase in the all map through
 * PurchaseMaps.purchaseToMap, and returns a two-entry map keyed "all" and "current".
 */
package app.billing;

import app.purchases.PurchaseInfo;
import app.purchases.PurchasesState;

import async.TaskScope;

import base.Pair2;
import base.Results;

import collections.MapUtils;

import functions.BinaryFunction;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import mappers.PurchaseMaps;

import steps.StepLambda;

import tasks.ResumeHandle;

public final class AllPurchasesLambda extends StepLambda implements BinaryFunction {

  public final PurchasesState purchasesByType;

  public AllPurchasesLambda(PurchasesState purchasesByType, ResumeHandle completion) {
    super(2, completion);
    this.purchasesByType = purchasesByType;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Results.throwIfFailure(result);
    PurchasesState purchasesByType = this.purchasesByType;
    Object all = purchasesByType.all;
    // Presized with MapUtils.capacityFor of the source size; LinkedHashMap keeps the IDs in the
    // order the source map yields them.
    Map purchasesById = new LinkedHashMap(MapUtils.capacityFor(((Map) all).size()));

    for (Map.Entry entry : (Set<Map.Entry>) ((Map) all).entrySet()) {
      purchasesById.put(entry.getKey(), PurchaseMaps.purchaseToMap((PurchaseInfo) entry.getValue()));
    }

    Pair2[] pairArray = new Pair2[2];
    pairArray[0] = new Pair2("all", purchasesById);
    PurchaseInfo current = purchasesByType.current;
    // A null current purchase stays null in the result and is not converted.
    pairArray[1] = new Pair2("current", (current == null ? null : PurchaseMaps.purchaseToMap(current)));
    return MapUtils.mapOf(pairArray);
  }

  @Override
  public final ResumeHandle create(ResumeHandle completion, Object value) {
    return new AllPurchasesLambda(this.purchasesByType, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    TaskScope scope = (TaskScope) p1;
    return ((AllPurchasesLambda) create((ResumeHandle) p2, scope)).invokeSuspend(Unit.INSTANCE);
  }
}
