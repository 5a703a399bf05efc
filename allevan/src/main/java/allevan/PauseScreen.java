package allevan;

import net.minecraft.class_2585;
import net.minecraft.class_437;

/**
 * The empty screen opened under the UI's layer so the game pauses while it is shown.
 */
public class PauseScreen extends class_437 {
    public PauseScreen() {
        super(new class_2585(""));
    }
}
