package lanreto;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.GainProcessor;
import be.tarsos.dsp.effects.DelayEffect;

import javax.swing.JPanel;

/**
 * Echo block with one source; it applies input gain and then the echo on the dispatcher shared
 * with that source.
 */
public class Delay extends Bloque 
{
    
    private OutSignal connected;
    private static int nextId = 0;    //Cuenta de elementos(se auto incrementa)
    
    private AudioDispatcher dispatcher;
    private DelayEffect delayEffect;
    
    private double Gain;
    private double Delay;
    private double Decay;
    
    /**
     * Stored as percent and milliseconds: 100 means gain 1.0, 200 means 0.2 s, 50 means decay 0.5.
     */
    private final double defaultInputGain=100;
    private final double defaultDelay=200;
    private final double defaultDecay=50;
    
    private GainProcessor inputGain;
    private PDelay panel;

    
    public Delay()
    {
        super(nextId++);
        connected=null;
        dispatcher=null;
        panel=new PDelay(this);
        
        Gain=defaultInputGain;
        Delay=defaultDelay;
        Decay=defaultDecay;
    }
    
    @Override
    public void connectInput(OutSignal output) 
    {
        connected = output;          //conecta la entrada
        output.connectDrain(this);  //Conecta  de regreso la entrada con la salida
    }

    @Override
    public void disconnectInput() {         //Desconexta el Output y esta nos debe dejar libres
            // Runs at most once; it unhooks from the source's drains before clearing the link.
            while (connected!=null)
            {
                connected.removeFromDrains(this);  //eliminamos la coneccion por los drains
                connected=null;  //Se hace nula la conexion porque debe quedar libre
            }
                
    }

    @Override
    public void addSource(OutSignal output) 
    {
        connected = output;
    }

    @Override
    public void removeFromSource(OutSignal output) 
    {
        connected=null;
    }
    
   
    /**
     * The same dispatcher object carries the whole chain, so the order of calls sets the
     * processing order; a call on the same dispatcher replaces the processors of the call before
     * (see Bloque.setProcessors).
     */
    @Override
    public void computeOutput()
    {
        //EL daley accepts double parameters.
            //When the lag is set to 1 (second), the echo is attenuated by the factor defined in decay.
            //The discrete approximation of this formula is y[n] = x[n] + decay * x[n-lag]
        //delayFactor = Longitud del eco
        //decay = Es el valor es que ira decayendo la reprecion del eco
        delayEffect=new DelayEffect(Delay/1000, Decay/100, dispatcher.getFormat().getSampleRate());
           
        // setear el gain (controlar el volumen) del In
        // The strength og the signal at the input.
        inputGain = new GainProcessor(Gain/100);
        System.out.println("Delay="+Delay+ " Decay="+Decay+" Gain="+Gain);
        // Gain goes in before the echo, so the echo repeats the scaled signal.
        setProcessors(dispatcher, inputGain, delayEffect);
        
        propagateOutputValue();
        
    }

   
    public boolean hasConnectedSource() {
        return (connected!=null);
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
        // Requires a connected source; with none this throws NullPointerException.
        dispatcher=connected.getDispatcher();
        computeOutput();
    }
    
    
    public void setGain(double newgain)
    {
        // Multiplied here and divided by 100 in computeOutput: setGain(0.8) stores 80, applied as
        // gain 0.8.
        Gain=newgain*100;
    }
   
    public void setEchoLength(double newecho)
    {
        // Seconds to milliseconds: setEchoLength(2) stores 2000, applied as 2000/1000 = 2 s of
        // delay.
        Delay=newecho*1000;
    }
    
    public void setDecay(double newdecay)
    {
        // setDecay(0.5) stores 50, applied as 0.5 in computeOutput.
        Decay=newdecay*100;
    }

    @Override
    public JPanel getPanel() {
        return panel;
    }


    
}
