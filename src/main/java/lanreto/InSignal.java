package lanreto;

/**
 * Block that receives its signal from an OutSignal source.
 */
interface InSignal {
	
	
	public void inputValueChanged(); //Cualquier cambio en la entrada provoca cambios en la salida del bloque//
	
	public void connectInput(OutSignal source);
	
	public void disconnectInput();
	
	public void addSource(OutSignal source);
	
	public void removeFromSource(OutSignal source);
	
}
