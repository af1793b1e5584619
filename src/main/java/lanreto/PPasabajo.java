/*
 * Builds the parameter panel for a FiltroPasabajo block, laid out like the FiltroPasaalto panel: a
 * 1..12000 slider starting at 4000 whose value goes unchanged to setFreqCorte, plus a title, an ID
 * and a label giving the unit as Hz.
 */
package lanreto;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PPasabajo extends JPanel {

		private FiltroPasabajo Filterblock;
		
		
		private JLabel title;
		
		private JSlider freqslider;
		private JLabel freqlabel;
		
		public PPasabajo(FiltroPasabajo Filtro_in)
	    {
			this.Filterblock = Filtro_in;
			
			Dimension panelD = new Dimension(320, 160);
	        setPreferredSize(panelD);
			
	        freqslider= new JSlider(JSlider.HORIZONTAL,1, 12000, 4000);
	        Hashtable<Integer, JLabel> labelTable=new Hashtable<Integer, JLabel>();
	        labelTable.put( new Integer( 0 ), new JLabel("Stop"));
	        labelTable.put( new Integer(12000),new JLabel("12000") );
	        labelTable.put( new Integer(1), new JLabel("1") );
	        // With a label table set, the slider paints these labels instead of generating numeric
	        // ones; major ticks are still drawn every 1000.
	        freqslider.setLabelTable( labelTable );
	        freqslider.setMajorTickSpacing(1000);
	        freqslider.setPaintTicks(true);
	        freqslider.setPaintLabels(true);
			
			this.title = new JLabel("FILTRO PASABAJO", JLabel.CENTER);
			
			freqlabel= new JLabel("Freq. Corte [Hz]", JLabel.CENTER);
			
				freqslider.addChangeListener(
		            new ChangeListener(){
		                public void stateChanged(ChangeEvent e){
		                    // Fires on every change, including intermediate positions while
		                    // dragging; nothing is sent before the first change.
		                    if(null!=Filterblock){
		                        int freq = freqslider.getValue(); //ENTRE 1 y 12000
		                        Filterblock.setFreqCorte(freq);
		                    }
		                }
		            }
		        );
			
			
			
			//now add Swing items
	        setLayout(new GridLayout(2, 2)); //set up 2 rows and 2 columns
	        //first row
	        add(title);
	        // Shows the description segment after the first underscore, e.g. "F_7" becomes "ID:
	        // #7".
	        add(new JLabel("ID: #" + Filterblock.getDescription().split("_")[1], JLabel.CENTER));
	        add(freqlabel);
	        
	        Dimension d3 = freqslider.getPreferredSize();
	        freqslider.setPreferredSize(new Dimension(d3.width-50, d3.height));
	        add(freqslider);
	        
	    }
	
}
