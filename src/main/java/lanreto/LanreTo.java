/*
 * Starts the program: builds the main frame, sets it to exit on close, loads its icon from a
 * relative Images path and shows it.
 */
package lanreto;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class LanreTo 
{
    public static void main(String args[])
    {
        LanreToFrame circuitFrame= new LanreToFrame();
        circuitFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        ImageIcon projecticon = new ImageIcon("./Images/icono.gif");
        circuitFrame.setIconImage(projecticon.getImage());
        circuitFrame.setVisible(true);
    }    
}
