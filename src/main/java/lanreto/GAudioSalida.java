/*
 * Draws an audio-sink block: a picture, a short lead line and an input connection square on its
 * left. The constructor places each of these by shifting fixed templates by the given position.
 * The input square is filled while hasConnectedDrains reports a link and outlined otherwise, and
 * it is the shape getGInput hands out for linking. dragIn shifts every shape together and drops
 * the input link. flip mirrors the lead and square about the picture's centre and also mirrors the
 * picture.
 */
package lanreto;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Gráfico del bloque de salida de audio
 *
 */
class GAudioSalida extends AudioSalida implements Drawable, GInSignal {

    private static final Path2D.Double polyline = new Path2D.Double(Path2D.WIND_EVEN_ODD, 10);
    /**
     * The input square sits left of the picture at x -20..-10, centred on the lead's y of 35.
     */
    private static final Rectangle2D.Double input = new Rectangle2D.Double(-20, 30, 10, 10);
    private Color color = Color.BLACK;
    private Path2D.Double shape;
    private Path2D.Double in;
    private Path2D.Double out;
    private final BasicStroke stroke;
    private BufferedImage image;
    private Path2D.Double imageshape;

    static {
        polyline.moveTo(-10, 35);
        polyline.lineTo(10, 35);
    }

    public GAudioSalida(Point2D.Double pos, Simulator sim) {
        super(sim);
        openimage();
        AffineTransform at = AffineTransform.getTranslateInstance(pos.x, pos.y);
        this.shape = (Path2D.Double) at.createTransformedShape(polyline);
        this.in = (Path2D.Double) at.createTransformedShape(input);
        this.stroke = new BasicStroke(2);
        // The hit box is 80 by 70 from pos; for pos (0, 0) it spans 0..80, with the lead running
        // from -10 to 10.
        this.imageshape = (Path2D.Double) at.createTransformedShape(new Rectangle2D.Double(0, 0, 80, 70));

    }

    @Override
    public void draw(Graphics2D g) {
        g.setColor(Color.BLACK);
        g.setStroke(stroke);
        g.draw(shape);
        g.setColor(this.color);
        g.setStroke(stroke);
        g.drawImage(image, (int) this.imageshape.getBounds2D().getX(), (int) this.imageshape.getBounds2D().getY() - 5, null);
        if (hasConnectedDrains()) {
            g.fill(this.in);
        } else {
            g.draw(in);
        }
    }

    @Override
    public boolean contains(Point p) {
        return this.imageshape.contains(p);
    }

    @Override
    public void dragIn(int dx, int dy) {
        AffineTransform at = AffineTransform.getTranslateInstance(dx, dy);
        this.shape.transform(at);
        this.in.transform(at);
        this.imageshape.transform(at);
        // The input link is dropped after the move, so a dragged sink has to be connected again.
        disconnectInput();
    }

    @Override
    public void flip() {
        AffineTransform af = new AffineTransform();
        Rectangle2D box = this.imageshape.getBounds2D();
        // The axis is the hit box centre: a box at x 0 with width 80 gives 40, so the input square
        // at -20..-10 moves to 90..100, on the picture's right.
        double x = box.getX() + box.getWidth() / 2;
        af.translate(x, 0);
        af.scale(-1.0, 1.0);
        af.translate(-x, 0);
        shape.transform(af);
        in.transform(af);

        // Espejo horizontal de la imagen
        AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);
        // Same in-place pixel mirror as in the source block, so the picture faces the same side as
        // the moved square.
        tx.translate(-image.getWidth(null), 0);
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
        image = op.filter(image, null);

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
        return null;
    }

    @Override
    public void openimage() {
        try {
            // If reading fails, the trace is printed and image keeps its earlier value.
            image = ImageIO.read(new File("./Images/AudioOut80x80v2.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bloque getBloque() {
        return null;
    }

    @Override
    public void removeDraw() {
        // Removing the drawing drops only the input link; this block has no output.
        disconnectInput();
    }

}
