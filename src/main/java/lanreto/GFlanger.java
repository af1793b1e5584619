/*
 * Draws a Flanger block on the circuit canvas as a picture between two lead lines, with a square
 * input terminal on the left and a wider output terminal on the right. The constructor moves fixed
 * template shapes to the given position. dragIn and flip then transform those same copies in
 * place, so drawing, hit-testing and the terminal shapes handed to the wiring code follow the
 * block. Moving or deleting the block drops all of its connections.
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
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class GFlanger extends Flanger implements Drawable,GOutSignal,GInSignal{
	/**
	 * Template leads in block-local coordinates: two separate segments, x 0..20 and x 100..120 at
	 * y 20, leaving room for the 80-wide picture between them.
	 */
	private static final Path2D.Double polyline=new Path2D.Double(Path2D.WIND_EVEN_ODD, 10);
	/**
	 * Input terminal centred on the left lead's end at (0,20); it is drawn filled when a source is
	 * connected and outlined otherwise.
	 */
	private static final Rectangle2D.Double input= new Rectangle2D.Double(-5,15,10,10);
	private static final Rectangle2D.Double output= new Rectangle2D.Double(115,15,15,10);
	private Color color=Color.BLACK;
	private Path2D.Double shape;
	private Path2D.Double in;
	private Path2D.Double out;
	private final BasicStroke stroke;
	private Graphics2D g1;
	private BufferedImage image;
	private Path2D.Double imageshape;
	
	
	static {
		polyline.moveTo(0, 20);
		polyline.lineTo(20, 20);
		polyline.moveTo(100, 20);
		polyline.lineTo(120,20);
	}
	
	public GFlanger(Point2D.Double pos) {
		super();
		this.openimage();
		AffineTransform at= AffineTransform.getTranslateInstance(pos.x, pos.y);
		shape= (Path2D.Double) at.createTransformedShape(polyline);
		in=(Path2D.Double) at.createTransformedShape(input);
		out=(Path2D.Double) at.createTransformedShape(output);
		stroke= new BasicStroke(4f);
		// This box is the hit area for selection; the picture itself is drawn 20 px above the
		// box's top edge.
		imageshape=(Path2D.Double) at.createTransformedShape(new Rectangle2D.Double(20,0,80,50));
	}
	
	@Override
	public void draw(Graphics2D g) {
		
		Font font = new Font("monospaced", Font.BOLD, 15);
		String[] name=this.getDescription().split("_");
		// Shows the part of the description after the first underscore, so the description must
		// contain one or the indexing fails.
		GlyphVector shapetext=font.createGlyphVector(g.getFontRenderContext(),"#"+name[1]);
		g.drawImage(image,(int) imageshape.getBounds2D().getX(),(int) imageshape.getBounds2D().getY()-20,null);
		
		
		this.g1=g;
		g.setColor(color);
		g.setStroke(stroke);
		g.draw(shape);
		g.setStroke(new BasicStroke(2f));
		
		if(hasConnectedSource()) g.fill(in); else g.draw(in);
		g.draw(out);
		g.setColor(Color.white);
		g.drawGlyphVector(shapetext, (float) shape.getBounds2D().getX()+75, (float) shape.getBounds2D().getY()+30);
		
	}
	

	@Override
	public boolean contains(Point p) {
		return imageshape.contains(p);
	}
	

	@Override
	public void dragIn(int dx, int dy) {
		AffineTransform at= AffineTransform.getTranslateInstance(dx, dy);
		shape.transform(at);
		imageshape.transform(at);
		in.transform(at);
		out.transform(at);
		disconnectInput();
		disconnectAllOutput();
	}

	@Override
	public void flip() {
		AffineTransform af= new AffineTransform();
		Rectangle2D box= shape.getBounds2D();
		// Mirrors about the vertical centre line of the leads: with the block at x=0 the centre is
		// 60, so the input square at -5..5 moves to 115..125 and input and output swap sides.
		double x=box.getX()+box.getWidth()/2;
		af.translate(x,0);
		af.scale(-1, 1);
		af.translate(-x, 0);
		shape.transform(af);
		in.transform(af);
		out.transform(af);
		}
	
	@Override
	public void setSelected() {
		color=Color.RED;
		
	}

	@Override
	public void setReleased() {
		color=Color.BLACK;
		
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
			image =ImageIO.read(new File("./Images/Flanger.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
