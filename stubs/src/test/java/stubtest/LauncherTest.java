package stubtest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import net.fabricmc.loader.launch.Host;
import net.fabricmc.loader.launch.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LauncherTest {
    @TempDir
    Path dir;

    @Test
    void modMixinHandlerRunsWhenTheStandInMethodIsCalled() {
        try (Host host = Launcher.start(dir)) {
            host.send("join");
            host.send("health 5");
            host.frames(1);
            assertEquals("true [5.0]", host.run(TestMod.Probe.class.getName()));
        }
    }
}
