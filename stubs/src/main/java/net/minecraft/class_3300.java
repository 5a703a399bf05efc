// Stand-in for Minecraft's ResourceManager (net.minecraft.class_3300): reads resources from the class path under assets/<namespace>/<path>.
package net.minecraft;


import java.io.IOException;
import java.io.InputStream;

public class class_3300 {
    public InputStream open(class_2960 id) throws IOException {
        InputStream in = class_3300.class.getClassLoader().getResourceAsStream("assets/" + id.method_12836() + "/" + id.method_12832());
        if (in == null) throw new IOException("missing resource " + id);
        return in;
    }
}
