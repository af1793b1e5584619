/*
 * Handles the palette panel from which new blocks are dragged onto the main circuit. It highlights
 * the palette item under the pointer in its own circuit and records a shifted drop point while
 * dragging. On a release past the palette's left edge, it adds a fresh block of the hovered type
 * to the main circuit at that point. Releasing on a wire item instead arms the main panel's wiring
 * sequence.
 */
package lanreto;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JPanel;

public class MouseListener2 extends MouseAdapter {
	private SoundCircuit circuit;
	private SoundCircuit circuitbase;
	private Drawable currentComponent;
	private JPanel panel;
	private Point last;
	private Point current;
	private Point point_panel1;
	public MouseListener2(SoundCircuit b,SoundCircuit c,JPanel p) {
		this.circuitbase=b;
		this.circuit=c;
		this.panel=p;
		current=null;
		last=null;
	}
	
	public void mouseMoved(MouseEvent e) {
		last=e.getPoint();
		Drawable newComponent=circuit.find(last); // ENCUENTRA Y LUEGO ACTUAIZA
		if(newComponent==currentComponent) return;
		if(currentComponent!=null){
			currentComponent.setReleased();
			currentComponent=null;
		     }
		if(newComponent!=null){
			currentComponent=newComponent;
			currentComponent.setSelected();
			}
		panel.repaint(); // CADA VEZ QUE EL RATON SE MUEVE SE REPINTA //
	     }
	public void mouseDragged(MouseEvent e) {
		// Stores the pointer shifted by a fixed offset for use as main-circuit coordinates; the
		// last drag event before the release decides the drop point.
		point_panel1=new Point(e.getX()+592,e.getY()-12);
		
	     }
	public void mouseWheelMoved(MouseWheelEvent e) {
		if(currentComponent==null) return;
		currentComponent.flip();
		panel.repaint();
	      }
	public void mouseReleased(MouseEvent e) {
      	       // Only a release at or left of x 0 in this panel's coordinates counts as a drop;
      	       // the hovered item stays the same during a drag because mouseMoved is not called
      	       // then.
      	       if(e.getX()<=0){ // SOLTADO EN EL PANEL
		if(currentComponent instanceof GFiltroPasabajo) {
				circuitbase.addFiltroPasabajo(point_panel1.getX(), point_panel1.getY());
			}
		if(currentComponent instanceof GFiltroPasaalto){
			circuitbase.addFiltroPasaalto(point_panel1.getX(), point_panel1.getY());
		}
		if(currentComponent instanceof GFiltroPasabanda){
			circuitbase.addFiltroPasabanda(point_panel1.getX(), point_panel1.getY());
		}
		if(currentComponent instanceof GDelay){
			circuitbase.addDelay(point_panel1.getX(), point_panel1.getY());
		}
		if(currentComponent instanceof GFlanger){
			circuitbase.addFlanger(point_panel1.getX(), point_panel1.getY());
		}
		if(currentComponent instanceof GAudioSalida){
			circuitbase.addOutSound(point_panel1.getX()+15, point_panel1.getY()-15);
		}
		if(currentComponent instanceof GAudioEntrada){
			circuitbase.addAudio(point_panel1.getX()+15, point_panel1.getY()-15);
		}}
	       if(currentComponent instanceof GWire){ LanreToFrame.connection_state = 1;} 
		
	     }
}
