/*
 * Opens an audio file as the source block of the circuit. The constructor asks the user for a
 * file, wraps it in a TarsosDSP dispatcher and registers itself with the simulator.
 * propagateOutputValue tells each connected drain that its input changed, and the drain then reads
 * this object's dispatcher through getDispatcher. restart rebuilds the dispatcher from the same
 * file so it can be played again.
 */
package lanreto;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.jvm.JVMAudioInputStream;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JFileChooser;

//Es el modelo de los objetos de entrada
public class AudioEntrada implements OutSignal, UpdateListener {

    /**
     * Comes from the shared counter, so the first instance gets 0 and opens no file.
     */
    private final int id;                            // numero de Outsound
    private static int nextId = 0;
    /**
     * May hold the same drain twice; remove drops only one entry.
     */
    private ArrayList<InSignal> drains;      //donde se conecta
    private AudioDispatcher dispatcher;
    private AudioFormat audioFormat;
    private Simulator sim;
    private File AudioFile;

    public AudioEntrada(Simulator simu) {
        id = nextId++; //autoincrement ID
        sim = simu;
        drains = new ArrayList<InSignal>();
        dispatcher = OpenAudio();
        sim.addEntrada(this);
    }

    private AudioDispatcher OpenAudio() {
        if (id != 0) {
            JFileChooser chooser = new JFileChooser();
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            audioFormat = null;
            try {
                int returnVal = 0;
                // Repeats the dialog until a file is picked, so cancelling without a selection
                // reopens it.
                while (AudioFile == null) {
                    returnVal = chooser.showOpenDialog(null);
                    AudioFile = chooser.getSelectedFile();
                }
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    System.out.println("Audio Seleccionado : " + AudioFile.getName());
                }

                AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(AudioFile);
                audioFormat = audioInputStream.getFormat();
                // Buffer size is the frame size of the format, with zero overlap.
                dispatcher = new AudioDispatcher(new JVMAudioInputStream(audioInputStream), audioFormat.getFrameSize(), 0);
            } catch (UnsupportedAudioFileException | IOException e) {
                e.printStackTrace();
                // A read or format failure ends the whole program.
                System.exit(1);
            }
        }
        // With id 0 nothing is opened and this returns null.
        return dispatcher;
    }

    @Override
    public void propagateOutputValue() {
        for (InSignal drain : drains) {
            drain.inputValueChanged();
        }
    }

    //Funcion para diagramas de simulacion
    @Override
    public AudioDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * Links both ways, also registering this as the drain's source.
     */
    @Override
    public void connectOutput(InSignal drain) { //Conecta una entrada con una salida
        if (drain != null) {
            drains.add(drain);
            drain.addSource(this);
        }
    }

    /**
     * Only the local half of the link, used when the drain has already stored this as its source,
     * as AudioSalida.connectInput does.
     */
    @Override
    public void connectDrain(InSignal drain) { //Conecta una entrada con una salida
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
        // Each drain forgets this source before its entry goes, so the list empties from the
        // front.
        while (!drains.isEmpty()) {
            drains.get(0).removeFromSource(this);
            drains.remove(0);
        }
    }

    @Override
    public String getDescription() {
        // Class name plus id, e.g. lanreto.AudioEntrada_2.
        return (this.getClass().getName() + "_" + id);
    }

    public AudioFormat getFormat() {
        return audioFormat;
    }

    public void restart() {
        try {
            // On failure it logs and keeps the old dispatcher and format.
            AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(AudioFile);
            audioFormat = audioInputStream.getFormat();
            dispatcher = new AudioDispatcher(new JVMAudioInputStream(audioInputStream), audioFormat.getFrameSize(), 0);
        } catch (UnsupportedAudioFileException | IOException ex) {
            Logger.getLogger(AudioEntrada.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
