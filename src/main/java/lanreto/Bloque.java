package lanreto;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.AudioProcessor;

import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Bloque de procesado: guarda sus drains y les propaga la salida; cada subclase lleva su fuente,
 * su procesado del dispatcher y su panel de parametros.
 */
public abstract class Bloque implements InSignal, OutSignal, UpdateListener
{
    private final int id;                    // numero del bloque dentro de su clase
    private ArrayList<InSignal> drains;      //donde se conecta
    private AudioProcessor[] processors = {}; // lo que el bloque puso en el dispatcher

    public Bloque(int id)
    {
        this.id = id;
        drains = new ArrayList<InSignal>();
    }

    // Añade el procesado del bloque al dispatcher y propaga la salida
    public abstract void computeOutput();

    // Pone el procesado del bloque al final del dispatcher, en orden. Una llamada sobre el mismo
    // dispatcher, como cuando dos cables alimentan el bloque, reemplaza el de la llamada anterior.
    protected void setProcessors(AudioDispatcher dispatcher, AudioProcessor... nuevos) {
        for (AudioProcessor p : processors) {
            dispatcher.removeAudioProcessor(p);
        }
        processors = nuevos;
        for (AudioProcessor p : nuevos) {
            dispatcher.addAudioProcessor(p);
        }
    }

    // Panel de parametros del bloque
    public abstract JPanel getPanel();

    @Override
    public void propagateOutputValue() {
        for (InSignal drain : drains) {
            drain.inputValueChanged();
        }
    }

    @Override
    public void connectOutput(InSignal drain) { //Conecta una entrada con una salida
        if (drain != null) {
            drains.add(drain);
            drain.addSource(this);
        }
    }

    @Override
    public void connectDrain(InSignal drain) {
        if (drain != null) {
            drains.add(drain);
        }
    }

    @Override
    public void removeFromDrains(InSignal drain) {
        if (drain != null) {
            drains.remove(drain);
        }
    }

    @Override
    public void disconnectAllOutput() {           //Elimina todas las conexiones de salida
        while (!drains.isEmpty()) {
            drains.get(0).removeFromSource(this);
            drains.remove(0);
        }
    }

    @Override
    public String getDescription() {
        return (this.getClass().getName() + "_" + id);
    }
}
