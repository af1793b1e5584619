package lanreto;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.GainProcessor;
import be.tarsos.dsp.effects.FlangerEffect;

import java.util.ArrayList;

import javax.swing.JPanel;

public class Flanger extends Bloque 
{
    /**
     * Only the first stored source feeds the signal, even when several are connected.
     */
    private ArrayList<OutSignal> sources;
    private static int nextId = 0;    //Cuenta de elementos(se auto incrementa)
    
    /*
    When the lag is set to 1 (second), the echo is attenuated by the factor defined in decay.
    Implemented using formula
        y[n] = x[n] + max(decay, decay * alpha) * y[n-lag]
    with alpha rising and falling between one and zero with the speed defined by frequency.
    */
    
    private FlangerEffect flangerEffect;
    private GainProcessor inputGain;
    
    /**
     * The setters change all but the length. Units are percent, milliseconds and tenths of Hz:
     * 100 gives gain 1.0, 20 gives 0.02 s, 50 gives 0.5, 10 gives 1.0 Hz.
     */
    private int Gain=100;
    private int defaultLength=20;
    private int Impact=50;
    private int Frequency=10;
    
    private AudioDispatcher dispatcher;
    private PFlanger panel;
    
    public Flanger()
    {
        super(nextId++);
        sources=new ArrayList<OutSignal>();
	panel=new PFlanger(this);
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
        sources.remove(output);
    }

    
    public boolean hasConnectedSource() {
        return (sources.size()>0);
    }

    @Override
    public void computeOutput() 
    {
        // The d suffix forces floating division; plain int division would turn 20/1000 into 0.
        flangerEffect = new FlangerEffect(defaultLength/1000d,  Impact/100d, dispatcher.getFormat().getSampleRate(),Frequency/10d);
        inputGain = new GainProcessor(Gain/100d);
        // Gain goes in first, so the flanger works on the scaled signal.
        setProcessors(dispatcher, inputGain, flangerEffect);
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
    
    public void setGain(int newgain)
    {
        // Percent: 80 gives gain 0.8 at the next computeOutput.
        Gain=newgain;
    }
    
    public void setImpact(int newimpact)
    {
        // Percent: 50 gives 0.5.
        Impact=newimpact;
    }
    
    public void setFrequency(int newfrequency)
    {
        // Tenths of Hz: 5 gives 0.5 Hz.
        Frequency=newfrequency;
    }

    
}
