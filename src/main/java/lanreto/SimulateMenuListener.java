/*
 * Reacts to menu clicks by reading the clicked item's text and, only when it is "Start", asking
 * the circuit to run its simulation; other item texts are ignored.
 */
package lanreto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * Listener del menu "Simulate"
 */
public class SimulateMenuListener implements ActionListener{
    /**
     * Circuit: circuito que controla el listener
     */
    private SoundCircuit circuit;

    public SimulateMenuListener(SoundCircuit c) {
        this.circuit = c;
    }

    public void actionPerformed(ActionEvent e) {
        JMenuItem menuItem = (JMenuItem) e.getSource();

        String text = menuItem.getText();

        if (text.equals("Start")) {
            circuit.simulate();
        }
    }
}
