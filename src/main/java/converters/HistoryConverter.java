package converters;

import mappers.PurchaseMaps;

import store.HistoryRecord;

public final class HistoryConverter {

    /** One history record as a map, in the same form as a purchase. */
    public static Object historyRecordToMap(HistoryRecord record) {
        return PurchaseMaps.purchaseToMap(record);
    }
}
