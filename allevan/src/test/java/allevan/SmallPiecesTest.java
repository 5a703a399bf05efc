/*
 * Covers several small classes: RoundRobinChooser cycling through its executors, ImmutableEntry
 * keeping its key and value and following the Map.Entry equality contract, InetAddressHolder
 * returning the address held in InetAddressCache, and CharModsDispatcher passing GLFW char-mods
 * events to the EventHub callbacks in list order.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Constructor;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFWCharModsCallback;

class SmallPiecesTest {

    /**
     * ImmutableEntry is built through its two-argument constructor by reflection, with
     * setAccessible, so the test does not depend on that constructor being accessible.
     */
    static Map.Entry entry(Object key, Object value) throws Exception {
        Constructor<ImmutableEntry> ctor = ImmutableEntry.class.getDeclaredConstructor(Object.class, Object.class);
        ctor.setAccessible(true);
        return ctor.newInstance(key, value);
    }

    @Test
    void roundRobinChooserHandsOutItsExecutorsInTurn() {
        TaskExecutor a = new TaskExecutor() {};
        TaskExecutor b = new TaskExecutor() {};
        TaskExecutor c = new TaskExecutor() {};
        ExecutorChooser chooser = new RoundRobinChooser(new TaskExecutor[] {a, b, c});
        // After c the chooser wraps back to a.
        for (TaskExecutor expected : new TaskExecutor[] {a, b, c, a, b}) {
            assertSame(expected, chooser.next());
        }
        assertThrows(ArithmeticException.class, () -> new RoundRobinChooser(new TaskExecutor[0]).next());
    }

    @Test
    void immutableEntryKeepsKeyAndValueAndRefusesSetValue() throws Exception {
        Map.Entry entry = entry("k", 1);
        assertEquals("k", entry.getKey());
        assertEquals(1, entry.getValue());
        assertThrows(UnsupportedOperationException.class, () -> entry.setValue(2));
        // The refused setValue leaves the stored value as it was.
        assertEquals(1, entry.getValue());
    }

    @Test
    void immutableEntryEqualsAnyEntryWithTheSameKeyAndValue() throws Exception {
        assertEquals(new AbstractMap.SimpleEntry<>("k", 1), entry("k", 1));
        // Both hash as the key's hash XOR the value's hash: "k" hashes to 107 and 1 to 1, giving
        // 106.
        assertEquals(new AbstractMap.SimpleEntry<>("k", 1).hashCode(), entry("k", 1).hashCode());
        assertEquals(entry(null, null), new AbstractMap.SimpleEntry<>(null, null));
        // A null key and a null value each count as 0, so the hash is 0.
        assertEquals(0, entry(null, null).hashCode());
        assertNotEquals(entry(null, 1), entry("k", 1));
        assertNotEquals(entry("k", null), entry("k", 1));
        assertNotEquals(entry("k", 1), "k=1");
    }

    @Test
    void inetAddressHolderReturnsTheCachedAddress() throws Exception {
        Inet4Address cached = (Inet4Address) InetAddress.getByAddress("local", new byte[] {127, 0, 0, 1});
        Inet4Address other = (Inet4Address) InetAddress.getByAddress("other", new byte[] {127, 0, 0, 2});
        // The static cache is set directly and cleared in finally, so no other test sees it.
        InetAddressCache.address = cached;
        try {
            assertSame(cached, InetAddressHolder.get());
            InetAddressHolder.set(other);
            // While the cache holds an address, set does not change what get returns.
            assertSame(cached, InetAddressHolder.get());
        } finally {
            InetAddressCache.address = null;
        }
    }

    @Test
    void charModsDispatcherHandsEachEventToTheHubCallbacksInOrder() {
        List<String> seen = new ArrayList<>();
        GLFWCharModsCallback first = new GLFWCharModsCallback() {
            @Override
            public void invoke(long window, int codepoint, int mods) {
                seen.add("first " + window + " " + codepoint + " " + mods);
            }
        };
        GLFWCharModsCallback failing = new GLFWCharModsCallback() {
            @Override
            public void invoke(long window, int codepoint, int mods) {
                seen.add("failing " + codepoint);
                throw new IllegalStateException();
            }
        };
        CharModsDispatcher dispatcher = new CharModsDispatcher();
        EventHub.callbacks().add(first);
        try {
            dispatcher.invoke(7L, 'a', 1);
            // Inserted at the front, the failing callback runs first for 'b'; its exception leaves
            // invoke, so first never sees 'b' and seen holds only two entries.
            EventHub.callbacks().add(0, failing);
            assertThrows(IllegalStateException.class, () -> dispatcher.invoke(7L, 'b', 0));
            assertEquals(List.of("first 7 97 1", "failing 98"), seen);
        } finally {
            EventHub.callbacks().remove(first);
            EventHub.callbacks().remove(failing);
            // Each callback owns native memory that free releases.
            first.free();
            failing.free();
            dispatcher.free();
        }
    }
}
