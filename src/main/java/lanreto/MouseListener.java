/*
 * Handles mouse and key input on the main circuit panel. Hovering picks the component under the
 * pointer via circuit.find, highlights it and shows its parameter panel, and later drag, wheel,
 * release and key events act on that hovered component. Releases also step the shared wiring state
 * in LanreToFrame.connection_state: 1 means a wire was requested and 2 means a source was picked.
 * Picking an input target then creates and places the wire and returns the state to 0.
 */
package lanreto;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JPanel;

/**
 * Main-panel listener: hover selection, dragging, flip on the wheel, 'd' to delete, and the
 * click-to-wire sequence driven by LanreToFrame.connection_state.
 */
public class MouseListener extends MouseAdapter implements KeyListener {
	
	
	private SoundCircuit circuit;
	private Drawable currentComponent;
	private Drawable FirstComponent;
	private Drawable SecondComponent;
	private GWire ConnectorComponent;
	private JPanel panel;
	private PanelControl panelcontrol;
	/**
	 * Last pointer position, updated on every move and drag so that each drag step moves the
	 * component only by the delta since the previous event.
	 */
	private Point last;
	private Point current;
	private static int count=0;
	
	public MouseListener(SoundCircuit circuit,JPanel panel,PanelControl panelControl) {
		this.circuit=circuit;
		this.panel=panel;
		current=null;
		last= null;
		this.panelcontrol=panelControl;
		this.panel.addKeyListener(this);
	}
	
	public void mouseMoved(MouseEvent e) {
		last=e.getPoint();
		Drawable newComponent=circuit.find(last); //ENCUENTRA Y LUEGO ACTUAIZA////
		// Returning early keeps the current selection and skips the repaint while the pointer
		// stays on the same component.
		if(newComponent==currentComponent) return;
		if(currentComponent!=null){
			currentComponent.setReleased(); //EN EL CACO DE QUE SE DESSELECCIONE DEJA OTROS CIRCUITOS SELECCIONADOS??
			currentComponent=null;
		}
		if(newComponent!=null){
			currentComponent=newComponent;
			
			
			if(currentComponent.getBloque() != null){
				if(null != currentComponent.getBloque().getPanel()){
				this.panelcontrol.setPanel(currentComponent.getBloque().getPanel());
				this.panelcontrol.showActualPanel();
				}
			}
			
			currentComponent.setSelected();
		}
		panel.repaint(); //CADA VEZ QUE EL RATON SE MUEVE SE REPINTA //
	}
	public void mouseDragged(MouseEvent e) {
		if(currentComponent==null) return;
		current=e.getPoint();
		currentComponent.dragIn(current.x-last.x, current.y-last.y);
		panel.getKeyListeners();
		last=current;
		panel.repaint();
	}
	
	public void mouseWheelMoved(MouseWheelEvent e) {
		if(currentComponent==null) return;
		currentComponent.flip();
		panel.repaint();
	}
	public void mouseReleased(MouseEvent e) {
		
		
		if (currentComponent== null)
		{
			// Releasing over empty canvas cancels any wiring sequence in progress.
			LanreToFrame.connection_state = 0; //estado inicial del modo de conexión
		}
		
		//CONTEMPLA TODOS LOS CASOS////
		
		if (currentComponent!= null &&!(currentComponent instanceof GWire) && LanreToFrame.connection_state == 1 &&
			currentComponent instanceof OutSignal) //ES UN OUTSIGNAL
		{
				// In state 1, a release on anything that is not an OutSignal leaves the state at
				// 1, so the user can keep clicking until an output is hit.
				LanreToFrame.connection_state = 2;
				FirstComponent = currentComponent;
				panel.repaint();
				return;
		}
		else if (currentComponent!= null &&!(currentComponent instanceof GWire) && LanreToFrame.connection_state == 2 &&
		currentComponent instanceof InSignal) //ES UN InSIGNAL
		{  
				LanreToFrame.connection_state = 0 ; //CREO CABLE Y CONECTO
				ConnectorComponent=circuit.addWire(200,200);
				SecondComponent = currentComponent;
				// The first pair of deltas moves the wire's input end onto the centre of the
				// source's output terminal, and the second pair moves its output end onto the
				// target's input terminal; for example, an output centre at x 350 and a wire input
				// centre at x 200 give dx 150.
				ConnectorComponent.dragIn2(
						(int)FirstComponent.getGOutput().getBounds2D().getCenterX()-(int)ConnectorComponent.getGInput().getBounds2D().getCenterX(),
						(int)FirstComponent.getGOutput().getBounds2D().getCenterY()-(int)ConnectorComponent.getGInput().getBounds2D().getCenterY(),
						(int)SecondComponent.getGInput().getBounds2D().getCenterX()-(int)ConnectorComponent.getGOutput().getBounds2D().getCenterX(),
						(int)SecondComponent.getGInput().getBounds2D().getCenterY()-(int)ConnectorComponent.getGOutput().getBounds2D().getCenterY());
				ConnectorComponent.tryToConnect2(); //CONECTA DEFINITIVAMENTE
				panel.repaint();
		}
		
		
		//EN EL CASO DE QUE SEA UN CABLE
		if(currentComponent instanceof GWire){
			GWire w=(GWire) currentComponent;
			
			w.setReleased();
			// Releasing a hand-dragged wire asks it to connect at its current position.
			w.tryToConnect();
			panel.repaint();
 		     }
	   }
	
	
	@Override
	public void keyTyped(KeyEvent ke) {
	}
	
	@Override
	public void keyPressed(KeyEvent ke) {
		if (currentComponent == null) {
			return;
		}
		if(ke.getKeyChar()=='d' || ke.getKeyChar()=='D'){
			currentComponent.removeDraw();
			// The component is disconnected first and then removed from the circuit; clearing
			// currentComponent stops later events from acting on the removed object.
			circuit.deleteSource(currentComponent);
			currentComponent=null;
			this.panelcontrol.setBlankPanel();
			panel.repaint();
		}
		
	}
	@Override
	public void keyReleased(KeyEvent ke) {}
	
	
}
