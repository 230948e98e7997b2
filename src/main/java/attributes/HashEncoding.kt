package attributes

/**
 * Writes one byte of a hash as two lowercase hex digits.
 */
class HashEncoding private constructor() : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = "%02x".format(b)

    companion object {
        @JvmField
        val INSTANCE = HashEncoding()
    }
}
