/*
 * Draws an audio-source block: a picture loaded from disk, a short lead line and an output
 * connection square on its right. The constructor places each of these by shifting fixed template
 * shapes by the given position. dragIn moves the shapes together and flip mirrors them, so hit
 * testing through contains, painting and the square handed out by getGOutput stay lined up.
 * Selection switches the colour of the output square between red and black, while the lead line is
 * always black. openimage runs first in the constructor because flip reads the image's width.
 */
package lanreto;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.font.GlyphVector;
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
 * Gráfico del bloque de entrada de audio
 *
 */
public class GAudioEntrada extends AudioEntrada implements Drawable, GOutSignal {

    /**
     * Template lead line in block-local coordinates, running from the right edge of the 60-wide
     * picture area at x 60 to the output square at x 75.
     */
    private static final Path2D.Double polyline = new Path2D.Double(Path2D.WIND_EVEN_ODD, 5);
    /**
     * Output square is 10 by 10, centred on the lead line's y of 35.
     */
    private static final Rectangle2D.Double output = new Rectangle2D.Double(75, 30, 10, 10);
    private Color color = Color.BLACK;
    private Path2D.Double shape;
    private Path2D.Double out;
    private final BasicStroke stroke;
    private BufferedImage image;
    private Path2D.Double imageshape;

    static {
        polyline.moveTo(60, 35);
        polyline.lineTo(75, 35);
    }

    public GAudioEntrada(Point2D.Double pos, Simulator sim) {
        super(sim);
        openimage();
        // For pos (100, 50) the lead runs from (160, 85) to (175, 85), the output square covers
        // 175..185 by 80..90, and the hit box covers 100..160 by 50..120.
        AffineTransform at = AffineTransform.getTranslateInstance(pos.x, pos.y);
        this.shape = (Path2D.Double) at.createTransformedShape(polyline);
        this.out = (Path2D.Double) at.createTransformedShape(output);
        this.stroke = new BasicStroke(2);
        this.imageshape = (Path2D.Double) at.createTransformedShape(new Rectangle2D.Double(0, 0, 60, 70));

    }

    @Override
    public void draw(Graphics2D g) {
        Font font = new Font("monospaced", Font.BOLD, 15);
        // The description must contain an underscore, since name[1] is read; "Entrada_3" gives the
        // label "#3".
        String name[] = getDescription().split("_");
        GlyphVector shapetext = font.createGlyphVector(g.getFontRenderContext(), "#" + name[1]);
        g.setColor(Color.BLACK);
        g.setStroke(stroke);
        g.draw(shape);
        g.setColor(this.color);
        g.setStroke(stroke);
        // The picture is placed 10 left of and 5 above the hit box corner.
        g.drawImage(image, (int) this.imageshape.getBounds2D().getX() - 10, (int) this.imageshape.getBounds2D().getY() - 5, null);
        g.draw(out);
        g.drawGlyphVector(shapetext, (float) imageshape.getBounds2D().getX() + 10, (float) imageshape.getBounds2D().getY() + 20);

    }

    @Override
    public boolean contains(Point p) {
        return imageshape.contains(p);
    }

    @Override
    public void dragIn(int dx, int dy) {
        AffineTransform at = AffineTransform.getTranslateInstance(dx, dy);
        // All three shapes take the same delta so they stay aligned; existing links are kept.
        this.imageshape.transform(at);
        this.shape.transform(at);
        this.out.transform(at);
    }

    @Override
    public void flip() {
        AffineTransform af = new AffineTransform();
        Rectangle2D box = this.imageshape.getBounds2D();
        // The axis is the hit box centre: a box at x 100 with width 60 gives 130, so the output
        // square at 175..185 moves to 75..85. The hit box is symmetric about this axis and stays
        // as it is.
        double x = box.getX() + box.getWidth() / 2;
        af.translate(x, 0);
        af.scale(-1.0, 1.0);
        af.translate(-x, 0);
        shape.transform(af);
        out.transform(af);

        // Espejo horizontal de la imagen
        AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);
        // Scaling by -1 and then shifting by the width maps pixel column u to width minus u, so
        // the picture mirrors within its own bounds; filter with a null destination returns a new
        // image.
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
    public Shape getGOutput() {
        return out;
    }

    @Override
    public Shape getGInput() {
        return null;
    }

    @Override
    public void openimage() {
        try {
            // The relative path resolves against the working directory. On failure the trace is
            // printed and image keeps its earlier value.
            image = ImageIO.read(new File("./Images/audio80x80v2.png"));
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
        // The block has no input, so only its outgoing links are dropped.
        disconnectAllOutput();
    }
}
