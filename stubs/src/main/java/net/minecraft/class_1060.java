// Stand-in for Minecraft's TextureManager (net.minecraft.class_1060): textures by id and the one bound last; nothing is uploaded.
package net.minecraft;


import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1044> textures = new HashMap<>();
    public class_2960 bound;

    public void method_22813(class_2960 id) {
        this.bound = id;
        method_4619(id);
    }

    public class_1044 method_4619(class_2960 id) {
        return textures.computeIfAbsent(id, k -> new class_1044());
    }
}
