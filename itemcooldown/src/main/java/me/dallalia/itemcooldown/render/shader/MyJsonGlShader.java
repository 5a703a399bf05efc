/*
 * Reads <name>.json from the itemcooldown assets, then compiles its vertex and fragment files,
 * links them into one GL program and records a location for each uniform it lists. The constructor
 * runs these steps in that order, and a missing resource, a compile error or a link error comes
 * out of it as an IOException. After construction, callers look uniforms up by name, set their
 * values, and bracket drawing with enable and disable. GL calls are made directly, so construction
 * and use need a current GL context.
 */
package me.dallalia.itemcooldown.render.shader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_284;
import net.minecraft.class_2960;
import net.minecraft.class_3300;

import org.lwjgl.opengl.GL20;

/**
 * A shader program described by assets/itemcooldown/shaders/program/<name>.json: the vertex and
 * fragment sources it names, its attributes in location order, and its uniforms. Uniform values
 * are kept when set and uploaded when the program is enabled.
 */
public class MyJsonGlShader {
    private static final String NAMESPACE = "itemcooldown";
    private static final String PATH = "shaders/program/";

    private final int programId;
    private final Map<String, class_284> uniforms = new HashMap<>();

    public MyJsonGlShader(class_3300 resourceManager, String name) throws IOException {
        JsonObject json = new JsonParser().parse(read(resourceManager, name + ".json")).getAsJsonObject();

        // The JSON names sources without an extension, so ".vsh" and ".fsh" are appended;
        // "vertex": "cooldown" would read shaders/program/cooldown.vsh.
        int vertexShader = compile(resourceManager, GL20.GL_VERTEX_SHADER, json.get("vertex").getAsString() + ".vsh");
        int fragmentShader = compile(resourceManager, GL20.GL_FRAGMENT_SHADER, json.get("fragment").getAsString() + ".fsh");

        programId = GL20.glCreateProgram();
        GL20.glAttachShader(programId, vertexShader);
        GL20.glAttachShader(programId, fragmentShader);
        JsonArray attributes = json.getAsJsonArray("attributes");
        // Attribute i of the JSON array gets location i. The binding has to come before
        // glLinkProgram, because GL applies attribute bindings at link time.
        for (int i = 0; i < attributes.size(); i++) {
            GL20.glBindAttribLocation(programId, i, attributes.get(i).getAsString());
        }
        GL20.glLinkProgram(programId);
        if (GL20.glGetProgrami(programId, GL20.GL_LINK_STATUS) == 0) {
            throw new IOException("Could not link shader program " + name + ": " + GL20.glGetProgramInfoLog(programId));
        }
        // The shaders are deleted only after a successful link; the linked program keeps working
        // without them.
        GL20.glDeleteShader(vertexShader);
        GL20.glDeleteShader(fragmentShader);

        for (JsonElement element : json.getAsJsonArray("uniforms")) {
            String uniformName = element.getAsString();
            class_284 uniform = new class_284(uniformName);
            // For a name the linked program does not use, glGetUniformLocation returns -1, and
            // that value is stored unchanged.
            uniform.method_1297(GL20.glGetUniformLocation(programId, uniformName));
            uniforms.put(uniformName, uniform);
        }
    }

    private static String read(class_3300 resourceManager, String file) throws IOException {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = resourceManager.open(new class_2960(NAMESPACE, PATH + file))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int compile(class_3300 resourceManager, int type, String file) throws IOException {
        int shader = GL20.glCreateShader(type);
        GL20.glShaderSource(shader, read(resourceManager, file));
        GL20.glCompileShader(shader);
        if (GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == 0) {
            throw new IOException("Could not compile shader " + file + ": " + GL20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    public class_284 getUniformByName(String name) {
        // Returns null for any name that was not in the JSON "uniforms" array.
        return uniforms.get(name);
    }

    public void enable() {
        // The program is bound first because GL uniform uploads act on the bound program.
        GL20.glUseProgram(programId);
        uniforms.values().forEach(class_284::method_1300);
    }

    public void disable() {
        GL20.glUseProgram(0);
    }
}
