package purchases;

/**
 * How purchase signatures are checked: not at all, checked and only reported, or enforced.
 */
public enum VerificationMode {
    DISABLED,
    INFORMATIONAL,
    ENFORCED
}
