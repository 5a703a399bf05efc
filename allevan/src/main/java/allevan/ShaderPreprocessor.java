package allevan;

import java.util.ArrayList;
import java.util.List;

/**
 * Prepares a shader source for compiling: each target becomes a #define line, placed after the
 * #version line when the source has one, since GLSL wants #version first.
 */
public class ShaderPreprocessor {
    private final String source;
    private List targets = new ArrayList();
    private String result;

    public ShaderPreprocessor(String source, int key) {
        this.source = source;
        this.result = source;
    }

    public ShaderPreprocessor withTargets(List targets, int key) {
        this.targets = targets;
        return this;
    }

    public ShaderPreprocessor process(int key) {
        StringBuilder defines = new StringBuilder();
        for (Object target : this.targets) {
            defines.append("#define ").append(target).append('\n');
        }
        int start = 0;
        if (this.source.startsWith("#version")) {
            int end = this.source.indexOf('\n');
            start = end < 0 ? this.source.length() : end + 1;
        }
        this.result = this.source.substring(0, start) + (start > 0 && this.source.charAt(start - 1) != '\n' ? "\n" : "")
                + defines + this.source.substring(start);
        return this;
    }

    public String build(int key) {
        return this.result;
    }
}
