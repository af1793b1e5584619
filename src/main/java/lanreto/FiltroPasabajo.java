package lanreto;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.filters.LowPassFS;

import java.util.ArrayList;

import javax.swing.JPanel;

public class FiltroPasabajo extends Bloque 
{
    /**
     * More than one source may be stored, but only the first one feeds the signal.
     */
    private ArrayList<OutSignal> sources;
    private static int nextId = 0;    //Cuenta de elementos(se auto incrementa)
    private AudioDispatcher dispatcher;
    private int FreqCorte = 3000;

    private PPasabajo panel;
    
    public FiltroPasabajo()
    {
        super(nextId++);
        sources=new ArrayList<OutSignal>();
	panel=new PPasabajo(this);
    }
    
    @Override
    public void connectInput(OutSignal output) 
    {
        sources.add(output);   //elementos del tipo OUTsignal
        output.connectDrain(this);  //Conecta  de regreso la entrada con la salida
    }

    @Override
    public void disconnectInput() {         //Desconexta el Output y esta nos debe dejar libres
            // Index 0 is unhooked and removed each pass, so the loop stops once no source is left.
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
        // Only the first matching entry goes; duplicates from repeated connects remain.
        sources.remove(output);
    }

    
    public boolean hasConnectedSource() {
        return (sources.size()>0);
    }

    @Override
    public void computeOutput() 
    {
        // Cutoff is FreqCorte/10 in integer division: the default 3000 gives 300 Hz, 3009 still
        // gives 300.
        setProcessors(dispatcher, new LowPassFS(FreqCorte/10,dispatcher.getFormat().getSampleRate()));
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
        // Needs at least one source; an empty list throws IndexOutOfBoundsException.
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
