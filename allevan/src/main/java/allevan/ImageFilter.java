/*
 * Builds an OpenGL shader program from two named shader sources, caches uniform locations by name,
 * and sends uniform values only while the enabled flag is on. Loading stores both names, sets the
 * target list, and compiles each source. Each compile reads the text through readSource, runs it
 * through ShaderPreprocessor with the current targets, and records the outcome in changed. It then
 * creates the program, attaches both shaders, and calls the subclass's bind before linking and
 * validating. Every method and constructor takes an int key, and several derive flags, GL enums or
 * starting values from it through a switch. Shared state is the program and handle ids, the
 * location cache, enabled and changed.
 */
package allevan;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;

/**
 * Subclasses must supply bind, which runs after the shaders are attached and before the link. They
 * may override readSource to get shader text from somewhere other than class resources. Each
 * public method forwards its arguments unchanged to a private final one, so overriding a public
 * method affects only callers that go through it.
 */
public abstract class ImageFilter {

    /**
     * Written by compileSource after each compile attempt. applyState and syncEnabled return
     * early while it is false, and isPending reports it.
     */
    public boolean changed;
    /**
     * Passed to ShaderPreprocessor.withTargets on every compile. link and relink replace it
     * through pushTargets before compiling, so both shaders of one build see the same list.
     */
    public List targets;
    /**
     * Every uniform and matrix setter returns without a GL call while this is false. applyState
     * and syncEnabled overwrite it from a key-derived bit, but only when changed is true.
     */
    public volatile boolean enabled;
    /**
     * relink treats -1 as "no program" and resets the field to -1 after deleting. The constructors
     * seed it from the key instead.
     */
    public int program;
    /**
     * Holds the shader compiled from the first name, and handleA holds the one from the second.
     * Both are replaced on every link or relink.
     */
    public int handleA;
    public int handleB;
    /**
     * Assigned by the constructors only, never by a compile here. deleteProgram still detaches and
     * deletes it along with the other two.
     */
    public int handleC;
    /**
     * Allocated by BufferUtils with a capacity derived from the key in the constructor.
     */
    private FloatBuffer buffer;
    /**
     * Maps a uniform name to its Integer location. link creates a new map and relink clears it. It
     * stays null after the int-only constructor until load runs.
     */
    private Map cache;
    /**
     * Kept by link so that relink can recompile the same two sources later.
     */
    private String firstName;
    private String secondName;

    /**
     * The switch yields state by XORing literals with the key; a term written ~n + 1 is just -n in
     * two's complement. Only after that does the method check changed, so a false changed leaves
     * both enabled and the current program untouched.
     */
    private final void applyState(int key) {
        // значение флага выводится из ключа вызова
        int state;
        switch (key) {
            case -729699672:
                // Worked example of one term: ~689246616 + 1 equals -689246616, because ~n is -n -
                // 1 for any int n.
                state = 0xba6b239e ^ ~689246616 + 1 ^ ~-1814785558 + 1 ^ ~1746237653 + 1 ^ key ^ 0x43c18e62;
                break;
            case -279555401:
                state = 0xbfdcd01e ^ key ^ 0x508a82a8;
                break;
            case -140664242:
                state = 0x702f172e ^ 0x27e08d50 ^ key ^ 0xa0523831;
                break;
            case -132850383:
                state = 0x41a8f580 ^ key ^ 0xb9bc28b0;
                break;
            case -61837429:
                state = 0xe67c1053 ^ 0xb794c9e7 ^ key ^ 0xadb8b63e;
                break;
            case 145265617:
                state = 0x7dcf7c5d ^ ~-137097399 + 1 ^ ~328956228 + 1 ^ key ^ 0x91289986;
                break;
            case 295757255:
                state = 0xcfb3690f ^ ~-85843436 + 1 ^ key ^ 0xdb0e5125;
                break;
            case 433764902:
                state = 0x3030291a ^ ~-894807254 + 1 ^ 0xf55e4474 ^ key ^ 0xe9e17b9f;
                break;
            case 520812045:
                state = 0xf81d44bf ^ 0xc4288be0 ^ key ^ 0x233f3953;
                break;
            case 582099332:
                state = 0x5c219ed0 ^ key ^ 0x7e93bf55;
                break;
            case 685410697:
                state = 0xb43bb3f6 ^ key ^ 0x9ce13a7e;
                break;
            case 750290783:
                state = 0x9121fdff ^ 0x5ba8a818 ^ ~-688872070 + 1 ^ key ^ 0xcf3e883f;
                break;
            case 824158668:
                state = 0xd349426f ^ key ^ 0xe256eba2;
                break;
            default:
                state = 0x317d73ae ^ key ^ 0xfdd47d71;
                break;
        }
        if (!this.changed) return;
        // Only bit 0 of state counts: a state of 6 (binary 110) turns enabled off, while 7 (binary
        // 111) turns it on.
        this.enabled = (state & 1) != 0;
        RenderOps.useProgram(program);
    }

    /**
     * Works like applyState, except the id handed to RenderOps.useProgram also comes from the key
     * rather than from the program field. refreshState calls it, and deleteProgram calls
     * refreshState before detaching anything.
     */
    private final void syncEnabled(int key) {
        // флаг и программа выводятся из ключа вызова
        int state;
        int programToUse;
        switch (key) {
            case -729699672:
                state = 0xc717293e ^ 0x22e1c1c6 ^ ~-1635010193 + 1 ^ key ^ 0x500304c1;
                programToUse = 0x59ce8f08 ^ 0xfa667f3e ^ 0xffef4c07 ^ key ^ 0x88c61699;
                break;
            case -279555401:
                state = 0x6e82e8ea ^ ~325795230 + 1 ^ ~2055341338 + 1 ^ key ^ 0xe83d82d9;
                programToUse = 0x8af50d70 ^ key ^ 0x65a35fc7;
                break;
            case -140664242:
                state = 0x55087d04 ^ 0x74314d4e ^ key ^ 0xd6a49204;
                programToUse = 0xe4a353c ^ key ^ 0xf9d79772;
                break;
            case -132850383:
                state = 0x5aceda1c ^ 0x352c12ae ^ ~9913566 + 1 ^ key ^ 0x689eaea1;
                programToUse = 0xbdb47763 ^ ~850375747 + 1 ^ 0x762a0340 ^ 0xff6a86a5 ^ key ^ 0x1b0640a;
                break;
            case -61837429:
                state = 0x7838f2a1 ^ 0xed9f1403 ^ key ^ 0x69f78929;
                programToUse = 0xa322236a ^ key ^ 0x5f724ce1;
                break;
            case 145265617:
                state = 0x9ec71182 ^ 0x1df7742d ^ 0x68a2748b ^ key ^ 0xe33a82f5;
                programToUse = 0x80da49e0 ^ 0x1a3743c1 ^ key ^ 0x924599f0;
                break;
            case 295757255:
                state = 0xd1c3877d ^ key ^ 0xc06362ba;
                programToUse = 0xe7a6091 ^ key ^ 0x1fda8556;
                break;
            case 433764902:
                state = 0xbf23a1a9 ^ ~-869360706 + 1 ^ key ^ 0x95287fcd;
                programToUse = 0x7aba110c ^ 0x7da430ce ^ ~1741558200 + 1 ^ 0xa71590a7 ^ key ^ 0x21e0e50b;
                break;
            case 520812045:
                state = 0x7f34b05 ^ 0xf511e691 ^ key ^ 0xede85b99;
                programToUse = 0x7e9e6e49 ^ key ^ 0x61949844;
                break;
            case 582099332:
                state = 0x8847f18d ^ key ^ 0xaaf5d009;
                programToUse = 0x2a1c366d ^ 0x5838f58b ^ 0x24e36ab8 ^ 0xddb958ee ^ key ^ 0xa9ccd034;
                break;
            case 685410697:
                state = 0x8f1bd02e ^ ~2058140412 + 1 ^ key ^ 0x22921ca3;
                programToUse = 0x2c6c6fa0 ^ ~-1235101229 + 1 ^ 0x55f7e636 ^ key ^ 0x18df2632;
                break;
            case 750290783:
                state = 0x9c12039c ^ 0x9aa90a54 ^ key ^ 0x2a038e97;
                programToUse = 0x84fd9bf2 ^ key ^ 0xa8451cad;
                break;
            case 824158668:
                state = 0xb4262cc3 ^ 0x2e2d2520 ^ key ^ 0xab14a02f;
                programToUse = 0x280a2fea ^ key ^ 0x19158626;
                break;
            default:
                state = 0xa293a6 ^ 0x3fd19c09 ^ 0xa9cfd8d0 ^ key ^ 0x5a15d9a1;
                programToUse = 0x172f68e6 ^ key ^ 0xdb866638;
                break;
        }
        if (!this.changed) return;
        this.enabled = (state & 1) != 0;
        // programToUse is key-derived, so the id made current here can differ from this.program.
        RenderOps.useProgram(programToUse);
    }

    /**
     * Sends one number to two uniforms whose names come from StringTable.decode, once as an int
     * and once as a float; for example, 3 goes out as 3 and as 3.0f. Both calls go through the
     * public setters, so subclass overrides see them and each is skipped while enabled is false.
     */
    private final void pushIntAndFloat(int value, int key) {
        setIntValue((String) StringTable.decode(new byte[]{75, -91, 82, -87, -44, -22, 117, 58, 29, 14, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 6), value, key);
        setFloat((String) StringTable.decode(new byte[]{93, -82, -41, 107, -75, 90, 45, 22, -117, 69, 34, 17, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 6), (float) value, key);
    }

    /**
     * Follows the same int-then-float pattern as pushIntAndFloat, with its own two decoded uniform
     * names.
     */
    private final void pushValue(int value, int key) {
        setIntValue((String) StringTable.decode(new byte[]{-92, -46, -23, 116, 58, 29, 14, 7, -125, 65, 32, 16, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 5), value, key);
        setFloat((String) StringTable.decode(new byte[]{0, 0, -128, -64, 96, -80, 88, 44, 22, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 5), (float) value, key);
    }

    /**
     * flip sets the limit to the current position and rewinds the position to 0. After sixteen
     * puts the buffer therefore spans indices 0 to 16, ready to upload. The caller must pass a
     * buffer just written with puts, and the flip is skipped entirely while disabled.
     */
    private final void putMatrix(String str, FloatBuffer floatBuffer, int key) {
        if (!this.enabled) return;
        floatBuffer.flip();
        RenderOps.uniformMatrix4fv(this.locate(str, key), false, floatBuffer);
    }

    /**
     * Sends the buffer with its current position and limit, so the caller must already have
     * flipped or positioned it.
     */
    private final void putMatrixFlipped(String str, FloatBuffer floatBuffer, int key) {
        if (!this.enabled) return;
        RenderOps.uniformMatrix4fv(this.locate(str, key), false, floatBuffer);
    }

    /**
     * Ignores the key and reports the outcome stored in changed by the most recent compile.
     */
    private final boolean hasPending(int key) {
        return this.changed;
    }

    /**
     * Rebuilds the program from the names stored by link, with list as the new targets. If either
     * name is null or empty, it prints a message and returns, leaving the program as it was. The
     * location cache has already been emptied by then.
     */
    private final void relink(List list, int key)
            throws RuntimeException {
        // Clearing first means even the early return below leaves no stale locations from the old
        // program.
        this.cache.clear();
        if (firstName == null || firstName.isEmpty() || secondName == null || secondName.isEmpty()) {
            // On this path the old program, its shaders and the current targets all stay as they
            // were.
            System.err.println((String) StringTable.decode(new byte[]{-32, -16, -8, 124, 62, 31, 15, -121, -61, 97, 48, 24, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 31));
            return;
        }
        this.cache.clear();
        // -1 marks "no program". The old program and its shaders are deleted only when one exists,
        // and the field is reset so it never points at a deleted id.
        if (this.program != -1) {
            RenderOps.deleteShader(this.handleB);
            RenderOps.deleteShader(this.handleA);
            RenderOps.deleteProgram(this.program);
            this.program = -1;
        }
        // The new list must be in place before compiling, because compileSource reads this.targets
        // when preprocessing.
        this.pushTargets(list, key);
        // Unlike link, which derives both shader types from the key, relink always compiles the
        // first name as a vertex shader and the second as a fragment shader.
        this.handleB = this.compile(firstName, GL20.GL_VERTEX_SHADER, key);
        this.handleA = this.compile(secondName, GL20.GL_FRAGMENT_SHADER, key);
        this.program = RenderOps.createProgram();
        RenderOps.attachShader(this.program, this.handleB);
        RenderOps.attachShader(this.program, this.handleA);
        // bind runs between attach and link because attribute bindings made with
        // bindAttribLocation, such as those sent through setByIndex, take effect only at the next
        // link.
        this.bind(key);
        // compile returns the shader id whether or not compilation succeeded, so the program is
        // linked in both cases; the compile outcome is kept only in changed.
        RenderOps.linkProgram(this.program);
        RenderOps.validateProgram(this.program);
        System.out.println((String) StringTable.decode(new byte[]{16, -120, -60, -30, -15, 120, -68, 94, 47, 23, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 16));
    }

    /**
     * Rebuilds with a fresh empty list, so preprocessing sees no targets while the names stored by
     * link are reused. It goes through the public setTargetsAndRelink, so an override of that
     * method changes reset too.
     */
    private final void resetTargetsInternal(int key)
            throws RuntimeException {
        this.setTargetsAndRelink(new ArrayList(), key);
    }

    /**
     * Needs the cache created by link; after the int-only constructor it is null until load runs.
     * A hit returns the stored location unboxed.
     */
    private final int findCached(String str, int key) {
        Integer num;
        if ((num = (Integer) this.cache.get(str)) != null) return num;
        // Whatever the query returns is stored, including -1 for a name the linked program does
        // not expose, so each name is queried at most once per build.
        this.cache.put(str, RenderOps.getUniformLocation(this.program, str));
        // Goes back through the overridable locate, which by default re-enters this method and now
        // hits the entry just stored.
        return this.locate(str, key);
    }

    /**
     * The switch derives five ints from the key. statusQuery and logLength are handed to the
     * status and info-log calls. Bit 0 of missingState, failedState or compiledState becomes
     * changed, depending on which way the compile ends.
     */
    private final int compileSource(String str, int type, int key)
            throws RuntimeException {
        // флаги и параметры проверки выводятся из ключа вызова
        int missingState;
        int statusQuery;
        int logLength;
        int failedState;
        int compiledState;
        switch (key) {
            case -279555401:
                missingState = 0xa53806c2 ^ ~-1004283838 + 1 ^ key ^ 0x71b273cb;
                statusQuery = 0xa5798807 ^ ~-250629371 + 1 ^ key ^ 0x44df1dca;
                logLength = 0x61a9a91 ^ 0xfb1000b6 ^ key ^ 0x125ccc90;
                failedState = 0xa6968a53 ^ 0xeb088887 ^ key ^ 0xa2c85063;
                compiledState = 0xa8126d72 ^ 0x602d9826 ^ ~183569002 + 1 ^ key ^ 0xd2675274;
                break;
            case -140664242:
                missingState = 0x55105957 ^ 0xe9edd558 ^ key ^ 0x4b602e41;
                statusQuery = 0xb578c38f ^ key ^ 0x42e5ea40;
                logLength = 0x4f6d3281 ^ key ^ 0xb8f094cf;
                failedState = 0x399cfb49 ^ ~-402965657 + 1 ^ key ^ 0xd6059d9e;
                compiledState = 0xa3e40193 ^ key ^ 0x5479a3dc;
                break;
            case -132850383:
                missingState = 0xfd5a0b07 ^ ~-430775191 + 1 ^ 0x4f6faaef ^ 0xa6bf11e ^ key ^ 0x59e79650;
                statusQuery = 0x47ed9b4c ^ ~794707187 + 1 ^ ~-1047432678 + 1 ^ ~-1292160159 + 1 ^ key ^ 0x1c323788;
                logLength = 0xb73fec78 ^ ~4269591 + 1 ^ 0x506f6986 ^ key ^ 0xe0fa8526;
                failedState = 0xb7a04de2 ^ key ^ 0x4fb490d3;
                compiledState = 0xd3f5a667 ^ 0x7ea80d76 ^ ~-660071606 + 1 ^ 0xd7f2a430 ^ key ^ 0xa5ec36a7;
                break;
            case -61837429:
                missingState = 0xc6f362a ^ ~1810590776 + 1 ^ key ^ 0x642bca69;
                statusQuery = 0x9f687026 ^ 0x930c0d1b ^ ~1292399735 + 1 ^ key ^ 0x42c312be;
                logLength = 0x6feada5d ^ 0x47b21c36 ^ ~-1134172260 + 1 ^ ~-1061045968 + 1 ^ key ^ 0xa8acf354;
                failedState = 0xa88fd016 ^ ~1554199241 + 1 ^ ~-736064103 + 1 ^ key ^ 0xdc5c00cd;
                compiledState = 0xd560a827 ^ ~822174970 + 1 ^ key ^ 0xe7ce5cab;
                break;
            case 295757255:
                missingState = 0x948f56be ^ ~-1159600142 + 1 ^ key ^ 0xc031ab77;
                statusQuery = 0x52dc3042 ^ ~1823045531 + 1 ^ ~-1012623926 + 1 ^ key ^ 0xec71bc57;
                logLength = 0x2c390c85 ^ key ^ 0x3d99ed42;
                failedState = 0xdd1e1189 ^ ~496986916 + 1 ^ key ^ 0x2ede6092;
                compiledState = 0xa6140856 ^ 0x5e95fa1a ^ 0x2fca5029 ^ key ^ 0xc6eb47a3;
                break;
            case 370005451:
                missingState = 0x5a8c9fa ^ key ^ 0x13a51c31;
                statusQuery = 0x2f907c6f ^ 0x143e6c6d ^ 0xe777d923 ^ key ^ 0xcad4976b;
                logLength = 0xc0b83084 ^ key ^ 0xd6b5e14f;
                failedState = 0xdf013fa9 ^ ~1877136925 + 1 ^ 0x6ec26450 ^ key ^ 0x37d3a7d1;
                compiledState = 0xb6dc84b5 ^ ~-289103150 + 1 ^ 0x9bd47ad ^ key ^ 0xb8574bfc;
                break;
            case 433764902:
                missingState = 0x516f311c ^ ~596289103 + 1 ^ key ^ 0x94c0d28b;
                statusQuery = 0xb530ae65 ^ key ^ 0xacea9fc2;
                logLength = 0x761586c1 ^ 0x8a64f1a0 ^ key ^ 0xe5abc947;
                failedState = 0xc8dc91fd ^ ~1623055187 + 1 ^ key ^ 0x4e440f76;
                compiledState = 0x7e249972 ^ ~-128189241 + 1 ^ 0xd35db946 ^ key ^ 0xb307992a;
                break;
            case 582099332:
                missingState = 0x651aefb5 ^ ~-8889902 + 1 ^ 0x2ea0ebe ^ key ^ 0x45c566a1;
                statusQuery = 0x952104ca ^ 0xe8b2046b ^ key ^ 0x5f21aaa4;
                logLength = 0x276f9777 ^ ~182663662 + 1 ^ 0x3b1229e4 ^ key ^ 0xcbd35d05;
                failedState = 0x4dab033 ^ 0x1a7cb444 ^ ~784976680 + 1 ^ key ^ 0xed22112b;
                compiledState = 0x2c1ecf3 ^ 0x34f1a3bd ^ key ^ 0x14826ecb;
                break;
            case 685410697:
                missingState = 0x5209d97 ^ key ^ 0x2dfa141e;
                statusQuery = 0x367dfb5e ^ ~-766397400 + 1 ^ key ^ 0x3309b28e;
                logLength = 0xeb74c030 ^ 0x9e4049b6 ^ key ^ 0x5dee040f;
                failedState = 0x64d1e361 ^ key ^ 0x4c0b6ae8;
                compiledState = 0xec5ed404 ^ key ^ 0xc4845d8c;
                break;
            case 824158668:
                missingState = 0xd9afad06 ^ key ^ 0xe8b004ca;
                statusQuery = 0xfeadebae ^ ~-228380368 + 1 ^ key ^ 0xc22e0733;
                logLength = 0x61ee09d4 ^ ~-208503602 + 1 ^ key ^ 0x5c9c272a;
                failedState = 0x4355e1b8 ^ key ^ 0x724a4874;
                compiledState = 0x58531359 ^ 0x986c8671 ^ 0x1761def4 ^ key ^ 0xe641e211;
                break;
            default:
                missingState = 0x26b3114e ^ ~-1631525971 + 1 ^ ~367430973 + 1 ^ 0x3effce96 ^ key ^ 0x47eb1be0;
                statusQuery = 0x2d4a103b ^ 0x8ca2ac66 ^ 0xd8ba6ddc ^ key ^ 0xadd3f0a8;
                logLength = 0x681dada9 ^ 0x82cd56 ^ key ^ 0xbc1ece57;
                failedState = 0xfdd10901 ^ key ^ 0x2950a3a9;
                compiledState = 0xfb867a30 ^ 0x7ca55224 ^ ~-213874376 + 1 ^ key ^ 0x5f1df475;
                break;
        }
        String source;
        // The shader object is created before the source is read, so it is deleted again before
        // the missing-source exception is thrown.
        int shader = RenderOps.createShader(type);
        // readSource may be overridden; a null result, which readResource gives for any exception,
        // counts as missing source.
        if ((source = this.readSource(str, key)) == null) {
            RenderOps.deleteShader(shader);
            // changed is written before the throw, so a caller that catches the exception still
            // sees isPending report missingState's bit.
            this.changed = (missingState & 1) != 0;
            // The message joins decoded text, the requested name, more decoded text, and the
            // runtime class name of the subclass.
            throw new RuntimeException((String) StringTable.decode(new byte[]{68, -94, 81, -88, -44, 106, -75, 90, -83, 86, 43, 21, 10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 7) + str
                    + (String) StringTable.decode(new byte[]{65, -96, -48, 104, 52, -102, 77, -90, 83, 41, 20, 10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 12) + this.getClass().getName());
        }
        // Uses this.targets as set by pushTargets just before this compile, and the string built
        // from it is what the GL compiles.
        String processed = (new ShaderPreprocessor(source, key)).withTargets(this.targets, key).process(key).build(key);
        RenderOps.shaderSource(shader, processed);
        RenderOps.compileShader(shader);
        // A status of 0 means the compile failed. The log is printed first, then decoded lines
        // naming the source and the subclass's canonical name.
        if (RenderOps.getShaderi(shader, statusQuery) == 0) {
            System.err.println(RenderOps.getShaderInfoLog(shader, logLength));
            System.err.println((String) StringTable.decode(new byte[]{37, -110, 73, -92, 82, 41, -108, 74, 37, 18, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 6) + str);
            System.err.println((String) StringTable.decode(new byte[]{-83, -42, 107, -75, -38, -19, -10, -5, 125, 62, 31, 15, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 7) + this.getClass().getCanonicalName());
            System.err.println((String) StringTable.decode(new byte[]{-84, 86, -85, -43, -22, -11, -6, -3, 126, 63, 31, 15, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 25));
            this.changed = (failedState & 1) != 0;
            // The failed shader id is still returned, and link or relink attaches it anyway.
            return shader;
        }
        this.changed = (compiledState & 1) != 0;
        return shader;
    }

    /**
     * Reads a whole resource as UTF-8 text. The path is a decoded prefix plus the name, resolved
     * by Class.getResourceAsStream on the runtime subclass, so a relative path is looked up in the
     * subclass's package.
     */
    private final String readResource(String str, int key)
    {
        // признак конца потока выводится из ключа вызова
        int endMarker;
        switch (key) {
            case -279555401:
                endMarker = 0xd5064df3 ^ 0x31caaea3 ^ key ^ 0xf4654e18;
                break;
            case -140664242:
                endMarker = 0x3300b8fa ^ key ^ 0x3b62e54b;
                break;
            case -132850383:
                endMarker = 0xdb13d9cd ^ key ^ 0xdcf8fb03;
                break;
            case -61837429:
                endMarker = 0xc6bc742c ^ key ^ 0xc513e458;
                break;
            case 295757255:
                endMarker = 0xab2eed2d ^ ~224795354 + 1 ^ key ^ 0xb7e81233;
                break;
            case 370005451:
                endMarker = 0x5a278a80 ^ ~1931950547 + 1 ^ 0x3fd28137 ^ key ^ 0xdfe7ae;
                break;
            case 433764902:
                endMarker = 0x5939f3e3 ^ ~-935125923 + 1 ^ key ^ 0x88a05599;
                break;
            case 582099332:
                endMarker = 0x307ce188 ^ 0xbaa596f8 ^ ~-607935673 + 1 ^ 0x9460c03c ^ key ^ 0xe7c8358e;
                break;
            case 685410697:
                endMarker = 0xc359fead ^ 0x32c765af ^ ~1047492388 + 1 ^ key ^ 0xe72b65a8;
                break;
            case 824158668:
                endMarker = 0x7cd46c12 ^ ~1766326285 + 1 ^ key ^ 0x2483c5d2;
                break;
            default:
                endMarker = 0xa8fa74e8 ^ 0x8a3c2a1d ^ 0xa349fea2 ^ key ^ 0xaaf1f500;
                break;
        }
        ByteArrayOutputStream output;
        int read;
        // Any exception from opening or reading is caught below; it prints the stack trace and
        // returns null, which compileSource turns into its missing-source exception.
        try (BufferedInputStream stream = new BufferedInputStream(getClass().getResourceAsStream((String) StringTable.decode(new byte[]{55, 27, -115, 70, 35, -111, -56, -28, 114, 57, 28, 14, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1) + str)))
        {
            output = new ByteArrayOutputStream();
            read = stream.read();
            // stream.read returns 0 to 255 for a byte or -1 at end of stream, and the loop stops
            // only when the value equals the key-derived endMarker.
            while (read != endMarker) {
                // The cast keeps the low 8 bits, and write stores those same 8 bits. A read of 200
                // becomes byte -56 and is stored as 200 again, so the cast changes nothing.
                output.write((byte) read);
                read = stream.read();
            }
            // Decoding happens only after all bytes are collected, so a multi-byte UTF-8 character
            // is never split between reads.
            return output.toString(StandardCharsets.UTF_8.name());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Performs the first full build. It records both names for relink, replaces the location cache
     * with an empty map, and compiles with shader types derived from the key. The order matters:
     * targets are set before compiling, and bind runs before linkProgram.
     */
    private final void link(String str, String str2, int key)
            throws RuntimeException {
        // типы шейдеров выводятся из ключа вызова
        int firstType;
        int secondType;
        switch (key) {
            case -279555401:
                firstType = 0x37f1fd56 ^ 0x70b92fc6 ^ key ^ 0xa81e0b16;
                secondType = 0x3c1f21ff ^ key ^ 0xd349f878;
                break;
            case -140664242:
                firstType = 0xcd221de9 ^ 0x29090930 ^ key ^ 0x13b63da6;
                secondType = 0xc4ea4bdf ^ key ^ 0x337762a1;
                break;
            case -132850383:
                firstType = 0x791c3873 ^ 0x2bd392a0 ^ ~179225280 + 1 ^ ~1500351646 + 1 ^ key ^ 0xf918b2f1;
                secondType = 0x407eef3b ^ key ^ 0xb86ab93a;
                break;
            case -61837429:
                firstType = 0xb5c8d059 ^ key ^ 0x499834e3;
                secondType = 0x403818e2 ^ ~931114563 + 1 ^ 0xe195da33 ^ key ^ 0x957d77d7;
                break;
            case 295757255:
                firstType = 0x470e0f74 ^ ~533688888 + 1 ^ 0x5bf7cbd2 ^ ~-812097030 + 1 ^ key ^ 0xdd0eb99e;
                secondType = 0x72f4459d ^ ~1898406382 + 1 ^ 0x449aff03 ^ key ^ 0xa9164a7b;
                break;
            case 370005451:
                firstType = 0x4cc6ad96 ^ 0x5c9c6e43 ^ 0x654fedb9 ^ key ^ 0x63187096;
                secondType = 0xe3a2918d ^ 0x280cf11b ^ key ^ 0xdda33e6d;
                break;
            case 433764902:
                firstType = 0xb18417a8 ^ 0x798e8373 ^ key ^ 0xd1d0a5cc;
                secondType = 0x7d2b5a6a ^ key ^ 0x64f16b7c;
                break;
            case 582099332:
                firstType = 0x8f98131f ^ 0x523d4b6c ^ key ^ 0xff17f2c6;
                secondType = 0xb325f5ad ^ 0x456dca71 ^ 0x63e75679 ^ key ^ 0xb71dc311;
                break;
            case 685410697:
                firstType = 0x234b775a ^ ~1096815521 + 1 ^ key ^ 0xb50e99bd;
                secondType = 0x9e684c0f ^ ~1702907102 + 1 ^ key ^ 0x2ccdfd94;
                break;
            case 824158668:
                firstType = 0x2049467b ^ ~444698896 + 1 ^ ~976923171 + 1 ^ key ^ 0x31ed5fab;
                secondType = 0x86c84544 ^ key ^ 0xb7d767b8;
                break;
            default:
                firstType = 0xe86653e9 ^ ~753256597 + 1 ^ key ^ 0xeffd451b;
                secondType = 0x33db3b25 ^ 0xa869172e ^ key ^ 0x4f330d93;
                break;
        }
        this.firstName = str;
        this.secondName = str2;
        this.cache = new HashMap();
        // The current list goes back through the overridable pushTargets, so a subclass override
        // sees it on the first load too.
        this.pushTargets(this.targets, key);
        this.handleB = this.compile(str, firstType, key);
        this.handleA = this.compile(str2, secondType, key);
        this.program = RenderOps.createProgram();
        RenderOps.attachShader(this.program, this.handleB);
        RenderOps.attachShader(this.program, this.handleA);
        this.bind(key);
        RenderOps.linkProgram(this.program);
        RenderOps.validateProgram(this.program);
    }

    /**
     * Selects texture unit GL_TEXTURE0 + unit before binding, since bindTexture acts on the active
     * unit; for example, unit 2 selects GL_TEXTURE2. The key is not used.
     */
    private final void configure(int texture, int unit, int key) {
        RenderOps.enable(GL11.GL_TEXTURE_2D);
        RenderOps.activeTexture(GL13.GL_TEXTURE0 + unit);
        RenderOps.bindTexture(GL11.GL_TEXTURE_2D, texture);
    }

    /**
     * refreshState runs first and may make a key-derived program current. Then all three shaders
     * are detached and deleted before the program itself, and the fields keep their old ids
     * afterwards.
     */
    private final void deleteProgram(int key) {
        this.refreshState(key);
        RenderOps.detachShader(this.program, this.handleB);
        RenderOps.detachShader(this.program, this.handleC);
        RenderOps.detachShader(this.program, this.handleA);
        RenderOps.deleteShader(this.handleB);
        RenderOps.deleteShader(this.handleC);
        RenderOps.deleteShader(this.handleA);
        RenderOps.deleteProgram(this.program);
    }

    private final int getProgram(int key) {
        return this.program;
    }

    private final boolean isEnabled(int key) {
        return this.enabled;
    }

    private final void setEnabled(boolean flag, int key) {
        this.enabled = flag;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list reach the next
     * compile.
     */
    private final void setTargets(List list, int key) {
        this.targets = list;
    }

    /**
     * Maps a boolean to one of two floats made by reinterpreting key-derived bits with
     * Float.intBitsToFloat, a bit-for-bit reinterpretation rather than a numeric conversion.
     */
    private final void setFloatFlag(String str, boolean flag, int key) {
        // значения для true и false выводятся из ключа вызова
        float onValue;
        float offValue;
        switch (key) {
            case -729699672:
                onValue = Float.intBitsToFloat(0x86c1ca5e ^ key ^ 0x6dc060f6);
                offValue = Float.intBitsToFloat(0x209a6869 ^ 0x7d5242c6 ^ 0xdffc0451 ^ key ^ 0x56b58456);
                break;
            case -279555401:
                onValue = Float.intBitsToFloat(0x38dda5a2 ^ ~1083544487 + 1 ^ key ^ 0x57619b4c);
                offValue = Float.intBitsToFloat(0x41b81478 ^ ~1542156668 + 1 ^ key ^ 0xafac84b);
                break;
            case -140664242:
                onValue = Float.intBitsToFloat(0xb7abea13 ^ key ^ 0x7fb6485d);
                offValue = Float.intBitsToFloat(0x314e06b ^ 0xee73c9e6 ^ ~-23223043 + 1 ^ 0x56b29a73 ^ key
                        ^ 0x4d2a4ab3);
                break;
            case -132850383:
                onValue = Float.intBitsToFloat(0x6a723307 ^ ~-1333761448 + 1 ^ key ^ 0xe2997b9e);
                offValue = Float.intBitsToFloat(0xe49bea02 ^ ~1978773346 + 1 ^ ~1208917625 + 1 ^ 0xdf4d2043 ^ key
                        ^ 0xfe3d2669);
                break;
            case -61837429:
                onValue = Float.intBitsToFloat(0xbf54f4b1 ^ ~-1914401962 + 1 ^ key ^ 0xe9fef90);
                offValue = Float.intBitsToFloat(0x95906f68 ^ key ^ 0x69c000e3);
                break;
            case 145265617:
                onValue = Float.intBitsToFloat(0x72f53759 ^ key ^ 0x45dda488);
                offValue = Float.intBitsToFloat(0x8afcbe0d ^ 0x215d63dc ^ key ^ 0xa3094e00);
                break;
            case 295757255:
                onValue = Float.intBitsToFloat(0xb6970c8e ^ 0x5844876b ^ 0x949ab9e4 ^ key ^ 0x5469d7c6);
                offValue = Float.intBitsToFloat(0xa1e2b840 ^ 0x9a72f242 ^ key ^ 0x2a30afc5);
                break;
            case 433764902:
                onValue = Float.intBitsToFloat(0xa073f8d2 ^ key ^ 0x862942f4);
                offValue = Float.intBitsToFloat(0x93ccae29 ^ 0x2c9a2e94 ^ key ^ 0xa68c3a9b);
                break;
            case 520812045:
                onValue = Float.intBitsToFloat(0xde1b8eeb ^ key ^ 0xfe9178e6);
                offValue = Float.intBitsToFloat(0x49b77077 ^ 0xbe3971d5 ^ 0xa8462834 ^ key ^ 0x40c2df9b);
                break;
            case 582099332:
                onValue = Float.intBitsToFloat(0x5b543a9b ^ ~-2087354676 + 1 ^ ~1442168374 + 1 ^ key ^ 0x9006dbe1);
                offValue = Float.intBitsToFloat(0x37aeff1e ^ ~754494347 + 1 ^ ~-439508474 + 1 ^ key ^ 0xdc29d715);
                break;
            case 685410697:
                onValue = Float.intBitsToFloat(0x31e523d2 ^ 0x6e73121 ^ key ^ 0x20589b7a);
                offValue = Float.intBitsToFloat(0x36e49d86 ^ 0x315674fe ^ key ^ 0x2f6860f1);
                break;
            case 750290783:
                onValue = Float.intBitsToFloat(0x2f2eab24 ^ 0x406379ee ^ key ^ 0x7c755595);
                offValue = Float.intBitsToFloat(0x6699db38 ^ 0x948a836c ^ key ^ 0xdeabdf0b);
                break;
            case 824158668:
                onValue = Float.intBitsToFloat(0x85d112d1 ^ 0xf9ec657d ^ 0x3bdedfd6 ^ key ^ 0x497c01b6);
                offValue = Float.intBitsToFloat(0x5a0c74fd ^ key ^ 0x6b13dd31);
                break;
            default:
                onValue = Float.intBitsToFloat(0xc800b951 ^ key ^ 0x3b29b78f);
                offValue = Float.intBitsToFloat(0xac9165c4 ^ ~763425305 + 1 ^ key ^ 0xb24766fd);
                break;
        }
        // The key-derived values are computed even when the method then returns early because
        // enabled is false.
        if (!this.enabled) return;
        RenderOps.uniform1f(this.locate(str, key), flag ? onValue : offValue);
    }

    /**
     * Like the other setters, it looks up the location through locate and its cache, and sends
     * nothing while enabled is false.
     */
    private final void setIntIfEnabled(String str, int value, int key) {
        if (!this.enabled) return;
        RenderOps.uniform1i(this.locate(str, key), value);
    }

    private final void setFloatIfEnabled(String str, float value, int key) {
        if (!this.enabled) return;
        RenderOps.uniform1f(this.locate(str, key), value);
    }

    private final void setVec2IfEnabled(String str, float value1, float value2, int key) {
        if (!this.enabled) return;
        RenderOps.uniform2f(this.locate(str, key), value1, value2);
    }

    private final void setVec3IfEnabled(String str, float value1, float value2, float value3, int key) {
        if (!this.enabled) return;
        RenderOps.uniform3f(this.locate(str, key), value1, value2, value3);
    }

    private final void setVec4IfEnabled(String str, float value1, float value2, float value3, float value4, int key) {
        if (!this.enabled) return;
        RenderOps.uniform4f(this.locate(str, key), value1, value2, value3, value4);
    }

    /**
     * Sends two integer components.
     */
    private final void setInt2IfEnabled(String str, int value1, int value2, int key) {
        if (!this.enabled) return;
        RenderOps.uniform2i(this.locate(str, key), value1, value2);
    }

    private final void setInt3IfEnabled(String str, int value1, int value2, int value3, int key) {
        if (!this.enabled) return;
        RenderOps.uniform3i(this.locate(str, key), value1, value2, value3);
    }

    private final void setInt4IfEnabled(String str, int value1, int value2, int value3, int value4, int key) {
        if (!this.enabled) return;
        RenderOps.uniform4i(this.locate(str, key), value1, value2, value3, value4);
    }

    /**
     * Not gated by enabled. The binding takes effect only at the next link of the program, which
     * is why it belongs in bind.
     */
    private final void setOnProgram(int index, String str, int key) {
        RenderOps.bindAttribLocation(program, index, str);
    }

    //вызывается перед линковкой программы
    public abstract void bind(int key);

    //получить код шейдера
    public String readSource(String str, int key) {
        // The default reads a class resource; a subclass may return text from anywhere, and
        // returning null makes compileSource throw.
        return this.readResource(str, key);
    }

    //сброс и загрузка новых шейдеров
    public void resetTargets(int key)
            throws RuntimeException {
        this.resetTargetsInternal(key);
    }

    /**
     * The override point for uniform lookup; findCached calls back into it after storing a miss.
     */
    public int locate(String str, int key) {
        return this.findCached(str, key);
    }

    public void load(String str, String str2, int key)
            throws RuntimeException {
        // The two-string constructor calls this too; callers using the int-only constructor must
        // call it before setting any uniform.
        this.link(str, str2, key);
    }

    public int compile(String str, int type, int key)
            throws RuntimeException {
        // link and relink call this for each of the two shaders, so an override changes how both
        // are built.
        return this.compileSource(str, type, key);
    }

    //привязывает текстуру к текстурному блоку
    public void setUp(int texture, int unit, int key) {
        this.configure(texture, unit, key);
    }

    //инициализация установки буфер момери
    public ImageFilter(String str, String str2, int key)
            throws RuntimeException {
        // начальные значения выводятся из ключа вызова
        int programValue;
        int handleBValue;
        int handleCValue;
        int handleAValue;
        int bufferSize;
        switch (key) {
            case 370005451:
                programValue = 0x6dfe338e ^ ~-94625213 + 1 ^ ~-1981797390 + 1 ^ key ^ 0xf7b01009;
                handleBValue = 0xa63dcde5 ^ key ^ 0xb030182e;
                handleCValue = 0xd6fe1e59 ^ key ^ 0xc0f3cb92;
                handleAValue = 0x4291b44d ^ 0xa08d0fac ^ key ^ 0xf4116e2a;
                bufferSize = 0xeddd4974 ^ key ^ 0xfbd09caf;
                break;
            case 433764902:
                programValue = 0x327403e6 ^ 0x277f1a44 ^ key ^ 0xf32e5c7b;
                handleBValue = 0x85c559b0 ^ key ^ 0x9c1fe396;
                handleCValue = 0x11891cdd ^ ~826452512 + 1 ^ ~-1982687291 + 1 ^ 0x4bdb49a4 ^ key ^ 0xfb18d284;
                handleAValue = 0x29bdc581 ^ 0x959978d7 ^ ~-1060443321 + 1 ^ key ^ 0x9acb13c9;
                bufferSize = 0x228798a0 ^ 0xa31e5bbc ^ ~306969343 + 1 ^ key ^ 0x75f77c2b;
                break;
            case 824158668:
                programValue = 0x1c0fda89 ^ ~-878070274 + 1 ^ 0x2bbab86d ^ ~119785402 + 1 ^ key ^ 0x35df4693;
                handleBValue = 0x75973650 ^ key ^ 0x44889f9c;
                handleCValue = 0x50dfd4e ^ ~-1292530565 + 1 ^ key ^ 0x79182707;
                handleAValue = 0xa8b6c30d ^ 0x4deebc1e ^ key ^ 0xd447d6df;
                bufferSize = 0xbd2fbe25 ^ key ^ 0x8c3017f9;
                break;
            default:
                programValue = 0x28089f2c ^ ~45641441 + 1 ^ ~256912065 + 1 ^ key ^ 0x264f4b78;
                handleBValue = 0x75fa7b34 ^ key ^ 0x89aa14bf;
                handleCValue = 0x9d197bce ^ 0x433c923 ^ key ^ 0x657add66;
                handleAValue = 0x69fe1577 ^ 0x56ccc0a5 ^ 0xa0ee0543 ^ key ^ 0x638cbf1a;
                bufferSize = 0xb6608bdc ^ key ^ 0x4a30e447;
                break;
        }
        // targets must be a list before load, because link hands this.targets to pushTargets and
        // then to the preprocessor.
        this.program = programValue;
        this.handleB = handleBValue;
        this.handleC = handleCValue;
        this.handleA = handleAValue;
        this.buffer = BufferUtils.createFloatBuffer(bufferSize);
        this.targets = new ArrayList();
        // load runs inside the constructor, so overridden bind, readSource, compile and locate
        // execute before the subclass's own field initializers and constructor body.
        this.load(str, str2, key);
    }

    /**
     * Sets initial values from the key but builds nothing and creates no location cache.
     * load(str, str2, key) must run before any uniform is set.
     */
    public ImageFilter(int key) {
        // начальные значения выводятся из ключа вызова
        int programValue;
        int handleBValue;
        int handleCValue;
        int handleAValue;
        int bufferSize;
        switch (key) {
            case -279555401:
                programValue = 0x4db812f6 ^ 0x2139dad6 ^ 0xab186b2f ^ key ^ 0xd7300e47;
                handleBValue = 0x2ad8fc7d ^ ~-482618075 + 1 ^ key ^ 0xd94a8411;
                handleCValue = 0x71226a6e ^ ~1165112368 + 1 ^ ~-1280033305 + 1 ^ 0x8accbf50 ^ key ^ 0xe27e8e40;
                handleAValue = 0xea18e1dd ^ 0x63c7b163 ^ ~-1125418274 + 1 ^ key ^ 0x259d872b;
                bufferSize = 0xf01b791b ^ 0x71c603c6 ^ key ^ 0x6e8b287a;
                break;
            case -140664242:
                programValue = 0xa78de698 ^ ~-1269992168 + 1 ^ key ^ 0xe45d31c1;
                handleBValue = 0x7e96744f ^ ~562516940 + 1 ^ key ^ 0x57737a35;
                handleCValue = 0xa2af7252 ^ ~-621439362 + 1 ^ key ^ 0x7038b99e;
                handleAValue = 0x5718808b ^ 0x30072b5 ^ key ^ 0xa3855070;
                bufferSize = 0xf6994492 ^ ~-1283742661 + 1 ^ 0x9982cc86 ^ 0x23522d44 ^ key ^ 0xf7505ccb;
                break;
            case -132850383:
                programValue = 0xea967111 ^ ~-96667070 + 1 ^ key ^ 0xe8be5661;
                handleBValue = 0xa06ce1b9 ^ 0x1aa40204 ^ key ^ 0x42dc3e8c;
                handleCValue = 0x8e9f1641 ^ 0x199cbb89 ^ key ^ 0x6f1770f9;
                handleAValue = 0x2383ffed ^ ~852479921 + 1 ^ key ^ 0x16a71293;
                bufferSize = 0x8a1fca31 ^ 0x5add35e ^ 0x4d359cc4 ^ key ^ 0x3a93588a;
                break;
            case -61837429:
                programValue = 0xc6879408 ^ 0x9525fc7d ^ 0x3e3c4a89 ^ 0x78a9ba2 ^ key ^ 0x69bb292a;
                handleBValue = 0x1fec5794 ^ key ^ 0xe3bc381f;
                handleCValue = 0xdeb94b53 ^ ~1610790058 + 1 ^ key ^ 0xbd146f8e;
                handleAValue = 0x9a98f526 ^ ~-1482418232 + 1 ^ key ^ 0x3e937295;
                bufferSize = 0xe2cd1959 ^ ~-807475549 + 1 ^ key ^ 0x2ebc6f9f;
                break;
            case 295757255:
                programValue = 0x9f95a2d ^ 0xc7ee40ba ^ 0xbe133ce0 ^ key ^ 0x9e5b3c4f;
                handleBValue = 0x607ed6e9 ^ ~-1542748325 + 1 ^ key ^ 0x2a2a4b8b;
                handleCValue = 0x2c1d7994 ^ ~-1595314733 + 1 ^ 0xefcc4d20 ^ key ^ 0x8d67435e;
                handleAValue = 0x39b37dab ^ 0x43229711 ^ ~399900880 + 1 ^ 0x6b6ad60f ^ key ^ 0xe8722642;
                bufferSize = 0xe9e6703f ^ ~915865881 + 1 ^ key ^ 0x312e6b0f;
                break;
            case 370005451:
                programValue = 0xdf33a922 ^ 0x5b0e1532 ^ key ^ 0x6dcf9624;
                handleBValue = 0x9bbf0b97 ^ 0x5222038f ^ ~-999057321 + 1 ^ 0xd611e38f ^ key ^ 0x320d59f5;
                handleCValue = 0x8c4b52f6 ^ key ^ 0x9a46873d;
                handleAValue = 0xab34757a ^ 0x68e34a21 ^ 0x484c51d ^ ~-736160338 + 1 ^ key ^ 0xfabec5df;
                bufferSize = 0x947c5061 ^ key ^ 0x827185ba;
                break;
            case 433764902:
                programValue = 0xe4cd0e6 ^ ~1894737605 + 1 ^ key ^ 0x67790c04;
                handleBValue = 0x6c40faae ^ ~972870616 + 1 ^ key ^ 0xb3996ca0;
                handleCValue = 0xd423377b ^ 0xa8b06f6a ^ key ^ 0x6549e237;
                handleAValue = 0x5b7b7949 ^ 0x5b1fe21d ^ 0xce24d422 ^ ~171275553 + 1 ^ key ^ 0x22507f8f;
                bufferSize = 0x5b0428fe ^ ~-248009168 + 1 ^ key ^ 0x4c16c318;
                break;
            case 582099332:
                programValue = 0x9975a6f2 ^ 0xc6766d69 ^ key ^ 0x824e15e0;
                handleBValue = 0x5dac3b1e ^ ~-504011785 + 1 ^ ~956830947 + 1 ^ key ^ 0xa7e36d8e;
                handleCValue = 0x97a4d81d ^ ~1378071552 + 1 ^ ~1680071085 + 1 ^ key ^ 0x831693ca;
                handleAValue = 0xaf15334f ^ 0x3cba0508 ^ ~1045580367 + 1 ^ key ^ 0x70b0a272;
                bufferSize = 0xed396590 ^ key ^ 0xcf8b4404;
                break;
            case 685410697:
                programValue = 0x6aa0843 ^ 0x2fc79a87 ^ key ^ 0xfe48e4b2;
                handleBValue = 0xa7c76c49 ^ ~-729470594 + 1 ^ key ^ 0xa4673342;
                handleCValue = 0x8abdb2f5 ^ ~1045606632 + 1 ^ key ^ 0x63ca7464;
                handleAValue = 0x6d7e4393 ^ key ^ 0x45a4ca1a;
                bufferSize = 0xa1d16ffa ^ ~1157774759 + 1 ^ ~-1356112284 + 1 ^ key ^ 0x632285a6;
                break;
            case 824158668:
                programValue = 0xf7b0c269 ^ ~-1475671196 + 1 ^ key ^ 0x6ea460c6;
                handleBValue = 0x456567d4 ^ key ^ 0x747ace18;
                handleCValue = 0xa999193 ^ 0xe46bd1d0 ^ 0x17f5d2d4 ^ key ^ 0xc8183b5b;
                handleAValue = 0x91f7cc3e ^ key ^ 0xa0e865f2;
                bufferSize = 0x50b784ac ^ key ^ 0x61a82d70;
                break;
            default:
                programValue = 0x6beb1f01 ^ 0x34ecd7ae ^ key ^ 0x74799df8;
                handleBValue = 0xc61e4864 ^ ~1532369790 + 1 ^ key ^ 0xb636064e;
                handleCValue = 0xb771cbb5 ^ 0xfd262782 ^ ~-866860854 + 1 ^ key ^ 0xad7d79a9;
                handleAValue = 0xc25b8d5a ^ key ^ 0x16da27f2;
                bufferSize = 0x26790ad1 ^ key ^ 0xf2f8a069;
                break;
        }
        // Seeds the same fields as the other constructor, but compiles nothing and leaves the
        // location cache unset.
        this.program = programValue;
        this.handleB = handleBValue;
        this.handleC = handleCValue;
        this.handleA = handleAValue;
        this.buffer = BufferUtils.createFloatBuffer(bufferSize);
        this.targets = new ArrayList();
    }

    //включает программу шейдера
    public void sync(int key) {
        // Acts only when changed is true. It then sets enabled from a key-derived bit and makes
        // this.program current.
        this.applyState(key);
    }

    public void refreshState(int key) {
        // Unlike sync, this makes a key-derived program id current rather than this.program.
        this.syncEnabled(key);
    }

    public void setTargetsAndRelink(List list, int key)
            throws RuntimeException {
        this.relink(list, key);
    }

    /**
     * link and relink both call this before compiling; an override sees every new target list.
     */
    public void pushTargets(List list, int key) {
        this.setTargets(list, key);
    }

    public boolean isPending(int key) {
        return this.hasPending(key);
    }

    //система удаления данных
    public void dispose(int key) {
        // Deletes the program and all three shaders but leaves their ids in the fields.
        this.deleteProgram(key);
    }

    public void enable(boolean flag, int key) {
        // Sets enabled directly, without the changed check that sync applies.
        this.setEnabled(flag, key);
    }

    public int programId(int key) {
        return this.getProgram(key);
    }

    public boolean isActive(int key) {
        return this.isEnabled(key);
    }

    public void setFlag(String str, boolean val, int key) {
        // The float sent for true or false depends on the key passed here.
        this.setFloatFlag(str, val, key);
    }

    public void setIntValue(String str, int val, int key) {
        this.setIntIfEnabled(str, val, key);
    }

    public void setFloat(String str, float val, int key) {
        this.setFloatIfEnabled(str, val, key);
    }

    public void setVec2(String str, float val1, float val2, int key) {
        this.setVec2IfEnabled(str, val1, val2, key);
    }

    public void setVec3(String str, float val1, float val2, float val3, int key) {
        this.setVec3IfEnabled(str, val1, val2, val3, key);
    }

    public void setVec4(String str, float val1, float val2, float val3, float val4, int key) {
        this.setVec4IfEnabled(str, val1, val2, val3, val4, key);
    }

    public void setInt2(String str, int val1, int val2, int key) {
        this.setInt2IfEnabled(str, val1, val2, key);
    }

    public void setInt3(String str, int val1, int val2, int val3, int key) {
        this.setInt3IfEnabled(str, val1, val2, val3, key);
    }

    public void setInt4(String str, int val1, int val2, int val3, int val4, int key) {
        this.setInt4IfEnabled(str, val1, val2, val3, val4, key);
    }

    public void setValue(int value, int key) {
        // Sends the value as both an int and a float to a fixed pair of decoded uniform names.
        this.pushValue(value, key);
    }

    public void setIntPair(int value, int key) {
        // Uses the same int-then-float pattern as setValue, but with a different pair of uniform
        // names.
        this.pushIntAndFloat(value, key);
    }

    public void setByIndex(int index, String str, int key) {
        // Takes effect only when the program is next linked, so call it from bind.
        this.setOnProgram(index, str, key);
    }

    public void setMatrix(String str, FloatBuffer floatBuffer, int key) {
        // Flips the buffer itself before upload, so pass it right after writing, not already
        // flipped.
        this.putMatrix(str, floatBuffer, key);
    }

    public void setMatrixFlipped(String str, FloatBuffer floatBuffer, int key) {
        // Sends the buffer as it stands, so flip or position it yourself before this call.
        this.putMatrixFlipped(str, floatBuffer, key);
    }

}
