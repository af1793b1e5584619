/*
 * Stand-in sound device (stubs/, built only with -Pstubs): not a real audio line. It opens with
 * the format asked, takes every byte written and discards it, counting the frames it was given.
 */
package lanreto.stubs;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.SourceDataLine;

class StubSourceDataLine extends StubLine implements SourceDataLine {
    private static final int DEFAULT_BUFFER_FRAMES = 4096;
    private AudioFormat format = new AudioFormat(44100f, 16, 2, true, false);
    private int bufferSize = DEFAULT_BUFFER_FRAMES * format.getFrameSize();
    private boolean running = false;
    private long bytesWritten = 0;

    StubSourceDataLine(Line.Info info) {
        super(info);
        // A line asked for with a format opens with that format by default.
        if (info instanceof DataLine.Info && ((DataLine.Info) info).getFormats().length > 0) {
            format = ((DataLine.Info) info).getFormats()[0];
        }
    }

    @Override
    public void open() {
        open(format);
    }

    public void open(AudioFormat format, int bufferSize) {
        this.format = format;
        this.bufferSize = bufferSize > 0 ? bufferSize : DEFAULT_BUFFER_FRAMES * format.getFrameSize();
        open = true;
    }

    public void open(AudioFormat format) {
        open(format, AudioSystem.NOT_SPECIFIED);
    }

    /**
     * Takes every byte at once and never blocks, unlike a real SourceDataLine, whose write waits
     * for buffer room, so the frame position runs as fast as data is written.
     */
    public int write(byte[] b, int off, int len) {
        if (!open) {
            throw new IllegalArgumentException("Line is not open");
        }
        bytesWritten += len;
        return len;
    }

    public void drain() {
    }

    public void flush() {
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isActive() {
        return running;
    }

    public AudioFormat getFormat() {
        return format;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * Always the whole buffer, unlike a real line, where writes use up the free space reported
     * here.
     */
    public int available() {
        return bufferSize;
    }

    public int getFramePosition() {
        return (int) getLongFramePosition();
    }

    public long getLongFramePosition() {
        return bytesWritten / format.getFrameSize();
    }

    public long getMicrosecondPosition() {
        return (long) (getLongFramePosition() * 1000000L / format.getFrameRate());
    }

    public float getLevel() {
        return AudioSystem.NOT_SPECIFIED;
    }
}
