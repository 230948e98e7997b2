package net;

import java.math.BigInteger;

/**
 * An IPv6 prefix and whether its addresses are included. Prefixes order by first address, the
 * longer prefix first where that is equal; the flag takes no part in order or equality.
 */
public final class IpPrefix implements Comparable<IpPrefix> {
    private static final int BITS = 128;

    public BigInteger address;
    public int prefixLength;
    public boolean included;

    private BigInteger hostMask() {
        return BigInteger.ONE.shiftLeft(BITS - prefixLength).subtract(BigInteger.ONE);
    }

    public BigInteger firstAddress() {
        return address.andNot(hostMask());
    }

    public BigInteger lastAddress() {
        return address.or(hostMask());
    }

    /** The two halves, one bit longer, with this prefix's flag. */
    public IpPrefix[] split() {
        IpPrefix first = new IpPrefix();
        first.address = firstAddress();
        first.prefixLength = prefixLength + 1;
        first.included = included;
        IpPrefix second = new IpPrefix();
        second.address = first.address.setBit(BITS - first.prefixLength);
        second.prefixLength = first.prefixLength;
        second.included = included;
        return new IpPrefix[]{first, second};
    }

    @Override
    public int compareTo(IpPrefix other) {
        int byAddress = firstAddress().compareTo(other.firstAddress());
        return byAddress != 0 ? byAddress : Integer.compare(other.prefixLength, prefixLength);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IpPrefix && compareTo((IpPrefix) other) == 0;
    }

    @Override
    public int hashCode() {
        return firstAddress().hashCode() * 31 + prefixLength;
    }
}
