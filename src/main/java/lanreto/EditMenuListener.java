package lanreto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
   This class handles the menu requests.
*/
public class EditMenuListener implements ActionListener
{  
   /**
      Constructs the menu listener.
      @param c the circuit on which the menu operations operate
   */
   public EditMenuListener(SoundCircuit c)
   { 
      circuit = c;
   }

   public void actionPerformed(ActionEvent e)
   {  
      // get selected menu item text
      JMenuItem menuItem = (JMenuItem) e.getSource();
      // The source is cast to JMenuItem, so this listener only suits menu items.
      String text = menuItem.getText();

      // Matches on item text, so a renamed menu item stops working; the frame's Start item is
      // wired to another listener.
      if (text.equals("Start"))
         circuit.simulate();
      if (text.equals("Cerrar"))
         System.exit(0);
      if (text.equals("Escuchar"))
      {circuit.escuchar();
      }
   }


   private SoundCircuit circuit;
}
