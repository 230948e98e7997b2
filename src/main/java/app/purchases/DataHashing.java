package app.purchases;

public final class DataHashing {

    /** One step of a value hash: adds the flag's hash to acc, then multiplies by mult. */
    public static int combine(int acc, int mult, boolean flag) {
        return (acc + Boolean.hashCode(flag)) * mult;
    }
}
