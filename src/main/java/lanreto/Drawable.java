/*
 * Contract for items drawn on a circuit panel: painting, hit testing, dragging and selection, plus
 * access to the block behind the drawing and its input and output shapes.
 */
package lanreto;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;

public interface Drawable 
{
    public void draw(Graphics2D g2);
    
    public boolean contains(Point pos);
    
    public void dragIn(int x, int y);
    
    public void flip();
    
    public void setSelected(); //pongo a select
    
    public void setReleased();
    
    public void removeDraw();
     
    public Bloque getBloque();
    
    public Shape getGInput();
    
    public Shape getGOutput();
    
    public void openimage();

}
