/*
 * Stand-in sound device (stubs/, built only with -Pstubs): not a real audio line. It lets the
 * program run on a machine without a sound card; nothing is played.
 */
package lanreto.stubs;

import javax.sound.sampled.Control;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;

/**
 * What the stand-in mixer and its line share: open state, no controls, no listeners.
 */
abstract class StubLine implements Line {
    private final Line.Info info;
    protected boolean open = false;

    StubLine(Line.Info info) {
        this.info = info;
    }

    public Line.Info getLineInfo() {
        return info;
    }

    public void open() {
        open = true;
    }

    public void close() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    public Control[] getControls() {
        return new Control[0];
    }

    public boolean isControlSupported(Control.Type control) {
        return false;
    }

    public Control getControl(Control.Type control) {
        throw new IllegalArgumentException("Unsupported control type: " + control);
    }

    public void addLineListener(LineListener listener) {
    }

    public void removeLineListener(LineListener listener) {
    }
}
