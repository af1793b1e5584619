package lanreto;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Gráfico del cable: una linea entre una caja de entrada (donde se conecta una salida) y una caja
 * de salida (donde se conecta una entrada).
 */
public class GWire extends Wire implements Drawable, GInSignal, GOutSignal {

    private static final Rectangle2D.Double input = new Rectangle2D.Double(-5, -5, 10, 10);
    private static final Rectangle2D.Double output = new Rectangle2D.Double(95, -5, 10, 10);
    private Color color = Color.BLACK;
    private Path2D.Double in;
    private Path2D.Double out;
    private final BasicStroke stroke;
    private SoundCircuit circuit;

    public GWire(Point2D.Double pos, SoundCircuit circuit) {
        this.circuit = circuit;
        AffineTransform at = AffineTransform.getTranslateInstance(pos.x, pos.y);
        this.in = (Path2D.Double) at.createTransformedShape(input);
        this.out = (Path2D.Double) at.createTransformedShape(output);
        this.stroke = new BasicStroke(2);
    }

    // La linea va del centro de la caja de entrada al centro de la de salida
    private Line2D.Double line() {
        Rectangle2D a = in.getBounds2D();
        Rectangle2D b = out.getBounds2D();
        return new Line2D.Double(a.getCenterX(), a.getCenterY(), b.getCenterX(), b.getCenterY());
    }

    @Override
    public void draw(Graphics2D g) {
        g.setColor(this.color);
        g.setStroke(stroke);
        g.draw(line());
        // A filled input box means a source is connected.
        if (this.hasConnectedSource()) {
            g.fill(this.in);
        } else {
            g.draw(in);
        }
        g.draw(this.out);
    }

    @Override
    public boolean contains(Point p) {
        return in.contains(p) || out.contains(p) || line().ptSegDist(p) <= 3;
    }

    @Override
    public void dragIn(int dx, int dy) {
        dragIn2(dx, dy, dx, dy);
        // Any drag drops both the input link and every output link.
        disconnectInput();
        disconnectAllOutput();
    }

    // Mueve la caja de entrada (dx1, dy1) y la de salida (dx2, dy2)
    public void dragIn2(int dx1, int dy1, int dx2, int dy2) {
        this.in.transform(AffineTransform.getTranslateInstance(dx1, dy1));
        this.out.transform(AffineTransform.getTranslateInstance(dx2, dy2));
    }

    // Conecta la entrada a la salida que tenga debajo y la salida a la entrada que tenga debajo
    public void tryToConnect() {
        disconnectInput();
        disconnectAllOutput();
        GOutSignal source = circuit.findSource(in.getBounds2D());
        if (source != null) {
            connectInput(source);
        }
        GInSignal drain = circuit.findDrain(out.getBounds2D());
        if (drain != null) {
            connectOutput(drain);
        }
    }

    public void tryToConnect2() {
        tryToConnect();
    }

    @Override
    public void flip() {
        AffineTransform af = new AffineTransform();
        Rectangle2D box = line().getBounds2D();
        double x = box.getX() + box.getWidth() / 2;
        af.translate(x, 0);
        af.scale(-1.0, 1.0);
        af.translate(-x, 0);
        in.transform(af);
        out.transform(af);
    }

    @Override
    public void setSelected() {
        this.color = Color.RED;
    }

    @Override
    public void setReleased() {
        this.color = Color.BLACK;
    }

    @Override
    public Shape getGInput() {
        return in;
    }

    @Override
    public Shape getGOutput() {
        return out;
    }

    @Override
    public Bloque getBloque() {
        // A wire has no panel.
        return null;
    }

    @Override
    public void removeDraw() {
        disconnectInput();
        disconnectAllOutput();
    }

    @Override
    public void openimage() {
        // The wire has no image.
    }
}
