package security;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tests begin behind the package check: this shadow gives the one answer the check expects (the
 * app's own package name), in test code only.
 */
@Implements(Decoder.class)
public class ShadowDecoder {
    @Implementation
    public static String decode(String value) {
        // The argument is ignored; every call gives the running application's package name.
        return RuntimeEnvironment.getApplication().getPackageName();
    }
}
