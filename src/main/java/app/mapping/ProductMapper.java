package app.mapping;

import app.products.ProductItem;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns products into the maps that go to the Flutter side.
 */
public final class ProductMapper {

    public static Map<String, Object> toMapList(ProductItem product) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("identifier", product.details().id());
        return map;
    }
}
