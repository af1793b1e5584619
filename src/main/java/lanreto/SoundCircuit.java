/*
 * Keeps the list of drawable blocks placed on the editor and one Simulator that is shared with the
 * audio input and output blocks. Each add method builds a graphical block at a point, appends it
 * and repaints the panel, so setPanel must be called before any of them. Hit-testing scans the
 * list in insertion order and returns the first match, or null. Painting draws in that same order,
 * so later blocks appear over earlier ones.
 */
package lanreto;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JPanel;

public class SoundCircuit {
    private JPanel panel;

    private Simulator simulator = new Simulator();

    private ArrayList<Drawable> components = new ArrayList<>();

    public SoundCircuit() {
    }

    public void setPanel(JPanel p){
        this.panel = p;
    }


    public void simulate(){
        this.simulator.simulate();
    }

    public Drawable find(Point p) {
        for (Drawable component : components){
            if (component.contains(p)) {
                return component;
            }
        }
        return null;
    }

    /**
     * Skips blocks without an output and returns the first whose output shape intersects rec, or
     * null when none does.
     */
    public GOutSignal findSource(Rectangle2D rec) {
        for(Drawable component: components) {
            if (component instanceof GOutSignal) {
                GOutSignal source = (GOutSignal) component;
                if (source.getGOutput().intersects(rec)) {
                    return source;
                }
            }
        }
        return null;
    }

    /**
     * ArrayList.remove(Object) drops only the first equal entry, and does nothing if the block is
     * absent.
     */
    public void deleteSource(Drawable Source) {
        components.remove(Source);
    }

    /**
     * Mirrors findSource for blocks that have an input, testing their input shape against rec.
     */
    public GInSignal findDrain(Rectangle2D rec) {
        for(Drawable component: components) {
            if (component instanceof GInSignal) {
                GInSignal drain = (GInSignal) component;
                if (drain.getGInput().intersects(rec)) {
                    return drain;
                }
            }
        }
        return null;
    }


    public void paintComponent(Graphics2D g) {
        for(Drawable c : components){
            c.draw(g);
        }

    }

    public void addFiltroPasabanda(double position_x, double position_y) {
        this.components.add(new GFiltroPasabanda(new Point2D.Double(position_x, position_y)));
        this.panel.repaint();
    }

    public void addFiltroPasabajo(double x, double y) {
        this.components.add(new GFiltroPasabajo ( new Point2D.Double ( x, y) ));
        this.panel.repaint();
    }

    public void addFiltroPasaalto(double x, double y) {
        this.components.add(new GFiltroPasaalto ( new Point2D.Double ( x, y) ));
        this.panel.repaint();
    }

    public void addFlanger(double position_x, double position_y) {
        this.components.add(new GFlanger(new Point2D.Double(position_x, position_y)));
        this.panel.repaint();
    }

    public void addDelay(double position_x, double position_y) {
        this.components.add(new GDelay(new Point2D.Double(position_x, position_y)));
        this.panel.repaint();
    }

    /**
     * Unlike the other add methods, this one returns the new wire to the caller and hands the wire
     * this circuit.
     */
    public GWire addWire(double x, double y) {
        GWire actualWire = new GWire(new Point2D.Double(x, y), this);
        this.components.add(actualWire);
        this.panel.repaint();
        return actualWire;
    }

    /**
     * The input and output blocks are given the same simulator that simulate and escuchar call
     * into.
     */
    public void addAudio(double x, double y) {
        this.components.add ( new GAudioEntrada ( new Point2D.Double(x,y) , this.simulator) );
        this.panel.repaint();
    }

    public void addOutSound(double x, double y) {
        this.components.add(new GAudioSalida ( new Point2D.Double( x,y), this.simulator));
        this.panel.repaint();
    }


    public void escuchar()
        {
            simulator.escuchar();
        }

    public JPanel getpanel()
    {
        return this.panel;
    }
    
}
