package lanreto;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * The program as LanreTo.main starts it, driven with the events a user's mouse and keys give.
 * One window for the whole test run: the palette's audio input must be the first one made.
 */
class TestFrame {
    static LanreToFrame frame;
    static JPanel canvas, palette;
    static PanelControl control;
    static SoundCircuit circuit, paletteCircuit;

    // Palette points, in palette coordinates, inside each item
    static final Point SALIDA = new Point(80, 75), ENTRADA = new Point(210, 75), PASABAJO = new Point(80, 225),
            PASAALTO = new Point(260, 225), PASABANDA = new Point(80, 285), FLANGER = new Point(80, 375),
            DELAY = new Point(260, 375), WIRE = new Point(180, 440);

    static synchronized void start() throws Exception {
        if (frame != null) {
            return;
        }
        // MouseEvent's set-up takes the toolkit's lock: done before the window shows, or it can
        // deadlock with the toolkit thread handling the pointer entering the window
        Class.forName(MouseEvent.class.getName());
        SwingUtilities.invokeAndWait(() -> LanreTo.main(new String[0]));
        for (Frame f : Frame.getFrames()) {
            if (f instanceof LanreToFrame) {
                frame = (LanreToFrame) f;
            }
        }
        JSplitPane split = (JSplitPane) frame.getContentPane().getComponent(0);
        JSplitPane right = (JSplitPane) split.getRightComponent();
        canvas = (JPanel) split.getLeftComponent();
        palette = (JPanel) right.getTopComponent();
        control = (PanelControl) right.getBottomComponent();
        circuit = circuitOf(canvas);
        paletteCircuit = circuitOf(palette);
    }

    private static SoundCircuit circuitOf(JPanel panel) throws Exception {
        Field f = SoundCircuitLabPanel.class.getDeclaredField("circuit");
        f.setAccessible(true);
        return (SoundCircuit) f.get(panel);
    }

    @SuppressWarnings("unchecked")
    static List<Drawable> components() throws Exception {
        Field f = SoundCircuit.class.getDeclaredField("components");
        f.setAccessible(true);
        return (List<Drawable>) f.get(circuit);
    }

    // Empties the canvas, on the thread that paints it, and moves the mouse off every block
    static void clear() throws Exception {
        SwingUtilities.invokeAndWait(components()::clear);
        mouse(canvas, MouseEvent.MOUSE_MOVED, 630, 710);
        mouse(palette, MouseEvent.MOUSE_MOVED, 360, 470);
        LanreToFrame.connection_state = 0;
    }

    static void mouse(Component c, int id, int x, int y) throws Exception {
        int mods = id == MouseEvent.MOUSE_DRAGGED || id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0;
        MouseEvent e = id == MouseEvent.MOUSE_WHEEL
                ? new MouseWheelEvent(c, id, System.currentTimeMillis(), 0, x, y, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1)
                : new MouseEvent(c, id, System.currentTimeMillis(), mods, x, y, 1, false, MouseEvent.BUTTON1);
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(e));
    }

    static void key(char ch) throws Exception {
        KeyEvent e = new KeyEvent(canvas, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.getExtendedKeyCodeForChar(ch), ch);
        SwingUtilities.invokeAndWait(() -> {
            for (KeyListener l : canvas.getKeyListeners()) {
                l.keyPressed(e);
            }
        });
    }

    static void click(Component c, int x, int y) throws Exception {
        mouse(c, MouseEvent.MOUSE_MOVED, x, y);
        mouse(c, MouseEvent.MOUSE_PRESSED, x, y);
        mouse(c, MouseEvent.MOUSE_RELEASED, x, y);
    }

    static void drag(Component c, int x, int y, int toX, int toY) throws Exception {
        mouse(c, MouseEvent.MOUSE_MOVED, x, y);
        mouse(c, MouseEvent.MOUSE_PRESSED, x, y);
        mouse(c, MouseEvent.MOUSE_DRAGGED, toX, toY);
        mouse(c, MouseEvent.MOUSE_RELEASED, toX, toY);
    }

    // Drags a palette item out to the canvas so that the new block is placed at (x, y); returns it
    static Drawable drop(Point item, int x, int y) throws Exception {
        drag(palette, item.x, item.y, x - 592, y + 12);
        List<Drawable> all = components();
        return all.get(all.size() - 1);
    }

    // An audio input placed at (x, y) on the canvas, its file chooser answered with wav
    static Drawable dropEntrada(File wav, int x, int y) throws Exception {
        Thread answer = new Thread(() -> {
            for (int i = 0; i < 1200; i++) {
                for (Window w : Window.getWindows()) {
                    JFileChooser chooser = w.isShowing() ? find(w, JFileChooser.class) : null;
                    if (chooser != null) {
                        SwingUtilities.invokeLater(() -> {
                            chooser.setSelectedFile(wav);
                            chooser.approveSelection();
                        });
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        answer.start();
        Drawable d = drop(ENTRADA, x - 15, y + 15);
        answer.join();
        return d;
    }

    // Palette wire, then a click on the output block at a, then on the input block at b; returns the wire
    static GWire connect(Point a, Point b) throws Exception {
        click(palette, WIRE.x, WIRE.y);
        click(canvas, a.x, a.y);
        click(canvas, b.x, b.y);
        List<Drawable> all = components();
        return (GWire) all.get(all.size() - 1);
    }

    static void menu(String text) throws Exception {
        for (MenuElement item : frame.getJMenuBar().getMenu(0).getPopupMenu().getSubElements()) {
            if (((JMenuItem) item).getText().equals(text)) {
                SwingUtilities.invokeAndWait(((JMenuItem) item)::doClick);
            }
        }
    }

    static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // A mono 16-bit WAV of a 440 Hz tone, frames long
    static File wav(int frames) throws Exception {
        AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
        byte[] data = new byte[frames * 2];
        for (int i = 0; i < frames; i++) {
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
            data[2 * i] = (byte) s;
            data[2 * i + 1] = (byte) (s >> 8);
        }
        File f = File.createTempFile("lanreto", ".wav");
        f.deleteOnExit();
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), format, frames), AudioFileFormat.Type.WAVE, f);
        return f;
    }
}
