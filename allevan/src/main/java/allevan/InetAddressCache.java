package allevan;

import java.net.Inet4Address;

/**
 * Holds the cached Inet4Address that InetAddressHolder reads.
 */
public final class InetAddressCache {

    static Inet4Address address;

    private InetAddressCache() {
    }

    static Inet4Address getAddress() {
        return address;
    }
}
