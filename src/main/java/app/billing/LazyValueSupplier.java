/*
 * Supplies the default worker pool as the value behind DateExtensionsKt.cachedLazy, through a
 * single shared instance built with arity 0.
 */
package app.billing;

import async.Dispatch;

import base.LazyValue;

import functions.Supplier;

import app.runtime.FunctionBase;

public final class LazyValueSupplier extends FunctionBase implements Supplier {

  public static final LazyValueSupplier INSTANCE = new LazyValueSupplier(0);

  public LazyValueSupplier(int arity) {
    super(arity);
  }

  @Override // functions.Supplier
  public final Object invoke() {
    LazyValue lazyValue = DateExtensionsKt.cachedLazy;
    return Dispatch.DEFAULT;
  }
}
