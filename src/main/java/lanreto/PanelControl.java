package lanreto;

import javax.swing.JPanel;

/**
 * Panel de parametros
 */
public class PanelControl extends JPanel {
    // Panel actual
    private JPanel ActualPanel;

    // Panel blanco
    private JPanel BlankPanel;

    // Inicializa el panel con un panel vacio (metodo, no constructor)
    public void PanelControl() {
        // Until this method is called, BlankPanel stays null.
        ActualPanel = null;
        BlankPanel = new JPanel();

        this.add(BlankPanel);
    }

    // Callback a la funcion para que el panel muestre un panel blanco/vacio
    public void setBlankPanel() {
        // Only records BlankPanel as current; it is not added back, so the container is left
        // empty.
        this.removeAll();
        ActualPanel = BlankPanel;
        this.updateUI();
        this.repaint();
    }

    // Callback a la funcion para que el panel muestre un panel concreto
    public void setPanel(JPanel Panel_a) {
        // This does not refresh the display; call showActualPanel afterwards.
        this.removeAll();
        ActualPanel = Panel_a;
        this.add(ActualPanel);
    }

    // Getter del Panel actual
    public JPanel getPanel() {
        return ActualPanel;
    }

    // Funcion que actualiza el panel actual
    public void showActualPanel() {
        this.updateUI();
        this.repaint();
    }
}
