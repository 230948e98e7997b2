package app.purchases3;

import app.collections.EmptyList;
import app.functions.Callback;
import app.purchases.ErrorCode;
import app.purchases.Offerings;
import app.purchases.PurchasesError;
import app.purchases4.PurchasesManager;
import app.support.DataSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the offerings last read from an offerings response, and the response's text.
 */
public final class OfferingsFetcher {
    public Offerings offerings;
    public String responsePayload;

    /**
     * Reads the offerings in body, keeps them in owner and gives onSuccess the result with the
     * product ids the packages ask for. A body that is not an offerings response gives onError a
     * PurchasesError instead, and owner keeps what it had.
     */
    public static void handleResponse(OfferingsFetcher owner, JSONObject body, DataSource originalDataSource, String responsePayload, Callback onSuccess, Callback onError) {
        Offerings offerings;
        ArrayList productIds;
        try {
            JSONArray list = body.getJSONArray("offerings");
            Map<String, JSONObject> all = new LinkedHashMap<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject offering = list.getJSONObject(i);
                all.put(offering.getString("identifier"), offering);
            }
            offerings = new Offerings(body.optString("current_offering_id", null), all, originalDataSource);
            productIds = new ArrayList(PurchasesManager.getProductIdentifiers(body));
        } catch (JSONException e) {
            onError.invoke(new PurchasesError(ErrorCode.UNEXPECTED_BACKEND_RESPONSE_ERROR, e.getMessage()));
            return;
        }
        synchronized (owner) {
            owner.offerings = offerings;
            owner.responsePayload = responsePayload;
        }
        onSuccess.invoke(new OfferingsResult(offerings, productIds, EmptyList.INSTANCE));
    }
}
