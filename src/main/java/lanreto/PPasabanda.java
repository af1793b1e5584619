package lanreto;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel para un filtro pasabanda
 */
public class PPasabanda extends JPanel {
    private FiltroPasabanda Filterblock;
    private JLabel title;
    private JSlider freqaltaslider;
    private JSlider freqbajaslider;
    private JLabel freqaltalabel;
    private JLabel freqbajalabel;

    /**
     * Constructor del panel
     * @param Filtro_in El filtro del que toma los parametros
     */
    public PPasabanda(FiltroPasabanda Filtro_in){
        this.Filterblock = Filtro_in;

        // El tamano del panel se fija
        Dimension panelD= new Dimension(320,160);
        // The panel asks for 320 by 160 pixels, so each of the two grid columns gets about 160
        // pixels of width.
        this.setPreferredSize(panelD);

        // Se configuran los sliders con sus frecuencias de corte iniciales
        freqaltaslider=new JSlider(SwingConstants.HORIZONTAL,1,12000,4000);
        freqbajaslider=new JSlider(SwingConstants.HORIZONTAL,1,12000,500);

        // Labels centrados
        title=new JLabel("FILTRO PASABANDA",SwingConstants.CENTER);
        freqaltalabel=new JLabel("Freq. Corte Sup.",SwingConstants.CENTER);
        freqbajalabel=new JLabel("Freq. Corte Inf.",SwingConstants.CENTER);

        // Both sliders share this one table, so a change to it shows on both. Labels are set only
        // for 0, 1 and 12000.
        Hashtable labelTable = new Hashtable();
        labelTable.put (new Integer(0),new JLabel("Stop"));
        labelTable.put (new Integer(12000),new JLabel("12000"));
        labelTable.put (new Integer(1),new JLabel("1"));
        freqaltaslider.setLabelTable(labelTable);
        freqbajaslider.setLabelTable(labelTable);

        // Ticks are counted from the minimum of 1, so they fall at 1, 1001, 2001 and so on up to
        // 11001, not on round thousands.
        freqaltaslider.setMajorTickSpacing(1000);
        freqaltaslider.setPaintTicks(true);
        freqaltaslider.setPaintLabels(true);

        freqbajaslider.setMajorTickSpacing(1000);
        freqbajaslider.setPaintTicks(true);
        freqbajaslider.setPaintLabels(true);

        // Cuando el usuario cambia los valores de los sliders, se actualizan las frecuencias de corte del filtro correspondiente
        freqaltaslider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent arg0) {
                if (Filterblock != null){ // Just in case
                    // This runs for every value passed while dragging, not only on release, so the
                    // filter is updated continuously.
                    int freq = freqaltaslider.getValue();
                    Filterblock.setFreqAlta(freq);
                }
            }
        });
        freqbajaslider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent arg0) {
                if (Filterblock != null){ // Just in case
                    int freq = freqbajaslider.getValue();
                    Filterblock.setFreqBaja(freq);
                }
            }
        });

        // Cells fill row by row in the order added: title and ID, then the upper cutoff label and
        // slider, then the lower cutoff label and slider.
        this.setLayout(new GridLayout(3,2));

        this.add(title);
        // The description must contain "_" followed by text. For example, "Pasabanda_3" shows "ID:
        // #3". Without an underscore this throws ArrayIndexOutOfBoundsException.
        this.add(new JLabel("ID: #"+Filterblock.getDescription().split("_")[1],SwingConstants.CENTER));

        // Se reduce la anchura de los sliders
        this.add(freqaltalabel);
        // The preferred size is read after ticks and labels are set, so it includes them.
        // Shrinking it by 50 pixels helps the slider fit its column.
        Dimension d3 = freqaltaslider.getPreferredSize();
        freqaltaslider.setPreferredSize(new Dimension(d3.width-50, d3.height));
        this.add(freqaltaslider);
        this.add(freqbajalabel);
        Dimension d2 = freqbajaslider.getPreferredSize();
        freqbajaslider.setPreferredSize(new Dimension(d2.width-50, d2.height));
        this.add(freqbajaslider);
    }
}
