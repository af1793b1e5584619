/*
 * Checks Bloque's link bookkeeping with a drain that counts its notifications, so each propagation
 * shows which links still stand after connecting, disconnecting and removing them; then checks
 * that a description pairs the class name with an id counted per class and that a wire takes its
 * source's.
 */
package lanreto;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The link and naming rules that wiring and the panels rest on.
 */
public class BloqueTest {

    /**
     * JUnit 4 makes a new instance for each test method, so this count starts at zero in each
     * test.
     */
    private int calls = 0;

    private final InSignal drain = new InSignal() {
        public void inputValueChanged() {
            calls++;
        }

        public void connectInput(OutSignal source) {
        }

        public void disconnectInput() {
        }

        public void addSource(OutSignal source) {
        }

        public void removeFromSource(OutSignal source) {
        }
    };

    @Test
    public void linksAreMadeAndUndoneOnBothEnds() {
        Delay delay = new Delay();
        Wire wire = new Wire();
        wire.connectInput(delay);
        wire.connectOutput(drain);
        delay.propagateOutputValue();
        assertEquals(1, calls);

        delay.disconnectAllOutput();
        assertFalse(wire.hasConnectedSource());
        delay.propagateOutputValue();
        // Still 1: disconnectAllOutput emptied the delay's drains, so propagating reaches nothing.
        assertEquals(1, calls);

        FiltroPasaalto alto = new FiltroPasaalto();
        delay.connectOutput(alto);
        assertTrue(alto.hasConnectedSource());
        alto.disconnectInput();
        assertFalse(alto.hasConnectedSource());
        // alto left the delay's drains: propagating does not reach it (it would throw with no source)
        delay.propagateOutputValue();

        // connectDrain adds to the drains without calling addSource, and removeFromDrains takes it
        // out again, so the count does not move.
        delay.connectDrain(drain);
        delay.removeFromDrains(drain);
        delay.propagateOutputValue();
        assertEquals(1, calls);
    }

    @Test
    public void descriptionsNameClassAndIdCountedPerClass() {
        Delay a = new Delay();
        Delay b = new Delay();
        String[] na = a.getDescription().split("_");
        String[] nb = b.getDescription().split("_");
        assertEquals("lanreto.Delay", na[0]);
        // The second Delay's id is the first one's plus one, as in lanreto.Delay_3 then
        // lanreto.Delay_4.
        assertEquals(Integer.parseInt(na[1]) + 1, Integer.parseInt(nb[1]));
        assertEquals(FiltroPasabajo.class.getName() + "_", new FiltroPasabajo().getDescription().replaceAll("\\d+$", ""));

        Wire wire = new Wire();
        assertEquals("Nothing", wire.getDescription());
        wire.connectInput(a);
        assertEquals(a.getDescription(), wire.getDescription());
    }
}
