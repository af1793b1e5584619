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
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class GFiltroPasaalto extends FiltroPasaalto implements Drawable, GOutSignal, GInSignal {

    /**
     * Template in block-local coordinates; each constructor keeps a translated copy, so this
     * static path is never moved.
     */
    private static final Path2D.Double polyline = new Path2D.Double(Path2D.WIND_EVEN_ODD, 10);
    private static final Rectangle2D.Double input = new Rectangle2D.Double(-5, 15, 10, 10);//generar los espacios para conectar
    private static final Rectangle2D.Double output = new Rectangle2D.Double(115, 15, 15, 10);// generar espacios para conectar
    private Color color = Color.BLACK;//color para dibujar
    private Path2D.Double shape;
    private Path2D.Double in;//espacio conectar
    private Path2D.Double out;//espacio conectar
    private final BasicStroke stroke;//linea
    private BufferedImage image;//imagen a cargar asociada al grafico
    private Path2D.Double imageshape;//una figura correspondiente a la imagen donde se dibuja

    static {
        polyline.moveTo(0, 20); //ubicacion de la linea
        polyline.lineTo(20, 20);// y su tamaño 
        polyline.moveTo(100, 20);
        polyline.lineTo(120, 20);
    }

    public GFiltroPasaalto(Point2D.Double pos) {
        openimage();//llamada al metodo para cargar el png
        AffineTransform at = AffineTransform.getTranslateInstance(pos.x, pos.y);//para anclar los puntos a las cordenadas pos.x y pos.y
        this.shape = (Path2D.Double) at.createTransformedShape(polyline);//dibujar la polilinea, ubicada en ese punto y con ese tamaño
        this.in = (Path2D.Double) at.createTransformedShape(input);//dibuja un rectangulo y lo ajusta en el punto pos.in, con su tamaño asignado
        this.out = (Path2D.Double) at.createTransformedShape(output);//dibuja un rectangulo y lo ajusta en el punto pos.out, con su tamaño asignado
        this.stroke = new BasicStroke(4);// creando el stroke
        // This 80x50 rectangle between the stubs is the click area and the image anchor.
        this.imageshape = (Path2D.Double) at.createTransformedShape(new Rectangle2D.Double(20, 0, 80, 50));

    }

    @Override
    public void draw(Graphics2D g) {
        Font font = new Font("monospaced", Font.BOLD, 15);
        // The description must contain "_" or name[1] throws; "Filtro_4" is shown as "#4".
        String name[] = getDescription().split("_");
        GlyphVector shapetext = font.createGlyphVector(g.getFontRenderContext(), "#" + name[1]);
        g.setColor(this.color);
        g.setStroke(stroke);
        g.draw(shape);
        g.setStroke(new BasicStroke(2));
        // The image is drawn 20 px above the click rectangle, after the stubs.
        g.drawImage(image, (int) this.imageshape.getBounds2D().getX(), (int) this.imageshape.getBounds2D().getY() - 20, null);
        // A filled input box means a source is connected.
        if (this.hasConnectedSource()) {
            g.fill(this.in);

        } else {
            g.draw(in);
        }
        g.draw(this.out);
        // The stub path has zero height, so its bounds start at local (0, 20) and the label lands
        // at pos + (75, 50), in the selection colour.
        g.drawGlyphVector(shapetext, (float) shape.getBounds2D().getX() + 75, (float) shape.getBounds2D().getY() + 30);
    }

    @Override
    public boolean contains(Point p) {
        return imageshape.contains(p);
    }

    @Override
    public void dragIn(int dx, int dy) {
        AffineTransform at = AffineTransform.getTranslateInstance(dx, dy);
        this.shape.transform(at);
        this.imageshape.transform(at);
        this.in.transform(at);
        this.out.transform(at);
        // Any drag drops both the input link and every output link.
        disconnectInput();
        disconnectAllOutput();
    }

    @Override
    public void flip() {
        // Mirror about local x 60, the centre of both the stubs and the click rectangle, so that
        // rectangle stays put. The input box at -5..5 moves to 115..125 and the output box at
        // 115..130 moves to -10..5.
        AffineTransform af = new AffineTransform();
        Rectangle2D box = this.shape.getBounds2D();
        double x = box.getX() + box.getWidth() / 2;
        af.translate(x, 0);
        af.scale(-1.0, 1.0);
        af.translate(-x, 0);
        shape.transform(af);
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
    public Shape getGOutput() {
        return out;
    }

    @Override
    public Shape getGInput() {
        return in;
    }

    @Override
    public Bloque getBloque() {
        // The drawable is its own processing block.
        return this;
    }

    @Override
    public void removeDraw() {
        disconnectInput();
        disconnectAllOutput();
    }

    @Override
    public void openimage() {
        try {
            image = ImageIO.read(new File("./Images/highpass.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
