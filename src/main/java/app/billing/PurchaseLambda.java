/*
 * Turns one purchase into a map through PurchaseMaps.purchaseToMap as a single asynchronous step;
 * invoke makes a copy tied to the given completion handle and runs invokeSuspend at once with
 * Unit, which first rethrows a failed result.
 */
package app.billing;

import app.purchases.PurchaseInfo;

import async.TaskScope;

import base.Results;

import functions.BinaryFunction;

import kotlin.Unit;

import mappers.PurchaseMaps;

import steps.StepLambda;

import tasks.ResumeHandle;

public final class PurchaseLambda extends StepLambda implements BinaryFunction {

  public final PurchaseInfo purchase;

  public PurchaseLambda(PurchaseInfo purchase, ResumeHandle completion) {
    super(2, completion);
    this.purchase = purchase;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Results.throwIfFailure(result);
    return PurchaseMaps.purchaseToMap(this.purchase);
  }

  @Override
  public final ResumeHandle create(ResumeHandle completion, Object value) {
    // The value argument is ignored; only the purchase is carried into the copy.
    return new PurchaseLambda(this.purchase, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    TaskScope scope = (TaskScope) p1;
    return ((PurchaseLambda) create((ResumeHandle) p2, scope)).invokeSuspend(Unit.INSTANCE);
  }
}
