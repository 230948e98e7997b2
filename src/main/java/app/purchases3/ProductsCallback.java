/*
 * Receives the three parts of a products response: the JSON body, its original DataSource and the
 * raw payload string. It checks each for null, then hands them, with the owning OfferingsFetcher
 * and both callbacks, to OfferingsFetcher.handleResponse.
 */
package app.purchases3;

import app.support.DataSource;

import app.functions.Callback;
import app.functions.Function3;

import app.runtime.FunctionBase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ProductsCallback extends FunctionBase implements Function3 {

    public final OfferingsFetcher owner;
    public final Callback onSuccess;
    public final Callback onError;

    public ProductsCallback(OfferingsFetcher owner, Callback onSuccess, Callback onError) {
        this.owner = owner;
        this.onSuccess = onSuccess;
        this.onError = onError;
        super(3);
    }

    @Override
    public final Object invoke(Object bodyArg, Object sourceArg, Object payloadArg) {
        JSONObject body = (JSONObject) bodyArg;
        DataSource originalDataSource = (DataSource) sourceArg;
        String responsePayload = (String) payloadArg;
        // Any null argument throws here, so handleResponse is never reached with missing data.
        Intrinsics.checkNotNull(body, "body");
        Intrinsics.checkNotNull(originalDataSource, "originalDataSource");
        Intrinsics.checkNotNull(responsePayload, "responsePayload");
        OfferingsFetcher.handleResponse(owner, body, originalDataSource, responsePayload, onSuccess, onError);
        return Unit.INSTANCE;
    }
}
