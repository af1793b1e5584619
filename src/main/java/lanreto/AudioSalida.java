/*
 * Output end of the chain. It holds one source and pulls that source's dispatcher when told the
 * input changed. On escuchar it both writes the stream to Salida.wav and plays it on a new thread.
 */
package lanreto;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.jvm.AudioPlayer;
import be.tarsos.dsp.io.jvm.WaveformWriter;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.LineUnavailableException;

public class AudioSalida implements InSignal {

    private OutSignal conectado;
    private Simulator sim;
    private AudioDispatcher dispatcher;

    public AudioSalida(Simulator s) {
        sim = s;
        conectado = null;
        sim.addSalida(this);
    }

    @Override
    public void removeFromSource(OutSignal output) {
        // Clears the link whatever source is passed.
        conectado = null;
    }

    @Override
    public void addSource(OutSignal output) {
        conectado = output;
    }

    @Override
    public void disconnectInput() {
        conectado = null;
    }

    @Override
    public void connectInput(OutSignal output) {
        conectado = output;
        // Tells the source to list this as a drain without calling back here.
        output.connectDrain(this);
    }

    @Override
    public void inputValueChanged() {
        dispatcher = conectado.getDispatcher();
    }

    public boolean hasConnectedDrains() {
        return (conectado != null);
    }

    public void escuchar() {
        try {
            // Needs inputValueChanged to have run first so dispatcher is set; the player uses the
            // simulator's format, the writer the dispatcher's.
            dispatcher.addAudioProcessor(new WaveformWriter(dispatcher.getFormat(), "Salida.wav"));
            dispatcher.addAudioProcessor(new AudioPlayer(sim.getFormat()));
        } catch (LineUnavailableException ex) {
            Logger.getLogger(AudioSalida.class.getName()).log(Level.SEVERE, null, ex);
        }
        Thread t = new Thread(dispatcher);
        t.start();
    }
}
