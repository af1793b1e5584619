/*
 * A connector with at most one source and any number of drains. It acts as a drain of its source
 * and as a source of its drains. Change notices are forwarded to each drain in list order, and
 * dispatcher and description queries are answered by the source. The connect and disconnect
 * methods update both ends of a link, while addSource, removeFromSource, connectDrain and
 * removeFromDrains update only this side.
 */
package lanreto;

import be.tarsos.dsp.AudioDispatcher;

import java.util.ArrayList;

public class Wire implements  InSignal, OutSignal {

    // single source
    private OutSignal source;

    /**
     * Duplicates are not checked, so a drain connected twice is stored and notified twice, and
     * removal drops only one copy.
     */
    private ArrayList<InSignal> drains;

        public Wire() {
            super();
            this.source = null;
            this.drains = new ArrayList<>();
        }

        public void inputValueChanged(){
            // Propagate the value to the drains
            for (InSignal s : drains) {
                    s.inputValueChanged();
            }
        }

    @Override
    public void connectInput(OutSignal output) {
        this.source = output;
        output.connectDrain(this);
    }

    @Override
    public void disconnectInput() {
        if(source != null) {
            source.removeFromDrains(this);
            source = null;
        }
    }

    public void addSource(OutSignal output) {
        this.source = output;
    }

    public void removeFromSource(OutSignal output) {
        if(this.source == output) {
            this.source = null;
        }
    }

    /**
     * Needs a connected source (see hasConnectedSource), because a null source throws here;
     * getDescription instead falls back to "Nothing".
     */
    public AudioDispatcher getDispatcher(){
            return this.source.getDispatcher();
    }

    @Override
    public void connectOutput(InSignal drain) {
        if(drain != null) {
            this.drains.add(drain);
            drain.addSource(this);
        }
    }
    @Override
    public void connectDrain(InSignal drain) {
        if(drain != null) {
            this.drains.add(drain);
        }
    }
    @Override
    public void removeFromDrains(InSignal drain) {
        // look for the component in the drain list
            this.drains.remove(drain);
    }

    public void disconnectOutput(InSignal drain) {
        if(drain != null) {
            // disconnect the drain from its source
            this.drains.remove(drain);
            drain.removeFromSource(this);
        }
    }
    @Override
    public void disconnectAllOutput() {
        // Each drain is told to forget this wire before it is dropped. Removing index 0 on every
        // pass empties the list without using an iterator.
        while(this.drains.size() != 0) {
            // disconnect the drain from its source
            this.drains.get(0).removeFromSource(this);
            this.drains.remove(0);
        }
    }

    public String getDescription(){
            if(source != null) {
                return source.getDescription();
            } else {
                return "Nothing";
            }
    }

    public boolean hasConnectedSource() {
        return (source != null);
    }
}
