/*
 * Builds the parameter panel for a Delay block: three sliders whose change listeners scale the
 * slider integers and push them into the block, plus a title and an ID label. Values reach the
 * block only when a slider changes, so the starting positions are not sent when the panel is
 * built.
 */
package lanreto;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PDelay extends JPanel {
	
		private Delay delayblock;
		static final int FPS_MIN = 0;
		static final int FPS_MAX = 30;
		static final int FPS_INIT = 15; //initial frames per second
		
		private JLabel title;
		
		private JSlider decayslider;
		private JSlider echoslider;
		private JSlider gainslider;
		
		private JLabel decaylabel;
		private JLabel echolabel;
		private JLabel gainlabel;
		
		public PDelay(Delay delay_in)
	    {
			this.delayblock = delay_in;
			
			Dimension panelD = new Dimension(320, 160);
	        setPreferredSize(panelD);
			
	        // JSlider(orientation, min, max, value): decay 1..100 from 50, echo
	        // 1..4000 ms from 2000, gain 0..200 from 100.
	        decayslider= new JSlider(JSlider.HORIZONTAL,1, 100, 50);
			echoslider= new JSlider(JSlider.HORIZONTAL,1, 4000, 2000);
			gainslider= new JSlider(JSlider.HORIZONTAL,0, 200, 100);
			
			this.title = new JLabel("EFECTO DELAY", JLabel.CENTER);
			
			decaylabel = new JLabel("Decay", JLabel.CENTER);
			echolabel = new JLabel("Echo lengs (in ms)", JLabel.CENTER);
			gainlabel = new JLabel("Ganancia", JLabel.CENTER);
			
			gainslider.addChangeListener(
	            new ChangeListener(){
	                public void stateChanged(ChangeEvent e){
	                    if(null!=delayblock){
	                        int gain = gainslider.getValue();
	                        // Divides by 100, so the 0..200 slider gives a gain of 0.0..2.0, with
	                        // 100 meaning 1.0.
	                        double gainValue= gain/100.0;
	                        delayblock.setGain(gainValue);
	                    }
	                }
	            }
	        );
			
				echoslider.addChangeListener(
		            new ChangeListener(){
		                public void stateChanged(ChangeEvent e){
		                    if(null!=delayblock){
		                       
		                        int echo = echoslider.getValue();
		                        // Divides by 1000, so the default 2000 becomes 2.0 and the range
		                        // is 0.001..4.0.
		                        double echoValue= echo/1000.0;
		                        delayblock.setEchoLength(echoValue);
		                    }
		                }
		            }
		        );
			
				decayslider.addChangeListener(
		            new ChangeListener(){
		                public void stateChanged(ChangeEvent e){
		                    if(null!=delayblock){
		                        int decay = decayslider.getValue();
		                        // Divides by 100, so decay runs from 0.01 to 1.0 and starts at
		                        // 0.5.
		                        double decayValue= decay/100.0;
		                        delayblock.setDecay(decayValue);
		                    }
		                }
		            }
		        );
			
			
			
			//now add Swing items
	        setLayout(new GridLayout(4, 2)); //set up 4 rows and 2 columns
	        // Grid cells fill row by row: title and ID first, then each label beside its slider.
	        add(title);
	        // Shows the description segment after the first underscore, e.g. "Delay_3" gives "ID:
	        // #3"; a description without an underscore makes this index fail.
	        add(new JLabel("ID: #" + delayblock.getDescription().split("_")[1], JLabel.CENTER));
	        add(decaylabel);
	        
	        Dimension d = decayslider.getPreferredSize();
	        // Each slider asks for 50 px less width than its default preferred size.
	        decayslider.setPreferredSize(new Dimension(d.width-50, d.height));
	        add(decayslider);
	        add(echolabel);
	        
	        Dimension d1 = echoslider.getPreferredSize();
	        echoslider.setPreferredSize(new Dimension(d1.width-50, d.height));
	        add(echoslider);
	        
	        add(gainlabel);
	        Dimension d2 = gainslider.getPreferredSize();
	        gainslider.setPreferredSize(new Dimension(d2.width-50, d.height));
	        add(gainslider);
	        
	    }

}
