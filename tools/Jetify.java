// Build step (run by tools/aar-res.sh): rewrites support-library AARs (android.support.* -> androidx.*)
// with Google's jetifier-processor, as the Android Gradle plugin does with android.enableJetifier.
// Usage: java -cp '<jetifier jars>/*' tools/Jetify.java in1.aar out1.aar [in2.aar out2.aar ...]
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Pairs the arguments into input-to-output AAR mappings, passes them all to one jetifier Processor
 * built from its default config, and then checks that every output file exists. The process exits
 * with status 2 for bad arguments and 1 for a missing output.
 */
public class Jetify {
    public static void main(String[] args) {
        // The arguments must form whole pairs. Three arguments, for example, would leave the last
        // input with no output, so the tool exits before doing any work.
        if (args.length == 0 || args.length % 2 != 0) {
            System.err.println("usage: Jetify in.aar out.aar [in.aar out.aar ...]");
            System.exit(2);
        }
        // The linked set keeps the mappings in the order the arguments give them.
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        // config, reversed, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
        // stripSignatures, dataBindingVersion, timestampsPolicy
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // copyUnmodifiedLibsAlso: every output must exist; skipLibsWithAndroidXReferences: no
        processor.transform2(files, true, false);
        // This check runs after the transform. A missing output exits with status 1, so the
        // calling script stops there.
        for (FileMapping file : files) {
            if (!file.getTo().isFile()) {
                System.err.println("Jetify: no output " + file.getTo());
                System.exit(1);
            }
        }
    }
}
