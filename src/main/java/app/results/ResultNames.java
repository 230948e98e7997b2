package app.results;

import app.outcomes.Outcome;
import app.purchases.PurchasesError;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns outcomes and errors into what is sent to the platform side.
 */
public final class ResultNames {
    /** The map sent for an error. */
    public final Map payload;

    private ResultNames(Map payload) {
        this.payload = payload;
    }

    public static Object nameOf(Outcome outcome) {
        return outcome.name();
    }

    /** The error's code, its message and the underlying message, followed by extra's entries. */
    public static ResultNames convert(PurchasesError error, Map extra) {
        Map payload = new LinkedHashMap();
        payload.put("code", error.getCode().name());
        payload.put("message", error.getCode().getMessage());
        payload.put("underlyingErrorMessage", error.getUnderlyingErrorMessage());
        payload.putAll(extra);
        return new ResultNames(payload);
    }
}
