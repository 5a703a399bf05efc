// Stand-in for Fabric Loader's launcher, the program's start: finds every fabric.mod.json on the class path, registers its mixin configs with Mixin, loads the client and the mods through the transforming class loader and runs the client. start(runDir) is the same start for tests.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
    private static IMixinTransformer transformer;
    private static List<JsonObject> mods;

    private Launcher() {
    }

    public static void main(String[] args) {
        Host host = start(Path.of(args.length > 0 ? args[0] : "."));
        host.loop(System.in);
    }

    /** Starts the client in this JVM: window open, mods' client entrypoints called. runDir holds config/. */
    public static synchronized Host start(Path runDir) {
        bootstrap();
        TransformingClassLoader loader = new TransformingClassLoader(Launcher.class.getClassLoader(), transformer);
        MixinService.gameLoader = loader;
        try {
            return (Host) Class.forName("net.fabricmc.loader.impl.ClientHost", true, loader).getConstructor(Path.class).newInstance(runDir.toAbsolutePath());
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every fabric.mod.json on the class path, in class path order. */
    public static synchronized List<JsonObject> mods() {
        if (mods == null) {
            List<JsonObject> found = new ArrayList<>();
            try {
                Enumeration<URL> urls = Launcher.class.getClassLoader().getResources("fabric.mod.json");
                for (URL url : Collections.list(urls)) {
                    try (InputStream in = url.openStream()) {
                        // Every fabric.mod.json found is taken as is, with no dependency, version
                        // or duplicate-id checks and no nested jars, all of which Fabric Loader
                        // handles.
                        found.add(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            mods = found;
        }
        return mods;
    }

    /** The values of one entrypoint kind of a mod ("client", "modmenu"). */
    public static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> out = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) {
            for (JsonElement e : entrypoints.getAsJsonArray(kind))
                out.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString());
        }
        return out;
    }

    private static void bootstrap() {
        if (transformer != null) return;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        MixinEnvironment.getDefaultEnvironment().setOption(MixinEnvironment.Option.DEBUG_INJECTORS, true);
        for (JsonObject mod : mods()) {
            if (!mod.has("mixins")) continue;
            for (JsonElement e : mod.getAsJsonArray("mixins"))
                Mixins.addConfiguration(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
        }
        Mixins.registerErrorHandlerClass(MixinErrors.class.getName());
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        transformer = MixinService.transformerFactory.createTransformer();
    }
}
