/*
 * Builds the parameter panel for a Flanger block: frequency, impact and gain sliders whose
 * listeners pass the raw slider integers straight to the block with no scaling, plus a title and
 * an ID label. The block is updated only when a slider changes, so the starting values 10, 50 and
 * 100 are not sent when the panel is created.
 */
package lanreto;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PFlanger extends JPanel {
	
		private Flanger Flangerblock;
		static final int FPS_MIN = 0;
		static final int FPS_MAX = 30;
		static final int FPS_INIT = 15; //initial frames per second
		
		private JLabel title;
		
		private JSlider impactslider;
		private JSlider frequencyslider;
		private JSlider gainslider;
		
		private JLabel frequencylabel;
		private JLabel impactlabel;
		private JLabel gainlabel;
		
		public PFlanger(Flanger Flanger_in)
	    {
			this.Flangerblock = Flanger_in;
			
			Dimension panelD = new Dimension(320, 160);
	        setPreferredSize(panelD);
			
	        frequencyslider= new JSlider(JSlider.HORIZONTAL,1, 100, 10);
			impactslider= new JSlider(JSlider.HORIZONTAL,1, 100, 50);
			gainslider= new JSlider(JSlider.HORIZONTAL,1, 200, 100);
			
			this.title = new JLabel("EFECTO FLANGER", JLabel.CENTER);
			
			frequencylabel = new JLabel("Frequency", JLabel.CENTER);
			impactlabel = new JLabel("Impact", JLabel.CENTER);
			gainlabel = new JLabel("Ganancia", JLabel.CENTER);
			
			gainslider.addChangeListener(
	            new ChangeListener(){
	                public void stateChanged(ChangeEvent e){
	                    if(null!=Flangerblock){
	                        int gainValue = gainslider.getValue(); //ENTRE 1 y 200
	                        
	                        // Unlike the delay panel, the integer is not divided, so a slider at
	                        // 150 sends 150.
	                        Flangerblock.setGain(gainValue);
	                    }
	                }
	            }
	        );
			
				impactslider.addChangeListener(
		            new ChangeListener(){
		                public void stateChanged(ChangeEvent e){
		                    if(null!=Flangerblock){
		                       
		                        int impactValue= impactslider.getValue(); //ENTRE 1-100
		                        Flangerblock.setImpact(impactValue);
		                    }
		                }
		            }
		        );
			
				frequencyslider.addChangeListener(
		            new ChangeListener(){
		                public void stateChanged(ChangeEvent e){
		                    if(null!=Flangerblock){
		                        int frequencyValue= frequencyslider.getValue();//ENTRE 1-100
		                        // Changes apply at once on each slider move, including
		                        // intermediate positions during a drag.
		                        Flangerblock.setFrequency(frequencyValue);
		                    }
		                }
		            }
		        );
			
			
			
			//now add Swing items
	        setLayout(new GridLayout(4, 2)); //set up 4 rows and 2 columns
	        // Four rows of two cells, filled row by row: title and ID first, then each label
	        // beside its slider.
	        add(title);
	        // Uses the description segment after the first underscore as the ID, so the
	        // description must contain an underscore.
	        add(new JLabel("ID: #" + Flangerblock.getDescription().split("_")[1], JLabel.CENTER));
	        add(frequencylabel);
	        
	        Dimension d3 = frequencyslider.getPreferredSize();
	        // Each slider asks for 50 px less width than its default preferred size and keeps its
	        // default height.
	        frequencyslider.setPreferredSize(new Dimension(d3.width-50, d3.height));
	        add(frequencyslider);
	        add(impactlabel);
	        
	        Dimension d2 = impactslider.getPreferredSize();
	        impactslider.setPreferredSize(new Dimension(d2.width-50, d2.height));
	        add(impactslider);
	        
	        add(gainlabel);
	        Dimension d = gainslider.getPreferredSize();
	        gainslider.setPreferredSize(new Dimension(d.width-50, d.height));
	        add(gainslider);
	        
	    }

}
