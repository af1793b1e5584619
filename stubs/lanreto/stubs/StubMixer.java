/*
 * Stand-in sound device (stubs/, built only with -Pstubs): not a real mixer. Its one kind of line
 * is a SourceDataLine that takes the bytes written to it and discards them.
 */
package lanreto.stubs;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;

class StubMixer extends StubLine implements Mixer {
    private static final Line.Info SOURCE_LINE = new Line.Info(SourceDataLine.class);
    private final Mixer.Info mixerInfo = new Mixer.Info("Stub mixer", "stubs", "Discards what it is given", "1.0") { };

    StubMixer() {
        super(new Line.Info(Mixer.class));
    }

    public Mixer.Info getMixerInfo() {
        return mixerInfo;
    }

    public Line.Info[] getSourceLineInfo() {
        return new Line.Info[] { SOURCE_LINE };
    }

    public Line.Info[] getTargetLineInfo() {
        return new Line.Info[0];
    }

    public Line.Info[] getSourceLineInfo(Line.Info info) {
        return isLineSupported(info) ? getSourceLineInfo() : new Line.Info[0];
    }

    public Line.Info[] getTargetLineInfo(Line.Info info) {
        return new Line.Info[0];
    }

    public boolean isLineSupported(Line.Info info) {
        return SOURCE_LINE.matches(info);
    }

    public Line getLine(Line.Info info) throws LineUnavailableException {
        if (!isLineSupported(info)) {
            throw new IllegalArgumentException("Line not supported: " + info);
        }
        return new StubSourceDataLine(info);
    }

    public int getMaxLines(Line.Info info) {
        return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0;
    }

    /**
     * Always empty here, even while a line is open, unlike Mixer.getSourceLines, which returns the
     * source lines currently open on the mixer.
     */
    public Line[] getSourceLines() {
        return new Line[0];
    }

    public Line[] getTargetLines() {
        return new Line[0];
    }

    public void synchronize(Line[] lines, boolean maintainSync) {
        throw new IllegalArgumentException("Synchronization not supported");
    }

    public void unsynchronize(Line[] lines) {
        throw new IllegalArgumentException("Synchronization not supported");
    }

    public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
        return false;
    }
}
