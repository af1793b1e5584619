/*
 * Adds the output terminal shape, whose bounds centre positions wire ends.
 */
package lanreto;

import java.awt.Shape;

interface GOutSignal extends OutSignal{
	public abstract Shape getGOutput(); 
		
	
}
