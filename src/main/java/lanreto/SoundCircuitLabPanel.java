/*
 * A Swing panel that lets the superclass clear its background and then passes a Graphics2D to the
 * circuit, which draws every block.
 */
package lanreto;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Dibuja todos los componentes
 */
public class SoundCircuitLabPanel extends JPanel{

    private SoundCircuit circuit;

    public SoundCircuitLabPanel(SoundCircuit c) {
        this.circuit = c;
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        circuit.paintComponent(g2);
    }
}
