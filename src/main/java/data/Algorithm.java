package data;

/** A digest algorithm and its Java Cryptography Architecture name. */
public enum Algorithm {
    SHA256("SHA-256");

    private final String name;

    Algorithm(String name) {
        this.name = name;
    }

    public String algorithmName() {
        return name;
    }
}
