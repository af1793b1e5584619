package lanreto;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.filters.HighPass;
import be.tarsos.dsp.filters.LowPassFS;

import java.util.ArrayList;

import javax.swing.JPanel;

public class FiltroPasabanda extends Bloque 
{
    /**
     * Only the first stored source feeds the signal, even when several are connected.
     */
    private ArrayList<OutSignal> sources;
    private static int nextId = 0;    //Cuenta de elementos(se auto incrementa)
    private AudioDispatcher dispatcher;
    private int FreqAlta = 3000;
    private int FreqBaja = 500;
    private PPasabanda panel;
    
    public FiltroPasabanda()
    {
        super(nextId++);
        sources=new ArrayList<OutSignal>();
        panel=new PPasabanda(this);
    }
    
    @Override
    public void connectInput(OutSignal output) 
    {
        sources.add(output);   //elementos del tipo OUTsignal
        output.connectDrain(this);  //Conecta  de regreso la entrada con la salida
    }

    @Override
    public void disconnectInput() {         //Desconexta el Output y esta nos debe dejar libres
            // Index 0 is unhooked and removed each pass until no source remains.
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
        // Removes only the first matching entry; repeated connects leave duplicates.
        sources.remove(output);
    }

    
    public boolean hasConnectedSource() {
        return (sources.size()>0);
    }

    @Override
    public void computeOutput() 
    {
        // Low-pass at FreqAlta/10, then high-pass at FreqBaja/10, both in integer division: the
        // defaults pass roughly 50 to 300 Hz.
        setProcessors(dispatcher, new LowPassFS(FreqAlta/10,dispatcher.getFormat().getSampleRate()),
                new HighPass(FreqBaja/10,dispatcher.getFormat().getSampleRate()));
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

    public void setFreqAlta(int newfreq)
    {
        // Divided by 10 when applied: 3000 becomes a 300 Hz low-pass cutoff.
        FreqAlta=newfreq;
    }
    
    public void setFreqBaja(int newfreq)
    {
        // Divided by 10 when applied: 500 becomes a 50 Hz high-pass cutoff.
        FreqBaja=newfreq;
    }
}
