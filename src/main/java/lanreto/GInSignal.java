/*
 * Adds the input terminal shape, whose bounds centre positions wire ends.
 */
package lanreto;

import java.awt.Shape;

interface GInSignal extends InSignal{
	public abstract Shape getGInput();
	
}
