/*
 * Output side of a block: it exposes the block's audio dispatcher and a name, and methods to link
 * and unlink downstream InSignal targets.
 */
package lanreto;

import be.tarsos.dsp.AudioDispatcher;

interface OutSignal {
	
	
	public AudioDispatcher getDispatcher();
	
	public void connectOutput(InSignal target);
	
	public void connectDrain(InSignal target);
	
	public void removeFromDrains(InSignal target);
	
	public void disconnectAllOutput();
	
	public String getDescription(); //nos devuelve nombre del bloque
	
}
