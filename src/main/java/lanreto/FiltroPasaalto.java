package lanreto;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.filters.HighPass;

import java.util.ArrayList;

import javax.swing.JPanel;

public class FiltroPasaalto extends Bloque 
{
    /**
     * Several sources may be stored, but only the first one feeds the signal.
     */
    private ArrayList<OutSignal> sources;
    private static int nextId = 0;    //Cuenta de elementos(se auto incrementa)
    private AudioDispatcher dispatcher;
    private int FreqCorte = 3000;

    private PPasaalto panel;
    
    public FiltroPasaalto()
    {
        super(nextId++);
        sources=new ArrayList<OutSignal>();
	panel=new PPasaalto(this);
    }
    
    @Override
    public void connectInput(OutSignal output) 
    {
        sources.add(output);   //elementos del tipo OUTsignal
        output.connectDrain(this);  //Conecta  de regreso la entrada con la salida
    }

    @Override
    public void disconnectInput() {         //Desconexta el Output y esta nos debe dejar libres
            // Always removes index 0 after unhooking it, so the loop ends once every source is
            // dropped.
            while (!sources.isEmpty()){
                sources.get(0).removeFromDrains(this);  //eliminamos la coneccion por los drains
                sources.remove(0);  //Se hace nula la conexion porque debe quedar libre
            }    
    }

    @Override
    public void addSource(OutSignal output) 
    {
        sources.add(output);  //elementos del tipo OUTsignal llegan en una array
    }

    @Override
    public void removeFromSource(OutSignal output) 
    {
        // Removes only the first matching entry; duplicates from repeated connects stay.
        sources.remove(output);
    }

    
    public boolean hasConnectedSource() {
        return (sources.size()>0);
    }

    @Override
    public void computeOutput() 
    {
        // Cutoff is FreqCorte/10 in integer division: 3000 gives 300 Hz, and 3005 also gives 300.
        setProcessors(dispatcher, new HighPass(FreqCorte/10,dispatcher.getFormat().getSampleRate()));
        System.out.println("Frecuancia de Corte: " + FreqCorte);
        propagateOutputValue();
    }
    
    //Funcion para diagramas de simulacion 
    @Override
    public AudioDispatcher getDispatcher() 
    {
        return dispatcher;
    }
    
    @Override
    public void inputValueChanged()
    {
        // Requires at least one source; an empty list throws IndexOutOfBoundsException.
        dispatcher=sources.get(0).getDispatcher();
        computeOutput();
    }
    
    @Override
    public JPanel getPanel() {
        return panel;
    }
    
    public void setFreqCorte(int newfreq)
    {
        FreqCorte=newfreq;
    }
}
