package allevan;

import java.net.Inet4Address;

/** Static accessor for the Inet4Address held by InetAddressCache; set ignores its argument */
public final class InetAddressHolder {
    public static void set(Inet4Address addr) {
        setInternal(addr);
    }

    private static final Inet4Address getInternal() { return InetAddressCache.getAddress(); }
    private static final void setInternal(Inet4Address addr) { }

    private InetAddressHolder() {}
    /**
     * Reads through InetAddressCache on every call; this class keeps no copy of the address.
     */
    public static Inet4Address get() {
        return getInternal();
    }
}
