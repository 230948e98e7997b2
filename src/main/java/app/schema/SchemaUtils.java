package app.schema;

import app.descriptors.Descriptor;
import app.json.JsonConfig;

/**
 * Steps run on a descriptor before its names are mapped for a JSON format.
 */
public final class SchemaUtils {
    private SchemaUtils() {
    }

    /** Nothing is to be prepared for JsonConfig's settings; names are mapped as declared. */
    public static void prepare(Descriptor descriptor, JsonConfig config) {
    }
}
