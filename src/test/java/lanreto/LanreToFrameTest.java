/*
 * Drives the running window through TestFrame's synthetic mouse, key and menu events and checks
 * the result on the circuit model: placing palette blocks, hovering, dragging, flipping, deleting,
 * wiring through the connection_state steps, and building and running the audio chain. The filter,
 * flanger and delay blocks here are hit 60 right and 25 below the point they were dropped at, so a
 * flanger dropped at (200, 300) is found at (260, 325). Captured console output and the
 * dispatcher's private processor list show what Start built.
 */
package lanreto;

import static lanreto.TestFrame.*;
import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sound.sampled.AudioSystem;
import javax.swing.JMenu;
import javax.swing.JSlider;

import be.tarsos.dsp.AudioDispatcher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the window, each driven with the mouse and key events a user gives.
 */
public class LanreToFrameTest {

    /**
     * Opened once for the whole class, since start returns early when the window exists; clear
     * before each test resets the canvas and connection_state instead.
     */
    @BeforeClass
    public static void open() throws Exception {
        start();
    }

    @Before
    public void empty() throws Exception {
        clear();
    }

    @Test
    public void windowOpensWithPaletteAndSimulateMenu() {
        assertTrue(frame.isShowing());
        // Palette points and expected types are paired by index, so the two arrays must stay in
        // the same order.
        Point[] items = { SALIDA, ENTRADA, PASABAJO, PASAALTO, PASABANDA, FLANGER, DELAY, WIRE };
        Class<?>[] types = { GAudioSalida.class, GAudioEntrada.class, GFiltroPasabajo.class, GFiltroPasaalto.class,
                GFiltroPasabanda.class, GFlanger.class, GDelay.class, GWire.class };
        for (int i = 0; i < items.length; i++) {
            assertEquals(types[i], paletteCircuit.find(items[i]).getClass());
        }
        JMenu menu = frame.getJMenuBar().getMenu(0);
        assertEquals("Simulate", menu.getText());
        assertEquals("Start", menu.getItem(0).getText());
        assertEquals("Escuchar", menu.getItem(1).getText());
    }

    @Test
    public void paletteBlockReleasedLeftOfPaletteLandsInCircuit() throws Exception {
        drop(FLANGER, 200, 300);
        assertTrue(circuit.find(new Point(260, 325)) instanceof GFlanger);
        // Released inside the palette: nothing is added
        drag(palette, DELAY.x, DELAY.y, 100, 300);
        // Only the flanger from the first drop is counted.
        assertEquals(1, components().size());
    }

    @Test
    public void hoverShowsBlockPanelAndSliderReachesBlock() throws Exception {
        // 400 frames of tone, used to answer the input block's file chooser.
        File wav = wav(400);
        dropEntrada(wav, 40, 40);
        Delay delay = (Delay) drop(DELAY, 250, 200);
        connect(new Point(70, 75), new Point(310, 225));
        mouse(canvas, MouseEvent.MOUSE_MOVED, 310, 225);
        assertSame(delay.getPanel(), control.getPanel());

        // The sliders are taken by their index in the delay's panel, so reordering that panel's
        // components breaks this test.
        JSlider gain = (JSlider) delay.getPanel().getComponent(7);
        gain.setValue(50);
        JSlider echo = (JSlider) delay.getPanel().getComponent(5);
        echo.setValue(1000);
        // Start is expected to print each block's settings, so the slider values show up in the
        // captured text.
        String out = simulate();
        assertTrue(out.contains("Gain=50.0"));
        assertTrue(out.contains("Delay=1000.0")); // the slider's milliseconds
    }

    @Test
    public void dragMovesBlockAndDropsItsLinks() throws Exception {
        GFiltroPasaalto alto = (GFiltroPasaalto) drop(PASAALTO, 100, 100);
        GFiltroPasabajo bajo = (GFiltroPasabajo) drop(PASABAJO, 350, 100);
        GWire wire = connect(new Point(160, 125), new Point(410, 125));
        assertTrue(bajo.hasConnectedSource());

        // Dragging the high-pass block 200 down leaves nothing at its old point and is expected to
        // cut its link to the wire.
        drag(canvas, 410, 125, 410, 325);
        assertSame(bajo, circuit.find(new Point(410, 325)));
        assertNull(circuit.find(new Point(410, 125)));
        assertFalse(bajo.hasConnectedSource());
        // The block left the wire's drains too, or this would reach it and throw with no source
        wire.inputValueChanged();
    }

    @Test
    public void wheelFlipsConnectors() throws Exception {
        Drawable flanger = drop(FLANGER, 200, 300);
        assertTrue(flanger.getGInput().getBounds2D().getCenterX() < flanger.getGOutput().getBounds2D().getCenterX());
        // The block is hovered first; the wheel then turns it, putting its input port right of its
        // output port.
        mouse(canvas, MouseEvent.MOUSE_MOVED, 260, 325);
        mouse(canvas, MouseEvent.MOUSE_WHEEL, 260, 325);
        assertTrue(flanger.getGInput().getBounds2D().getCenterX() > flanger.getGOutput().getBounds2D().getCenterX());
    }

    @Test
    public void keyDDeletesHoveredBlockAndItsLinks() throws Exception {
        drop(PASABANDA, 100, 100);
        GFiltroPasabanda banda = (GFiltroPasabanda) drop(PASABANDA, 350, 100);
        connect(new Point(160, 125), new Point(410, 125));
        mouse(canvas, MouseEvent.MOUSE_MOVED, 160, 125);
        key('d');
        assertNull(circuit.find(new Point(160, 125)));
        assertSame(banda, circuit.find(new Point(410, 125)));
        assertTrue(banda.hasConnectedSource()); // the wire stays, linked to the block that is left
        // Nothing hovered: 'd' deletes nothing
        mouse(canvas, MouseEvent.MOUSE_MOVED, 600, 700);
        key('d');
        // Only the right block and the wire remain.
        assertEquals(2, components().size());
    }

    @Test
    public void connectSequenceLaysWireBetweenPorts() throws Exception {
        GAudioEntrada entrada = (GAudioEntrada) dropEntrada(wav(400), 40, 40);
        GFiltroPasabajo bajo = (GFiltroPasabajo) drop(PASABAJO, 300, 200);
        GWire wire = connect(new Point(70, 75), new Point(360, 225));
        // Back to 0 once the second click has laid the wire.
        assertEquals(0, LanreToFrame.connection_state);
        assertTrue(bajo.hasConnectedSource());
        assertTrue(wire.hasConnectedSource());
        // A linked wire reports its source block's description.
        assertEquals(entrada.getDescription(), wire.getDescription());
        assertTrue(entrada.getGOutput().intersects(wire.getGInput().getBounds2D()));
        assertTrue(bajo.getGInput().intersects(wire.getGOutput().getBounds2D()));
    }

    @Test
    public void connectionModeFollowsReleases() throws Exception {
        dropEntrada(wav(400), 40, 40);
        drop(PASABAJO, 300, 200);
        GAudioSalida salida = (GAudioSalida) drop(SALIDA, 300, 400);
        // Clicking the palette wire enters state 1, waiting for a block with an output port.
        click(palette, WIRE.x, WIRE.y);
        assertEquals(1, LanreToFrame.connection_state);
        click(canvas, 340, 435); // the output block has no output port
        assertEquals(1, LanreToFrame.connection_state);
        click(canvas, 600, 700); // empty canvas cancels
        assertEquals(0, LanreToFrame.connection_state);

        click(palette, WIRE.x, WIRE.y);
        // A click on the input block moves to state 2, waiting for a block with an input port.
        click(canvas, 70, 75);
        assertEquals(2, LanreToFrame.connection_state);
        click(canvas, 70, 75); // the audio input has no input port: still waiting
        assertEquals(2, LanreToFrame.connection_state);
        click(canvas, 340, 435);
        assertEquals(0, LanreToFrame.connection_state);
        assertTrue(salida.hasConnectedDrains());
        // Input, low-pass, output and the one wire laid; the cancelled attempt added none.
        assertEquals(4, components().size());
    }

    @Test
    public void draggedWireRelinksOnRelease() throws Exception {
        drop(PASAALTO, 100, 100);
        GFiltroPasabajo bajo = (GFiltroPasabajo) drop(PASABAJO, 350, 100);
        GFiltroPasabanda banda = (GFiltroPasabanda) drop(PASABANDA, 350, 300);
        GWire wire = connect(new Point(160, 125), new Point(410, 125));
        Point mid = new Point(286, 120); // halfway along the wire
        assertSame(wire, circuit.find(mid));

        // Moves the wire's output end onto the band-pass input, its input end off every port
        drag(canvas, mid.x, mid.y, mid.x, mid.y + 200);
        // On release the wire is expected to relink by where its ends now lie: its input end finds
        // no source, and its output end lands on the band-pass block hit at (410, 325).
        assertFalse(bajo.hasConnectedSource());
        assertFalse(wire.hasConnectedSource());
        assertTrue(banda.hasConnectedSource());
    }

    @Test
    public void startBuildsEachBlockIntoTheChainOnce() throws Exception {
        dropEntrada(wav(400), 40, 40);
        drop(DELAY, 150, 200);
        drop(DELAY, 350, 200);
        drop(SALIDA, 300, 400);
        connect(new Point(70, 75), new Point(210, 225));
        connect(new Point(210, 225), new Point(410, 225));
        connect(new Point(410, 225), new Point(340, 435));
        String out = simulate();
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts the matches:
        // two Delay= lines give three pieces.
        assertEquals(2, out.split("Delay=", -1).length - 1);

        // Two wires into one block: its processors, and those after it, are in the chain once
        clear();
        dropEntrada(wav(400), 40, 40);
        GFiltroPasabajo bajo = (GFiltroPasabajo) drop(PASABAJO, 150, 200);
        drop(FLANGER, 350, 200);
        drop(SALIDA, 300, 400);
        connect(new Point(70, 75), new Point(210, 225));
        // Same two points again: a second wire from the input into the low-pass block.
        connect(new Point(70, 75), new Point(210, 225));
        connect(new Point(210, 225), new Point(410, 225));
        connect(new Point(410, 225), new Point(340, 435));
        menu("Start");
        // Reads the dispatcher's private processor list by reflection to count what Start added.
        Field processors = AudioDispatcher.class.getDeclaredField("audioProcessors");
        processors.setAccessible(true);
        // Three is the count with each block after the input in the chain once;
        // Bloque.setProcessors first removes from the dispatcher what the same block put there
        // before, so the second wire does not add the low-pass again.
        assertEquals(3, ((List<?>) processors.get(bajo.getDispatcher())).size());
    }

    @Test
    public void escucharWritesSalidaWavThroughTheChain() throws Exception {
        // 4000 frames at the tone's 8000 Hz is half a second.
        File wav = wav(4000);
        File salida = new File("Salida.wav");
        // Removes any Salida.wav left by an earlier run, so the frame length read at the end comes
        // from this one.
        salida.delete();
        dropEntrada(wav, 40, 40);
        drop(PASABAJO, 150, 200);
        drop(SALIDA, 300, 400);
        connect(new Point(70, 75), new Point(210, 225));
        connect(new Point(210, 225), new Point(340, 435));
        menu("Start");

        // Threads alive before Escuchar; each new non-daemon one is taken as its writing and
        // joined for up to 30 seconds.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        menu("Escuchar");
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && !t.isDaemon()) {
                t.join(30000);
            }
        }
        // All 4000 input frames are expected in Salida.wav, in the working directory.
        assertEquals(4000, AudioSystem.getAudioInputStream(salida).getFrameLength());
    }

    // Simulate > Start, returning what it printed
    private static String simulate() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            menu("Start");
        } finally {
            // Restored in finally, so a failing Start does not leave later output captured.
            System.setOut(out);
        }
        return printed.toString();
    }
}
