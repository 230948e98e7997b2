package maps;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapOps {

    /** The map's entries, in order, without those whose value is null. */
    public static Map compact(Map map) {
        Map result = new LinkedHashMap();
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
