package checks;

import app.purchases.Offerings;
import outcomes.Mapper;

public final class Check {
    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Hands the offerings to the mapper. */
    public static void dispatch(Offerings offerings, Mapper mapper) {
        mapper.invoke(offerings);
    }
}
