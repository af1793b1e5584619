/*
 * Holds one audio input and one audio output. Simulating restarts the input and then propagates
 * its value downstream. Listening goes to the output and format queries go to the input.
 */
package lanreto;

import java.util.ArrayList;

import javax.sound.sampled.AudioFormat;

public class Simulator{

    private AudioSalida salidas=null;
    private ArrayList<Bloque> BloqueList=new ArrayList<Bloque>();
    private AudioEntrada Entrada;

    public void addSalida(AudioSalida salida){
        this.salidas=salida;
    }


    public void addEntrada(AudioEntrada ae) {
        this.Entrada = ae;
    }

    public void simulate(){

        this.Entrada.restart();

        this.Entrada.propagateOutputValue();

    }

    public void escuchar()
    {
        salidas.escuchar();
    }

    public AudioFormat getFormat()
    {
        return Entrada.getFormat();
    }

}
