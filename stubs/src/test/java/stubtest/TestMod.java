package stubtest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.fabricmc.api.ClientModInitializer;

public class TestMod implements ClientModInitializer {
    public static final List<Float> healths = new ArrayList<>();
    static boolean initialized;

    @Override
    public void onInitializeClient() {
        initialized = true;
    }

    public static class Probe implements Callable<String> {
        @Override
        public String call() {
            return initialized + " " + healths;
        }
    }
}
