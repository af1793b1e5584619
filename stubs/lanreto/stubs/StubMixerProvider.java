/*
 * Stand-in sound device (stubs/, built only with -Pstubs): not a real audio driver. Registered in
 * META-INF/services so that AudioSystem finds a SourceDataLine on a machine without a sound card.
 */
package lanreto.stubs;

import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

public class StubMixerProvider extends MixerProvider {
    private static final StubMixer MIXER = new StubMixer();

    @Override
    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] { MIXER.getMixerInfo() };
    }

    @Override
    public Mixer getMixer(Mixer.Info info) {
        if (info == null || info.equals(MIXER.getMixerInfo())) {
            return MIXER;
        }
        throw new IllegalArgumentException("Mixer not supported: " + info);
    }
}
